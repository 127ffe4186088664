package nl.zendatix.lexiconcomponent.gui.tree;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import nl.zendatix.lexiconcomponent.exceptions.LexiconStructureException;
import nl.zendatix.lexiconcomponent.impl.EntryImpl;
import nl.zendatix.lexiconcomponent.impl.LexiconFactory;
import nl.zendatix.lexiconcomponent.impl.LexiconFields;
import nl.zendatix.lexiconcomponent.impl.LexiconImpl;
import nl.zendatix.lexiconcomponent.impl.SenseImpl;
import nl.zendatix.lexiconcomponent.model.CustomField;
import nl.zendatix.lexiconcomponent.model.CustomFieldSpec;
import nl.zendatix.lexiconcomponent.model.Definition;
import nl.zendatix.lexiconcomponent.model.Gloss;
import nl.zendatix.lexiconcomponent.model.Sense;
import nl.zendatix.lexiconcomponent.model.TextLang;
import nl.zendatix.lexiconcomponent.util.EntryFieldTriplet;

/**
 *
 * Takes an EntryTreeModel with user changes and commits those changes to a Lexicon via Entry and EntryObjects.
 *
 */
public class EntryEditCommitter {

    private LexiconFactory factory;

    public EntryEditCommitter() {
        factory = new LexiconFactory();
    }

    public void applyChangesFromModel(EntryTreeModel model) throws LexiconStructureException {
        if (model == null) {
            return;
        }
        if (!model.isChanged()) {
            return;
        }

        // Only a tree rooted in an EntryCompoundNode carries the lexical unit and entry. Any other
        // root commits nothing.
        if (!(model.getRoot() instanceof EntryCompoundNode)) {
            return;
        }

        EntryImpl entry = model.getEntry();

        EntryCompoundNode rootNode = (EntryCompoundNode) model.getRoot();
        boolean lexUnitChanged = rootNode.isChanged(); // root is lexical unit

        // iterate through top level model changes
        Enumeration<?> nodeEnum = rootNode.children();
        while (nodeEnum.hasMoreElements()) {
            EntryTreeNode node = (EntryTreeNode) nodeEnum.nextElement();
            if (node.getUserTriplet().FIELD == LexiconFields.SENSE) {
                // Sense nodes skip the isChanged test that other top-level nodes get, because a
                // sense can hold changed children or be new. Removed senses are left to the last
                // loop, so every other edit in this method is applied before any sense leaves the
                // entry.
                if (!node.getUserTriplet().isRemoved()) { // deal with removed Senses in next step for better reliability
                    applySenseChanges(node);
                }
                continue;
            }

            if (!node.isChanged()) {
                continue;
            }

            // Phonetic and custom-field nodes match no case here. They are gathered as lists and
            // applied after this loop.
            switch (node.getUserTriplet().FIELD) {
                case ENTRY_MORPH_TYPE:
                    if (node.getUserTriplet().isRemoved()) {
                        entry.setMorphType(null);
                    } else {
                        entry.setMorphType(node.getUserTriplet().getEdit());
                    }
                    break;
                case ENTRY_CITATION:
                    if (node.getUserTriplet().isRemoved()) {
                        entry.setCitation(null);
                    } else {
                        entry.setCitation(node.getUserTriplet().getEdit());
                    }
                    break;
                case ENTRY_VARIANT:
                    processZeroOrMoreStringField(node.getUserTriplet(), entry.getVariant());
                    break;
                case ENTRY_NOTE:
                    processZeroOrMoreStringField(node.getUserTriplet(), entry.getNote());
                    break;
            }
        }

        // now process sets of changes from list fields

        List<EntryTreeNode> phonNodes = getChildrenOfType(rootNode, LexiconFields.ENTRY_PHONETIC);
        // getChildrenOfType returns null, not an empty list, when no child of that field is
        // changed.
        if (phonNodes != null && !phonNodes.isEmpty()) {
            processTextLangFields(entry.getPhonetic(), phonNodes);
        }

        List<EntryTreeNode> custNodes = getChildrenOfType(rootNode, LexiconFields.ENTRY_FIELD);
        if (custNodes != null && !custNodes.isEmpty()) {
            processCustomFields(entry.getField(), custNodes);
        }

        // now remove all (top level) SENSEs in REMOVED state
        nodeEnum = rootNode.children();
        // This second pass over the root's children runs after all field and phonetic changes. A
        // removed sense whose node has no lexicon object was never in the lexicon, so removeSense
        // does nothing for it.
        while (nodeEnum.hasMoreElements()) {
            EntryTreeNode node = (EntryTreeNode) nodeEnum.nextElement();
            if (node.getUserTriplet().FIELD == LexiconFields.SENSE && node.getUserTriplet().isRemoved()) {
                removeSense((EntryCompoundNode) node);
            }
        }

        LexiconImpl lexicon = entry.getLexicon();
        String nextLexUnit = null;
        if (lexUnitChanged) {
            nextLexUnit = rootNode.getUserTriplet().getEdit();
        }
        // This is called even when only sub-objects changed. A null lexical unit is passed when
        // the root itself is unchanged.
        lexicon.changeEntry(entry, nextLexUnit);
    }

