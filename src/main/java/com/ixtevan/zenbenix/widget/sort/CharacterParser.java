package com.ixtevan.zenbenix.widget.sort;

import com.github.promeg.pinyinhelper.Pinyin;

/**
 * Turns Chinese text into lower-case pinyin for sorting and searching ("张三" gives "zhangsan").
 */
public class CharacterParser {
    private static final CharacterParser INSTANCE = new CharacterParser();

    public static CharacterParser getInstance() {
        return INSTANCE;
    }

    public String getSelling(String chs) {
        return chs == null ? "" : Pinyin.toPinyin(chs, "").toLowerCase();
    }
}
