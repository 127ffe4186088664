package nl.zendatix.lexiconcomponent.util;

import java.text.RuleBasedCollator;
import java.util.Comparator;

import nl.zendatix.lexiconcomponent.impl.LexiconFields;
import nl.zendatix.lexiconcomponent.model.Entry;

/**
 * Comparator for sorting entries of any Entry subtype.
 */
public class EntryComparator <T extends Entry> implements Comparator<T> {
	
	private String fieldToCompare;
	
	private RuleBasedCollator collator;
	
	public EntryComparator() {
		fieldToCompare = "lexical-unit";
	}
	
	public EntryComparator(String field) {
		this.fieldToCompare = field;
	}
	
	public EntryComparator(RuleBasedCollator collator) {
		this();
		this.collator = collator;
	}
	
	public EntryComparator(LexiconFields field, RuleBasedCollator collator) {
		this(field.getFieldName());
		this.collator = collator;
	}
	
	// Entries are always ordered by lexical unit, whatever field was given
	@Override
	public int compare(T o1, T o2) {
		// A null o1, or a null lexical unit on o1, throws NullPointerException.
		if (collator != null) {
			return collator.compare(o1.getLexicalUnit(), o2.getLexicalUnit());
		}
		return o1.getLexicalUnit().compareTo(o2.getLexicalUnit());
	}

}
