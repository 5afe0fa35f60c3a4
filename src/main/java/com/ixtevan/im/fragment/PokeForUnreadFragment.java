package com.ixtevan.im.fragment;

/** "未读" tab: reminds sent to me that I have not confirmed. */
public class PokeForUnreadFragment extends PokeForAllFragment {
    @Override
    protected int rtype() {
        return 1;
    }
}
