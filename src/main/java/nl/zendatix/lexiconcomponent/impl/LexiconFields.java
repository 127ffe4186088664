/*
 * Pairs each lexicon field constant with the path string used in field names. Entry fields have
 * bare names and sense fields a "sense/" prefix.
 */
package nl.zendatix.lexiconcomponent.impl;

/**
 * The names of the lexicon fields, as the field getter factories parse them and 
 * LexiconImpl.getEntryFieldNames lists them.
 */
public enum LexiconFields {
    ENTRY("entry"),
    SENSE("sense"),
    ALL("all"),
    CUSTOM("custom"),
    ENTRY_FIELD("field"),
    SENSE_FIELD("sense/field"),
    ENTRY_CITATION("citation"),
    ENTRY_ID("id"),
    ENTRY_LEX_UNIT("lexical-unit"),
    ENTRY_MORPH_TYPE("morph-type"),
    ENTRY_NOTE("note"),
    ENTRY_ORDER("order"),
    ENTRY_VARIANT("variant"),
    ENTRY_PHONETIC("phonetic"),
    SENSE_COMMENT("sense/comment"),
    SENSE_DEFINITION("sense/definition"),
    /**
     * Both example paths put "*" in the example and language positions, so they read every
     * example's text or translation in any language, as FieldGetterTest's expected values show.
     */
    SENSE_EXAM_TEXT_ALL("sense/example/*/text/*"),
    SENSE_EXAM_TRANS_ALL("sense/example/*/translation/*"),
    SENSE_GLOSS("sense/gloss"),
    SENSE_GRAM_CAT("sense/grammatical-category"),
    SENSE_ID("sense/id"),
    SENSE_INT_NOTE("sense/internal-note"),
    SENSE_ORDER("sense/order"),
    /**
     * lang is an attribute, which the entry editor keeps as an internal child of a node rather
     * than as a tree node.
     */
    ATTRIB_LANG("lang");

    private final String fieldName;

    private LexiconFields(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getFieldName() {
        return fieldName;
    }
}
