package nl.zendatix.lexiconcomponent.exceptions;

/**
 * Thrown when an edit would break the structure of a lexicon.
 */
public class LexiconStructureException extends Exception {

    public LexiconStructureException(String message) {
        super(message);
    }
}
