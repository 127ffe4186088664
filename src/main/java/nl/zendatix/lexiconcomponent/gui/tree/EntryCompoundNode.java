package nl.zendatix.lexiconcomponent.gui.tree;

import java.util.List;

import nl.zendatix.lexiconcomponent.impl.LexiconFields;
import nl.zendatix.lexiconcomponent.util.EntryFieldTriplet;

/**
 * A node that stands for a lexicon object: the entry at the root, a sense, gloss, definition, 
 * phonetic or custom field; the CustomFieldSpec for a new custom field, null for a new sense.
 * Its attributes (ATTRIB_LANG) are internal children, not tree nodes.
 */
public class EntryCompoundNode extends EntryTreeNode {

    private final Object entrySubObject;
    private final List<EntryFieldTriplet<LexiconFields, String, String>> internalChildren;

    public EntryCompoundNode(EntryFieldTriplet<LexiconFields, String, String> triplet, Object entrySubObject,
            List<EntryFieldTriplet<LexiconFields, String, String>> internalChildren) {
        super(triplet);
        this.entrySubObject = entrySubObject;
        this.internalChildren = internalChildren;
    }

    public Object getEntrySubObject() {
        return entrySubObject;
    }

    /**
     * @return the attribute triplets of this node, or null when it has none
     */
    public List<EntryFieldTriplet<LexiconFields, String, String>> getInternalChildren() {
        return internalChildren;
    }

    @Override
    public boolean isChanged() {
        if (super.isChanged()) {
            return true;
        }
        if (internalChildren != null) {
            for (EntryFieldTriplet<LexiconFields, String, String> triplet : internalChildren) {
                if (isChanged(triplet)) {
                    return true;
                }
            }
        }
        return false;
    }
}
