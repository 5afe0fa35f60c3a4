/*
 * Serves a caller-supplied list of fragments as pager pages, one page per entry, in list order.
 */
package com.ixtevan.zenbenix.view.adapter.discover;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ZoneFirstViewpagerAdapter extends FragmentStatePagerAdapter {
    private  List<Fragment> mListFrament = new ArrayList<>();

    public ZoneFirstViewpagerAdapter(FragmentManager fm, List<Fragment> mListFrament) {
        super(fm);
        // Keeps the caller's list itself rather than a copy, replacing the initial empty list, so
        // later changes to it show up after notifyDataSetChanged.
        this.mListFrament = mListFrament;
    }

    @Override
    public Fragment getItem(int position) {
        return mListFrament.get(position);
    }

    @Override
    public int getCount() {
        return mListFrament.size();
    }
}
