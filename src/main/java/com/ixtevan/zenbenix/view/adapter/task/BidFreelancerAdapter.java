/*
 * Lists jobs as project cards in a RecyclerView. Callers fill the list returned by getJobBeanList.
 * Each bind writes one job's title, summary, budget, bid-or-view count, status image and cover
 * into a row. A tap anywhere on the row opens the job's detail screen with its id through
 * StartActivityUtil.
 */
package com.ixtevan.zenbenix.view.adapter.task;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.utils.ImageUtil;
import com.ixtevan.zenbenix.utils.StartActivityUtil;
import com.ixtevan.tt.retrofit.base.clouderwoek.JobBean;

import java.util.ArrayList;
import java.util.List;

public class BidFreelancerAdapter extends RecyclerView.Adapter<BidFreelancerAdapter.ProjectViewHolder> {
    /**
     * No method here replaces this list or notifies the adapter; callers edit it in place and send
     * the notify call themselves.
     */
    List<JobBean> jobBeanList=new ArrayList<>();
    Context context;
    public  BidFreelancerAdapter(Context context){
        this.context=context;
    }

    public List<JobBean> getJobBeanList() {
        return jobBeanList;
    }
    @Override
    public BidFreelancerAdapter.ProjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProjectViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.adapter_taskhall_project, parent, false));
    }

    @Override
    public void onBindViewHolder(final ProjectViewHolder holder, final int position) {
        final  JobBean jobBean= jobBeanList.get(position);
        holder.adapterTaskhallProjectDesc.setText(jobBean.getSummary());
        holder.adapterTaskhallProjectTitle.setText(jobBean.getName());
        // Hourly jobs whose pattern_id is not 9 show only the maximum as a rate; for example, max
        // 80 gives "¥ 80/小时". All other jobs show a single amount when min equals max (500 and 500
        // give "¥ 500") or else a range (300 and 500 give "¥ 300 - 500").
        if ("hour".equals(jobBean.getPaymethod()) && jobBean.getPattern_id() != 9) {
            holder.adapterTaskhallProjectPrice.setText("¥ "+jobBean.getMax_budget()+"/小时");
        } else {
            if (jobBean.getMin_budget().equals(jobBean.getMax_budget())) {
                holder.adapterTaskhallProjectPrice.setText("¥ "+ jobBean.getMin_budget());
            } else {
                holder.adapterTaskhallProjectPrice.setText("¥ "+jobBean.getMin_budget() + " - " + jobBean.getMax_budget());
            }
        }
        //投标数，无人投标时显示浏览数
        if (jobBean.getApplicants() > 0) {
            // For example, 3 applicants shows "3人投标"; with 0 applicants the view count is shown
            // instead.
            holder.adapterBrowse.setText(jobBean.getApplicants() + "人投标");
        } else {
            holder.adapterBrowse.setText(jobBean.getViews_count() + "人浏览");
        }
        holder.adapterTaskhallProjectType.setText(jobBean.getPattern());
        ImageUtil.setProjectStatusImg(holder.imgType, holder.recommentTv,jobBean);
        //封面
        int type = jobBean.getImageType();
        // Image type 0 hides both cover views, 1 uses the small one, and any other value uses the
        // big one. Each branch sets both visibilities, so a recycled row does not keep a cover
        // from its previous job.
        if(type == 0){
            holder.adapterTaskhallProjectBigImg.setVisibility(View.GONE);
            holder.adapterTaskhallProjectSmallImg.setVisibility(View.GONE);
        }else if(type == 1){
            holder.adapterTaskhallProjectBigImg.setVisibility(View.GONE);
            holder.adapterTaskhallProjectSmallImg.setVisibility(View.VISIBLE);
            GlideUtils.loadImage(jobBean.getCover(),holder.adapterTaskhallProjectSmallImg);
        }else{
            holder.adapterTaskhallProjectBigImg.setVisibility(View.VISIBLE);
            holder.adapterTaskhallProjectSmallImg.setVisibility(View.GONE);
            GlideUtils.loadImage(jobBean.getCover(),holder.adapterTaskhallProjectBigImg);
        }
        // The listener captures this position's job, so it is replaced on each bind to follow the
        // current item.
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
        @BindView(R.id.project_recomment)
        TextView recommentTv;

        /**
         * The root of the row, set in the constructor rather than by ButterKnife; it is used as
         * the click target.
         */
        View layout;

        ProjectViewHolder(View itemView) {
            super(itemView);
            layout = itemView;
            ButterKnife.bind(this, itemView);
            // Hidden once per holder; onBindViewHolder never changes the visibility of either
            // view, so the type text it sets is not shown.
            adapterTaskhallProjectTime.setVisibility(View.GONE);
            adapterTaskhallProjectType.setVisibility(View.GONE);

        }
    }


}
