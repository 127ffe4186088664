/*
 * Header subclass that holds a reference to its lexicon. It is filled in by JAXB's afterUnmarshal
 * callback when the parent is a LexiconImpl, or directly through setLexicon.
 */
package nl.zendatix.lexiconcomponent.impl;

import javax.xml.bind.Unmarshaller;

import nl.zendatix.lexiconcomponent.model.Header;

/**
 * A Header that knows its lexicon.
 */
public class HeaderImpl extends Header {

    private LexiconImpl lexicon;

    @Override
    public void afterUnmarshal(Unmarshaller u, Object parent) {
        if (parent instanceof LexiconImpl) {
            setLexicon((LexiconImpl) parent);
        }
    }

    public void setLexicon(LexiconImpl lexicon) {
        this.lexicon = lexicon;
    }
}
