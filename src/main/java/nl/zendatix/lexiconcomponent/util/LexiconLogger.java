package nl.zendatix.lexiconcomponent.util;

import java.util.logging.Logger;

/**
 * The logger of the lexicon component.
 */
public class LexiconLogger {

    public static final Logger LEXLOG = Logger.getLogger("nl.zendatix.lexiconcomponent");
}
