/*
 * Binds flash news items to RecyclerView rows, each showing a date header, weekday, time, title
 * and a collapsible description. Each item's create_at is read as seconds and converted once per
 * bind to milliseconds, which then drive the date, time and weekday text. A date header appears on
 * the first row and wherever an item's date differs from the item just before it, so same-date
 * items share one header only when they sit next to each other. The mutator methods change mData
 * first and then send the matching notify call. ViewHolder records the initial toggle and content
 * state from the layout so each bind can restore it.
 */
package com.ixtevan.zenbenix.view.adapter.zone;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.ContextUtils;
import com.ixtevan.zenbenix.utils.DateUtil;
import com.ixtevan.zenbenix.utils.StringUtils;
import com.ixtevan.im.common.IMRouter;
import com.ixtevan.tt.retrofit.model.zaime.FlashBean;

import java.text.ParseException;
import java.util.List;

public class FlashAdapter extends RecyclerView.Adapter<FlashAdapter.ViewHolder> {
    private Context mContext;
    private List<FlashBean.DataBean.ListsBean> mData;
    private boolean isDelete;

    public FlashAdapter(Context mContext, List<FlashBean.DataBean.ListsBean> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    public void setmDatas(List<FlashBean.DataBean.ListsBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    public void addAll(List<FlashBean.DataBean.ListsBean> list) {
        mData.addAll(list);
        // The inserted range starts at the new size minus the added count: 10 existing items plus
        // 5 added notifies positions 10 to 14.
        notifyItemRangeInserted(mData.size() - list.size(), list.size());
    }

    public void add(FlashBean.DataBean.ListsBean bannerBean) {
        mData.add(bannerBean);
        // The new item is the last one, so its index is size minus one.
        notifyItemInserted(mData.size() - 1);
    }

    public void add(int position, FlashBean.DataBean.ListsBean bannerBean) {
        // The position may range from 0 to size; items at and after it shift down by one.
        mData.add(position, bannerBean);
        notifyItemInserted(position);
    }

    /**
     * An out-of-range index is caught and printed, and null is returned instead of throwing, so
     * callers must check for null.
     */
    public FlashBean.DataBean.ListsBean getItem(int position) {
        try {
            return mData.get(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent resolves layout params, while false leaves attaching the view
        // to RecyclerView.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_flash, parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // create_at is a decimal string of seconds: "120" becomes 120000 ms. A non-numeric value
        // throws NumberFormatException, which this method does not catch.
        long createMs = Long.valueOf(mData.get(position).getCreate_at()) * 1000L;
        String day = DateUtil.getDateToString("yyyy/MM/dd", createMs);
        // The date string is still kept in day, because the header check below compares it with
        // the previous item's date.
        if (StringUtils.isToday(createMs)) {
            holder.textFlashDate.setText("今天");
        } else {
            holder.textFlashDate.setText(day);
        }
        holder.textFlashTime.setText((DateUtil.getDateToString("HH:mm", createMs)));

        holder.textFlashTitle.setText(mData.get(position).getTitle() == null ? "" : mData.get(position).getTitle());
        if (!TextUtils.isEmpty(mData.get(position).getSource())) {
            // The four-character link label is appended and coloured from description length to
            // length + 4. For example, a 20-character description colours 20..24. A null
            // description counts as empty.
            String description = mData.get(position).getDescription() == null ? "" : mData.get(position).getDescription();
            ContextUtils.reseTextColour(holder.textFlashContent, description + "原文链接",
                    ContextCompat.getColor(mContext, R.color.surpass), description.length(), description.length() + 4);
            holder.textFlashContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than captured at bind time,
                    // because inserts can move the row. NO_POSITION means the row is no longer in
                    // the adapter, and the click is ignored.
                    int pos = holder.getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION) {
                        return;
                    }
                    IMRouter.startCommonWebActivity(mContext,mData.get(pos).getSource());
                }
            });
        }else{
            // Clearing the listener stops a recycled row from opening the link of an item it
            // showed earlier.
            holder.textFlashContent.setOnClickListener(null);
            holder.textFlashContent.setText(mData.get(position).getDescription()!=null?mData.get(position).getDescription(): "");
        }
        // A recycled holder starts again from the layout's initial state.
        holder.chebFlashUnfold.setChecked(holder.defaultChecked);
        holder.chebFlashUnfold.setText(holder.defaultLabel);
        holder.textFlashContent.setVisibility(holder.defaultVisibility);
        holder.chebFlashUnfold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // CheckBox toggles its own checked state before onClick runs, so this reads the
                // new state and makes the label and the content visibility match it.
                if (!holder.chebFlashUnfold.isChecked()) {
                    holder.chebFlashUnfold.setChecked(false);
                    holder.chebFlashUnfold.setText("展开");
                    holder.textFlashContent.setVisibility(View.GONE);
                } else {
                    holder.chebFlashUnfold.setChecked(true);
                    holder.chebFlashUnfold.setText("收起");
                    holder.textFlashContent.setVisibility(View.VISIBLE);
                }


            }
        });
        try {
            // If parsing fails, the weekday text and header visibility stay as the previous bind
            // of this holder left them.
            int weekDay=StringUtils.getWeekOfDate(DateUtil.longToDate(createMs,"yyyy-MM-dd HH:mm:ss"));
            holder.textFlashWhatDay.setText(getWhatDay(weekDay));
            // The first row has no previous item to compare with, so it always shows its header.
            if(position!=0){
                // hide the date header when the previous item falls on the same date
                if (day.equals(DateUtil.getDateToString("yyyy/MM/dd", Long.valueOf(mData.get(position-1).getCreate_at())*1000L))) {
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
        // A null list yields zero rows.
        return mData == null ? 0 : mData.size();
    }

    /**
     * Maps 0 to 周日 (Sunday) through 6 to 周六 (Saturday); any other value gives an empty string.
     */
    public String getWhatDay(int weekDay) {
        if (weekDay == 0) {
            return "周日";
        } else if (weekDay == 1) {
            return "周一";
        } else if (weekDay == 2) {
            return "周二";
        } else if (weekDay == 3) {
            return "周三";
        } else if (weekDay == 4) {
            return "周四";
        } else if (weekDay == 5) {
            return "周五";
        } else if (weekDay == 6) {
            return "周六";
        }
        return "";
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
         * These three fields hold the state inflated from the layout; onBindViewHolder reapplies
         * them so the expand state never carries over between items.
         */
        final boolean defaultChecked;
        final CharSequence defaultLabel;
        final int defaultVisibility;

        public ViewHolder(View contentView) {
            super(contentView);
            // Binding must come first, because the views are null until ButterKnife fills them and
            // the defaults below read from them.
            ButterKnife.bind(this, contentView);
            defaultChecked = chebFlashUnfold.isChecked();
            defaultLabel = chebFlashUnfold.getText();
            defaultVisibility = textFlashContent.getVisibility();
        }
    }
}
