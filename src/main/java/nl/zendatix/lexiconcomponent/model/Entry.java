package nl.zendatix.lexiconcomponent.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.Unmarshaller;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlID;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * 
 * Java class for entry complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "entry", propOrder = { "lexicalUnit", "citation", "morphType",
	"variant", "phonetic", "note", "field", "sense" })
public class Entry {

    // Required only marks the element as mandatory in the schema. Without schema validation, a
    // document lacking lexical-unit still unmarshals, leaving this field null.
    @XmlElement(name = "lexical-unit", required = true)
    protected String lexicalUnit;
    // With field access and no annotation, the element name is the field name, so this binds to a
    // citation element.
    protected String citation;
    @XmlElement(name = "morph-type")
    protected String morphType;
    // Unannotated lists bind to repeated sibling elements named after the field (variant,
    // phonetic, note, field), in the position set by propOrder.
    protected List<String> variant;
    protected List<Phonetic> phonetic;
    protected List<String> note;
    protected List<CustomField> field;
    // On a list, required means at least one sense element in the schema. A new Entry still starts
    // with no senses.
    @XmlElement(required = true)
    protected List<Sense> sense;
    // The id is whitespace-collapsed on unmarshal. As an XmlID it shares one identifier space with
    // Sense ids in the same document, so an entry and a sense must not use the same value. The
    // entryRef attribute is resolved against these ids.
    @XmlAttribute(name = "id", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    @XmlSchemaType(name = "ID")
    protected String id;
    // Both dates are optional attributes. Null means the attribute is absent on read and omitted
    // on write.
    @XmlAttribute(name = "dateCreated")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dateCreated;
    @XmlAttribute(name = "dateModified")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dateModified;
    // Boxed Integer so that a missing order attribute stays null. Sense.order, by contrast, is a
    // primitive that falls back to 0.
    @XmlAttribute(name = "order")
    protected Integer order;
    // IDREF typed as Object. On unmarshal it becomes the object whose XmlID matches the attribute,
    // which may be an Entry or a Sense. On marshal, the target's id value is written, not the
    // object itself.
    @XmlAttribute(name = "entryRef")
    @XmlIDREF
    @XmlSchemaType(name = "IDREF")
    protected Object entryRef;

    // JAXB finds this callback by its exact name and signature and calls it after this entry's
    // properties are filled. Parent is the enclosing object, the Lexicon for entries in its list.
    // Renaming it or changing its parameters silently stops the call.
    public void afterUnmarshal(Unmarshaller u, Object parent) {
    }

    /**
     * Gets the value of the lexicalUnit property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getLexicalUnit() {
	return lexicalUnit;
    }

    /**
     * Sets the value of the lexicalUnit property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setLexicalUnit(String value) {
	this.lexicalUnit = value;
    }

    /**
     * Gets the value of the citation property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getCitation() {
	return citation;
    }

    /**
     * Sets the value of the citation property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setCitation(String value) {
	this.citation = value;
    }

    /**
     * Gets the value of the morphType property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getMorphType() {
	return morphType;
    }

    /**
     * Sets the value of the morphType property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setMorphType(String value) {
	this.morphType = value;
    }

    /**
     * Gets the value of the variant property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the variant property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getVariant().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getVariant() {
	// Like the other list getters, this creates the list lazily so callers can add without a null
	// check. Replacing the list is only possible through this reference.
	if (variant == null) {
	    variant = new ArrayList<String>();
	}
	return this.variant;
    }

    /**
     * Gets the value of the phonetic property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the phonetic property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getPhonetic().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Phonetic }
     * 
     * 
     */
    public List<Phonetic> getPhonetic() {
	if (phonetic == null) {
	    phonetic = new ArrayList<Phonetic>();
	}
	return this.phonetic;
    }

    /**
     * Gets the value of the note property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the note property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getNote().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getNote() {
	if (note == null) {
	    note = new ArrayList<String>();
	}
	return this.note;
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
     * Gets the value of the sense property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the sense property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getSense().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Sense }
     * 
     * 
     */
    public List<Sense> getSense() {
	// An empty sense list marshals with no sense elements, even though the schema asks for at
	// least one.
	if (sense == null) {
	    sense = new ArrayList<Sense>();
	}
	return this.sense;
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
	// The value is stored as given. Whitespace collapsing happens only when reading XML, so the
	// caller must supply a well-formed ID that is unique across entries and senses.
	this.id = value;
    }

    /**
     * Gets the value of the dateCreated property.
     * 
     * @return possible object is {@link XMLGregorianCalendar }
     * 
     */
    public XMLGregorianCalendar getDateCreated() {
	return dateCreated;
    }

    /**
     * Sets the value of the dateCreated property.
     * 
     * @param value
     *            allowed object is {@link XMLGregorianCalendar }
     * 
     */
    public void setDateCreated(XMLGregorianCalendar value) {
	this.dateCreated = value;
    }

    /**
     * Gets the value of the dateModified property.
     * 
     * @return possible object is {@link XMLGregorianCalendar }
     * 
     */
    public XMLGregorianCalendar getDateModified() {
	return dateModified;
    }

    /**
     * Sets the value of the dateModified property.
     * 
     * @param value
     *            allowed object is {@link XMLGregorianCalendar }
     * 
     */
    public void setDateModified(XMLGregorianCalendar value) {
	this.dateModified = value;
    }

    /**
     * Gets the value of the order property.
     * 
     * @return possible object is {@link Integer }
     * 
     */
    public Integer getOrder() {
	return order;
    }

    /**
     * Sets the value of the order property.
     * 
     * @param value
     *            allowed object is {@link Integer }
     * 
     */
    public void setOrder(Integer value) {
	this.order = value;
    }

    /**
     * Gets the value of the entryRef property.
     * 
     * @return possible object is {@link Object }
     * 
     */
    public Object getEntryRef() {
	return entryRef;
    }

    /**
     * Sets the value of the entryRef property.
     * 
     * @param value
     *            allowed object is {@link Object }
     * 
     */
    public void setEntryRef(Object value) {
	// The object passed here must carry a non-null XmlID value, because that value is what gets
	// written as the entryRef attribute.
	this.entryRef = value;
    }

}
