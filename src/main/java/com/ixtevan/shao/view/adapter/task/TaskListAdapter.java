/*
 * Renders every job in its list as a project card in a ProjectViewholder, with grey styling when
 * the finish flag is set. Tapping a card logs a "project-detail" event tagged with the current
 * wayStr and opens that job's detail screen by id. Callers fill the live list from getJobBeanList,
 * and the setters do not notify.
 */
package com.ixtevan.shao.view.adapter.task;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.umeng.analytics.MobclickAgent;
import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.GlideUtils;
import com.ixtevan.shao.utils.StartActivityUtil;
import com.ixtevan.shao.utils.TimeZoneUtil;
import com.ixtevan.shao.view.holder.person.ProjectViewholder;
import com.ixtevan.tt.retrofit.base.clouderwoek.JobBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TaskListAdapter extends RecyclerView.Adapter<ProjectViewholder> {

    Context context;
    List<JobBean> jobBeanList = new ArrayList<>();
    /**
     * The open method sent with the analytics event; "首页" stays until setWayStr replaces it.
     */
    String wayStr = "首页";
    boolean isFinish;

    public TaskListAdapter(Context context) {
        this.context = context;
    }

    public List<JobBean> getJobBeanList() {
        return jobBeanList;
    }

    @Override
    public ProjectViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProjectViewholder(LayoutInflater.from(context).inflate(R.layout.adapter_taskhall_project, parent,
                false));
    }

    public void setFinish(boolean isFinish) {
        this.isFinish = isFinish;
    }

    @Override
    public void onBindViewHolder(ProjectViewholder holder, final int position) {
        // Both branches set every color and the line visibility, so recycled cards never keep the
        // other style.
        if (isFinish) {
            holder.layout.setBackgroundColor(context.getResources().getColor(R.color.hui6));
            holder.bottomLine.setVisibility(View.INVISIBLE);
            holder.adapterTaskhallProjectTitle.setTextColor(context.getResources().getColor(R.color.hui2));
            holder.adapterTaskhallProjectDesc.setTextColor(context.getResources().getColor(R.color.hui4));
            holder.adapterTaskhallProjectPrice.setTextColor(context.getResources().getColor(R.color.hui2));
        } else {
            holder.layout.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.bottomLine.setVisibility(View.VISIBLE);
            holder.adapterTaskhallProjectTitle.setTextColor(context.getResources().getColor(R.color.hui1));
            holder.adapterTaskhallProjectDesc.setTextColor(context.getResources().getColor(R.color.hui4));
            holder.adapterTaskhallProjectPrice.setTextColor(context.getResources().getColor(R.color.hui1));
        }
        final JobBean jobBean = jobBeanList.get(position);
        int imagetype = jobBean.getImageType();

        // Type 0 shows no cover, type 1 a small rounded cover, and any other type a large rounded
        // one.
        if (imagetype == 0) {
            holder.adapterTaskhallProjectBigImg.setVisibility(View.GONE);
            holder.adapterTaskhallProjectSmallImg.setVisibility(View.GONE);
        } else if (imagetype == 1) {
            holder.adapterTaskhallProjectBigImg.setVisibility(View.GONE);
            holder.adapterTaskhallProjectSmallImg.setVisibility(View.VISIBLE);
            GlideUtils.loadImageFillet(jobBean.getCover(), holder.adapterTaskhallProjectSmallImg);
        } else {
            holder.adapterTaskhallProjectBigImg.setVisibility(View.VISIBLE);
            holder.adapterTaskhallProjectSmallImg.setVisibility(View.GONE);
            GlideUtils.loadImageFillet(jobBean.getCover(), holder.adapterTaskhallProjectBigImg);
        }
        holder.adapterTaskhallProjectDesc.setText(jobBean.getSummary());
        holder.adapterTaskhallProjectTitle.setText(jobBean.getName());
        // The budget shows even on finished cards: one value like "¥ 500" when both ends match,
        // else "¥ 500 - 800".
        if (jobBean.getMin_budget().equals(jobBean.getMax_budget())) {
            holder.adapterTaskhallProjectPrice.setText("¥ " + jobBean.getMin_budget());
        } else {
            holder.adapterTaskhallProjectPrice.setText("¥ " + jobBean.getMin_budget() + " - " + jobBean.getMax_budget());
        }
        // The publish time is divided by 1000 before formatting and shown after a separator dot.
        String formatTime = TimeZoneUtil.getCommentTime(jobBean.getPublish_at() / 1000);
        holder.adapterTaskhallProjectTime.setText("  ·  " + formatTime);
        // Shows the bid count when there are bids, otherwise the view count.
        if (jobBean.getApplicants() > 0) {
            holder.adapterBrowse.setText(jobBean.getApplicants() + "人投标");
        } else {
            holder.adapterBrowse.setText(jobBean.getViews_count() + "人浏览");
        }

        holder.adapterTaskhallProjectType.setText(jobBean.getPattern());

        // The icon's visibility is left as the layout sets it, and a status other than 1 to 3
        // keeps whatever image the reused holder had.
        if (jobBean.getWork_status() == 1) {
            holder.imgType.setImageResource(R.drawable.home_icon_status_2);
        } else if (jobBean.getWork_status() == 2) {
            holder.imgType.setImageResource(R.drawable.home_icon_status_3);
        } else if (jobBean.getWork_status() == 3) {
            holder.imgType.setImageResource(R.drawable.home_icon_status_1);
        }
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HashMap<String, String> jobWay = new HashMap<>();
                // wayStr is read when the card is tapped, so a later setWayStr also affects rows
                // already shown.
                jobWay.put("打开方式", wayStr);
                MobclickAgent.onEvent(context, "project-detail", jobWay);
                StartActivityUtil.gotoJobDetil(context, jobBean.getId());
            }
        });
    }

    public void setWayStr(String wayStr) {
        this.wayStr = wayStr;
    }

    @Override
    public int getItemCount() {
        // Unlike the five-row cap in TaskDetitleAdapter, every job in the list is shown.
        return jobBeanList.size();
    }
}
