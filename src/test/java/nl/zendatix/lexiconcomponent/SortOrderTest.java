/*
 * Checks how a sort-order definition, given as collation rules through changeSortOrder, drives the
 * lexicon. The definition sets the collator used for insertion, homonym runs and the entry
 * comparator. A rule string that fails to parse leaves the definition, collator and entries as
 * they were, and an empty string clears both. The tests also cover the field-based EntryComparator
 * and show that sortEntries returns a reordered list to collator order with a single event.
 */
package nl.zendatix.lexiconcomponent;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.text.ParseException;
import java.text.RuleBasedCollator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import nl.zendatix.lexiconcomponent.events.LexiconEvent.LexiconEventType;
import nl.zendatix.lexiconcomponent.impl.EntryImpl;
import nl.zendatix.lexiconcomponent.impl.LexiconFields;
import nl.zendatix.lexiconcomponent.impl.LexiconImpl;
import nl.zendatix.lexiconcomponent.model.Entry;
import nl.zendatix.lexiconcomponent.model.Header;
import nl.zendatix.lexiconcomponent.util.EntryComparator;

public class SortOrderTest {

    /**
     * In RuleBasedCollator syntax this ranks c before b before a, the reverse of the usual order.
     */
    private static final String REVERSED = "< c < b < a";

    @Test
    public void customSortOrderGovernsInsertionAndHomonyms() throws Exception {
        LexiconImpl lexicon = Lexicons.withHeader();
        lexicon.changeSortOrder(lexicon.getHeader(), REVERSED);
        // Under the reversed rules, the two cats come first and the two apples last, each pair
        // numbered 1, 2, while the single bank gets order 1.
        for (String unit : asList("cat", "bank", "apple", "cat", "apple")) {
            Lexicons.add(lexicon, unit);
        }
        assertEquals(asList("cat", "cat", "bank", "apple", "apple"), Lexicons.units(lexicon));
        assertEquals(asList(1, 2, 1, 1, 2), Lexicons.orders(lexicon.getEntries()));
        List<EntryImpl> apples = lexicon.getEntriesWithLexUnit("apple");
        assertEquals(lexicon.getEntries().subList(3, 5), apples);
        assertTrue(lexicon.createEntryComparator().compare(apples.get(0), lexicon.getEntries().get(0)) > 0);
    }

    @Test
    public void comparatorSortsOnTheGivenField() throws Exception {
        LexiconImpl lexicon = Lexicons.withEntries("apple", "bank", "cat");
        List<Entry> entries = new ArrayList<>(lexicon.getEntries());
        entries.get(0).setCitation("Zebra");
        entries.get(2).setCitation("Ant");
        // The citations are Zebra, none and Ant. Sorting on citation with no collator gives bank,
        // cat, apple, so the entry with no citation set comes first.
        entries.sort(new EntryComparator<Entry>(LexiconFields.ENTRY_CITATION, null));
        List<? extends Entry> byUnit = lexicon.getEntries();
        assertEquals(asList(byUnit.get(1), byUnit.get(2), byUnit.get(0)), entries);
    }

    @Test
    public void invalidDefinitionChangesNothing() throws Exception {
        LexiconImpl lexicon = Lexicons.withHeader();
        lexicon.changeSortOrder(lexicon.getHeader(), REVERSED);
        Lexicons.add(lexicon, "a");
        Lexicons.add(lexicon, "c");
        RuleBasedCollator collator = lexicon.getCollator();

        // The dangling "&" makes the rules unparsable, and the ParseException must come before
        // anything is replaced.
        assertThrows(ParseException.class, () -> lexicon.changeSortOrder(lexicon.getHeader(), "< a &"));
        assertEquals(REVERSED, lexicon.getHeader().getSortOrder());
        assertSame(collator, lexicon.getCollator());
        assertEquals(asList("c", "a"), Lexicons.units(lexicon));
    }

    @Test
    public void emptyDefinitionClearsTheOrderAndOnlyRealChangesFire() throws Exception {
        LexiconImpl lexicon = Lexicons.withHeader();
        Header header = lexicon.getHeader();
        Lexicons.Recorder recorder = new Lexicons.Recorder();
        lexicon.addLexiconEditListener(recorder);

        // Setting the same definition twice, or clearing it twice, fires only on the first call,
        // so there are two SORT_ORDER_CHANGE events in all.
        lexicon.changeSortOrder(header, REVERSED);
        lexicon.changeSortOrder(header, REVERSED);
        assertEquals(asList(LexiconEventType.SORT_ORDER_CHANGE), recorder.types());

        lexicon.changeSortOrder(header, "");
        lexicon.changeSortOrder(header, "");
        assertNull(header.getSortOrder());
        assertNull(lexicon.getCollator());
        assertEquals(asList(LexiconEventType.SORT_ORDER_CHANGE, LexiconEventType.SORT_ORDER_CHANGE), recorder.types());
    }

    @Test
    public void sortEntriesRestoresCollatorOrderAfterAMove() throws Exception {
        LexiconImpl lexicon = Lexicons.withHeader();
        lexicon.changeSortOrder(lexicon.getHeader(), REVERSED);
        for (String unit : asList("a", "b", "c")) {
            Lexicons.add(lexicon, unit);
        }
        // Prepending while iterating reverses the list to a, b, c, and sortEntriesFromList adopts
        // that order as given. sortEntries then restores c, b, a under the collator and fires one
        // ORDER_CHANGE whose edited object is the lexicon.
        List<EntryImpl> reversed = new ArrayList<>();
        for (Entry e : lexicon.getEntries()) {
            reversed.add(0, (EntryImpl) e);
        }
        lexicon.sortEntriesFromList(reversed);
        assertEquals(asList("a", "b", "c"), Lexicons.units(lexicon));

        Lexicons.Recorder recorder = new Lexicons.Recorder();
        lexicon.addLexiconEditListener(recorder);
        lexicon.sortEntries();
        assertEquals(asList("c", "b", "a"), Lexicons.units(lexicon));
        assertEquals(Collections.singletonList(LexiconEventType.ORDER_CHANGE), recorder.types());
        assertSame(lexicon, recorder.events.get(0).getEditedObject());
    }
}
