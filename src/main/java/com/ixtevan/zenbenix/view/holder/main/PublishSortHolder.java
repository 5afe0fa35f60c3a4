/*
 * Binds one scope entry of a publish category to a row with its name, description and a bundled
 * icon picked by name, and on tap advances the publish flow. As in the category row, initView
 * attaches one listener that reads mData at click time. Each tap posts a sticky TypeEvent with the
 * entry's name and id. "整体方案" then clears sticky events stored under PublishBean.class and opens
 * PublishDescribeActivity directly. Every other entry opens SelectSkillActivity with the entry's
 * skills list and name. Unlike the category row, no login check happens here.
 */
package com.ixtevan.zenbenix.view.holder.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.rxbus.PublishBean;
import com.ixtevan.zenbenix.utils.rxbus.RxBus;
import com.ixtevan.zenbenix.view.activity.publish.PublishDescribeActivity;
import com.ixtevan.zenbenix.view.activity.publish.SelectSkillActivity;
import com.ixtevan.zenbenix.view.holder.BaseHolder;
import com.ixtevan.tt.retrofit.model.zenbenix.JobsPatternBean;

import java.io.Serializable;

public class PublishSortHolder extends BaseHolder<JobsPatternBean.PatternsBean.ScopeBean> {
    @BindView(R.id.img_icon)
    ImageView imgIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.img_right)
    ImageView imgRight;

    public PublishSortHolder(View itemView) {
        super(itemView);

    }

    @Override
    public void initView() {
        super.initView();
        mView.setOnClickListener(new OnViewListener());
    }

    @Override
    public void setData(JobsPatternBean.PatternsBean.ScopeBean skillsBean) {
        super.setData(skillsBean);
        // A null name shows as empty text; the description is passed to setText unchanged.
        tvName.setText(skillsBean.getName() == null ? "" : skillsBean.getName());
        tvContent.setText(skillsBean.getDescription());
        // local icon chosen by category name
        if (skillsBean.getName() == null) {
            imgIcon.setImageResource(R.drawable.release_icon_yunwei);
        } else if (skillsBean.getName().equals("测试服务")) {
            imgIcon.setImageResource(R.drawable.release_icon_test);
        } else if (skillsBean.getName().equals("后端开发")) {
            imgIcon.setImageResource(R.drawable.release_icon_houduan);
        } else if (skillsBean.getName().equals("前端开发")) {
            imgIcon.setImageResource(R.drawable.release_icon_qianduan);
        } else if (skillsBean.getName().equals("产品服务")) {
            imgIcon.setImageResource(R.drawable.release_icon_product);
        } else if (skillsBean.getName().equals("Android开发")) {
            imgIcon.setImageResource(R.drawable.release_icon_android);
        } else if (skillsBean.getName().equals("iOS开发")) {
            imgIcon.setImageResource(R.drawable.release_icon_ios);
        } else if (skillsBean.getName().equals("插图插画")) {
            imgIcon.setImageResource(R.drawable.release_icon_chahua);
        } else if (skillsBean.getName().equals("设计服务")) {
            imgIcon.setImageResource(R.drawable.release_icon_design);
        } else if (skillsBean.getName().equals("游戏原画")) {
            imgIcon.setImageResource(R.drawable.release_icon_game);
        } else if (skillsBean.getName().equals("工业设计")) {
            imgIcon.setImageResource(R.drawable.release_icon_industry);
        } else if (skillsBean.getName().equals("Logo设计")) {
            imgIcon.setImageResource(R.drawable.release_icon_logo);
        } else if (skillsBean.getName().equals("深度学习")) {
            imgIcon.setImageResource(R.drawable.release_icon_learning);
        } else if (skillsBean.getName().equals("整体方案")) {
            imgIcon.setImageResource(R.drawable.release_icon_overall);
        } else if (skillsBean.getName().equals("UI/UE")) {
            imgIcon.setImageResource(R.drawable.release_icon_ui);
        } else if (skillsBean.getName().equals("运维")) {
            imgIcon.setImageResource(R.drawable.release_icon_yunwei);
        } else if (skillsBean.getName().equals("交互设计")) {
            imgIcon.setImageResource(R.drawable.release_icon_jiaohu);
        } else if (skillsBean.getName().equals("平面设计")) {
            imgIcon.setImageResource(R.drawable.release_icon_pingmian);
        } else {
            imgIcon.setImageResource(R.drawable.release_icon_yunwei);
        }
    }


    private class OnViewListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The literal is on the left of equals, so a null name safely takes the else branch
            // instead of throwing.
            if ("整体方案".equals(mData.getName())) {
                RxBus.getDefault().postSticky(new PublishBean.TypeEvent(mData.getName(), mData.getId()));
                // The event is removed right after it is posted, so the description screen is
                // reached without the skill selection step.
                RxBus.getDefault().removeStickyEvent(PublishBean.class);
                startIntent(PublishDescribeActivity.class);

            } else {
                Intent intent = new Intent(mContext, SelectSkillActivity.class);
                Bundle bundle = new Bundle();
                // This cast needs the skills list to be Serializable at runtime; otherwise
                // ClassCastException is thrown and the screen does not open.
                bundle.putSerializable(SelectSkillActivity.skills, (Serializable) mData.getSkills());
                // The receiving screen must read the entry name under this same "name" key.
                bundle.putString("name", mData.getName());
                intent.putExtras(bundle);
                // The TypeEvent is posted before startActivity, matching the order used in the
                // other branch.
                RxBus.getDefault().postSticky(new PublishBean.TypeEvent(mData.getName(), mData.getId()));
                mContext.startActivity(intent);
            }
        }
    }
}
