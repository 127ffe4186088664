package nl.zendatix.lexiconcomponent.query;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import nl.zendatix.lexiconcomponent.impl.LexiconFields;
import nl.zendatix.lexiconcomponent.impl.SenseImpl;
import nl.zendatix.lexiconcomponent.model.CustomField;
import nl.zendatix.lexiconcomponent.model.Example;
import nl.zendatix.lexiconcomponent.model.TextLang;

public class SenseFieldGetterFactory {

    /**
     * Shared instance that callers compare by identity (see parentFieldGetter and createGetter),
     * so it must stay a single object.
     */
    public static final EmptyGetter EMPTY_GETTER = new EmptyGetter();

    static class EmptyGetter implements SenseFieldGetter {

        @Override
        public List<String> getValues(SenseImpl sense) {
            return Collections.emptyList();
        }
    }

    /**
     * Each single-value getter returns a new one-element list; if the sense's getter returns null,
     * the list holds a null element.
     */
    static class GrammaticalCategoryGetter implements SenseFieldGetter {

        @Override
        public List<String> getValues(SenseImpl sense) {
            final List<String> list = new ArrayList<>(1);
            list.add(sense.getGrammaticalCategory());
            return list;
        }
    }

    static class IdGetter implements SenseFieldGetter {

        @Override
        public List<String> getValues(SenseImpl sense) {
            final List<String> list = new ArrayList<>(1);
            list.add(sense.getId());
            return list;
        }
    }

    /**
     * The numeric order is turned into text, e.g. 3 becomes "3".
     */
    static class OrderGetter implements SenseFieldGetter {

        @Override
        public List<String> getValues(SenseImpl sense) {
            final List<String> list = new ArrayList<>(1);
            list.add(String.valueOf(sense.getOrder()));
            return list;
        }
    }

    /**
     * Reads a whole list of plain strings from a sense; GetterFromStringListGetter then narrows it
     * with an IGetterFromList.
     */
    private interface StringListGetter {

        List<String> getValues(SenseImpl sense);
    }

    static class CommentGetter implements StringListGetter {

        @Override
        public List<String> getValues(SenseImpl sense) {
            return sense.getComment();
        }
    }

    static class InternalNoteGetter implements StringListGetter {

        @Override
        public List<String> getValues(SenseImpl sense) {
            return sense.getInternalNote();
        }
    }

    public interface IGetterFromList<T> {

        List<T> getValues(List<T> list);
    }

    /**
     * Selects one element by 0-based index; an index out of range, including negative ones, gives
     * an empty list rather than an exception.
     */
    static class GetNFromList<T> implements IGetterFromList<T> {
        int nr;

        public GetNFromList(int nr) {
            this.nr = nr;
        }

        @Override
        public List<T> getValues(List<T> list) {
            final List<T> result = new ArrayList<>(1);
            if (nr >= 0 && nr < list.size()) {
                result.add(list.get(nr));
            }
            return result;
        }
    }

    /**
     * Returns the given list itself, not a copy.
     */
    static class WholeList<T> implements IGetterFromList<T> {

        @Override
        public List<T> getValues(List<T> list) {
            return list;
        }
    }

    /**
     * Parses a list selector after an optional leading slash: "" or "*" selects all, a number is a
     * 1-based position, so "/2" becomes index 1 and "/0" becomes -1, which never matches. A
     * non-numeric selector throws NumberFormatException, which createGetter turns into
     * EMPTY_GETTER.
     */
    public static <T> IGetterFromList<T> getterFromList(String subquery) {
        if(subquery.startsWith("/")) {
            subquery = subquery.substring(1);
        }
        if(subquery.isEmpty() || subquery.equals("*")) {
            return new WholeList<T>();
        }
        int nr = Integer.parseInt(subquery) - 1;
        return new GetNFromList<T>(nr);
    }

    /**
     * Composes a list reader with an element selector: the sense's whole string list is read
     * first, then narrowed.
     */
    static class GetterFromStringListGetter implements SenseFieldGetter {

        StringListGetter fieldGetter;
        IGetterFromList<String> elementGetter;

        public GetterFromStringListGetter(StringListGetter fieldGetter, IGetterFromList<String> elementGetter) {
            this.fieldGetter = fieldGetter;
            this.elementGetter = elementGetter;
        }

        @Override
        public List<String> getValues(SenseImpl sense) {
            return elementGetter.getValues(fieldGetter.getValues(sense));
        }
    }

