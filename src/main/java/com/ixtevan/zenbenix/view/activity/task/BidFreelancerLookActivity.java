/*
 * Shows a freelancer one job's proposals beside a list of related recommended jobs, and lets a
 * proposal be revoked. onCreate reads the job id and name from the launching intent, sets up two
 * lists and starts two separate requests that fill them. Revoking runs as a chain: a bottom
 * dialog, then a request for revoke reasons, then a picker of those reasons, then a request that
 * marks the proposal revoked. When that last request succeeds, both lists are fetched again. The
 * job_id read in onCreate is shared by every list request.
 */
package com.ixtevan.zenbenix.view.activity.task;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.jeesoft.widget.pickerview.CharacterPickerWindow;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.view.adapter.task.BidFDetitleAdapter;
import com.ixtevan.zenbenix.view.adapter.task.BidFreelancerAdapter;
import com.ixtevan.zenbenix.view.dialog.BottomDialog;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.ProposalBean;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.zenbenix.ProposalListBean;
import com.ixtevan.tt.retrofit.model.zenbenix.QuestionListBean;
import com.ixtevan.tt.retrofit.model.zenbenix.SearchJobsBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Function:创客查看自己的投标页面
 */

public class BidFreelancerLookActivity extends BaseActivity {
    @BindView(R.id.freenlancer_look_bid_recyclerview)
    RecyclerView bidRecyclerview;
    @BindView(R.id.freenlancer_look_bid_recjobLayout)
    LinearLayout recjobLayout;
    @BindView(R.id.freenlancer_look_bid_recjob_recyclerView)
    RecyclerView recjobRecyclerView;

    /**
     * Read once from the intent in onCreate and sent as job_id in both list requests, so it must
     * be set before getBidList and getRecJobList run.
     */
    private String job_id;
    private String job_name;
    private String Job_Status;
    private int proposal_id;

    /**
     * Holds the job header plus the proposal rows; its proposal list is cleared and refilled in
     * place on every successful load.
     */
    private BidFDetitleAdapter bidFDetitleAdapter;
    private BidFreelancerAdapter job_adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are read before any view setup because the title and both requests depend on
        // job_name and job_id.
        job_id = getIntent().getStringExtra("job_id");
        job_name = getIntent().getStringExtra("job_name");
        Job_Status = getIntent().getStringExtra("Job_Status");
        proposal_id = getIntent().getIntExtra("proposal_id",0);
        setTitle(job_name);

        bidRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        bidRecyclerview.setItemAnimator(new DefaultItemAnimator());
        bidFDetitleAdapter = new BidFDetitleAdapter(this);
        bidRecyclerview.setAdapter(bidFDetitleAdapter);

        recjobRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        recjobRecyclerView.setItemAnimator(new DefaultItemAnimator());
        job_adapter = new BidFreelancerAdapter(this);
        recjobRecyclerView.setAdapter(job_adapter);

