/*
 * Shows the proposals made on one job, together with a list of recommended jobs, and lets the user
 * revoke a proposal. onCreate reads the job extras from the intent, binds two RecyclerViews to
 * their adapters and fires both list requests. A revoke runs as a chain of callbacks:
 * showRevokeDialog opens a bottom sheet, a tap fetches the revoke reasons, a picker turns the
 * chosen row into a question_id, and put_proposals sends the revoke. After a successful revoke
 * both lists are requested again, so the screen shows the server's new state.
 */
package com.ixtevan.shao.view.activity.task;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.jeesoft.widget.pickerview.CharacterPickerWindow;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.shao.view.activity.BaseActivity;
import com.ixtevan.shao.view.adapter.task.BidFDetitleAdapter;
import com.ixtevan.shao.view.adapter.task.BidFreelancerAdapter;
import com.ixtevan.shao.view.dialog.BottomDialog;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.ProposalBean;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.clouderwoek.ProposalListBean;
import com.ixtevan.tt.retrofit.model.clouderwoek.QuestionListBean;
import com.ixtevan.tt.retrofit.model.clouderwoek.SearchJobsBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description: 查看投标界面
 **/
public class BidFreelancerLookActivity extends BaseActivity {

    @BindView(R.id.freenlancer_look_bid_recyclerview)
    RecyclerView bidRecyclerview;

    @BindView(R.id.freenlancer_look_bid_recjobLayout)
    LinearLayout recjobLayout;
    @BindView(R.id.freenlancer_look_bid_recjob_recyclerView)
    RecyclerView recjobRecyclerView;

    /**
     * 投标列表适配器
     **/
    private BidFDetitleAdapter bidFDetitleAdapter;


    /**
     * 推荐工作适配器
     **/
    private BidFreelancerAdapter job_adapter;
    /**
     * 获取当前任务里面的id
     **/
    private String job_id;
    /**
     * 获取任务名称
     **/
    private String job_name;
    /**
     * 任务状态
     **/
    private String Job_Status;

    /**
     * 撤销投标的id
     **/
    private int proposal_id;

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_bid_freelancer_look;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        job_id = getIntent().getStringExtra("job_id");
        job_name = getIntent().getStringExtra("job_name");
        Job_Status = getIntent().getStringExtra("Job_Status");
        // Falls back to 0 when the intent carries no proposal_id extra.
        proposal_id = getIntent().getIntExtra("proposal_id", 0);
        setTitle(job_name);

        bidRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        bidRecyclerview.setItemAnimator(new DefaultItemAnimator());
        bidFDetitleAdapter = new BidFDetitleAdapter(this);
        bidRecyclerview.setAdapter(bidFDetitleAdapter);

        recjobRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        recjobRecyclerView.setItemAnimator(new DefaultItemAnimator());
        job_adapter = new BidFreelancerAdapter(this);
        recjobRecyclerView.setAdapter(job_adapter);

