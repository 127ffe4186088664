package nl.zendatix.lexiconcomponent.impl;

import java.text.ParseException;
import java.text.RuleBasedCollator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;
import java.util.UUID;
import java.util.logging.Level;

import javax.swing.event.EventListenerList;
import javax.xml.bind.Unmarshaller;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import nl.zendatix.lexiconcomponent.events.LexiconEditListener;
import nl.zendatix.lexiconcomponent.events.LexiconEvent;
import nl.zendatix.lexiconcomponent.exceptions.LexiconStructureException;
import nl.zendatix.lexiconcomponent.model.CustomField;
import nl.zendatix.lexiconcomponent.model.CustomFieldSpec;
import nl.zendatix.lexiconcomponent.model.CustomFieldSpecification;
import nl.zendatix.lexiconcomponent.model.Entry;
import nl.zendatix.lexiconcomponent.model.Gloss;
import nl.zendatix.lexiconcomponent.model.Header;
import nl.zendatix.lexiconcomponent.model.Lexicon;
import nl.zendatix.lexiconcomponent.model.Sense;
import nl.zendatix.lexiconcomponent.util.CollatorUtil;
import nl.zendatix.lexiconcomponent.util.EntryComparator;
import nl.zendatix.lexiconcomponent.util.LexiconLogger;

public class LexiconImpl extends Lexicon {

    /**
     * The generated uniqueID prefix for Entry instances
     */
    public static final String ENTRY_ID_PREFIX = "e_";
    /**
     * The generated uniqueID prefix for Sense instances
     */
    public static final String SENSE_ID_PREFIX = "s_";
    /**
     * Utility to create correct XMLGregorian objects
     */
    private DatatypeFactory datatypeFact;
    /**
     * LexiconEdit event listeners
     */
    protected EventListenerList listenerList = new EventListenerList();
    /**
     * This list is sometimes used to find easily the given name/value pair.
     */
    private List<String> fieldIdsList;
    /**
     * Custom collation rules object
     */
    private RuleBasedCollator lexUnitCollator;
    /**
     * Whether this lexicon has been changed since the last save.
     */
    private boolean changed;
    
    /**
     * Most methods read entryList directly, so it must exist from construction on.
     */
    public LexiconImpl() {
        super();
        // makes sure the entry list is initialized
        getEntries();
    }
    
    /**
     * Called by JAXB after this object has been read, so a loaded lexicon gets the collator for
     * the sort order stored in its header.
     */
    @Override
    public void afterUnmarshal(Unmarshaller u, Object parent) {
        if (header.getSortOrder() != null && !header.getSortOrder().isEmpty()) {
            initCustomCollator();
        }
    }
    
    /**
     * Utility method to get the list of the fields that are 
     * available for search.
     * 
     * @return the list of field names
     */
    public List<String> getEntryFieldNames() {
        // Built lazily and cached; adding, modifying or removing a custom field spec sets it to
        // null so it is rebuilt. Every call returns the same list instance until then. Fixed entry
        // fields come first, then entry-level custom fields, then sense fields, then sense-level
        // custom fields; a custom field at level ALL appears in both groups.
        if (fieldIdsList == null) {
            fieldIdsList = new ArrayList<String>();
            fieldIdsList.add(LexiconFields.ENTRY_CITATION.getFieldName());
            fieldIdsList.add(LexiconFields.ENTRY_ID.getFieldName());
            fieldIdsList.add(LexiconFields.ENTRY_LEX_UNIT.getFieldName());
            fieldIdsList.add(LexiconFields.ENTRY_MORPH_TYPE.getFieldName());
            fieldIdsList.add(LexiconFields.ENTRY_NOTE.getFieldName());
            fieldIdsList.add(LexiconFields.ENTRY_ORDER.getFieldName());
            fieldIdsList.add(LexiconFields.ENTRY_VARIANT.getFieldName());

            if (getHeader().getCustomFields() != null) {
                for (CustomFieldSpec cfs : getHeader().getCustomFields().getFieldSpec()) {
                    if (cfs.getLevel().equals(LexiconFields.ENTRY.getFieldName()) || 
                            cfs.getLevel().equals(LexiconFields.ALL.getFieldName())) {
                        // Custom field names are prefixed with the entry field group name and a
                        // slash.
                        fieldIdsList.add(LexiconFields.ENTRY_FIELD.getFieldName() + "/" + cfs.getName());
                    }
                }
            }

            fieldIdsList.add(LexiconFields.SENSE_COMMENT.getFieldName());
            fieldIdsList.add(LexiconFields.SENSE_DEFINITION.getFieldName());
            fieldIdsList.add(LexiconFields.SENSE_EXAM_TEXT_ALL.getFieldName());
            fieldIdsList.add(LexiconFields.SENSE_EXAM_TRANS_ALL.getFieldName());
            fieldIdsList.add(LexiconFields.SENSE_GLOSS.getFieldName());
            fieldIdsList.add(LexiconFields.SENSE_GRAM_CAT.getFieldName());
            fieldIdsList.add(LexiconFields.SENSE_ID.getFieldName());
            fieldIdsList.add(LexiconFields.SENSE_INT_NOTE.getFieldName());
            fieldIdsList.add(LexiconFields.SENSE_ORDER.getFieldName());
            
            if (getHeader().getCustomFields() != null) {
                for (CustomFieldSpec cfs : getHeader().getCustomFields().getFieldSpec()) {
                    if (cfs.getLevel().equals(LexiconFields.SENSE.getFieldName()) || 
                            cfs.getLevel().equals(LexiconFields.ALL.getFieldName())) {
                        fieldIdsList.add(LexiconFields.SENSE_FIELD.getFieldName() + "/" + cfs.getName());
                    }
                }
            }
        }
        
        return fieldIdsList;
    }
    
    /**
     * Return the 'changed' state.
     * @return 
     */
    public boolean isChanged() {
        return changed;
    }
    
    /**
     * Set the 'changed' state, which is used to determine the lexicon 'dirty' state.
     * @param changed 
     */
    public void setChanged(boolean changed) {
        this.changed = changed;
        // Only a reset to unchanged fires an event, as SAVE; marking the lexicon changed fires
        // nothing here.
        if (!changed) {
            fireLexiconSaved();
        }
    }
    
    /**
     * 
     * @return the list of entries of this lexicon
     */
    public List<? extends Entry> getEntries() {
        return getEntryList();
    }
    
