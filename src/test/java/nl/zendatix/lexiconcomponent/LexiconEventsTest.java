/*
 * Follows one entry through being added, having senses added and removed, being renamed and being
 * removed. Each edit must fire one event of the matching type, carrying the edited object and the
 * lexicon as source. Clearing the changed flag fires a SAVE event, and a removed listener hears
 * nothing more.
 */
package nl.zendatix.lexiconcomponent;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import nl.zendatix.lexiconcomponent.events.LexiconEvent.LexiconEventType;
import nl.zendatix.lexiconcomponent.impl.EntryImpl;
import nl.zendatix.lexiconcomponent.impl.LexiconImpl;
import nl.zendatix.lexiconcomponent.impl.SenseImpl;

/**
 * Change state and edit events.
 */
public class LexiconEventsTest {

    @Test
    public void listenersReceiveEditsWithTheEditedObjectUntilRemoved() throws Exception {
        LexiconImpl lexicon = Lexicons.withHeader();
        Lexicons.Recorder recorder = new Lexicons.Recorder();
        lexicon.addLexiconEditListener(recorder);

        EntryImpl entry = lexicon.createEntry("bank");
        lexicon.addEntry(entry);
        SenseImpl first = lexicon.createSense("NN", "bench");
        lexicon.addSense(entry, first);
        lexicon.addSense(entry, lexicon.createSense("VB", "deposit"));
        lexicon.removeSense(entry, first);
        lexicon.changeEntry(entry, "bench");
        lexicon.removeEntry(entry);
        // Six events: the entry add, two sense adds, the sense removal, the rename and the entry
        // removal. Index 1 is the first sense add.
        assertEquals(asList(LexiconEventType.ADD, LexiconEventType.ADD, LexiconEventType.ADD, LexiconEventType.REMOVE,
                LexiconEventType.CHANGE, LexiconEventType.REMOVE), recorder.types());
        assertSame(entry, recorder.events.get(0).getEditedObject());
        assertSame(first, recorder.events.get(1).getEditedObject());
        assertSame(first, recorder.events.get(3).getEditedObject());
        assertSame(entry, recorder.events.get(5).getEditedObject());
        assertSame(lexicon, recorder.events.get(5).getSource());

        assertTrue(lexicon.isChanged());
        lexicon.setChanged(false);
        assertFalse(lexicon.isChanged());
        assertEquals(LexiconEventType.SAVE, recorder.events.get(6).getEventType());

        lexicon.removeLexiconEditListener(recorder);
        // The helper adds both an entry and a sense, yet the count stays at seven: the six edits
        // plus SAVE.
        Lexicons.add(lexicon, "cat");
        assertEquals(7, recorder.events.size());
    }
}
