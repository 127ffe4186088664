package nl.zendatix.lexiconcomponent.util;

/**
 * A field of an entry with its original and its edited value, as an entry editor holds it.
 * 
 * @param <F> the field type
 * @param <O> the original value type
 * @param <E> the edited value type
 */
public class EntryFieldTriplet<F, O, E> {

    public final F FIELD;
    private final O orig;
    private final E edit;
    private boolean added;
    private boolean removed;

    public EntryFieldTriplet(F field, O orig, E edit) {
        this.FIELD = field;
        this.orig = orig;
        this.edit = edit;
    }

    public O getOrig() {
        return orig;
    }

    public E getEdit() {
        return edit;
    }

    public boolean isAdded() {
        return added;
    }

    public void setAdded(boolean added) {
        this.added = added;
    }

    public boolean isRemoved() {
        return removed;
    }

    public void setRemoved(boolean removed) {
        this.removed = removed;
    }
}
