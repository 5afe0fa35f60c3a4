/*
 * Holds two login pages in a swipe-disabled pager: LoginFirstNormalFragment at index 0 and
 * LoginFirstOtherFragment at index 1, with a custom scroller that slows page changes. Two RxBus
 * subscriptions switch pages: notifyLoginOpenEvent moves to page 1 and notifyLoginBackEvent back
 * to page 0, both delivered on the main thread. The subscriptions are created in onCreateView and
 * released in onDestroy. The settings icon opens SettingActivity.
 */
package com.ixtevan.shao.view.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.NoScrollViewPager;
import com.ixtevan.shao.utils.ViewPagerScroller;
import com.ixtevan.shao.utils.rxbus.RxBus;
import com.ixtevan.shao.utils.rxbus.RxBusBean;
import com.ixtevan.shao.view.activity.setting.SettingActivity;
import com.ixtevan.shao.view.adapter.main.FragmentPagerAdapter;
import com.ixtevan.shao.view.fragment.login.LoginFirstNormalFragment;
import com.ixtevan.shao.view.fragment.login.LoginFirstOtherFragment;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class LoginFirstFragment extends Fragment {

    @BindView(R.id.no_scroll_pager)
    NoScrollViewPager mViewPager;
    @BindView(R.id.setting_img)//设置
    ImageView setting_img;

    /**
     * The order of insertion fixes the page indices that the bus handlers pass to setCurrentItem.
     */
    public List<Fragment> mListFrament = new ArrayList<>();
    Subscription rxSubscription;
    Subscription rxBackSubscription;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initView runs before initRxBus so the pager already has its adapter when a bus event
        // asks it to change page.
        View mView = getLayoutInflater(savedInstanceState).inflate(R.layout.fragment_login_first, null);
        ButterKnife.bind(this, mView);
        initView();
        initRxBus();
        return mView;
    }

    private void initRxBus() {
        rxBackSubscription = RxBus.getDefault().toObservable(RxBusBean.notifyLoginBackEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RxBusBean.notifyLoginBackEvent>() {
                    @Override
                    public void call(RxBusBean.notifyLoginBackEvent mEvent) {
                        mViewPager.setCurrentItem(0);
                    }
                });
        rxSubscription = RxBus.getDefault().toObservable(RxBusBean.notifyLoginOpenEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RxBusBean.notifyLoginOpenEvent>() {
                    @Override
                    public void call(RxBusBean.notifyLoginOpenEvent mEvent) {
                        mViewPager.setCurrentItem(1);
                    }
                });
    }

    private void initView() {
        LoginFirstNormalFragment normalFragment = new LoginFirstNormalFragment();
        LoginFirstOtherFragment otherFragment = new LoginFirstOtherFragment();
        mListFrament.add(normalFragment);
        mListFrament.add(otherFragment);
        FragmentPagerAdapter fragmentAdapter = new FragmentPagerAdapter(getChildFragmentManager(), mListFrament);
        // Keeps both page fragments alive so switching between them does not recreate either.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(fragmentAdapter);
        // Replaces the pager's scroller so programmatic page changes run with the duration set
        // below instead of the default.
        ViewPagerScroller scroller = new ViewPagerScroller(getActivity());
        scroller.setScrollDuration(1000);
        scroller.initViewPagerScroll(mViewPager);
    }

    /**
     * The switch lists only the settings icon; every other id falls through to the empty default.
     */
    @OnClick(R.id.setting_img)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.setting_img://设置
                Intent intent = new Intent(getActivity(), SettingActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each subscription is released only if still active, so the bus stops calling into
        // mViewPager once the fragment is destroyed.
        if (!rxSubscription.isUnsubscribed()) {
            rxSubscription.unsubscribe();
        }
        if (!rxBackSubscription.isUnsubscribed()) {
            rxBackSubscription.unsubscribe();
        }
    }
}
