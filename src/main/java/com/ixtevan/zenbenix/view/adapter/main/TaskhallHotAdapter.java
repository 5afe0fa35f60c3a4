/*
 * Lists recommended jobs as cards, at most six, from a list that callers fill through
 * getJobBeanList. onBindViewHolder picks a dark or light color set from isBgBlack and formats the
 * price from the job's pay method and budgets. It loads either a fixed drawable or the job's
 * cover, shows the tag only when one is set, and makes the whole card open the job detail screen
 * after logging an analytics event. setBgBlack triggers no redraw, so the new colors appear only
 * as rows are next bound.
 */
package com.ixtevan.zenbenix.view.adapter.main;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.umeng.analytics.MobclickAgent;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.StartActivityUtil;
import com.ixtevan.tt.retrofit.base.clouderwoek.JobBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 首页推荐
 */

public class TaskhallHotAdapter extends RecyclerView.Adapter<TaskhallHotAdapter.RecommentViewHolder> {
    Context context;
    /**
     * getJobBeanList returns this live list. The adapter never refreshes itself when the list
     * changes, so whoever edits it has to notify the adapter.
     */
    List<JobBean> jobBeanList = new ArrayList<>();
    boolean isBgBlack;

    public TaskhallHotAdapter(Context context) {
        this.context = context;
    }

    public void setBgBlack(boolean bgBlack) {
        isBgBlack = bgBlack;
    }

    public List<JobBean> getJobBeanList() {
        return jobBeanList;
    }

    @Override
    public RecommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecommentViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_taskhall_recomment_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecommentViewHolder holder, int position) {
        // Both branches set all four colors because holders are recycled between rows and would
        // otherwise keep the other theme's colors.
        if (isBgBlack) {
            holder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.hui6));
            holder.recTitle.setTextColor(context.getResources().getColor(R.color.hui4));
            holder.recContent.setTextColor(context.getResources().getColor(R.color.hui5));
            holder.recPrice.setTextColor(context.getResources().getColor(R.color.hui4));
        } else {
            holder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.white));
            holder.recTitle.setTextColor(context.getResources().getColor(R.color.hui1));
            holder.recContent.setTextColor(context.getResources().getColor(R.color.hui4));
            holder.recPrice.setTextColor(context.getResources().getColor(R.color.red));
        }
        final JobBean jobBean = jobBeanList.get(position);
        holder.recTitle.setText(jobBean.getName());
        holder.recContent.setText(jobBean.getSummary());
        // Hourly jobs show the maximum budget per hour, unless their pattern id is 9, which falls
        // through to the fixed-price format below.
        if ("hour".equals(jobBean.getPaymethod()) && (jobBean.getPattern_id() != 9)) {
            holder.recPrice.setText( "¥" + jobBean.getMax_budget() + "/小时");
        } else {
            // Equal budgets show one amount; otherwise a range is shown, so a min of 100 and a max
            // of 500 give "¥100-500".
            if (jobBean.getMin_budget().equals(jobBean.getMax_budget())) {
                holder.recPrice.setText("¥" + jobBean.getMin_budget());
            } else {
                holder.recPrice.setText("¥" + jobBean.getMin_budget() + "-" + jobBean.getMax_budget());
            }
        }
        holder.recScope.setText(jobBean.getViews_count() + "人围观");

        // An image type of 0 shows the bundled test_rec drawable. Any other value loads the cover
        // with that drawable as placeholder and ic_loading_error on failure, caching both the
        // original and the resized image on disk.
        if (jobBean.getImageType() == 0) {
            Glide.with(context).load(R.drawable.test_rec).into(holder.recImage);
        } else {
            RequestOptions options = new RequestOptions()
                    .centerCrop().fitCenter()
                    .placeholder(R.drawable.test_rec)
                    .error(R.drawable.ic_loading_error)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(context).asBitmap().load(jobBean.getCover()).apply(options).into(holder.recImage);
        }

        // Visibility is set in both branches so a recycled card does not keep a tag from an
        // earlier job.
        if (TextUtils.isEmpty(jobBean.getJob_tag_name())) {
            holder.recommentTv.setVisibility(View.GONE);
        } else {
            holder.recommentTv.setVisibility(View.VISIBLE);
            holder.recommentTv.setText(jobBean.getJob_tag_name());
        }

        // jobBean is final, so the listener opens the job bound at this moment. The Umeng event
        // records how the detail screen was opened under the key shown.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("打开方式", "推荐");
                MobclickAgent.onEvent(context, "project-detail", map);
                StartActivityUtil.gotoJobDetil(context, jobBean.getId());

            }
        });

    }


    @Override
    public int getItemCount() {

        // Caps the rows at six: ten jobs still show six cards, while four jobs show four.
        return jobBeanList.size() <= 6 ? jobBeanList.size() : 6;
    }

    class RecommentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.adapter_recomment_image)
        ImageView recImage;
        @BindView(R.id.adapter_recomment_title)
        TextView recTitle;
        @BindView(R.id.adapter_recomment_content)
        TextView recContent;
        @BindView(R.id.adapter_recomment_price)
        TextView recPrice;
        @BindView(R.id.adapter_recomment_scope)
        TextView recScope;
        @BindView(R.id.adapter_recomment_cardView)
        CardView cardView;
        @BindView(R.id.iv_recomment)
        TextView recommentTv;
        View layout;

        public RecommentViewHolder(View itemView) {
            super(itemView);
            layout = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