    private void applySenseChanges(EntryTreeNode node) throws LexiconStructureException {
        EntryCompoundNode senseNode = (EntryCompoundNode) node;

        Sense curSense = (Sense) (senseNode.getEntrySubObject()); // null == (is) new SENSE
        if (curSense == null) { // create new sense
            if (!senseNode.getUserTriplet().isRemoved()) {
                createNewSense(senseNode);
            }
        } else {

            Enumeration<?> nodeEnum = senseNode.children();
            while (nodeEnum.hasMoreElements()) {
                EntryTreeNode nn = (EntryTreeNode) nodeEnum.nextElement();
                if (!nn.isChanged()) {
                    continue;
                }
                switch (nn.getUserTriplet().FIELD) {
                    case SENSE_GRAM_CAT:
                        // A null edited category is ignored, so an existing grammatical category
                        // is never cleared here.
                        if (nn.getUserTriplet().getEdit() != null) {
                            curSense.setGrammaticalCategory(nn.getUserTriplet().getEdit());
                        }
                        break;
                    case SENSE_COMMENT:
                        processZeroOrMoreStringField(nn.getUserTriplet(), curSense.getComment());
                        break;
                    case SENSE_INT_NOTE:
                        processZeroOrMoreStringField(nn.getUserTriplet(), curSense.getInternalNote());
                        break;
                }
            }
            // get all GLOSSes in a node list
            List<EntryTreeNode> glNodes = getChildrenOfType(senseNode, LexiconFields.SENSE_GLOSS);
            if (glNodes != null && !glNodes.isEmpty()) {
                processGlossFields(curSense.getGloss(), glNodes);
            }
            List<EntryTreeNode> defNodes = getChildrenOfType(senseNode, LexiconFields.SENSE_DEFINITION);
            if (defNodes != null && !defNodes.isEmpty()) {
                processDefinitionFields(curSense.getDefinition(), defNodes);
            }
            List<EntryTreeNode> custNodes = getChildrenOfType(senseNode, LexiconFields.SENSE_FIELD);
            if (custNodes != null && !custNodes.isEmpty()) {
                processCustomFields(curSense.getField(), custNodes);
            }
        }
    }

