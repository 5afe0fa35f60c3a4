/*
 * Shows a ranked list of discover articles in a RecyclerView. Each row shows a TOP rank taken from
 * its position, the author's name and round avatar, the post time, an optional cover image and a
 * read, comment and like summary. Tapping a row opens the article detail screen for that item's
 * uuid. The data list is held by reference; setmDatas replaces it, and the add methods change it
 * in place and announce only the inserted range.
 */
package com.ixtevan.zenbenix.view.adapter.main;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.ContextUtils;
import com.ixtevan.zenbenix.utils.DateUtil;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.view.activity.discover.ArticleDetitleActivity;
import com.ixtevan.tt.retrofit.model.zaime.DiscoverTop10Bean;

import java.util.List;

public class DiscoverNewAdapter extends RecyclerView.Adapter<DiscoverNewAdapter.ViewHolder> {

    private Context mContext;
    private List<DiscoverTop10Bean.DataBean> mData;
    private boolean isDelete;

    public DiscoverNewAdapter(Context context, List<DiscoverTop10Bean.DataBean> items) {
        this.mContext = context;
        this.mData = items;
    }

    /**
     * Replaces the list reference and redraws every row; a null list gives an empty view because
     * getItemCount treats null as zero.
     */
    public void setmDatas(List<DiscoverTop10Bean.DataBean> datas){
        this.mData = datas;
        notifyDataSetChanged();
    }

    /**
     * Needs a non-null, mutable list. With 7 items, adding 3 gives size 10, so the range announced
     * starts at 10 - 3 = 7 and covers 3 rows.
     */
    public void addAll(List<DiscoverTop10Bean.DataBean> items) {
        mData.addAll(items);
        notifyItemRangeInserted(mData.size() - items.size(), items.size());
    }

    public void add(DiscoverTop10Bean.DataBean item) {
        mData.add(item);
        // The new item is last, so its index is the new size minus one.
        notifyItemInserted(mData.size() - 1);
    }

    public void add(int position, DiscoverTop10Bean.DataBean item) {
        mData.add(position, item);
        notifyItemInserted(position);
    }

    /**
     * Returns null, not an exception, for an index outside the list.
     */
    public DiscoverTop10Bean.DataBean getItem(int position) {
        try {
            return mData.get(position);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_discover_new,parent,false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.textDiscoverTopContent.setText(mData.get(position).getTitle() == null ? "" : mData.get(position).getTitle());
        holder.textDiscoverTopName.setText(mData.get(position).getUser_nickname() == null ? "" : mData.get(position).getUser_nickname());
        GlideUtils.loadImageCircle(mData.get(position).getUser_avatar(),holder.imgDiscoverTopHeader);

        // The rank is position + 1, padded to two digits below 10: position 0 reads TOP 01 and
        // position 9 reads TOP 10. The label is passed to the helper with the lan colour and the
        // bounds 4 and 6.
        ContextUtils.reseTextColour(holder.imgDiscoverTopNum, (position + 1) < 10 ? "TOP 0" + (position + 1) : "TOP " + (position + 1), ContextCompat.getColor(mContext,R.color.lan),4,6);

        if (!TextUtils.isEmpty(mData.get(position).getCreate_at())){
            // create_at holds seconds, so it is multiplied by 1000 to get milliseconds before
            // formatting; a non-numeric value makes Long.valueOf throw.
            holder.textDiscoverTopTime.setText(DateUtil.getDateToString("yy/MM/dd HH:mm", Long.valueOf(mData.get(position).getCreate_at()) * 1000));
        } else {
            holder.textDiscoverTopTime.setText("");
        }
        // The cover view is set to GONE or VISIBLE on every bind so a recycled row does not keep
        // the visibility left by another item.
        if (TextUtils.isEmpty(mData.get(position).getCover())){
            holder.imgDiscoverTopIllustrating.setVisibility(View.GONE);
        }else {
            holder.imgDiscoverTopIllustrating.setVisibility(View.VISIBLE);
            GlideUtils.loadImageFillet(mData.get(position).getCover(), holder.imgDiscoverTopIllustrating);
        }

        // Each count is added only when it is non-empty and not "0", and a separator goes between
        // parts. Views 12, comments 0 and likes 3 give 阅读 12  ·  喜欢 3; all zeros give an empty
        // line.
        String count = "";
        if (!TextUtils.isEmpty(mData.get(position).getViews_count()) && !mData.get(position).getViews_count().equals("0")){
            count = count + "阅读 " + mData.get(position).getViews_count();
        }
        if (!TextUtils.isEmpty(mData.get(position).getComment_count()) && !mData.get(position).getComment_count().equals("0")){
            count = count + (count.isEmpty() ? "" : "  ·  ") + "评论 " + mData.get(position).getComment_count();
        }
        if (!TextUtils.isEmpty(mData.get(position).getLike_count()) && !mData.get(position).getLike_count().equals("0")){
            count = count + (count.isEmpty() ? "" : "  ·  ") + "喜欢 " + mData.get(position).getLike_count();
        }
        holder.textDiscoverTopState.setText(count);

        // The item is captured at bind time so the click opens the article this row was bound to.
        final DiscoverTop10Bean.DataBean mItem = mData.get(position);
        holder.llayoutDiscoverNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, ArticleDetitleActivity.class).putExtra("uuid",mItem.getUuid()));
            }
        });
    }

    @Override
    public int getItemCount(){
        // A null list counts as empty, so the RecyclerView can be shown before data arrives.
        return mData == null ? 0 : mData.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_discover_top_num)
        TextView imgDiscoverTopNum;

        @BindView(R.id.img_discover_top_header)
        ImageView imgDiscoverTopHeader;

        @BindView(R.id.text_discover_top_name)
        TextView textDiscoverTopName;

        @BindView(R.id.text_discover_top_time)
        TextView textDiscoverTopTime;

        @BindView(R.id.text_discover_top_content)
        TextView textDiscoverTopContent;

        @BindView(R.id.text_discover_top_state)
        TextView textDiscoverTopState;

        @BindView(R.id.img_discover_top_illustrating)
        ImageView imgDiscoverTopIllustrating;

        @BindView(R.id.llayout_discover_new)
        LinearLayout llayoutDiscoverNew;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills each annotated field with the view of the matching id inside
            // itemView.
            ButterKnife.bind(this,itemView);
        }
    }
}
