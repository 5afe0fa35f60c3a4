/*
 * Serves a fixed list of fragments to a ViewPager as pages and labels them with two tab titles.
 */
package com.ixtevan.shao.view.adapter.discover;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ZoneDynamicViewpagerAdapter extends FragmentStatePagerAdapter{
    private List<Fragment> mListFrament = new ArrayList<>();

    public ZoneDynamicViewpagerAdapter(FragmentManager fm,
                                       List<Fragment> mListFrament) {
        super(fm);
        // The caller's list replaces the initial empty one, and its order sets the page order.
        this.mListFrament = mListFrament;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Only position 0 gets "最新" (newest). Every other position, including any third page, gets
        // "最热" (hottest).
        return position==0?"最新":"最热";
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
