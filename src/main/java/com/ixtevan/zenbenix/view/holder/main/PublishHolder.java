/*
 * Binds one publish category to a list row showing its name, hides the row named "驻场项目", and on
 * tap moves a logged-in user into the publish flow. initView attaches one click listener to the
 * row view, and that listener reads the bound bean from mData at click time, so it follows
 * whatever bean was bound last. A tap first logs an analytics event, then checks the stored
 * session token. With a token it posts a sticky ScopeEvent carrying the category's name and id and
 * opens either PublishDescribeActivity for "其他" or SelectSortActivity with the category's scope
 * list; without one it opens the login screen.
 */
package com.ixtevan.zenbenix.view.holder.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.utils.StartActivityUtil;
import com.ixtevan.zenbenix.utils.rxbus.PublishBean;
import com.ixtevan.zenbenix.utils.rxbus.RxBus;
import com.ixtevan.zenbenix.view.activity.publish.PublishDescribeActivity;
import com.ixtevan.zenbenix.view.activity.publish.SelectSortActivity;
import com.ixtevan.zenbenix.view.holder.BaseHolder;
import com.ixtevan.tt.retrofit.model.zenbenix.JobsPatternBean;

import java.io.Serializable;
import java.util.HashMap;

public class PublishHolder extends BaseHolder<JobsPatternBean.PatternsBean> {
    @BindView(R.id.tv_name)
    TextView mName;

    public PublishHolder(View itemView) {
        super(itemView);

    }

    @Override
    public void initView() {
        super.initView();
        // One listener per holder is enough because it reads mData on each click, not a bean
        // captured here.
        mView.setOnClickListener(new OnViewListener());
    }

    @Override
    public void setData(JobsPatternBean.PatternsBean publishBean) {
        super.setData(publishBean);
        mName.setText(publishBean.getName() == null ? "" : publishBean.getName());

        // on-site projects are hidden from this list
        if ("驻场项目".equals(publishBean.getName())){
            // Both branches set visibility because this holder's view can be rebound to another
            // bean, and a row hidden once would otherwise stay hidden.
            mView.setVisibility(View.GONE);
        }else{
            mView.setVisibility(View.VISIBLE);
        }
    }


    private class OnViewListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            String session_token = SharedPreferencesUtil.instance().getSession_token();
            HashMap<String, String> surePay = new HashMap<>();
            // The event is logged before the token check, so taps from logged-out users are
            // counted too.
            surePay.put("类型", mData.getName());
            MobclickAgent.onEvent(mContext, "post_project_by_category", surePay);
            // TextUtils.isEmpty treats both null and "" as no session.
            if (!TextUtils.isEmpty(session_token)) {
                if ("其他".equals(mData.getName())) {
                    // Posting the event and then removing sticky events stored under
                    // PublishBean.class sends "其他" straight to the description screen, skipping
                    // the sort step.
                    RxBus.getDefault().postSticky(new PublishBean.ScopeEvent(mData.getName(), mData.getId()));
                    RxBus.getDefault().removeStickyEvent(PublishBean.class);
                    startIntent(PublishDescribeActivity.class);

                } else {
                    Intent intent = new Intent(mContext, SelectSortActivity.class);
                    Bundle bundle = new Bundle();
                    // The cast succeeds only if the scope list object is Serializable at runtime;
                    // otherwise it throws ClassCastException before the screen opens.
                    bundle.putSerializable(SelectSortActivity.scope, (Serializable) mData.getScope());
                    bundle.putString("name", mData.getName());
                    intent.putExtras(bundle);
                    // The same ScopeEvent as in the "其他" branch is posted before startActivity, so
                    // both paths carry the chosen category's name and id.
                    RxBus.getDefault().postSticky(new PublishBean.ScopeEvent(mData.getName(), mData.getId()));
                    mContext.startActivity(intent);
                }
            }else{
                StartActivityUtil.gotoLoginFirst(mContext);
            }


        }
    }
}
