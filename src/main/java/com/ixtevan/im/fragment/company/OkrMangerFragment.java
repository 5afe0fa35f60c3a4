/*
 * Shows four OKR counts in a work-line card and opens a web page when a row or the more icon is
 * tapped. reqData fetches an OkrTodoCountBean and writes its target, kr, task and audit numbers
 * into four TextViews that OkrMangerFragment_ViewBinding assigns. initView finds the clickable
 * rows and the icon itself and routes them to onClick. Each tap goes through WorkLineProx with the
 * app name and service type from orgAppEntityTabVoBean, and only its callback opens moreUrl, so
 * both setters must run before the user can tap.
 */
package com.ixtevan.im.fragment.company;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.fragment.BaseWorkLineFragmentLazy;
import com.ixtevan.im.activity.company.mode.HttpCompanyApi;
import com.ixtevan.im.common.IMRouter;
import com.ixtevan.im.fragment.company.utils.WorkLineProx;
import com.ixtevan.tt.retrofit.base.clouderwoek.OkrTodoCountBean;
import com.ixtevan.tt.retrofit.model.zenbenix.AppListAllBean;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

public class OkrMangerFragment extends BaseWorkLineFragmentLazy implements View.OnClickListener {
    private View view;
    /**
     * Web target for every click; it stays empty until setAllUrl supplies it.
     */
    private String moreUrl = "";
    /**
     * Supplies the app name and service type for each WorkLineProx check; onClick reads it without
     * a null check, so it must be set before any tap.
     */
    AppListAllBean.ContentBean.OrgAppEntityTabVoBean orgAppEntityTabVoBean;
    private WorkLineProx workLineProx;

    public void setOrgAppEntityTabVoBean(AppListAllBean.ContentBean.OrgAppEntityTabVoBean orgAppEntityTabVoBean) {
        this.orgAppEntityTabVoBean = orgAppEntityTabVoBean;
    }

    /**
     * 目标
     */
    private LinearLayout mLinTarget;
    /**
     * 等待完成的OKR
     */
    private LinearLayout mLinWaitForCompleteOkr;
    /**
     * 等待完成的任务
     */
    private LinearLayout mLinWaitForCompleteTask;
    /**
     * 等待审批
     */
    private LinearLayout mLinWaitForShenpi;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = super.onCreateView(inflater, R.layout.fragment_okr_manger, container);
        // Created once per view creation; onClick uses it for every tap, so taps can only be
        // handled after this runs.
        workLineProx = new WorkLineProx(getContext());
        return view;
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }

    public void setAllUrl(String moreUrl) {
        this.moreUrl = moreUrl;
    }

    @Override
    public void onClick(View v) {
        // The more icon and the first three rows share one branch and open moreUrl unchanged; only
        // the approval row adds a query suffix.
        switch (v.getId()) {
            case R.id.img_more:
            case R.id.lin_target://点击目标
            case R.id.lin_wait_for_complete_okr://点击等待完成的okr
            case R.id.lin_wait_for_complete_task://点击等待完成的任务
                // The page opens only from inside the callback, so whether and when it opens is
                // decided by WorkLineProx from the app name and service type.
                workLineProx.chargeStatustWithAppServiceType(new WorkLineProx.ChargeStatusCallBack() {
                    @Override
                    public void callBack() {
                        IMRouter.startWorkLineWebActivity(getContext(), moreUrl);
                    }
                }, orgAppEntityTabVoBean.getAppName(), orgAppEntityTabVoBean.getAppServiceType());
                break;
            case R.id.lin_wait_for_shenpi://等待审批
                workLineProx.chargeStatustWithAppServiceType(new WorkLineProx.ChargeStatusCallBack() {
                    @Override
                    public void callBack() {
                        // Appends the approval flag as a query string, e.g. moreUrl "/okr" becomes
                        // "/okr?isOvrify=1"; the leading '?' forms a single query only when
                        // moreUrl carries none of its own.
                        IMRouter.startWorkLineWebActivity(getContext(), moreUrl + "?isOvrify=1");
                    }
                }, orgAppEntityTabVoBean.getAppName(), orgAppEntityTabVoBean.getAppServiceType());
                break;
            default:
                break;
        }
    }

    @Override
    public void initView(View view) {
        mLinTarget = view.findViewById(R.id.lin_target);
        mLinWaitForCompleteOkr = view.findViewById(R.id.lin_wait_for_complete_okr);
        mLinWaitForCompleteTask = view.findViewById(R.id.lin_wait_for_complete_task);
        mLinWaitForShenpi = view.findViewById(R.id.lin_wait_for_shenpi);
        // img_more is not a ButterKnife field, so it is looked up here along with the four rows,
        // and all five share this fragment as their click listener.
        img_more = view.findViewById(R.id.img_more);
        mLinTarget.setOnClickListener(this);
        mLinWaitForCompleteOkr.setOnClickListener(this);
        mLinWaitForCompleteTask.setOnClickListener(this);
        mLinWaitForShenpi.setOnClickListener(this);
        img_more.setOnClickListener(this);
    }


    @Override
    public void reqData() {

        HttpCompanyApi.getOkrTodoCount(new DefaultObserver<OkrTodoCountBean>() {
            @Override
            public void onSuccess(OkrTodoCountBean bean) {
                // A null bean or result skips the update and leaves the previous text in place.
                if (bean != null && bean.getResult() != null) {
                    // Concatenating with an empty string turns each count into text, e.g. a target
                    // of 3 shows as "3".
                    txtTarget.setText(bean.getResult().getTarget() + "");
                    txtWaitForCompleteOkr.setText(bean.getResult().getKr() + "");
                    txtWaitForCompleteTask.setText(bean.getResult().getTask() + "");
                    txtWaitForShenpi.setText(bean.getResult().getAudit() + "");
                }
            }

            // Failures are ignored, so the counts keep their last shown values.
            @Override
            public void onFail(int code, String message) {

            }
        });
    }

    /**
     * These TextViews and linParent are assigned by OkrMangerFragment_ViewBinding, not by
     * initView; reqData writes into them, so they must be bound before its callback runs.
     */
    @BindView(R.id.txt_target)
    TextView txtTarget;
    @BindView(R.id.txt_wait_for_complete_okr)
    TextView txtWaitForCompleteOkr;
    @BindView(R.id.txt_wait_for_complete_task)
    TextView txtWaitForCompleteTask;
    @BindView(R.id.txt_wait_for_shenpi)
    TextView txtWaitForShenpi;
    @BindView(R.id.lin_parent)
    LinearLayout linParent;
    private ImageView img_more;
}
