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

    /** First letter of each character's pinyin ("张三" gives "zs"). */
    public String getStrIndex(String chs) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; chs != null && i < chs.length(); i++) {
            String p = Pinyin.toPinyin(chs.charAt(i));
            if (!p.isEmpty()) {
                sb.append(Character.toLowerCase(p.charAt(0)));
            }
        }
        return sb.toString();
    }
}
