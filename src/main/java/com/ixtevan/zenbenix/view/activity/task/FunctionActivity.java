/*
 * Shows contract actions in a small activity that the caller opens with a "status" extra and, when
 * status is present, a "contract_id" extra. onCreate reads both into fields, hides the other
 * option and relabels the close button by status. onClick later re-reads the same status to call
 * deleteContract for "unpaid" or repealContract for "paid" and "carry". Both requests send the
 * stored session token and contract id; on success they return result code 1 and close, and on
 * failure they toast the server message.
 */
package com.ixtevan.zenbenix.view.activity.task;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.view.activity.BaseAppCompatActivityFixOBug;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

/**
 * 合同操作弹窗
 */
public class FunctionActivity extends BaseAppCompatActivityFixOBug {
    @BindView(R.id.tv_privately)
    TextView tvPrivately;
    @BindView(R.id.tv_project_close)
    TextView tvProjectClose;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.view_line)
    View viewLine;
    /**
     * Status decides both the label set in onCreate and the request sent in onClick, so the two
     * checks must stay in step.
     */
    private String mStatus;
    /**
     * Only set when status is non-empty; otherwise it stays null, and onClick then sends no
     * request.
     */
    private String contractId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_function);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        mStatus = intent.getStringExtra("status");
        /**
         * 判断如果有状态值，隐藏一些view
         */
        if (!TextUtils.isEmpty(mStatus)) {
            contractId = intent.getStringExtra("contract_id");
            tvPrivately.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
            // Any status other than these three keeps the layout's default label, and the close
            // button then does nothing.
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
        finish();
        return true;
    }

    @OnClick({R.id.tv_cancel, R.id.tv_privately, R.id.tv_project_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel://取消
                finish();
                break;
            case R.id.tv_privately:
                break;
            case R.id.tv_project_close:
                // An "unpaid" contract is ended through the delete request, while "paid" and
                // "carry" are both revoked.
                if (!TextUtils.isEmpty(mStatus)) {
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
     * 撤销合同
     */
    void repealContract() {
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        Map<String, String> mapObj = new HashMap<>();
        mapObj.put("session_token", session_token);
        mapObj.put("contract_id", contractId);
        mapObj.put("question_id", "1");
        // Revocation goes through the update request with status "revoke" rather than through the
        // delete request.
        mapObj.put("status", "revoke");

        ZenbeNixApi.put_contract(mapObj, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean entity) {
                ToastUtils.showToast("撤销成功");
                // Result code 1 tells the caller the contract changed; it must be set before
                // finish for the caller to receive it.
                setResult(1);
                finish();
            }

            @Override
            public void onFail(int errorCode, String message) {
                // On failure the activity stays open, so the user can retry or cancel.
                ToastUtils.showToast(message);
            }
        });
    }

    /**
     * 结束合同
     */
    void deleteContract() {
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        Map<String, String> mapObj = new HashMap<>();
        mapObj.put("session_token", session_token);
        mapObj.put("contract_id", contractId);

        // Ending an unpaid contract sends only the session token and the contract id.
        ZenbeNixApi.delete_contract(mapObj, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean entity) {
                ToastUtils.showToast("结束成功");
                setResult(1);
                finish();
            }

            @Override
            public void onFail(int errorCode, String message) {
                ToastUtils.showToast(message);
            }
        });
    }
}
