package nl.zendatix.lexiconcomponent.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * Java class for example complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "example", propOrder = { "text", "translation", "sourceRef",
	"fragmentRef" })
public class Example {

    // Required in the schema. Nothing here prevents it from being null on a new instance.
    @XmlElement(required = true)
    protected TextLang text;
    // Translations are repeated translation elements in list order, following the single text
    // element as fixed by propOrder.
    protected List<TextLang> translation;
    // Plain string element named source-ref. It is not an IDREF, so it is not resolved to an
    // object.
    @XmlElement(name = "source-ref")
    protected String sourceRef;
    // The anyURI schema type only affects the generated schema. The items are plain strings, and
    // adding to the list performs no URI syntax check.
    @XmlElement(name = "fragment-ref")
    @XmlSchemaType(name = "anyURI")
    protected List<String> fragmentRef;

    /**
     * Gets the value of the text property.
     * 
     * @return possible object is {@link TextLang }
     * 
     */
    public TextLang getText() {
	return text;
    }

    /**
     * Sets the value of the text property.
     * 
     * @param value
     *            allowed object is {@link TextLang }
     * 
     */
    public void setText(TextLang value) {
	this.text = value;
    }

    /**
     * Gets the value of the translation property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the translation property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getTranslation().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link TextLang }
     * 
     * 
     */
    public List<TextLang> getTranslation() {
	if (translation == null) {
	    translation = new ArrayList<TextLang>();
	}
	return this.translation;
    }

    /**
     * Gets the value of the sourceRef property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getSourceRef() {
	return sourceRef;
    }

    /**
     * Sets the value of the sourceRef property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setSourceRef(String value) {
	this.sourceRef = value;
    }

    /**
     * Gets the value of the fragmentRef property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the fragmentRef property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getFragmentRef().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getFragmentRef() {
	if (fragmentRef == null) {
	    fragmentRef = new ArrayList<String>();
	}
	return this.fragmentRef;
    }

}
