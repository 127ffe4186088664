package nl.zendatix.lexiconcomponent.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.Unmarshaller;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * Java class for header complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "header", propOrder = { "name", "language", "description",
	"author", "version", "customFields", "fieldConfigs", "sortOrder" })
public class Header {

    // Name and language are required only in the schema. Without validation, a missing element
    // leaves the field null.
    @XmlElement(required = true)
    protected String name;
    @XmlElement(required = true)
    protected String language;
    protected String description;
    // Each author is a separate author element, written in list order after description.
    protected List<String> author;
    protected String version;
    // A single custom-fields element that wraps the field-spec list. Null means the whole element
    // is left out, which differs from an empty wrapper element.
    @XmlElement(name = "custom-fields")
    protected CustomFieldSpecification customFields;
    // Same wrapper pattern as customFields: one field-configs element holding field-config items.
    // Null omits it.
    @XmlElement(name = "field-configs")
    protected FieldConfiguration fieldConfigs;
    // The sort order is kept as an uninterpreted string. It comes last in the element order set by
    // propOrder.
    @XmlElement(name = "sort-order")
    protected String sortOrder;

    // JAXB calls this by name after the header's properties are set. Parent is the enclosing
    // Lexicon. The signature must stay exactly as written for the call to happen.
    public void afterUnmarshal(Unmarshaller u, Object parent) {
    }

    /**
     * Gets the value of the name property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getName() {
	return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setName(String value) {
	this.name = value;
    }

    /**
     * Gets the value of the language property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getLanguage() {
	return language;
    }

    /**
     * Sets the value of the language property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setLanguage(String value) {
	this.language = value;
    }

    /**
     * Gets the value of the description property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getDescription() {
	return description;
    }

    /**
     * Sets the value of the description property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setDescription(String value) {
	this.description = value;
    }

    /**
     * Gets the value of the author property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the author property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getAuthor().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link String }
     * 
     * 
     */
    public List<String> getAuthor() {
	if (author == null) {
	    author = new ArrayList<String>();
	}
	return this.author;
    }

    /**
     * Gets the value of the version property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getVersion() {
	return version;
    }

    /**
     * Sets the value of the version property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setVersion(String value) {
	this.version = value;
    }

    /**
     * Gets the value of the customFields property.
     * 
     * @return possible object is {@link CustomFieldSpecification }
     * 
     */
    public CustomFieldSpecification getCustomFields() {
	return customFields;
    }

    /**
     * Sets the value of the customFields property.
     * 
     * @param value
     *            allowed object is {@link CustomFieldSpecification }
     * 
     */
    public void setCustomFields(CustomFieldSpecification value) {
	this.customFields = value;
    }

    /**
     * Gets the value of the fieldConfigs property.
     * 
     * @return possible object is {@link FieldConfiguration }
     * 
     */
    public FieldConfiguration getFieldConfigs() {
	return fieldConfigs;
    }

    /**
     * Sets the value of the fieldConfigs property.
     * 
     * @param value
     *            allowed object is {@link FieldConfiguration }
     * 
     */
    public void setFieldConfigs(FieldConfiguration value) {
	this.fieldConfigs = value;
    }

    /**
     * Gets the value of the sortOrder property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getSortOrder() {
	return sortOrder;
    }

    /**
     * Sets the value of the sortOrder property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setSortOrder(String value) {
	this.sortOrder = value;
    }

}
