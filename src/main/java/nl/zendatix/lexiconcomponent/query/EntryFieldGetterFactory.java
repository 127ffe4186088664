/*
 * Turns a field-name query into an EntryFieldGetter that pulls string values out of an EntryImpl.
 * createGetter tests the name against LexiconFields prefixes in a fixed order, and the first match
 * wins. The getter it builds reads one of four kinds of value: a plain entry field, an entry list
 * narrowed by a selector, phonetic text filtered by position and language, or custom fields. It
 * can also apply a sense getter to every sense or to selected senses. Sense-level parsing, list
 * selectors and the custom-field walker come from SenseFieldGetterFactory. Names that are blank,
 * unknown, or fail while parsing inside the try block give the shared EMPTY_GETTER.
 */
package nl.zendatix.lexiconcomponent.query;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import nl.zendatix.lexiconcomponent.impl.EntryImpl;
import nl.zendatix.lexiconcomponent.impl.LexiconFields;
import nl.zendatix.lexiconcomponent.impl.SenseImpl;
import nl.zendatix.lexiconcomponent.model.Sense;
import nl.zendatix.lexiconcomponent.model.TextLang;

/**
 * Factory class to get a EntryFieldGetter
 *
 */
public class EntryFieldGetterFactory {

    /**
     * One shared instance; senseFieldGetter and createGetter return it for every name that selects
     * nothing.
     */
    public static final EmptyGetter EMPTY_GETTER = new EmptyGetter();

    static class EmptyGetter implements EntryFieldGetter {

        @Override
        public List<String> getValues(EntryImpl entry) {
            // The returned list is immutable and shared, so callers must copy it before adding
            // values.
            return Collections.emptyList();
        }

    }

    static class CitationGetter implements EntryFieldGetter {

        @Override
        public List<String> getValues(EntryImpl entry) {
            List<String> list = new ArrayList<>(1);
            list.add(entry.getCitation());
            return list;
        }
    }

    static class IdGetter implements EntryFieldGetter {

        @Override
        public List<String> getValues(EntryImpl entry) {
            List<String> list = new ArrayList<>(1);
            list.add(entry.getId());
            return list;
        }
    }

    static class LexicalUnitGetter implements EntryFieldGetter {

        @Override
        public List<String> getValues(EntryImpl entry) {
            List<String> list = new ArrayList<>(1);
            list.add(entry.getLexicalUnit());
            return list;
        }
    }

    static class MorphTypeGetter implements EntryFieldGetter {

        @Override
        public List<String> getValues(EntryImpl entry) {
            List<String> list = new ArrayList<>(1);
            list.add(entry.getMorphType());
            return list;
        }
    }

    static class OrderGetter implements EntryFieldGetter {

        @Override
        public List<String> getValues(EntryImpl entry) {
            List<String> list = new ArrayList<>(1);
            // A null order yields an empty list rather than the text "null".
            if (entry.getOrder() != null) {
                list.add(String.valueOf(entry.getOrder()));
            }
            return list;
        }
    }

    /**
     * Kept apart from EntryFieldGetter because these raw lists are only exposed through
     * GetterFromStringListGetter, which applies an element selector to them first.
     */
    private interface StringListGetter {

        List<String> getValues(EntryImpl entry);
    }

    static class NoteGetter implements StringListGetter {

        @Override
        public List<String> getValues(EntryImpl entry) {
            return entry.getNote();
        }
    }

    static class VariantGetter implements StringListGetter {

        @Override
        public List<String> getValues(EntryImpl entry) {
            return entry.getVariant();
        }
    }

    static class PhoneticGetter implements EntryFieldGetter {

        /**
         * Zero-based position of the wanted phonetic value; -1 means no position was given.
         */
        int nr = -1;
        /**
         * Language filter; null or "*" means any language.
         */
        String lang = null;

        /**
         * subQuery is the text after the phonetic field name, with or without a leading slash. For
         * example "/2/en" becomes nr 1 and lang "en", "3" becomes nr 2 with no language, and "en"
         * becomes lang "en" with nr -1.
         */
        public PhoneticGetter(String subQuery) {
            if (subQuery == null || subQuery.isEmpty()) {
                // all
                lang = "*";
            }
            if (subQuery.startsWith("/")) {
                subQuery = subQuery.substring(1);
                if (subQuery.isEmpty()) {
                    // all
                    lang = "*";
                }
            }

            if (lang != null) {
                // all
                return;
            }
            // A first part that is not a number is taken as the language, so a one-part query can
            // name either a position or a language.
            final String[] parts = subQuery.split("/");

            if (parts.length >= 1) {
                try {
                    nr = Integer.parseInt(parts[0]) - 1; // one-based
                } catch (NumberFormatException ex) {
                    lang = parts[0];
                }
            }
            if (parts.length == 2) {
                lang = parts[1];
            }
        }

