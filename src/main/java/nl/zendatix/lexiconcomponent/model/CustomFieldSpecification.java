package nl.zendatix.lexiconcomponent.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * Java class for custom_field_specification complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "custom_field_specification", propOrder = { "fieldSpec" })
public class CustomFieldSpecification {

    // Each list item is written as its own field-spec element directly inside this element, in
    // list order, with no further wrapper.
    @XmlElement(name = "field-spec")
    protected List<CustomFieldSpec> fieldSpec;

    /**
     * Gets the value of the fieldSpec property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the fieldSpec property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getFieldSpec().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CustomFieldSpec }
     * 
     * 
     */
    public List<CustomFieldSpec> getFieldSpec() {
	// The list is created on first access, so this getter never returns null. A list that was
	// never touched and an empty list both marshal to no field-spec elements.
	if (fieldSpec == null) {
	    fieldSpec = new ArrayList<CustomFieldSpec>();
	}
	return this.fieldSpec;
    }
}
