/*
 * Lets the user pick one of three company management templates and save the choice to the server
 * for a given workspace. A row tap records the template code in funcTemplate and shows only that
 * row's check mark. The commit button sends that code through HttpCompanyApi.updateCompanyInfo. On
 * success, the type extra read in onCreate decides the next step: either open
 * LoadingSwitchActivity, or update the app's global workspace state, broadcast the selection and
 * close. The back key and the top-bar left control are both disabled, so leaving the screen
 * depends on a successful save.
 */
package com.ixtevan.im.activity.company;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.RxBus;
import com.ixtevan.zenbenix.AndroidApplication;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.im.activity.company.constant.AppVersionType;
import com.ixtevan.im.activity.company.mode.HttpCompanyApi;
import com.ixtevan.im.activity.company.mode.bean.CompanyInfoBean;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

public class CompanyTypeActivity extends BaseActivity {
    @BindView(R.id.manager_dianshang_rl)
    RelativeLayout managerDianshangRl;
    @BindView(R.id.manager_it_rl)
    RelativeLayout managerItRl;
    @BindView(R.id.manager_other_rl)
    RelativeLayout managerOtherRl;
    @BindView(R.id.select_1)
    ImageView select1;
    @BindView(R.id.select_2)
    ImageView select2;
    @BindView(R.id.select_3)
    ImageView select3;
    /**
     * Template code sent on commit: 1, 2 or 3 for the three rows. It starts at 1, so committing
     * without tapping a row sends 1.
     */
    private int funcTemplate = 1;
    String workspaceId = "";

    /**
     * Launch mode from the intent. A value of 1 sends a successful save to LoadingSwitchActivity;
     * any other value, including the default 0, updates app state in place and closes this screen.
     */
    private int type = 0;

    /**
     * Passes the workspace id and launch mode as the extras that onCreate reads back under the
     * same keys.
     */
    public static void open(Context context, int type, String workspaceId) {
        Intent intent = new Intent(context, CompanyTypeActivity.class);
        intent.putExtra("workspaceId", workspaceId);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        workspaceId = getIntent().getStringExtra("workspaceId");
        type = getIntent().getIntExtra("type", 0);
        setTitle("企业管理需求");
        // Hides the top-bar left control; together with onKeyDown this keeps the user here until
        // the save succeeds.
        topBarLeft.setVisibility(View.GONE);
    }

    @OnClick({R.id.manager_dianshang_rl, R.id.manager_it_rl, R.id.manager_other_rl, R.id.commit})
    public void onclick(View view) {
        // Each row case sets its code and shows only its own check image, so exactly one indicator
        // is visible after any row tap.
        switch (view.getId()) {

            case R.id.manager_dianshang_rl:
                funcTemplate = 1;
                select1.setVisibility(View.VISIBLE);
                select2.setVisibility(View.GONE);
                select3.setVisibility(View.GONE);
                break;
            case R.id.manager_it_rl:
                funcTemplate = 2;
                select1.setVisibility(View.GONE);
                select2.setVisibility(View.VISIBLE);
                select3.setVisibility(View.GONE);
                break;
            case R.id.manager_other_rl:
                funcTemplate = 3;
                select1.setVisibility(View.GONE);
                select2.setVisibility(View.GONE);
                select3.setVisibility(View.VISIBLE);
                break;
            case R.id.commit:
                saveCompanyData();

                break;
            default:
                break;

        }
    }

    private void saveCompanyData() {
        MyProgressUtil.showProgress(mContext);
        // The request body carries only the funcTemplate key; the workspace id travels as a
        // separate argument.
        Map<String, Object> map = new HashMap<>();
        map.put("funcTemplate", funcTemplate);
        HttpCompanyApi.updateCompanyInfo(mContext, workspaceId, map, new DefaultObserver<CompanyInfoBean>() {
            @Override
            public void onFail(int code, String msg) {
                MyProgressUtil.hideProgress();
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccess(CompanyInfoBean response) {
                MyProgressUtil.hideProgress();
                if (type ==1)
                    LoadingSwitchActivity.open(mContext, funcTemplate, AppVersionType.company, workspaceId);
                else {
                    // Stores the template in the static field on CompanyMainActivity and sets the
                    // global workspace config for the company version. It then posts a
                    // "select_company" event carrying workspaceId to RxBus subscribers before this
                    // screen finishes.
                    CompanyMainActivity.funcType = funcTemplate;
                    AndroidApplication.initGlobalWorkSpaceIdConfig(AppVersionType.company.value(), workspaceId);
                    RxBus.get().post("select_company", workspaceId);
                    finish();
                }

            }
        });
    }

    /**
     * 屏蔽back键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key means the system never handles it, so back presses do nothing
        // here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_company_type;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }
}
