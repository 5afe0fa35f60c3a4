/*
 * Lists recommended jobs in a RecyclerView, showing at most six. The list has no setter: callers
 * fill it through the reference returned by getJobBeanList, and the adapter sends no change notice
 * itself. setBgBlack picks a dark or light color set that is applied on each bind. Each row shows
 * the job's name, summary, budget, view count and an image. A tap records an analytics event
 * through MobclickAgent and then opens the job detail through StartActivityUtil.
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

public class TaskhallHotAdapter extends RecyclerView.Adapter<TaskhallHotAdapter.RecommentViewHolder> {
    List<JobBean> jobBeanList = new ArrayList<>();
    Context context;
    /**
     * Read on every bind, so a change shows only on rows that are bound again.
     */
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
        RecommentViewHolder holder = new RecommentViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.adapter_taskhall_recomment_item, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecommentViewHolder holder, final int position) {
        // Both branches set the card and all three text colors, so a recycled row never keeps the
        // other set's colors.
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
        // When the two budgets are equal the price prints once, e.g. ¥500; otherwise it prints as
        // a range such as ¥500-2000.
        if (jobBean.getMin_budget().equals(jobBean.getMax_budget())) {
            holder.recPrice.setText("¥" + jobBean.getMin_budget());
        } else {
            holder.recPrice.setText("¥" + jobBean.getMin_budget() + "-" + jobBean.getMax_budget());
        }
        holder.recScope.setText(jobBean.getViews_count() + "人围观");
        // Image type 0 shows the local default picture. Any other type loads the cover URL through
        // Glide, with that picture as the placeholder, an error drawable on failure, and every
        // cache kind kept on disk.
        if (jobBean.getImageType() == 0) {
            Glide.with(context)
                    .load(R.drawable.test_rec)
                    .into(holder.recImage);
        } else {
            Glide.with(context)
                    .load(jobBean.getCover())
                    .centerCrop()
                    .fitCenter()
                    .placeholder(R.drawable.test_rec)
                    .error(R.drawable.ic_loading_error)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.recImage);
        }
        // The listener captures this row's jobBean, so a tap always opens the job bound here. The
        // map adds an attribute to the analytics event, which is sent before the detail screen
        // opens.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HashMap<String, String> map = new HashMap<>();
                map.put("打开方式", "推荐");
                MobclickAgent.onEvent(context, "project-detail", map);
                StartActivityUtil.gotoJobDetil(context, jobBean.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Caps the count at six: 9 jobs show 6 rows and 4 jobs show 4, so onBindViewHolder only
        // gets positions below the list size.
        return jobBeanList.size() <= 6 ? jobBeanList.size() : 6;
    }

    class RecommentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.adapter_recomment_image)
        ImageView recImage;
        @BindView(R.id.adapter_recomment_content)
        TextView recContent;
        @BindView(R.id.adapter_recomment_price)
        TextView recPrice;
        @BindView(R.id.adapter_recomment_scope)
        TextView recScope;
        @BindView(R.id.adapter_recomment_title)
        TextView recTitle;
        @BindView(R.id.adapter_recomment_cardView)
        CardView cardView;

        /**
         * The whole item view, used as the click target for the row.
         */
        View layout;

        public RecommentViewHolder(View itemView) {
            super(itemView);
            layout = itemView;
            ButterKnife.bind(this, itemView);
        }
    }


}
