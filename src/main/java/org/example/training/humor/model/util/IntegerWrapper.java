/*
 * Carries a labelled integer result under an integer root, so a count comes back as a field name
 * plus a value. An example is field Count with value 8, read in XML at /integer/value.
 */
package org.example.training.humor.model.util;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name="integer")
@XmlAccessorType(XmlAccessType.FIELD)
public class IntegerWrapper implements Serializable {
    private static final long serialVersionUID = 1L;

    private String field;
    private int value;

    public String getField() { return this.field; }
    public void setField(String field) { this.field = field; }
    public int getValue() { return this.value; }
    public void setValue(int value) { this.value = value; }
}
