/*
 * Binds every JobBean in the list into ProjectViewholder rows for a project list, adding VIP
 * indicators to the cover images and applying no row limit. The isFinish flag changes only colors
 * and the bottom line, and the price always shows the budget. Tapping a row logs a
 * "project-detail" event labelled with wayStr, which defaults to "首页" and can be changed through
 * setWayStr. It then opens the job detail screen by id.
 */
package com.ixtevan.zenbenix.view.adapter.task;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.umeng.analytics.MobclickAgent;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.utils.ImageUtil;
import com.ixtevan.zenbenix.utils.StartActivityUtil;
import com.ixtevan.zenbenix.utils.TimeZoneUtil;
import com.ixtevan.zenbenix.view.holder.person.ProjectViewholder;
import com.ixtevan.tt.retrofit.base.clouderwoek.JobBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TaskListAdapter extends RecyclerView.Adapter<ProjectViewholder> {

    /**
     * Callers fill this list through getJobBeanList, which returns it directly.
     */
    List<JobBean> jobBeanList = new ArrayList<>();
    boolean isFinish;
    /**
     * Analytics label read at click time, so a later setWayStr also affects rows that are already
     * bound.
     */
    String wayStr="首页";

    Context context;

    public TaskListAdapter(Context context) {
        this.context = context;
    }

    public List<JobBean> getJobBeanList() {
        return jobBeanList;
    }

    @Override
    public ProjectViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.adapter_taskhall_project, parent, false);
        return new ProjectViewholder(inflate);
    }

    /**
     * 是否是完成的订单
     * @param finish
     */
    public void setFinish(boolean finish) {
        this.isFinish = finish;
    }

    @Override
    public void onBindViewHolder(ProjectViewholder viewholder, int position) {
        // Each branch sets all colors and the bottom line, so a recycled holder never keeps the
        // other style.
        if(isFinish){
            viewholder.layout.setBackgroundColor(context.getResources().getColor(R.color.hui6));
            viewholder.bottomLine.setVisibility(View.INVISIBLE);
            viewholder.adapterTaskhallProjectTitle.setTextColor(context.getResources().getColor(R.color.hui2));
            viewholder.adapterTaskhallProjectDesc.setTextColor(context.getResources().getColor(R.color.hui4));
            viewholder.adapterTaskhallProjectPrice.setTextColor(context.getResources().getColor(R.color.hui2));
        }else{
            viewholder.layout.setBackgroundColor(context.getResources().getColor(R.color.white));
            viewholder.bottomLine.setVisibility(View.VISIBLE);
            viewholder.adapterTaskhallProjectTitle.setTextColor(context.getResources().getColor(R.color.hui1));
            viewholder.adapterTaskhallProjectDesc.setTextColor(context.getResources().getColor(R.color.hui4));
            viewholder.adapterTaskhallProjectPrice.setTextColor(context.getResources().getColor(R.color.hui1));
        }

        JobBean jobBean = jobBeanList.get(position);
        // Is_ent equal to 1 shows the company badge; any other value hides it.
        if (jobBean.getIs_ent() == 1) {
            viewholder.img_taskhall_project_type_forcompany.setVisibility(View.VISIBLE);

        } else {
            viewholder.img_taskhall_project_type_forcompany.setVisibility(View.GONE);

        }
        // Every branch sets all four image views, so recycled rows never keep a stale cover or VIP
        // marker. Type 0 shows none, and type 1 shows the small cover, plus the VIP icon when
        // is_first is nonzero. Any other value shows the big cover, plus its VIP overlay when
        // is_first is nonzero.
        switch (jobBean.getImageType()) {
            case 0:
                viewholder.adapterTaskhallProjectBigImg.setVisibility(View.GONE);
                viewholder.adapterTaskhallProjectBigImgVip.setVisibility(View.GONE);
                viewholder.adapterTaskhallProjectSmallImg.setVisibility(View.GONE);
                viewholder.adapterTaskhallProjectVipIcon.setVisibility(View.GONE);
                break;
            case 1:
                viewholder.adapterTaskhallProjectBigImg.setVisibility(View.GONE);
                viewholder.adapterTaskhallProjectBigImgVip.setVisibility(View.GONE);
                viewholder.adapterTaskhallProjectSmallImg.setVisibility(View.VISIBLE);
                if(jobBean.getIs_first()!=0) {
                    viewholder.adapterTaskhallProjectVipIcon.setVisibility(View.VISIBLE);
                }else{
                    viewholder.adapterTaskhallProjectVipIcon.setVisibility(View.GONE);
                }
                GlideUtils.loadImageFillet(jobBean.getCover(), viewholder.adapterTaskhallProjectSmallImg);
                break;
            default:
                    viewholder.adapterTaskhallProjectBigImg.setVisibility(View.VISIBLE);
                    if(jobBean.getIs_first()!=0) {
                        viewholder.adapterTaskhallProjectBigImgVip.setVisibility(View.VISIBLE);
                    }else{
                        viewholder.adapterTaskhallProjectBigImgVip.setVisibility(View.GONE);
                    }
                    viewholder.adapterTaskhallProjectSmallImg.setVisibility(View.GONE);
                    viewholder.adapterTaskhallProjectVipIcon.setVisibility(View.GONE);

                    GlideUtils.loadImageFillet(jobBean.getCover(), viewholder.adapterTaskhallProjectBigImg);

        }

        viewholder.adapterTaskhallProjectDesc.setText(jobBean.getSummary());
        viewholder.adapterTaskhallProjectTitle.setText(jobBean.getName());
        // Putting "hour" first means a null paymethod skips the hourly branch instead of throwing.
        // Hourly pay with a pattern_id other than 9 shows the max budget per hour, so a max of 80
        // gives "¥ 80/小时"; equal budgets show one figure, otherwise "min - max".
        if ("hour".equals(jobBean.getPaymethod()) &&
                jobBean.getPattern_id() != 9) {
            viewholder.adapterTaskhallProjectPrice.setText("¥ " + jobBean.getMax_budget() + "/小时");
        } else if (jobBean.getMin_budget().equals(jobBean.getMax_budget())) {
            viewholder.adapterTaskhallProjectPrice.setText("¥ " + jobBean.getMin_budget());
        } else {
            viewholder.adapterTaskhallProjectPrice.setText("¥ " + jobBean.getMin_budget() + " - " + jobBean.getMax_budget());
        }

        // update_at is passed to getCommentTime as is.
        String timeTaskTime = TimeZoneUtil.getCommentTime(jobBean.getUpdate_at());
        viewholder.adapterTaskhallProjectTime.setText("  ·  " + timeTaskTime);
        // The bid count is shown when positive, otherwise the view count.
        if (jobBean.getApplicants() > 0) {
            viewholder.adapterBrowse.setText(jobBean.getApplicants() + "人投标");
        } else {
            viewholder.adapterBrowse.setText(jobBean.getViews_count() + "人浏览");
        }
        viewholder.adapterTaskhallProjectType.setText(jobBean.getPattern());
        // ImageUtil sets the status image and the recommendation text for this job.
        ImageUtil.setProjectStatusImg(viewholder.imgType,viewholder.recommentTv, jobBean);

        viewholder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, String> map = new HashMap<>();
                map.put("打开方式", wayStr);
                MobclickAgent.onEvent(context, "project-detail", map);
                StartActivityUtil.gotoJobDetil(context,jobBean.getId());
            }
        });
    }


    /**
     * 默认首页打开项目详情
     * @param wayStr
     */
    public void setWayStr(String wayStr) {
        this.wayStr = wayStr;
    }

    @Override
    public int getItemCount() {
        return jobBeanList.size();
    }
}
