/*
 * Shows a ranked list of articles in a RecyclerView, one row per item with a "TOP nn" rank, the
 * author, the time, the title, an optional cover image and a line of counts. Callers hand in the
 * list and can replace it or grow it later, and each change sends the matching notify call.
 * Tapping a row opens the article screen, keyed by the item's uuid.
 */
package com.ixtevan.shao.view.adapter.main;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.ContextUtils;
import com.ixtevan.shao.utils.DateUtil;
import com.ixtevan.shao.utils.GlideUtils;
import com.ixtevan.shao.view.activity.discover.ArticleDetitleActivity;
import com.ixtevan.tt.retrofit.model.zaime.DiscoverTop10Bean;

import java.util.List;

public class DiscoverNewAdapter extends RecyclerView.Adapter<DiscoverNewAdapter.ViewHolder> {
    private Context mContext;
    private boolean isDelete;
    private List<DiscoverTop10Bean.DataBean> mData;

    /**
     * The adapter keeps the caller's list itself, not a copy, so the add methods below change that
     * same list.
     */
    public DiscoverNewAdapter(Context mContext, List<DiscoverTop10Bean.DataBean> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    /**
     * Replaces the whole list and redraws every row, since no item-level change can be worked out
     * from a new list.
     */
    public void setmDatas(List<DiscoverTop10Bean.DataBean> mDatas) {
        this.mData = mDatas;
        notifyDataSetChanged();
    }

    /**
     * The list must not be null here. The first new index is the size after adding minus the
     * number added: with 5 rows and 3 more, the range is reported as starting at 5 with a count of
     * 3.
     */
    public void addAll(List<DiscoverTop10Bean.DataBean> mDatas) {
        this.mData.addAll(mDatas);
        notifyItemRangeInserted(mData.size() - mDatas.size(), mDatas.size());
    }

    public void add(DiscoverTop10Bean.DataBean mData) {
        this.mData.add(mData);
        notifyItemInserted(this.mData.size() - 1);
    }

    public void add(int position, DiscoverTop10Bean.DataBean mData) {
        this.mData.add(position, mData);
        notifyItemInserted(position);
    }

    /**
     * Returns null instead of throwing when the position is out of range or the list is null,
     * logging the exception.
     */
    public DiscoverTop10Bean.DataBean getItem(int position) {
        DiscoverTop10Bean.DataBean mItem = null;
        try {
            mItem = mData.get(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mItem;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching lets the row take layout params from the
        // RecyclerView, which attaches it itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_discover_new, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.textDiscoverTopContent.setText(mData.get(position).getTitle() == null ? "" : mData.get(position).getTitle());
        holder.textDiscoverTopName.setText(mData.get(position).getUser_nickname() == null ? "" : mData.get(position).getUser_nickname());
        GlideUtils.loadImageCircle(mData.get(position).getUser_avatar(), holder.imgDiscoverTopHeader);
        // The rank is position plus one, padded to two digits: position 2 gives "TOP 03", so
        // characters 4 to 6 are the digits.
        ContextUtils.reseTextColour(holder.imgDiscoverTopNum, position + 1 >= 10 ? "TOP " + (position + 1) : "TOP 0" + (position + 1), ContextCompat.getColor(mContext, R.color.lan), 4, 6);
        if (!TextUtils.isEmpty(mData.get(position).getCreate_at())) {
            // create_at is in seconds
            holder.textDiscoverTopTime.setText(DateUtil.getDateToString("yy/MM/dd HH:mm", (Long.valueOf(mData.get(position).getCreate_at()) * 1000)));
        } else {
            holder.textDiscoverTopTime.setText("");
        }
        // Hiding the cover when there is no URL also resets a recycled row that showed a cover
        // before.
        if (TextUtils.isEmpty(mData.get(position).getCover())) {
            holder.imgDiscoverTopIllustrating.setVisibility(View.GONE);
        } else {
            holder.imgDiscoverTopIllustrating.setVisibility(View.VISIBLE);
            GlideUtils.loadImageFillet(mData.get(position).getCover(), holder.imgDiscoverTopIllustrating);
        }
        // A count that is empty or "0" is left out. The parts are joined by a separator.
        String mState = "";
        if (!TextUtils.isEmpty(mData.get(position).getViews_count()) && !mData.get(position).getViews_count().equals("0")) {
            mState += ("阅读 " + mData.get(position).getViews_count());
        }
        // With views "12", comments "0" and likes "3", the line reads "阅读 12  ·  喜欢 3". The
        // separator is added only after an earlier part.
        if (!TextUtils.isEmpty(mData.get(position).getComment_count()) && !mData.get(position).getComment_count().equals("0")) {
            mState += ((mState.isEmpty() ? "" : "  ·  ") + "评论 " + mData.get(position).getComment_count());
        }
        if (!TextUtils.isEmpty(mData.get(position).getLike_count()) && !mData.get(position).getLike_count().equals("0")) {
            mState += ((mState.isEmpty() ? "" : "  ·  ") + "喜欢 " + mData.get(position).getLike_count());
        }
        holder.textDiscoverTopState.setText(mState);

        // The item is captured at bind time, so the click opens the article shown in this row even
        // though the listener runs later.
        final DiscoverTop10Bean.DataBean mItem = mData.get(position);
        holder.llayoutDiscoverNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, ArticleDetitleActivity.class).putExtra("uuid", mItem.getUuid()));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view shows no rows rather than failing.
        return mData == null ? 0 : mData.size();
    }

    /**
     * Holds the row's views so binding does not look them up again on each scroll.
     */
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

        public ViewHolder(View view) {
            super(view);
            // ButterKnife fills each annotated field from the inflated row, which must contain all
            // of these ids.
            ButterKnife.bind(this, view);
        }
    }
}
