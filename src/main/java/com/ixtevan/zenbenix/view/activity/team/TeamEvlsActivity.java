/*
 * Shows a team's contract evaluations in a list, with counts and filter labels by score band.
 * onCreate reads team_id from the launching Intent, connects the RecyclerView to a
 * PersonEvlsAdapter and requests the evaluations. On success the response is kept in
 * mcontractEvlsBean, the score summary is bound through ScoreView, and initView tallies scores
 * into hao, zhong and cha and fills the list. Clicks on the labels then call setShaiXuan, which
 * rebuilds the adapter's list from the stored contracts and moves the highlight to the clicked
 * label. Each step clears and refills the adapter's list before calling notifyDataSetChanged.
 */
package com.ixtevan.zenbenix.view.activity.team;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.view.adapter.person.PersonEvlsAdapter;
import com.ixtevan.zenbenix.view.holder.person.ScoreView;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserEvaluateBean;
import com.ixtevan.tt.retrofit.model.zenbenix.ContractEvlsBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeamEvlsActivity extends BaseActivity {
    @BindView(R.id.evls_list_recyclerview)
    RecyclerView evlsListRecyclerview;
    @BindView(R.id.evls_allText)
    TextView evlsAllText;
    @BindView(R.id.evls_goodText)
    TextView evlsGoodText;
    @BindView(R.id.evls_muddowText)
    TextView evlsMuddowText;
    @BindView(R.id.evls_chaText)
    TextView evlsChaText;

    @BindView(R.id.user_profile_evaluate_layout)
    RelativeLayout evaluateLayout;
    String team_id;
    PersonEvlsAdapter adapter;
    /**
     * Label that currently has the selected background. It is first set to the All label on load
     * success and stays null until then.
     */
    TextView selecttextView;
    /**
     * The full response is kept so that each filter rebuilds from all contracts rather than from
     * the adapter's current subset.
     */
    ContractEvlsBean mcontractEvlsBean;

    /**
     * Per-band tallies that start at zero and are only incremented in initView. onClick reads them
     * to ignore clicks on empty bands.
     */
    int hao=0;
    int zhong=0;
    int cha=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("平台经验及评价");
        team_id=getIntent().getStringExtra("team_id");
        evlsListRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        evlsListRecyclerview.setItemAnimator(new DefaultItemAnimator());
        adapter=new PersonEvlsAdapter(this);
        evlsListRecyclerview.setAdapter(adapter);

        loadData();
    }

    private void loadData(){
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        Map<String, String> param = new HashMap<>();
        // The token is added only when one is stored, so the request can also go out without it.
        if (session_token != null) {
            param.put("session_token", session_token);
        }

        param.put("team_id",team_id);
        ZenbeNixApi.get_contract_evaluate(param, new DefaultObserver<ContractEvlsBean>() {
            @Override
            public void onSuccess(ContractEvlsBean bean) {
                mcontractEvlsBean=bean;
                // The All count leaves out sys_count: with total_count 10 and sys_count 2, the
                // label reads 全部(8).
                evlsAllText.setText("全部("+(bean.getData().getTotal_count()-bean.getData().getSys_count())+")");
                // This is set in the same callback as mcontractEvlsBean, so setShaiXuan's null
                // check on the bean also means selecttextView is non-null.
                selecttextView=evlsAllText;
                adapter.setDfEvlsNum(bean.getData().getSys_count());
                ScoreView scoreView=new ScoreView(evaluateLayout);
                scoreView.onBindScoreView(TeamEvlsActivity.this,bean.getData());
                initView(bean.getData().getContracts());
            }

            @Override
            public void onFail(int errorCode, String errorText) {

            }
        });
    }
    /**
     * Bands are chosen by upper bounds checked in order: a score of 1 counts as cha, 3 as zhong,
     * and 4 as hao.
     */
    private void initView(List<UserEvaluateBean.ContractsBean> contractsBeen){
        for (UserEvaluateBean.ContractsBean bean:contractsBeen){
            if (bean.getScore()<=1){
                cha++;
            }else if (bean.getScore()<=3){
                zhong++;
            }else {
                hao++;
            }
        }
        evlsGoodText.setText("好评("+hao+")");
        evlsMuddowText.setText("中评("+zhong+")");
        evlsChaText.setText("差评("+cha+")");
        adapter.getUserEvlsBeen().clear();
        // Only the last item gets the end flag, which reaches the adapter through the bean. The
        // guard keeps an empty list from indexing -1.
        if (!contractsBeen.isEmpty()) {
            contractsBeen.get(contractsBeen.size()-1).setEnd(true);
        }
        adapter.getUserEvlsBeen().addAll(contractsBeen);
        adapter.notifyDataSetChanged();
    }
    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    /**
     * The All label always filters. The other labels return early when their tally is zero, which
     * leaves the highlight and the list unchanged.
     */
    @OnClick({R.id.evls_allText,R.id.evls_goodText,R.id.evls_muddowText,R.id.evls_chaText})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.evls_allText:
                setShaiXuan(0);
                break;
            case R.id.evls_goodText:
                if (hao==0) return;
                setShaiXuan(1);
                break;
            case R.id.evls_muddowText:
                if (zhong==0) return;
                setShaiXuan(2);
                break;
            case R.id.evls_chaText:
                if (cha==0) return;
                setShaiXuan(3);
                break;
        }
    }
    /**
     * The index maps to an inclusive score range: 0 keeps 0..5, 1 keeps 4..5, 2 keeps 2..3, and
     * any other value keeps 0..1. Nothing happens before the data has loaded.
     */
    private void setShaiXuan(int index){
        if (mcontractEvlsBean!=null){
            List<UserEvaluateBean.ContractsBean> bls=new ArrayList<>();
            int min=0;
            int max=5;
            if (index==0){
                // The previous label goes back to the unselected background unless it is the one
                // being selected again.
                if (selecttextView!=evlsAllText)
                    selecttextView.setBackgroundResource(R.drawable.layout_login_lan1);
                evlsAllText.setBackgroundResource(R.drawable.layout_login_lan);
                selecttextView=evlsAllText;
            }else if (index==1){
                if (selecttextView!=evlsGoodText)
                    selecttextView.setBackgroundResource(R.drawable.layout_login_lan1);
                evlsGoodText.setBackgroundResource(R.drawable.layout_login_lan);
                selecttextView=evlsGoodText;
                min=4;
            }else if (index==2){
                if (selecttextView!=evlsMuddowText)
                    selecttextView.setBackgroundResource(R.drawable.layout_login_lan1);
                evlsMuddowText.setBackgroundResource(R.drawable.layout_login_lan);
                selecttextView=evlsMuddowText;
                min=2;max=3;
            }else {
                if (selecttextView!=evlsChaText)
                    selecttextView.setBackgroundResource(R.drawable.layout_login_lan1);
                evlsChaText.setBackgroundResource(R.drawable.layout_login_lan);
                selecttextView=evlsChaText;
                max=1;
            }
            for (UserEvaluateBean.ContractsBean ovb:mcontractEvlsBean.getData().getContracts()){
                // End flags are cleared on every stored contract first, because an earlier pass
                // may have marked a different item as last. For example, the 2..3 filter keeps a
                // score-3 item and marks it as the end if it comes last.
                ovb.setEnd(false);
                if (ovb.getScore()>=min&&ovb.getScore()<=max){
                    bls.add(ovb);
                }
            }
            if (!bls.isEmpty()) {
                bls.get(bls.size()-1).setEnd(true);
            }
            adapter.getUserEvlsBeen().clear();
            adapter.getUserEvlsBeen().addAll(bls);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_team_evls;
    }
}
