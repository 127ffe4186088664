package nl.zendatix.lexiconcomponent.gui.tree;

import javax.swing.tree.DefaultMutableTreeNode;

import nl.zendatix.lexiconcomponent.impl.LexiconFields;
import nl.zendatix.lexiconcomponent.util.EntryFieldTriplet;

/**
 * A node of the entry editor's tree; its user object is the triplet of the field it edits.
 */
public class EntryTreeNode extends DefaultMutableTreeNode {

    public EntryTreeNode(EntryFieldTriplet<LexiconFields, String, String> triplet) {
        super(triplet);
    }

    @SuppressWarnings("unchecked")
    public EntryFieldTriplet<LexiconFields, String, String> getUserTriplet() {
        return (EntryFieldTriplet<LexiconFields, String, String>) getUserObject();
    }

    /**
     * @return whether the field is added, removed or has an edited value that differs from the original
     */
    public boolean isChanged() {
        return isChanged(getUserTriplet());
    }

    static boolean isChanged(EntryFieldTriplet<LexiconFields, String, String> triplet) {
        return triplet.isAdded() || triplet.isRemoved()
                || (triplet.getEdit() != null && !triplet.getEdit().equals(triplet.getOrig()));
    }
}
