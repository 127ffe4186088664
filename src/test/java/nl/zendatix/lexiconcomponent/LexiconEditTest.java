/*
 * Exercises editing through LexiconImpl. changeEntry re-sorts an entry and renumbers both the
 * homonym run it leaves and the run it joins. changeSingleEntryField applies only real changes to
 * supported fields. Removal clears references and renumbers what remains, and lookups find entries
 * by id or by lexical unit. Edits on objects from another lexicon, or on null, are refused. Each
 * test builds its own lexicon through the Lexicons helper, which gives every entry one sense.
 */
package nl.zendatix.lexiconcomponent;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import javax.xml.datatype.XMLGregorianCalendar;

import org.junit.Test;

import nl.zendatix.lexiconcomponent.exceptions.LexiconStructureException;
import nl.zendatix.lexiconcomponent.impl.EntryImpl;
import nl.zendatix.lexiconcomponent.impl.LexiconFields;
import nl.zendatix.lexiconcomponent.impl.LexiconImpl;
import nl.zendatix.lexiconcomponent.impl.SenseImpl;

/**
 * Editing, removing and finding entries.
 */
public class LexiconEditTest {

    /**
     * Casts because getEntries exposes the model type, while the edits under test take EntryImpl.
     */
    private static EntryImpl entry(LexiconImpl lexicon, int index) {
        return (EntryImpl) lexicon.getEntries().get(index);
    }

    @Test
    public void changeEntryMovesItAndRenumbersBothHomonymRuns() throws Exception {
        // The runs start as bank 1, 2, 3 followed by a single cat. Renaming the middle bank to
        // "cat" should leave bank 1, 2 and make cat a run of two, with the moved entry placed
        // after the existing cat.
        LexiconImpl lexicon = Lexicons.withEntries("bank", "bank", "bank", "cat");
        EntryImpl moved = entry(lexicon, 1);

        lexicon.changeEntry(moved, "cat");
        assertEquals(asList("bank", "bank", "cat", "cat"), Lexicons.units(lexicon));
        assertEquals(asList(1, 2, 1, 2), Lexicons.orders(lexicon.getEntries()));
        assertSame(moved, entry(lexicon, 3));
    }

    @Test
    public void changeEntryThatKeepsItsPlace() throws Exception {
        LexiconImpl lexicon = Lexicons.withEntries("apple", "bank", "cat");
        EntryImpl bank = entry(lexicon, 1);

        lexicon.changeEntry(bank, "bat");
        assertEquals(asList("apple", "bat", "cat"), Lexicons.units(lexicon));
        assertSame(bank, entry(lexicon, 1));
        assertTrue(bank.getDateModified() != null);

        // Here a run shrinks to one: the remaining "bank" has its order cleared to null, while the
        // renamed "bat" is a single entry numbered 1.
        LexiconImpl homonyms = Lexicons.withEntries("bank", "bank", "cat");
        homonyms.changeEntry(entry(homonyms, 1), "bat");
        assertEquals(asList("bank", "bat", "cat"), Lexicons.units(homonyms));
        assertEquals(asList(null, 1, 1), Lexicons.orders(homonyms.getEntries()));
    }

    @Test
    public void changeSingleEntryFieldChangesOnlyRealChangesOfSupportedFields() throws Exception {
        LexiconImpl lexicon = Lexicons.withEntries("bank");
        EntryImpl bank = entry(lexicon, 0);
        // The recorder counts events, so the assertions show which calls really changed something.
        // The two real changes give two events. Repeating the same citation and setting the note
        // field add none, and the note list stays empty.
        Lexicons.Recorder recorder = new Lexicons.Recorder();
        lexicon.addLexiconEditListener(recorder);

        lexicon.changeSingleEntryField(bank, LexiconFields.ENTRY_CITATION.getFieldName(), "Bank");
        lexicon.changeSingleEntryField(bank, LexiconFields.ENTRY_MORPH_TYPE.getFieldName(), "stem");
        assertEquals("Bank", bank.getCitation());
        assertEquals("stem", bank.getMorphType());
        assertEquals(2, recorder.events.size());

        lexicon.changeSingleEntryField(bank, LexiconFields.ENTRY_CITATION.getFieldName(), "Bank");
        lexicon.changeSingleEntryField(bank, LexiconFields.ENTRY_NOTE.getFieldName(), "a note");
        assertTrue(bank.getNote().isEmpty());
        assertEquals(2, recorder.events.size());
    }

