/*
 * Checks that LexiconImpl builds a lexicon through pairs of create and add calls. Entries land in
 * sorted position with homonym order numbers, id prefixes and creation dates. Senses are appended
 * with running orders and are linked back to their entry. Invalid input is refused with
 * LexiconStructureException before anything is stored. Each test starts from a fresh lexicon, so
 * no state is shared between them.
 */
package nl.zendatix.lexiconcomponent;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import nl.zendatix.lexiconcomponent.exceptions.LexiconStructureException;
import nl.zendatix.lexiconcomponent.impl.EntryImpl;
import nl.zendatix.lexiconcomponent.impl.HeaderImpl;
import nl.zendatix.lexiconcomponent.impl.LexiconImpl;
import nl.zendatix.lexiconcomponent.impl.SenseImpl;
import nl.zendatix.lexiconcomponent.model.Entry;

public class LexiconBuildTest {

    @Test
    public void buildsASortedLexiconWithIdsHomonymsAndSenseOrders() throws Exception {
        LexiconImpl lexicon = new LexiconImpl();
        HeaderImpl header = lexicon.createHeader();
        lexicon.addHeader(header);
        assertSame(header, lexicon.getHeader());

        // Adding in unsorted order with a duplicate shows that addEntry inserts rather than
        // appends: the two "apple" entries become a homonym run numbered 1, 2, while the single
        // "bank" and "cat" each get order 1.
        for (String unit : asList("cat", "apple", "bank", "apple")) {
            lexicon.addEntry(lexicon.createEntry(unit));
        }
        assertEquals(asList("apple", "apple", "bank", "cat"), Lexicons.units(lexicon));
        assertEquals(asList(1, 2, 1, 1), Lexicons.orders(lexicon.getEntries()));
        for (Entry e : lexicon.getEntries()) {
            assertTrue(e.getId().startsWith(LexiconImpl.ENTRY_ID_PREFIX));
            assertNotNull(e.getDateCreated());
        }

        // Index 2 holds "bank" once sorted, and adding senses to it must also set its modification
        // date, which the last assertion checks.
        EntryImpl bank = (EntryImpl) lexicon.getEntries().get(2);
        assertSame(lexicon, bank.getLexicon());
        SenseImpl first = lexicon.createSense("NN", "bench");
        SenseImpl second = lexicon.createSense("VB", "deposit");
        lexicon.addSense(bank, first);
        lexicon.addSense(bank, second);
        assertEquals(asList(first, second), bank.getSense());
        assertEquals(1, first.getOrder());
        assertEquals(2, second.getOrder());
        assertSame(bank, second.getEntry());
        assertTrue(second.getId().startsWith(LexiconImpl.SENSE_ID_PREFIX));
        assertEquals("deposit", second.getGloss().get(0).getValue());
        assertNotNull(bank.getDateModified());
    }

    @Test
    public void refusesWhatWouldBreakTheStructure() throws Exception {
        LexiconImpl lexicon = Lexicons.withHeader();
        // Each call here is expected to fail without side effects, so the final check finds the
        // entry list still empty.
        assertThrows(LexiconStructureException.class, () -> lexicon.createEntry(""));
        assertThrows(LexiconStructureException.class, () -> lexicon.addHeader(lexicon.createHeader()));
        assertThrows(LexiconStructureException.class, () -> lexicon.addEntry(null));
        assertThrows(LexiconStructureException.class, () -> lexicon.createSense("", "bench"));
        assertThrows(LexiconStructureException.class, () -> lexicon.createSense("NN", null));
        assertTrue(lexicon.getEntries().isEmpty());
    }
}