    /**
     * Reads a list of language-tagged texts from a sense; paired with an IGetterFromTextLangList
     * by GetterFromTextLangListGetter.
     */
    private interface TextLangListGetter {
        List<? extends TextLang> getValues(SenseImpl sense);
    }

    static class DefinitionGetter implements TextLangListGetter {

        @Override
        public List<? extends TextLang> getValues(SenseImpl sense) {
            return sense.getDefinition();
        }
    }

    static class GlossGetter implements TextLangListGetter {

        @Override
        public List<? extends TextLang> getValues(SenseImpl sense) {
            return sense.getGloss();
        }
    }

    interface IGetterFromTextLangList {
        List<String> getValues(List<? extends TextLang> textLangList);
    }

    /**
     * Selects the value at one 0-based position regardless of language; out-of-range positions
     * give an empty list.
     */
    static class IntGetterFromTextLangList implements IGetterFromTextLangList {
        int nr;

        public IntGetterFromTextLangList(int nr) {
            this.nr = nr;
        }

        @Override
        public List<String> getValues(List<? extends TextLang> list) {
            final List<String> result = new ArrayList<>(1);
            if (nr >= 0 && nr < list.size()) {
                result.add(list.get(nr).getValue());
            }
            return result;
        }
    }

    /**
     * With "*" every non-empty value is collected in list order; with a language code every text
     * of that language is collected, where null values are skipped but empty strings are kept.
     */
    static class LangGetterFromTextLangList implements IGetterFromTextLangList {
        String lang;

        public LangGetterFromTextLangList(String lang) {
            this.lang = lang;
        }

        @Override
        public List<String> getValues(List<? extends TextLang> list) {
            final List<String> result = new ArrayList<>(1);
            final boolean wildcard = lang.equals("*");

            for (TextLang tl : list) {
                if(wildcard && tl.getValue() != null && !tl.getValue().isEmpty()) {
                    result.add(tl.getValue());
                } else if(lang.equals(tl.getLang())) {
                    if(tl.getValue() != null) {
                        result.add(tl.getValue());
                    }
                }
            }
            return result;
        }
    }

    /**
     * Selects the text at one 0-based position and keeps it only if its value is non-empty and its
     * language matches, or the language is "*".
     */
    static class IntLangGetterFromTextLangList implements IGetterFromTextLangList {
        int nr;
        String lang;

        public IntLangGetterFromTextLangList(int nr, String lang) {
            this.nr = nr;
            this.lang = lang;
        }

        @Override
        public List<String> getValues(List<? extends TextLang> list) {
            final List<String> result = new ArrayList<>(1);
            if (nr >= 0 && nr < list.size()) {
                TextLang tl = list.get(nr);
                if(tl.getValue() != null && !tl.getValue().isEmpty()) {
                    if("*".equals(lang)) {
                        result.add(tl.getValue());
                    } else if(lang.equals(tl.getLang())) {
                        result.add(tl.getValue());
                    }
                }
            }
            return result;
        }
    }

    static class GetterFromTextLangListGetter implements SenseFieldGetter {
        TextLangListGetter listGetter;
        IGetterFromTextLangList valueGetter;

        public GetterFromTextLangListGetter(TextLangListGetter listGetter, IGetterFromTextLangList valueGetter) {
            this.listGetter = listGetter;
            this.valueGetter = valueGetter;
        }

        @Override
        public List<String> getValues(SenseImpl sense) {
            return valueGetter.getValues(listGetter.getValues(sense));
        }
    }

    static SenseFieldGetter getterFromTextLangList(TextLangListGetter listGetter, String subQuery) {
        if(subQuery.startsWith("/")) {
            subQuery = subQuery.substring(1);
        }
        if(subQuery.isEmpty()) {
            return new GetterFromTextLangListGetter(listGetter, new LangGetterFromTextLangList("*"));
        }
        int num = -1;
        String lang = null;
        // split drops trailing empty strings, so "2/" yields one part and behaves like "2".
        final String[] parts = subQuery.split("/");
        if(parts.length >= 1) {
            try {
                num = Integer.parseInt(parts[0]) -1;
            } catch(NumberFormatException ex) {
                lang = parts[0];
            }
        }
        if(parts.length == 2) {
            lang = parts[1];
        }
        // A parsed number of 0 or less leaves num at -1 or below, so the path falls to the
        // language branch; with no language, the whole sub-query is used as a language code.
        if(num > -1) {
            if(lang != null) {
                return new GetterFromTextLangListGetter(listGetter, new IntLangGetterFromTextLangList(num, lang));
            } else {
                return new GetterFromTextLangListGetter(listGetter, new IntGetterFromTextLangList(num));
            }
        } else {
            if(lang != null) {
                return new GetterFromTextLangListGetter(listGetter, new LangGetterFromTextLangList(lang));
            } else {
                return new GetterFromTextLangListGetter(listGetter, new LangGetterFromTextLangList(subQuery));
            }
        }
    }

