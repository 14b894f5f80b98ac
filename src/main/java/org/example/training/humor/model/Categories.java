/*
 * Wraps a list of Category records so the whole list marshals under a single categories root, the
 * shape the types endpoints return.
 */
package org.example.training.humor.model;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name="categories")
@XmlAccessorType(XmlAccessType.FIELD)
public class Categories implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Field access with this annotation writes each list entry as a repeated category element
     * directly under the root, with no extra wrapper element.
     */
    @XmlElement(name="category")
    private List<Category> categories;

    public List<Category> getCategories() { return this.categories; }
    public void setCategories(List<Category> categories) { this.categories = categories; }
}
