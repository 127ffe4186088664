package nl.zendatix.lexiconcomponent.impl;

import nl.zendatix.lexiconcomponent.model.Entry;
import nl.zendatix.lexiconcomponent.model.Header;
import nl.zendatix.lexiconcomponent.model.Lexicon;
import nl.zendatix.lexiconcomponent.model.ObjectFactory;
import nl.zendatix.lexiconcomponent.model.Sense;

/**
 * ObjectFactory that creates the Impl classes. Given to a JAXB unmarshaller, a lexicon 
 * read from XML is made of these classes. The return types stay those of the base 
 * factory, as JAXB picks the factory method by its return type.
 */
public class LexiconFactory extends ObjectFactory {

    @Override
    public Lexicon createLexicon() {
        return new LexiconImpl();
    }

    @Override
    public Header createHeader() {
        return new HeaderImpl();
    }

    @Override
    public Entry createEntry() {
        return new EntryImpl();
    }

    @Override
    public Sense createSense() {
        return new SenseImpl();
    }
}
