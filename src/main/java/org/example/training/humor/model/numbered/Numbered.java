/*
 * Declares the contract for humor stores addressed by position, and a category enum whose toType
 * returns INVALID for any name valueOf rejects, including lowercase names and null.
 */
package org.example.training.humor.model.numbered;

import java.util.List;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

public interface Numbered {
	
	@XmlType(name = "type")
	@XmlEnum
	public static enum NumberedType {
        PUNS, FORTUNES, INVALID;
        
        public static NumberedType toType(String name) {
        	try {
        		return NumberedType.valueOf(name);
        	}
        	catch(Exception ex) {
        		return INVALID;
        	}
        }
	}

    public NumberedHumor getRandom();
    public NumberedHumor getSpecific(int which);
    public List<NumberedHumor> getAll();
    public int getCount();
}
