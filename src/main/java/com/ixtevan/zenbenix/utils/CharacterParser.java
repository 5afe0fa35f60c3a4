package com.ixtevan.zenbenix.utils;

import com.github.promeg.pinyinhelper.Pinyin;

/**
 * Holds a text (setResource) and gives its full lower-case pinyin (getSpelling).
 */
public class CharacterParser {
    private static final CharacterParser INSTANCE = new CharacterParser();
    private String resource;

    public static CharacterParser getInstance() {
        return INSTANCE;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }

    public String getSpelling() {
        return resource == null ? "" : Pinyin.toPinyin(resource, "").toLowerCase();
    }
}
