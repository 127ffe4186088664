package nl.zendatix.lexiconcomponent.impl;

/**
 * The one context of the lexicon component, holding the factory for lexicon objects.
 */
public class LexiconContext {

    private static final LexiconContext INSTANCE = new LexiconContext();

    private final LexiconFactory lexiconFactory = new LexiconFactory();

    private LexiconContext() {
    }

    public static LexiconContext getInstance() {
        return INSTANCE;
    }

    public LexiconFactory getLexiconFactory() {
        return lexiconFactory;
    }
}
