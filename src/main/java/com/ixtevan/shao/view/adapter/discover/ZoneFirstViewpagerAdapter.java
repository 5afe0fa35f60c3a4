/*
 * Serves a caller-supplied list of fragments to a ViewPager, one page per entry in list order. It
 * does not override getPageTitle.
 */
package com.ixtevan.shao.view.adapter.discover;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ZoneFirstViewpagerAdapter extends FragmentStatePagerAdapter{
    private List<Fragment> mListFrament = new ArrayList<>();

    public ZoneFirstViewpagerAdapter(FragmentManager fm,
                                     List<Fragment> mListFrament) {
        super(fm);
        // The passed list replaces the initial empty list, and getCount and getItem read it
        // directly.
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
