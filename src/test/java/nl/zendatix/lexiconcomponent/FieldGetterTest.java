/*
 * Tests the entry and sense field getter factories against one fully populated entry. The fixture
 * builds bank with a register custom field at entry and sense level, two senses and one example,
 * so every name that getEntryFieldNames lists has known values. The tests cover plain names,
 * indexed and language-qualified paths, sense getters that read the parent entry, and names that
 * give nothing.
 */
package nl.zendatix.lexiconcomponent;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

import nl.zendatix.lexiconcomponent.impl.EntryImpl;
import nl.zendatix.lexiconcomponent.impl.LexiconImpl;
import nl.zendatix.lexiconcomponent.impl.SenseImpl;
import nl.zendatix.lexiconcomponent.model.CustomField;
import nl.zendatix.lexiconcomponent.model.Definition;
import nl.zendatix.lexiconcomponent.model.Example;
import nl.zendatix.lexiconcomponent.model.Gloss;
import nl.zendatix.lexiconcomponent.model.Phonetic;
import nl.zendatix.lexiconcomponent.model.TextLang;
import nl.zendatix.lexiconcomponent.query.EntryFieldGetterFactory;
import nl.zendatix.lexiconcomponent.query.SenseFieldGetterFactory;

/**
 * Field value queries.
 */
public class FieldGetterTest {

    private LexiconImpl lexicon;
    private EntryImpl entry;
    private SenseImpl first;
    private SenseImpl second;

    private static <T extends TextLang> T text(T textLang, String value, String lang) {
        textLang.setValue(value);
        textLang.setLang(lang);
        return textLang;
    }

    private static CustomField field(String value) {
        CustomField field = new CustomField();
        field.setName("register");
        field.setValue(value);
        return field;
    }

    @Before
    public void buildLexicon() throws Exception {
        // Custom field specs live in the lexicon header, so the lexicon needs one before
        // addCustomFieldSpec.
        lexicon = Lexicons.withHeader();
        // Level all makes the lexicon list both field/register and sense/field/register.
        lexicon.addCustomFieldSpec("register", "all");
        entry = lexicon.createEntry("bank");
        lexicon.addEntry(entry);
        entry.setCitation("Bank");
        entry.setMorphType("stem");
        entry.getNote().addAll(asList("first note", "second note"));
        entry.getVariant().add("banc");
        // The phonetic has lang ipa and is reached only by phonetic paths; it is not among the
        // names that getEntryFieldNames lists.
        entry.getPhonetic().add(text(new Phonetic(), "baŋk", "ipa"));
        entry.getField().add(field("formal"));

        first = lexicon.createSense("NN", "bench");
        // The gloss that createSense made gets lang en, so language paths can select it, and a
        // German gloss "Bank" follows it.
        first.getGloss().get(0).setLang("en");
        first.getGloss().add(text(new Gloss(), "Bank", "de"));
        first.getDefinition().add(text(new Definition(), "a seat", "en"));
        Example example = new Example();
        example.setText(text(new TextLang(), "op de bank", "nl"));
        example.getTranslation().add(text(new TextLang(), "on the bench", "en"));
        first.getExample().add(example);
        first.getComment().add("common");
        first.getInternalNote().add("check");
        first.getField().add(field("informal"));
        lexicon.addSense(entry, first);
        second = lexicon.createSense("VB", "deposit");
        second.getGloss().get(0).setLang("en");
        lexicon.addSense(entry, second);
    }

    @Test
    public void everyListedFieldNameReadsItsValues() {
        // A LinkedHashMap keeps insertion order, so comparing its key list also checks the order
        // of getEntryFieldNames: plain entry fields, the entry custom field, then sense fields and
        // the sense custom field.
        Map<String, List<String>> expected = new LinkedHashMap<>();
        expected.put("citation", asList("Bank"));
        expected.put("id", asList(entry.getId()));
        expected.put("lexical-unit", asList("bank"));
        expected.put("morph-type", asList("stem"));
        expected.put("note", asList("first note", "second note"));
        // Order values come back as strings, and the only entry has order 1.
        expected.put("order", asList("1"));
        expected.put("variant", asList("banc"));
        expected.put("field/register", asList("formal"));
        expected.put("sense/comment", asList("common"));
        expected.put("sense/definition", asList("a seat"));
        expected.put("sense/example/*/text/*", asList("op de bank"));
        expected.put("sense/example/*/translation/*", asList("on the bench"));
        // Values of all senses are joined in sense order, then gloss order: bench and Bank from
        // the first sense, then deposit from the second.
        expected.put("sense/gloss", asList("bench", "Bank", "deposit"));
        expected.put("sense/grammatical-category", asList("NN", "VB"));
        expected.put("sense/id", asList(first.getId(), second.getId()));
        expected.put("sense/internal-note", asList("check"));
        expected.put("sense/order", asList("1", "2"));
        expected.put("sense/field/register", asList("informal"));

        assertEquals(new ArrayList<>(expected.keySet()), lexicon.getEntryFieldNames());
        for (String name : lexicon.getEntryFieldNames()) {
            // The field name is the failure message, so a failing assert names its field.
            assertEquals(name, expected.get(name), EntryFieldGetterFactory.createGetter(name).getValues(entry));
        }
    }