    /**
     * Retrieves the position in the lexicon for the insertion of a lexical unit.
     * 
     * @param lexUnit the lexical unit to be inserted.
     * @return a position in the lexicon for the specified lexical unit.
     */
    public int findInsertionPointFor(String lexUnit) {
        // The probe entry is never added to the lexicon; it only carries the lexical unit for the
        // comparator.
        Entry searchEntry = LexiconContext.getInstance().getLexiconFactory().createEntry();
        searchEntry.setLexicalUnit(lexUnit);
        EntryComparator<Entry> eComparator = createEntryComparator();
        int insertionPoint = Collections.binarySearch(entryList, searchEntry, eComparator);
        int entryListSize = entryList.size();

        // Collections.binarySearch returns -(insertion point) - 1 when there is no match, so this
        // turns it back into an index. Example: searching "bb" in [a, b, c] returns -3, which
        // becomes 2.
        if (insertionPoint < 0 || insertionPoint >= entryListSize) {
            insertionPoint = -(insertionPoint + 1);
        } else {
            // A match can be any one of several equal lexical units, so the loop steps past all of
            // them and a new homonym always lands after the existing ones. Example: searching "b"
            // in [a, b, b, c] can hit index 1 or 2; both end at 3.
            insertionPoint++;
            while (insertionPoint < entryListSize) {
                Entry e = entryList.get(insertionPoint);
                // Equality follows the custom collator when one exists, otherwise plain
                // String.compareTo, so units the collator treats as equal count as one run.
                if (lexUnitCollator != null) {
                    if (lexUnitCollator.compare(lexUnit, e.getLexicalUnit()) != 0) {
                        break;
                    }
                } else {
                    if (lexUnit.compareTo(e.getLexicalUnit()) != 0) {
                        break;
                    }
                }
                insertionPoint++;
            }
        }

        return insertionPoint;
    }
    
    /**
     * Utility method to retrieve an entry with the specified uniqueID.
     * 
     * @param id the uniqueID for the entry
     * @return the found Entry for the specified uniqueID, else null if no entry was found
     */
    public EntryImpl getEntryWithId(String id) {
        // Linear scan by id; every entry needs a non-null id, and the first match wins.
        for (Entry e : entryList) {
            if (e.getId().equals(id)) {
                return (EntryImpl) e;
            }
        }
        return null;
    }
    
    /**
     * Retrieves a list of entries with the specified lexical unit.
     * 
     * @param lexUnit the lexical unit for which to search for entries
     * @return a list of Entry elements
     */
    public List<EntryImpl> getEntriesWithLexUnit(String lexUnit) {
        List<EntryImpl> matchEntries = new ArrayList<EntryImpl>();
        // The binary search lands on one arbitrary match; the two loops below widen it to the
        // whole run of equal lexical units. Earlier matches are prepended so the result keeps list
        // order. An unknown unit gives a negative index and an empty list.
        int insertionPoint = binarySearchInsertionPoint(lexUnit);

        if (insertionPoint >= 0) {
            matchEntries.add((EntryImpl) entryList.get(insertionPoint));
        
            int i = insertionPoint - 1;
            while (i >= 0) {
                Entry e = entryList.get(i);
                if (lexUnit.compareTo(e.getLexicalUnit()) == 0) {
                    matchEntries.add(0, (EntryImpl) e);
                } else {
                    break;
                }
                i--;
            }
            i = insertionPoint + 1;
            while (i < entryList.size()) {
                Entry e = entryList.get(i);
                if (lexUnit.compareTo(e.getLexicalUnit()) == 0) {
                    matchEntries.add((EntryImpl) e);
                } else {
                    break;
                }
                i++;
            }
        }
        
        return matchEntries;
    }
    
    /**
     * Sorts the lexicon entries on lexUnit field and fires an ORDER_CHANGE lexicon event.
     */
    public void sortEntries() {
        sortEntries(LexiconFields.ENTRY_LEX_UNIT, true);
    }
    
    /**
     * Sorts the lexicon entries and fires an ORDER_CHANGE lexicon event.
     * 
     * @param fieldToSortOn the LexiconField on which to base the sorting
     * @param descending whether the sort order should be ascending or descending
     */
    private void sortEntries(LexiconFields fieldToSortOn, boolean descending) {
        // Sorting and the ORDER_CHANGE event both happen while the lock on entryList is held, so
        // listeners see the list already sorted.
        synchronized (entryList) {
            Collections.sort(entryList, new EntryComparator(fieldToSortOn, lexUnitCollator));

            fireLexiconEdited(new LexiconEvent<LexiconImpl>(this, this, 
                    LexiconEvent.LexiconEventType.ORDER_CHANGE));
        }
    }

    /**
     * Searches the lexicon backing data structure for the insertion point 
     * with the specified lexical unit.
     * 
     * @param lexUnit a String representation of the lexical unit with which to search
     * @return a position in the lexicon, after which the lexUnit can be inserted
     */
    private int binarySearchInsertionPoint(String lexUnit) {
        Entry searchEntry = LexiconContext.getInstance().getLexiconFactory().createEntry();
        searchEntry.setLexicalUnit(lexUnit);
        return Collections.binarySearch(entryList, searchEntry, createEntryComparator());
    }
    
    /**
     * Creates a custom Collator object, if the lexicon has custom sort ordering defined.
     */
    private void initCustomCollator() {
        // Built only once. A parse failure is logged and leaves the collator null, so
        // createEntryComparator falls back to the default comparator and each later getCollator
        // call tries again.
        if (lexUnitCollator == null && header.getSortOrder() != null && !header.getSortOrder().isEmpty()) {
            // create custom collator
            try {
                CollatorUtil cu = new CollatorUtil();
                lexUnitCollator = cu.createCollator(header.getSortOrder());
            } catch (ParseException pe) {
                // log message
                if (LexiconLogger.LEXLOG.isLoggable(Level.WARNING)) {
                    LexiconLogger.LEXLOG.warning(String.format("Unable to create sorting rules for: \"%s\", message: %s", header.getSortOrder(), pe.getMessage()));
                }
            }
        }
    }
    
    /**
     * Retrieves the Collator object, if the lexicon has custom sort ordering defined.
     * Otherwise it return null.
     * @return 
     */
    public RuleBasedCollator getCollator() {
        // initialize custom collator, if there is one
        if (lexUnitCollator == null) {
            initCustomCollator();
        }

        return lexUnitCollator;
    }
    
