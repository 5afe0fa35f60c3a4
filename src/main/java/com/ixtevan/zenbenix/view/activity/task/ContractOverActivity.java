/*
 * Screen for ending a contract. It reads the contract id, a status code and a serialized contract
 * from the launching intent, and shows the amount of the milestone now in progress. It fetches a
 * list of end reasons from the server and shows them in a picker. The user then picks one of two
 * mutually exclusive checkbox options, and the screen posts the finish request. The picker
 * callback stores the chosen reason in question_id, which setSubmit and the submit click both
 * read. On success, a close event goes out on RxBus and the activity finishes.
 */
package com.ixtevan.zenbenix.view.activity.task;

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

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.utils.rxbus.RxBus;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.ContractBean;
import com.ixtevan.tt.retrofit.model.zenbenix.QuestionListBean;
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
    @BindView(R.id.cb_pay_cloce)
    CheckBox cbPayCloce;
    @BindView(R.id.cb_cloce_dispute)
    CheckBox cbCloceDispute;
    @BindView(R.id.tv_submit)
    Button tvSubmit;
    @BindView(R.id.ll_layout)
    LinearLayout llLayout;

    private String contractId;
    private String mStatus;
    private String mFragmentStatus;
    /**
     * Stays 0 until a reason is picked. Zero means none chosen: setSubmit keeps submit disabled,
     * and finishContract leaves question_id out of the request.
     */
    int question_id;

    @Override
    protected int getViewId() {
        return R.layout.activity_contract_over;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        contractId = intent.getStringExtra("contractId");
        mFragmentStatus = intent.getStringExtra("FragmentStatus");
        // mStatus is also sent as the qtype of the reason query and picks the checkbox wording. It
        // must be non-null, because equals is called on it directly.
        mStatus=intent.getStringExtra("status");

        // This status relabels the two options, and finishContract reverses how the dispute
        // checkbox maps to is_pay for the same status.
        if(mStatus.equals("contract_finish_f")){
            cbPayCloce.setText("  放弃报酬并结束合同");
            cbCloceDispute.setText("  要求工作报酬并结束合同，申请争议");
        }

        ContractBean mContracts = (ContractBean) intent.getSerializableExtra("mContracts");
        if (mContracts == null) {
            return;
        }
        List<ContractBean.StonesBean> stonesBeans = mContracts.getStones();
        // Each stone whose status is carry or carry_pay overwrites the content text, so when
        // several match, the last one is what stays shown.
        for (int i = 0; i < stonesBeans.size(); i++) {
            if (stonesBeans.get(i).getStatus().equals("carry") || (stonesBeans.get(i).getStatus().equals("carry_pay"))) {
                String stageCnName = stonesBeans.get(i).getName();
                int amount = stonesBeans.get(i).getAmount();
                // For non-fixed units the label comes from the stone's position. For example,
                // index 2 with unit month gives 第3月工作. Any unit other than fixed or month is
                // labelled as weekly.
                if (!mContracts.getStone_unit().equals("fixed")) {
                    if (mContracts.getStone_unit().equals("month")) {
                        stageCnName = "第" + (i + 1) + "月工作";
                    } else {
                        stageCnName = "第" + (i + 1) + "周工作";
                    }
                }
                if(mStatus.equals("contract_finish_f")) {
                    tvContent.setText(Html.fromHtml(String.format(getResources().getString(R.string.contract_onver_milestone_second), stageCnName, String
                            .valueOf(amount))));
                }else {
                    tvContent.setText(Html.fromHtml(String.format(getResources().getString(R.string.contract_onver_milestone_armour), stageCnName, String
                            .valueOf(amount))));
                }
            }
        }

    }
    @OnClick({R.id.tv_close_cause, R.id.cb_pay_cloce, R.id.cb_cloce_dispute, R.id.tv_submit,R.id.img_cloce})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_close_cause:
                showquestionContract(mStatus);
                break;
            case R.id.cb_pay_cloce:
                // A CheckBox has already toggled itself when its click listener runs, so forcing
                // it checked keeps a tapped box selected. Clearing the other box keeps at most one
                // option chosen.
                if (cbCloceDispute.isChecked()) {
                    cbCloceDispute.setChecked(false);
                    cbPayCloce.setChecked(true);
                } else {
                    cbPayCloce.setChecked(true);
                }
                setSubmit();
                break;
            case R.id.cb_cloce_dispute:
                // If the pay option was checked, it is cleared and the dispute box keeps its
                // self-toggled state. Otherwise the dispute box is forced checked.
                if (cbPayCloce.isChecked()) {
                    cbPayCloce.setChecked(false);
                } else {
                    cbCloceDispute.setChecked(true);
                }
                setSubmit();
                break;
            case R.id.tv_submit:
                // Passes the field set by the picker. Zero is handled inside finishContract.
                finishContract(question_id);
                break;
            case R.id.img_cloce:
                finish();
                break;
        }
    }

    //获取问题列表
    void showquestionContract(final String qtype) {
        Map<String, String> params = new HashMap<>();
        params.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        params.put("qtype", qtype);
        ZenbeNixApi.get_question(params, new DefaultObserver<QuestionListBean>() {
            @Override
            public void onSuccess(QuestionListBean bean) {
                // Maps the query type to a short status for the picker title. Any other qtype
                // leaves it empty, which gives a blank title and no update of the reason label.
                String mStatus = "";
                if (qtype.equals("contract_refuse")) {
                    mStatus = "refuse";
                } else if (qtype.equals("contract_revoke")) {
                    mStatus = "revoke";
                } else if (qtype.equals("contract_finish_f")||qtype.equals("contract_finish_c")) {
                    mStatus = "end";
                }
                showQuestionSelector(bean, mStatus);
            }

            @Override
            public void onFail(int errCode, String errMsg) {
            }
        });
    }

    //显示问题
    void showQuestionSelector(final QuestionListBean questionListBean, final String status) {
        List<String> lists = new ArrayList<>();
        // Names are added in server order, so the picker index selected later maps straight back
        // into getQuestions().
        for (int i = 0; i < questionListBean.getQuestions().size(); i++) {
            lists.add(questionListBean.getQuestions().get(i).getName());
        }
        String tittleName = status.equals("refuse") ? "拒绝原因"
                : (status.equals("revoke") ? "撤销原因"
                : (status.equals("end") ? "结束原因" : ""));
        CharacterPickerWindow mPickerWindow = new CharacterPickerWindow(this, tittleName);
        mPickerWindow.getPickerView().setPicker(lists);
        // Preselects the first reason when the picker opens.
        mPickerWindow.setSelectOptions(0, 0);
        mPickerWindow.setOnoptionsSelectListener(new CharacterPickerWindow.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // options1 is the index into the list built above. Storing the id here is what
                // lets setSubmit enable submission.
                question_id = questionListBean.getQuestions().get(options1).getQuestion_id();
                setSubmit();
                // Only the end flow writes the chosen reason text back into the reason label.
                if (status.equals("end")) {
                    tvCloseCause.setText(questionListBean.getQuestions().get(options1).getName());
                }
            }
        });
        mPickerWindow.showAtLocation(llLayout, Gravity.BOTTOM, 0, 0);
    }

    //	结束合同
    void finishContract(int question_id) {
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        Map<String, String> mContractFinishMap = new HashMap<String, String>();
        mContractFinishMap.put("session_token", session_token);
        mContractFinishMap.put("contract_id", contractId);
        // A reason id is sent only once one has been picked.
        if (question_id != 0) {
            mContractFinishMap.put("question_id", question_id + "");
        }
        // This default is always replaced by one of the branches below, since put on the same key
        // overwrites it.
        mContractFinishMap.put("is_pay", "true");
        // contract_finish_f 时勾选 cb_cloce_dispute 表示要求报酬，其余情况表示不支付
        if(mStatus.equals("contract_finish_f")) {
            // Example: under contract_finish_f, a checked dispute box sends true and an unchecked
            // one sends false. Under any other status, checked sends false and unchecked sends
            // true.
            mContractFinishMap.put("is_pay", cbCloceDispute.isChecked() ? "true" : "false");
        }else {
            mContractFinishMap.put("is_pay", cbCloceDispute.isChecked() ? "false" : "true");
        }
        ZenbeNixApi.post_contract_finish(mContractFinishMap, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean mBean) {
                ToastUtils.showToast("结束合同成功");
                // Other subscribers get the close event before this screen finishes.
                RxBus.getDefault().post(new com.ixtevan.zenbenix.utils.rxbus.ContractBean.CloseEvent());
                finish();
            }

            @Override
            public void onFail(int errCode, String errMsg) {

            }
        });
    }

    public void setSubmit() {
        // Example: with question_id 7 and neither box checked, submit stays disabled. Checking
        // either box enables it.
        tvSubmit.setEnabled(question_id != 0 && (cbCloceDispute.isChecked() || cbPayCloce.isChecked()));

    }
}
