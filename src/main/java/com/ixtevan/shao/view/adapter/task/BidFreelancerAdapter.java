/*
 * Shows job postings in a RecyclerView, one row per JobBean. Each row is inflated from a shared
 * project layout, and the holder binds its views once. onBindViewHolder then fills the title,
 * summary, budget, bid or view count, status icon and cover image for the row's position. The list
 * starts empty and is reached through getJobBeanList. Tapping a row opens that job's detail screen
 * by its id.
 */
package com.ixtevan.shao.view.adapter.task;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.GlideUtils;
import com.ixtevan.shao.utils.StartActivityUtil;
import com.ixtevan.tt.retrofit.base.clouderwoek.JobBean;

import java.util.ArrayList;
import java.util.List;

public class BidFreelancerAdapter extends RecyclerView.Adapter<BidFreelancerAdapter.ProjectViewHolder> {
    /**
     * getJobBeanList returns this same list, not a copy. Changes made through it show up in
     * getItemCount at once, but RecyclerView redraws only after a notify call on the adapter.
     */
    List<JobBean> jobBeanList = new ArrayList<>();
    Context context;

    public BidFreelancerAdapter(Context context) {
        this.context = context;
    }

    public List<JobBean> getJobBeanList() {
        return jobBeanList;
    }

    @Override
    public ProjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. Passing the parent still
        // lets the layout's size attributes apply.
        return new ProjectViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_taskhall_project, parent, false));
    }

    @Override
    public void onBindViewHolder(ProjectViewHolder holder, int position) {
        // Declared final so the click listener below can capture this row's job.
        final JobBean jobBean = jobBeanList.get(position);
        holder.adapterTaskhallProjectDesc.setText(jobBean.getSummary());
        holder.adapterTaskhallProjectTitle.setText(jobBean.getName());
        // With min 500 and max 500 the price reads "¥ 500". With min 500 and max 800 it reads "¥
        // 500 - 800".
        if (jobBean.getMin_budget().equals(jobBean.getMax_budget())) {
            holder.adapterTaskhallProjectPrice.setText("¥ " + jobBean.getMin_budget());
        } else {
            holder.adapterTaskhallProjectPrice.setText("¥ " + jobBean.getMin_budget() + " - " + jobBean.getMax_budget());
        }
        // The bid count is shown only when it is positive. With zero applicants the row falls back
        // to the view count.
        if (jobBean.getApplicants() > 0) {
            holder.adapterBrowse.setText(jobBean.getApplicants() + "人投标");
        } else {
            holder.adapterBrowse.setText(jobBean.getViews_count() + "人浏览");
        }
        holder.adapterTaskhallProjectType.setText(jobBean.getPattern());
        // Status values 1 to 3 each pick an icon. Any other value clears the icon.
        if (jobBean.getWork_status() == 1) {
            holder.imgType.setImageResource(R.drawable.home_icon_status_2);
        } else if (jobBean.getWork_status() == 2) {
            holder.imgType.setImageResource(R.drawable.home_icon_status_3);
        } else if (jobBean.getWork_status() == 3) {
            holder.imgType.setImageResource(R.drawable.home_icon_status_1);
        } else {
            holder.imgType.setImageDrawable(null);
        }

        // Both images get a visibility on every path because holders are recycled and would
        // otherwise keep a previous row's state. Type 0 hides both, type 1 shows the small image,
        // and any other value shows the big one.
        int imageType = jobBean.getImageType();
        if (imageType == 0) {
            holder.adapterTaskhallProjectBigImg.setVisibility(View.GONE);
            holder.adapterTaskhallProjectSmallImg.setVisibility(View.GONE);
        } else if (imageType == 1) {
            holder.adapterTaskhallProjectBigImg.setVisibility(View.GONE);
            holder.adapterTaskhallProjectSmallImg.setVisibility(View.VISIBLE);
            GlideUtils.loadImage(jobBean.getCover(), holder.adapterTaskhallProjectSmallImg);
        } else {
            holder.adapterTaskhallProjectBigImg.setVisibility(View.VISIBLE);
            holder.adapterTaskhallProjectSmallImg.setVisibility(View.GONE);
            GlideUtils.loadImage(jobBean.getCover(), holder.adapterTaskhallProjectBigImg);
        }

        // Each bind sets a new listener on the whole row, replacing the one left by the holder's
        // previous job.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StartActivityUtil.gotoJobDetil(context, jobBean.getId());
            }
        });

    }

    @Override
    public int getItemCount() {
        return jobBeanList.size();
    }

    class ProjectViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.adapter_taskhall_project_type)
        TextView adapterTaskhallProjectType;
        @BindView(R.id.adapter_taskhall_project_bigImg)
        ImageView adapterTaskhallProjectBigImg;
        @BindView(R.id.adapter_taskhall_project_title)
        TextView adapterTaskhallProjectTitle;
        @BindView(R.id.adapter_taskhall_project_desc)
        TextView adapterTaskhallProjectDesc;
        @BindView(R.id.adapter_taskhall_project_smallImg)
        ImageView adapterTaskhallProjectSmallImg;
        @BindView(R.id.adapter_taskhall_project_price)
        TextView adapterTaskhallProjectPrice;
        @BindView(R.id.adapter_taskhall_project_time)
        TextView adapterTaskhallProjectTime;
        @BindView(R.id.adapter_taskhall_project_browse)
        public TextView adapterBrowse;
        @BindView(R.id.img_taskhall_project_type)
        public ImageView imgType;
        /**
         * Root view of the row, used as the click target.
         */
        View layout;

        ProjectViewHolder(View view) {
            super(view);
            layout = view;
            ButterKnife.bind(this, view);
            // These two views are hidden only here and never shown again in bind, so the type text
            // set in onBindViewHolder stays invisible.
            adapterTaskhallProjectTime.setVisibility(View.GONE);
            adapterTaskhallProjectType.setVisibility(View.GONE);
        }
    }
}
