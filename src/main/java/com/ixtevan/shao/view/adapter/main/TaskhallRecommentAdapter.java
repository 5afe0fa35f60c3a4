/*
 * Shows up to six recommended jobs as cards in a RecyclerView. Callers fill the list returned by
 * getJobBeanList(), which is the adapter's own list, and may choose a dark palette with
 * setBgBlack(). Each bind colours the card for the chosen palette and fills in the title, summary,
 * budget and pattern. It then loads a cover image and makes the whole card open the job's detail
 * screen after logging an analytics event.
 */
package com.ixtevan.shao.view.adapter.main;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.umeng.analytics.MobclickAgent;
import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.StartActivityUtil;
import com.ixtevan.tt.retrofit.base.clouderwoek.JobBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TaskhallRecommentAdapter extends RecyclerView.Adapter<TaskhallRecommentAdapter.RecommentViewHolder> {

    Context context;
    List<JobBean> jobBeanList = new ArrayList<>();
    /**
     * Read on every bind, so a change only appears on cards bound after it.
     */
    boolean isBgBlack;

    public TaskhallRecommentAdapter(Context context) {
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
        return new RecommentViewHolder(
                LayoutInflater
                        .from(context)
                        .inflate(R.layout.adapter_taskhall_recomment_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecommentViewHolder holder, int position) {

        // Both branches set the same four views, so a recycled card never keeps the other
        // palette's colours.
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
        // Equal budgets show a single figure: min 500 and max 500 give "¥500", while min 500 and
        // max 800 give "¥500-800".
        if (jobBean.getMin_budget().equals(jobBean.getMax_budget())) {
            holder.recPrice.setText("¥" + jobBean.getMin_budget());
        } else {
            holder.recPrice.setText("¥" + jobBean.getMin_budget() + "-" + jobBean.getMax_budget());
        }
        holder.recScope.setText(jobBean.getPattern());
        // Image type 0 shows the bundled default picture. Any other type loads the cover, with
        // that picture as the placeholder and an error icon if loading fails.
        if (jobBean.getImageType() == 0) {
            Glide.with(context).load(R.drawable.test_rec).into(holder.recImage);
        }else {
            Glide.with(context).load(jobBean.getCover())
                    .centerCrop().fitCenter() .placeholder(R.drawable.test_rec)
                    .error(R.drawable.ic_loading_error) .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.recImage);
        }
        // The listener is replaced on each bind and captures this position's job, so a recycled
        // card opens the job it now shows.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HashMap<String, String> map = new HashMap<>();
                // The event attribute records that the detail screen was opened from the
                // recommendation list.
                map.put("打开方式", "推荐");
                MobclickAgent.onEvent(context, "project-detail", map);
                StartActivityUtil.gotoJobDetil(context, jobBean.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Caps the rows shown: with 10 jobs only the first six appear, and with 4 jobs all four
        // do.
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
        /**
         * The inflated root, kept so that a tap anywhere on the card is caught.
         */
        View layout;

        public RecommentViewHolder(View itemView) {
            super(itemView);
            this.layout = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
