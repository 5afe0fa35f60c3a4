/*
 * Lets the user bid on a job on behalf of a team. On create it reads job_id, sets up a two-column
 * grid, watches the three input fields, and requests all teams. If a team's owner id matches the
 * stored uuid, it shows the bid form and a "完成" button. If teams exist but none is owned, it lists
 * them in the grid. If there are no teams, it shows the empty panel. Submitting posts the quote,
 * days, message, team_id and job_id. It then sends job_id on RxBus under "teambidSuccess" and
 * closes.
 */
package com.ixtevan.shao.view.activity.task;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.RxBus;
import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.shao.view.activity.BaseActivity;
import com.ixtevan.shao.view.activity.team.TeamBaseProfileActivity;
import com.ixtevan.shao.view.adapter.BaseRecyclerAdapter;
import com.ixtevan.shao.view.holder.main.TeamBidHolder;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.TeamBean;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.clouderwoek.MyTeamBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeamBidAcitvity extends BaseActivity {

    @BindView(R.id.edt_team_bid_quote)
    EditText edtTeamBidQuote;
    @BindView(R.id.edt_team_bid_day)
    EditText edtTeamBidDay;
    @BindView(R.id.edt_team_bid_send_message)
    EditText edtTeamBidSendMessage;
    @BindView(R.id.top_bat_right_text)
    TextView topBatRightText;
    @BindView(R.id.llayout_taem_bid)
    LinearLayout llayoutTaemBid;
    @BindView(R.id.rlayout_team_bid_not)
    RelativeLayout rlayoutTeamBidNot;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.llayout_team_not_oneself)
    LinearLayout llayoutTeamNotOneself;

    private BaseRecyclerAdapter<TeamBean> mAdapter;

    private StaggeredGridLayoutManager mLayoutManager;
    /**
     * 报价
     */
    private String mTeamBidQuote;
    /**
     * 天数
     */
    private String mTeamBidDay;

    /**
     * Holds the optional message text, as last read by isEmpty.
     */
    private String mTeamBidSendMessage;


    private String job_id;//项目id
    private String team_id;//团队id

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_team_bid;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        loadData();
    }

    private void initView() {
        // Sent unchanged as "job_id" in post_proposals and in the RxBus event.
        job_id = getIntent().getStringExtra("job_id");
        setTitle(getResources().getString(R.string.team_bid_text));
        // Two columns, scrolling vertically.
        mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // One watcher is shared by all three fields, so editing any of them re-checks the submit
        // button.
        edtTeamBidQuote.addTextChangedListener(textWatcher);
        edtTeamBidDay.addTextChangedListener(textWatcher);
        edtTeamBidSendMessage.addTextChangedListener(textWatcher);
    }

    /**
     * 获取团队数据
     */
    public void loadData() {
        Map<String, String> params = new HashMap<>();
        params.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        params.put("t", "all");
        ZenbeNixApi.get_team(params, new DefaultObserver<MyTeamBean>() {
            @Override
            public void onFail() {
            }

            @Override
            public void onSuccess(MyTeamBean mBean) {
                // A null bean changes no panel, so the three layouts keep whatever visibility they
                // already had.
                if (mBean != null) {
                    // getTeams() must not be null here.
                    int mTeamSize = mBean.getTeams().size();
                    if (mTeamSize != 0) {
                        List<TeamBean> mTeamBean = new ArrayList<>();
                        for (int i = 0; i < mTeamSize; i++) {
                            TeamBean teamsBean = mBean.getTeams().get(i);
                            // The first owned team wins. The return stops the loop, so for teams
                            // [A (other), B (owned), C] the form is shown with team_id = B, and A
                            // is collected but never displayed. getUUid() must not be null,
                            // because equals is called on it.
                            if (SharedPreferencesUtil.instance().getUUid().equals(teamsBean.getOwner().getId())) {
                                setTeamBidView();
                                team_id = teamsBean.getId();
                                return;
                            } else {
                                mTeamBean.add(teamsBean);

                            }
                        }

                        // Reached only when no team in the list is owned by the current user.
                        setTeamNoOneselfView();
                        setAdapter(mTeamBean);

                    } else {
                        setTeamNotView();
                    }
                }
            }
        });
    }

    /**
     * 提交信息
     */
    public void post_proposals() {
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        Map<String, String> map = new HashMap<>();
        map.put("session_token", session_token);
        map.put("job_id", job_id);
        map.put("amount", mTeamBidQuote);
        map.put("period", mTeamBidDay);
        // A null message becomes "". Amount and period are the values isEmpty last read from the
        // fields.
        map.put("message", mTeamBidSendMessage == null ? "" : mTeamBidSendMessage);
        map.put("team_id", team_id);
        MyProgressUtil.showProgress(this);
        ZenbeNixApi.post_proposals(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail() {
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                ToastUtils.showToast("投标成功");
                // Subscribers to the "teambidSuccess" tag receive the job id.
                RxBus.get().post("teambidSuccess", job_id);
                TeamBidAcitvity.this.finish();
            }
        });
    }

    public void setAdapter(List<TeamBean> list) {
        if (mRecyclerView != null) {
            if (mAdapter == null) {
                // The first call creates the adapter. Later calls replace its data instead.
                mAdapter = new BaseRecyclerAdapter<TeamBean>(list, R.layout.adapter_team_bid, TeamBidHolder.class);
                mRecyclerView.setAdapter(mAdapter);
            } else {
                // The update is skipped only when the adapter's first item is null and the new
                // list is empty.
                if (mAdapter.getItem(0) != null || list.size() != 0) {
                    mAdapter.setmDatas(list);
                }
            }
        }
    }


    @OnClick(R.id.text_team_found)
    public void onClick() {
        startIntent(TeamBaseProfileActivity.class);
    }

    private void setTeamNoOneselfView() {
        llayoutTeamNotOneself.setVisibility(View.VISIBLE);
        rlayoutTeamBidNot.setVisibility(View.GONE);
        llayoutTaemBid.setVisibility(View.GONE);
        // Clears the right-hand text and sets no click listener.
        setRightText("", null);
    }

    private void setTeamBidView() {
        llayoutTeamNotOneself.setVisibility(View.GONE);
        rlayoutTeamBidNot.setVisibility(View.GONE);
        llayoutTaemBid.setVisibility(View.VISIBLE);
        // Starts disabled. The text watcher enables it once both days and quote are filled.
        topBatRightText.setEnabled(false);
        setRightText("完成", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                post_proposals();
            }
        });
    }

    private void setTeamNotView() {
        llayoutTeamNotOneself.setVisibility(View.GONE);
        rlayoutTeamBidNot.setVisibility(View.VISIBLE);
        llayoutTaemBid.setVisibility(View.GONE);
        setRightText("", null);
    }

    /**
     * Returns true only when both days and quote are non-empty; the message may be blank. For
     * example, days "3" and quote "" give false. It also stores all three texts for
     * post_proposals.
     */
    public boolean isEmpty() {
        mTeamBidDay = edtTeamBidDay.getText().toString();
        mTeamBidQuote = edtTeamBidQuote.getText().toString();
        mTeamBidSendMessage = edtTeamBidSendMessage.getText().toString();
        if (TextUtils.isEmpty(mTeamBidDay) || TextUtils.isEmpty(mTeamBidQuote)) {
            return false;
        }
        return true;
    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs after each edit in any of the three fields.
            topBatRightText.setEnabled(isEmpty());
        }
    };
}
