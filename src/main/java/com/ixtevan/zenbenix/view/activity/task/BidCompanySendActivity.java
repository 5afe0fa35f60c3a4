/*
 * Lets a company submit a bid on one job: the job id comes from the launching intent, the bid
 * button is enabled only while the amount and period fields both hold non-blank text, and a click
 * validates the amount and posts all four values through HttpCompanyApi.companyBidSend. A non-null
 * reply ends the screen with RESULT_OK; a failure or a null reply keeps the screen open and shows
 * a toast.
 */
package com.ixtevan.zenbenix.view.activity.task;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.im.activity.company.mode.HttpCompanyApi;
import com.ixtevan.tt.retrofit.base.clouderwoek.CompanyBidStatusBean;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

/**
 * 项目投标
 */

public class BidCompanySendActivity extends BaseActivity {
    @BindView(R.id.et_baojiao)
    EditText etBaojiao;
    @BindView(R.id.et_zhouqi)
    EditText etZhouqi;
    @BindView(R.id.et_desc)
    EditText etDesc;
    @BindView(R.id.et_lin)
    LinearLayout etLin;
    @BindView(R.id.notice_img)
    ImageView noticeImg;
    @BindView(R.id.toubiao)
    TextView toubiao;
    /**
     * Read once from the "job_id" intent extra in onCreate and sent unchanged with every bid; if
     * the extra is absent it stays null and is still put into the request map.
     */
    private String job_id;

    @Override
    protected int getViewId() {
        return R.layout.activity_bid_company;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("投标");
        job_id = getIntent().getStringExtra("job_id");

        // Both watchers run the same check, so typing in either field re-evaluates the pair;
        // etDesc has no watcher because the message is optional.
        etBaojiao.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Blank is judged after trim, so a field holding only spaces counts as empty and
                // keeps toubiao disabled.
                if (!TextUtils.isEmpty(etBaojiao.getText().toString().trim()) && !TextUtils.isEmpty(etZhouqi.getText().toString().trim())) {
                    toubiao.setEnabled(true);
                } else {
                    toubiao.setEnabled(false);
                }
            }
        });
        etZhouqi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(etBaojiao.getText().toString().trim()) && !TextUtils.isEmpty(etZhouqi.getText().toString().trim())) {
                    toubiao.setEnabled(true);
                } else {
                    toubiao.setEnabled(false);
                }
            }
        });

        toubiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendBid();
            }
        });
    }

    private void sendBid() {
        Map<String, Object> params = new HashMap<>();
        // The amount is parsed only to check its range; the request below sends the trimmed text,
        // not this int.
        int amount = Integer.valueOf(etBaojiao.getText().toString().trim());
        // The bounds are inclusive: 49 is rejected with a toast, while 50 and 999999 pass, and
        // 1000000 is rejected. Rejection returns before any request is made.
        if(amount<50){
            Toast.makeText(mContext,"最小报价为50元",Toast.LENGTH_SHORT).show();
            return;
        }
        if(amount>999999){
            Toast.makeText(mContext,"最大报价为999999元",Toast.LENGTH_SHORT).show();
            return;
        }
        params.put("job_id", job_id);
        // Every value is sent as trimmed text, so " 120 " goes out as "120" and an empty etDesc
        // goes out as an empty message.
        params.put("amount", etBaojiao.getText().toString().trim());
        params.put("period", etZhouqi.getText().toString().trim());
        params.put("message", etDesc.getText().toString().trim());
        HttpCompanyApi.companyBidSend(mContext, params, new DefaultObserver<CompanyBidStatusBean>() {
            @Override
            public void onFail(int errorType, String message) {
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(CompanyBidStatusBean notice) {
                // A null body is treated as a failed bid even though onSuccess was called, so the
                // user sees a toast and can retry.
                if (notice!=null){
                    // RESULT_OK is set before finish so an activity that started this one for a
                    // result can tell the bid was accepted.
                    setResult(RESULT_OK);
                    finish();
                }else{
                    Toast.makeText(mContext, "投标失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
