/*
 * Binds one sub-category (scope) of a job category to a row with its name, description and an icon
 * chosen by name, and on tap continues the publishing flow. initView attaches the click listener
 * once, and setData stores the bean that the listener later reads as mData. A tap posts a sticky
 * TypeEvent carrying the name and id. It then opens PublishDescribeActivity directly for "整体方案",
 * or otherwise opens SelectSkillActivity with the scope's skills and name in a Bundle.
 */
package com.ixtevan.shao.view.holder.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.rxbus.PublishBean;
import com.ixtevan.shao.utils.rxbus.RxBus;
import com.ixtevan.shao.view.activity.publish.PublishDescribeActivity;
import com.ixtevan.shao.view.activity.publish.SelectSkillActivity;
import com.ixtevan.shao.view.holder.BaseHolder;
import com.ixtevan.tt.retrofit.model.clouderwoek.JobsPatternBean;

import java.io.Serializable;

public class PublishSortHolder extends BaseHolder<JobsPatternBean.PatternsBean.ScopeBean> {
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.img_icon)
    ImageView imgIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_content)
    TextView tvContent;

    public PublishSortHolder(View v) {
        super(v);
    }

    @Override
    public void initView() {
        super.initView();
        mView.setOnClickListener(new OnViewListener());
    }

    @Override
    public void setData(JobsPatternBean.PatternsBean.ScopeBean mData) {
        super.setData(mData);
        tvName.setText(mData.getName() == null ? "" : mData.getName());
        // Unlike the name, the description has no null guard, and a TextView shows null text as
        // empty.
        tvContent.setText(mData.getDescription());

        // Icons are matched on exact display names, so a renamed or new name gets the fallback
        // icon below. A null name gets the fallback icon, matching the guard on the line above.
        if (mData.getName() == null) {
            // Every branch sets an icon, which matters because rows are reused: a branch that set
            // nothing would leave the previous row's icon showing.
            imgIcon.setImageResource(R.drawable.release_icon_yunwei);
        } else if (mData.getName().equals("测试服务")) {
            // equals is only reached after the null check, so these tests cannot throw. Matching
            // is case-sensitive: "Android开发" gets release_icon_android, but "android开发" falls
            // through to the else branch.
            imgIcon.setImageResource(R.drawable.release_icon_test);
        } else if (mData.getName().equals("后端开发")) {
            imgIcon.setImageResource(R.drawable.release_icon_houduan);
        } else if (mData.getName().equals("前端开发")) {
            imgIcon.setImageResource(R.drawable.release_icon_qianduan);
        } else if (mData.getName().equals("产品服务")) {
            imgIcon.setImageResource(R.drawable.release_icon_product);
        } else if (mData.getName().equals("Android开发")) {
            imgIcon.setImageResource(R.drawable.release_icon_android);
        } else if (mData.getName().equals("iOS开发")) {
            imgIcon.setImageResource(R.drawable.release_icon_ios);
        } else if (mData.getName().equals("插图插画")) {
            imgIcon.setImageResource(R.drawable.release_icon_chahua);
        } else if (mData.getName().equals("设计服务")) {
            imgIcon.setImageResource(R.drawable.release_icon_design);
        } else if (mData.getName().equals("游戏原画")) {
            imgIcon.setImageResource(R.drawable.release_icon_game);
        } else if (mData.getName().equals("工业设计")) {
            imgIcon.setImageResource(R.drawable.release_icon_industry);
        } else if (mData.getName().equals("Logo设计")) {
            imgIcon.setImageResource(R.drawable.release_icon_logo);
        } else if (mData.getName().equals("深度学习")) {
            imgIcon.setImageResource(R.drawable.release_icon_learning);
        } else if (mData.getName().equals("整体方案")) {
            imgIcon.setImageResource(R.drawable.release_icon_overall);
        } else if (mData.getName().equals("UI/UE")) {
            imgIcon.setImageResource(R.drawable.release_icon_ui);
        } else if (mData.getName().equals("运维")) {
            // release_icon_yunwei is shared by "运维", the null case and the final else, so those
            // three look the same.
            imgIcon.setImageResource(R.drawable.release_icon_yunwei);
        } else if (mData.getName().equals("交互设计")) {
            imgIcon.setImageResource(R.drawable.release_icon_jiaohu);
        } else if (mData.getName().equals("平面设计")) {
            imgIcon.setImageResource(R.drawable.release_icon_pingmian);
        } else {
            imgIcon.setImageResource(R.drawable.release_icon_yunwei);
        }
    }

    private class OnViewListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Only "整体方案" skips skill selection. Here the sticky TypeEvent is posted, then
            // removeStickyEvent(PublishBean.class) is called, and only after both is the describe
            // screen started.
            if (mData.getName().equals("整体方案")) {
                //进入描述详情
                RxBus.getDefault().postSticky(new PublishBean.TypeEvent(mData.getName(), mData.getId()));
                RxBus.getDefault().removeStickyEvent(PublishBean.class);
                startIntent(PublishDescribeActivity.class);
            } else {
                Intent intent = new Intent(mContext, SelectSkillActivity.class);
                Bundle bundle = new Bundle();
                // The skills list must be Serializable at runtime or this cast throws
                // ClassCastException.
                bundle.putSerializable(SelectSkillActivity.skills, (Serializable) mData.getSkills());
                bundle.putString("name", mData.getName());
                intent.putExtras(bundle);
                // Posting before startActivity puts the TypeEvent on the bus before
                // SelectSkillActivity starts.
                RxBus.getDefault().postSticky(new PublishBean.TypeEvent(mData.getName(), mData.getId()));
                mContext.startActivity(intent);
            }
        }
    }

}
