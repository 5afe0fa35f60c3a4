/*
 * Shows a small action menu for a contract and, when opened with a status extra, turns its close
 * option into an end or revoke request to the server. onCreate reads "status" and, if it is
 * non-empty, also reads "contract_id", hides the private option and its divider, and relabels the
 * close option by status. A click on the close option routes by the same status: unpaid calls
 * deleteContract, and paid and carry call repealContract. A successful request shows a toast, sets
 * result code 1 and finishes; any touch event that reaches the activity itself also finishes it.
 */
package com.ixtevan.shao.view.activity.task;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

public class FunctionActivity extends Activity {

    @BindView(R.id.view_line)
    View viewLine;

    @BindView(R.id.tv_privately)
    TextView tvPrivately;

    @BindView(R.id.tv_project_close)
    TextView tvProjectClose;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    /**
     * Read once in onCreate; when null or empty, contractId stays null and the close option does
     * nothing.
     */
    private String mStatus;
    private String contractId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_function);

        ButterKnife.bind(this);

        Intent intent = getIntent();
        mStatus = intent.getStringExtra("status");

        if (!TextUtils.isEmpty(mStatus)) {

            contractId = intent.getStringExtra("contract_id");

            tvPrivately.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);

            // unpaid gets the end-contract label while paid and carry share the revoke label; any
            // other non-empty status keeps the layout's own text.
            if (mStatus.equals("unpaid")) {
                tvProjectClose.setText("结束合同");
            } else if (mStatus.equals("paid")) {
                tvProjectClose.setText("撤销合同");
            } else if (mStatus.equals("carry")) {
                tvProjectClose.setText("撤销合同");
            }

        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches not consumed by a child view arrive here, so tapping outside the clickable
        // options dismisses the menu; returning true marks the event handled.
        finish();
        return true;

    }

    @OnClick({R.id.tv_cancel, R.id.tv_project_close, R.id.tv_privately})
    public void onClick(View view) {

        // tv_privately has no action, and the tv_project_close branch repeats the status mapping
        // from onCreate so the action matches the label shown.
        switch (view.getId()) {
            case R.id.tv_privately:

                break;
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_project_close:

                if(TextUtils.isEmpty(mStatus)){

                }else {
                    if (mStatus.equals("unpaid")) {
                        deleteContract();
                    } else if (mStatus.equals("paid")) {
                        repealContract();
                    } else if (mStatus.equals("carry")) {
                        repealContract();
                    }
                }
                break;
        }
    }

    /**
     * Marks the contract revoked through put_contract with a fixed question_id of 1; result code 1
     * tells the caller the contract changed, and on failure nothing happens and the menu stays
     * open.
     */
    void repealContract() {

        String session_token = SharedPreferencesUtil.instance().getSession_token();

        Map<String, String> map = new HashMap<>();
        map.put("session_token", session_token);
        map.put("contract_id", contractId);
        map.put("question_id", "1");
        map.put("status", "revoke");

        ZenbeNixApi.put_contract(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean mBaseBean) {
                ToastUtils.showToast("撤销成功");

                FunctionActivity.this.setResult(1);
                FunctionActivity.this.finish();
            }

            @Override
            public void onFail() {

            }
        });
    }

    /**
     * Sends only the session token and contract id to delete_contract; success reports result 1
     * and closes, while failure leaves the menu open.
     */
    void deleteContract() {

        String session_token = SharedPreferencesUtil.instance().getSession_token();

        Map<String, String> map = new HashMap<>();
        map.put("session_token", session_token);
        map.put("contract_id", contractId);

        ZenbeNixApi.delete_contract(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean mBaseBean) {
                ToastUtils.showToast("结束成功");

                FunctionActivity.this.setResult(1);
                FunctionActivity.this.finish();
            }

            @Override
            public void onFail() {

            }
        });
    }


}
