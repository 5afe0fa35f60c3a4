/*
 * Binds a list of FlashBean list items to rows of the adapter_flash layout, showing each item's
 * date, time, title and a foldable description. Timestamps come from getCreate_at as seconds and
 * are multiplied by 1000 before formatting. ViewHolder records the layout's initial fold state
 * once, and onBindViewHolder restores it on every bind before wiring the fold toggle, so a
 * recycled row does not carry the previous row's expansion. Each row's date header is shown or
 * hidden by comparing its weekday with the item before it, so rows rely on mData staying in
 * display order.
 */
package com.ixtevan.shao.view.activity.discover;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.ContextUtils;
import com.ixtevan.shao.utils.DateUtil;
import com.ixtevan.shao.utils.StringUtils;
import com.ixtevan.shao.view.activity.main.WebViewActivity;
import com.ixtevan.tt.retrofit.model.zaime.FlashBean;

import java.text.ParseException;
import java.util.List;

public class FlashAdapter extends RecyclerView.Adapter<FlashAdapter.ViewHolder> {
    private List<FlashBean.DataBean.ListsBean> mData;
    private boolean isDelete;
    private Context mContext;


    public FlashAdapter(Context mineCommentActivity, List<FlashBean.DataBean.ListsBean> mData) {
        this.mContext = mineCommentActivity;
        this.mData = mData;
    }

