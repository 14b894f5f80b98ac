package org.example.training.humor.model.dated;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.example.training.humor.model.util.HumorException;
import org.example.training.humor.model.util.HumorFileReader;

public class DatedHumorHandler implements Dated {

	private DatedType type;
	private ArrayList<String> data;
	
	/*
	 * DatedHumorHandler
	 * Exceptions:
	 *   HumorException
	 * Params:
	 *   type - the DatedType to keep as a parameter for later
	 *   file - where the data is located
	 */
	public DatedHumorHandler (DatedType type, String file) {
		this.type = type;
		// The file should hold one line per day of a leap year, 366 in all.
		data = HumorFileReader.readFile(file);
	}
	
	/*
	 * @see Dated#getRandom()
	 */
	@Override
	public DatedHumor getRandom() {
		// February has 29 days so that Feb 29 can be drawn. Month is an index from 0 to 11.
		int[] days = {31,29,31,30,31,30,31,31,30,31,30,31};
		int month = (int)(Math.random() * days.length);
		int day = 1 + (int)(Math.random() * days[month]);
		
		return getDatedHumor(month,day);
	}
	
	/*
	 * @see Dated#getDatedHumor(int month,int day)
	 */
	@Override
	public DatedHumor getDatedHumor(int month,int day) throws HumorException {
		// The calendar is lenient, so out-of-range input rolls over rather than failing. For
		// example, month 0, day 32 becomes Feb 1, which is day 32.
		GregorianCalendar now = new GregorianCalendar();
		now.set(Calendar.YEAR, 2000); // a leap year, as the data holds a line for each of 366 days
		now.set(Calendar.MONTH, month);
		now.set(Calendar.DAY_OF_MONTH, day);
		// For example, month 2 (March), day 1 gives 31 + 29 + 1 = 61, which reads line index 60.
		int julian = now.get(Calendar.DAY_OF_YEAR);
		DatedHumor results = new DatedHumor();
		// The month and day are stored as passed, even when the calendar rolled them over.
		results.setMonth(month);
		results.setDay(day);
		results.setMessage(data.get(julian - 1));
		results.setType(this.type);
		
		return results;
	}
	
	/*
	 * @see Dated#getCount()
	 * Retrieves the number of items in the list
	 */
	@Override
	public int getCount() {
		return this.data.size();
	}

}
