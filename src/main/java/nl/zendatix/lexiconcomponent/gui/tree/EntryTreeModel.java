package nl.zendatix.lexiconcomponent.gui.tree;

import java.util.Enumeration;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

import nl.zendatix.lexiconcomponent.impl.EntryImpl;

/**
 * The entry editor's tree, rooted in the EntryCompoundNode of the edited entry.
 */
public class EntryTreeModel extends DefaultTreeModel {

    public EntryTreeModel(EntryCompoundNode root) {
        super(root);
    }

    public EntryImpl getEntry() {
        return (EntryImpl) ((EntryCompoundNode) getRoot()).getEntrySubObject();
    }

    /**
     * @return whether any node of the tree is changed
     */
    public boolean isChanged() {
        Enumeration<?> nodeEnum = ((DefaultMutableTreeNode) getRoot()).preorderEnumeration();
        while (nodeEnum.hasMoreElements()) {
            Object node = nodeEnum.nextElement();
            if (node instanceof EntryTreeNode && ((EntryTreeNode) node).isChanged()) {
                return true;
            }
        }
        return false;
    }
}
