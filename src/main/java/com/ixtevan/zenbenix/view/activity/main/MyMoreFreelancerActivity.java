/*
 * Shows a small action menu for one freelancer job, opened with job id, name, event and a finished
 * flag in the Intent extras. onCreate reads the extras and calls loadData, which requests the
 * carry-menu state for the job; on success initView stores the response in carryMenuBean and
 * highlights or greys the bid, contract and third entries, and on failure the screen closes.
 * onClick reads carryMenuBean, so bid and contract taps do nothing until a response has arrived. A
 * separate chain fetches questions, shows them in a picker and sends a revoke status with the
 * chosen question id through put_proposals.
 */
package com.ixtevan.zenbenix.view.activity.main;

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

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.ActivityOverridePendingTransitionUtils;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.utils.StartActivityUtil;
import com.ixtevan.zenbenix.utils.Tools;
import com.ixtevan.zenbenix.view.activity.BaseAppCompatActivityFixOBug;
import com.ixtevan.zenbenix.view.activity.task.BidFreelancerLookActivity;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.model.zenbenix.CarryMenuBean;
import com.ixtevan.tt.retrofit.model.zenbenix.QuestionListBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyMoreFreelancerActivity extends BaseAppCompatActivityFixOBug {

    @BindView(R.id.my_more_freelancer_bid)
    TextView bidText;
    @BindView(R.id.my_more_freelancer_contract)
    TextView contractText;
    @BindView(R.id.my_more_freelancer_delete)
    TextView deleteText;

    /**
     * Job id from the Intent; sent with the menu and delete requests and forwarded to the bid and
     * contract screens.
     */
    private String job_id;
    private String job_name;
    /**
     * Defaults to false when the extra is missing. Decides whether the third entry is labelled and
     * coloured for deleting the project or for revoking the proposal, and gates the delete click.
     */
    private boolean is_finish;
    private String fevent;
    /**
     * Last menu response; null until loadData succeeds, which is why onClick checks it before
     * reading any flag.
     */
    private CarryMenuBean carryMenuBean;

    /**
     * Labels for the third entry, picked in initView by is_finish; REVOKE_PROPOSAL is also the
     * picker title in showquestionContract.
     */
    private final String DELETE_PROJECT = "删除项目";
    private final String REVOKE_PROPOSAL = "放弃投标";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_more_freelancer);
        ButterKnife.bind(this);
        job_id = getIntent().getStringExtra("job_id");
        job_name = getIntent().getStringExtra("job_name");
        fevent = getIntent().getStringExtra("fevent");
        is_finish = getIntent().getBooleanExtra("is_finish", false);

        // The request is asynchronous, so the entries keep their layout defaults until the
        // response reaches initView.
        loadData();

        statusBar(R.color.transparent);
    }



    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Reached only for touches no child view consumed, such as taps outside the menu entries;
        // returning true marks the event handled after closing.
        finish();
        return true;
    }

    @Override
    public void finish() {
        super.finish();
        // Every close path, including the touch handler and the request callbacks, passes through
        // this override, so the utility call follows each of them.
        ActivityOverridePendingTransitionUtils.finishNoAnim(this);
    }

    @OnClick({R.id.my_more_freelancer_bid, R.id.my_more_freelancer_contract, R.id.my_more_freelancer_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.my_more_freelancer_bid:
                // Opens the bid view only when a response exists and it reports a proposal; the
                // Intent also carries the contract flag and job status from that response, with
                // request code 101, and the menu closes right after.
                if (carryMenuBean != null && carryMenuBean.getData().isIs_proposal()) {
                    Intent intent = new Intent(MyMoreFreelancerActivity.this, BidFreelancerLookActivity.class);
                    intent.putExtra("job_id", job_id);
                    intent.putExtra("job_name", job_name);
                    intent.putExtra("is_contract", carryMenuBean.getData().isIs_contract());
                    intent.putExtra("Job_Status", carryMenuBean.getData().getJob().getStatus());
                    startActivityForResult(intent, 101);
                    finish();
                }
                break;
            case R.id.my_more_freelancer_contract:
                // Same guard for contracts: only a response flagged is_contract opens the contract
                // screen with the job name, job id and the literal "f".
                if (carryMenuBean != null&&carryMenuBean.getData().isIs_contract()) {
                    StartActivityUtil.gotoContract(this,job_name,job_id,"f",null);
                    finish();
                }

                break;
            case R.id.my_more_freelancer_delete:
                // Only finished jobs react here; the dialog's positive button runs deleteProject,
                // while its negative button gets a null listener.
                if (is_finish){//删除项目
                    Tools.showAlertDialogCommon(this, "提示",
                            "是否关闭该项目？", "取消",
                            "确定", null, new View.OnClickListener() {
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
     * 加载数据
     */
    private void loadData() {
        // Same two parameters as deleteProject: the stored session token plus the job id.
        Map<String, String> map = new HashMap<>();
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        map.put("job_id", job_id);

        ZenbeNixApi.get_carry_menu(map, new DefaultObserver<CarryMenuBean>() {
            @Override
            public void onFail(int code, String msg) {
                // Any failure closes the menu, since without a response neither bid nor contract
                // can act.
                finish();
            }

            @Override
            public void onSuccess(CarryMenuBean result) {
                initView(result);

            }
        });
    }

    /**
     * Each server flag picks a style: true gives colour hui1 with the _s icon, false gives hui5
     * with the plain icon. For example is_proposal=true and is_contract=false highlights bid and
     * greys contract.
     */
    private void initView(CarryMenuBean carryMenu) {
        carryMenuBean = carryMenu;
        boolean is_proposal = carryMenu.getData().isIs_proposal();
        boolean is_contract = carryMenu.getData().isIs_contract();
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
        // is_finish comes from the Intent, not the response, so this entry is styled the same
        // whatever the server flags say.
        if (is_finish){
            deleteText.setText(DELETE_PROJECT);
            deleteText.setTextColor(getResources().getColor(R.color.hui1));
            Tools.setTextDrawable(this, R.drawable.me_icon_delete_project_s, deleteText, 0);
        }else {
            deleteText.setText(REVOKE_PROPOSAL);
            deleteText.setTextColor(getResources().getColor(R.color.hui5));
            Tools.setTextDrawable(this, R.drawable.me_icon_giveup_tender, deleteText, 0);
        }
    }




    /**
     * 删除任务
     */
    private void deleteProject() {
        Map<String, String> map = new HashMap<>();
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        map.put("job_id", job_id);

        // On success shows a toast, sets the shared refresh flag through Tools and closes the
        // menu; failures are not reported.
        ZenbeNixApi.deletejobs(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int code, String msg) {

            }

            @Override
            public void onSuccess(BaseBean result) {
                ToastUtils.showToast("删除成功");
                Tools.setIsRefreshMyProject(true);
                finish();
            }
        });
    }
    //放弃投标
    private void put_proposals(int question_id) {
        // Values are Object because question_id is an int. The proposal id is read from the stored
        // menu response, so carryMenuBean must be non-null when this runs.
        Map<String, Object> map = new HashMap<>();
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        map.put("id", carryMenuBean.getData().getProposal_id());
        map.put("status", "revoke");
        map.put("question_id", question_id);

        ZenbeNixApi.put_proposals(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int code, String msg) {

            }

            @Override
            public void onSuccess(BaseBean result) {
                ToastUtils.showToast("放弃投标成功");
                Tools.setIsRefreshMyProject(true);
                finish();
            }
        });
    }


    //获取问题列表
    private void showquestionContract() {
        // Requests questions for qtype proposal_revoke_f; on success they feed the picker titled
        // with REVOKE_PROPOSAL.
        Map<String, String> map1 = new HashMap<>();

        map1.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        map1.put("qtype", "proposal_revoke_f");

        ZenbeNixApi.get_question(map1, new DefaultObserver<QuestionListBean>() {
            @Override
            public void onFail(int code, String msg) {

            }

            @Override
            public void onSuccess(QuestionListBean result) {
                showQuestionSelector(result, REVOKE_PROPOSAL);
            }
        });
    }


    private void showQuestionSelector(final QuestionListBean questionListBean, final String title) {
        //显示对话框
        List<String> list = new ArrayList<>();
        // Copies each question name in server order, so picker index i matches
        // getQuestions().get(i) in the listener below.
        for (int i = 0; i < questionListBean.getQuestions().size(); i++) {
            list.add(questionListBean.getQuestions().get(i).getName());
        }

        // The confirm text comes from the contract_bid_repeal string resource; selection starts at
        // index 0, so confirming without scrolling picks the first question.
        CharacterPickerWindow window = new CharacterPickerWindow(this, title, getResources().getString(R.string.contract_bid_repeal));

        //设置选择数据
        window.getPickerView().setPicker(list);
        //设置默认选中项
        window.setSelectOptions(0, 0);
        //监听确定选择按钮
        window.setOnoptionsSelectListener(new CharacterPickerWindow.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // options1 indexes the same order as list, mapping the chosen name back to its
                // question id for put_proposals.
                int questionalId = questionListBean.getQuestions().get(options1).getQuestion_id();
                put_proposals( questionalId);

            }
        });
        //显示
        window.showAtLocation(deleteText, Gravity.BOTTOM, 0, 0);
    }
}