    /**
     * Return a new EntryComparator object, initialized with Custom sort ordering, 
     * if any defined in the current lexicon.
     * 
     * @return 
     */
    public EntryComparator<Entry> createEntryComparator() {
        // getCollator is called for its lazy initialization; afterwards the field holds the same
        // collator.
        if (getCollator() != null) {
            return new EntryComparator<Entry>(lexUnitCollator);
        }
        
        return new EntryComparator<Entry>();
    }
    
    /**
     * Create a new Entry (not assigned to a lexicon as yet)
     * 
     * @param lexicalUnit
     * @return
     * @throws LexiconStructureException 
     */
    public EntryImpl createEntry(String lexicalUnit) throws LexiconStructureException {
        // create a new Entry/word
        if (lexicalUnit != null && !lexicalUnit.isEmpty()) {
            EntryImpl nextEntry = (EntryImpl) LexiconContext.getInstance().getLexiconFactory().createEntry();

            // The entry is not added to the lexicon here; addEntry does that. The id is "e_"
            // followed by a random UUID, 38 characters in total. dateCreated is null if no
            // DatatypeFactory could be created.
            nextEntry.setLexicalUnit(lexicalUnit);
            // set uniqueID
            nextEntry.setId(ENTRY_ID_PREFIX + UUID.randomUUID());
            // set the created dateStamp
            nextEntry.setDateCreated(createXMLGregorianCalendar());
        
            return nextEntry;
        } else {
            throw new LexiconStructureException("Cannot create an entry without a lexical unit");
        }
    }
    /**
     * Adds the Entry to the lexicon and sets the 'changed' state and fires
     * an entry added event.
     * 
     * @param nextEntry
     * @throws LexiconStructureException 
     */
    public void addEntry(EntryImpl nextEntry) throws LexiconStructureException {
        // add the entry to the next entry
        if (nextEntry != null) {
            nextEntry.setLexicon(this);

            synchronized(entryList) {
                // The insertion point and the homonym lookup both read entryList, so they are done
                // inside the same lock as the insert, keeping the index consistent with the list
                // being changed.
                int insertionPoint = findInsertionPointFor(nextEntry.getLexicalUnit());

                try {
                    // The homonyms are collected before the new entry is inserted, so they hold
                    // only the existing entries with this lexical unit, in list order, and the new
                    // entry is ranked after them.
                    List<EntryImpl> homonyms = getEntriesWithLexUnit(nextEntry.getLexicalUnit());
                    // add the new entry
                    entryList.add(insertionPoint, nextEntry);
                    // order ends at homonyms.size() + 1. With two existing "bank" entries they are
                    // renumbered 1 and 2 and the new entry gets 3; a lexical unit without homonyms
                    // gets 1.
                    int order = 1;

                    if (!homonyms.isEmpty()) {
                        // check/change the order value for each of the homonyms
                        for (int i=0; i < homonyms.size(); i++) {
                            EntryImpl e = homonyms.get(i);
                            if (e.getOrder() == null) {
                                e.setOrder(i+1);
                            } else if (e.getOrder().intValue() != (i+1)) {
                                e.setOrder(i+1);
                            }

                            order++;
                        }
                    }
                    // set the order of this new entry to order value following the homonyms (if any)
                    nextEntry.setOrder(order);
                } catch (IndexOutOfBoundsException ibe) {
                    // log error and fire event
                    if (LexiconLogger.LEXLOG.isLoggable(Level.WARNING)) {
                        LexiconLogger.LEXLOG.warning(String.format("Could not add the new entry at the specified index: %s", ibe.getMessage()));
                    }
                    throw new LexiconStructureException(String.format("Could not add the new entry at the specified index: %s", ibe.getMessage()));
                } catch (Throwable t) {
                    // log error and fire event
                    if (LexiconLogger.LEXLOG.isLoggable(Level.WARNING)) {
                        LexiconLogger.LEXLOG.warning(String.format("Could not add the entry: %s", t.getMessage()));
                    }
                    throw new LexiconStructureException(String.format("Could not add the entry: %s", t.getMessage()));
                }
            }
            // Reached only after a successful insert, because both failure paths above rethrow as
            // LexiconStructureException; a failed add sets no changed state and fires no ADD
            // event.
            setChanged(true);
            
            fireEntryAdded(nextEntry);
        } else {
            throw new LexiconStructureException("Cannot add the entry, it is null");
        }
    }
    
    /**
     * Changes the lexical unit for the specified entry and moves the entry to the 
     * correct position in the lexicon.
     * 
     * @param entry
     * @param changedLexicalUnit
     * @throws LexiconStructureException 
     */
    public void changeEntry(EntryImpl entry, String changedLexicalUnit) throws LexiconStructureException {
        if (entry != null) {
            if (entryList.contains(entry)) {
                // A null, empty or unchanged lexical unit skips the move, but the entry still gets
                // a new modified date, the changed state and a CHANGE event below.
                if (changedLexicalUnit != null
                        && !changedLexicalUnit.isEmpty()
                        && !changedLexicalUnit.equals(entry.getLexicalUnit())) {
                    // change the data in the existing entry - can change the order field, which means the entry should be moved to the right order position
                    int insertionPoint = findInsertionPointFor(changedLexicalUnit);
                    // curIndex is read before any move, so it refers to the same list state as the
                    // insertion point computed just above.
                    int curIndex = entryList.indexOf(entry);
                    // get the homonyms list of the existing entry
                    List<EntryImpl> curHomonyms = getEntriesWithLexUnit(entry.getLexicalUnit());
                    // get the homonyms list of the future entry
                    List<EntryImpl> nextHomonyms = getEntriesWithLexUnit(changedLexicalUnit);

                    boolean removeAndAdd = false;
                    // check the current homonyms of this entry
                    if (curHomonyms.size() > 1) {
                        // entry is a homonym, so remove and add
                        removeAndAdd = true;
                    }
                    // check the next position, based on the binary search;
                    if (nextHomonyms.isEmpty()) {
                        // The insertion point was computed while the entry still sits in the list
                        // under its old lexical unit, so curIndex+1 means the new unit sorts
                        // directly after the entry's current slot and the entry can stay in place,
                        // unless it leaves homonyms to renumber behind.
                        // Example: in [apple, bank, cat], changing "bank" at index 1 to "bat"
                        // gives insertion point 2, so nothing moves.
                        if (removeAndAdd || insertionPoint != curIndex+1) {
                            // remove and add to correct for the difference of the binary search behaviour (CCC:+), compared to the EntryComparator and the current 'order' rules
                            removeAndAdd = true;
                        } else {
                            removeAndAdd = false;
                            // do not remove/add, leave in place
                        }
                    } else {
                        // the future lexical unit is a homonym, so remove and add
                        removeAndAdd = true;
                    }

                    // Removing first lets removeEntry renumber the homonyms left under the old
                    // unit, and re-adding lets addEntry place the entry after the homonyms of the
                    // new unit with the next order value. This path also fires REMOVE and ADD
                    // events and sets the changed state before the CHANGE event below.
                    if (removeAndAdd) {
                        // first remove, then update lexUnit, then add
                        removeEntry(entry);
                        entry.setLexicalUnit(changedLexicalUnit);
                        addEntry(entry);
                    } else {
                        // leave entry in place, but update the entry lexical unit
                        entry.setLexicalUnit(changedLexicalUnit);
                    }
                }
                // set the entry modified date
                entry.setDateModified(createXMLGregorianCalendar());

                // set lexicon to changed state
                setChanged(true);
                fireEntryChanged(entry, LexiconEvent.LexiconEventType.CHANGE);
            } else {
                if (LexiconLogger.LEXLOG.isLoggable(Level.WARNING)) {
                    LexiconLogger.LEXLOG.warning("The modified entry is not part of this lexicon");
                }
                throw new LexiconStructureException("Cannot change the entry, it is not part of this lexicon");
            }
        } else {
            throw new LexiconStructureException("Cannot change the entry, it is null");
        }
    }
    
