/*
 * Renders at most five jobs as project cards in a ProjectViewholder. The isFinish flag greys each
 * card and shows the deal amount in place of the budget. The isSearch flag shows type-2 covers
 * small instead of large and tags the analytics event as a search open instead of a category open.
 * Tapping a card logs a "project-detail" event and opens that job's detail screen by id. Both
 * flags are read at bind or click time, and their setters do not notify.
 */
package com.ixtevan.shao.view.adapter.task;

import android.content.Context;
import android.support.v4.content.ContextCompat;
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

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TaskDetitleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    List<JobBean> jobBeanList = new ArrayList<>();
    /**
     * Set through setisSearch; it picks the cover size for type-2 images and the open method sent
     * on click.
     */
    boolean isSearch;
    /**
     * Set through setFinish; it picks the grey styling and the deal-amount price text.
     */
    boolean isFinish;

    public TaskDetitleAdapter(Context context) {
        this.context = context;
    }

    public List<JobBean> getJobBeanList() {
        return jobBeanList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProjectViewholder(LayoutInflater.from(context).inflate(R.layout.adapter_taskhall_project, parent,
                false));
    }

    public void setFinish(boolean isFinish) {
        this.isFinish = isFinish;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever creates ProjectViewholder, so this check always passes and
        // the private overload does the binding.
        if (holder instanceof ProjectViewholder) {
            onBindViewHolder((ProjectViewholder) holder, position);
        }
    }

    private void onBindViewHolder(final ProjectViewholder holder, final int position) {
        // Both branches set every color and the line visibility, so a recycled card never keeps
        // the other style.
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
        // Type 0 shows no cover, type 1 shows a small rounded one, and any other type shows a
        // large rounded one, except in search, where it shows small and unrounded.
        if (imagetype == 0) {
            holder.adapterTaskhallProjectBigImg.setVisibility(View.GONE);
            holder.adapterTaskhallProjectSmallImg.setVisibility(View.GONE);
        } else if (imagetype == 1) {
            holder.adapterTaskhallProjectBigImg.setVisibility(View.GONE);
            holder.adapterTaskhallProjectSmallImg.setVisibility(View.VISIBLE);
            GlideUtils.loadImageFillet(jobBean.getCover(), holder.adapterTaskhallProjectSmallImg);
        } else {
            if (isSearch) {
                holder.adapterTaskhallProjectBigImg.setVisibility(View.GONE);
                holder.adapterTaskhallProjectSmallImg.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(jobBean.getCover(), holder.adapterTaskhallProjectSmallImg);
            } else {
                holder.adapterTaskhallProjectBigImg.setVisibility(View.VISIBLE);
                holder.adapterTaskhallProjectSmallImg.setVisibility(View.GONE);
                GlideUtils.loadImageFillet(jobBean.getCover(), holder.adapterTaskhallProjectBigImg);
            }
        }
        holder.adapterTaskhallProjectDesc.setText(jobBean.getSummary());
        holder.adapterTaskhallProjectTitle.setText(jobBean.getName());
        // Open jobs show a budget, either one value like "¥ 500" or a range like "¥ 500 - 800".
        if (!isFinish) {
            if (jobBean.getMin_budget().equals(jobBean.getMax_budget())) {
                holder.adapterTaskhallProjectPrice.setText("¥ " + jobBean.getMin_budget());
            } else {
                holder.adapterTaskhallProjectPrice.setText("¥ " + jobBean.getMin_budget() + " - " + jobBean.getMax_budget());
            }
        } else {
            // Finished jobs show the deal amount with two decimals; 1234.5 becomes "1234.50".
            holder.adapterTaskhallProjectPrice.setText("【成交金额】¥ " + new DecimalFormat("#0.00").format(jobBean.getAmount()));
        }
        // The publish time is divided by 1000 before it goes to the formatter.
        String formatTime = TimeZoneUtil.getCommentTime(jobBean.getPublish_at() / 1000);
        holder.adapterTaskhallProjectTime.setText("  ·  " + formatTime);
        // A job with bids shows its bid count; with zero bids it shows its view count.
        if (jobBean.getApplicants() > 0) {
            holder.adapterBrowse.setText(jobBean.getApplicants() + "人投标");
        } else {
            holder.adapterBrowse.setText(jobBean.getViews_count() + "人浏览");
        }

        holder.adapterTaskhallProjectType.setText(jobBean.getPattern());
        holder.adapterTaskhallProjectType.setTextColor(ContextCompat.getColor(context, R.color.main));
        // The status icon stays hidden on every card here. The image below is still set for work
        // status 1, 2 or 3, and any other status leaves the reused holder's image in place.
        holder.imgType.setVisibility(View.GONE);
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
                // Only the tag value differs between the two branches; the event name is the same.
                if (isSearch) {
                    HashMap<String, String> jobWay = new HashMap<>();
                    jobWay.put("打开方式", "搜索");
                    MobclickAgent.onEvent(context, "project-detail", jobWay);
                } else {
                    HashMap<String, String> jobWay = new HashMap<>();
                    jobWay.put("打开方式", "分类");
                    MobclickAgent.onEvent(context, "project-detail", jobWay);
                }
                StartActivityUtil.gotoJobDetil(context, jobBean.getId());
            }
        });
    }

    public void setisSearch(boolean isSearch) {
        this.isSearch = isSearch;
    }

    @Override
    public int getItemCount() {
        // The count is capped at five, so with 8 jobs only positions 0 to 4 are ever bound.
        return jobBeanList.size() <= 5 ? jobBeanList.size() : 5;
    }
}
