/*
 * Holds one humor entry found by a string key. It marshals as a keyed root and is also the body
 * that add and update requests send, in JSON or XML.
 */
package org.example.training.humor.model.keyed;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

import org.example.training.humor.model.keyed.Keyed.KeyedType;

@XmlRootElement(name="keyed")
@XmlAccessorType(XmlAccessType.FIELD)
public class KeyedHumor implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Requests address a record by its type plus this key, as in the path
     * /keyed/specific/DICTIONARY/committee.
     */
    private String key;
    private String message;
    private KeyedType type;

    public String getKey() { return this.key; }
    public void setKey(String key) { this.key = key; }
    public String getMessage() { return this.message; }
    public void setMessage(String message) { this.message = message; }
    public KeyedType getType() { return this.type; }
    public void setType(KeyedType type) { this.type = type; }
}
