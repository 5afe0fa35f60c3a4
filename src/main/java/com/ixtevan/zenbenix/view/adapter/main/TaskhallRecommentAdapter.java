/*
 * Shows up to six job cards from a list that callers fill through getJobBeanList. Each card has a
 * title, summary, price, scope text, cover image and an optional tag. A flag set before binding
 * switches the card between two colour schemes. Tapping a card logs an analytics event and opens
 * the job detail screen for that job's id. ButterKnife wires each holder's fields when the holder
 * is created.
 */
package com.ixtevan.zenbenix.view.adapter.main;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

public class TaskhallRecommentAdapter extends RecyclerView.Adapter<TaskhallRecommentAdapter.RecommentViewHolder> {
    Context context;
    /**
     * Returned by reference from getJobBeanList, and the adapter has no setter, so content changes
     * go through that list.
     */
    List<JobBean> jobBeanList = new ArrayList<>();
    boolean isBgBlack = false;//是否用于黑色背景

    public TaskhallRecommentAdapter(Context context) {
        this.context = context;
    }

    /**
     * Read on every bind, so a change only affects cards bound afterwards.
     */
    public void setBgBlack(boolean bgBlack) {
        isBgBlack = bgBlack;
    }

    public List<JobBean> getJobBeanList() {
        return jobBeanList;
    }

    @NonNull
    @Override
    public RecommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecommentViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_taskhall_recomment_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecommentViewHolder holder, int position) {
        // Both branches set all four colours, so a recycled holder never keeps the other scheme's
        // colours.
        if(isBgBlack) {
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
        // Equal budgets give a single price, e.g. 100 and 100 shows ¥100, while 100 and 200 shows
        // ¥100-200. The min budget must be non-null for equals.
        if (jobBean.getMin_budget().equals(jobBean.getMax_budget())) {
            holder.recPrice.setText("¥" + jobBean.getMin_budget());
        } else {
            holder.recPrice.setText("¥" + jobBean.getMin_budget() + "-" + jobBean.getMax_budget());
        }
        holder.recScope.setText(jobBean.getPattern());
        // Image type 0 always shows the bundled drawable. Any other value loads the cover, with
        // that drawable as placeholder and an error drawable on failure.
        if (jobBean.getImageType() == 0) {
            Glide.with(context).load(R.drawable.test_rec).into(holder.recImage);
        } else {
            RequestOptions requestOptions = new RequestOptions().centerCrop().fitCenter().placeholder(R.drawable.test_rec).error(R.drawable.ic_loading_error).diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(context).asBitmap().load(jobBean.getCover()).apply(requestOptions).into(holder.recImage);
        }
        // The tag view is hidden when the tag name is null or empty, and both branches set
        // visibility so recycled holders stay correct.
        if (TextUtils.isEmpty(jobBean.getJob_tag_name())) {
            holder.recommentTv.setVisibility(View.GONE);
        } else {
            holder.recommentTv.setVisibility(View.VISIBLE);
            holder.recommentTv.setText(jobBean.getJob_tag_name());
        }

        // jobBean is final so the listener captures this position's item, and a new listener
        // replaces the old one on each bind.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, String> map = new HashMap<>();
                map.put("打开方式", "推荐");
                MobclickAgent.onEvent(context, "project-detail", map);

                StartActivityUtil.gotoJobDetil(context, jobBean.getId());
            }
        });

    }

    @Override
    public int getItemCount() {
        // Caps the count at six: ten jobs give 6 and four give 4, so items past index 5 are never
        // bound.
        return jobBeanList.size() <= 6 ? jobBeanList.size(): 6;
    }

    class RecommentViewHolder extends RecyclerView.ViewHolder {
        View layout;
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
        public RecommentViewHolder(View itemView) {
            super(itemView);
            // layout keeps the whole item view as the click target, and ButterKnife.bind then
            // fills the annotated fields.
            layout = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
