/*
 * Serves a fixed list of fragments to a ViewPager through FragmentStatePagerAdapter, with a page
 * count equal to the list size. Page 0 is titled "项目" and every other page "人才".
 */
package com.ixtevan.zenbenix.view.adapter.task;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchViewpagerAdapter extends FragmentStatePagerAdapter {

    List<Fragment> mListFrament=new ArrayList<>();

    public SearchViewpagerAdapter(FragmentManager fm, List<Fragment> mListFrament) {
        super(fm);
        // Keeps the caller's list itself, replacing the empty default.
        this.mListFrament=mListFrament;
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
        if(position==0)
            return "项目";
       return "人才";

    }
}
