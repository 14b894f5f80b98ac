/*
 * Holds one humor entry found by its position. It marshals as a numbered root holding the number,
 * message and a NumberedType from the enclosing Numbered class.
 */
package org.example.training.humor.model.numbered;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

import org.example.training.humor.model.numbered.Numbered.NumberedType;

@XmlRootElement(name="numbered")
@XmlAccessorType(XmlAccessType.FIELD)
public class NumberedHumor implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Positions count from 0: with a count of 8, valid numbers run from 0 to 7. A missing element
     * unmarshals to 0.
     */
    private int number;
    private String message;
    private NumberedType type;

    public int getNumber() { return this.number; }
    public void setNumber(int number) { this.number = number; }
    public String getMessage() { return this.message; }
    public void setMessage(String message) { this.message = message; }
    public NumberedType getType() { return this.type; }
    public void setType(NumberedType type) { this.type = type; }
}
