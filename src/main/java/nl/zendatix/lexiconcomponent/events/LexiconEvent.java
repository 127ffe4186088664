package nl.zendatix.lexiconcomponent.events;

import java.util.EventObject;

/**
 * Event carrying the edited lexicon object and the kind of edit.
 */
public class LexiconEvent<T> extends EventObject {

    public enum LexiconEventType {
        ADD, REMOVE, CHANGE, SAVE, ORDER_CHANGE, SORT_ORDER_CHANGE
    }

    private final T editedObject;
    private final LexiconEventType eventType;

    /**
     * A plain edit, of type CHANGE.
     */
    public LexiconEvent(Object source, T editedObject) {
        this(source, editedObject, LexiconEventType.CHANGE);
    }

    public LexiconEvent(Object source, T editedObject, LexiconEventType eventType) {
        super(source);
        this.editedObject = editedObject;
        this.eventType = eventType;
    }

    public T getEditedObject() {
        return editedObject;
    }

    public LexiconEventType getEventType() {
        return eventType;
    }
}
