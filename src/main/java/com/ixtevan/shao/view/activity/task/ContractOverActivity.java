/*
 * Lets the user end a contract. onCreate reads the contract id, status and contract from the
 * launching Intent and shows the milestone in progress. Tapping the cause row fetches reason
 * questions from the server and shows them in a bottom picker, and two checkboxes choose a payment
 * option. A chosen reason plus a checked box enables submit, which posts the finish request; on
 * success the screen broadcasts a close event over RxBus and closes. The status extra sets the
 * checkbox labels, the picker title and how is_pay is derived.
 */
package com.ixtevan.shao.view.activity.task;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jeesoft.widget.pickerview.CharacterPickerWindow;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.shao.utils.rxbus.RxBus;
import com.ixtevan.shao.view.activity.BaseActivity;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.ContractBean;
import com.ixtevan.tt.retrofit.model.clouderwoek.QuestionListBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContractOverActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_close_cause)
    TextView tvCloseCause;
    @BindView(R.id.ll_layout)
    LinearLayout llLayout;
    @BindView(R.id.cb_pay_cloce)
    CheckBox cbPayCloce;
    @BindView(R.id.cb_cloce_dispute)
    CheckBox cbCloceDispute;
    @BindView(R.id.tv_submit)
    Button tvSubmit;
    /**
     * Id of the contract being ended, sent as contract_id in the finish request.
     */
    private String contractId;

    @Override
    protected int getViewId() {
        return R.layout.activity_contract_over;
    }

    private String mFragmentStatus;
    /**
     * Status extra from the Intent; it is also sent as the question type, and when it is
     * contract_finish_f it changes what the dispute checkbox means for is_pay.
     */
    private String mStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        contractId = intent.getStringExtra("contractId");
        mFragmentStatus = intent.getStringExtra("FragmentStatus");
        mStatus = intent.getStringExtra("status");
        // mStatus must be non-null here, since a missing status extra makes this equals call
        // throw.
        if (mStatus.equals("contract_finish_f")) {
            cbPayCloce.setText("  放弃报酬并结束合同");
            cbCloceDispute.setText("  要求工作报酬并结束合同，申请争议");
        }
        ContractBean mContractBean = (ContractBean) intent.getSerializableExtra("mContracts");
        if (mContractBean != null) {
            List<ContractBean.StonesBean> mStones = mContractBean.getStones();
            // Each carry or carry_pay milestone overwrites tvContent, so when several match only
            // the last one's name and amount stay shown.
            for (int i = 0; i < mStones.size(); i++) {
                if (mStones.get(i).getStatus().equals("carry") || mStones.get(i).getStatus().equals("carry_pay")) {
                    String name = mStones.get(i).getName();
                    int mAmount = mStones.get(i).getAmount();
                    // For month or week units the label uses the milestone's position, so the
                    // second of 3 monthly milestones reads "第2月工作".
                    if (!mContractBean.getStone_unit().equals("fixed")) {
                        if (mContractBean.getStone_unit().equals("month")) {
                            name = "第" + (i + 1) + "月工作";
                        } else {
                            name = "第" + (i + 1) + "周工作";
                        }
                    }
                    // The wording of the milestone message depends on status; both templates take
                    // the label and the amount as text.
                    if (mStatus.equals("contract_finish_f")) {
                        tvContent.setText(Html.fromHtml(String.format(getResources().getString(R.string.contract_onver_milestone_second), name, String.valueOf(mAmount))));
                    } else {
                        tvContent.setText(Html.fromHtml(String.format(getResources().getString(R.string.contract_onver_milestone_armour), name, String.valueOf(mAmount))));
                    }
                }
            }
        }
    }

    /**
     * Requests the question list for the given type with the stored session token; onFail is
     * empty, so a failed request shows no picker and leaves submit as it was.
     */
    void showquestionContract(final String qtype) {
        Map<String, String> map = new HashMap<>();
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        map.put("session_token", session_token);
        map.put("qtype", qtype);
        ZenbeNixApi.get_question(map, new DefaultObserver<QuestionListBean>() {
            @Override
            public void onFail() {

            }

            @Override
            public void onSuccess(QuestionListBean questionListBeans) {
                // Both finish types map to end; any other type leaves status empty, which gives
                // the picker an empty title.
                String status = "";
                if (qtype.equals("contract_refuse")) {
                    status = "refuse";
                } else if (qtype.equals("contract_revoke")) {
                    status = "revoke";
                } else if (qtype.equals("contract_finish_f")) {
                    status = "end";
                } else if (qtype.equals("contract_finish_c")) {
                    status = "end";
                }
                showQuestionSelector(questionListBeans, status);
            }
        });
    }

    /**
     * Server id of the chosen reason; 0 means none picked yet, which keeps submit disabled and
     * leaves question_id out of the finish request.
     */
    int question_id;

    void showQuestionSelector(final QuestionListBean questionListBean, final String status) {
        final List<String> questionStrList = new ArrayList<>();
        for (int i = 0; i < questionListBean.getQuestions().size(); i++) {
            QuestionListBean.QuestionsBean questionsBean = questionListBean.getQuestions().get(i);
            questionStrList.add(questionsBean.getName());
        }
        String message = "";
        if (status.equals("refuse")) {
            message = "拒绝原因";
        } else if (status.equals("revoke")) {
            message = "撤销原因";
        } else if (status.equals("end")) {
            message = "结束原因";
        }
        final CharacterPickerWindow mOptions = new CharacterPickerWindow(this, message);
        mOptions.getPickerView().setPicker(questionStrList);
        //设置默认选中的项目
        mOptions.setSelectOptions(0, 0);
        //监听确定选择按钮
        mOptions.setOnoptionsSelectListener(new CharacterPickerWindow.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // options1 indexes questionStrList, which was built in the same order as
                // getQuestions(), so it picks the matching question; the cause text is only
                // updated in end mode.
                question_id = questionListBean.getQuestions().get(options1).getQuestion_id();
                setSubmit();
                if (status.equals("end"))
                    tvCloseCause.setText(questionListBean.getQuestions().get(options1).getName());
            }
        });
        //显示
        mOptions.showAtLocation(llLayout, Gravity.BOTTOM, 0, 0);
    }

    void finishContract(int question_id) {
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        Map<String, String> map = new HashMap<>();
        map.put("session_token", session_token);
        map.put("contract_id", contractId);
        if (question_id != 0) {
            map.put("question_id", "" + question_id);
        }
        map.put("is_pay", "true");
        // For contract_finish_f the dispute box means pay is wanted, so checked sends true;
        // otherwise checked sends false. E.g. status contract_finish_c with the pay box checked
        // sends is_pay=true, with the dispute box checked sends false.
        if (mStatus.equals("contract_finish_f")) {
            map.put("is_pay", cbCloceDispute.isChecked() ? "true" : "false");
        } else {
            map.put("is_pay", cbCloceDispute.isChecked() == true ? "false" : "true");
        }
        ZenbeNixApi.post_contract_finish(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail() {
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                ToastUtils.showToast("结束合同成功");
                // The CloseEvent lets other RxBus subscribers react to the ended contract before
                // this screen finishes.
                RxBus.getDefault().post(new com.ixtevan.shao.utils.rxbus.ContractBean.CloseEvent());
                finish();
            }
        });
    }

    @OnClick({R.id.img_cloce, R.id.tv_close_cause, R.id.cb_pay_cloce, R.id.cb_cloce_dispute, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_cloce:
                finish();
                break;
            case R.id.tv_close_cause:
                // The status is passed as the question type, so the listed reasons match this
                // contract's action.
                showquestionContract(mStatus);
                break;
            // The two boxes behave as a pair: clicking one selects it and clears the other, and
            // checking the clicked box again keeps a click from leaving it cleared.
            case R.id.cb_pay_cloce:
                if (cbCloceDispute.isChecked()) {
                    cbCloceDispute.setChecked(false);
                    cbPayCloce.setChecked(true);
                } else {
                    cbPayCloce.setChecked(true);
                }
                setSubmit();
                break;
            case R.id.cb_cloce_dispute:
                if (cbPayCloce.isChecked()) {
                    cbPayCloce.setChecked(false);
                } else {
                    cbCloceDispute.setChecked(true);
                }
                setSubmit();
                break;
            case R.id.tv_submit:
                // Submit is only enabled through setSubmit, so a reason has normally been picked
                // by the time this runs.
                finishContract(question_id);
                break;
        }
    }

    /**
     * Runs after each reason pick and each checkbox click; submit needs both a nonzero question_id
     * and one checked payment option, so picking a reason with no box checked still leaves it
     * disabled.
     */
    public void setSubmit() {
        if (question_id != 0 && (cbCloceDispute.isChecked() || cbPayCloce.isChecked())) {
            tvSubmit.setEnabled(true);
        } else {
            tvSubmit.setEnabled(false);
        }
    }
}
