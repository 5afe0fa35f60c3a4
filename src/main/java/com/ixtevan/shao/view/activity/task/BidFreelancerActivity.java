/*
 * Shows a freelancer's own bid on one job, opened with job_id, job_name and Job_Status intent
 * extras, and lists recommended jobs for that job beneath it. onCreate attaches a
 * BidFreelancerAdapter to the recycler and starts two independent requests: jobs_recommand fills
 * the adapter, and get_proposals fills the header views through initView when exactly one proposal
 * comes back. initView stores mProposalId and may add a toolbar button that opens a function
 * screen. When request code 100 returns RESULT_OK with the END_CONTRACT tag, the revoke reasons
 * are fetched and shown in a picker. The chosen question_id is sent with put_proposals, and on
 * success the activity finishes with result 101.
 */
package com.ixtevan.shao.view.activity.task;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jeesoft.widget.pickerview.CharacterPickerWindow;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.GlideUtils;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.shao.utils.StartActivityUtil;
import com.ixtevan.shao.view.activity.BaseActivity;
import com.ixtevan.shao.view.adapter.task.BidFreelancerAdapter;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.ProposalBean;
import com.ixtevan.tt.retrofit.model.clouderwoek.ProposalListBean;
import com.ixtevan.tt.retrofit.model.clouderwoek.QuestionListBean;
import com.ixtevan.tt.retrofit.model.clouderwoek.SearchJobsBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BidFreelancerActivity extends BaseActivity {
    /**
     * Serves both as the tag matched in onActivityResult and as the picker title passed to
     * showQuestionSelector, so editing it changes both.
     */
    final String END_CONTRACT = "撤销投标";
    @BindView(R.id.img_head_portrait)
    ImageView imgHeadPortrait;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_team)
    TextView tvUserTeam;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.appbarlayout)
    AppBarLayout appbarlayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.bt_hire)
    Button btHire;
    @BindView(R.id.bt_link)
    Button btLink;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;

    String job_id;
    String job_name;
    /**
     * Set only in initView; put_proposals sends it as "id", so it holds 0 until get_proposals has
     * succeeded with a single proposal.
     */
    int mProposalId;
    BidFreelancerAdapter adapter;

    /**
     * 任务的状态
     **/
    String Job_Status;

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_bid_freelancer;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before the requests start because loadRecommandJobsData sends job_id and initView
        // compares Job_Status.
        job_id = getIntent().getStringExtra("job_id");
        job_name = getIntent().getStringExtra("job_name");
        Job_Status = getIntent().getStringExtra("Job_Status");
        setTitle(job_name);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new BidFreelancerAdapter(this);
        recyclerView.setAdapter(adapter);

        // The two requests run independently, so the recommended jobs may appear before or after
        // the bid header.
        loadRecommandJobsData();//加载工作数据
        loadProposal();
    }

    /**
     * 撤销投标接口请求
     *
     * @param question_id
     */
    void put_proposals(int question_id) {
        // The session token is added here even when empty, unlike in the load methods, together
        // with status "revoke" and the chosen reason id.
        Map<String, Object> map = new HashMap<>();
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        map.put("session_token", session_token);
        map.put("id", mProposalId);
        map.put("status", "revoke");
        map.put("question_id", question_id);
        // A failure is ignored and the screen stays open; on success the result code 101 is set
        // before finish so the calling screen receives it.
        ZenbeNixApi.put_proposals(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail() {
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                ToastUtils.showToast("撤销投标成功");
                setResult(101);
                finish();
            }
        });
    }

    /**
     * 推荐工作数据
     */
    void loadRecommandJobsData() {
        Map<String, String> map = new HashMap<>();
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        // The token is optional here; job_id is sent either way, so recommendations are requested
        // for a signed-out user too.
        if (!TextUtils.isEmpty(session_token)) {
            map.put("session_token", session_token);
        }
        map.put("job_id", job_id);
        ZenbeNixApi.jobs_recommand(map, new DefaultObserver<SearchJobsBean>() {
            @Override
            public void onFail() {
                // Any failure hides the section title and its divider, leaving the adapter empty.
                tvTitle.setVisibility(View.GONE);
                viewLine.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(SearchJobsBean searchJobsBean) {
                // An empty job list is treated like a failure: title and divider are hidden.
                if (searchJobsBean.getJobs().size() == 0) {
                    tvTitle.setVisibility(View.GONE);
                    viewLine.setVisibility(View.GONE);
                } else {
                    // Clearing before addAll replaces the adapter's list instead of appending to
                    // it.
                    adapter.getJobBeanList().clear();
                    adapter.getJobBeanList().addAll(searchJobsBean.getJobs());
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 获取投标列表
     */
    void loadProposal() {
        Map<String, String> map = new HashMap<>();
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        // Without a token no request is made, so the header keeps its layout defaults and
        // mProposalId stays 0.
        if (!TextUtils.isEmpty(session_token)) {
            map.put("session_token", session_token);
            map.put("job_id", job_id);
            ZenbeNixApi.get_proposals(map, new DefaultObserver<ProposalListBean>() {
                @Override
                public void onFail() {
                }

                @Override
                public void onSuccess(ProposalListBean proposalListBean) {
                    // Only a response with exactly one proposal fills the header; zero or several
                    // proposals leave it untouched.
                    if (proposalListBean.getProposals().size() == 1) {
                        initView(proposalListBean.getProposals().get(0));
                    }
                }
            });
        }
    }

    /**
     * 获取撤销投标的原因列表
     */
    void showquestionContract() {
        Map<String, String> map = new HashMap<>();
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        map.put("session_token", session_token);
        // The qtype value selects which question list the server returns; a failed request shows
        // no picker.
        map.put("qtype", "proposal_revoke_f");
        ZenbeNixApi.get_question(map, new DefaultObserver<com.ixtevan.tt.retrofit.model.clouderwoek.QuestionListBean>() {
            @Override
            public void onFail() {
            }

            @Override
            public void onSuccess(com.ixtevan.tt.retrofit.model.clouderwoek.QuestionListBean questionListBean) {
                showQuestionSelector(questionListBean, END_CONTRACT);
            }
        });
    }

    void showQuestionSelector(
            final com.ixtevan.tt.retrofit.model.clouderwoek.QuestionListBean questionListBean,
            String status) {
        // Names are added in server order, so a picked row index maps back to getQuestions() at
        // the same index, e.g. picking the third name gives getQuestions().get(2).
        List<String> questionStrList = new ArrayList<>();
        for (int i = 0;i < questionListBean.getQuestions().size();i ++){
            final QuestionListBean.QuestionsBean questionsBean =
                    questionListBean.getQuestions().get(i);
            questionStrList.add(questionsBean.getName());
        }
        final CharacterPickerWindow mOptions = new CharacterPickerWindow(
                this,
                status, getResources().getString(R.string.contract_bid_repeal));
        mOptions.getPickerView().setPicker(questionStrList);
        // Preselects the first row.
        mOptions.setSelectOptions(0,0);
        //监听确定选择按钮
        mOptions.setOnoptionsSelectListener(new CharacterPickerWindow.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // Only options1 is used because the picker is filled with a single column of
                // names.
                final QuestionListBean.QuestionsBean questionsBean1 = questionListBean.getQuestions().get(options1);
                int question_id = questionsBean1.getQuestion_id();
                put_proposals(question_id);
            }
        });
        // The picker pops up at the bottom of the window that holds recyclerView.
        mOptions.showAtLocation(recyclerView, Gravity.BOTTOM, 0, 0);
    }

    void initView(ProposalBean proposalBean) {
        GlideUtils.loadImageCircle(proposalBean.getUser().getAvatar(), imgHeadPortrait);
        tvUserName.setText(proposalBean.getUser().getName());
        // An ftype of "t" shows the team label; every other value hides it.
        if (proposalBean.getUser().getFtype().equals("t")) {
            tvUserTeam.setVisibility(View.VISIBLE);
        } else {
            tvUserTeam.setVisibility(View.GONE);
        }
        // Builds "¥ " plus the amount, e.g. 500 gives "¥ 500", and the period with a day suffix,
        // e.g. 7 gives "7天".
        tvMoney.setText("¥ " + proposalBean.getAmount() + "");
        tvDay.setText(proposalBean.getPeriod() + "天");
        // The message view is only touched when the message is non-empty; otherwise it keeps its
        // layout visibility.
        if (!TextUtils.isEmpty(proposalBean.getMessage())) {
            tvContent.setText(proposalBean.getMessage());
            tvContent.setVisibility(View.VISIBLE);
        }
        mProposalId = proposalBean.getId();
        // Defaults to true, so a caller that omits the extra never gets the revoke button.
        boolean is_contract = getIntent().getBooleanExtra("is_contract", true);
        // The revoke button appears only when is_contract is false, the job status is not "close",
        // and the proposal status is none of "revoke", "offer" or "hire".
        if (!is_contract && !proposalBean.getStatus().equals("revoke") &&!Job_Status.equals("close")&&!proposalBean.getStatus().equals("offer")&&!proposalBean.getStatus().equals("hire")){
            setRightButton(R.drawable.nav_icon_more, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the function screen with the revoke label; its answer is handled in
                // onActivityResult.
                StartActivityUtil.gotoFunctionActivity(BidFreelancerActivity.this,"撤销投标");
            }
        });
    }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 with RESULT_OK is handled, and a null or different "data" tag is
        // ignored.
        switch (requestCode) {
            case 100:
                if (resultCode == RESULT_OK) {
                    String tag = data.getStringExtra("data");
                    if (null != tag) {
                        if (tag.equals(END_CONTRACT)) {
                            showquestionContract();
                        }
                    }
                }
                break;
        }
    }
}
