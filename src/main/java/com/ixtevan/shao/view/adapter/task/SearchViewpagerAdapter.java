/*
 * Supplies a pager with the fragments it is given, one page each, titled "项目" at index 0 and "人才"
 * at every other index.
 */
package com.ixtevan.shao.view.adapter.task;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchViewpagerAdapter extends FragmentStatePagerAdapter {
    List<Fragment> mListFrament = new ArrayList<>();

    public SearchViewpagerAdapter(FragmentManager fm, List<Fragment> mListFrament) {
        super(fm);
        // Keeps the caller's list itself in place of the empty default, so the caller's later
        // edits change getCount.
        this.mListFrament = mListFrament;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position == 0 ? "项目" : "人才";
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
