/*
 * Shows the current member's efficiency time for today in a work-console tab, and opens a web page
 * when the tab is tapped. onCreateView inflates the layout and starts getMenus, whose success
 * stores the web link in monitorUrl. reqData asks for today's day-mode efficiency data and passes
 * the first entry of four result lists to EfficiencyTimeView. Each tap runs a charge-status check
 * through WorkLineProx. Its callback either requests the menus again or opens the base web URL
 * joined with the stored link.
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

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.view.fragment.BaseWorkLineFragmentLazy;
import com.ixtevan.zenbenix.view.workconsole.EfficiencyTimeView;
import com.ixtevan.im.activity.company.constant.WebUrl;
import com.ixtevan.im.activity.company.mode.HttpCompanyApi;
import com.ixtevan.im.activity.company.mode.bean.MenusBean;
import com.ixtevan.im.common.IMRouter;
import com.ixtevan.im.fragment.company.utils.WorkLineProx;
import com.ixtevan.tt.retrofit.model.zenbenix.AppListAllBean;
import com.ixtevan.tt.retrofit.model.zenbenix.EfficiencyTimeBean;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * @description 效能管理
 */
public class EfficiencyManagerFragment extends BaseWorkLineFragmentLazy {


    @BindView(R.id.efficiency_update_time)
    TextView efficiencyUpdateTime;
    @BindView(R.id.efficiency_view)
    EfficiencyTimeView efficiencyView;
    @BindView(R.id.lin_parent)
    LinearLayout linParent;
    private View view;
    private WorkLineProx workLineProx;
    /**
     * Stays empty until a menu request succeeds and returns a link, so an empty value means the
     * link is not known yet.
     */
    private String monitorUrl = "";

    /**
     * Filled only through the setter. The click handler reads its app name and service type
     * without a null check, so the setter must be called before the user can tap.
     */
    AppListAllBean.ContentBean.OrgAppEntityTabVoBean orgAppEntityTabVoBean;

    public void setOrgAppEntityTabVoBean(AppListAllBean.ContentBean.OrgAppEntityTabVoBean orgAppEntityTabVoBean) {
        this.orgAppEntityTabVoBean = orgAppEntityTabVoBean;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = super.onCreateView(inflater, R.layout.fragment_efficiency_manager, container);
        // Starts the link request before the click listener exists, so the link may already be
        // loaded by the first tap.
        getMenus();
        // Built once per view creation and reused by every tap on linParent.
        workLineProx = new WorkLineProx(getContext());
        linParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击效能管理
                workLineProx.chargeStatustWithAppServiceType(new WorkLineProx.ChargeStatusCallBack() {
                    @Override
                    public void callBack() {
                        // The charge check can pass before the menu link has loaded. In that case
                        // the web page is not opened and the link is requested again.
                        if (TextUtils.isEmpty(monitorUrl)) {
                            getMenus();
                            return;
                        }
                        IMRouter.startWorkLineWebActivity(getContext(), WebUrl.WebBaseUrl + monitorUrl);
                    }
                }, orgAppEntityTabVoBean.getAppName(), orgAppEntityTabVoBean.getAppServiceType());
            }
        });

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    private void getMenus() {
        // onFail does nothing, so a failed request leaves monitorUrl unchanged. The next
        // successful charge check then calls this again.
        HttpCompanyApi.getMenus(new DefaultObserver<MenusBean>() {
            @Override
            public void onFail(int errCode, String errMsg) {

            }

            @Override
            public void onSuccess(MenusBean bean) {
                if (bean != null && bean.getResult() != null) {
                    // The returned link may itself be null or empty. The click path covers both
                    // cases, since it checks with TextUtils.isEmpty.
                    monitorUrl = bean.getResult().getEfficiencyworkLink();
                }
            }
        });
    }

    @Override
    public void initView(View contentView) {


    }

    @Override
    public void reqData() {
        Map<String, Object> map = new HashMap<>();
        // The same formatted day is used for both start and end, so the request covers a single
        // day.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String today = dateFormat.format(new java.util.Date());//获取当前日期
        map.put("mode", "day");
        map.put("members_uuid", SharedPreferencesUtil.instance().getUUid());
        map.put("end_datetime", today);
        map.put("start_datetime", today);
        map.put("app", 1);
        HttpCompanyApi.getEfficiency(map, new DefaultObserver<EfficiencyTimeBean>() {
            @Override
            public void onFail(int errCode, String errMsg) {

            }

            @Override
            public void onSuccess(EfficiencyTimeBean bean) {
                if (bean != null) {
                    if (bean.getResults() != null) {
                        // The shown update time is the device clock when the response arrives, not
                        // a value taken from the response.
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        String updateTime = dateFormat.format(new java.util.Date());//获取当前时间
                        efficiencyUpdateTime.setText("更新时间:" + updateTime);
                        // Only element 0 of each of the four lists is shown. Only results is
                        // null-checked, so each list is expected to hold at least one entry.
                        efficiencyView.setData(bean.getResults().getWork().get(0),
                                bean.getResults().getNo_work().get(0),
                                bean.getResults().getNo_type().get(0),
                                bean.getResults().getFree().get(0));
                    }
                }
            }
        });
    }


}
