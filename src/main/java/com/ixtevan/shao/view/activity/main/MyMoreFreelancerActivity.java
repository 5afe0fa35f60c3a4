/*
 * Shows the action menu for one job from the taking side, started with the same extras as the
 * client menu. onCreate always calls loadData, and the CarryMenuBean it returns is stored by
 * initView and used to style the bid, contract and delete entries. onClick reads that stored bean,
 * so bid and contract taps do nothing until the request succeeds. A proposal-withdrawal path also
 * lives here: showquestionContract fetches reasons of type "proposal_revoke_f",
 * showQuestionSelector shows them in a picker, and the chosen reason's id goes to put_proposals.
 */
package com.ixtevan.shao.view.activity.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jeesoft.widget.pickerview.CharacterPickerWindow;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.shao.utils.StartActivityUtil;
import com.ixtevan.shao.utils.Tools;
import com.ixtevan.shao.view.activity.task.BidFreelancerLookActivity;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.model.clouderwoek.CarryMenuBean;
import com.ixtevan.tt.retrofit.model.clouderwoek.QuestionListBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 接包方更多菜单
 *
 */

public class MyMoreFreelancerActivity extends Activity {

    @BindView(R.id.my_more_freelancer_bid)
    TextView bidText;
    @BindView(R.id.my_more_freelancer_contract)
    TextView contractText;
    @BindView(R.id.my_more_freelancer_delete)
    TextView deleteText;

    private final String DELETE_PROJECT = "删除项目";
    private final String REVOKE_PROPOSAL = "放弃投标";

    /**
     * Set by initView; null until get_carry_menu succeeds, so onClick checks it first, and
     * put_proposals reads the proposal id from it.
     */
    private CarryMenuBean carryMenuBean;
    private String job_id;
    private String job_name;
    /**
     * From the "is_finish" extra, default false; it picks the delete entry's label and is the only
     * condition for that entry's tap.
     */
    private boolean is_finish;

