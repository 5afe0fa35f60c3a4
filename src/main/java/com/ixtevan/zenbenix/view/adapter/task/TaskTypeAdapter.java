/*
 * Shows job entries as task cards in a RecyclerView, each bound through a ProjectViewholder built
 * from one layout. Two flags set from outside change how rows are bound: the finished flag greys
 * the card and shows the deal amount instead of the budget, and the search flag moves large cover
 * images into the small slot and tags analytics events. Callers add to the list returned by
 * getJobBeanList and must notify the adapter themselves, since nothing here calls notify. Tapping
 * a card logs a "project-detail" event and opens the job detail by id.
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

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @des 分类任务适配器
 */
public class TaskTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Created empty in the constructor and never replaced, so callers fill this same list through
     * getJobBeanList.
     */
    List<JobBean> jobBeanList;
    Context context;
    boolean isFinish;// 是否是已结束状态
    boolean isSearch;// 是否来自搜索

    public TaskTypeAdapter(Context context) {
        jobBeanList = new ArrayList<>();
        this.context = context;
    }

    /**
     * Returns the live list, not a copy; editing it changes what getItemCount reports, so notify
     * the adapter after every edit.
     */
    public List<JobBean> getJobBeanList() {
        return jobBeanList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, whatever viewType is.
        return new ProjectViewholder(LayoutInflater.from(context).inflate(R.layout.adapter_taskhall_project, parent, false));
    }

    /**
     * Only stores the flag; rows already on screen keep their old style until they are rebound.
     */
    public void setFinish(boolean isFinish) {
        this.isFinish = isFinish;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only creates ProjectViewholder, so this check only guards against
        // holders from elsewhere, which are left untouched.
        if (holder instanceof ProjectViewholder) {
            onBindViewHolder((ProjectViewholder) holder, position);
        }
    }

    private void onBindViewHolder(ProjectViewholder viewholder, int position) {
        // Both branches set every styled property, so a recycled holder never keeps colours or
        // line visibility from the other state.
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

        final JobBean jobBean= jobBeanList.get(position);
        // Only is_ent equal to 1 shows the company badge; any other value hides it.
        if (jobBean.getIs_ent() == 1) {
            viewholder.img_taskhall_project_type_forcompany.setVisibility(View.VISIBLE);
        } else {
            viewholder.img_taskhall_project_type_forcompany.setVisibility(View.GONE);
        }
        //图片类型（0:无图；1:小图；2:大图）
        int imageType = jobBean.getImageType();
        // Type 0 hides all four image views; type 1 uses the rounded small image; any other value,
        // not only 2, takes the large-image branch.
        if (imageType == 0) {
            viewholder.adapterTaskhallProjectBigImg.setVisibility(View.GONE);
            viewholder.adapterTaskhallProjectBigImgVip.setVisibility(View.GONE);
            viewholder.adapterTaskhallProjectSmallImg.setVisibility(View.GONE);
            viewholder.adapterTaskhallProjectVipIcon.setVisibility(View.GONE);
        } else if (imageType == 1) {
            viewholder.adapterTaskhallProjectBigImg.setVisibility(View.GONE);
            viewholder.adapterTaskhallProjectBigImgVip.setVisibility(View.GONE);
            viewholder.adapterTaskhallProjectSmallImg.setVisibility(View.VISIBLE);
            // A nonzero is_first shows the VIP icon next to whichever image slot is in use.
            if (jobBean.getIs_first() != 0) {
                viewholder.adapterTaskhallProjectVipIcon.setVisibility(View.VISIBLE);
            } else {
                viewholder.adapterTaskhallProjectVipIcon.setVisibility(View.GONE);
            }
            GlideUtils.loadImageFillet(jobBean.getCover(), viewholder.adapterTaskhallProjectSmallImg);

        } else {
            // In search results a large-image job goes into the small slot, loaded with plain
            // loadImage instead of the rounded loader used in the other branches.
            if (isSearch) {
                viewholder.adapterTaskhallProjectBigImg.setVisibility(View.GONE);
                viewholder.adapterTaskhallProjectBigImgVip.setVisibility(View.GONE);
                viewholder.adapterTaskhallProjectSmallImg.setVisibility(View.VISIBLE);
                if (jobBean.getIs_first() != 0) {
                    viewholder.adapterTaskhallProjectVipIcon.setVisibility(View.VISIBLE);
                } else {
                    viewholder.adapterTaskhallProjectVipIcon.setVisibility(View.GONE);
                }
                GlideUtils.loadImage(jobBean.getCover(), viewholder.adapterTaskhallProjectSmallImg);
            } else {
                viewholder.adapterTaskhallProjectBigImg.setVisibility(View.VISIBLE);
                if (jobBean.getIs_first() != 0) {
                    viewholder.adapterTaskhallProjectBigImgVip.setVisibility(View.VISIBLE);
                } else {
                    viewholder.adapterTaskhallProjectBigImgVip.setVisibility(View.GONE);
                }
                viewholder.adapterTaskhallProjectSmallImg.setVisibility(View.GONE);
                viewholder.adapterTaskhallProjectVipIcon.setVisibility(View.GONE);
                GlideUtils.loadImageFillet(jobBean.getCover(), viewholder.adapterTaskhallProjectBigImg);
            }

        }

        viewholder.adapterTaskhallProjectDesc.setText(jobBean.getSummary());
        viewholder.adapterTaskhallProjectTitle.setText(jobBean.getName());
        // Hourly jobs whose pattern_id is not 9 show the max budget per hour, e.g. 200 gives "¥
        // 200/小时". Other jobs show one value when min equals max, e.g. "¥ 100", and otherwise a
        // range such as "¥ 100 - 300".
        if (!isFinish) {
            if("hour".equals(jobBean.getPaymethod()) && jobBean.getPattern_id() != 9){
                viewholder.adapterTaskhallProjectPrice.setText("¥ "+jobBean.getMax_budget()+"/小时");
            }else {
                // getMin_budget must not be null here, or the equals call throws.
                if (jobBean.getMin_budget().equals(jobBean.getMax_budget())) {
                    viewholder.adapterTaskhallProjectPrice.setText("¥ " + jobBean.getMin_budget());
                } else {
                    viewholder.adapterTaskhallProjectPrice.setText("¥ " + jobBean.getMin_budget() + " - " + jobBean.getMax_budget());
                }
            }
        } else {
            // Finished rows show the deal amount to two decimals, e.g. 1500 gives "¥ 1500.00"; the
            // "#0.00" pattern keeps a leading zero, so 0.5 gives "0.50".
            viewholder.adapterTaskhallProjectPrice.setText("【成交金额】¥ " + new DecimalFormat("#0.00").format(jobBean.getAmount()));
        }

        String commentTime = TimeZoneUtil.getCommentTime(jobBean.getUpdate_at());
        viewholder.adapterTaskhallProjectTime.setText("  ·  " + commentTime);

        // A positive bid count is shown in preference to the view count, e.g. 3 bids gives "3人投标"
        // even when there are many views.
        if (jobBean.getApplicants() > 0) {
            viewholder.adapterBrowse.setText(jobBean.getApplicants() + "人投标");
        } else {
            viewholder.adapterBrowse.setText(jobBean.getViews_count() + "人浏览");
        }
        viewholder.adapterTaskhallProjectType.setText(jobBean.getPattern());
        ImageUtil.setProjectStatusImg(viewholder.imgType, viewholder.recommentTv, jobBean);
        // The listener is replaced on every bind and captures this row's jobBean, so a recycled
        // holder opens the job it currently shows.
        viewholder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isSearch is read when the card is tapped, not when it was bound, so the event
                // tag follows the flag's current value.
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


    /**
     * Like setFinish, this only stores the flag and does not refresh rows already bound.
     */
    public void setisSearch(boolean isSearch) {
        this.isSearch = isSearch;
    }

    @Override
    public int getItemCount() {
        return jobBeanList.size();
    }

}
