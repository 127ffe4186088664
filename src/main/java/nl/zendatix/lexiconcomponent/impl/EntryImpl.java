/*
 * Entry subclass that records its owning lexicon. JAXB's afterUnmarshal callback stores the parent
 * when it is a LexiconImpl, and setLexicon sets it for entries built in code.
 */
package nl.zendatix.lexiconcomponent.impl;

import javax.xml.bind.Unmarshaller;

import nl.zendatix.lexiconcomponent.model.Entry;

/**
 * An Entry that knows its lexicon.
 */
public class EntryImpl extends Entry {

    private LexiconImpl lexicon;

    @Override
    public void afterUnmarshal(Unmarshaller u, Object parent) {
        if (parent instanceof LexiconImpl) {
            setLexicon((LexiconImpl) parent);
        }
    }

    public LexiconImpl getLexicon() {
        return lexicon;
    }

    public void setLexicon(LexiconImpl lexicon) {
        this.lexicon = lexicon;
    }
}
