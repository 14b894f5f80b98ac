/*
 * Declares the contract for stores of humor addressed by a string key, together with the category
 * enum shared by their records.
 */
package org.example.training.humor.model.keyed;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

public interface Keyed {

    @XmlType(name = "type")
	@XmlEnum
	public static enum KeyedType {
        BUZZWORDS, MUSIC, DICTIONARY, MOTTOS, INVALID;
        
        /**
         * Matching is case-sensitive: "MUSIC" gives MUSIC, but "music" or null makes valueOf
         * throw, so the result is INVALID.
         */
        public static KeyedType toType(String name) {
        	try {
        		return KeyedType.valueOf(name);
        	}
        	catch(Exception ex) {
        		return INVALID;
        	}
        }
	}

    
    public KeyedHumor getRandom();
    public void addKeyedHumor(KeyedHumor add);
    public void updateKeyedHumor(KeyedHumor update);
    public void deleteKeyedHumor(String key);
    public String[] getKeys();
    public KeyedHumor getKeyedHumor(String key);
    public int getCount();
}