    @Test
    public void editsOfEntriesAndHeadersOutsideTheLexiconAreRefused() throws Exception {
        // Every edit that passes an entry or header from another lexicon, or null, must throw and
        // leave the foreign entry untouched. Changing the lexicon's own header is accepted and
        // sets the changed flag again after it was cleared.
        LexiconImpl lexicon = Lexicons.withEntries("bank");
        LexiconImpl other = Lexicons.withEntries("cat");
        EntryImpl foreign = entry(other, 0);

        assertThrows(LexiconStructureException.class, () -> lexicon.changeEntry(foreign, "dog"));
        assertThrows(LexiconStructureException.class, () -> lexicon.changeEntry(null, "dog"));
        assertThrows(LexiconStructureException.class,
                () -> lexicon.changeSingleEntryField(foreign, LexiconFields.ENTRY_CITATION.getFieldName(), "x"));
        assertThrows(LexiconStructureException.class, () -> lexicon.changeHeader(other.getHeader()));
        assertThrows(LexiconStructureException.class, () -> lexicon.removeEntry(foreign));
        assertEquals("cat", foreign.getLexicalUnit());

        lexicon.setChanged(false);
        lexicon.changeHeader(lexicon.getHeader());
        assertTrue(lexicon.isChanged());
    }

    @Test
    public void createXMLGregorianCalendarGivesMidnightUtcOfTheDate() throws Exception {
        // The expected string shows that the calendar carries a zero time with milliseconds and a
        // UTC zone, not just a date.
        XMLGregorianCalendar date = Lexicons.withHeader().createXMLGregorianCalendar(2024, 2, 29);
        assertEquals("2024-02-29T00:00:00.000Z", date.toXMLFormat());
    }

    @Test
    public void removeEntryClearsReferencesAndRenumbersTheHomonymsLeft() throws Exception {
        LexiconImpl lexicon = Lexicons.withEntries("bank", "bank", "bank", "cat");
        EntryImpl second = entry(lexicon, 1);
        EntryImpl cat = entry(lexicon, 3);
        // The reference from cat to the removed entry must be nulled. The bank run then drops from
        // 1, 2, 3 to 1, 2. Removing one more bank leaves a lone bank whose order becomes null.
        cat.setEntryRef(second);

        lexicon.removeEntry(second);
        assertNull(cat.getEntryRef());
        assertEquals(asList(1, 2, 1), Lexicons.orders(lexicon.getEntries()));

        lexicon.removeEntry(entry(lexicon, 0));
        assertEquals(asList("bank", "cat"), Lexicons.units(lexicon));
        assertNull(entry(lexicon, 0).getOrder());
    }

    @Test
    public void removeSenseRenumbersAndKeepsTheLastOne() throws Exception {
        // After the two adds, bank has three senses, the first being the one the helper added.
        // Removing that one detaches it from the entry and renumbers the rest to 1, 2.
        LexiconImpl lexicon = Lexicons.withEntries("bank", "cat");
        EntryImpl bank = entry(lexicon, 0);
        lexicon.addSense(bank, lexicon.createSense("VB", "deposit"));
        lexicon.addSense(bank, lexicon.createSense("NN", "shore"));
        SenseImpl first = Lexicons.sense(bank, 0);

        lexicon.removeSense(bank, first);
        assertNull(first.getEntry());
        assertEquals(2, bank.getSense().size());
        assertEquals(1, bank.getSense().get(0).getOrder());
        assertEquals(2, bank.getSense().get(1).getOrder());

        SenseImpl catSense = Lexicons.sense(entry(lexicon, 1), 0);
        // A sense that belongs to another entry is refused. Once a single sense is left, removing
        // it is refused too, and the survivor is the last sense added.
        assertThrows(LexiconStructureException.class, () -> lexicon.removeSense(bank, catSense));
        lexicon.removeSense(bank, Lexicons.sense(bank, 0));
        assertThrows(LexiconStructureException.class, () -> lexicon.removeSense(bank, Lexicons.sense(bank, 0)));
        assertEquals("shore", bank.getSense().get(0).getGloss().get(0).getValue());
    }

    @Test
    public void findsEntriesByIdAndLexicalUnit() throws Exception {
        // Sorted, the units are apple, bank, bank, bank, cat, so the bank run spans indices 1 to 3
        // and cat sits at 4. findInsertionPointFor returns the index after the last equal unit (4
        // for "bank"). A shorter prefix goes before the equal run, so "b" gives 1.
        LexiconImpl lexicon = Lexicons.withEntries("bank", "apple", "bank", "cat", "bank");
        EntryImpl cat = entry(lexicon, 4);

        assertSame(cat, lexicon.getEntryWithId(cat.getId()));
        assertNull(lexicon.getEntryWithId("e_unknown"));
        assertEquals(lexicon.getEntries().subList(1, 4), lexicon.getEntriesWithLexUnit("bank"));
        assertEquals(Collections.emptyList(), lexicon.getEntriesWithLexUnit("dog"));
        assertEquals(4, lexicon.findInsertionPointFor("bank"));
        assertEquals(1, lexicon.findInsertionPointFor("b"));
    }
}
