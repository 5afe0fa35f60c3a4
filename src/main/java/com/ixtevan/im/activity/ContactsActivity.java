/*
 * Contacts screen with two swipeable tabs, friends and user contacts, each shown by its own
 * fragment in a ViewPager linked to a TabLayout. The "is_new_friend" intent flag is passed through
 * to FriendsFragment as a fragment argument. The toolbar's add button opens AddContactsActivity
 * and the search text opens quick search. The activity registers with RxBus in onCreate and
 * unregisters in onDestroy.
 */
package com.ixtevan.im.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.hwangjr.rxbus.RxBus;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.widget.TabLayout;
import com.ixtevan.im.adapter.TabPagerAdapter;
import com.ixtevan.im.common.IMRouter;
import com.ixtevan.im.fragment.FriendsFragment;
import com.ixtevan.im.fragment.UserContactsFragment;

import java.util.ArrayList;
import java.util.List;

public class ContactsActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tab_layout)
    TabLayout mTabView;

    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @BindView(R.id.tv_seek)
    TextView tvSearch;
    private TabPagerAdapter mTabPagerAdapter;
    private FriendsFragment mFriendsFragment;
    private UserContactsFragment mUserContactsFragment;
    private boolean isNewFriend;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("联系人");
        // Defaults to false when the extra is missing, and only FriendsFragment receives it.
        isNewFriend = getIntent().getBooleanExtra("is_new_friend" , false);
        setRightButton(R.drawable.address_icon_add, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startIntent(AddContactsActivity.class);
            }
        });
        // Paired with the unregister in onDestroy, so the registration lasts exactly as long as
        // the activity.
        RxBus.get().register(this);
        initView();
    }

    private void initView() {

        tvSearch.setOnClickListener(this);

        // tabs
        String[] tabTitles = getResources().getStringArray(R.array.contacts_tab);
        mFriendsFragment = new FriendsFragment();
        Bundle    bundle = new Bundle();
        bundle.putBoolean("is_new_friend" , isNewFriend);
        mFriendsFragment.setArguments(bundle);
        mUserContactsFragment = new UserContactsFragment();
        mTabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager());

        List<Fragment> tabFragments = new ArrayList<>();
        tabFragments.add(mFriendsFragment);
        tabFragments.add(mUserContactsFragment);

        // Adding in list order makes friends tab 0 and contacts tab 1.
        for (int i = 0; i < tabFragments.size(); i++) {
            mTabPagerAdapter.addTab(tabFragments.get(i), tabTitles[i]);
        }
        mViewPager.setAdapter(mTabPagerAdapter);
        // A limit of 2 keeps both pages alive when the user switches tabs, so neither fragment is
        // torn down on a swipe.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Called only after the adapter already holds both tabs.
        mTabView.setupWithViewPager(mViewPager);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only delegates to the base class; no request codes are handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {

        // Only the search text registers this listener, so every other id falls through to
        // default.
        switch (v.getId()) {
            case R.id.tv_seek:
                IMRouter.startQuickSearch(this);
                break;
            default:
                break;
        }

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_im_contacts;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }
}
