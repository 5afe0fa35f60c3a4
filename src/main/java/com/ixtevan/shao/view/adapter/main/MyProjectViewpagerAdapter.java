/*
 * Serves a fixed list of ready-made fragments to a pager, one page per list entry, giving page 0
 * one title and every later page another.
 */
package com.ixtevan.shao.view.adapter.main;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyProjectViewpagerAdapter extends FragmentStatePagerAdapter {
    List<Fragment> mListFrament = new ArrayList<>();

    public MyProjectViewpagerAdapter(FragmentManager fm, List<Fragment> mListFrament) {
        super(fm);
        this.mListFrament = mListFrament;
    }


    @Override
    public CharSequence getPageTitle(int position) {
        // Any position other than 0 gets the second title, so a list longer than two repeats it.
        return position == 0 ? "进行中" : "已结束";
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
