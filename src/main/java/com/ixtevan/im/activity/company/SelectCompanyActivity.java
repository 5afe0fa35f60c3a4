/*
 * Lists the workspaces returned for the user, lets them pick one, and routes to the next screen
 * based on the server's reply. onCreate builds the list, creates the presenter, reads the optional
 * "msg" extra, requests the workspace list and shows the message dialog if there is one. The
 * presenter reports back through companyInfoSuccess, which fills dataList, the same list the
 * adapter renders. Tapping an item child calls selectedCompany, which sends the choice and then
 * either fetches login info to pick the next screen or opens the loading screen directly.
 */
package com.ixtevan.im.activity.company;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.im.activity.company.constant.AppVersionType;
import com.ixtevan.im.activity.company.mode.HttpCompanyApi;
import com.ixtevan.im.activity.company.mode.bean.SelectCompanyBean;
import com.ixtevan.im.activity.company.mode.bean.UserCompanyListBean;
import com.ixtevan.im.activity.company.present.WorkLinePresent;
import com.ixtevan.im.activity.company.present.view.CompanyAllListInfoView;
import com.ixtevan.im.adapter.SelectCompanyAdapter;
import com.ixtevan.im.utils.DialogUtils;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.zenbenix.OrgLoginInfoBean;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Description :  选择加入已有空间
 */
public class SelectCompanyActivity extends BaseActivity implements CompanyAllListInfoView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.rl_enter_company)
    RelativeLayout rlEnterCompany;

    /**
     * The adapter is built on this same list object, so adapter positions index directly into it
     * and appending here is what the adapter shows.
     */
    private List<UserCompanyListBean.ContentBean> dataList = new ArrayList<>();
    private SelectCompanyAdapter selectCompanyAdapter;
    WorkLinePresent workLinePresent;
    private String msg;

    /**
     * The msg extra may be null or empty, in which case onCreate shows no dialog.
     */
    public static void open(Context context, String msg) {
        Intent intent = new Intent(context, SelectCompanyActivity.class);
        intent.putExtra("msg", msg);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list and presenter must be set up before the request on the next lines, since the
        // success callback uses selectCompanyAdapter and workLinePresent is only created in
        // bindPresenter.
        initRecyclerView();
        bindPresenter();
        msg = getIntent().getStringExtra("msg");
        workLinePresent.getCompanyListInfo(mContext);
        rlEnterCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entry row skips the list and opens the loading screen in personal mode with
                // the fixed id given here.
                LoadingSwitchActivity.open(mContext, AppVersionType.person, "yunxun_999999999");
            }
        });

        showDialog();
    }

    private void showDialog() {
        // A null or empty message skips the dialog; the confirm callback does nothing here.
        if (!TextUtils.isEmpty(msg)) {
            DialogUtils.showDialog(mContext, msg, new DialogUtils.DialogOnClick() {
                @Override
                public void onEnsure() {

                }
            });
        }
    }

    private void initRecyclerView() {
        selectCompanyAdapter = new SelectCompanyAdapter(dataList);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        selectCompanyAdapter.bindToRecyclerView(recyclerView);
        selectCompanyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes dataList because the adapter was constructed on that same
                // list.
                selectedCompany(mContext, SharedPreferencesUtil.instance().getUUid(), dataList.get(position).getEntityUuid());
            }
        });
    }

    @Override
    public void companyInfoSuccess(UserCompanyListBean bean) {
        // Null or empty content leaves the list untouched; otherwise results are appended rather
        // than replacing old entries, so a repeated success would list items twice.
        if (bean == null || bean.getContent() == null || bean.getContent().isEmpty()) {
        } else {
            dataList.addAll(bean.getContent());
            selectCompanyAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void companyInfoFail() {

    }

    public void selectedCompany(Context mContext, String userUuid, String entityId) {
        // This progress indicator is hidden only inside the loginInfos callbacks below.
        MyProgressUtil.showProgress(mContext);
        HttpCompanyApi.selectCompany(mContext, userUuid, entityId, new DefaultObserver<SelectCompanyBean>() {
            @Override
            public void onSuccess(SelectCompanyBean bean) {

                if (bean == null || bean.getContent() == null) {

                } else {
                    // Template 0 needs a second request to decide the destination; templates 1, 2
                    // and 3 go straight to loading with the returned current entity uuid; any
                    // other value does nothing.
                    switch (bean.getContent().getFuncTemplate()) {
                        case 0:
                            HttpCompanyApi.loginInfos(new DefaultObserver<OrgLoginInfoBean>() {
                                @Override
                                public void onSuccess(OrgLoginInfoBean orgLoginInfoBean) {
                                    MyProgressUtil.hideProgress();
                                    if (orgLoginInfoBean == null || orgLoginInfoBean.getContent() == null || orgLoginInfoBean.getContent().getOrg() == null) {

                                    } else {

                                        // Worked case: isManager 1 or 2 opens CompanyTypeActivity
                                        // with type 1 and the chosen entityId, while isManager 0
                                        // logs the id and opens company-mode loading.
                                        if (orgLoginInfoBean.getContent().getOrg().getIsManager() == 1 || orgLoginInfoBean.getContent().getOrg().getIsManager() == 2) {
                                            CompanyTypeActivity.open(mContext, 1, entityId);
                                        } else {
                                            Logger.e("企业版工作空间Id:" + entityId);
                                            LoadingSwitchActivity.open(mContext, AppVersionType.company, entityId);
                                        }
                                    }
                                }

                                @Override
                                public void onFail(int code, String msg) {
                                    MyProgressUtil.hideProgress();
                                }
                            });
                            break;
                        case 1:
                        case 2:
                        case 3:
                            // Unlike the template 0 path, this overload also passes the template
                            // number and uses the server's current entity uuid instead of the
                            // tapped entityId.
                            LoadingSwitchActivity.open(mContext, bean.getContent().getFuncTemplate(), AppVersionType.company, bean.getContent().getCurrentEntityUuid());
                            break;
                    }
                }
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_select_company;
    }

    @Override
    public void bindPresenter() {
        workLinePresent = new WorkLinePresent();
        workLinePresent.setCompanyInfoView(this);
    }

    @Override
    public void unbindPresenter() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter after the activity's own teardown so it no longer drives this
        // view.
        workLinePresent.onDestory();
    }
}
