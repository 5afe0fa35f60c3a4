/*
 * Pages through a caller-supplied list of fragments using FragmentStatePagerAdapter, which may
 * destroy off-screen pages and ask getItem for them again. The page count follows the list size,
 * and each tab title is chosen by position.
 */
package com.ixtevan.zenbenix.view.adapter.discover;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ZoneDynamicViewpagerAdapter extends FragmentStatePagerAdapter {

    /**
     * The empty list assigned here is replaced by the constructor argument, so the caller's list
     * is used directly.
     */
    private List<Fragment> mListFrament = new ArrayList<>();

    public ZoneDynamicViewpagerAdapter(FragmentManager fm, List<Fragment> mListFrament) {
        super(fm);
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

    @Override
    public CharSequence getPageTitle(int position) {
        // Only position 0 gets the first label; every other position gets the second, however many
        // pages there are.
        if (position == 0) {
            return "最新";
        } else {
            return "最热";
        }
    }
}