    /**
     * Collects the text of one example, or of all examples when nr is negative, filtered by
     * language.
     */
    static class ExampleTextGetter implements SenseFieldGetter {

        private int nr;
        String lang;

        ExampleTextGetter(int nr, String lang) {
            this.nr = nr;
            this.lang = lang;
        }

        @Override
        public List<String> getValues(SenseImpl sense) {
            final List<Example> examples = sense.getExample();
            final List<String> result = new ArrayList<>(1);
            // Positions past the end are clamped to the last example: with 3 examples, nr 5
            // becomes 2. With no examples the value becomes -1, but the loop does not run.
            int nr = Math.min(this.nr, examples.size()-1);
            int i = -1;
            for (Example e : examples) {
                i++;
                // When nr is negative every example passes; otherwise only the example at position
                // nr is read.
                if(i != nr && nr >= 0) {
                    continue;
                }
                TextLang text = e.getText();
                // Texts without a value, or without the named language, are skipped.
                if(lang.equals("*") || lang.equals(text.getLang())) {
                    String v = text.getValue();
                    if(v != null && !v.isEmpty()) {
                        result.add(v);
                    }
                }
            }
            return result;
        }
    }

    /**
     * Uses the same example selection as ExampleTextGetter, but applies valueGetter to each
     * selected example's translations and concatenates the results in example order.
     */
    static class ExampleTranslationGetter implements SenseFieldGetter {
        private int nr;
        IGetterFromTextLangList valueGetter;

        ExampleTranslationGetter(int nr, IGetterFromTextLangList valueGetter) {
            this.nr = nr;
            this.valueGetter = valueGetter;
        }

        @Override
        public List<String> getValues(SenseImpl sense) {
            final List<Example> examples = sense.getExample();
            final List<String> result = new ArrayList<>(1);
            int nr = Math.min(this.nr, examples.size()-1);
            int i = -1;
            for (Example e : examples) {
                i++;
                if(i != nr && nr >= 0) {
                    continue;
                }
                List<TextLang> translations = e.getTranslation();
                result.addAll(valueGetter.getValues(translations));
            }
            return result;
        }
    }

    static SenseFieldGetter getterFromExamples(String subQuery) {
        if(subQuery.startsWith("/")) {
            subQuery = subQuery.substring(1);
        }
        final String[] parts = subQuery.split("/");
        if(parts.length == 3) {
            int nr;
            if(parts[0].equals("*")) {
                nr = -1;
            } else {
                // The 1-based position becomes 0-based, so "1" selects the first example.
                nr = Integer.parseInt(parts[0]) - 1;
            }
            String field = parts[1];
            String lang = parts[2];
            if(field.equals("text")) {
                return new ExampleTextGetter(nr, lang);
            } else if(field.equals("translation")) {
                return new ExampleTranslationGetter(nr, new LangGetterFromTextLangList(lang));
            }
        }
        return EMPTY_GETTER;
    }

    static class CustomFieldListGetter {
        public List<CustomField> getValues(SenseImpl sense) {
            return sense.getField();
        }
    }

    /**
     * parts must be set by a subclass before getValues runs: parts[0] is the field name and the
     * optional parts[1] a language. Matching values are appended to the caller's collection, so
     * several lists can be gathered into one result.
     */
    static class BGetterFromCustomFieldList {

        protected String[] parts;

        protected void getValues(Collection<String> result, List<CustomField> fields) {
            for (CustomField f : fields) {
                // With only a name, fields of every language match; with a language, both name and
                // language must be equal.
                if (parts[0].equals(f.getName()) && (parts.length <= 1 || parts[1].equals(f.getLang()))) {
                    result.add(f.getValue());
                }
            }
        }

    }

    /**
     * Gathers matches from the sense's own custom fields first, then, when includeParentFields is
     * set, from its entry's custom fields, so sense values come before entry values.
     */
    static class GetterFromCustomFieldList extends BGetterFromCustomFieldList implements SenseFieldGetter {

        private boolean includeParentFields;

        GetterFromCustomFieldList(String subQuery, boolean includeParentFields) {
            // E.g. "note/en" gives name "note" and language "en"; "note" alone matches any
            // language.
            parts = subQuery.split("/");
            this.includeParentFields = includeParentFields;
        }

