/*
 * Binds JobBean projects into ProjectViewholder rows and shows no more than the first five jobs.
 * Two caller-set flags change binding. isFinish greys the row and shows a formatted deal amount
 * instead of the budget. isSearch moves large covers into the small image slot and changes the
 * analytics label sent on click. The setters do not refresh the list, so bound rows keep their
 * look until rebound. Tapping a row logs a "project-detail" event and opens the job's detail
 * screen by id.
 */
package com.ixtevan.zenbenix.view.adapter.task;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.umeng.analytics.MobclickAgent;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.utils.ImageUtil;
import com.ixtevan.zenbenix.utils.StartActivityUtil;
import com.ixtevan.zenbenix.utils.TimeZoneUtil;
import com.ixtevan.zenbenix.view.holder.person.ProjectViewholder;
import com.ixtevan.tt.retrofit.base.clouderwoek.JobBean;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TaskDetitleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Returned as-is by getJobBeanList so callers can fill it; only its first five entries are
     * shown.
     */
    List<JobBean> jobBeanList = new ArrayList<>();
    boolean isFinish;
    Context context;
    boolean isSearch;

    public TaskDetitleAdapter(Context context) {
        this.context = context;
    }

    public List<JobBean> getJobBeanList() {
        return jobBeanList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every row uses the same layout, whatever the viewType.
            View inflate = LayoutInflater.from(context).inflate(R.layout.adapter_taskhall_project, parent, false);
            return new ProjectViewholder(inflate);
    }

    /**
     * 是否是完成的订单
     *
     * @param finish
     */
    public void setFinish(boolean finish) {
        this.isFinish = finish;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Only ProjectViewholder rows are bound, through the private overload below, and
        // onCreateViewHolder creates only that type.
        if (holder instanceof ProjectViewholder) {
            onBindViewHolder((ProjectViewholder) holder, position);
        }
    }

    private void onBindViewHolder(ProjectViewholder viewholder, int position) {
        // Both branches set every color and the bottom line, so a recycled holder drops the
        // styling of its previous row.
        if (isFinish) {
            viewholder.layout.setBackgroundColor(context.getResources().getColor(R.color.hui6));
            viewholder.bottomLine.setVisibility(View.INVISIBLE);
            viewholder.adapterTaskhallProjectTitle.setTextColor(context.getResources().getColor(R.color.hui2));
            viewholder.adapterTaskhallProjectDesc.setTextColor(context.getResources().getColor(R.color.hui4));
            viewholder.adapterTaskhallProjectPrice.setTextColor(context.getResources().getColor(R.color.hui2));
        } else {
            viewholder.layout.setBackgroundColor(context.getResources().getColor(R.color.white));
            viewholder.bottomLine.setVisibility(View.VISIBLE);
            viewholder.adapterTaskhallProjectTitle.setTextColor(context.getResources().getColor(R.color.hui1));
            viewholder.adapterTaskhallProjectDesc.setTextColor(context.getResources().getColor(R.color.hui4));
            viewholder.adapterTaskhallProjectPrice.setTextColor(context.getResources().getColor(R.color.hui1));
        }

        JobBean jobBean = jobBeanList.get(position);
        // Type 0 hides both images, and type 1 loads the cover with loadImageFillet into the small
        // slot. Any other value uses the big slot, or the small slot with plain loadImage when
        // isSearch is set.
        switch (jobBean.getImageType()) {
            case 0:
                viewholder.adapterTaskhallProjectBigImg.setVisibility(View.GONE);
                viewholder.adapterTaskhallProjectSmallImg.setVisibility(View.GONE);
                break;
            case 1:
                viewholder.adapterTaskhallProjectBigImg.setVisibility(View.GONE);
                viewholder.adapterTaskhallProjectSmallImg.setVisibility(View.VISIBLE);
                GlideUtils.loadImageFillet(jobBean.getCover(), viewholder.adapterTaskhallProjectSmallImg);
                break;
            default:
                if (isSearch) {
                    viewholder.adapterTaskhallProjectBigImg.setVisibility(View.GONE);
                    viewholder.adapterTaskhallProjectSmallImg.setVisibility(View.VISIBLE);
                    GlideUtils.loadImage(jobBean.getCover(), viewholder.adapterTaskhallProjectSmallImg);

                } else {
                    viewholder.adapterTaskhallProjectBigImg.setVisibility(View.VISIBLE);
                    viewholder.adapterTaskhallProjectSmallImg.setVisibility(View.GONE);
                    GlideUtils.loadImageFillet(jobBean.getCover(), viewholder.adapterTaskhallProjectBigImg);

                }
        }
        //是否是企业项目,1是企业项目，显示企业认证标识
        if (jobBean.getIs_ent() == 1) {
            viewholder.img_taskhall_project_type_forcompany.setVisibility(View.VISIBLE);

        } else {
            viewholder.img_taskhall_project_type_forcompany.setVisibility(View.GONE);

        }
        viewholder.adapterTaskhallProjectDesc.setText(jobBean.getSummary());
        viewholder.adapterTaskhallProjectTitle.setText(jobBean.getName());
        // Unfinished jobs show the budget. Hourly pay with a pattern_id other than 9 shows the max
        // budget per hour, equal min and max show one figure, and otherwise a range is shown.
        if (!isFinish) {
            if (jobBean.getPaymethod().equals("hour") &&
                    jobBean.getPattern_id() != 9) {
                viewholder.adapterTaskhallProjectPrice.setText("¥ " + jobBean.getMax_budget() + "/小时");
            } else if (jobBean.getMin_budget().equals(jobBean.getMax_budget())) {
                viewholder.adapterTaskhallProjectPrice.setText("¥ " + jobBean.getMin_budget());
            } else {
                viewholder.adapterTaskhallProjectPrice.setText("¥ " + jobBean.getMin_budget() + " - " + jobBean.getMax_budget());
            }
        } else {

            // Formats with two fixed decimals: an amount of 1234.5 shows as "1234.50", and 0.5 as
            // "0.50".
            DecimalFormat df = new DecimalFormat("#0.00");
            String s = df.format(jobBean.getAmount());
            viewholder.adapterTaskhallProjectPrice.setText("【成交金额】¥ " + s);
        }

        // The publish time is divided by 1000 before being passed to getCommentTime.
        String timeTaskTime = TimeZoneUtil.getCommentTime(jobBean.getPublish_at() / 1000L);
        viewholder.adapterTaskhallProjectTime.setText("  ·  " + timeTaskTime);
        // The bid count wins when positive; with 0 applicants and 37 views the text is the view
        // count, "37人浏览".
        if (jobBean.getApplicants() > 0) {
            viewholder.adapterBrowse.setText(jobBean.getApplicants() + "人投标");
        } else {
            viewholder.adapterBrowse.setText(jobBean.getViews_count() + "人浏览");
        }
        viewholder.adapterTaskhallProjectType.setText(jobBean.getPattern());
        viewholder.adapterTaskhallProjectType.setTextColor(ContextCompat.getColor(context,R.color.main));
        // Hidden on every bind so a recycled row does not keep the previous job's status icon;
        // setProjectStatusImg then decides what to show.
        viewholder.imgType.setVisibility(View.GONE);
        ImageUtil.setProjectStatusImg(viewholder.imgType, viewholder.recommentTv, jobBean);
        viewholder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isSearch is read when the row is clicked, not when it was bound.
                if (isSearch) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("打开方式", "搜索");
                    MobclickAgent.onEvent(context, "project-detail", map);
                } else {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("打开方式", "分类");
                    MobclickAgent.onEvent(context, "project-detail", map);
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
        // Caps the list at five rows: eight jobs still show five, and three jobs show three.
        if(jobBeanList.size()<=5)
        return jobBeanList.size();
        else return 5;
    }
}
