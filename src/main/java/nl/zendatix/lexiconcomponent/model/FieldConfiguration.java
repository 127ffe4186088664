package nl.zendatix.lexiconcomponent.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * Java class for field_configuration complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "field_configuration", propOrder = { "fieldConfig" })
public class FieldConfiguration {

    // Each list item becomes one field-config element directly inside this element, in list order.
    @XmlElement(name = "field-config")
    protected List<FieldConfig> fieldConfig;

    /**
     * Gets the value of the fieldConfig property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the fieldConfig property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getFieldConfig().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link FieldConfig }
     * 
     * 
     */
    public List<FieldConfig> getFieldConfig() {
	// Created on first access, so the getter never returns null. An untouched list and an empty
	// list both marshal to no field-config elements.
	if (fieldConfig == null) {
	    fieldConfig = new ArrayList<FieldConfig>();
	}
	return this.fieldConfig;
    }

}