        @Override
        public List<String> getValues(EntryImpl entry) {
            if (entry.getPhonetic().isEmpty()) {
                // Returns an immutable empty list here, unlike the mutable list built below.
                return List.of();
            }
            List<String> list = new ArrayList<>(entry.getPhonetic().size());

            // An index past the end of the list is handled like no index: every phonetic value
            // that passes the language filter is returned.
            if (nr >= 0 && nr < entry.getPhonetic().size()) {
                TextLang ph = entry.getPhonetic().get(nr);
                if (lang == null || "*".equals(lang)) {
                    list.add(ph.getValue());
                } else {
                    if (lang.equals(ph.getLang())) {
                        list.add(ph.getValue());
                    }
                }
            } else {
                for (TextLang tl : entry.getPhonetic()) {
                    if (lang == null || "*".equals(lang)) {
                        list.add(tl.getValue());
                    } else {
                        if (lang.equals(tl.getLang())) {
                            list.add(tl.getValue());
                        }
                    }
                }
            }
            return list;
        }

    }

    /**
     * Combines a raw list getter with a selector that SenseFieldGetterFactory built from the text
     * after the field name, so the selector decides which list elements are returned.
     */
    static class GetterFromStringListGetter implements EntryFieldGetter {

        StringListGetter fieldGetter;
        SenseFieldGetterFactory.IGetterFromList<String> elementGetter;

        public GetterFromStringListGetter(StringListGetter fieldGetter, SenseFieldGetterFactory.IGetterFromList<String> elementGetter) {
            this.fieldGetter = fieldGetter;
            this.elementGetter = elementGetter;
        }

        @Override
        public List<String> getValues(EntryImpl entry) {
            return elementGetter.getValues(fieldGetter.getValues(entry));
        }

    }

    static class GetterFromCustomFieldList extends SenseFieldGetterFactory.BGetterFromCustomFieldList implements EntryFieldGetter {

        /**
         * Fills the inherited parts array with the custom-field path split on "/". The inherited
         * getValues walks the entry's fields along that path.
         */
        GetterFromCustomFieldList(String subQuery) {
            parts = subQuery.split("/");
        }

        @Override
        public List<String> getValues(EntryImpl entry) {
            List<String> result = new ArrayList<>(1);
            getValues(result, entry.getField());
            return result;
        }

    }

    static class GetterFromAllSenses implements EntryFieldGetter {

        SenseFieldGetter senseGetter;

        GetterFromAllSenses(SenseFieldGetter senseGetter) {
            this.senseGetter = senseGetter;
        }

        @Override
        public List<String> getValues(EntryImpl entry) {
            List<String> result = new ArrayList<>();
            for (Sense s : entry.getSense()) {
                // The cast requires every sense of the entry to be a SenseImpl; values are
                // appended in sense order.
                result.addAll(senseGetter.getValues((SenseImpl) s));
            }
            return result;
        }
    }

    static class GetterFromSomeSenses implements EntryFieldGetter {

        SenseFieldGetter senseGetter;
        SenseFieldGetterFactory.IGetterFromList<Sense> listGetter;

        GetterFromSomeSenses(SenseFieldGetter senseGetter, SenseFieldGetterFactory.IGetterFromList<Sense> listGetter) {
            this.senseGetter = senseGetter;
            this.listGetter = listGetter;
        }

        @Override
        public List<String> getValues(EntryImpl entry) {
            List<String> result = new ArrayList<>();
            // The selector picks which senses to read; each chosen sense's values are appended in
            // the order the selector returns them.
            for (Sense s : listGetter.getValues(entry.getSense())) {
                result.addAll(senseGetter.getValues((SenseImpl) s));
            }
            return result;
        }
    }

    private static EntryFieldGetter senseFieldGetter(String subQuery, boolean includeCustomFields) {
        if (subQuery.isEmpty()) {
            return EMPTY_GETTER;
        }
        String field;
        final String[] parts = subQuery.split("/");
        String index = null;
        if (parts.length == 1) {
            field = parts[0];
        } else {
            try {
                Integer.parseInt(parts[0]);
                // no exception, this is indeed an index
                index = parts[0];
                // For example "2/gloss" gives index "2" and field "gloss"; any further slashes
                // stay in the field.
                field = subQuery.substring(parts[0].length() + 1);
            } catch (NumberFormatException nfe) {
                if ("*".equals(parts[0])) {
                    field = subQuery.substring(2);
                } else {
                    // A first part that is neither a number nor "*" belongs to the field path
                    // itself, so the whole text is kept.
                    field = subQuery;
                }
            }
        }
        SenseFieldGetter getter = SenseFieldGetterFactory.createGetter(field, includeCustomFields, false);
        // This is an identity check, so only the sense factory's own EMPTY_GETTER instance maps to
        // the entry-level empty getter.
        if (getter == SenseFieldGetterFactory.EMPTY_GETTER) {
            return EMPTY_GETTER;
        }
        if (index == null) {
            return new GetterFromAllSenses(getter);
        }
        SenseFieldGetterFactory.IGetterFromList<Sense> elementGetter = SenseFieldGetterFactory.getterFromList(index);
        return new GetterFromSomeSenses(getter, elementGetter);

    }