        // The two requests are independent and start back to back; neither waits for the other's
        // callback.
        getBidList();//请求投标列表
        getRecJobList();//获取推荐工作列表

    }

    /**
     * 通过job_id得到投标列表
     **/
    private void getBidList() {
        Map<String, String> map = new HashMap<>();
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        // With no stored session token the proposal list is never requested, so the list stays
        // empty.
        if (!TextUtils.isEmpty(session_token)) {
            map.put("session_token", session_token);
            map.put("job_id", job_id);
            // Asks for a page size of 50, and no further page is requested anywhere in this class.
            map.put("pagesize", "50");
            MyProgressUtil.showProgress(this);
            ZenbeNixApi.get_proposals(map, new DefaultObserver<ProposalListBean>() {
                @Override
                public void onFail() {
                }

                @Override
                public void onSuccess(ProposalListBean proposalListBean) {
                    // The job is set on the adapter before its list is refreshed, so the notify
                    // below redraws with the matching job.
                    bidFDetitleAdapter.setJobBean(proposalListBean.getJob());
                    // Clearing before addAll replaces the list instead of appending, so the reload
                    // after a revoke does not show each proposal twice.
                    bidFDetitleAdapter.getProposalBeanList().clear();
                    bidFDetitleAdapter.getProposalBeanList()
                            .addAll(proposalListBean.getProposals());
                    bidFDetitleAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * 获取推荐工作列表
     **/
    private void getRecJobList() {
        Map<String, String> map = new HashMap<>();
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        // Unlike getBidList, the token is optional here, and the request still goes out with only
        // job_id when no token is stored.
        if (!TextUtils.isEmpty(session_token)) {
            map.put("session_token", session_token);
        }
        map.put("job_id", job_id);
        MyProgressUtil.showProgress(this);
        ZenbeNixApi.jobs_recommand(map, new DefaultObserver<SearchJobsBean>() {
            @Override
            public void onFail() {
                // A failure or an empty list hides the whole recommended section until a later
                // request returns jobs.
                recjobLayout.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(SearchJobsBean searchJobsBean) {
                if (searchJobsBean.getJobs().size() == 0) {
                    recjobLayout.setVisibility(View.GONE);
                } else {
                    recjobLayout.setVisibility(View.VISIBLE);
                    // Replaces the adapter's list wholesale, for the same reason as the proposal
                    // list.
                    job_adapter.getJobBeanList().clear();
                    job_adapter.getJobBeanList().addAll(searchJobsBean.getJobs());
                    job_adapter.notifyDataSetChanged();
                }
            }
        });
    }


    /**
     * The proposal is carried through every later callback, because put_proposals needs its id at
     * the end of the chain.
     */
    public void showRevokeDialog(final ProposalBean proposalBean) {
        @SuppressLint("InflateParams")
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_f_revoke_bid, null);
        final BottomDialog dialog = new BottomDialog(this, view);
        // The listener is on the whole inflated root view, so a tap anywhere on the sheet closes
        // it and starts the revoke flow.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                showquestionContract(proposalBean);
            }
        });
        // A touch outside only dismisses the sheet, and no request is made.
        dialog.builderNew().setCanceledOnTouchOutside(true).show();
    }

    private void showquestionContract(final ProposalBean proposalBean) {
        Map<String, String> map = new HashMap<>();
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        // The token is put unchecked here, so an empty or null token is still sent.
        map.put("session_token", session_token);
        map.put("qtype", "proposal_revoke_f");
        ZenbeNixApi.get_question(map, new DefaultObserver<com.ixtevan.tt.retrofit.model.clouderwoek.QuestionListBean>() {
            @Override
            public void onFail() {
            }

            @Override
            public void onSuccess(com.ixtevan.tt.retrofit.model.clouderwoek.QuestionListBean questionListBean) {
                // The picker's title is the fixed text 撤销投标.
                showQuestionSelector(questionListBean, "撤销投标", proposalBean);
            }
        });
    }

    private void showQuestionSelector(final com.ixtevan.tt.retrofit.model.clouderwoek.QuestionListBean questionListBean,
                                      String status, final ProposalBean proposalBean) {
        // Names are added in the same order as the questions, so a picker index maps straight back
        // to a question. For example, choosing the third row gives options1 = 2, which reads
        // getQuestions().get(2).
        List<String> questionStrList = new ArrayList<>();
        for (int i = 0; i < questionListBean.getQuestions().size(); i++) {
            final QuestionListBean.QuestionsBean questionsBean =
                    questionListBean.getQuestions().get(i);
            questionStrList.add(questionsBean.getName());
        }
        final CharacterPickerWindow mOptions = new CharacterPickerWindow(
                this,
                status, getResources().getString(R.string.contract_bid_repeal));
        mOptions.getPickerView().setPicker(questionStrList);
        // Preselects the first row of the first column.
        mOptions.setSelectOptions(0, 0);
        //监听确定选择按钮
        mOptions.setOnoptionsSelectListener(new CharacterPickerWindow.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // Only the first column's index is used, and option2 and options3 are ignored
                // because the picker holds a single list.
                final QuestionListBean.QuestionsBean questionsBean1 = questionListBean.getQuestions().get(options1);
                int question_id = questionsBean1.getQuestion_id();
                put_proposals(question_id, proposalBean);
            }
        });
        // recjobLayout only serves as the anchor view for placing the window at the bottom of the
        // screen.
        mOptions.showAtLocation(recjobLayout, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 撤销投标接口请求
     *
     * @param question_id
     */
    private void put_proposals(int question_id, final ProposalBean proposalBean) {
        // The map holds Objects because id and question_id are sent alongside string values.
        Map<String, Object> map = new HashMap<>();
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        map.put("session_token", session_token);
        map.put("id", proposalBean.getId());
        // The proposal is revoked by sending status "revoke" together with the reason's
        // question_id.
        map.put("status", "revoke");
        map.put("question_id", question_id);
        ZenbeNixApi.put_proposals(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail() {
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                // Success is reported to the user before the lists reload.
                ToastUtils.showToast("撤销投标成功");
                // Both lists are requested again, so the revoked proposal and any changed
                // recommendations come from the server rather than from a local edit.
                getBidList();
                getRecJobList();
            }
        });
    }


}