    /**
     * Create new senses, i.e. editor model contains new senses which have no corresponding sense object in the real lexicon.
     *
     * @param senseNode node corresponding to a sense which is not yet in the underlying lexicon
     * @throws LexiconStructureException if the lexicon rejects the new sense
     */
    private void createNewSense(EntryCompoundNode senseNode) throws LexiconStructureException {
        // get main entry
        EntryImpl entry = (EntryImpl) ((EntryCompoundNode) senseNode.getRoot()).getEntrySubObject();

        String gramCat = null;
        String gloss = null;
        EntryCompoundNode firstGloss = null;

        Enumeration<?> nodeEnum = senseNode.children();
        while (nodeEnum.hasMoreElements()) {
            EntryTreeNode nn = (EntryTreeNode) nodeEnum.nextElement();
            switch (nn.getUserTriplet().FIELD) {
                case SENSE_GRAM_CAT:
                    if (nn.getUserTriplet().getEdit() != null) {
                        gramCat = nn.getUserTriplet().getEdit();
                    }
                    break;
                case SENSE_GLOSS:
                    // The first gloss node with a non-null edit seeds the sense. A gloss node with
                    // a null edit leaves gloss null, so a later gloss node replaces firstGloss.
                    if (gloss == null) { // get first gloss for factory sense
                        gloss = nn.getUserTriplet().getEdit();
                        firstGloss = (EntryCompoundNode) nn;
                    }
                    break;
            }
            // Scanning stops once both a category and a gloss are found, so later category nodes
            // are not read.
            if (gramCat != null && gloss != null) {
                break;
            }
        }

        // This is the fallback category when the model gives none. createSense needs both a
        // category and a gloss.
        if (gramCat == null) {
            gramCat = "NN"; // XXX find out what the default POS for senses should actually be
        }
        if (gloss == null) {
            gloss = "";
        }

        SenseImpl nextSense = entry.getLexicon().createSense(gramCat, gloss); // includes one gloss
        // ok, should have a valid sense at this point, with Gram Cat + 1 Gloss
        // update new sense for remaining aspects of model data
        Gloss gl = nextSense.getGloss().get(0);
        List<EntryFieldTriplet<LexiconFields, String, String>> childList =
                firstGloss != null ? firstGloss.getInternalChildren() : null;
        if (childList != null && childList.size() > 0) {
            // Only the first internal child of the seeding gloss is checked for a language.
            // setLanguageAttribute instead searches for the first ATTRIB_LANG child.
            EntryFieldTriplet<LexiconFields, String, String> langTrip = childList.get(0);
            if (langTrip.FIELD == LexiconFields.ATTRIB_LANG && langTrip.getEdit() != null) {
                gl.setLang(langTrip.getEdit());
            }
        }
        // new sense should now be set up with Grammatical Category, Gloss
        Enumeration<?> nodeEnumTwo = senseNode.children();
        while (nodeEnumTwo.hasMoreElements()) {
            EntryTreeNode nn = (EntryTreeNode) nodeEnumTwo.nextElement();
            // The seeding loop above reads gloss and category nodes whether changed or not. From
            // here on only changed children are added to the new sense.
            if (!nn.isChanged()) {
                continue;
            }

            switch (nn.getUserTriplet().FIELD) {
                case SENSE_GLOSS:
                    // This is an identity test against the seeding node. Earlier gloss nodes with
                    // a null edit reach createNewGloss, which returns null, so nothing is added
                    // for them.
                    if (nn != firstGloss) { // skip first as it has already been created and added
                        Gloss nextGloss = createNewGloss((EntryCompoundNode) nn);
                        if (nextGloss != null) {
                            nextSense.getGloss().add(nextGloss);
                        }
                    }
                    break;
                case SENSE_DEFINITION:
                    Definition nextDef = createNewDefinition((EntryCompoundNode) nn);
                    if (nextDef != null) {
                        nextSense.getDefinition().add(nextDef);
                    }
                    break;
                case SENSE_COMMENT:
                    processZeroOrMoreStringField(nn.getUserTriplet(), nextSense.getComment());
                    break;
                case SENSE_INT_NOTE:
                    processZeroOrMoreStringField(nn.getUserTriplet(), nextSense.getInternalNote());
                    break;
            }
        }
        // new sense should now be ready to add to the model
        entry.getLexicon().addSense(entry, nextSense);
    }

    private void removeSense(EntryCompoundNode senseNode) throws LexiconStructureException {
        SenseImpl curSense = (SenseImpl) (senseNode.getEntrySubObject()); // null == (is) new SENSE

        if (curSense != null) {
            EntryImpl entry = curSense.getEntry();

            // A sense is removed only while the entry holds more than one. Removing the only sense
            // of an entry is silently skipped.
            if (entry != null && entry.getSense().contains(curSense) && entry.getSense().size() > 1) {
                entry.getLexicon().removeSense(entry, curSense);
            }
        }
    }

