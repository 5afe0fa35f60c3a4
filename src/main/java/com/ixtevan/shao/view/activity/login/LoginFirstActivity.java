/*
 * Hosts a two-page pager of login fragments and closes itself after a successful login. Page 0
 * holds the normal login fragment and page 1 the other one. Events on the app's own bus switch
 * between them: a back event selects page 0 and an open event selects page 1. The hwangjr RxBus
 * delivers the "loginsuccess" event, while the app's bus feeds two Subscriptions that onDestroy
 * releases.
 */
package com.ixtevan.shao.view.activity.login;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.NoScrollViewPager;
import com.ixtevan.shao.utils.ViewPagerScroller;
import com.ixtevan.shao.utils.rxbus.RxBusBean;
import com.ixtevan.shao.view.activity.BaseActivity;
import com.ixtevan.shao.view.adapter.main.FragmentPagerAdapter;
import com.ixtevan.shao.view.fragment.login.LoginFirstNormalFragment;
import com.ixtevan.shao.view.fragment.login.LoginFirstOtherFragment;
import com.ixtevan.tt.retrofit.model.clouderwoek.LoginBean;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class LoginFirstActivity extends BaseActivity {
    @BindView(R.id.no_scroll_pager)
    NoScrollViewPager mViewPager;

    /**
     * The list order sets the page indices, normal fragment at 0 and other fragment at 1, and the
     * bus handlers rely on these indices.
     */
    public List<Fragment> mListFrament = new ArrayList<>();

    /**
     * Held so onDestroy can stop both streams. The null checks there cover a stream that was never
     * set up.
     */
    Subscription rxSubscription;
    Subscription rxSubscriptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RxBus.get().register(this);
        initView();
        initRxBus();
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_login_first;
    }

    private void initRxBus() {
        // observeOn moves delivery to the main thread, so setCurrentItem runs on the UI thread
        // whatever thread posted the event.
        rxSubscription = com.ixtevan.shao.utils.rxbus.RxBus.getDefault().toObservable(RxBusBean.notifyLoginBackEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new Action1<RxBusBean.notifyLoginBackEvent>() {
                    @Override
                    public void call(RxBusBean.notifyLoginBackEvent mEvent) {
                        mViewPager.setCurrentItem(0);
                    }
                });
        rxSubscriptions = com.ixtevan.shao.utils.rxbus.RxBus.getDefault().toObservable(RxBusBean.notifyLoginOpenEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new Action1<RxBusBean.notifyLoginOpenEvent>() {
                    @Override
                    public void call(RxBusBean.notifyLoginOpenEvent mEvent) {
                        mViewPager.setCurrentItem(1);
                    }
                });
    }

    private void initView() {
        LoginFirstNormalFragment mLoginFirstNormalFragment = new LoginFirstNormalFragment();
        LoginFirstOtherFragment mLoginFirstOtherFragment=new LoginFirstOtherFragment();
        mListFrament.add(mLoginFirstNormalFragment);
        mListFrament.add(mLoginFirstOtherFragment);
        FragmentPagerAdapter mFragmentAdapterayy = new FragmentPagerAdapter(getSupportFragmentManager(), mListFrament);
        // A limit of 2 keeps both fragments alive while the other page is shown, so switching back
        // does not recreate them.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(mFragmentAdapterayy);
        /**
         * 设置切换Fragment 动画时间间隔
         */
        ViewPagerScroller mPagerScroller = new ViewPagerScroller(this);
        mPagerScroller.setScrollDuration(1000);
        mPagerScroller.initViewPagerScroll(mViewPager);
    }

    @OnClick({R.id.imgback})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgback:
                finish();
                break;

        }
    }

    @Subscribe(tags = {@Tag("loginsuccess")})
    public void OnLoginSuccess(LoginBean loginBean) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Releases both buses before super.onDestroy, so no event reaches the pager after the
        // activity is gone.
        RxBus.get().unregister(this);
        if (rxSubscription != null) {
            rxSubscription.unsubscribe();
        }
        if(rxSubscriptions != null)
            rxSubscriptions.unsubscribe();
        super.onDestroy();
    }
}