    /**
     * Change a single field of the specified entry to the new value.
     * 
     * @param entry
     * @param fieldName
     * @param fieldValue
     * @throws LexiconStructureException 
     */
    public void changeSingleEntryField(EntryImpl entry, 
            String fieldName, String fieldValue) 
            throws LexiconStructureException {
        // check the entry
        if (entry != null) {
            // check the entry is part of the lexicon
            if (entryList.contains(entry)) {
                // check field name
                if (fieldName != null) {
                    // check field value
                    if (fieldValue == null) {
                        // A null value is stored as an empty string, so clearing a field goes
                        // through the same comparison.
                        fieldValue = "";
                    }
                    // set boolean flag
                    boolean changed = false;

                    // Only citation and morph type are handled; any other name is logged at INFO
                    // and changes nothing, without an exception.
                    if (LexiconFields.ENTRY_CITATION.getFieldName().equals(fieldName)) {
                        if (!fieldValue.equals(entry.getCitation())) {
                            entry.setCitation(fieldValue);
                            changed = true;
                        }
                    } else if (LexiconFields.ENTRY_MORPH_TYPE.getFieldName().equals(fieldName)) {
                        if (!fieldValue.equals(entry.getMorphType())) {
                            entry.setMorphType(fieldValue);
                            changed = true;
                        }
                    } else {
                        // other field values not yet supported
                        if (LexiconLogger.LEXLOG.isLoggable(Level.INFO)) {
                            LexiconLogger.LEXLOG.info(String.format("The entry field to change is not supported by this method: %s", fieldName));
                        }
                    }

                    // The date, changed state and event are only touched when the value really
                    // differs from the stored one.
                    if (changed) {
                        // set the entry modified date, if the entry has been changed
                        entry.setDateModified(createXMLGregorianCalendar());
                        // set lexicon to changed state
                        setChanged(true);
                        
                        fireEntryChanged(entry, LexiconEvent.LexiconEventType.CHANGE);
                    }
                } else {
                    throw new LexiconStructureException("Cannot change the specified entry field, the field name is null");
                }
            } else {
                if (LexiconLogger.LEXLOG.isLoggable(Level.WARNING)) {
                    LexiconLogger.LEXLOG.warning("The entry to change is not part of this lexicon");
                }
                throw new LexiconStructureException("Cannot change the entry, it is not part of this lexicon");
            }
        } else {
            throw new LexiconStructureException("Cannot change the entry, it is null");
        }
    }
    
    /**
     * Removes the Entry from the backing data structure
     * 
     * @param entryToRemove
     * @throws LexiconStructureException 
     */
    public void removeEntry(Entry entryToRemove) throws LexiconStructureException {
        // remove entry from the entrylist
        if (entryToRemove != null) {
            boolean removed = entryList.remove(entryToRemove);

            if (removed) {
                // remove all EntryRefs pointing to this entry
                for (Entry e : entryList) {
                    // References are compared by identity, so only references to this exact
                    // instance are cleared.
                    if (e.getEntryRef() == entryToRemove) {
                        e.setEntryRef(null);
                    }
                }
                
                // check the existing homoynms, if there are any: change the homonym entry
                List<EntryImpl> homonyms = getEntriesWithLexUnit(entryToRemove.getLexicalUnit());
                // The homonyms are looked up after the removal, so only the entries left behind
                // are counted. A single remaining entry is no longer a homonym and loses its order
                // value; two or more are renumbered from 1. Example: removing order 2 of three
                // turns orders 1 and 3 into 1 and 2.
                if (homonyms.size() == 1) {
                    // only one homonym, set the order value to null
                    homonyms.get(0).setOrder(null);
                } else if (homonyms.size() > 1) {
                    // more than one homonym, correct the order value for each of the homonyms
                    for (int i=0; i < homonyms.size(); i++) {
                        EntryImpl e = homonyms.get(i);
                        if (e.getOrder() == null || e.getOrder().intValue() != (i+1)) {
                            e.setOrder(i+1);
                        }
                    }
                }
                
                setChanged(true);
                fireEntryRemoved((EntryImpl) entryToRemove);
            } else {
                // remove returned false, so the entry was not in the list; this is reported rather
                // than ignored.
                throw new LexiconStructureException("Cannot remove the entry, it is not part of this lexicon");
            }
        } else {
            throw new LexiconStructureException("Cannot remove the entry, it is null");
        }
    }
    
