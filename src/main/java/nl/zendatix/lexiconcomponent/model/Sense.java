package nl.zendatix.lexiconcomponent.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.Unmarshaller;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlID;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * 
 * Java class for sense complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "sense", propOrder = { "grammaticalCategory", "gloss",
	"definition", "example", "comment", "internalNote", "field" })
public class Sense {

    // Grammatical-category is a required single element and comes first in the element order fixed
    // by propOrder.
    @XmlElement(name = "grammatical-category", required = true)
    protected String grammaticalCategory;
    // Required on a list means at least one gloss element in the schema. A new Sense still starts
    // with an empty list.
    @XmlElement(required = true)
    protected List<Gloss> gloss;
    // Definition, example, comment, internal-note and field are each repeated elements with no
    // wrapper, written in this order after the glosses.
    protected List<Definition> definition;
    protected List<Example> example;
    protected List<String> comment;
    // Named explicitly because the element uses a hyphen, internal-note, while the field uses
    // camel case.
    @XmlElement(name = "internal-note")
    protected List<String> internalNote;
    protected List<CustomField> field;
    // The id is collapsed on unmarshal and, as an XmlID, shares the identifier space with Entry
    // ids. An Entry's entryRef may therefore resolve to a Sense.
    @XmlAttribute(name = "id", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    @XmlSchemaType(name = "ID")
    protected String id;
    // Primitive int. A missing order attribute reads as 0, indistinguishable from an explicit
    // order of 0, and the attribute is always written on marshal.
    @XmlAttribute(name = "order", required = true)
    protected int order;

    // JAXB calls this by name after the sense's properties are set. Parent is the enclosing Entry.
    // The name and parameters must stay as they are for the call to happen.
    public void afterUnmarshal(Unmarshaller u, Object parent) {
    }

    /**
     * Gets the value of the grammaticalCategory property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getGrammaticalCategory() {
	return grammaticalCategory;
    }

    /**
     * Sets the value of the grammaticalCategory property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setGrammaticalCategory(String value) {
	this.grammaticalCategory = value;
    }

    /**
     * Gets the value of the gloss property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the gloss property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getGloss().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Gloss }
     * 
     * 
     */
    public List<Gloss> getGloss() {
	// Created on first access. An empty gloss list marshals with no gloss elements, even though
	// the schema asks for at least one.
	if (gloss == null) {
	    gloss = new ArrayList<Gloss>();
	}
	return this.gloss;
    }

    /**
     * Gets the value of the definition property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the definition property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getDefinition().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Definition }
     * 
     * 
     */
    public List<Definition> getDefinition() {
	if (definition == null) {
	    definition = new ArrayList<Definition>();
	}
	return this.definition;
    }

    /**
     * Gets the value of the example property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the example property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getExample().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Example }
     * 
     * 
     */
    public List<Example> getExample() {
	if (example == null) {
	    example = new ArrayList<Example>();
	}
	return this.example;
    }

    /**
     * Gets the value of the comment property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the comment property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getComment().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getComment() {
	if (comment == null) {
	    comment = new ArrayList<String>();
	}
	return this.comment;
    }

    /**
     * Gets the value of the internalNote property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the internalNote property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getInternalNote().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getInternalNote() {
	if (internalNote == null) {
	    internalNote = new ArrayList<String>();
	}
	return this.internalNote;
    }

    /**
     * Gets the value of the field property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the field property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getField().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CustomField }
     * 
     * 
     */
    public List<CustomField> getField() {
	if (field == null) {
	    field = new ArrayList<CustomField>();
	}
	return this.field;
    }

    /**
     * Gets the value of the id property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getId() {
	return id;
    }

    /**
     * Sets the value of the id property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setId(String value) {
	// Stored unchanged. The caller must give a well-formed ID that is unique across all senses and
	// entries in the lexicon.
	this.id = value;
    }

    /**
     * Gets the value of the order property.
     * 
     */
    public int getOrder() {
	return order;
    }

    /**
     * Sets the value of the order property.
     * 
     */
    public void setOrder(int value) {
	// There is no null or unset state. Zero is both the default and a valid value, so callers
	// cannot tell an unset order apart.
	this.order = value;
    }

}
