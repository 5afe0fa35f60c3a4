/*
 * Binds one job category to a list row that shows its name, and on tap moves the user on in the
 * publishing flow. setData stores the bean and fills the row, and the click listener attached once
 * in initView later reads that stored mData. A logged-out user is sent to login. Otherwise the
 * category is posted to RxBus as a sticky ScopeEvent, and then either the describe screen or the
 * sort picker opens.
 */
package com.ixtevan.shao.view.holder.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.shao.utils.StartActivityUtil;
import com.ixtevan.shao.utils.rxbus.PublishBean;
import com.ixtevan.shao.utils.rxbus.RxBus;
import com.ixtevan.shao.view.activity.publish.PublishDescribeActivity;
import com.ixtevan.shao.view.activity.publish.SelectSortActivity;
import com.ixtevan.shao.view.holder.BaseHolder;
import com.ixtevan.tt.retrofit.model.clouderwoek.JobsPatternBean;

import java.io.Serializable;
import java.util.HashMap;

public class PublishHolder extends BaseHolder<JobsPatternBean.PatternsBean> {
    @BindView(R.id.tv_name)
    TextView mName;

    public PublishHolder(View v) {
        super(v);
    }

    @Override
    public void initView() {
        super.initView();
        mView.setOnClickListener(new OnViewListener());
    }

    @Override
    public void setData(JobsPatternBean.PatternsBean mData) {
        super.setData(mData);
        // A null name is shown as an empty string.
        mName.setText(mData.getName() == null ? "" : mData.getName());
        // Only the exact name "驻场项目" hides the row.
        if ("驻场项目".equals(mData.getName())) {
            mView.setVisibility(View.GONE);
        } else {
            // Rows are reused, so this branch is needed to undo a GONE left behind by an earlier
            // "驻场项目" bind.
            mView.setVisibility(View.VISIBLE);
        }
    }

    private class OnViewListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            String session_token = SharedPreferencesUtil.instance().getSession_token();


            // 友盟标签
            HashMap<String,String> map=new HashMap<>();
            map.put("类型",mData.getName());
            // The analytics event is sent before the login check, so taps by logged-out users are
            // counted too.
            MobclickAgent.onEvent(mContext, "post_project_by_category", map);



            if (TextUtils.isEmpty(session_token)) {
                StartActivityUtil.gotoLoginFirst(mContext);
            } else {            //进入标签详情
                // Only "其他" skips SelectSortActivity and goes straight to PublishDescribeActivity.
                // No Bundle is built on this path.
                if (mData.getName().equals("其他")) {
                    RxBus.getDefault().postSticky(new PublishBean.ScopeEvent(mData.getName(), mData.getId()));
                    RxBus.getDefault().removeStickyEvent(PublishBean.class);
                    startIntent(PublishDescribeActivity.class);
                } else {
                    Intent intent = new Intent(mContext, SelectSortActivity.class);
                    Bundle bundle = new Bundle();
                    // The scope list is cast to Serializable for the Bundle, so a list type that
                    // isn't Serializable throws ClassCastException here.
                    bundle.putSerializable(SelectSortActivity.scope, (Serializable) mData.getScope());
                    bundle.putString("name", mData.getName());
                    intent.putExtras(bundle);
                    // The sticky event is posted before startActivity, so it is already on the bus
                    // when SelectSortActivity starts.
                    RxBus.getDefault().postSticky(new PublishBean.ScopeEvent(mData.getName(), mData.getId()));
                    mContext.startActivity(intent);
                }
            }
        }
    }
}