    /**
     * Method used to sort the entry list based on the specified order 
     * of entries.
     * 
     * @param orderedEntries the list to sort on
     */
    public synchronized void sortEntriesFromList(List<EntryImpl> orderedEntries) {
        if (orderedEntries != null) {
            // go through list of ordered Entries
            for (int i=0; i < orderedEntries.size(); i++) {
                EntryImpl entry = orderedEntries.get(i);
                
                // Entries are matched by id, so the passed list may hold other instances than the
                // lexicon; ids that are not found are skipped.
                EntryImpl moveEntry = getEntryWithId(entry.getId());
                if (moveEntry != null) {
                    if (entryList.remove(moveEntry)) {
                        // The removal shortened the list by one, so i may equal the size and still
                        // be a valid add position; beyond that the entry is appended. Entries not
                        // named in orderedEntries end up after the ones that are.
                        if (i <= entryList.size()) {
                            // ordered list should match entry position
                            entryList.add(i, moveEntry);
                        } else {
                            // should only happen when the entry is already somewhere at the front
                            entryList.add(moveEntry);
                        }
                    }
                }
            }

            // The changed state and the edit event are set even when no entry moved.
            setChanged(true);
            fireLexiconEdited();
        }
    }
    
    /**
     * Creates a new Sense (not assigned to the lexicon)
     * 
     * @param gramCategory
     * @param glossLabel
     * @return a new Sense object
     * @throws LexiconStructureException
     */
    public SenseImpl createSense(String gramCategory, String glossLabel) 
            throws LexiconStructureException {
        // create a new Sense object
        // an entry must have at least one sense, so it is logical the UI should provide this input
        // check grammatical category
        if (gramCategory != null && !gramCategory.isEmpty()) {
            // check GlossLabel
            if (glossLabel != null) {
                // create a new Sense instance
                SenseImpl sense = (SenseImpl) LexiconContext.getInstance().getLexiconFactory().createSense();

                // set grammatical category
                sense.setGrammaticalCategory(gramCategory);
                // set uniqueID
                sense.setId(SENSE_ID_PREFIX + UUID.randomUUID());
                // create new gloss
                Gloss gloss = LexiconContext.getInstance().getLexiconFactory().createGloss();
                // A new sense starts with exactly this one gloss. An empty label is accepted and
                // only null is rejected, while the grammatical category must be non-empty. The id
                // is "s_" plus a random UUID.
                gloss.setValue(glossLabel);
                sense.getGloss().add(gloss);

                return sense;
            } else {
                throw new LexiconStructureException("Cannot create a Sense, a gloss label is missing");
            }
        } else {
            throw new LexiconStructureException("Cannot create a Sense, the grammatical category is missing");
        }
    }
    
    /**
     * Adds a Sense to the parent Entry and sets the lexicon state to "changed".
     * The Sense is assigned an order value of 1 plus the number of Senses in the Entry.
     * In addition, it fires a senseAdded lexicon edit event.
     * 
     * @param parentEntry parent Entry object
     * @param sense Sense object to add to the Entry
     * @throws LexiconStructureException 
     */
    public void addSense(EntryImpl parentEntry, SenseImpl sense) 
            throws LexiconStructureException {
        // add a Sense to the parent Entry
        if (parentEntry != null) {
            // sense object
            if (sense != null) {
                // set sense entry
                sense.setEntry(parentEntry);
                // compute Sense Order
                int numSenses = parentEntry.getSense().size();
                // set Sense order
                sense.setOrder(numSenses + 1);

                // add sense to Entry
                parentEntry.getSense().add(sense);
                // set dateModified
                parentEntry.setDateModified(createXMLGregorianCalendar());

                // The new order was the sense count before adding plus one, e.g. 3 for an entry
                // that already had two senses, which matches the 1..n numbering kept by
                // removeSense.
                setChanged(true);
                fireSenseAdded(sense);
            } else {
                throw new LexiconStructureException("Cannot add a Sense, it is null");
            }
        } else {
            throw new LexiconStructureException("Cannot add a Sense: the entry is null");
        }
    }
    
    /**
     * Removes a Sense from the parent Entry, as long as the Entry keeps at least one Sense.
     * 
     * @param parentEntry
     * @param sense
     * @throws LexiconStructureException 
     */
    public void removeSense(EntryImpl parentEntry, SenseImpl sense) 
            throws LexiconStructureException {
        // remove sense from parent entry
        if (parentEntry != null) {
            if (sense != null) {
                // Membership is checked before the at-least-one rule, so a sense of another entry
                // is reported as not part of this entry.
                if (parentEntry.getSense().contains(sense)) {
                    // always keep one sense in an Entry
                    if (parentEntry.getSense().size() > 1) {
                        // remove parentEntry from sense
                        sense.setEntry(null);
                        // The sense is detached before removal; afterwards the remaining senses
                        // are renumbered 1..n. Example: removing the first of three turns orders 2
                        // and 3 into 1 and 2.
                        boolean removed = parentEntry.getSense().remove(sense);
                        if (removed) {
                            // correct order values
                            for (int i=0; i < parentEntry.getSense().size(); i++) {
                                Sense curSense = parentEntry.getSense().get(i);
                                if (curSense.getOrder() != (i+1)) {
                                    curSense.setOrder(i+1);
                                }
                            }
                        }

                        parentEntry.setDateModified(createXMLGregorianCalendar());

                        setChanged(true);
                        fireSenseRemoved(sense);
                    } else {
                        throw new LexiconStructureException("Cannot remove the sense, each entry is required to have at least one sense");
                    }
                } else {
                    throw new LexiconStructureException("Cannot remove the sense, it is not part of the entry");
                }
            } else {
                throw new LexiconStructureException("Cannot remove the sense, it is null");
            }
        } else {
            throw new LexiconStructureException("Cannot remove the sense: the entry is null");
        }
    }
    
    /**
     * Create a Header object, not assigned to a lexicon.
     * 
     * @return a new Header object
     */
    public HeaderImpl createHeader() {
        // create a new Header object
        return (HeaderImpl) LexiconContext.getInstance().getLexiconFactory().createHeader();
    }
    
    /**
     * Set the created Header object for the lexicon.
     * 
     * @param header
     * @throws LexiconStructureException 
     */
    public void addHeader(HeaderImpl header) throws LexiconStructureException {
        // add the Header object
        if (header != null) {
            // Only the first header can be set this way; replacing an existing header is refused.
            if (getHeader() == null) {
                header.setLexicon(this);
                setHeader(header);
                setChanged(true);
                // fire an add header event
                fireLexiconEdited();
            } else {
                throw new LexiconStructureException("Cannot add the header because there is already a header");
            }
        } else {
            throw new LexiconStructureException("Cannot add the header, it is null");
        }
    }
    
