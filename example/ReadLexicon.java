/*
 * Reads the lexicon XML named by the first argument into the component's own classes. It then adds
 * an entry "bak" with one sense and prints every non-empty field of each entry whose lexical unit
 * is "bank". Finally it writes the whole lexicon out as formatted XML. The one JAXB context serves
 * both the reading and the writing.
 */
import java.io.File;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;

import nl.zendatix.lexiconcomponent.impl.EntryImpl;
import nl.zendatix.lexiconcomponent.impl.LexiconContext;
import nl.zendatix.lexiconcomponent.impl.LexiconImpl;
import nl.zendatix.lexiconcomponent.query.EntryFieldGetterFactory;

/**
 * Reads a lexicon file, adds an entry with a sense, prints some field values and writes the lexicon to standard output.
 */
public class ReadLexicon {

    public static void main(String[] args) throws Exception {
        JAXBContext context = JAXBContext.newInstance("nl.zendatix.lexiconcomponent.model");
        Unmarshaller unmarshaller = context.createUnmarshaller();
        // makes the unmarshaller create LexiconImpl, EntryImpl, SenseImpl and HeaderImpl
        unmarshaller.setProperty("com.sun.xml.bind.ObjectFactory", LexiconContext.getInstance().getLexiconFactory());
        // The cast to LexiconImpl holds only because the factory property is set before unmarshal.
        LexiconImpl lexicon = (LexiconImpl) unmarshaller.unmarshal(new File(args[0]));

        EntryImpl entry = lexicon.createEntry("bak");
        lexicon.addEntry(entry);
        lexicon.addSense(entry, lexicon.createSense("NN", "tray"));

        for (EntryImpl e : lexicon.getEntriesWithLexUnit("bank")) {
            for (String field : lexicon.getEntryFieldNames()) {
                List<String> values = EntryFieldGetterFactory.createGetter(field).getValues(e);
                // Fields with no values, or whose first value is null, print nothing.
                if (!values.isEmpty() && values.get(0) != null) {
                    System.out.println(field + ": " + values);
                }
            }
        }

        Marshaller marshaller = context.createMarshaller();
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
        marshaller.marshal(lexicon, System.out);
    }
}