    public static EntryFieldGetter createGetter(String fieldName, boolean includeCustomFields) {
        if (fieldName == null || fieldName.isEmpty() || fieldName.equals("-")) {
            return EMPTY_GETTER;
        }
        try {
            // The checks are prefix matches, so their order matters when one field name begins
            // another.
            if (fieldName.startsWith(LexiconFields.ENTRY_CITATION.getFieldName())) {
                // entry
                return new CitationGetter();
            } else if (fieldName.startsWith(LexiconFields.CUSTOM.getFieldName())) {
                // If the name is exactly the custom prefix, substring goes past the end and
                // throws, which the catch below turns into EMPTY_GETTER.
                return new GetterFromCustomFieldList(fieldName.substring(LexiconFields.CUSTOM.getFieldName().length() + 1));
            } else if (fieldName.startsWith(LexiconFields.ENTRY_ID.getFieldName())) {
                return new IdGetter();
            } else if (fieldName.startsWith(LexiconFields.ENTRY_LEX_UNIT.getFieldName())) {
                return new LexicalUnitGetter();
            } else if (fieldName.startsWith(LexiconFields.ENTRY_MORPH_TYPE.getFieldName())) {
                return new MorphTypeGetter();
            } else if (fieldName.startsWith(LexiconFields.ENTRY_NOTE.getFieldName())) {
                // For notes the selector text is taken straight after the field name, with no
                // separator skipped.
                return new GetterFromStringListGetter(new NoteGetter(), SenseFieldGetterFactory.getterFromList(fieldName
                        .substring(LexiconFields.ENTRY_NOTE.getFieldName().length())));
            } else if (fieldName.startsWith(LexiconFields.ENTRY_ORDER.getFieldName())) {
                return new OrderGetter();
            } else if (fieldName.startsWith(LexiconFields.ENTRY_VARIANT.getFieldName())) {
                return new GetterFromStringListGetter(new VariantGetter(), SenseFieldGetterFactory.getterFromList(fieldName
                        .substring(LexiconFields.ENTRY_VARIANT.getFieldName().length())));
            } else if (fieldName.startsWith(LexiconFields.ENTRY_PHONETIC.getFieldName())) {
                // phonetic[nr][/lang]
                return new PhoneticGetter(fieldName.substring(LexiconFields.ENTRY_PHONETIC.getFieldName().length()));
            } else if (fieldName.startsWith(LexiconFields.SENSE_FIELD.getFieldName())) {
                // handled below as a custom sense field
            } else if (fieldName.startsWith(LexiconFields.SENSE.getFieldName())) {
                return senseFieldGetter(fieldName.substring(LexiconFields.SENSE.getFieldName().length() + 1), includeCustomFields);
            }

        } catch (Exception ex) {
            return EMPTY_GETTER;
        }

        if (includeCustomFields) {
            // This exact-name check comes first because the substring below would otherwise run
            // past the end outside the try.
            if (fieldName.equals(LexiconFields.ENTRY_FIELD.getFieldName())) {
                return EMPTY_GETTER;
            }
            if (fieldName.startsWith(LexiconFields.ENTRY_FIELD.getFieldName())) {
                return new GetterFromCustomFieldList(fieldName.substring(LexiconFields.ENTRY_FIELD.getFieldName().length() + 1));
            }
            if (fieldName.startsWith(LexiconFields.SENSE_FIELD.getFieldName())) {
                SenseFieldGetter custSenseFieldGetter = SenseFieldGetterFactory.createGetter(fieldName, true, false);
                if (custSenseFieldGetter != null) {
                    return new GetterFromAllSenses(custSenseFieldGetter);
                }
                return EMPTY_GETTER;
            }
            // Any other unmatched name is treated as a custom entry-field path.
            return new GetterFromCustomFieldList(fieldName);
        } else {
            return EMPTY_GETTER;
        }
    }

    /**
     * Custom fields are included by default.
     */
    public static EntryFieldGetter createGetter(String fieldName) {
        return createGetter(fieldName, true);
    }
}