    /**
     * Utility method to be signalled when changes were handled to the Header object.
     * 
     * @param header
     * @throws LexiconStructureException 
     */
    public void changeHeader(Header header) throws LexiconStructureException {
        // fire the event
        if (getHeader() == header) {
            // The header is compared by identity; this makes no change to the header itself, it
            // only marks the lexicon changed and notifies listeners.
            setChanged(true);
            fireLexiconEdited();
        } else {
            throw new LexiconStructureException("The changed header is not part of this lexicon");
        }
    }
    
    /**
     * Changes the sort order definition in the Header object and fires a 
     * SORT_ORDER_CHANGE lexicon edit event.
     * (It will check if the SortOrder String is really different)
     * 
     * @param newSortOrder the new sort order definition
     * @throws ParseException if the sort order definition is not a valid definition
     */
    public void changeSortOrder(Header header, String newSortOrder) 
            throws LexiconStructureException, ParseException {
        // change the sort order in the Header
        if (getHeader() == header) {
            // first check the sort order
            if (newSortOrder != null && !newSortOrder.isEmpty()) {
                // check if the old custom sort ordering was defined
                if (header.getSortOrder() == null || header.getSortOrder().isEmpty()
                        || !header.getSortOrder().equals(newSortOrder)) {
                    // The collator is built before anything changes, so an invalid definition
                    // throws ParseException and leaves the header and the current collator
                    // untouched.
                    CollatorUtil cu = new CollatorUtil();
                    // test collator creation, before setting the new ordering
                    RuleBasedCollator rbc = cu.createCollator(newSortOrder);

                    // Entries are not re-sorted here; only SORT_ORDER_CHANGE is fired, and only
                    // when the definition actually differs.
                    header.setSortOrder(newSortOrder);
                    lexUnitCollator = rbc;

                    setChanged(true);
                    fireLexiconEdited(new LexiconEvent<LexiconImpl>(this, this, 
                            LexiconEvent.LexiconEventType.SORT_ORDER_CHANGE));
                }
            } else {
                // no new sort order, so reset the previously set sort order
                if (header.getSortOrder() != null && !header.getSortOrder().isEmpty()) {
                    // An empty or null definition clears custom ordering; nothing happens and no
                    // event is fired if none was set.
                    header.setSortOrder(null);
                    lexUnitCollator = null;

                    setChanged(true);
                    fireLexiconEdited(new LexiconEvent<LexiconImpl>(this, this, 
                            LexiconEvent.LexiconEventType.SORT_ORDER_CHANGE));
                }
            }
        } else {
            throw new LexiconStructureException("The changed header is not part of this lexicon");
        }
    }
    
    /**
     * Add a custom field definition to the lexicon.
     * 
     * @param name
     * @param level, can be 'entry' and/or 'sense'
     * @throws LexiconStructureException 
     */
    public void addCustomFieldSpec(String name, String level) 
            throws LexiconStructureException {
        // check if the name is filled
        if (name != null) {
            // first check if the CustomField Specifications already exist in the Header
            CustomFieldSpecification cfSpecs = getHeader().getCustomFields();
            // getHeader() must be non-null here. The duplicate check compares names
            // case-sensitively and runs only when specs already exist; level is stored as given.
            if (cfSpecs == null) {
                // create field specs in header
                cfSpecs = LexiconContext.getInstance().getLexiconFactory().createCustomFieldSpecification();
                getHeader().setCustomFields(cfSpecs);
            } else {
                // check if the field name is not present yet
                for (CustomFieldSpec cfs : cfSpecs.getFieldSpec()) {
                    if (cfs.getName().equals(name)) {
                        // field with name already present
                        throw new LexiconStructureException(String.format("Cannot add the custom field to the lexicon, the field name '%s' already exists", name));
                    }
                }
            }
            
            // create the new CustomField Specification
            CustomFieldSpec nextFieldSpec = LexiconContext.getInstance().getLexiconFactory().createCustomFieldSpec();
            nextFieldSpec.setName(name);
            nextFieldSpec.setLevel(level);

            // add it to the list of specs in the header
            cfSpecs.getFieldSpec().add(nextFieldSpec);
            
            // remove the current search fieldnames list
            fieldIdsList = null;
            
            setChanged(true);
            fireLexiconEdited();
        } else {
            // field name missing
            throw new LexiconStructureException("Cannot add an unnamed custom field to the lexicon");
        }
    }
    
