/*
 * Renders a list of job entries in a RecyclerView, inflating one project-row layout per item and
 * filling it from the JobBean at that position. Callers fill the list returned by getJobBeanList
 * and set two flags, isFinish and isSearch, before rows bind. The flags pick the colors, the price
 * text, where the cover image goes and which analytics label a tap records. Tapping a row records
 * an analytics event and opens the job detail screen by job id.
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

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Description: 工作分类列表
 */
public class TaskTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This is the backing list. Callers change it in place through getJobBeanList, so changes only
     * appear after the caller issues a RecyclerView notify call.
     */
    List<JobBean> jobBeanList = new ArrayList<>();
    Context context;

    public TaskTypeAdapter(Context context) {
        this.context = context;
    }
    /**
     * Returns the live list, not a copy, so adding to it changes what getItemCount reports.
     */
    public List<JobBean> getJobBeanList() {
        return jobBeanList;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every position uses the same view type, so one ProjectViewholder layout serves all rows.
        return new ProjectViewholder(LayoutInflater.from(context).inflate(R.layout.adapter_taskhall_project, parent, false));
    }
    /**
     * When true, rows are styled as finished: grey background, hidden bottom line, greyed text,
     * and the deal amount instead of the budget. It is read at bind time, so a change only affects
     * rows bound afterwards.
     */
    boolean isFinish;

    public void setFinish(boolean finish) {
        isFinish = finish;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder always returns a ProjectViewholder, so this check passes for every
        // holder made here.
        if (holder instanceof ProjectViewholder) {
            onBindViewHolder((ProjectViewholder) holder, position);
        }
    }

    private void onBindViewHolder(ProjectViewholder holder, final int position) {
        // Both branches set every styled property because a recycled holder may still carry the
        // other state's colors and visibility.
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
        // imageType 0 hides both images and 1 shows the small rounded image. Any other value shows
        // the big rounded image, or the small unrounded one when isSearch is set.
        int imageType = jobBean.getImageType();
        if (imageType == 0) {
            holder.adapterTaskhallProjectBigImg.setVisibility(View.GONE);
            holder.adapterTaskhallProjectSmallImg.setVisibility(View.GONE);
        } else if (imageType == 1) {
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
        if (!isFinish) {
            // The bounds are compared with equals, so the minimum budget must be non-null. Equal
            // bounds of 500 give "¥ 500"; 500 and 800 give "¥ 500 - 800".
            if (jobBean.getMin_budget().equals(jobBean.getMax_budget())) {
                holder.adapterTaskhallProjectPrice.setText("¥ " + jobBean.getMin_budget());
            } else
                holder.adapterTaskhallProjectPrice.setText("¥ " + jobBean.getMin_budget() + " - " + jobBean.getMax_budget());
        } else {
            // The "#0.00" pattern always keeps two decimals and at least one integer digit, e.g.
            // 1234.5 becomes "1234.50" and 0.5 becomes "0.50".
            holder.adapterTaskhallProjectPrice.setText("【成交金额】¥ " + new DecimalFormat("#0.00").format(jobBean.getAmount()));
        }
        // Integer division by 1000 drops the last three digits of the publish timestamp before
        // getCommentTime formats it.
        String time = TimeZoneUtil.getCommentTime(jobBean.getPublish_at() / 1000);
        holder.adapterTaskhallProjectTime.setText("  ·  " + time);


        // Shows the applicant count when anyone has applied, otherwise falls back to the view
        // count.
        if (jobBean.getApplicants() > 0) {
            holder.adapterBrowse.setText(jobBean.getApplicants() + "人投标");
        } else {
            holder.adapterBrowse.setText(jobBean.getViews_count() + "人浏览");
        }

        holder.adapterTaskhallProjectType.setText(jobBean.getPattern());

        // Only statuses 1, 2 and 3 set an icon. Any other status leaves imgType as it was from its
        // previous binding.
        if (jobBean.getWork_status() == 1) {
            holder.imgType.setImageResource(R.drawable.home_icon_status_2);
        } else if (jobBean.getWork_status() == 2) {
            holder.imgType.setImageResource(R.drawable.home_icon_status_3);
        } else if (jobBean.getWork_status() == 3) {
            holder.imgType.setImageResource(R.drawable.home_icon_status_1);
        }
        // The listener captures the final jobBean, so it opens the job bound now. isSearch is read
        // when the click happens, not at bind time.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches send the same "project-detail" event. Only the open-mode attribute
                // differs, telling search entry from category entry.
                if (isSearch) {
                    HashMap<String, String> map = new HashMap<String, String>();
                    map.put("打开方式", "搜索");
                    MobclickAgent.onEvent(context, "project-detail", map);
                } else {
                    HashMap<String, String> map = new HashMap<String, String>();
                    map.put("打开方式", "分类");
                    MobclickAgent.onEvent(context, "project-detail", map);
                }
                StartActivityUtil.gotoJobDetil(context, jobBean.getId());

            }
        });
    }

    @Override
    public int getItemCount() {
        return jobBeanList.size();
    }

    /**
     * When set, covers for image types above 1 go to the small unrounded view and clicks are
     * tagged as opened from search.
     */
    boolean isSearch;

    public void setisSearch(boolean b) {
        isSearch = b;
    }
}
