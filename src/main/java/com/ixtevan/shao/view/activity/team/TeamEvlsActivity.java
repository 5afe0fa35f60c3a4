/*
 * Shows a team's contract evaluations with a score summary and four filter tabs. onCreate sets up
 * the list and calls loadData, whose callback stores the response and fills the summary and the
 * all-tab count. The callback then hands the contract list to initView, which counts good, middle
 * and bad scores and fills the adapter. Tab clicks go through onClick to setShaiXuan, which
 * filters the stored contracts by score range and swaps the highlighted tab. Both initView and
 * setShaiXuan replace the adapter's list in place and notify it.
 */
package com.ixtevan.shao.view.activity.team;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.shao.view.activity.BaseActivity;
import com.ixtevan.shao.view.adapter.person.PersonEvlsAdapter;
import com.ixtevan.shao.view.holder.person.ScoreView;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserEvaluateBean;
import com.ixtevan.tt.retrofit.model.clouderwoek.ContractEvlsBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeamEvlsActivity extends BaseActivity {

    @BindView(R.id.evls_list_recyclerview)
    RecyclerView evlsListRecyclerview;

    PersonEvlsAdapter adapter;

    @BindView(R.id.user_profile_evaluate_layout)
    RelativeLayout evaluateLayout;

    @BindView(R.id.evls_allText)
    TextView evlsAllText;
    @BindView(R.id.evls_goodText)
    TextView evlsGoodText;
    @BindView(R.id.evls_muddowText)
    TextView evlsMuddowText;
    @BindView(R.id.evls_chaText)
    TextView evlsChaText;

    String team_id;

    /**
     * Set only by a successful load. setShaiXuan filters from this response's contract list.
     */
    ContractEvlsBean mcontractEvlsBean;
    /**
     * Per-bucket counts filled by initView. onClick reads them to ignore tabs that have no
     * entries.
     */
    int hao = 0;
    int zhong = 0;
    int cha = 0;

    /**
     * The tab that is currently highlighted. It is first set to the all tab when the load
     * succeeds.
     */
    TextView selecttextView;

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_team_evls;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle("\u5e73\u53f0\u7ecf\u9a8c\u53ca\u8bc4\u4ef7");
        team_id = getIntent().getStringExtra("team_id");
        evlsListRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        evlsListRecyclerview.setItemAnimator(new DefaultItemAnimator());
        adapter = new PersonEvlsAdapter(this);
        evlsListRecyclerview.setAdapter(adapter);
        loadData();
    }

    private void loadData() {

        String session_token = SharedPreferencesUtil.instance().getSession_token();
        Map<String, String> map = new HashMap<>();
        // The session token is sent only when one is stored, while team_id is always put, even if
        // the extra was missing.
        if (session_token != null) {
            map.put("session_token", session_token);
        }
        map.put("team_id", team_id);
        ZenbeNixApi.get_contract_evaluate(map, new DefaultObserver<ContractEvlsBean>() {
            @Override
            public void onFail() {

            }

            @Override
            public void onSuccess(ContractEvlsBean contractEvlsBean) {
                mcontractEvlsBean = contractEvlsBean;
                // The all-tab count leaves out the system evaluations: a total_count of 12 and a
                // sys_count of 2 show 10.
                evlsAllText.setText("\u5168\u90e8(" + (contractEvlsBean.getData().getTotal_count() - contractEvlsBean.getData().getSys_count()) + ")");
                selecttextView = evlsAllText;
                adapter.setDfEvlsNum(contractEvlsBean.getData().getSys_count());
                // The score summary is drawn into evaluateLayout from the same response data.
                ScoreView scoreView = new ScoreView(evaluateLayout);
                scoreView.onBindScoreView(TeamEvlsActivity.this, contractEvlsBean.getData());

                initView(contractEvlsBean.getData().getContracts());
            }
        });
    }

    private void initView(List<UserEvaluateBean.ContractsBean> userEvlsBean) {


        // Buckets each contract by score: at most 1.0 counts as bad, at most 3.0 as middle, and
        // anything higher as good. For example, 3.5 counts as good.
        for (UserEvaluateBean.ContractsBean contractsBean : userEvlsBean) {
            if (contractsBean.getScore() <= 1.0F) {
                cha += 1;
            } else if (contractsBean.getScore() <= 3.0F) {
                zhong += 1;
            } else {
                hao += 1;
            }
        }

        evlsGoodText.setText("\u597d\u8bc4(" + hao + ")");
        evlsMuddowText.setText("\u4e2d\u8bc4(" + zhong + ")");
        evlsChaText.setText("\u5dee\u8bc4(" + cha + ")");

        // The adapter's own list is cleared and refilled rather than replaced, then notified once
        // for the whole change.
        adapter.getUserEvlsBeen().clear();
        if (!userEvlsBean.isEmpty()) {
            // Only the last item is flagged as the end. An empty list is skipped because it has no
            // last item.
            userEvlsBean.get(userEvlsBean.size() - 1).setEnd(true);
        }
        adapter.getUserEvlsBeen().addAll(userEvlsBean);
        adapter.notifyDataSetChanged();

    }


    @OnClick({R.id.evls_allText, R.id.evls_goodText, R.id.evls_muddowText, R.id.evls_chaText})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.evls_allText:
                setShaiXuan(0);
                break;
            case R.id.evls_goodText:
                // The all tab always filters. The other tabs ignore clicks while their count is
                // zero.
                if (hao != 0)
                    setShaiXuan(1);
                break;
            case R.id.evls_muddowText:
                if (zhong != 0)
                    setShaiXuan(2);
                break;
            case R.id.evls_chaText:
                if (cha != 0)
                    setShaiXuan(3);
                break;
        }
    }

    private void setShaiXuan(int index) {
        // There is nothing to filter before a successful load. This check also keeps
        // selecttextView non-null, since both are set in the same success callback.
        if (mcontractEvlsBean == null) {
            return;
        }
        List<UserEvaluateBean.ContractsBean> userEvlsBean = new ArrayList<>();
        int one = 0;
        int two = 0;
        //全部
        if (index == 0) {
            // Each branch resets the previously selected tab's background, highlights its own tab
            // and sets an inclusive score range.
            if (selecttextView != evlsAllText)
                selecttextView.setBackgroundResource(R.drawable.layout_login_lan1);
            evlsAllText.setBackgroundResource(R.drawable.layout_login_lan);
            selecttextView = evlsAllText;
            one = 0;
            two = 5;
        }
        //好评  4.0-5.0分
        else if (index == 1) {
            if (selecttextView != evlsGoodText)
                selecttextView.setBackgroundResource(R.drawable.layout_login_lan1);
            evlsGoodText.setBackgroundResource(R.drawable.layout_login_lan);
            selecttextView = evlsGoodText;

            one = 4;
            two = 5;
        }
        //中评  2.0-3.0分
        else if (index == 2) {
            if (selecttextView != evlsMuddowText) {
                selecttextView.setBackgroundResource(R.drawable.layout_login_lan1);
            }
            evlsMuddowText.setBackgroundResource(R.drawable.layout_login_lan);
            selecttextView = evlsMuddowText;
            one = 2;
            two = 3;
        }
        //差评 0.0-1.0分
        else {
            // Index 3, and any other value, ends up here with the range 0 to 1.
            if (selecttextView != evlsChaText)
                selecttextView.setBackgroundResource(R.drawable.layout_login_lan1);
            evlsChaText.setBackgroundResource(R.drawable.layout_login_lan);
            selecttextView = evlsChaText;
            one = 0;
            two = 1;
        }
        for (UserEvaluateBean.ContractsBean contractsBean : mcontractEvlsBean.getData().getContracts()) {
            // Both bounds are inclusive. With the middle range of 2 to 3, a score of 2.5 is kept
            // and 1.5 is not.
            if (contractsBean.getScore() >= one && contractsBean.getScore() <= two) {
                userEvlsBean.add(contractsBean);
            }
        }
        // The filtered list replaces the adapter's contents and is notified as one change.
        adapter.getUserEvlsBeen().clear();
        adapter.getUserEvlsBeen().addAll(userEvlsBean);
        adapter.notifyDataSetChanged();


    }
}
