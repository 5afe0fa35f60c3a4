/*
 * Shows a freelancer's own proposal for one job above a list of recommended jobs, and lets the
 * freelancer revoke that proposal. onCreate starts two independent requests: one fills the adapter
 * with recommended jobs, and one fetches the caller's proposals and, when exactly one comes back,
 * fills the header and may add a menu button. Revoking is a chain: the menu button opens a
 * function screen, onActivityResult sees the END_CONTRACT label and loads revoke reasons, the
 * picker's choice goes to put_proposals, and success ends the screen with result code 101.
 * mProposalId is the shared state linking the header to the revoke request and is set only by
 * initView.
 */
package com.ixtevan.zenbenix.view.activity.task;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.jeesoft.widget.pickerview.CharacterPickerWindow;

import com.google.android.material.appbar.AppBarLayout;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.utils.StartActivityUtil;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.view.adapter.task.BidFreelancerAdapter;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.ProposalBean;
import com.ixtevan.tt.retrofit.model.zenbenix.ProposalListBean;
import com.ixtevan.tt.retrofit.model.zenbenix.QuestionListBean;
import com.ixtevan.tt.retrofit.model.zenbenix.SearchJobsBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BidFreelancerActivity extends BaseActivity {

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
    @BindView(R.id.bt_hire)
    Button btHire;
    @BindView(R.id.bt_link)
    Button btLink;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;

    @BindView(R.id.appbarlayout)
    AppBarLayout appbarlayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_line)
    View viewLine;

    /**
     * Created in onCreate before either request starts, so the recommend callback can always write
     * into its list.
     */
    BidFreelancerAdapter adapter;

    String job_id;
    String job_name,Job_Status;
    /**
     * Stays 0 until initView runs; the revoke path is reachable only through the button that
     * initView adds, so put_proposals normally sees the loaded id.
     */
    int mProposalId;

    /**
     * One label serves both as the picker title and as the value onActivityResult compares
     * against, so changing it changes both sides of the check together.
     */
    final String END_CONTRACT = "撤销投标";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        job_id = getIntent().getStringExtra("job_id");
        job_name = getIntent().getStringExtra("job_name");
        // Job_Status is only read in initView, where "close" suppresses the revoke menu.
        Job_Status = getIntent().getStringExtra("Job_Status");

        setTitle(job_name);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new BidFreelancerAdapter(this);
        recyclerView.setAdapter(adapter);
        // The two requests are not ordered; either response may arrive first, and neither depends
        // on the other.
        loadRecommandJobsData();
        loadProposal();

    }

    /**
     * Sends status "revoke" for the stored proposal id together with the reason chosen in the
     * picker.
     */
    void put_proposals(int question_id) {
        Map<String, Object> params = new HashMap<>();
        params.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        params.put("id", mProposalId);
        params.put("status", "revoke");
        params.put("question_id", question_id);

        ZenbeNixApi.put_proposals(params, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int errorType, String message) {

            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                ToastUtils.showToast("撤销投标成功");
                // 101 is a custom result code; an activity that started this screen for a result
                // can check it to learn the proposal was revoked.
                setResult(101);
                finish();
            }
        });
    }

    void loadRecommandJobsData() {
        Map<String,String> params = new HashMap<>();
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        // The token is optional here, so recommendations still load for a user who is not logged
        // in.
        if(!TextUtils.isEmpty(session_token)){
            params.put("session_token",session_token);
        }
        params.put("job_id", job_id);
        ZenbeNixApi.jobs_recommand(params, new DefaultObserver<SearchJobsBean>() {
            @Override
            public void onFail(int errorType, String message) {
                // On failure, and also on an empty list below, the section title and its divider
                // are hidden so no empty heading remains above the list.
                tvTitle.setVisibility(View.GONE);
                viewLine.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(SearchJobsBean searchJobsBean) {
                if (searchJobsBean.getJobs().size() == 0) {
                    tvTitle.setVisibility(View.GONE);
                    viewLine.setVisibility(View.GONE);
                    return;
                }
                // The adapter's list is cleared and refilled, replacing rather than appending, and
                // notifyDataSetChanged redraws every row.
                adapter.getJobBeanList().clear();
                adapter.getJobBeanList().addAll(searchJobsBean.getJobs());
                adapter.notifyDataSetChanged();
            }
        });
    }

    void loadProposal() {

        Map<String, String> params = new HashMap<>();
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        // Without a session token no proposal is requested, so the header is never filled and no
        // revoke button appears.
        if(TextUtils.isEmpty(session_token)){
            return;
        }
        params.put("session_token", session_token);
        params.put("job_id", job_id);
        ZenbeNixApi.get_proposals(params, new DefaultObserver<ProposalListBean>() {
            @Override
            public void onFail(int errorType, String message) {

            }

            @Override
            public void onSuccess(ProposalListBean proposalListBean) {
                // Only a list of exactly one proposal is shown; zero or several leave the header
                // as laid out and mProposalId at 0.
                if (proposalListBean.getProposals().size() == 1) {
                    initView(proposalListBean.getProposals().get(0));
                }
            }
        });

    }

    void showquestionContract(){
        Map<String, String> params = new HashMap<>();
        params.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        // The qtype selects which set of reasons the server returns; here it is the set for a
        // freelancer revoking a proposal.
        params.put("qtype", "proposal_revoke_f");
        ZenbeNixApi.get_question(params, new DefaultObserver<QuestionListBean>() {
            @Override
            public void onFail(int errorType, String message) {

            }

            @Override
            public void onSuccess(QuestionListBean questionListBean) {
                showQuestionSelector(questionListBean,END_CONTRACT);
            }
        });
    }
    void showQuestionSelector(final QuestionListBean questionListBean, String mTitle){
        List<String> options1Items = new ArrayList<>();
        // Names are added in the same order as the questions, so the picker's first-column index
        // maps straight back to a question; for questions [A id 7, B id 9], choosing B gives
        // options1 1 and question_id 9.
        for (int i = 0; i < questionListBean.getQuestions().size(); i++) {
            options1Items.add(questionListBean.getQuestions().get(i).getName());
        }
        CharacterPickerWindow window = new CharacterPickerWindow(this, mTitle, getResources().getString(R.string.contract_bid_repeal));
        //条件选择器初始化
        window.getPickerView().setPicker(options1Items);
        // The first entry starts selected, so confirming without scrolling picks the first reason.
        window.setSelectOptions(0, 0);
        window.setOnoptionsSelectListener(new CharacterPickerWindow.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // Only the first picker column is used; option2 and options3 are ignored.
                int question_id = questionListBean.getQuestions().get(options1).getQuestion_id();
                put_proposals(question_id);
            }
        });
        window.showAtLocation(recyclerView, Gravity.BOTTOM, 0, 0);
    }

    void initView(ProposalBean proposalBean) {

        // initView assumes the proposal carries a user, and uses that user for the avatar, name
        // and team flag.
        GlideUtils.loadImageCircle(proposalBean.getUser().getAvatar(), imgHeadPortrait);
        tvUserName.setText(proposalBean.getUser().getName());
        // An ftype of "t" shows the team tag; any other value hides it.
        if (proposalBean.getUser().getFtype().equals("t")) {
            tvUserTeam.setVisibility(View.VISIBLE);
        } else {
            tvUserTeam.setVisibility(View.GONE);
        }
        // For an amount of 500 and a period of 7 the header reads "¥ 500" and "7天".
        tvMoney.setText("¥ " + proposalBean.getAmount());
        tvDay.setText(proposalBean.getPeriod() + "天");
        // An empty message leaves tvContent at whatever visibility the layout gives it.
        if (!TextUtils.isEmpty(proposalBean.getMessage())) {
            tvContent.setText(proposalBean.getMessage());
            tvContent.setVisibility(View.VISIBLE);
        }
        // Stored for put_proposals, which runs later from the picker callback.
        mProposalId = proposalBean.getId();
        // The extra defaults to true, so the revoke menu can appear only when the caller passes
        // is_contract as false explicitly.
        if(!getIntent().getBooleanExtra("is_contract",true)){
        // The menu is added only while the proposal is not "revoke", "offer" or "hire" and the job
        // is not "close".
        if (!proposalBean.getStatus().equals("revoke")&&!Job_Status.equals("close")) {
            if(!proposalBean.getStatus().equals("offer")){
                if(!proposalBean.getStatus().equals("hire")) {
                    setRightButton(R.drawable.nav_icon_more, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
            // Opens a function screen labelled END_CONTRACT; the choice made there returns through
            // onActivityResult.
            StartActivityUtil.gotoFunctionActivity(BidFreelancerActivity.this, END_CONTRACT);
        }
    });
                }
            }

        }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 with RESULT_OK is handled, and the chosen label is read from the
        // "data" extra.
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                String title = data.getStringExtra("data");
                
                // A result with no label ends handling here, without starting the revoke chain.
                if (title == null){
                    return;
                }
                
                // Only the revoke label leads on to loading the reasons; any other label is
                // ignored.
                if (title.equals(END_CONTRACT)) {
                    showquestionContract();
                }
            }
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_bid_freelancer;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }
}
