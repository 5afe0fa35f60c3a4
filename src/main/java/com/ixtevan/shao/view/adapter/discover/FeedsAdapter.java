/*
 * Shows feed notifications as swipeable rows in a RecyclerView, backed by an in-memory list that
 * callers fill through getFeedsBeanList. Binding fills each row with the user, a formatted time,
 * and either content text with an optional image or the zanImg icon, chosen by ftype. All rows
 * share the open-layout list in SwipeItemLayoutUtil. Other layouts are closed as one opens, so the
 * list tracks the latest opened row. Tapping a row opens the detail screen by message id. Delete
 * drops the item from the list and the database, then asks a hosting FeedsActivity to recheck its
 * empty state.
 */
package com.ixtevan.shao.view.adapter.discover;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtevan.im.DB.clouderChatDB.ClouderChatDBUtil;
import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.DateUtil;
import com.ixtevan.shao.utils.GlideUtils;
import com.ixtevan.shao.utils.StartActivityUtil;
import com.ixtevan.shao.utils.SwipeItemLayoutUtil;
import com.ixtevan.shao.view.activity.zone.FeedsActivity;
import com.ixtevan.shao.widget.CircleImageView;
import com.ixtevan.shao.widget.SwipeItemLayout;
import com.ixtevan.tt.retrofit.model.find.FeedListBean;

import java.util.ArrayList;
import java.util.List;

public class FeedsAdapter extends RecyclerView.Adapter<FeedsAdapter.FeedsViewHolder> {

    private Context context;
    private List<FeedListBean.FeedsBean> feedsBeanList = new ArrayList<>();

    public FeedsAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns the live backing list, not a copy. Callers that change it must notify the adapter
     * themselves.
     */
    public List<FeedListBean.FeedsBean> getFeedsBeanList() {
        return feedsBeanList;
    }

    @Override
    public FeedsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FeedsViewHolder holder = new FeedsViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.adapter_find_feed_swipe, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(FeedsViewHolder holder, int position) {
        // Held as final so the click listeners below act on this item even after other deletions
        // shift positions.
        final FeedListBean.FeedsBean feedsBean = feedsBeanList.get(position);
        // Avatar and name are set when the feed carries a user, and cleared otherwise.
        if (feedsBean.getUser() != null) {
            GlideUtils.loadImageCacheStrategy(
                    feedsBean.getUser().getAvatar(), holder.avatarImg);
            holder.nameText.setText(feedsBean.getUser().getName());
        } else {
            holder.avatarImg.setImageDrawable(null);
            holder.nameText.setText("");
        }
        holder.timeText.setText(DateUtil.getDateToString("yy/MM/dd HH:mm", feedsBean.getCreate_time()));
        // Rows are recycled, so each branch sets the visibility of every view it touches. This
        // keeps a reused row from showing the previous item's layout. Ftype 1 shows only zanImg;
        // any other value shows the comment text and maybe an image.
        if (feedsBean.getFtype() == 1) {
            holder.messageImg.setVisibility(View.GONE);
            holder.contentText.setVisibility(View.GONE);
            holder.zanImg.setVisibility(View.VISIBLE);
        } else {
            holder.contentText.setVisibility(View.VISIBLE);
            holder.contentText.setText(feedsBean.getComment());
            holder.zanImg.setVisibility(View.GONE);
            // A null or empty image URL hides the image view rather than loading nothing into it.
            if (TextUtils.isEmpty(feedsBean.getMessage_img())) {
                holder.messageImg.setVisibility(View.GONE);
            } else {
                holder.messageImg.setVisibility(View.VISIBLE);
                GlideUtils.loadImageFillet(feedsBean.getMessage_img(),
                        holder.messageImg);
            }
        }
        //控制右滑删除
        holder.swipeLayout.setDelegate(new SwipeItemLayout.SwipeItemLayoutDelegate() {
            @Override
            public void onSwipeItemLayoutOpened(SwipeItemLayout swipeItemLayout) {
                // Already-open layouts are closed before this one is added, so the shared list
                // keeps only the newly opened row.
                SwipeItemLayoutUtil.closeOpenedSwipeItemLayoutWithAnim();
                SwipeItemLayoutUtil.getmOpenedSil().add(swipeItemLayout);
            }

            @Override
            public void onSwipeItemLayoutClosed(SwipeItemLayout swipeItemLayout) {
                SwipeItemLayoutUtil.getmOpenedSil().remove(swipeItemLayout);
            }

            @Override
            public void onSwipeItemLayoutStartOpen(SwipeItemLayout swipeItemLayout) {
                SwipeItemLayoutUtil.closeOpenedSwipeItemLayoutWithAnim();
            }
        });
        //动态跳转详情
        holder.swipeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The numeric message id is turned into a string by concatenating it with an empty
                // string.
                StartActivityUtil.gotoDynamicDetitle(context, feedsBean.getMessage_id() + "");
            }
        });
        //从列表和数据库中删除该条通知
        holder.deleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SwipeItemLayoutUtil.closeOpenedSwipeItemLayoutWithAnim();
                // The position is looked up at click time, not taken from binding, because earlier
                // deletions shift rows. For example, after row 0 is deleted, the item bound at 2
                // now sits at 1. If the item is already gone, indexOf gives -1 and remove returns
                // false, so no removal is notified.
                int position = feedsBeanList.indexOf(feedsBean);
                if (feedsBeanList.remove(feedsBean)) {
                    notifyItemRemoved(position);
                }
                // Runs even when the item was no longer in the list.
                ClouderChatDBUtil.instance().deleteFeed(feedsBean);
                // Only a FeedsActivity host is told to recheck for an empty list; other contexts
                // skip this.
                if (context instanceof FeedsActivity){
                    FeedsActivity activity = (FeedsActivity) context;
                    activity.checkNodata();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return feedsBeanList.size();
    }

    class FeedsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.adapter_finder_feed_avatarImg)
        CircleImageView avatarImg;
        @BindView(R.id.adapter_finder_feed_messageImg)
        ImageView messageImg;
        @BindView(R.id.adapter_finder_feed_nameText)
        TextView nameText;
        @BindView(R.id.adapter_finder_feed_timeText)
        TextView timeText;
        @BindView(R.id.adapter_finder_feed_contentText)
        TextView contentText;
        @BindView(R.id.adapter_finder_feed_zanImg)
        ImageView zanImg;
        @BindView(R.id.item_contact_delete)
        ImageView deleteText;
        @BindView(R.id.item_contact_swipe_root)
        SwipeItemLayout swipeLayout;

        public FeedsViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from the inflated row, so the ids must exist in
            // adapter_find_feed_swipe.
            ButterKnife.bind(this, itemView);
        }
    }

}
