/*
 * Round-trips a lexicon through JAXB. The unmarshaller is handed the lexicon factory, so reading
 * yields the Impl classes, each linked to its lexicon, entry or referenced entry. Writing them
 * back must reproduce the input text exactly. The test then edits the read lexicon and checks that
 * the stored sort order, which ranks c before b before a, governs placement. Finally, the edited
 * output must survive another read and write unchanged.
 */
package nl.zendatix.lexiconcomponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;

import org.junit.Test;

import nl.zendatix.lexiconcomponent.impl.EntryImpl;
import nl.zendatix.lexiconcomponent.impl.HeaderImpl;
import nl.zendatix.lexiconcomponent.impl.LexiconContext;
import nl.zendatix.lexiconcomponent.impl.LexiconImpl;
import nl.zendatix.lexiconcomponent.impl.SenseImpl;

public class LexiconXmlTest {

    /**
     * The text must match the marshaller's formatted output character for character, because the
     * test compares them with equals. In the sort-order element, the less-than signs of the
     * collation rules are escaped.
     */
    private static final String XML = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>\n"
            + "<lexicon schemaVersion=\"1.0\">\n"
            + "    <header>\n"
            + "        <name>Test</name>\n"
            + "        <language>nl</language>\n"
            + "        <custom-fields>\n"
            + "            <field-spec name=\"register\" level=\"all\"/>\n"
            + "        </custom-fields>\n"
            + "        <sort-order>&lt; c &lt; b &lt; a</sort-order>\n"
            + "    </header>\n"
            + "    <entry id=\"e_1\" dateCreated=\"2024-02-29T00:00:00.000Z\" order=\"1\">\n"
            + "        <lexical-unit>cab</lexical-unit>\n"
            + "        <phonetic lang=\"ipa\">kab</phonetic>\n"
            + "        <field name=\"register\" lang=\"nl\">formal</field>\n"
            + "        <sense id=\"s_1\" order=\"1\">\n"
            + "            <grammatical-category>NN</grammatical-category>\n"
            + "            <gloss lang=\"en\">cab</gloss>\n"
            + "            <example>\n"
            + "                <text lang=\"nl\">een cab</text>\n"
            + "                <translation lang=\"en\">a cab</translation>\n"
            + "            </example>\n"
            + "        </sense>\n"
            + "    </entry>\n"
            + "    <entry id=\"e_2\" order=\"1\" entryRef=\"e_1\">\n"
            + "        <lexical-unit>ab</lexical-unit>\n"
            + "        <sense id=\"s_2\" order=\"1\">\n"
            + "            <grammatical-category>VB</grammatical-category>\n"
            + "            <gloss>off</gloss>\n"
            + "        </sense>\n"
            + "    </entry>\n"
            + "</lexicon>\n";

    private final JAXBContext context;

    public LexiconXmlTest() throws Exception {
        // One context built from the model package serves every read and write in a test instance.
        context = JAXBContext.newInstance("nl.zendatix.lexiconcomponent.model");
    }

    private LexiconImpl read(String xml) throws Exception {
        Unmarshaller unmarshaller = context.createUnmarshaller();
        // This property of the JAXB reference implementation makes unmarshalling create objects
        // through the given factory, and the casts to LexiconImpl and the other Impl types depend
        // on it.
        unmarshaller.setProperty("com.sun.xml.bind.ObjectFactory", LexiconContext.getInstance().getLexiconFactory());
        return (LexiconImpl) unmarshaller.unmarshal(new StringReader(xml));
    }

    private String write(LexiconImpl lexicon) throws Exception {
        Marshaller marshaller = context.createMarshaller();
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
        StringWriter out = new StringWriter();
        marshaller.marshal(lexicon, out);
        return out.toString();
    }

    @Test
    public void readsLinkedImplClassesAndWritesThemBackWithEdits() throws Exception {
        LexiconImpl lexicon = read(XML);
        assertTrue(lexicon.getHeader() instanceof HeaderImpl);
        assertNotNull(lexicon.getCollator());
        EntryImpl cab = (EntryImpl) lexicon.getEntries().get(0);
        EntryImpl ab = (EntryImpl) lexicon.getEntries().get(1);
        assertSame(lexicon, cab.getLexicon());
        assertSame(lexicon, ab.getLexicon());
        assertSame(cab, ((SenseImpl) cab.getSense().get(0)).getEntry());
        assertSame(cab, ab.getEntryRef());
        assertEquals(XML, write(lexicon));

        // edits go through LexiconImpl at once, in the stored sort order (c before a)
        EntryImpl ca = Lexicons.add(lexicon, "ca");
        assertSame(ca, lexicon.getEntries().get(0));
        // Renaming cab to cc moves it to the front, because c ranks before a in the second letter
        // of cc against ca. ca follows, and ab, which starts with a, stays last.
        lexicon.changeEntry(cab, "cc");
        assertEquals("[cc, ca, ab]", Lexicons.units(lexicon).toString());

        String edited = write(lexicon);
        assertNotEquals(XML, edited);
        assertTrue(edited.contains("<lexical-unit>cc</lexical-unit>"));
        assertTrue(edited.contains("<gloss>ca gloss</gloss>"));
        // Reading the edited text and writing it again must give the same text, so the added entry
        // and its sense survive a round trip.
        assertEquals(edited, write(read(edited)));
    }
}