    private List<EntryTreeNode> getChildrenOfType(EntryTreeNode parentNode, LexiconFields field) {
        List<EntryTreeNode> nodeList = null;
        Enumeration<?> nodeEnum = parentNode.children();
        while (nodeEnum.hasMoreElements()) {
            EntryTreeNode nn = (EntryTreeNode) nodeEnum.nextElement();
            // Only changed children are collected. The initial capacity of 5 is only a sizing
            // hint.
            if (nn.getUserTriplet().FIELD == field && nn.isChanged()) {
                if (nodeList == null) {
                    nodeList = new ArrayList<EntryTreeNode>(5);
                }
                nodeList.add(nn);
            }
        }

        return nodeList;
    }

    /**
     * Process changes to zero-or-more String fields where the min-or-max number of elements is not important.
     *
     * @param triplet triplet containing user edits
     * @param curFields ref to field members of the Lexicon
     */
    private void processZeroOrMoreStringField(EntryFieldTriplet<LexiconFields, String, String> triplet, List<String> curFields) {
        if (!triplet.isAdded() && !triplet.isRemoved()) {
            // An existing value is found by its original text, and only the first equal element is
            // replaced. For example, ["a","b"] with orig "b" and edit "c" becomes ["a","c"]. If
            // the original is no longer present, the edit is dropped.
            int index = curFields.indexOf(triplet.getOrig());
            if (index >= 0) {
                curFields.set(index, triplet.getEdit());
            }
        } else {
            if (triplet.isRemoved()) {
                // This removes only the first element equal to the original value.
                curFields.remove(triplet.getOrig());
            } else { // is add
                // An added value already present in the list is not added a second time.
                if (triplet.isAdded() && !curFields.contains(triplet.getEdit())) {
                    curFields.add(triplet.getEdit());
                }
            }
        }
    }

    /**
     * Process changes to repeat nodes containing GLOSS elements. Note that null lang is considered valid.
     *
     * @param curFieldList list of GLOSS
     * @param nodes changed nodes of this field
     */
    private void processGlossFields(List<Gloss> curFieldList, List<EntryTreeNode> nodes) {
        // Nodes are visited last to first. Several added glosses are therefore appended in reverse
        // of their tree order. Removal and edit match the node's lexicon object through
        // List.remove(Object) and indexOf, not by position.
        for (int i = nodes.size() - 1; i >= 0; i--) {
            EntryCompoundNode ecn = (EntryCompoundNode) nodes.get(i);
            EntryFieldTriplet<LexiconFields, String, String> triplet = ecn.getUserTriplet();
            if (triplet.isAdded()) {
                Gloss gloss = createNewGloss(ecn);
                if (gloss != null) {
                    curFieldList.add(gloss);
                }
            } else if (triplet.isRemoved()) {
                // At least one gloss always stays in a sense. A remove request on the last gloss
                // is ignored.
                if (curFieldList.size() > 1) {
                    curFieldList.remove(ecn.getEntrySubObject());
                }
            } else { // edit
                int index = curFieldList.indexOf(ecn.getEntrySubObject());
                if (index >= 0) {
                    Gloss curGloss = curFieldList.get(index);
                    if (triplet.getEdit() != null) {
                        curGloss.setValue(triplet.getEdit());
                    }
                    // check LANG children
                    setLanguageAttribute(curGloss, ecn.getInternalChildren());
                }
            }
        }
    }

    /**
     * Process changes to repeat nodes containing DEFINITION elements. Note that null lang is considered valid.
     *
     * @param curFieldList list of DEFINITION
     * @param nodes changed nodes of this field
     */
    private void processDefinitionFields(List<Definition> curFieldList, List<EntryTreeNode> nodes) {
        for (int i = nodes.size() - 1; i >= 0; i--) {
            EntryCompoundNode ecn = (EntryCompoundNode) nodes.get(i);
            EntryFieldTriplet<LexiconFields, String, String> triplet = ecn.getUserTriplet();
            if (triplet.isAdded()) {
                Definition definition = createNewDefinition(ecn);
                if (definition != null) {
                    curFieldList.add(definition);
                }
            } else if (triplet.isRemoved()) {
                // Definitions and custom fields have no minimum count, so every remove request is
                // applied.
                curFieldList.remove(ecn.getEntrySubObject());
            } else { // edit
                int index = curFieldList.indexOf(ecn.getEntrySubObject());
                if (index >= 0) {
                    Definition curDef = curFieldList.get(index);
                    if (triplet.getEdit() != null) {
                        curDef.setValue(triplet.getEdit());
                    }
                    // check LANG children
                    setLanguageAttribute(curDef, ecn.getInternalChildren());
                }
            }
        }
    }

