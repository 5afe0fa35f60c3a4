package com.ixtevan.im.fragment;

/** "我发出的" tab: reminds I created. */
public class PokeForMySendFragment extends PokeForAllFragment {
    @Override
    protected int rtype() {
        return 2;
    }
}
