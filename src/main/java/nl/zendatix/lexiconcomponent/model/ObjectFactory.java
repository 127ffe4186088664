package nl.zendatix.lexiconcomponent.model;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the nl.zendatix.lexiconcomponent.model package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Create a new ObjectFactory that can be used to create new instances of
     * schema derived classes for package: nl.zendatix.lexiconcomponent.model
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link Lexicon }
     * 
     */
    public Lexicon createLexicon() {
	// Each factory method returns a bare instance with no defaults applied. Required elements and
	// attributes start null, except Sense.order, which starts at 0.
	return new Lexicon();
    }

    /**
     * Create an instance of {@link Header }
     * 
     */
    public Header createHeader() {
	// XmlRegistry marks this class as the factory JAXB looks for when a context is created from
	// this package name. Every type that must be known to that context needs a create method here.
	return new Header();
    }

    /**
     * Create an instance of {@link Entry }
     * 
     */
    public Entry createEntry() {
	return new Entry();
    }

    /**
     * Create an instance of {@link Sense }
     * 
     */
    public Sense createSense() {
	// Sense ids and Entry ids must not clash, since both are XmlIDs in one document. A new Sense
	// has no id until setId is called.
	return new Sense();
    }

    /**
     * Create an instance of {@link Gloss }
     * 
     */
    public Gloss createGloss() {
	return new Gloss();
    }

    /**
     * Create an instance of {@link Definition }
     * 
     */
    public Definition createDefinition() {
	return new Definition();
    }

    /**
     * Create an instance of {@link Phonetic }
     * 
     */
    public Phonetic createPhonetic() {
	return new Phonetic();
    }

    /**
     * Create an instance of {@link TextLang }
     * 
     */
    public TextLang createTextLang() {
	return new TextLang();
    }

    /**
     * Create an instance of {@link Example }
     * 
     */
    public Example createExample() {
	return new Example();
    }

    /**
     * Create an instance of {@link CustomField }
     * 
     */
    public CustomField createCustomField() {
	return new CustomField();
    }

    /**
     * Create an instance of {@link CustomFieldSpecification }
     * 
     */
    public CustomFieldSpecification createCustomFieldSpecification() {
	return new CustomFieldSpecification();
    }

    /**
     * Create an instance of {@link CustomFieldSpec }
     * 
     */
    public CustomFieldSpec createCustomFieldSpec() {
	return new CustomFieldSpec();
    }

    /**
     * Create an instance of {@link FieldConfiguration }
     * 
     */
    public FieldConfiguration createFieldConfiguration() {
	return new FieldConfiguration();
    }

    /**
     * Create an instance of {@link FieldConfig }
     * 
     */
    public FieldConfig createFieldConfig() {
	return new FieldConfig();
    }

}
