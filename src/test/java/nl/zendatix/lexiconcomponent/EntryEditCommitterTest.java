/*
 * Tests EntryEditCommitter, which writes the edits held in an EntryTreeModel of EntryCompoundNode
 * and EntryTreeNode triplets back into the lexicon. The fixture holds apple with one sense and
 * bank with two. It clears the changed flag and attaches a Recorder, so each test can check the
 * model, the events fired and the flag after a commit. Helpers build triplets in three states
 * (plain, added and removed) and build nodes whose lang edit becomes a single ATTRIB_LANG internal
 * child.
 */
package nl.zendatix.lexiconcomponent;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;

import nl.zendatix.lexiconcomponent.events.LexiconEvent.LexiconEventType;
import nl.zendatix.lexiconcomponent.gui.tree.EntryCompoundNode;
import nl.zendatix.lexiconcomponent.gui.tree.EntryEditCommitter;
import nl.zendatix.lexiconcomponent.gui.tree.EntryTreeModel;
import nl.zendatix.lexiconcomponent.gui.tree.EntryTreeNode;
import nl.zendatix.lexiconcomponent.impl.EntryImpl;
import nl.zendatix.lexiconcomponent.impl.LexiconFields;
import nl.zendatix.lexiconcomponent.impl.LexiconImpl;
import nl.zendatix.lexiconcomponent.impl.SenseImpl;
import nl.zendatix.lexiconcomponent.model.CustomField;
import nl.zendatix.lexiconcomponent.model.Gloss;
import nl.zendatix.lexiconcomponent.model.Sense;
import nl.zendatix.lexiconcomponent.util.EntryFieldTriplet;

/**
 * Committing an entry editor's tree of changes.
 */
public class EntryEditCommitterTest {

    private LexiconImpl lexicon;
    private EntryImpl bank;
    private Lexicons.Recorder recorder;

    @Before
    public void buildLexicon() throws Exception {
        lexicon = Lexicons.withEntries("apple", "bank");
        bank = (EntryImpl) lexicon.getEntries().get(1);
        lexicon.addSense(bank, lexicon.createSense("VB", "deposit"));
        // Clears the flag left by the setup edits, so unchangedModelChangesNothing can assert that
        // a commit leaves it false.
        lexicon.setChanged(false);
        recorder = new Lexicons.Recorder();
        // The recorder is attached after setup, so it holds only the commit's events.
        lexicon.addLexiconEditListener(recorder);
    }

    private static EntryFieldTriplet<LexiconFields, String, String> triplet(LexiconFields field, String orig,
            String edit) {
        return new EntryFieldTriplet<>(field, orig, edit);
    }

    private static EntryFieldTriplet<LexiconFields, String, String> added(LexiconFields field, String edit) {
        EntryFieldTriplet<LexiconFields, String, String> triplet = triplet(field, null, edit);
        triplet.setAdded(true);
        return triplet;
    }

    private static EntryFieldTriplet<LexiconFields, String, String> removed(LexiconFields field) {
        EntryFieldTriplet<LexiconFields, String, String> triplet = triplet(field, null, null);
        triplet.setRemoved(true);
        return triplet;
    }

    private static EntryCompoundNode node(EntryFieldTriplet<LexiconFields, String, String> triplet, Object subObject,
            String langEdit) {
        // A null langEdit gives no internal children, which EntryCompoundNode.isChanged skips.
        return new EntryCompoundNode(triplet, subObject, langEdit == null ? null
                : Collections.singletonList(triplet(LexiconFields.ATTRIB_LANG, null, langEdit)));
    }

    private EntryCompoundNode root(EntryImpl entry, String lexUnitEdit) {
        // The root carries the lexical unit, with the entry's current value as the original. A
        // null edit leaves it unchanged, because EntryTreeNode.isChanged ignores null edits.
        return node(triplet(LexiconFields.ENTRY_LEX_UNIT, entry.getLexicalUnit(), lexUnitEdit), entry, null);
    }

    private static EntryCompoundNode senseNode(EntryFieldTriplet<LexiconFields, String, String> triplet, Sense sense) {
        return node(triplet, sense, null);
    }

    private static void commit(EntryCompoundNode root) throws Exception {
        // Each commit gets a new model around the given root.
        new EntryEditCommitter().applyChangesFromModel(new EntryTreeModel(root));
    }

