/*
 * Full-screen entry screen with two choices. The company row hands off to
 * LoginAndRegisterPresenter.enterCompany. The person row opens LoadingSwitchActivity with the
 * person type and a fixed string. onCreate registers with RxBus and onDestroy unregisters, so
 * kickedout receives "KICKEDOUT_TAG" events only while the screen exists. Such an event shows the
 * message and logs out through the presenter's static loginOut.
 */
package com.ixtevan.im.activity.company;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.presenter.LoginAndRegisterPresenter;
import com.ixtevan.zenbenix.utils.ScreenUtil;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.im.activity.company.constant.AppVersionType;
import com.ixtevan.im.utils.StatusBarUtils;
import com.ixtevan.tt.retrofit.ToastUtils;

public class ChoiceVersionTypeActivity extends BaseActivity {

    @BindView(R.id.company_icon)
    ImageView companyIcon;
    @BindView(R.id.company_txt_divider)
    TextView companyTxtDivider;
    @BindView(R.id.company_icon_more)
    ImageView companyIconMore;
    @BindView(R.id.choice_company_rl)
    RelativeLayout choiceCompanyRl;
    @BindView(R.id.person_icon)
    ImageView personIcon;
    @BindView(R.id.person_txt_divider)
    TextView personTxtDivider;
    @BindView(R.id.person_icon_more)
    ImageView personIconMore;
    @BindView(R.id.choice_person_rl)
    RelativeLayout choicePersonRl;
    @BindView(R.id.img_icon)
    ImageView img_icon;
    private LoginAndRegisterPresenter loginAndRegisterPresenter;

    /**
     * Starts this screen from any Context with a plain Intent that adds no extras or flags.
     */
    public static void open(Context context) {
        context.startActivity(new Intent(context, ChoiceVersionTypeActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration must be matched by the unregister in onDestroy; otherwise RxBus keeps a
        // reference to this finished activity.
        RxBus.get().register(this);
        loginAndRegisterPresenter = new LoginAndRegisterPresenter();
        // Top and bottom padding are each 60dp converted to pixels plus the status bar height. For
        // example, 180 px plus a 72 px status bar gives 252 px on each side.
        img_icon.setPadding(0, ScreenUtil.dip2px(60) + StatusBarUtils.getStatusBarHeight(mContext), 0, ScreenUtil.dip2px(60) + StatusBarUtils.getStatusBarHeight(mContext));
    }

    @Override
    public void statusBar() {
        // Overrides the base status-bar hook to put this screen in full-screen mode.
        StatusBarUtils.setFullScreen(this);
    }

    /**
     * One handler serves both rows, and the clicked view's id picks the branch.
     */
    @OnClick({R.id.choice_company_rl, R.id.choice_person_rl})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.choice_company_rl:
                loginAndRegisterPresenter.enterCompany(mContext);
                break;
            case R.id.choice_person_rl:
                LoadingSwitchActivity.open(mContext, AppVersionType.person,"yunxun_999999999");
                break;
        }
    }

    /**
     * Receives String events posted under "KICKEDOUT_TAG" while the screen is registered.
     */
    @Subscribe(tags = {@Tag("KICKEDOUT_TAG")})
    public void kickedout(String failStr) {
        ToastUtils.showToast(failStr);
        LoginAndRegisterPresenter.loginOut(mContext);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after the base onDestroy, so no further bus events reach this activity.
        RxBus.get().unregister(this);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_choiceversintype;
    }

}
