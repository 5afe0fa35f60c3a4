/*
 * Shows a list of jobs as cards in ProjectViewholder rows. Each bind sets the card background by
 * whether the job is closed and picks the cover layout from imageType. It then builds the price
 * text, a publish date that leaves out the year for the current year, and a line with the pattern
 * followed by a bid or view count. Open jobs get a click that opens their detail page. Closed jobs
 * get their listener removed, because holders are reused across rows. The list is exposed through
 * getJobBeanList() and starts empty.
 */
package com.ixtevan.shao.view.adapter.task;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.ContextUtils;
import com.ixtevan.shao.utils.DateUtil;
import com.ixtevan.shao.utils.GlideUtils;
import com.ixtevan.shao.utils.StartActivityUtil;
import com.ixtevan.shao.view.holder.person.ProjectViewholder;
import com.ixtevan.tt.retrofit.base.clouderwoek.JobBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ClientJobsAdapter extends RecyclerView.Adapter<ProjectViewholder> {
    List<JobBean> jobBeanList = new ArrayList<>();
    Context context ;

    public ClientJobsAdapter(Context context) {
        this.context = context;
    }

    public List<JobBean> getJobBeanList() {
        return jobBeanList;
    }

    @Override
    public ProjectViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProjectViewholder(LayoutInflater.from(context).inflate(R.layout.adapter_taskhall_project,parent,false));
    }

    @Override
    public void onBindViewHolder(ProjectViewholder holder, int position) {
        final JobBean jobBean = jobBeanList.get(position);
        // getStatus() must be non-null here and again at the click setup below, since equals is
        // called on it.
        if (jobBean.getStatus().equals("close")){
            holder.layout.setBackgroundColor(context.getResources().getColor(R.color.hui6));
        }else {
            holder.layout.setBackgroundColor(context.getResources().getColor(R.color.white));
        }

        //封面
        int imageType = jobBean.getImageType();
        // Cover layout: 0 hides both images, 1 shows only the small one, and any other value,
        // including negatives, shows only the big one. Both visibilities are always set, so a
        // reused holder never shows both.
        if (imageType == 0){
            holder.adapterTaskhallProjectBigImg.setVisibility(View.GONE);
            holder.adapterTaskhallProjectSmallImg.setVisibility(View.GONE);
        }else if (imageType == 1){
            holder.adapterTaskhallProjectBigImg.setVisibility(View.GONE);
            holder.adapterTaskhallProjectSmallImg.setVisibility(View.VISIBLE);
            GlideUtils.loadImageFillet(jobBean.getCover(),holder.adapterTaskhallProjectSmallImg);
        }else {
            holder.adapterTaskhallProjectBigImg.setVisibility(View.VISIBLE);
            holder.adapterTaskhallProjectSmallImg.setVisibility(View.GONE);
            GlideUtils.loadImageFillet(jobBean.getCover(),holder.adapterTaskhallProjectBigImg);
        }
        holder.adapterTaskhallProjectDesc.setText(jobBean.getSummary());
        holder.adapterTaskhallProjectTitle.setText(jobBean.getName());
        // The budgets are compared with equals, so min must be non-null. Min 500 and max 500 give
        // "¥ 500"; min 500 and max 800 give "¥ 500 - 800".
        if (jobBean.getMin_budget().equals(jobBean.getMax_budget())) {
            holder.adapterTaskhallProjectPrice.setText("¥ " + jobBean.getMin_budget());
        } else {
            holder.adapterTaskhallProjectPrice.setText("¥ " + jobBean.getMin_budget() + " - " + jobBean.getMax_budget());
        }
        String format;
        // One Calendar is reused: the current year must be read before setTimeInMillis replaces
        // the time with getPublish_at(), which is taken as epoch milliseconds.
        Calendar calendar = Calendar.getInstance();
        int yrearNow = calendar.get(Calendar.YEAR);
        calendar.setTimeInMillis(jobBean.getPublish_at());
        int createYear = calendar.get(Calendar.YEAR);
        // A job from this year shows only month and day. A job from an earlier year, or a later
        // one, also gets the year prefix.
        if (yrearNow==createYear){
            format = "MM月dd日";
        }else {
            format = "yyyy年MM月dd日";
        }
        String time = DateUtil.getDateToString(format, jobBean.getPublish_at());
        holder.adapterTaskhallProjectTime.setText(time);
        String scopeStr;
        // With 3 applicants and pattern "P" this gives "P | 3人投标". With no applicants it falls
        // back to the view count, as in "P | 12人浏览".
        if (jobBean.getApplicants()>0){
            scopeStr = jobBean.getPattern() + " | " + jobBean.getApplicants() + "人投标";
        }else {
            scopeStr = jobBean.getPattern() + " | " + jobBean.getViews_count() + "人浏览";
        }

        // The range 0 to the pattern's length covers exactly the leading pattern part of scopeStr,
        // since scopeStr always begins with getPattern().
        ContextUtils.reseTextColour(holder.adapterTaskhallProjectType, scopeStr,
                context.getResources().getColor(R.color.lan), 0, jobBean.getPattern().length());
        if (!jobBean.getStatus().equals("close")){
            // jobBean is final so this listener can capture the row's job ID.
            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //打开详情
                    StartActivityUtil.gotoJobDetil(context,jobBean.getId());
                }
            });
        } else {
            // Clearing the listener stops a reused holder from keeping a click handler left by an
            // open job bound to it earlier.
            holder.layout.setOnClickListener(null);
        }

    }

    @Override
    public int getItemCount() {
        return jobBeanList.size();
    }

}
