/*
 * Wraps a list of DatedHumor items so JAXB can marshal it as one datedList XML root, reading the
 * field directly rather than through the getter and setter.
 */
package org.example.training.humor.model.dated;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name="datedList")
@XmlAccessorType(XmlAccessType.FIELD)
public class DatedArray implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Each item becomes a dated element.
	 */
	@XmlElement(name="dated")
	private List<DatedHumor> datedList;
	public List<DatedHumor> getDatedList() {
		return this.datedList;
	}
	public void setDatedList(List<DatedHumor> datedList) {
		this.datedList = datedList;
	}

}
