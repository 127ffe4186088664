package nl.zendatix.lexiconcomponent.util;

import java.util.Comparator;

import nl.zendatix.lexiconcomponent.model.Entry;

/**
 * Comparator for sorting entries of any Entry subtype.
 */
public class EntryComparator <T extends Entry> implements Comparator<T> {
	
	private String fieldToCompare;
	
	public EntryComparator() {
		fieldToCompare = "lexical-unit";
	}
	
	public EntryComparator(String field) {
		this.fieldToCompare = field;
	}
	
	// Entries are always ordered by lexical unit, whatever field was given
	@Override
	public int compare(T o1, T o2) {
		// A null o1, or a null lexical unit on o1, throws NullPointerException.
		return o1.getLexicalUnit().compareTo(o2.getLexicalUnit());
	}

}
