package com.ixtevan.zenbenix.widget.sort;

import java.util.Comparator;

/**
 * Orders team member rows by sort letter, with "#" (no letter) last.
 */
public class PinyinNewComparator implements Comparator<GroupMemberNewBean> {

    @Override
    public int compare(GroupMemberNewBean o1, GroupMemberNewBean o2) {
        return PinyinComparator.compareLetters(o1.getSortLetters(), o2.getSortLetters());
    }
}
