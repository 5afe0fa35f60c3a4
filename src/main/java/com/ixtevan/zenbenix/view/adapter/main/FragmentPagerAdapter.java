/*
 * Serves a fixed list of fragments to a ViewPager. In BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT mode
 * only the page on screen is resumed, and the others stop at STARTED.
 */
package com.ixtevan.zenbenix.view.adapter.main;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * Pages of fixed fragments for a ViewPager.
 */
public class FragmentPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
    private final List<Fragment> fragments;

    public FragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Returns the instance stored in the list, so each page is the same fragment every time.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