    @Test
    public void indexedAndLanguageFormsSelectValues() {
        // Indexes count from 1: note/2 is the second note, and note/9, past the end, gives an
        // empty list.
        assertEquals(asList("second note"), EntryFieldGetterFactory.createGetter("note/2").getValues(entry));
        assertEquals(asList(), EntryFieldGetterFactory.createGetter("note/9").getValues(entry));
        // The last segment selects by language: ipa matches the phonetic and en does not.
        assertEquals(asList("baŋk"), EntryFieldGetterFactory.createGetter("phonetic/1/ipa").getValues(entry));
        assertEquals(asList(), EntryFieldGetterFactory.createGetter("phonetic/1/en").getValues(entry));
        // sense/2/gloss/en gives only the English gloss of the second sense.
        assertEquals(asList("deposit"), EntryFieldGetterFactory.createGetter("sense/2/gloss/en").getValues(entry));
        assertEquals(asList("bench", "Bank", "deposit"), EntryFieldGetterFactory.createGetter("sense/*/gloss").getValues(entry));
        assertEquals(asList("Bank"), EntryFieldGetterFactory.createGetter("sense/gloss/de").getValues(entry));
        // custom/register on an entry getter reads the entry-level value only.
        assertEquals(asList("formal"), EntryFieldGetterFactory.createGetter("custom/register").getValues(entry));
    }

    @Test
    public void senseGettersReadExamplesAndTheParentEntry() {
        assertEquals(asList("op de bank"), SenseFieldGetterFactory.createGetter("example/1/text/nl").getValues(first));
        assertEquals(asList(), SenseFieldGetterFactory.createGetter("example/1/text/en").getValues(first));
        assertEquals(asList("on the bench"),
                SenseFieldGetterFactory.createGetter("example/*/translation/en").getValues(first));
        Example bare = new Example();
        // An example whose text has neither value nor language gives nothing, both for the
        // wildcard and for a named language.
        bare.setText(new TextLang());
        second.getExample().add(bare);
        assertEquals(asList(), SenseFieldGetterFactory.createGetter("example/*/text/*").getValues(second));
        assertEquals(asList(), SenseFieldGetterFactory.createGetter("example/*/text/en").getValues(second));
        // The entry/ prefix makes a sense getter read the sense's parent entry.
        assertEquals(asList("bank"), SenseFieldGetterFactory.createGetter("entry/lexical-unit").getValues(second));
        // With both flags true, the sense's own value comes before the entry's; the second sense,
        // which has none, gets only the entry's value.
        assertEquals(asList("informal", "formal"),
                SenseFieldGetterFactory.createGetter("custom/register", true, true).getValues(first));
        assertEquals(asList("formal"),
                SenseFieldGetterFactory.createGetter("custom/register", true, true).getValues(second));
    }

    @Test
    public void unknownAndEmptyNamesGiveNothing() {
        // null, empty and "-" all give the shared EMPTY_GETTER instance from both factories.
        for (String name : asList(null, "", "-")) {
            assertSame(EntryFieldGetterFactory.EMPTY_GETTER, EntryFieldGetterFactory.createGetter(name));
            assertSame(SenseFieldGetterFactory.EMPTY_GETTER, SenseFieldGetterFactory.createGetter(name));
        }
        // With false, an unknown sense name gives EMPTY_GETTER; the other unknown names below are
        // only checked to return empty lists.
        assertSame(EntryFieldGetterFactory.EMPTY_GETTER, EntryFieldGetterFactory.createGetter("sense/nonsense", false));
        assertTrue(EntryFieldGetterFactory.createGetter("nonsense").getValues(entry).isEmpty());
        assertTrue(SenseFieldGetterFactory.createGetter("nonsense").getValues(first).isEmpty());
        assertTrue(SenseFieldGetterFactory.createGetter("entry/nonsense", false, false).getValues(first).isEmpty());
    }
}