    /**
     * Modifies the specified CustomField Specification, which includes the name and the level
     * of the field. It iterates through the entire lexicon, if the definition has changed
     * and there are existing values for the custom field.
     * 
     * @param existCfs
     * @param editName the possibly new field name
     * @param level the possibly new definition level
     * @throws LexiconStructureException 
     */
    public void modifyCustomFieldSpec(CustomFieldSpec existCfs, String editName, 
            String level) throws LexiconStructureException {
        // first check the specified CustomFieldSpec already exists
        if (existCfs != null) {
            CustomFieldSpecification cfSpecs = getHeader().getCustomFields();
            if (cfSpecs != null) {
                // existCfs must be one of the header's specs. level must be non-null, as it is
                // dereferenced below. A change to ALL keeps every stored value; a change to ENTRY
                // or SENSE deletes the values stored at the other level.
                if (cfSpecs.getFieldSpec().contains(existCfs)) {
                    // first check if the level is the same
                    if (!level.equals(existCfs.getLevel()) && 
                            !level.equals(LexiconFields.ALL.getFieldName())) {
                        // level change can lead to field loss
                        // iterate through lexicon to change en delete fields
                        if (level.equals(LexiconFields.ENTRY.getFieldName())) {
                            // delete sense fields
                            for (Entry entry : entryList) {
                                // Moving the field to ENTRY level drops its values from every
                                // sense.
                                for (Sense sense : entry.getSense()) {
                                    // Iterating backwards keeps the remaining indexes valid while
                                    // values are removed.
                                    for (int i=(sense.getField().size() - 1) ; i >= 0; i--) {
                                        CustomField cf = sense.getField().get(i);
                                        if (cf.getName().equals(existCfs.getName())) {
                                            // remove sense field
                                            sense.getField().remove(cf);
                                        }
                                    }
                                }
                            }
                        } else if (level.equals(LexiconFields.SENSE.getFieldName())) {
                            // delete entry fields
                            for (Entry entry : entryList) {
                                // Moving the field to SENSE level drops its values from every
                                // entry.
                                for (int i=(entry.getField().size() - 1) ; i >= 0; i--) {
                                    CustomField cf = entry.getField().get(i);
                                    if (cf.getName().equals(existCfs.getName())) {
                                        // remove entry field
                                        entry.getField().remove(cf);
                                    }
                                } 
                            }
                        }
                    }
                    // check for name change
                    if (!existCfs.getName().equals(editName)) {
                        // check for lexicon level updates
                        boolean eFlag = level.equals(LexiconFields.ALL.getFieldName()) || 
                                level.equals(LexiconFields.ENTRY.getFieldName());
                        boolean sFlag = level.equals(LexiconFields.ALL.getFieldName()) || 
                                level.equals(LexiconFields.SENSE.getFieldName());
                        // name change
                        // iterate through lexicon to change fields with old name to new name
                        for (Entry entry : entryList) {
                            // Both flags follow the new level, so only values at levels the field
                            // keeps are renamed; values at a dropped level were already deleted
                            // above.
                            if (eFlag) {
                                for (CustomField cf : entry.getField()) {
                                    // This compares against the old name: existCfs is renamed only
                                    // after these loops, and renaming it earlier would make no
                                    // stored value match.
                                    if (cf.getName().equals(existCfs.getName())) {
                                        // set to new name
                                        cf.setName(editName);
                                    }
                                }
                            }
                            if (sFlag) {
                                for (Sense sense: entry.getSense()) {
                                    for (CustomField cf : sense.getField()) {
                                        if (cf.getName().equals(existCfs.getName())) {
                                            // set to new name
                                            cf.setName(editName);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // change the CustomFieldSpec name and level/description
                    existCfs.setName(editName);
                    existCfs.setLevel(level);
                    
                    // remove the current search fieldnames list
                    fieldIdsList = null;

                    setChanged(true);
                    fireLexiconEdited();
                } else {
                    throw new LexiconStructureException(String.format("Cannot modify the custom field '%s', it is not in the list of fields yet", existCfs.getName()));
                }
            } else {
                throw new LexiconStructureException("Cannot modify the custom field, there are not custom fields defined yet");
            }
        } else {
            throw new LexiconStructureException("Cannot modify the custom field, it is not present yet");
        }
    }
    
    /**
     * Remove all the CustomField specs for the lexicon.
     * 
     * @throws LexiconStructureException 
     */
    public void removeAllCustomFieldSpecs() throws LexiconStructureException {
        if (getHeader().getCustomFields() != null) {
            LexiconStructureException lse = null;
            List<CustomFieldSpec> fieldSpecsList = getHeader().getCustomFields().getFieldSpec();
            // go through all CustomFieldSpecs and delete fields and specs
            if (!fieldSpecsList.isEmpty()) {
                // Iterating from the end, because removeCustomFieldSpec removes each spec from
                // this same list. One failure does not stop the rest; only the last exception is
                // rethrown, after every spec was tried.
                for (int i=fieldSpecsList.size()-1; i >= 0; i--) {
                    CustomFieldSpec cfs = fieldSpecsList.get(i);
                    try {
                        removeCustomFieldSpec(cfs);
                    } catch (LexiconStructureException le) {
                        // last error is being thrown, others are silently ignored
                        lse = le;
                    }
                }
            }
            if (lse != null)
                throw lse;
        }
    }

    /**
     * Remove the CustomField Specification from the Header and delete the
     * CustomField values for the appropriate fields.
     * 
     * @param existCfs the CustomField Specification to remove
     * @throws LexiconStructureException
     */
    public void removeCustomFieldSpec(CustomFieldSpec existCfs) throws LexiconStructureException {
        // first check the specified CustomFieldSpec already exists
        if (existCfs != null) {
            CustomFieldSpecification cfSpecs = getHeader().getCustomFields();
            if (cfSpecs != null) {
                if (cfSpecs.getFieldSpec().contains(existCfs)) {
                    // Flags come from the spec's own level: ALL clears values at both entry and
                    // sense level before the spec itself is removed.
                    boolean eFlag = existCfs.getLevel().equals(LexiconFields.ALL.getFieldName()) || 
                            existCfs.getLevel().equals(LexiconFields.ENTRY.getFieldName());
                    boolean sFlag = existCfs.getLevel().equals(LexiconFields.ALL.getFieldName()) || 
                            existCfs.getLevel().equals(LexiconFields.SENSE.getFieldName());
                    // iterate through lexicon to delete fields
                    for (Entry entry : entryList) {
                        if (eFlag) {
                            for (int i=(entry.getField().size() - 1) ; i >= 0; i--) {
                                CustomField cf = entry.getField().get(i);
                                if (cf.getName().equals(existCfs.getName())) {
                                    // remove entry field
                                    entry.getField().remove(cf);
                                }
                            }
                        }
                        if (sFlag) {
                            // delete sense fields
                            for (Sense sense : entry.getSense()) {
                                for (int i=(sense.getField().size() - 1) ; i >= 0; i--) {
                                    CustomField cf = sense.getField().get(i);
                                    if (cf.getName().equals(existCfs.getName())) {
                                        // remove sense field
                                        sense.getField().remove(cf);
                                    }
                                }
                            }
                        }
                    }
                    // remove the CustomFieldSpec from the header
                    getHeader().getCustomFields().getFieldSpec().remove(existCfs);
                    
                    // remove the current search fieldnames list
                    fieldIdsList = null;

                    setChanged(true);
                    fireLexiconEdited();
                } else {
                    throw new LexiconStructureException(String.format("Cannot remove the custom field '%s', it is not in the list of this lexicon", existCfs.getName()));
                }
            } else {
                throw new LexiconStructureException("Cannot remove the custom field, there are no custom fields in the lexicon");
            }
        } else {
            throw new LexiconStructureException("Cannot remove the custom field, it is null");
        }
    }

    /**
     * Create a new XMLGregorianCalendar for the specified date. 
     * Time will be set to 00:00:00:00.
     * 
     * @param year
     * @param month
     * @param day
     * @return a new XMLGregorianCalendar object
     */
    public XMLGregorianCalendar createXMLGregorianCalendar(int year, int month, int day) {
        // Starts from the current UTC time and overwrites the date and time parts, so the time
        // zone stays UTC. Months are 1-based as in XML Schema, so 1 is January, unlike
        // java.util.Calendar.
        XMLGregorianCalendar xmlCalendar = createXMLGregorianCalendar();
        xmlCalendar.setYear(year);
        xmlCalendar.setMonth(month);
        xmlCalendar.setDay(day);
        xmlCalendar.setHour(0);
        xmlCalendar.setMinute(0);
        xmlCalendar.setSecond(0);
        xmlCalendar.setMillisecond(0);
        
        return xmlCalendar;
    }
    
    /**
     * Create a new XMLGregorianCalendar for the current date 
     * and time in the UTC time zone
     * 
     * @return a new XMLGregorianCalendar object set to the current date-time, 
     *          or null if unable to create a DatatypeFactory
     */
    private XMLGregorianCalendar createXMLGregorianCalendar() {
        // The factory is created once and reused. If creation fails, a warning is logged, null is
        // returned, and the next call tries again.
        if (datatypeFact == null) {
            try {
                datatypeFact = DatatypeFactory.newInstance();
            } catch (Throwable t) {
                LexiconLogger.LEXLOG.warning("Could not create a DataTypeFactory");
            }
        }
        
        if (datatypeFact != null) {
            // UTC keeps the stored stamps independent of the local time zone of the machine.
            GregorianCalendar gCal = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
            // create XMLGregorianCalendar with date/time set
            return datatypeFact.newXMLGregorianCalendar(gCal);
        }
        
        return null;
    }
    
    /**
     * Convenience method to fire a LEXICON_EDIT event.
     */
    protected void fireLexiconEdited() {
        fireLexiconEdited(new LexiconEvent<LexiconImpl>(this, this));
    }
    
    /**
     * Convenience method to fire a LEXICON_EDIT SAVE event.
     */
    protected void fireLexiconSaved() {
        fireLexiconEdited(new LexiconEvent<LexiconImpl>(this, this, LexiconEvent.LexiconEventType.SAVE));
    }
    /**
     * Convenience method to fire an ENTRY_EDIT ADD event.
     * 
     * @param addedEntry 
     */
    protected void fireEntryAdded(EntryImpl addedEntry) {
        fireEntryEdited(new LexiconEvent<EntryImpl>(this, addedEntry, LexiconEvent.LexiconEventType.ADD));
    }
    
    /**
     * Convenience method to fire an ENTRY_EDIT REMOVE event.
     * 
     * @param removedEntry 
     */
    protected void fireEntryRemoved(EntryImpl removedEntry) {
        fireEntryEdited(new LexiconEvent<EntryImpl>(this, removedEntry, LexiconEvent.LexiconEventType.REMOVE));
    }
    
    /**
     * Convenience method to fire an ENTRY_EDIT CHANGE event.
     * 
     * @param changedEntry 
     * @param change 
     */
    protected void fireEntryChanged(EntryImpl changedEntry, Object change) {
        fireEntryEdited(new LexiconEvent<EntryImpl>(this, changedEntry, LexiconEvent.LexiconEventType.CHANGE));
    }
    /**
     * Convenience method to fire a SENSE_EDIT ADD event.
     * 
     * @param addedSense 
     */
    protected void fireSenseAdded(SenseImpl addedSense) {
        fireSenseEdited(new LexiconEvent<SenseImpl>(this, addedSense, LexiconEvent.LexiconEventType.ADD));
    }
    
    /**
     * Convenience method to fire a SENSE_EDIT REMOVE event.
     * 
     * @param removedSense 
     */
    protected void fireSenseRemoved(SenseImpl removedSense) {
        fireSenseEdited(new LexiconEvent<SenseImpl>(this, removedSense, LexiconEvent.LexiconEventType.REMOVE));
    }
    
    /**
     * Convenience method to fire a SENSE_EDIT CHANGE event.
     * 
     * @param changedSense 
     * @param change 
     */
    protected void fireSenseChanged(SenseImpl changedSense, Object change) {
        fireSenseEdited(new LexiconEvent<SenseImpl>(this, changedSense, LexiconEvent.LexiconEventType.CHANGE));
    }

    /**
     * Notify all listeners that have registered interest for
     * notification on this event type, passing the specified event.
     */
    protected void fireLexiconEdited(LexiconEvent<LexiconImpl> event) {
        // EventListenerList stores pairs of listener class and listener, so the loop steps by two
        // from the end and the last listener added is notified first.
        Object[] listeners = listenerList.getListenerList();
        for (int i=listeners.length-2; i >= 0; i-=2) {
            if (listeners[i]==LexiconEditListener.class) {
                ((LexiconEditListener)listeners[i+1]).lexiconEdited(event);
            }
        }
    }
    
    /**
     * Notify all listeners that have registered interest for
     * notification on this event type, passing the specified event.
     */
    protected void fireEntryEdited(LexiconEvent<EntryImpl> event) {
        // Same pair layout and reverse notification order as fireLexiconEdited.
        Object[] listeners = listenerList.getListenerList();
        for (int i=listeners.length-2; i >= 0; i-=2) {
            if (listeners[i]==LexiconEditListener.class) {
                ((LexiconEditListener)listeners[i+1]).lexiconEntryEdited(event);
            }
        }
    }
    
    /**
     * Notify all listeners that have registered interest for
     * notification on this event type, passing the specified event.
     */
    protected void fireSenseEdited(LexiconEvent<SenseImpl> event) {
        // Same pair layout and reverse notification order as fireLexiconEdited.
        Object[] listeners = listenerList.getListenerList();
        for (int i=listeners.length-2; i >= 0; i-=2) {
            if (listeners[i]==LexiconEditListener.class) {
                ((LexiconEditListener)listeners[i+1]).lexiconSenseEdited(event);
            }
        }
    }

    /**
     * Register a LexiconEditListener object for receiving Lexicon Edit Events.
     * 
     * @param l
     */
    public void addLexiconEditListener(LexiconEditListener l) {
        // EventListenerList does not reject duplicates, so a listener added twice receives each
        // event twice.
        listenerList.add(LexiconEditListener.class, l);
    }
    
    /**
     * Remove a LexiconEditListener from the event notifications.
     * 
     * @param l
     */
    public void removeLexiconEditListener(LexiconEditListener l) {
        listenerList.remove(LexiconEditListener.class, l);
    }
}
