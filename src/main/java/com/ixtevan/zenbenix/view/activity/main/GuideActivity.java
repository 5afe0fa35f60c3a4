/*
 * Shows a swipeable set of four guide images and, on the last page, an enter button that decides
 * where the user goes next. onCreate fills the ViewPager through initView and creates the
 * presenter used by one branch of onClick. onPageSelected toggles the button as pages change. A
 * tap on the button clears the first-guide flag and then opens the login screen when no token is
 * stored. Otherwise it picks a loading-screen or company path from the app version recorded for
 * the stored phone number.
 */
package com.ixtevan.zenbenix.view.activity.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.presenter.LoginAndRegisterPresenter;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.view.activity.login.LoginNewActivity;
import com.ixtevan.zenbenix.view.adapter.main.GuideAdapter;
import com.ixtevan.im.activity.company.LoadingSwitchActivity;
import com.ixtevan.im.activity.company.constant.AppVersionType;
import com.ixtevan.im.common.PersonInfoHelper;
import com.ixtevan.im.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：引导页
 */

public class GuideActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.btn_enter)
    Button enterBtn;

    /**
     * Supplies the page count that onPageSelected compares against.
     */
    private GuideAdapter mGuideAdapter;
    /**
     * Used only by the company branch of onClick.
     */
    private LoginAndRegisterPresenter loginAndRegisterPresenter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView touches mViewPager, so it comes after super.onCreate rather than before it.
        initView();
        loginAndRegisterPresenter = new LoginAndRegisterPresenter();
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_guide;
    }

    @Override
    public void statusBar() {
        StatusBarUtils.setFullScreen(this);
    }

    private void initView() {
        // The images are passed in this order; with four entries, onPageSelected treats index 3 as
        // the last page if the adapter counts one page per image.
        List<Integer> images = new ArrayList<>();
        images.add(R.drawable.guide_img_1);
        images.add(R.drawable.guide_img_2);
        images.add(R.drawable.guide_img_3);
        images.add(R.drawable.guide_img_4);

        mGuideAdapter = new GuideAdapter(images, this);
        mViewPager.setAdapter(mGuideAdapter);
        mViewPager.addOnPageChangeListener(this);
    }


    @OnClick(R.id.btn_enter)
    public void onClick(View view) {
        if (view.getId() == R.id.btn_enter) {
            // The flag is cleared before any navigation, whichever branch follows.
            SharedPreferencesUtil.instance().setGuide_First(false);
            if (!TextUtils.isEmpty(SharedPreferencesUtil.instance().getCwssoToken())) {
                AppVersionType appVersion = PersonInfoHelper.instance().getAppVersion(SharedPreferencesUtil.instance().getPhoneNum());
                // person and unknown share one branch, which opens the loading screen as a person
                // version; company is handed to the presenter.
                switch (appVersion) {
                    case person:
                    case unknown:
                        LoadingSwitchActivity.open(mContext, AppVersionType.person, "yunxun_999999999");
                        break;
                    case company:
                        loginAndRegisterPresenter.enterCompany(mContext);
                        break;
                }
            } else {
                // With no token stored, the login screen is opened instead.
                LoginNewActivity.open(mContext, 2);
            }
        }
    }


    /**
     * Required by OnPageChangeListener; scroll progress is not used.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The enter button only shows on the last guide page
        if (position == mGuideAdapter.getCount() - 1) {
            enterBtn.setVisibility(View.VISIBLE);
        } else {
            enterBtn.setVisibility(View.GONE);
        }


    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
