/*
 * Serves one numbered category from a classpath resource that is read once into a list of lines,
 * where a record's number is its zero-based line index. getSpecific and getAll build new
 * NumberedHumor objects from the number, the message and the handler's type, so callers get
 * records rather than the list itself.
 */
package org.example.training.humor.model.numbered;

import java.util.ArrayList;
import java.util.List;

import org.example.training.humor.model.util.HumorException;
import org.example.training.humor.model.util.HumorFileReader;

public class NumberedHumorHandler implements Numbered {
    private NumberedType type;
    private ArrayList<String> data;

    public NumberedHumorHandler(NumberedType type, String file) {
        this.type = type;
        this.data = HumorFileReader.readFile(file);
    }

    public NumberedHumor getRandom() {
        // With 10 lines, a random value of 0.42 gives index 4; the index stays below the count,
        // while with no lines it is 0 and getSpecific throws.
        int selection = (int)(Math.random() * getCount());
        return getSpecific(selection);
    }

    public int getCount() {
        return this.data.size();
    }

    public NumberedHumor getSpecific(int which) {
        if (which < 0 || which >= getCount()) {
            throw new HumorException("Invalid Request: " + which + " outside 0 - " + getCount());
        }
        NumberedHumor results = new NumberedHumor();
        results.setNumber(which);
        results.setMessage(this.data.get(which));
        results.setType(this.type);
        return results;
    }

    public List<NumberedHumor> getAll() {
        List<NumberedHumor> results = new ArrayList<NumberedHumor>();
        for (int current = 0; current < data.size(); current++) {
            NumberedHumor record = new NumberedHumor();
            record.setNumber(current);
            record.setMessage(this.data.get(current));
            record.setType(this.type);
            results.add(record);
        }
        return results;
    }
}
