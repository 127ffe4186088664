/*
 * Test helpers that build lexicons only through LexiconImpl's public create and add calls, the way
 * a caller would. They also extract lists of units and orders for comparison and record every edit
 * event a listener receives. Because add gives each entry one sense, sense indices in the tests
 * start after that one.
 */
package nl.zendatix.lexiconcomponent;

import java.util.ArrayList;
import java.util.List;

import nl.zendatix.lexiconcomponent.events.LexiconEditListener;
import nl.zendatix.lexiconcomponent.events.LexiconEvent;
import nl.zendatix.lexiconcomponent.exceptions.LexiconStructureException;
import nl.zendatix.lexiconcomponent.impl.EntryImpl;
import nl.zendatix.lexiconcomponent.impl.LexiconImpl;
import nl.zendatix.lexiconcomponent.impl.SenseImpl;
import nl.zendatix.lexiconcomponent.model.Entry;

/**
 * Builds lexicons for the tests as a caller does, and records edit events.
 */
class Lexicons {

    static LexiconImpl withHeader() throws LexiconStructureException {
        LexiconImpl lexicon = new LexiconImpl();
        lexicon.addHeader(lexicon.createHeader());
        return lexicon;
    }

    /** Adds an entry for each unit, each with one sense glossed "UNIT gloss". */
    static LexiconImpl withEntries(String... units) throws LexiconStructureException {
        LexiconImpl lexicon = withHeader();
        for (String unit : units) {
            add(lexicon, unit);
        }
        return lexicon;
    }

    static EntryImpl add(LexiconImpl lexicon, String unit) throws LexiconStructureException {
        // createEntry only builds the entry. addEntry places it in sorted position and numbers its
        // homonyms, and the sense goes in after the entry is stored.
        EntryImpl entry = lexicon.createEntry(unit);
        lexicon.addEntry(entry);
        lexicon.addSense(entry, lexicon.createSense("NN", unit + " gloss"));
        return entry;
    }

    static SenseImpl sense(EntryImpl entry, int index) {
        return (SenseImpl) entry.getSense().get(index);
    }

    static List<String> units(LexiconImpl lexicon) {
        List<String> units = new ArrayList<>();
        for (Entry e : lexicon.getEntries()) {
            units.add(e.getLexicalUnit());
        }
        return units;
    }

    /**
     * Null orders are kept as null elements, so a test can tell a single entry with no order from
     * one numbered 1.
     */
    static List<Integer> orders(List<? extends Entry> entries) {
        List<Integer> orders = new ArrayList<>();
        for (Entry e : entries) {
            orders.add(e.getOrder());
        }
        return orders;
    }

    static class Recorder implements LexiconEditListener {
        /**
         * Events from all three callbacks go into one list in arrival order, so tests can index
         * them across lexicon, entry and sense edits.
         */
        final List<LexiconEvent<?>> events = new ArrayList<>();

        @Override
        public void lexiconEdited(LexiconEvent<LexiconImpl> event) {
            events.add(event);
        }

        @Override
        public void lexiconEntryEdited(LexiconEvent<EntryImpl> event) {
            events.add(event);
        }

        @Override
        public void lexiconSenseEdited(LexiconEvent<SenseImpl> event) {
            events.add(event);
        }

        List<LexiconEvent.LexiconEventType> types() {
            List<LexiconEvent.LexiconEventType> types = new ArrayList<>();
            for (LexiconEvent<?> e : events) {
                types.add(e.getEventType());
            }
            return types;
        }
    }
}
