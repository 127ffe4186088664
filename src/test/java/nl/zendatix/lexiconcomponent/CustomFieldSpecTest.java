/*
 * Tests how the custom field specs in the lexicon header govern the stored custom values and the
 * field names the lexicon lists. Each test builds a fresh one-entry lexicon through
 * specWithValues, which adds a spec plus one value at entry level and one at sense level. The
 * tests then rename the spec, change its level or remove it, and check both the stored values and
 * getEntryFieldNames. Entry-level names appear as "field/<name>" and sense-level names as
 * "sense/field/<name>".
 */
package nl.zendatix.lexiconcomponent;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

import nl.zendatix.lexiconcomponent.exceptions.LexiconStructureException;
import nl.zendatix.lexiconcomponent.impl.EntryImpl;
import nl.zendatix.lexiconcomponent.impl.LexiconImpl;
import nl.zendatix.lexiconcomponent.model.CustomField;
import nl.zendatix.lexiconcomponent.model.CustomFieldSpec;

/**
 * Custom field definitions.
 */
public class CustomFieldSpecTest {

    private LexiconImpl lexicon;
    private EntryImpl entry;

    /**
     * Replaces lexicon and entry on each call, so a test can call it again to start over. The
     * values go straight into the model lists. The returned spec is the header's first, expected
     * to be the one just added.
     */
    private CustomFieldSpec specWithValues(String name, String level) throws Exception {
        lexicon = Lexicons.withEntries("bank");
        entry = (EntryImpl) lexicon.getEntries().get(0);
        lexicon.addCustomFieldSpec(name, level);
        entry.getField().add(field(name, "entry value"));
        entry.getSense().get(0).getField().add(field(name, "sense value"));
        return lexicon.getHeader().getCustomFields().getFieldSpec().get(0);
    }

    private static CustomField field(String name, String value) {
        CustomField field = new CustomField();
        field.setName(name);
        field.setValue(value);
        return field;
    }

    /**
     * Reduces the listed names to two slots for the style field, with null where a level is
     * missing. For example, a spec moved to entry level gives ["field/style", null].
     */
    private List<String> customNames() {
        List<String> names = lexicon.getEntryFieldNames();
        return asList(names.contains("field/style") ? "field/style" : null,
                names.contains("sense/field/style") ? "sense/field/style" : null);
    }

    @Test
    public void renameCarriesStoredValuesAlong() throws Exception {
        CustomFieldSpec spec = specWithValues("register", "all");
        assertTrue(lexicon.getEntryFieldNames().containsAll(asList("field/register", "sense/field/register")));
        // A second spec with a name already in use is rejected, even at another level.
        assertThrows(LexiconStructureException.class, () -> lexicon.addCustomFieldSpec("register", "entry"));

        // Renaming keeps level all and must rename the stored values at both levels.
        lexicon.modifyCustomFieldSpec(spec, "style", "all");
        assertEquals("style", entry.getField().get(0).getName());
        assertEquals("style", entry.getSense().get(0).getField().get(0).getName());
        assertEquals(asList("field/style", "sense/field/style"), customNames());
        assertFalse(lexicon.getEntryFieldNames().contains("field/register"));
    }

    @Test
    public void levelChangeDropsTheValuesAtTheLevelLeft() throws Exception {
        CustomFieldSpec spec = specWithValues("style", "all");
        // Narrowing from all to entry must drop the sense-level value and keep the entry one.
        lexicon.modifyCustomFieldSpec(spec, "style", "entry");
        assertEquals(1, entry.getField().size());
        assertTrue(entry.getSense().get(0).getField().isEmpty());
        assertEquals(asList("field/style", null), customNames());

        // Starts over on a new lexicon, because the step above already dropped the sense value.
        spec = specWithValues("style", "all");
        lexicon.modifyCustomFieldSpec(spec, "style", "sense");
        assertTrue(entry.getField().isEmpty());
        assertEquals(1, entry.getSense().get(0).getField().size());
        assertEquals(asList(null, "sense/field/style"), customNames());
    }

    @Test
    public void removingSpecsDeletesTheirValues() throws Exception {
        CustomFieldSpec spec = specWithValues("style", "all");
        lexicon.addCustomFieldSpec("register", "sense");
        entry.getSense().get(0).getField().add(field("register", "formal"));

        // Removing style must leave the sense-level register value alone, so only values with the
        // removed name are deleted.
        lexicon.removeCustomFieldSpec(spec);
        assertTrue(entry.getField().isEmpty());
        assertEquals(1, entry.getSense().get(0).getField().size());
        assertEquals(asList(null, null), customNames());
        assertTrue(lexicon.getEntryFieldNames().contains("sense/field/register"));
        // Removing a spec that is no longer in the header throws.
        assertThrows(LexiconStructureException.class, () -> lexicon.removeCustomFieldSpec(spec));

        // Clearing every spec also clears the values that used them.
        lexicon.removeAllCustomFieldSpecs();
        assertTrue(lexicon.getHeader().getCustomFields().getFieldSpec().isEmpty());
        assertTrue(entry.getSense().get(0).getField().isEmpty());
        assertFalse(lexicon.getEntryFieldNames().contains("sense/field/register"));
    }
}
