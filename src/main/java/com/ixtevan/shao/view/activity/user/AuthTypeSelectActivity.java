/*
 * Shows whether the user has passed personal and enterprise verification, and sends taps to the
 * matching screen. Each onResume reads the sticky UserProfileBean from RxBus into a field and,
 * when one is present, fills in the two status labels. onClick then uses that same field to pick
 * which enterprise screen to open.
 */
package com.ixtevan.shao.view.activity.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.rxbus.RxBus;
import com.ixtevan.shao.view.activity.BaseActivity;
import com.ixtevan.shao.view.activity.wallet.EntenrpriseConmmonActivity;
import com.ixtevan.shao.view.activity.wallet.EnterpriseActivity;
import com.ixtevan.shao.view.activity.wallet.MyAuthenticationActivity;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;

/**
 * 认证类型选择界面
 */

public class AuthTypeSelectActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    /**
     * Reassigned on every resume. It stays null while no sticky profile has been posted; then the
     * labels keep their layout defaults and the enterprise tap does nothing.
     */
    UserProfileBean userProfileBean;
    @Override
    protected void onResume() {
        // Reading on each resume, not once in onCreate, picks up a profile posted while another
        // screen was on top.
        userProfileBean= RxBus.getDefault().getStickyEvent(UserProfileBean.class);
        if (userProfileBean!=null){
            initView();
        }
        super.onResume();
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_auth_type_select;
    }

    /**
     * Needs a non-null userProfileBean. The personal label follows the id_verify flag. The
     * enterprise label counts as verified only for the exact value "success"; null, empty,
     * "checking" or "fail" all show 未认证.
     */
    private void initView(){
        if (userProfileBean.isId_verify()){
            fstatusText.setText("已认证");
            fstatusText.setBackgroundResource(R.drawable.layout_yuanjiao2_solidlv1);
        }else{
            fstatusText.setText("未认证");
            fstatusText.setBackgroundResource(R.drawable.layout_yuanjiao2_solid5_5);
        }
        if (!TextUtils.isEmpty(userProfileBean.getClient_verify())&&userProfileBean.getClient_verify().equals("success")){
            cstatusText.setText("已认证");
            cstatusText.setBackgroundResource(R.drawable.layout_yuanjiao2_solidlv1);
        }else {
            cstatusText.setText("未认证");
            cstatusText.setBackgroundResource(R.drawable.layout_yuanjiao2_solid5_5);
        }
    }

    /**
     * These views are bound through ButterKnife and must be bound before onResume reaches
     * initView.
     */
    @BindView(R.id.auth_type_select_fstatus)
    TextView fstatusText;
    @BindView(R.id.auth_type_select_cstatus)
    TextView cstatusText;

    @OnClick({R.id.auth_type_select_close, R.id.auth_type_select_flayout, R.id.auth_type_select_clayout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.auth_type_select_close:
                finish();
                break;
            case R.id.auth_type_select_flayout:
                // The personal entry opens without looking at the profile, unlike the enterprise
                // entry below.
                startIntent(MyAuthenticationActivity.class);
                break;
            case R.id.auth_type_select_clayout:
                if (userProfileBean == null) {
                    break;
                }
                // No enterprise status yet (null or empty) or "fail" opens the submission screen.
                // "checking" or "success" opens EntenrpriseConmmonActivity. Any other value opens
                // nothing, so the tap is silently ignored.
                if (TextUtils.isEmpty(userProfileBean.getClient_verify())||userProfileBean.getClient_verify().equals("fail")){
                    startIntent(EnterpriseActivity.class);
                }else if (userProfileBean.getClient_verify().equals("checking")||userProfileBean.getClient_verify().equals("success")){
                    startIntent(EntenrpriseConmmonActivity.class);
                }
                break;
        }
    }
}
