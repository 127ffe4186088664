package nl.zendatix.lexiconcomponent.query;

import java.util.List;

import nl.zendatix.lexiconcomponent.impl.SenseImpl;

/**
 * Interface to get one or more values from a sense
 *
 */
public interface SenseFieldGetter {

    /**
     * Get all relevant values.
     *
     * @param sense
     * @return the values
     */
    List<String> getValues(SenseImpl sense);
}
