package nl.zendatix.lexiconcomponent.events;

import java.util.EventListener;

import nl.zendatix.lexiconcomponent.impl.EntryImpl;
import nl.zendatix.lexiconcomponent.impl.LexiconImpl;
import nl.zendatix.lexiconcomponent.impl.SenseImpl;

/**
 * Listener for edits of a lexicon, its entries and their senses.
 */
public interface LexiconEditListener extends EventListener {

    void lexiconEdited(LexiconEvent<LexiconImpl> event);

    void lexiconEntryEdited(LexiconEvent<EntryImpl> event);

    void lexiconSenseEdited(LexiconEvent<SenseImpl> event);
}
