/*
 * Shows four task counts and opens web pages for unfinished and delayed tasks. onCreateView
 * creates a WorkLineProx helper and starts getMenus, which stores two link paths.
 * setOrgAppEntityTabVoBean must be called before any click, because click reads the app name and
 * service type from that bean. A click goes through WorkLineProx.chargeStatustWithAppServiceType,
 * and only its callback chooses the page by view id, puts WebUrl.WebBaseUrl in front of the path,
 * or requests the links again when the path is missing. reqData loads the counts into the four
 * TextViews, or sets them to 0 on failure.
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
import com.ixtevan.im.activity.company.constant.WebUrl;
import com.ixtevan.im.activity.company.mode.HttpCompanyApi;
import com.ixtevan.im.activity.company.mode.bean.MenusBean;
import com.ixtevan.im.activity.company.mode.bean.WorkLineTaskDataBean;
import com.ixtevan.im.common.IMRouter;
import com.ixtevan.im.fragment.company.utils.WorkLineProx;
import com.ixtevan.tt.retrofit.model.zenbenix.AppListAllBean;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

public class TaskOperationFragment extends BaseWorkLineFragmentLazy {
    private View view;
    /**
     * Supplied from outside through setOrgAppEntityTabVoBean. If it is null when click runs, the
     * calls to getAppName and getAppServiceType throw.
     */
    AppListAllBean.ContentBean.OrgAppEntityTabVoBean orgAppEntityTabVoBean;
    private WorkLineProx workLineProx;

    public void setOrgAppEntityTabVoBean(AppListAllBean.ContentBean.OrgAppEntityTabVoBean orgAppEntityTabVoBean) {
        this.orgAppEntityTabVoBean = orgAppEntityTabVoBean;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = super.onCreateView(inflater, R.layout.fragment_task_operation, container);
        // Built with the fragment's context, so click relies on onCreateView having run first.
        workLineProx = new WorkLineProx(getContext());
        getMenus();
        return view;
    }

    @Override
    public void reqData() {
        HttpCompanyApi.getWorkLineTaskData(new DefaultObserver<WorkLineTaskDataBean>() {
            @Override
            public void onSuccess(WorkLineTaskDataBean bean) {
                taskDaiBanInfoSuccess(bean);
            }

            @Override
            public void onFail(int code, String message) {
                taskDaiBanInfoFail();

            }
        });
    }

    /**
     * Three ids are bound here, but the switch handles only two. A click on rel_task_on_duty
     * reaches the default case and opens nothing after the check.
     */
    @OnClick({R.id.lin_task_weiwancheng, R.id.lin_task_yiyanqi, R.id.rel_task_on_duty})
    public void click(View view) {
        workLineProx.chargeStatustWithAppServiceType(new WorkLineProx.ChargeStatusCallBack() {
            @Override
            public void callBack() {
                // view is the click parameter captured by the anonymous callback. The switch runs
                // only if WorkLineProx calls callBack.
                switch (view.getId()) {
                    case R.id.lin_task_weiwancheng://点击未完成
                        if (weiWanChenUrl != null && !TextUtils.isEmpty(weiWanChenUrl)) {
                            // WebUrl.WebBaseUrl + path. A null or empty path opens nothing and
                            // the links are requested again.
                            IMRouter.startWorkLineWebActivity(getContext(), WebUrl.WebBaseUrl + weiWanChenUrl);
                        } else {
                            getMenus();
                        }
                        break;
                    case R.id.lin_task_yiyanqi://延期
                        if (yiYanQiUrl != null && !TextUtils.isEmpty(yiYanQiUrl)) {
                            IMRouter.startWorkLineWebActivity(getContext(), WebUrl.WebBaseUrl + yiYanQiUrl);
                        } else {
                            getMenus();
                        }
                        break;
                    default:
                        break;
                }
            }
        }, orgAppEntityTabVoBean.getAppName(), orgAppEntityTabVoBean.getAppServiceType());
    }

    /**
     * Both are null until getMenus succeeds, and they stay null if the response does not carry
     * them.
     */
    private String weiWanChenUrl;
    private String yiYanQiUrl;

    /**
     * Both paths are updated only when the bean and its result are non-null. Failures are ignored,
     * which keeps the old values.
     */
    private void getMenus() {
        HttpCompanyApi.getMenus(new DefaultObserver<MenusBean>() {
            @Override
            public void onSuccess(MenusBean bean) {
                if (bean != null && bean.getResult() != null) {
                    weiWanChenUrl = bean.getResult().getTaskCountLink();
                    yiYanQiUrl = bean.getResult().getTaskOverTimeLink();
                }
            }

            @Override
            public void onFail(int code, String message) {

            }
        });
    }

    /**
     * These are injected by ButterKnife: four count labels and the two clickable rows.
     */
    @BindView(R.id.task_weiwancheng_txt)
    TextView taskWeiwanchengTxt;
    @BindView(R.id.task_day_txt)
    TextView taskDayTxt;
    @BindView(R.id.task_week_txt)
    TextView taskWeekTxt;
    @BindView(R.id.task_delay_txt)
    TextView taskDelayTxt;
    @BindView(R.id.lin_task_weiwancheng)
    LinearLayout linTaskWeiwancheng;
    @BindView(R.id.lin_task_yiyanqi)
    LinearLayout linTaskYiyanqi;

    /**
     * Writes the four counts as text using empty-string concatenation, so an undone count of 3
     * shows as "3".
     */
    public void taskDaiBanInfoSuccess(WorkLineTaskDataBean bean) {
        taskWeiwanchengTxt.setText(bean.getUndone() + "");
        taskDayTxt.setText(bean.getDay_count() + "");
        taskWeekTxt.setText(bean.getWeek_count() + "");
        taskDelayTxt.setText(bean.getDelay_count() + "");

    }

    /**
     * Sets 0 only when all four views are non-null, so a failure that arrives while any view is
     * still null changes nothing.
     */
    public void taskDaiBanInfoFail() {
        if (taskWeiwanchengTxt != null
                && taskDayTxt != null
                && taskWeekTxt != null
                && taskDelayTxt != null) {
            taskWeiwanchengTxt.setText("0");
            taskDayTxt.setText("0");
            taskWeekTxt.setText("0");
            taskDelayTxt.setText("0");
        }
    }


    /**
     * Only delegates to the base class.
     */
    @Override
    public void onDestroy() {


        super.onDestroy();
    }

    /**
     * Left empty because the setup happens in onCreateView.
     */
    @Override
    public void initView(View view) {

    }
}
