package com.ixtevan.im.activity;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.widget.TabLayout;
import com.ixtevan.im.activity.controller.chat.VoiceHolderController;
import com.ixtevan.im.adapter.TabPagerAdapter;
import com.ixtevan.im.fragment.PokeForAllFragment;
import com.ixtevan.im.fragment.PokeForMySendFragment;
import com.ixtevan.im.fragment.PokeForUnreadFragment;

public class PokeAllActivity extends BaseActivity {

    private PokeForAllFragment pokeForAllFragment;
    private PokeForUnreadFragment pokeForUnreadFragment;
    private PokeForMySendFragment pokeForMySendFragment;
    private TabPagerAdapter mTabPagerAdapter;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private VoiceHolderController voiceHolderController;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("戳一下");
        initView();
        voiceHolderController = new VoiceHolderController(this);
    }


    private void initView() {
        pokeForAllFragment = new PokeForAllFragment();
        pokeForMySendFragment = new PokeForMySendFragment();
        pokeForUnreadFragment = new PokeForUnreadFragment();

        mTabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        mTabPagerAdapter.addTab(pokeForAllFragment, "全部");
        mTabPagerAdapter.addTab(pokeForUnreadFragment, "未读");
        mTabPagerAdapter.addTab(pokeForMySendFragment, "我发出的");
        viewPager.setAdapter(mTabPagerAdapter);
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_poke_all;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    private int mBadgeCount; // 控制未读消息未读数

    public void setUnReadTabBadge(int unReadCount) {
        mBadgeCount = unReadCount;
        if (tabLayout != null) {
            tabLayout.setBadge(1, unReadCount);
        }
    }

    /**
     * 未读数减一，并刷新未读tab的角标
     */
    public void setUnReadTabBadge() {
        if (mBadgeCount <= 0) return;
        mBadgeCount--;
        if (tabLayout != null) {
            tabLayout.setBadge(1, mBadgeCount);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        voiceHolderController.onDestroy();
    }
}
