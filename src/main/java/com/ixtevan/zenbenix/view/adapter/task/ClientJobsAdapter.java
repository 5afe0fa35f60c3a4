/*
 * Lists job beans in a RecyclerView using ProjectViewholder rows. Each bind sets the background,
 * cover image, title, summary, price text, relative publish time, applicant or view count, pattern
 * name and status image. Closed jobs get a gray background and no click action; any other job
 * opens its detail page through StartActivityUtil. Rows come only from the list callers obtain
 * with getJobBeanList.
 */
package com.ixtevan.zenbenix.view.adapter.task;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.utils.ImageUtil;
import com.ixtevan.zenbenix.utils.StartActivityUtil;
import com.ixtevan.zenbenix.utils.TimeZoneUtil;
import com.ixtevan.zenbenix.view.holder.person.ProjectViewholder;
import com.ixtevan.tt.retrofit.base.clouderwoek.JobBean;

import java.util.ArrayList;
import java.util.List;

public class ClientJobsAdapter extends RecyclerView.Adapter<ProjectViewholder> {

    /**
     * Backing list; callers fill it through getJobBeanList and then notify the adapter.
     */
    List<JobBean> jobBeanList = new ArrayList<>();
    Context context;

    public ClientJobsAdapter(Context context) {
        this.context = context;
    }

    public List<JobBean> getJobBeanList() {
        return jobBeanList;
    }

    @NonNull
    @Override
    public ProjectViewholder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Every row uses the same project layout inflated against the parent without attaching, so
        // the RecyclerView adds it.
        return new ProjectViewholder(LayoutInflater.from(context).inflate(R.layout.adapter_taskhall_project, viewGroup, false));
    }


    @Override
    public void onBindViewHolder(@NonNull ProjectViewholder viewholder, int i) {
        JobBean jobBean = jobBeanList.get(i);
        // getStatus must be non-null here. Both branches set a color because the holder may be
        // recycled from a row in the other state.
        if (jobBean.getStatus().equals("close")) {
            viewholder.layout.setBackgroundColor(context.getResources().getColor(R.color.hui6));
        } else {
            viewholder.layout.setBackgroundColor(context.getResources().getColor(R.color.white));

        }
        // 0 hides both images, 1 shows the small one, and any other value shows the big one; the
        // shown image loads the cover.
        int imageType = jobBean.getImageType();
        if (imageType == 0) {
            viewholder.adapterTaskhallProjectBigImg.setVisibility(View.GONE);
            viewholder.adapterTaskhallProjectSmallImg.setVisibility(View.GONE);
        } else if (imageType == 1) {
            viewholder.adapterTaskhallProjectBigImg.setVisibility(View.GONE);
            viewholder.adapterTaskhallProjectSmallImg.setVisibility(View.VISIBLE);
            GlideUtils.loadImageFillet(jobBean.getCover(), viewholder.adapterTaskhallProjectSmallImg);
        } else {
            viewholder.adapterTaskhallProjectBigImg.setVisibility(View.VISIBLE);
            viewholder.adapterTaskhallProjectSmallImg.setVisibility(View.GONE);
            GlideUtils.loadImageFillet(jobBean.getCover(), viewholder.adapterTaskhallProjectBigImg);
        }
        viewholder.adapterTaskhallProjectDesc.setText(jobBean.getSummary());
        viewholder.adapterTaskhallProjectTitle.setText(jobBean.getName());
        // Hourly jobs show only the maximum budget per hour. A pattern id of 9 falls through to
        // the fixed-price display.
        if ("hour".equals(jobBean.getPaymethod()) && jobBean.getPattern_id() != 9) {
            viewholder.adapterTaskhallProjectPrice.setText("¥ " + jobBean.getMax_budget() + "/小时");
        } else {
            // getMin_budget must be non-null. Equal budgets print a single amount such as "¥ 500";
            // otherwise a range such as "¥ 100 - 500".
            if (jobBean.getMin_budget().equals(jobBean.getMax_budget())) {
                viewholder.adapterTaskhallProjectPrice.setText("¥ " + jobBean.getMin_budget());
            } else {
                viewholder.adapterTaskhallProjectPrice.setText("¥ " + jobBean.getMin_budget() + " - " + jobBean.getMax_budget());
            }
        }
        // publish_at is divided by 1000 before it reaches TimeZoneUtil.getCommentTime, and the
        // result follows a separator dot.
        String commentTime = TimeZoneUtil.getCommentTime(jobBean.getPublish_at() / 1000L);
        viewholder.adapterTaskhallProjectTime.setText("  ·  " + commentTime);

        // The applicant count is shown when above zero; otherwise the view count is shown, e.g. 0
        // applicants and 37 views gives "37人浏览".
        if (jobBean.getApplicants() > 0) {//浏览数量
            viewholder.adapterBrowse.setText(jobBean.getApplicants() + "人投标");
        } else {
            viewholder.adapterBrowse.setText(jobBean.getViews_count() + "人浏览");
        }

        viewholder.adapterTaskhallProjectType.setText(jobBean.getPattern());
        // The status image and recommendation text are both set by ImageUtil from the whole bean.
        ImageUtil.setProjectStatusImg(viewholder.imgType, viewholder.recommentTv, jobBean);

        // The else branch resets the listener, so a holder recycled from an open job does not keep
        // its click action on a closed job.
        if (!jobBean.getStatus().equals("close")) {
            viewholder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // jobBean is captured at bind time, so the click opens the job this row was
                    // last bound to.
                    StartActivityUtil.gotoJobDetil(context, jobBean.getId());//跳转页面
                }
            });
        } else {
            viewholder.layout.setOnClickListener(null);
        }


    }


    @Override
    public int getItemCount() {
        return jobBeanList.size();
    }
}
