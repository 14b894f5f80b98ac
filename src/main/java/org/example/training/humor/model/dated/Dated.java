/*
 * Declares date-based humor lookups, implemented by DatedHumorHandler.
 */
package org.example.training.humor.model.dated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

public interface Dated {

	@XmlType(name="type")
	@XmlEnum
	public enum DatedType {
		STICKERS, INVALID;

		/**
		 * Maps a name to its constant, falling back to INVALID for unknown, differently cased or
		 * null names.
		 */
		public static DatedType toType(String name){
			try {
				return (DatedType.valueOf(name));
			}
			catch (Exception ex){
				return INVALID;
			}
		}

	}

	public DatedHumor getRandom();
	public DatedHumor getDatedHumor(int month, int day);
	public int getCount();

}