    /**
     * Replaces the backing list by reference and redraws everything; later add and addAll calls
     * change this same list.
     */
    public void setmDatas(List<FlashBean.DataBean.ListsBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    public void addAll(List<FlashBean.DataBean.ListsBean> datas) {
        this.mData.addAll(datas);
        // The inserted range starts where the old list ended: with 10 rows and 5 new ones the list
        // grows to 15, so the range is start 10, count 5.
        notifyItemRangeInserted(mData.size() - datas.size(), datas.size());
    }

    public void add(FlashBean.DataBean.ListsBean entity) {
        mData.add(entity);
        notifyItemInserted(mData.size() - 1);
    }

    /**
     * position must be between 0 and the current size, otherwise List.add throws before any
     * notification is sent.
     */
    public void add(int position, FlashBean.DataBean.ListsBean entity) {
        mData.add(position, entity);
        notifyItemInserted(position);
    }


    /**
     * Returns null instead of throwing when the lookup fails, because any exception from it is
     * caught and printed.
     */
    public FlashBean.DataBean.ListsBean getItem(int position) {
        FlashBean.DataBean.ListsBean item = null;
        try {
            item = mData.get(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return item;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_flash, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // create_at is parsed as a count of seconds; a non-numeric value makes Long.valueOf throw
        // NumberFormatException here and the bind fails.
        if (StringUtils.isToday(Long.valueOf(mData.get(position).getCreate_at()) * 1000)) {
            holder.textFlashDate.setText("今天");
        } else {
            holder.textFlashDate.setText(DateUtil.getDateToString("yyyy/MM/dd", Long.valueOf(Long.valueOf(mData.get(position).getCreate_at()) * 1000)));
        }
        holder.textFlashTime.setText(DateUtil.getDateToString("HH:mm", Long.valueOf(Long.valueOf(mData.get(position).getCreate_at()) * 1000)));
        holder.textFlashTitle.setText(mData.get(position).getTitle() == null ? "" : mData.get(position).getTitle());


        // With a source link, the text "原文链接" is appended and coloured; its four characters run
        // from description.length() to description.length()+4, e.g. a 12-character description
        // colours characters 12 to 16.
        if (!TextUtils.isEmpty(mData.get(position).getSource())) {
            String description = mData.get(position).getDescription() == null ? "" : mData.get(position).getDescription();
            ContextUtils.reseTextColour(holder.textFlashContent, description + "原文链接",
                    ContextCompat.getColor(mContext, R.color.surpass), description.length(),
                    description.length()+4);
            holder.textFlashContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is captured at bind time, so the opened URL belongs to whichever
                    // item sat at that index when the row was bound.
                    mContext.startActivity(new Intent(mContext, WebViewActivity.class).putExtra("url", mData.get(position).getSource()));
                }
            });
        } else {
            // Clearing the listener matters because a recycled holder may still hold the click
            // listener of a row that had a source.
            holder.textFlashContent.setOnClickListener(null);
            holder.textFlashContent.setText(mData.get(position).getDescription() == null ? "" : mData.get(position).getDescription());
        }


        // Restore the defaults captured in the ViewHolder constructor so each bind starts folded
        // or unfolded exactly as the layout declares.
        holder.chebFlashUnfold.setChecked(holder.defaultChecked);
        holder.chebFlashUnfold.setText(holder.defaultLabel);
        holder.textFlashContent.setVisibility(holder.defaultVisibility);
        holder.chebFlashUnfold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The CheckBox has already toggled its own checked state when onClick runs, so
                // isChecked reflects the new state; the label and content visibility are then set
                // to match it.
                if (holder.chebFlashUnfold.isChecked()) {
                    holder.chebFlashUnfold.setChecked(true);
                    holder.chebFlashUnfold.setText("收起");
                    holder.textFlashContent.setVisibility(View.VISIBLE);
                } else {
                    holder.chebFlashUnfold.setChecked(false);
                    holder.chebFlashUnfold.setText("展开");
                    holder.textFlashContent.setVisibility(View.GONE);
                }
            }
        });


        try {
            // The getWeekOfDate result is turned into a weekday label by getWhatDay; a
            // ParseException skips the header logic and leaves the header visibility as it was on
            // the recycled view.
            int i = StringUtils.getWeekOfDate(DateUtil.longToDate(Long.valueOf(mData.get(position).getCreate_at()) * 1000, "yyyy-MM-dd HH:mm:ss"));
            holder.textFlashWhatDay.setText(getWhatDay(i));
            // The first row always shows its header; later rows hide it when their weekday value
            // equals the previous item's, e.g. two consecutive items both yielding 3 share one
            // header.
            if (position != 0) {
                if (StringUtils.getWeekOfDate(DateUtil.longToDate(Long.valueOf(mData.get(position).getCreate_at()) * 1000, "yyyy-MM-dd HH:mm:ss")) ==
                        StringUtils.getWeekOfDate(DateUtil.longToDate(Long.valueOf(mData.get(position - 1).getCreate_at()) * 1000, "yyyy-MM-dd HH:mm:ss"))) {
                    holder.rlyouatFlashDate.setVisibility(View.GONE);
                } else {
                    holder.rlyouatFlashDate.setVisibility(View.VISIBLE);
                }
            } else {
                holder.rlyouatFlashDate.setVisibility(View.VISIBLE);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        // A null list reports zero items instead of throwing.
        return mData == null ? 0 : mData.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rlyouat_flash_date)
        RelativeLayout rlyouatFlashDate;
        @BindView(R.id.text_flash_date)
        TextView textFlashDate;
        @BindView(R.id.text_flash_what_day)
        TextView textFlashWhatDay;
        @BindView(R.id.text_flash_time)
        TextView textFlashTime;
        @BindView(R.id.text_flash_title)
        TextView textFlashTitle;
        @BindView(R.id.text_flash_content)
        TextView textFlashContent;
        @BindView(R.id.cheb_flash_unfold)
        CheckBox chebFlashUnfold;
        @BindView(R.id.text_flash_share)
        TextView textFlashShare;
        /**
         * Snapshot of the inflated layout's initial fold state, taken once per holder after
         * ButterKnife has bound the views.
         */
        final boolean defaultChecked;
        final CharSequence defaultLabel;
        final int defaultVisibility;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            defaultChecked = chebFlashUnfold.isChecked();
            defaultLabel = chebFlashUnfold.getText();
            defaultVisibility = textFlashContent.getVisibility();
        }
    }

    /**
     * Maps 0 to 6 onto Sunday through Saturday labels; any other value yields an empty string.
     */
    public String getWhatDay(int year) {
        String mWay = "";
        if (year == 0) {
            mWay = "周日";
        } else if (year == 1) {
            mWay = "周一";
        } else if (year == 2) {
            mWay = "周二";
        } else if (year == 3) {
            mWay = "周三";
        } else if (year == 4) {
            mWay = "周四";
        } else if (year == 5) {
            mWay = "周五";
        } else if (year == 6) {
            mWay = "周六";
        }
        return mWay;
    }
}
