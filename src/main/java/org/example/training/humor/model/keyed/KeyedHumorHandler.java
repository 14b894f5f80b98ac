/*
 * Holds one keyed category in memory. The constructor loads key and message pairs from a classpath
 * resource into a map, and every later call reads or changes that map. Each lookup builds a new
 * KeyedHumor from the key, its message and the handler's type. Add, update and delete check
 * whether the key is present first and throw HumorException when it is in the wrong state. Nothing
 * here writes changes back to the file.
 */
package org.example.training.humor.model.keyed;

import java.util.Arrays;
import java.util.HashMap;

import org.example.training.humor.model.util.HumorException;
import org.example.training.humor.model.util.HumorFileReader;

public class KeyedHumorHandler implements Keyed {
    private KeyedType type;
    private HashMap<String, String> data;

    public KeyedHumorHandler(KeyedType type, String file) {
        this.type = type;
        this.data = new HashMap<String, String>();
        // each line is "key@message"
        for (String current : HumorFileReader.readFile(file)) {
            String tokens[] = current.split("@");
            // A key repeated in the file keeps the later line's message, since put replaces the
            // earlier value; text after a second @ is dropped because only tokens[1] is stored.
            this.data.put(tokens[0], tokens[1]);
        }
    }
    
    public KeyedHumor getRandom() {
        // Scales Math.random(), which lies in [0,1), to an index: with 5 keys, 0.73 becomes 3,
        // which picks the fourth key in sorted order.
        int selection = (int)(Math.random() * data.keySet().size());
        String keys[] = getKeys();
        return getKeyedHumor(keys[selection]);
    }
    
    public KeyedHumor getKeyedHumor(String which) {
        if (!this.data.containsKey(which)) {
            throw new HumorException("Invalid Request: " + which + " does not exist");
        }
        KeyedHumor results = new KeyedHumor();
        results.setKey(which);
        results.setMessage(this.data.get(which));
        results.setType(this.type);
        return results;
    }
    
    public String[] getKeys() {
        String keys[] = new String[this.data.keySet().size()];
        this.data.keySet().toArray(keys);
        Arrays.sort(keys);
        return keys;
    }

    public int getCount() {
        return this.data.keySet().size();
    }

    public void addKeyedHumor(KeyedHumor entry) {
        String key = entry.getKey();
        if(this.data.containsKey(key)) {
            throw new HumorException("Key already exists");
        }
        String message = entry.getMessage();
        this.data.put(key, message);
    }
    
    public void updateKeyedHumor(KeyedHumor entry) {
        String key = entry.getKey();
        if(!this.data.containsKey(key)) {
            throw new HumorException("Key does not exists");
        }
        String message = entry.getMessage();
        this.data.put(key, message);
    }
    
    public void deleteKeyedHumor(String key) {
        if(!this.data.containsKey(key)) {
            throw new HumorException("Key does not exists");
        }
        this.data.remove(key);
    }
    
}
