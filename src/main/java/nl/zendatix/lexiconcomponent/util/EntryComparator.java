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
		fieldToCompare = LexiconFields.ENTRY_LEX_UNIT.getFieldName();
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
	
	// Entries are ordered by the given field; any other field than citation, id, morph type
	// or order orders them by lexical unit
	@Override
	public int compare(T o1, T o2) {
		// A null o1, or a null lexical unit on o1, throws NullPointerException.
		if (collator != null) {
			return collator.compare(valueOf(o1), valueOf(o2));
		}
		return valueOf(o1).compareTo(valueOf(o2));
	}
	
	// An entry without a value for the field sorts first
	private String valueOf(T entry) {
		String value;
		switch (fieldToCompare) {
		case "citation": value = entry.getCitation(); break;
		case "id": value = entry.getId(); break;
		case "morph-type": value = entry.getMorphType(); break;
		case "order": value = entry.getOrder() == null ? null : String.format("%010d", entry.getOrder()); break;
		default: return entry.getLexicalUnit();
		}
		return value == null ? "" : value;
	}

}