        @Override
        public List<String> getValues(SenseImpl sense) {
            final List<String> result = new ArrayList<>(1);
            List<CustomField> fields = sense.getField();
            getValues(result, fields);
            if(includeParentFields) {
                fields = sense.getEntry().getField();
                getValues(result, fields);
            }
            return result;
        }

    }

    /**
     * Applies an entry-level getter to the entry that owns the sense.
     */
    static class ParentFieldGetter implements SenseFieldGetter {

        EntryFieldGetter parentGetter;

        ParentFieldGetter(EntryFieldGetter parentGetter) {
            this.parentGetter = parentGetter;
        }

        @Override
        public List<String> getValues(SenseImpl sense) {
            return parentGetter.getValues(sense.getEntry());
        }

    }

    /**
     * Translates the entry factory's empty getter into this factory's EMPTY_GETTER, which keeps
     * the identity check in createGetter valid and avoids wrapping a getter that can only return
     * nothing.
     */
    private static SenseFieldGetter parentFieldGetter(String fieldName, boolean includeCustomFields) {
        final EntryFieldGetter getter = EntryFieldGetterFactory.createGetter(fieldName, includeCustomFields);
        if(getter == EntryFieldGetterFactory.EMPTY_GETTER) {
            return EMPTY_GETTER;
        } else {
           return new ParentFieldGetter(getter); 
        }
    }

    /**
     * Matches prefixes in a fixed order, so the first match wins: any name starting with "id"
     * becomes IdGetter, and "comment" or "order" with any suffix are taken by their branches. The
     * substring lengths equal the prefix lengths ("comment" 7, "custom/" 7, "definition" 10,
     * "example" 7, "gloss" 5, "internal-note" 13, "entry/" 6), leaving the selector for the
     * sub-parsers.
     */
    public static SenseFieldGetter createGetter(String fieldName, boolean includeCustomFields, boolean includeParentFields) {
        if (fieldName == null || fieldName.isEmpty() || fieldName.equals("-")) {
            return EMPTY_GETTER;
        }
        try {
            if (fieldName.startsWith("comment")) {
                return new GetterFromStringListGetter(new CommentGetter(), getterFromList(fieldName.substring(7)));
            } else // ** CUSTOM FIELDS **
            if (fieldName.startsWith("custom/")) {
                return new GetterFromCustomFieldList(fieldName.substring(7), includeParentFields);
            } else if (fieldName.startsWith("definition")) {
                return getterFromTextLangList(new DefinitionGetter(), fieldName.substring(10));
            } else if (fieldName.startsWith("example")) {
                return getterFromExamples(fieldName.substring(7));
            } else if (fieldName.startsWith("gloss")) {
                return getterFromTextLangList(new GlossGetter(), fieldName.substring(5));
            } else if (fieldName.startsWith("grammatical-category")) {
                return new GrammaticalCategoryGetter();
            } else if (fieldName.startsWith("id")) {
                return new IdGetter();
            }  else if (fieldName.startsWith("internal-note")) {
                return new GetterFromStringListGetter(new InternalNoteGetter(), getterFromList(fieldName.substring(13)));
            } else if (fieldName.startsWith("order")) {
                return new OrderGetter();
            } else if(fieldName.startsWith("entry/")) {
                return parentFieldGetter(fieldName.substring(6), includeCustomFields);
            } else {
                if(includeParentFields) {
                    final SenseFieldGetter parentGetter = parentFieldGetter(fieldName, false);
                    if(parentGetter != EMPTY_GETTER) {
                        return parentGetter;
                    }
                }
                if(includeCustomFields) {
                    // A name prefixed with the sense-field name has that name plus one separator
                    // character stripped, and entry fields are not searched for it.
                    if (fieldName.startsWith(LexiconFields.SENSE_FIELD.getFieldName())) {
                        return new GetterFromCustomFieldList(fieldName.substring(LexiconFields.SENSE_FIELD.getFieldName().length() + 1), false);
                    } else {
                        return new GetterFromCustomFieldList(fieldName, includeParentFields);
                    }
                }
            }
        } catch (Exception ex) {
            return EMPTY_GETTER;
        }
        // Reached when no prefix matched, no entry field was found and custom fields are excluded.
        return EMPTY_GETTER;

    }

    /**
     * Includes custom fields but not the parent entry's fields.
     */
    public static SenseFieldGetter createGetter(String fieldName) {
        return createGetter(fieldName, true, false);
    }

}