    /**
     * Process changes to repeat nodes containing list fields of type TextLang, e.g. PHONETIC.
     *
     * @param curFieldList list of Text to be processed
     * @param nodes changed nodes of this field
     */
    private <T extends TextLang> void processTextLangFields(List<T> curFieldList, List<EntryTreeNode> nodes) {
        for (int i = nodes.size() - 1; i >= 0; i--) {
            EntryCompoundNode ecn = (EntryCompoundNode) nodes.get(i);
            EntryFieldTriplet<LexiconFields, String, String> triplet = ecn.getUserTriplet();
            if (triplet.isAdded()) {
                TextLang tl = createNewTextLang(ecn);
                if (tl != null) {
                    ((List<TextLang>) curFieldList).add(tl);
                }
            } else if (triplet.isRemoved()) {
                // Gloss lists keep at least one element here too. Other TextLang lists, such as
                // phonetic ones, may be emptied.
                if (triplet.FIELD == LexiconFields.SENSE_GLOSS) { // always leave one gloss in the sense
                    if (curFieldList.size() > 1) {
                        curFieldList.remove(ecn.getEntrySubObject());
                    }
                } else {
                    curFieldList.remove(ecn.getEntrySubObject());
                }
            } else { // edit
                int index = curFieldList.indexOf(ecn.getEntrySubObject());
                if (index >= 0) {
                    TextLang curTL = curFieldList.get(index);
                    if (triplet.getEdit() != null) {
                        curTL.setValue(triplet.getEdit());
                    }
                    // check LANG children
                    setLanguageAttribute(curTL, ecn.getInternalChildren());
                }
            }
        }
    }

