/*
 * Sense subclass that links back to its entry. JAXB's afterUnmarshal callback stores the parent
 * when it is an EntryImpl, and setEntry covers senses created in code.
 */
package nl.zendatix.lexiconcomponent.impl;

import javax.xml.bind.Unmarshaller;

import nl.zendatix.lexiconcomponent.model.Sense;

/**
 * A Sense that knows its entry.
 */
public class SenseImpl extends Sense {

    private EntryImpl entry;

    @Override
    public void afterUnmarshal(Unmarshaller u, Object parent) {
        if (parent instanceof EntryImpl) {
            setEntry((EntryImpl) parent);
        }
    }

    public EntryImpl getEntry() {
        return entry;
    }

    public void setEntry(EntryImpl entry) {
        this.entry = entry;
    }
}
