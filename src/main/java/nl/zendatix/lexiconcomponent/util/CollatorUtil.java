package nl.zendatix.lexiconcomponent.util;

import java.text.ParseException;
import java.text.RuleBasedCollator;

/**
 * Creates collators from the sort order definition of a lexicon header.
 */
public class CollatorUtil {

    /**
     * @param sortOrder the sort order, as RuleBasedCollator rules
     * @return a collator for the rules
     * @throws ParseException if the rules are not a valid definition
     */
    public RuleBasedCollator createCollator(String sortOrder) throws ParseException {
        return new RuleBasedCollator(sortOrder);
    }
}
