/*
 * Fetches the list of points grades once on creation and shows it in a vertical list. A progress
 * dialog is shown during the request, and an empty view appears when nothing comes back. initView
 * must run first, so that the list, its layout manager and the empty view exist when the callback
 * fires.
 */
package com.ixtevan.zenbenix.view.activity.integral;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.view.adapter.integral.RankRuleAdapter;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.integral.IntegralGradesBean;
import com.ixtevan.tt.retrofit.net.api.integral.IntegralApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;

public class RankRuleActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private RecyclerView mRecyclerView;
    private LinearLayout mEmptyView;

    private ArrayList<IntegralGradesBean.ResultEntity> mDatas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusBar(R.color.color_integral_statusbar);
        initView();
        initDatas();
    }

    private void initDatas() {
        // The empty view starts hidden and is shown only for an empty or missing result.
        mEmptyView.setVisibility(View.GONE);
        MyProgressUtil.showProgress(mContext);
        IntegralApi.getGrades(this, new DefaultObserver<IntegralGradesBean>() {
            @Override
            public void onFail(int code, String message) {
                ToastUtils.showToast(message);
                MyProgressUtil.hideProgress();
            }

            @Override
            public void onSuccess(IntegralGradesBean bean) {
                // The progress dialog is closed before any view is touched.
                MyProgressUtil.hideProgress();
                // A null bean, a null result or an empty result all lead to the empty view.
                // Otherwise the result list becomes mDatas and a new adapter is set on the list.
                if (bean != null && bean.getResult() != null && bean.getResult().size() > 0) {
                    mDatas = (ArrayList<IntegralGradesBean.ResultEntity>) bean.getResult();
                    RankRuleAdapter adapter = new RankRuleAdapter(RankRuleActivity.this, mDatas);
                    mRecyclerView.setAdapter(adapter);
                } else {
                    mEmptyView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(this);
        mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mEmptyView = findViewById(R.id.empty_view);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_rank_rule;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }
}
