/*
 * Shows four recruitment counts and opens a web page for each of four tiles. onCreateView inflates
 * the layout and starts getMenus, which fills four path fields from the menu response. A tile
 * click puts the fixed host string in front of its path and opens the result in the web activity;
 * while the path is still null or empty, the click calls getMenus again instead. reqData fetches
 * the statistics and passes them to tongjiData, or calls tongJiError on failure, which sets every
 * count to 0. The path fields are the only state shared between the menu request and the click
 * handler.
 */
package com.ixtevan.im.fragment.company;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.fragment.BaseWorkLineFragmentLazy;
import com.ixtevan.im.activity.company.mode.HttpCompanyApi;
import com.ixtevan.im.activity.company.mode.bean.MenusBean;
import com.ixtevan.im.activity.company.mode.bean.ZhaoPinTongJiBean;
import com.ixtevan.im.common.IMRouter;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

public class RecruitFragment extends BaseWorkLineFragmentLazy {
    private View view;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base class inflates the layout. getMenus starts before the view is returned so the
        // paths can arrive before the first tap, but the request is asynchronous and an early tap
        // can still find them empty.
        view = super.onCreateView(inflater, R.layout.fragment_recruit, container);
        getMenus();
        return view;
    }

    /**
     * Relative paths for the four tiles. They stay empty until getMenus succeeds, and a successful
     * response can also set them to null, which click treats the same as empty.
     */
    private String newJianli = "";
    private String waitForMianshi = "";
    private String waitForLuYong = "";
    private String todayMianShi = "";
    /**
     * One handler covers all four tiles, and each case checks only its own path field.
     */
    @OnClick({R.id.lin_new_jianli, R.id.lin_waitformianshi, R.id.lin_waitforluyong, R.id.lin_today_mianshi})
    void click(View view) {
        switch (view.getId()) {
            case R.id.lin_new_jianli://新简历
                // A missing or empty path opens nothing and requests the links again.
                if (newJianli != null && !TextUtils.isEmpty(newJianli)) {
                    // The URL is the host string plus the path, so a path such as "/new" is
                    // appended directly after the host with no separator added.
                    IMRouter.startWorkLineWebActivity(getContext(), "https://app.worksite.example" + newJianli);
                } else {
                    getMenus();
                }
                break;
            case R.id.lin_waitformianshi://待面试
                if (waitForMianshi != null && !TextUtils.isEmpty(waitForMianshi)) {
                    IMRouter.startWorkLineWebActivity(getContext(), "https://app.worksite.example" + waitForMianshi);
                } else {
                    getMenus();
                }
                break;
            case R.id.lin_waitforluyong://待录用
                if (waitForLuYong != null && !TextUtils.isEmpty(waitForLuYong)) {
                    IMRouter.startWorkLineWebActivity(getContext(), "https://app.worksite.example" + waitForLuYong);
                } else {
                    getMenus();
                }
                break;
            case R.id.lin_today_mianshi://今日面试
                if (todayMianShi != null && !TextUtils.isEmpty(todayMianShi)) {
                    IMRouter.startWorkLineWebActivity(getContext(), "https://app.worksite.example" + todayMianShi);
                } else {
                    getMenus();
                }
                break;
            default:
                break;

        }
    }

    @Override
    public void reqData() {
        // The counts change only through this request: success goes to tongjiData and failure goes
        // to tongJiError.
        HttpCompanyApi.getZhaoPinTongJi(new DefaultObserver<ZhaoPinTongJiBean>() {
            @Override
            public void onFail(int code, String message) {
                tongJiError();
            }

            @Override
            public void onSuccess(ZhaoPinTongJiBean bean) {
                tongjiData(bean);
            }
        });
    }

    /**
     * All four paths are overwritten together, and only when both the bean and its result are
     * present. A failure leaves the earlier values in place, so a later tap on an empty tile
     * retries.
     */
    private void getMenus() {
        HttpCompanyApi.getMenus(new DefaultObserver<MenusBean>() {
            @Override
            public void onSuccess(MenusBean bean) {
                if (bean != null && bean.getResult() != null) {
                    newJianli = bean.getResult().getRecruitNewVitaelink();
                    waitForMianshi = bean.getResult().getRecruitWaitForFaceLink();
                    waitForLuYong = bean.getResult().getRecruitWaitForHireLink();
                    todayMianShi = bean.getResult().getRecruitTodayFaceLink();
                }
            }

            @Override
            public void onFail(int code, String message) {

            }
        });
    }

    @BindView(R.id.txt_jianli_new)
    TextView txtJianliNew;
    @BindView(R.id.txt_jianli_waitforface)
    TextView txtJianliWaitforface;
    @BindView(R.id.txt_jianli_waitforluyong)
    TextView txtJianliWaitforluyong;
    @BindView(R.id.txt_jianli_today)
    TextView txtJianliToday;
    @BindView(R.id.lin_new_jianli)
    LinearLayout linNewJianli;
    @BindView(R.id.lin_waitformianshi)
    LinearLayout linWaitformianshi;
    @BindView(R.id.lin_waitforluyong)
    LinearLayout linWaitforluyong;
    @BindView(R.id.lin_today_mianshi)
    LinearLayout linTodayMianshi;

    /**
     * Each value is turned into text by concatenating an empty string, so a count of 5 shows as
     * "5". A null bean or null stat leaves the previous texts unchanged.
     */
    public void tongjiData(ZhaoPinTongJiBean bean) {
        if (bean != null && bean.getStat() != null) {
            txtJianliNew.setText(bean.getStat().getPost() + "");
            txtJianliWaitforface.setText(bean.getStat().getInterview() + "");
            txtJianliWaitforluyong.setText(bean.getStat().getEntry_wait() + "");
            txtJianliToday.setText(bean.getStat().getInterview_today() + "");
        }
    }

    /**
     * On the statistics failure path, all four tiles show 0 rather than whatever text they held
     * before.
     */
    public void tongJiError() {
        txtJianliNew.setText("0");
        txtJianliWaitforface.setText("0");
        txtJianliWaitforluyong.setText("0");
        txtJianliToday.setText("0");
    }


    /**
     * Only delegates to the base class; this class has no extra cleanup here.
     */
    @Override
    public void onDestroy() {

        super.onDestroy();
    }

    /**
     * Left empty because the view setup happens in onCreateView.
     */
    @Override
    public void initView(View view) {

    }
}
