/*
 * Carries a list of keys for XML or JSON replies; the root element is keyedList and each key is
 * written as a keys element.
 */
package org.example.training.humor.model.keyed;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds the field directly, so the accessor names setKeys and getKeysList do not affect the
 * element names.
 */
@XmlRootElement(name="keyedList")
@XmlAccessorType(XmlAccessType.FIELD)
public class KeyedArray implements Serializable {
    private static final long serialVersionUID = 1L;
    
    @XmlElement(name="keys")
    private List<String> keysList;
    
    public List<String> getKeysList() { return this.keysList; }
    public void setKeys(List<String> keysList) { this.keysList = keysList; }
}
