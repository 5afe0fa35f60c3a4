/*
 * Feeds a RecyclerView of flash items, each row showing a date bar, weekday, time, title and a
 * description that a checkbox folds and unfolds. The adapter keeps the very list it was given, and
 * the add methods change that list in place and then fire the matching insert notifications.
 * onBindViewHolder reads mData by position and scales create_at by 1000 before formatting it. Each
 * row decides whether to show its date bar by comparing its weekday with the row above it, so a
 * row's binding depends on the previous item.
 */
package com.ixtevan.shao.view.adapter.zone;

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

    /**
     * Holds one row's views, filled by ButterKnife from the ids in adapter_flash once per inflated
     * row.
     */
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

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private Context mContext;
    private boolean isDelete;
    /**
     * Held by reference, not copied, so add and addAll also change the caller's list; add and
     * addAll need it to be non-null, while getItemCount reports 0 for null.
     */
    private List<FlashBean.DataBean.ListsBean> mData;

    public FlashAdapter(Context context, List<FlashBean.DataBean.ListsBean> datas) {
        this.mContext = context;
        this.mData = datas;
    }

    /**
     * Swaps the list reference and redraws every row, with no per-item animation.
     */
    public void setmDatas(List<FlashBean.DataBean.ListsBean> mDatas) {
        this.mData = mDatas;
        notifyDataSetChanged();
    }

    public void addAll(List<FlashBean.DataBean.ListsBean> mDatas) {
        mData.addAll(mDatas);
        // The range starts at the old size: with 10 items and 5 added, the size becomes 15 and the
        // notification covers positions 10 to 14.
        notifyItemRangeInserted(mData.size() - mDatas.size(), mDatas.size());
    }

    public void add(FlashBean.DataBean.ListsBean data) {
        mData.add(data);
        notifyItemInserted(mData.size() - 1);
    }

    public void add(int index, FlashBean.DataBean.ListsBean data) {
        mData.add(index, data);
        notifyItemInserted(index);
    }

    /**
     * Returns null rather than throwing when position is out of range, because the lookup's
     * exception is caught and only logged.
     */
    public FlashBean.DataBean.ListsBean getItem(int position) {
        FlashBean.DataBean.ListsBean mBean = null;
        try {
            mBean = mData.get(position);
        } catch (Exception e) {
            e.printStackTrace();

        }
        return mBean;
    }

    @Override
    public FlashAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final FlashAdapter.ViewHolder holder = new FlashAdapter.ViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.adapter_flash, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final FlashAdapter.ViewHolder holder, final int position) {

        // create_at is parsed as a number and multiplied by 1000, treating it as seconds, so
        // 1600000000 becomes 1600000000000 milliseconds.
        if (StringUtils.isToday(Long.valueOf(mData.get(position).getCreate_at()) * 1000)) {
            holder.textFlashDate.setText("今天");
        } else {
            holder.textFlashDate.setText(DateUtil.getDateToString("yyyy/MM/dd", Long.valueOf(mData.get(position).getCreate_at()) * 1000));
        }
        holder.textFlashTime.setText(DateUtil.getDateToString("HH:mm", Long.valueOf(mData.get(position).getCreate_at()) * 1000));
        holder.textFlashTitle.setText(mData.get(position).getTitle() == null ? "" : mData.get(position).getTitle());
        if (!TextUtils.isEmpty(mData.get(position).getSource())) {
            //设置文字颜色
            String description = mData.get(position).getDescription() == null ? "" : mData.get(position).getDescription();
            // The four-character label is appended after the description, and the colour range
            // covers only that label: a 3-character description gives the range 3 to 7.
            ContextUtils.reseTextColour(holder.textFlashContent, description + "原文链接", ContextCompat.getColor(mContext, R.color.surpass), description.length(), description.length() + 4);
            holder.textFlashContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so a row moved by later inserts still
                    // opens the link of the item it now shows; NO_POSITION means the holder no
                    // longer maps to an item.
                    int pos = holder.getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION) {
                        return;
                    }
                    mContext.startActivity(new Intent(mContext, WebViewActivity.class).putExtra("url", mData.get(pos).getSource()));
                }
            });
        } else {
            // Clears any listener left by a recycled row whose item had a source, so that row no
            // longer opens the old link.
            holder.textFlashContent.setOnClickListener(null);
            holder.textFlashContent.setText(mData.get(position).getDescription() == null ? "" : mData.get(position).getDescription());
        }

        /******展开*****/
        holder.chebFlashUnfold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When onClick runs, the CheckBox has already toggled itself, so isChecked gives
                // the new state: unchecked hides the description and shows 展开, checked shows it
                // and shows 收起.
                if (holder.chebFlashUnfold.isChecked() == false) {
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

        /******日期*****/
        try {
            int s = StringUtils.getWeekOfDate(DateUtil.longToDate(Long.valueOf(mData.get(position).getCreate_at()) * 1000, "yyyy-MM-dd HH:mm:ss"));
            // Any number outside 0 to 6 makes getWhatDay return an empty string, which leaves the
            // weekday text blank.
            holder.textFlashWhatDay.setText((getWhatDay(s)));
            if (position == 0) {
                //复用的 holder 可能已隐藏日期栏
                holder.rlyouatFlashDate.setVisibility(View.VISIBLE);
            } else {
                //与上一条是同一星期几时不显示日期栏
                if (StringUtils.getWeekOfDate(DateUtil.longToDate(Long.valueOf(mData.get(position).getCreate_at()) * 1000, "yyyy-MM-dd HH:mm:ss"))
                        == StringUtils.getWeekOfDate(DateUtil.longToDate(Long.valueOf(mData.get(position - 1).getCreate_at()) * 1000, "yyyy-MM-dd HH:mm:ss"))) {
                    //隐藏
                    holder.rlyouatFlashDate.setVisibility(View.GONE);
                } else {
                    //显示
                    holder.rlyouatFlashDate.setVisibility(View.VISIBLE);
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty list rather than failing.
        return mData == null ? 0 : mData.size();
    }

    public String getWhatDay(int s) {
        String dayWeek = "";//s是0-6
        if (s == 0) {
            dayWeek = "周日";
        } else if (s == 1) {
            dayWeek = "周一";
        } else if (s == 2) {
            dayWeek = "周二";
        } else if (s == 3) {
            dayWeek = "周三";
        } else if (s == 4) {
            dayWeek = "周四";
        } else if (s == 5) {
            dayWeek = "周五";
        } else if (s == 6) {
            dayWeek = "周六";
        }
        return dayWeek;
    }

}