    @Test
    public void appliesATreeOfEditsAddsAndRemovals() throws Exception {
        SenseImpl first = Lexicons.sense(bank, 0);
        Gloss firstGloss = first.getGloss().get(0);
        // Renames bank to cat; the asserts show that the same entry object stays at index 1, after
        // apple.
        EntryCompoundNode root = root(bank, "cat");
        // A plain triplet with a null original still counts as changed, because its edit "stem"
        // differs from it.
        root.add(new EntryTreeNode(triplet(LexiconFields.ENTRY_MORPH_TYPE, null, "stem")));
        root.add(new EntryTreeNode(added(LexiconFields.ENTRY_VARIANT, "kat")));
        EntryCompoundNode firstNode = senseNode(triplet(LexiconFields.SENSE, null, null), first);
        firstNode.add(node(triplet(LexiconFields.SENSE_GLOSS, "bank gloss", "seat"), firstGloss, "en"));
        root.add(firstNode);
        // Marks bank's second sense for removal; the new sense added below keeps the count at two.
        root.add(senseNode(removed(LexiconFields.SENSE), bank.getSense().get(1)));
        // A new sense has no model object yet, so its subObject is null and all its children are
        // added triplets.
        EntryCompoundNode newNode = senseNode(added(LexiconFields.SENSE, null), null);
        newNode.add(new EntryTreeNode(added(LexiconFields.SENSE_GRAM_CAT, "ADJ")));
        newNode.add(node(added(LexiconFields.SENSE_GLOSS, "feline"), null, "en"));
        root.add(newNode);

        commit(root);
        assertEquals(asList("apple", "cat"), Lexicons.units(lexicon));
        assertSame(bank, lexicon.getEntries().get(1));
        assertEquals("stem", bank.getMorphType());
        assertEquals(asList("kat"), bank.getVariant());
        assertEquals(2, bank.getSense().size());
        assertSame(first, bank.getSense().get(0));
        assertEquals("seat", firstGloss.getValue());
        assertEquals("en", firstGloss.getLang());
        Sense added = bank.getSense().get(1);
        assertEquals("ADJ", added.getGrammaticalCategory());
        assertEquals("feline", added.getGloss().get(0).getValue());
        assertEquals("en", added.getGloss().get(0).getLang());
        // Senses are numbered after the commit: the kept sense is 1 and the new one is 2.
        assertEquals(asList(1, 2), asList(first.getOrder(), added.getOrder()));
        // The last event fired is a CHANGE whose edited object is the entry itself.
        assertEquals(LexiconEventType.CHANGE, recorder.types().get(recorder.events.size() - 1));
        assertSame(bank, recorder.events.get(recorder.events.size() - 1).getEditedObject());
    }

    @Test
    public void unchangedModelChangesNothing() throws Exception {
        SenseImpl first = Lexicons.sense(bank, 0);
        // Every edit here equals its original, so no node counts as changed.
        EntryCompoundNode root = root(bank, "bank");
        EntryCompoundNode firstNode = senseNode(triplet(LexiconFields.SENSE, null, null), first);
        firstNode.add(node(triplet(LexiconFields.SENSE_GLOSS, "bank gloss", "bank gloss"), first.getGloss().get(0), null));
        root.add(firstNode);

        commit(root);
        assertTrue(recorder.events.isEmpty());
        assertFalse(lexicon.isChanged());
    }

    @Test
    public void removalsOfTheOnlySenseOrTheLastGlossAreSkipped() throws Exception {
        EntryImpl apple = (EntryImpl) lexicon.getEntries().get(0);
        Sense only = apple.getSense().get(0);
        // The lex unit edit is null, so the sense removal is the only change.
        EntryCompoundNode root = root(apple, null);
        root.add(senseNode(removed(LexiconFields.SENSE), only));
        commit(root);
        // Removing an entry's only sense is ignored.
        assertEquals(asList(only), apple.getSense());

        root = root(apple, null);
        EntryCompoundNode senseNode = senseNode(triplet(LexiconFields.SENSE, null, null), only);
        // Removing a sense's only gloss is ignored as well, and the gloss keeps its value.
        senseNode.add(node(removed(LexiconFields.SENSE_GLOSS), only.getGloss().get(0), null));
        root.add(senseNode);
        commit(root);
        assertEquals("apple gloss", only.getGloss().get(0).getValue());
    }

    @Test
    public void newObjectsTakeTheirNameFromTheSpecAndTheirCategoryFromTheDefault() throws Exception {
        lexicon.addCustomFieldSpec("register", "entry");
        CustomField existing = new CustomField();
        existing.setName("register");
        existing.setValue("formal");
        existing.setLang("nl");
        bank.getField().add(existing);

        EntryCompoundNode root = root(bank, null);
        // An empty lang edit must clear the existing field's language, while the null value edit
        // leaves "formal" in place.
        root.add(node(triplet(LexiconFields.ENTRY_FIELD, "formal", null), existing, ""));
        // For an added custom field, the node's object is the CustomFieldSpec, and the new field
        // takes its name "register".
        root.add(node(added(LexiconFields.ENTRY_FIELD, "slang"),
                lexicon.getHeader().getCustomFields().getFieldSpec().get(0), null));
        // The new sense has no category edit; the assert below expects NN, and the sense lands at
        // index 2 after bank's two senses.
        EntryCompoundNode newNode = senseNode(added(LexiconFields.SENSE, null), null);
        newNode.add(node(added(LexiconFields.SENSE_GLOSS, "river side"), null, null));
        root.add(newNode);
        commit(root);

        assertNull(existing.getLang());
        assertEquals("formal", existing.getValue());
        assertEquals("register", bank.getField().get(1).getName());
        assertEquals("slang", bank.getField().get(1).getValue());
        assertEquals("NN", bank.getSense().get(2).getGrammaticalCategory());
        assertEquals("river side", bank.getSense().get(2).getGloss().get(0).getValue());
    }
}