    private String fevent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_more_freelancer);
        ButterKnife.bind(this);

        job_id = getIntent().getStringExtra("job_id");
        job_name = getIntent().getStringExtra("job_name");
        fevent = getIntent().getStringExtra("fevent");
        is_finish = getIntent().getBooleanExtra("is_finish", false);
        loadData();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        finish();
        return true;
    }

    @OnClick({R.id.my_more_freelancer_bid, R.id.my_more_freelancer_contract, R.id.my_more_freelancer_delete})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.my_more_freelancer_bid:

                // Forwards the loaded contract flag and job status along with the job id and name,
                // then finishes the menu.
                if (carryMenuBean != null && carryMenuBean.getData().isIs_proposal()) {
                    Intent intent = new Intent(this, BidFreelancerLookActivity.class);
                    intent.putExtra("job_id", job_id);
                    intent.putExtra("job_name", job_name);
                    intent.putExtra("is_contract",carryMenuBean.getData().isIs_contract());
                    intent.putExtra("Job_Status",carryMenuBean.getData().getJob().getStatus());
                    startActivityForResult(intent,101);
                    finish();
                }

                break;

            case R.id.my_more_freelancer_contract:

                if (carryMenuBean != null && carryMenuBean.getData().isIs_contract()) {
                    // Opens the contract screen with "f", where the client menu passes "c".
                    StartActivityUtil.gotoContract(this, job_name, job_id, "f", null);
                    finish();
                }

                break;

            case R.id.my_more_freelancer_delete:

                // Only finished jobs react; confirming deletes the job through deleteProject.
                // Unfinished jobs show the REVOKE_PROPOSAL label in hui5 and the tap does nothing.
                if (is_finish) {

                    Tools.showAlertDialogCommon(this, "提示", "是否关闭该项目？",
                            "取消", "确定", null, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    deleteProject();
                                }
                            });
                }

                break;

        }
    }

    /**
     * Requests the menu for job_id with the stored session token; on failure the activity
     * finishes.
     */
    private void loadData() {
        Map<String, String> map = new HashMap<>();
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        map.put("job_id", job_id);

        ZenbeNixApi.get_carry_menu(map, new DefaultObserver<CarryMenuBean>() {
            @Override
            public void onFail() {
                finish();
            }

            @Override
            public void onSuccess(CarryMenuBean carryMenuBean) {
                initView(carryMenuBean);
            }
        });
    }


    /**
     * Stores the bean for onClick, then styles entries: hui1 with the _s icon marks an available
     * action, hui5 with the plain icon an unavailable one.
     */
    private void initView(CarryMenuBean carryMenuBean) {
        this.carryMenuBean = carryMenuBean;

        boolean is_proposal = carryMenuBean.getData().isIs_proposal();
        boolean is_contract = carryMenuBean.getData().isIs_contract();

        if (is_proposal) {
            bidText.setTextColor(getResources().getColor(R.color.hui1));
            Tools.setTextDrawable(this, R.drawable.me_icon_tender_s, bidText, 0);
        } else {
            bidText.setTextColor(getResources().getColor(R.color.hui5));
            Tools.setTextDrawable(this, R.drawable.me_icon_tender, bidText, 0);
        }

        if (is_contract) {
            contractText.setTextColor(getResources().getColor(R.color.hui1));
            Tools.setTextDrawable(this, R.drawable.me_icon_contract_s, contractText, 0);
        } else {
            contractText.setTextColor(getResources().getColor(R.color.hui5));
            Tools.setTextDrawable(this, R.drawable.me_icon_contract, contractText, 0);
        }

        // Unlike the client menu, no can_close flag is read: is_finish alone chooses between
        // DELETE_PROJECT and REVOKE_PROPOSAL.
        if (is_finish) {
            deleteText.setText(DELETE_PROJECT);
            deleteText.setTextColor(getResources().getColor(R.color.hui1));
            Tools.setTextDrawable(this, R.drawable.me_icon_delete_project_s, deleteText, 0);
        } else {
            deleteText.setText(REVOKE_PROPOSAL);
            deleteText.setTextColor(getResources().getColor(R.color.hui5));
            Tools.setTextDrawable(this, R.drawable.me_icon_giveup_tender, deleteText, 0);
        }
    }

    /**
     * Deletes job_id; on success shows a toast, flags the project list for refresh and finishes. A
     * failure leaves the menu open.
     */
    private void deleteProject() {
        Map<String, String> map = new HashMap<>();
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        map.put("job_id", job_id);

        ZenbeNixApi.deletejobs(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail() {

            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                ToastUtils.showToast("删除成功");

                Tools.setIsRefreshMyProject(true);
                finish();
            }
        });
    }


    //  放弃投标
    private void put_proposals(int question_id) {
        // Object values because question_id is an int; the proposal id comes from carryMenuBean,
        // so this has to run after initView has stored it.
        Map<String, Object> map = new HashMap<>();

        String session_token = SharedPreferencesUtil.instance().getSession_token();
        map.put("session_token", session_token);
        map.put("id", carryMenuBean.getData().getProposal_id());
        map.put("status", "revoke");
        map.put("question_id", question_id);

        ZenbeNixApi.put_proposals(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail() {

            }

            @Override
            public void onSuccess(BaseBean searchJobsBean) {
                ToastUtils.showToast("放弃投标成功");
                Tools.setIsRefreshMyProject(true);
                finish();
            }
        });
    }


    /**
     * Fetches withdrawal reasons of type proposal_revoke_f and hands them to the picker with the
     * title "放弃投标".
     */
    private void showquestionContract() {
        Map<String, String> map = new HashMap<>();
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        map.put("session_token", session_token);
        map.put("qtype", "proposal_revoke_f");
        ZenbeNixApi.get_question(map, new DefaultObserver<QuestionListBean>() {
            @Override
            public void onFail() {

            }

            @Override
            public void onSuccess(QuestionListBean questionListBeans) {
                showQuestionSelector(questionListBeans, "放弃投标");
            }
        });
    }

    /**
     * Builds the picker list in server order, so a selected index maps straight back to the same
     * QuestionsBean.
     */
    private void showQuestionSelector(final QuestionListBean questionListBean, String status) {
        List<String> questionStrList = new ArrayList<>();
        for (int i = 0; i < questionListBean.getQuestions().size(); i++) {
            QuestionListBean.QuestionsBean questionsBean = questionListBean.getQuestions().get(i);
            questionStrList.add(questionsBean.getName());
        }
        CharacterPickerWindow mOptions = new CharacterPickerWindow(this, status,getResources().getString(R.string.contract_bid_repeal));
        mOptions.getPickerView().setPicker(questionStrList);
        // Preselects the first reason.
        mOptions.setSelectOptions(0, 0);
        mOptions.setOnoptionsSelectListener(new CharacterPickerWindow.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // options1 indexes the single-column list; e.g. choosing the third name sends the
                // question_id of getQuestions().get(2).
                int question_id = questionListBean.getQuestions().get(options1).getQuestion_id();
                put_proposals(question_id);
            }
        });

        // Anchored to deleteText's window and placed at the bottom.
        mOptions.showAtLocation(deleteText, Gravity.BOTTOM, 0, 0);
    }

}
