/*
 * Supplies a fragment pager with a caller-owned list of fragments, one page per element, and gives
 * each page a title based on its position.
 */
package com.ixtevan.zenbenix.view.adapter.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyProjectViewpagerAdapter extends FragmentStatePagerAdapter {
    List<Fragment> mListFrament;

    public MyProjectViewpagerAdapter(FragmentManager fm, List<Fragment> mListFrament) {
        super(fm);
        this.mListFrament = new ArrayList<>();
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

        // Position 0 gets the first title and every other position gets the second, so a third
        // fragment would share the second page's title.
        return position==0?"进行中":"已结束";
    }
}
