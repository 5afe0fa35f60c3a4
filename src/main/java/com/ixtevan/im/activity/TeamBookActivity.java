/*
 * Shows the signed-in user's group chats as two swipeable tabs, and lets the user search them and
 * open group creation. onCreate registers the activity on the RxBus. It then builds the fragment
 * list and tab titles, which depend on whether the user is a company account. The CommonTabLayout
 * and ViewPager are linked so that selecting either one moves the other. Each edit of the search
 * box posts the normalised query on the "SEARCH_GROUP" bus event for the fragments to use. The bus
 * registration is released in onDestroy.
 */
package com.ixtevan.im.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.hwangjr.rxbus.RxBus;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.UserProvider;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.im.activity.company.utils.CpySharedPreferencesUtil;
import com.ixtevan.im.enumtype.MemberType;
import com.ixtevan.im.fragment.HaveAllGroupFragment;
import com.ixtevan.im.fragment.HaveJoinGroupFragment;
import com.ixtevan.im.fragment.HaveMyCreateFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 群聊
 */

public class TeamBookActivity extends BaseActivity {
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.stl)
    CommonTabLayout stl;
    @BindView(R.id.team_creat)
    ImageView teamcreat;
    @BindView(R.id.activity_login_nomal_phone)
    AppCompatEditText team_editsearch;
    private ViewPagerAadpter viewPagerAadpter;
    private ArrayList<CustomTabEntity> mTabs = new ArrayList<>();
    private HaveMyCreateFragment haveMyCreateFragment;
    private HaveJoinGroupFragment haveJoinGroupFragment;
    private HaveAllGroupFragment haveAllGroupFragment;
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * These default titles are always replaced in initData, since both of its branches assign a
     * new array, so they never reach the tab bar.
     */
    String[] mTitles = {"所有", "已加入"};

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_team_book;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister call in onDestroy, so the bus keeps no reference to this
        // activity after it is destroyed.
        RxBus.get().register(this);
        setTitle("我的群组");
        // initData builds the pages and tabs, editsearch attaches the text listener, and
        // getUserInfo sets whether the create button is visible.
        initData();
        editsearch();
        getUserInfo();
    }

    private void getUserInfo() {
        // Company accounts see the create button only if the member type saved in company
        // preferences is insideEmployee or studentEmployee. Every non-company account sees it.
        if (UserProvider.isCompany()) {
            int memberType = CpySharedPreferencesUtil.instance().getCompanyMemberType();
            if (memberType == MemberType.insideEmployee.value() || memberType == MemberType.studentEmployee.value()) {
                teamcreat.setVisibility(View.VISIBLE);
            } else {
                teamcreat.setVisibility(View.GONE);
            }
        } else {
            teamcreat.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.team_creat})
    public void onclick(View v) {
        if (v.getId() == R.id.team_creat) {
            startActivity(new Intent(this, TeamCreatActivity.class));
        }
    }


    private void editsearch() {
        team_editsearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole field rather than the changed range, then trims and lowercases
                // it. For example, "  Team A " is posted as "team a". Clearing the box posts an
                // empty string, so subscribers get every change, including the reset.
                String query = team_editsearch.getText().toString().trim().toLowerCase();
                RxBus.get().post("SEARCH_GROUP", query);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initData() {
        haveAllGroupFragment = new HaveAllGroupFragment();
        haveJoinGroupFragment = new HaveJoinGroupFragment();
        haveMyCreateFragment = new HaveMyCreateFragment();
        // Both branches put the joined-groups fragment first. The second page is all groups for
        // company accounts and groups the user created otherwise. Each title array lines up index
        // for index with fragmentList.
        if (UserProvider.isCompany()) {
            mTitles = new String[]{"我已加入的群组", "所有的群组"};
            fragmentList.add(haveJoinGroupFragment);
            fragmentList.add(haveAllGroupFragment);

        } else {
            mTitles = new String[]{"我加入的群组", "我创建的群组"};
            fragmentList.add(haveJoinGroupFragment);
            fragmentList.add(haveMyCreateFragment);
        }
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        // Builds one text-only tab entry per title. The final loop variable is captured by each
        // anonymous entry, so every tab keeps its own title.
        for (final String mTitle : mTitles) {
            tabs.add(new CustomTabEntity() {
                @Override
                public String getTabTitle() {
                    return mTitle;
                }

                @Override
                public int getTabSelectedIcon() {
                    // Both icon getters return 0, so the tabs carry no icon resource.
                    return 0;
                }

                @Override
                public int getTabUnselectedIcon() {
                    return 0;
                }
            });
        }
        stl.setTabData(tabs);
        // Tab 0 matches the ViewPager's initial page, so the two start in step.
        stl.setCurrentTab(0);
        stl.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab taps drive the pager here, and page swipes drive the tab bar in
                // onPageSelected. This keeps the two indices equal in both directions.
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // The adapter holds the same fragmentList instance, so its page count is the two fragments
        // added above.
        viewPagerAadpter = new ViewPagerAadpter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(viewPagerAadpter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                stl.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    /**
     * Serves pages straight from the list passed in. Position n returns the n-th fragment, so the
     * valid positions run from 0 to getCount() minus one.
     */
    private class ViewPagerAadpter extends FragmentPagerAdapter {

        private List<Fragment> fragments;
        private FragmentManager fragmentManager;

        public ViewPagerAadpter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
            this.fragmentManager = fm;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }


}
