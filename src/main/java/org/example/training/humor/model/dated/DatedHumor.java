/*
 * Holds one humor entry tied to a calendar date. It marshals as a dated root holding the month,
 * day, message and a DatedType from the enclosing Dated class.
 */
package org.example.training.humor.model.dated;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

import org.example.training.humor.model.dated.Dated.DatedType;

@XmlRootElement(name="dated")
@XmlAccessorType(XmlAccessType.FIELD)
public class DatedHumor implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * In the served data, month counts from 0 and day from 1, so January 1 comes back as month 0,
     * day 1. A missing element unmarshals to 0 for these primitives.
     */
    private int month;
    private int day;
    private String message;
    private DatedType type;

    public int getMonth() { return this.month; }
    public void setMonth(int month) { this.month = month; }
    public int getDay() { return this.day; }
    public void setDay(int day) { this.day = day; }
    public String getMessage() { return this.message; }
    public void setMessage(String message) { this.message = message; }
    public DatedType getType() { return this.type; }
    public void setType(DatedType type) { this.type = type; }
}
