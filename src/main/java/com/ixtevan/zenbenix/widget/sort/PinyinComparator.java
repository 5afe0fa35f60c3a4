/*
 * Both comparators delegate to compareLetters so the "#" rule lives in one place.
 */
package com.ixtevan.zenbenix.widget.sort;

import java.util.Comparator;

/**
 * Orders rows by sort letter, with "#" (no letter) last.
 */
public class PinyinComparator implements Comparator<GroupMemberBean> {

    @Override
    public int compare(GroupMemberBean o1, GroupMemberBean o2) {
        return compareLetters(o1.getSortLetters(), o2.getSortLetters());
    }

    static int compareLetters(String a, String b) {
        if (a.equals(b)) {
            return 0;
        }
        if ("#".equals(a)) {
            return 1;
        }
        if ("#".equals(b)) {
            return -1;
        }
        // Otherwise plain String order, so "B" comes before "a" because upper-case char codes are
        // lower.
        return a.compareTo(b);
    }
}
