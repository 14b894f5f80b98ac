/*
 * Wraps a list of NumberedHumor records for XML or JSON replies; JAXB binds the field, so the root
 * is numberedList and each record is written as a numbered element.
 */
package org.example.training.humor.model.numbered;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name="numberedList")
@XmlAccessorType(XmlAccessType.FIELD)
public class NumberedArray implements Serializable {
    private static final long serialVersionUID = 1L;
    
    @XmlElement(name="numbered")
    private List<NumberedHumor> numberedList;
    
    public List<NumberedHumor> getNumberedList() { return this.numberedList; }
    public void setNumberedList(List<NumberedHumor> numberedList) { this.numberedList = numberedList; }
}
