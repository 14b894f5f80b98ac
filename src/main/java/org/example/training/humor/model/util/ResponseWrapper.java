/*
 * Holds the outcome of a write operation, marshalled as a response root. It carries a message, the
 * affected type and the record id, for example Record has been added, BUZZWORDS, meme.
 */
package org.example.training.humor.model.util;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name="response")
@XmlAccessorType(XmlAccessType.FIELD)
public class ResponseWrapper implements Serializable {
    private static final long serialVersionUID = 1L;

    private String message;
    private String type;
    private String id;

    // JAXB needs a no-argument constructor
    protected ResponseWrapper() { }

    /**
     * There are no setters, so the fields stay fixed after this constructor except when JAXB fills
     * them through field access.
     */
    public ResponseWrapper(String message, String type, String id) {
        this.message = message;
        this.type = type;
        this.id = id;
    }

    public String getMessage() { return this.message; }
    public String getType() { return this.type; }
    public String getId() { return this.id; }
}