        // The two requests are independent: either may finish first, and each one only touches its
        // own adapter.
        getBidList();
        getRecJobList();
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_bid_freelancer_look;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    /**
     * 获取投标列表
     */
    private void getBidList() {
        Map<String, String> maps = new HashMap<>();
        String sesion_token = SharedPreferencesUtil.instance().getSession_token();
        // Unlike getRecJobList, this list needs a logged-in session; with no token no request is
        // made and the proposal list stays empty.
        if (TextUtils.isEmpty(sesion_token)) return;
        maps.put("session_token", sesion_token);
        maps.put("job_id", job_id);
        // One page of up to 50 proposals is requested, and no further pages are asked for.
        maps.put("pagesize", "50");
        MyProgressUtil.showProgress(this);
        ZenbeNixApi.get_proposals(maps,new DefaultObserver<ProposalListBean>() {
            @Override
            public void onSuccess(ProposalListBean bean) {
                bidFDetitleAdapter.setJobBean(bean.getJob());
                // Clearing before addAll replaces the rows rather than appending, so a reload
                // after revoking does not duplicate them.
                bidFDetitleAdapter.getProposalBeanList().clear();
                bidFDetitleAdapter.getProposalBeanList().addAll(bean.getProposals());
                bidFDetitleAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(int code, String message) {

            }
        });
    }

    /**
     * 相关的机会
     */
    private void getRecJobList() {
        Map<String, String> maps = new HashMap<>();
        String sesion_token = SharedPreferencesUtil.instance().getSession_token();
        // The token is optional here, so recommendations can still load without a session.
        if (!TextUtils.isEmpty(sesion_token))
            maps.put("session_token", sesion_token);
        maps.put("job_id", job_id);
        MyProgressUtil.showProgress(this);
        ZenbeNixApi.jobs_recommand(maps,new DefaultObserver<SearchJobsBean>() {
            @Override
            public void onFail(int code, String message) {
                // On failure the whole recommendation section is hidden rather than shown empty;
                // the null checks cover the bound view being gone when the callback arrives.
                if (recjobLayout != null) recjobLayout.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(SearchJobsBean bean) {
                // An empty result hides the section and returns without touching the adapter, so
                // for zero jobs any earlier rows stay in it but are not visible.
                if (bean.getJobs().size() == 0) {
                    if (recjobLayout != null) recjobLayout.setVisibility(View.GONE);
                    return;
                }
                if (recjobLayout != null) recjobLayout.setVisibility(View.VISIBLE);
                if (job_adapter != null) {
                    job_adapter.getJobBeanList().clear();
                    job_adapter.getJobBeanList().addAll(bean.getJobs());
                    job_adapter.notifyDataSetChanged();
                }
            }
        });

    }

    /**
     * 撤销投标弹窗
     *
     * @param proposalBean
     */
    public void showRevokeDialog(final ProposalBean proposalBean) {


        final View view = LayoutInflater.from(this).inflate(R.layout.dialog_f_revoke_bid, null);
        final BottomDialog dialog = new BottomDialog(this, view);
        // The listener is on the whole inflated layout, so a tap anywhere in the dialog content
        // closes it and starts the revoke flow.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                showquestionContract(proposalBean);
            }
        });
        //设置触摸dialog外围是否关闭
        dialog.builderNew().setCanceledOnTouchOutside(true).show();

    }

    /**
     * 撤销投标选择器
     *
     * @param proposalBean
     */
    private void showquestionContract(final ProposalBean proposalBean) {

        Map<String, String> map = new HashMap<>();
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        // qtype selects which question set the server returns; this one supplies the reasons
        // offered for revoking a proposal.
        map.put("qtype", "proposal_revoke_f");

        ZenbeNixApi.get_question(map,new DefaultObserver<QuestionListBean>() {
            @Override
            public void onSuccess(QuestionListBean bean) {
                showQuestionSelector(bean, "撤销投标", proposalBean);
            }

            @Override
            public void onFail(int code, String message) {

            }
        });
    }

    private void showQuestionSelector(final QuestionListBean questionListBean, String title, final ProposalBean proposalBean) {
        // Names are added in the same order as getQuestions, so a picker index maps straight back
        // to the question at that index.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < questionListBean.getQuestions().size(); i++) {
            list.add(questionListBean.getQuestions().get(i).getName());
        }
        final CharacterPickerWindow window = new CharacterPickerWindow(BidFreelancerLookActivity.this, title, getResources().getString(R.string.contract_bid_repeal));
        window.getPickerView().setPicker(list);
        // Preselects the first reason.
        window.setSelectOptions(0, 0);
        window.setOnoptionsSelectListener(new CharacterPickerWindow.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int option3) {
                // Only the first option column is used; for example, picking the third name gives
                // options1 = 2, and the id of getQuestions().get(2) is sent.
                int question_id = questionListBean.getQuestions().get(options1).getQuestion_id();
                put_proposals(question_id, proposalBean);
            }
        });
        // recjobLayout serves only as the anchor view for showing the window at the bottom of the
        // screen.
        window.showAtLocation(recjobLayout, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 撤销投标网络请求
     *
     * @param question_id
     * @param proposalBean
     */
    private void put_proposals(int question_id, ProposalBean proposalBean) {
        // The map takes Object values so the int question_id can sit beside the string fields.
        Map<String, Object> map = new HashMap<>();
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        map.put("id", proposalBean.getId());
        // The status value "revoke" is what makes this update a withdrawal of the proposal.
        map.put("status", "revoke");
        map.put("question_id", question_id);

        ZenbeNixApi.put_proposals(map,new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                ToastUtils.showToast("撤销投标成功");
                // Both lists are reloaded so the revoked proposal and the recommendations show
                // their new state.
                getBidList();
                getRecJobList();
            }

            @Override
            public void onFail(int code, String message) {

            }
        });
    }
}