    /**
     * Process changes to repeat nodes containing CustomField elements.
     *
     * @param curFields list of custom fields of the lexicon object
     * @param nodes changed nodes of this field
     */
    private void processCustomFields(List<CustomField> curFields, List<EntryTreeNode> nodes) {
        for (int i = nodes.size() - 1; i >= 0; i--) {
            EntryCompoundNode ecn = (EntryCompoundNode) nodes.get(i);

            EntryFieldTriplet<LexiconFields, String, String> triplet = ecn.getUserTriplet();
            if (triplet.isAdded()) {
                // must be a new node related to a CustomFieldSpec
                // create and add into new CustomField
                CustomField cf = createNewCustomField(ecn);
                if (cf != null) {
                    curFields.add(cf);
                }
            } else if (triplet.isRemoved()) {
                // remove
                curFields.remove(ecn.getEntrySubObject());
            } else {
                // must be an edited existing node
                int index = curFields.indexOf(ecn.getEntrySubObject());
                if (index >= 0) {
                    CustomField cf = curFields.get(index);

                    // A null edit keeps the current value, so only the language may change.
                    if (triplet.getEdit() != null) { // value in triplet is edited value of CustomField object
                        cf.setValue(triplet.getEdit());
                    }
                    // check LANG children
                    if (ecn.getInternalChildren() != null) {
                        // Unlike setLanguageAttribute, every ATTRIB_LANG triplet is applied here,
                        // so the last non-null one wins. An empty value clears the language.
                        for (EntryFieldTriplet<LexiconFields, String, String> langTrip : ecn.getInternalChildren()) {
                            if (langTrip.FIELD == LexiconFields.ATTRIB_LANG && langTrip.getEdit() != null) {
                                if (!langTrip.getEdit().isEmpty()) {
                                    cf.setLang(langTrip.getEdit());
                                } else {
                                    cf.setLang(null);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private Gloss createNewGloss(EntryCompoundNode ecNode) {
        EntryFieldTriplet<LexiconFields, String, String> triplet = ecNode.getUserTriplet();
        // A node with no edited value produces no object, so an added but empty node is not
        // committed.
        if (triplet.getEdit() == null) {
            return null;
        }

        Gloss gloss = factory.createGloss();
        gloss.setValue(triplet.getEdit());
        setLanguageAttribute(gloss, ecNode.getInternalChildren());
        return gloss;
    }

    private Definition createNewDefinition(EntryCompoundNode ecNode) {
        EntryFieldTriplet<LexiconFields, String, String> triplet = ecNode.getUserTriplet();
        if (triplet.getEdit() == null) {
            return null;
        }

        Definition definition = factory.createDefinition();
        definition.setValue(triplet.getEdit());
        setLanguageAttribute(definition, ecNode.getInternalChildren());
        return definition;
    }

    /**
     * Create a new TextLang object
     *
     * @param ecNode wrapper node for User value + original value
     * @return the new object, or null if there is no edited value or the field type is not supported
     */
    private TextLang createNewTextLang(EntryCompoundNode ecNode) {
        EntryFieldTriplet<LexiconFields, String, String> triplet = ecNode.getUserTriplet();
        if (triplet.getEdit() == null) {
            return null;
        }

        TextLang textLang = null;

        // Only phonetic, gloss and definition fields are built. Any other field yields null, and
        // the caller then adds nothing.
        switch (triplet.FIELD) {
            case ENTRY_PHONETIC:
                textLang = factory.createPhonetic();
                break;
            case SENSE_GLOSS:
                textLang = factory.createGloss();
                break;
            case SENSE_DEFINITION:
                textLang = factory.createDefinition();
                break;
        }
        if (textLang != null) {
            textLang.setValue(triplet.getEdit());
            setLanguageAttribute(textLang, ecNode.getInternalChildren());
        }
        return textLang;
    }

    /**
     * Create a new CustomField object from user edits. The factory does not create a valid CustomField object without one of the
     * CustomSpecField objects seeded from the Model, so the name is taken from the internal Custom Spec object
     * of the CustomField Node.
     *
     * @param ecNode wrapper node for User value + original value
     * @return the new custom field, or null if there is no edited value or no field spec
     */
    private CustomField createNewCustomField(EntryCompoundNode ecNode) {
        EntryFieldTriplet<LexiconFields, String, String> triplet = ecNode.getUserTriplet();
        if (triplet.getEdit() == null) {
            return null;
        }

        CustomField customField = factory.createCustomField(); // leaves field spec EMPTY
        Object subObject = ecNode.getEntrySubObject(); // should be an instance of CustomFieldSpec
        // The custom field's name comes from the node's CustomFieldSpec. Without a spec, no field
        // is created and the add is dropped.
        if (subObject instanceof CustomFieldSpec) {

            customField.setName(((CustomFieldSpec) subObject).getName());
            customField.setValue(triplet.getEdit());
            // check LANG children
            if (ecNode.getInternalChildren() != null) {
                for (EntryFieldTriplet<LexiconFields, String, String> langTrip : ecNode.getInternalChildren()) {
                    if (langTrip.FIELD == LexiconFields.ATTRIB_LANG && langTrip.getEdit() != null) {
                        // An empty language edit leaves the new custom field without a language.
                        // No explicit null is set here.
                        if (!langTrip.getEdit().isEmpty()) {
                            customField.setLang(langTrip.getEdit());
                        }
                    }
                }
            }
            return customField;
        } else {
            return null; // could not get field spec from node
        }
    }

    private void setLanguageAttribute(TextLang fieldWithLanguage,
            List<EntryFieldTriplet<LexiconFields, String, String>> childrenList) {
        if (fieldWithLanguage == null) {
            return;
        }
        if (childrenList == null || childrenList.isEmpty()) {
            return;
        }
        // check LANG children
        for (EntryFieldTriplet<LexiconFields, String, String> langTrip : childrenList) {
            // Only the first ATTRIB_LANG triplet counts. A null edit leaves the language as it is.
            // An empty edit clears it to null. For example, edits "en" then "" mean "en" is set
            // and the empty one is never read.
            if (langTrip.FIELD == LexiconFields.ATTRIB_LANG) {
                if (langTrip.getEdit() != null) {
                    if (!langTrip.getEdit().isEmpty()) {
                        fieldWithLanguage.setLang(langTrip.getEdit());
                    } else {
                        fieldWithLanguage.setLang(null);
                    }
                }
                return; // only the first lang triplet is considered
            }
        }
    }
}
