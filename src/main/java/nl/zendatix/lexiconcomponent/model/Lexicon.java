package nl.zendatix.lexiconcomponent.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.Unmarshaller;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "header", "entryList" })
@XmlRootElement(name = "lexicon")
public class Lexicon {

    // An empty XmlType name makes this an anonymous type, and XmlRootElement makes lexicon the
    // document root. The header is required in the schema and precedes all entries.
    @XmlElement(required = true)
    protected Header header;
    // Entries appear as repeated entry elements directly under lexicon, with no wrapper element.
    // This is why the field name entryList differs from the element name.
    @XmlElement(name = "entry")
    protected List<Entry> entryList;
    // Both attributes are optional strings. Null means the attribute is absent on read and omitted
    // on write.
    @XmlAttribute(name = "schemaVersion")
    protected String schemaVersion;
    @XmlAttribute(name = "producer")
    protected String producer;

    // For the root object, JAXB calls this with a null parent. It runs after the header and all
    // entries have been unmarshalled.
    public void afterUnmarshal(Unmarshaller u, Object parent) {
    }

    /**
     * Gets the value of the header property.
     * 
     * @return possible object is {@link Header }
     * 
     */
    public Header getHeader() {
	return header;
    }

    /**
     * Sets the value of the header property.
     * 
     * @param value
     *            allowed object is {@link Header }
     * 
     */
    public void setHeader(Header value) {
	this.header = value;
    }

    /**
     * Gets the value of the entryList property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the entryList property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getEntryList().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Entry }
     * 
     * 
     */
    public List<Entry> getEntryList() {
	if (entryList == null) {
	    entryList = new ArrayList<Entry>();
	}
	return this.entryList;
    }

    /**
     * Gets the value of the schemaVersion property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getSchemaVersion() {
	return schemaVersion;
    }

    /**
     * Sets the value of the schemaVersion property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setSchemaVersion(String value) {
	this.schemaVersion = value;
    }

    /**
     * Gets the value of the producer property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getProducer() {
	return producer;
    }

    /**
     * Sets the value of the producer property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setProducer(String value) {
	this.producer = value;
    }

}
