/*
 * Binds flash news items to rows. Each row shows a date header, a weekday, a time, a title, and a
 * description that a CheckBox folds and unfolds. When the item has a source, the description
 * carries a tappable coloured link suffix. The activity hands over the first-page list, which is
 * kept by reference, and later pages are appended through addAll. Date headers are grouped by
 * comparing each item's day string with the previous item's.
 */
package com.ixtevan.zenbenix.view.activity.discover;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
    /**
     * Held by reference, not copied, so addAll appends into the very list object the activity
     * passed in.
     */
    private List<FlashBean.DataBean.ListsBean> mData;
    private boolean isDelete;

    public FlashAdapter(Context context, List<FlashBean.DataBean.ListsBean> mDatas) {
        this.mContext = context;
        this.mData = mDatas;
    }

    public void setmDatas(List<FlashBean.DataBean.ListsBean> mDatas) {
        this.mData = mDatas;
        notifyDataSetChanged();
    }

    /**
     * Notifies only the appended range: 10 existing items plus 10 new gives an insert at position
     * 10 with count 10.
     */
    public void addAll(List<FlashBean.DataBean.ListsBean> mData) {
        this.mData.addAll(mData);
        notifyItemRangeInserted(this.mData.size() - mData.size(), mData.size());
    }

    public void add(FlashBean.DataBean.ListsBean mData) {
        this.mData.add(mData);
        notifyItemInserted(this.mData.size() - 1);
    }

    public void add(int position, FlashBean.DataBean.ListsBean mData) {
        this.mData.add(position, mData);
        notifyItemInserted(position);
    }

    /**
     * Out-of-range positions, including 0 on an empty list, are caught and turned into null.
     * setAdapter relies on this to detect an empty adapter.
     */
    public FlashBean.DataBean.ListsBean getItem(int position) {
        try {
            return mData.get(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public FlashAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FlashAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_flash, parent, false));
    }

    @Override
    public void onBindViewHolder(final FlashAdapter.ViewHolder holder, final int position) {

        // create_at holds seconds as a string and is scaled to milliseconds. It must parse as a
        // long, or binding throws.
        long createMs = Long.valueOf(mData.get(position).getCreate_at()) * 1000;
        String day = DateUtil.getDateToString("yyyy/MM/dd", createMs);
        // Items created today show a fixed label instead of the yyyy/MM/dd date.
        if (StringUtils.isToday(createMs)) {
            holder.textFlashDate.setText("今天");
        } else {
            holder.textFlashDate.setText(day);
        }
        holder.textFlashTime.setText(DateUtil.getDateToString("HH:mm", createMs));
        holder.textFlashTitle.setText(mData.get(position).getTitle() == null ? "" : mData.get(position).getTitle());


        if (!TextUtils.isEmpty(mData.get(position).getSource())) {
            String description = mData.get(position).getDescription() == null ? "" : mData.get(position).getDescription();
            // The suffix is coloured from the end of the description to four characters past it,
            // which is the suffix length; a 3-character description colours 3 to 7. Tapping the
            // text opens the item's source through IMRouter.
            ContextUtils.reseTextColour(holder.textFlashContent, description + "原文链接", ContextCompat.getColor(mContext, R.color.surpass), description.length(), description.length() + 4);
            holder.textFlashContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IMRouter.startCommonWebActivity(mContext, mData.get(position).getSource());
                }
            });
        } else {
            // The listener is cleared because a recycled holder may still carry one bound for an
            // item with a source.
            holder.textFlashContent.setOnClickListener(null);
            holder.textFlashContent.setText(mData.get(position).getDescription() != null ? mData.get(position).getDescription() : "");
        }
        // A recycled holder starts again from the layout's initial state.
        holder.chebFlashUnfold.setChecked(holder.defaultChecked);
        holder.chebFlashUnfold.setText(holder.defaultLabel);
        holder.textFlashContent.setVisibility(holder.defaultVisibility);
        // When onClick runs, the CheckBox has already toggled. The branches set the label to "收起"
        // or "展开" and show or hide the content to match the new checked state.
        holder.chebFlashUnfold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
            // If the conversion throws ParseException, the weekday text and header visibility keep
            // whatever the recycled holder last showed.
            int what_day = StringUtils.getWeekOfDate(DateUtil.longToDate(createMs, "yyyy-MM-dd HH:mm:ss"));
            holder.textFlashWhatDay.setText(getWhatDay(what_day));
            // 与上一条同一天时隐藏日期栏
            if (position != 0) {
                // The previous item's timestamp goes through the same seconds-to-milliseconds
                // scaling and yyyy/MM/dd format. Adjacent items on the same calendar day therefore
                // share one header.
                if (day.equals(
                        DateUtil.getDateToString("yyyy/MM/dd", Long.valueOf(Long.valueOf(mData.get(position - 1).getCreate_at()) * 1000)))
                        ) {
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
        // A null list counts as empty.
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
         * These are captured once from the freshly inflated layout, before any binding changes it,
         * so onBindViewHolder can restore the fold state on reuse.
         */
        final boolean defaultChecked;
        final CharSequence defaultLabel;
        final int defaultVisibility;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            defaultChecked = chebFlashUnfold.isChecked();
            defaultLabel = chebFlashUnfold.getText();
            defaultVisibility = textFlashContent.getVisibility();
        }


    }

    /**
     * Maps 0 through 6 to weekday labels, starting from Sunday at 0; any other value gives an
     * empty string.
     */
    public String getWhatDay(int day) {

        String whatDay = "";
        if (day == 0) {
            whatDay = "周日";
        } else if (day == 1) {
            whatDay = "周一";
        } else if (day == 2) {
            whatDay = "周二";
        } else if (day == 3) {
            whatDay = "周三";
        } else if (day == 4) {
            whatDay = "周四";
        } else if (day == 5) {
            whatDay = "周五";
        } else if (day == 6) {
            whatDay = "周六";
        }

        return whatDay;
    }
}
