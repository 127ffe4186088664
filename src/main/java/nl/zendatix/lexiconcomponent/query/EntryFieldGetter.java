package nl.zendatix.lexiconcomponent.query;

import java.util.List;

import nl.zendatix.lexiconcomponent.impl.EntryImpl;

/**
 * Interface to get one or more values from an entry
 *
 */
public interface EntryFieldGetter {

    /**
     * Get all relevant values.
     *
     * @param entry
     * @return the values
     */
    List<String> getValues(EntryImpl entry);
}
