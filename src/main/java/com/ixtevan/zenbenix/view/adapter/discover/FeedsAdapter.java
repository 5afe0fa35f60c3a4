/*
 * Binds a list of feed entries to swipeable RecyclerView rows. Each row shows the author, a
 * formatted time, and either a like icon or the comment text with an optional image. The adapter
 * owns the list, and callers reach it through getFeedsBeanList. Swipe callbacks share an open-row
 * set in SwipeItemLayoutUtil, so opening one row first closes any others. A tap opens the entry's
 * detail screen, and the delete button removes the entry locally and, inside FeedsActivity, asks
 * it to check for an empty list.
 */
package com.ixtevan.zenbenix.view.adapter.discover;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.DateUtil;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.utils.StartActivityUtil;
import com.ixtevan.zenbenix.utils.SwipeItemLayoutUtil;
import com.ixtevan.zenbenix.view.activity.zone.FeedsActivity;
import com.ixtevan.zenbenix.widget.CircleImageView;
import com.ixtevan.zenbenix.widget.SwipeItemLayout;
import com.ixtevan.tt.retrofit.model.find.FeedListBean;

import java.util.ArrayList;
import java.util.List;

public class FeedsAdapter extends RecyclerView.Adapter<FeedsAdapter.FeedsViewHolder> {

    private Context context ;
    /**
     * Created once and never reassigned, so the reference handed out by getFeedsBeanList always
     * stays the adapter's backing list.
     */
    private List<FeedListBean.FeedsBean> feedsBeanList = new ArrayList<>();

    public FeedsAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns the backing list itself, so a caller that changes it must also call the matching
     * notify method, or the RecyclerView will show stale rows.
     */
    public List<FeedListBean.FeedsBean> getFeedsBeanList() {
        return feedsBeanList;
    }

    @Override
    public FeedsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot applies the parent's layout params while leaving
        // attachment to the RecyclerView.
        FeedsViewHolder viewHolder = new FeedsViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_find_feed_swipe,parent,false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(FeedsViewHolder holder, int position) {
        final FeedListBean.FeedsBean feedsBean = feedsBeanList.get(position);
        // Avatar and name are set when the item has a user, and cleared otherwise.
        if (feedsBean.getUser() != null) {
            GlideUtils.loadImageCacheStrategy(feedsBean.getUser().getAvatar(), holder.avatarImg);
            holder.nameText.setText(feedsBean.getUser().getName());
        } else {
            holder.avatarImg.setImageDrawable(null);
            holder.nameText.setText("");
        }
        holder.timeText.setText(DateUtil.getDateToString("yy/MM/dd HH:mm", feedsBean.getCreate_time()));

        // An ftype of 1 shows only the like icon; any other value shows the comment text and maybe
        // an image. Both branches set every one of these views' visibility, because a recycled
        // holder keeps the state from its previous item.
        if (feedsBean.getFtype() == 1) {
            holder.messageImg.setVisibility(View.GONE);
            holder.contentText.setVisibility(View.GONE);
            holder.zanImg.setVisibility(View.VISIBLE);
        } else {
            holder.contentText.setVisibility(View.VISIBLE);
            holder.contentText.setText(feedsBean.getComment());
            holder.zanImg.setVisibility(View.GONE);
            // A null or empty image URL hides the image view, so a reused holder does not keep
            // showing an earlier entry's image area.
            if (TextUtils.isEmpty(feedsBean.getMessage_img())) {
                holder.messageImg.setVisibility(View.GONE);
            } else {
                holder.messageImg.setVisibility(View.VISIBLE);
                GlideUtils.loadImageFillet(feedsBean.getMessage_img(), holder.messageImg);
            }
        }
        // The delegate is set again on each bind, because one holder serves different positions
        // over time.
        holder.swipeLayout.setDelegate(new SwipeItemLayout.SwipeItemLayoutDelegate() {
            @Override
            public void onSwipeItemLayoutOpened(SwipeItemLayout swipeItemLayout) {
                // Other open rows are closed before this row is added, so afterwards the shared
                // set holds only this row.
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

        holder.swipeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Appending an empty string turns the message id into the String the helper takes.
                StartActivityUtil.gotoDynamicDetitle(context,feedsBean.getMessage_id()+"");
            }
        });

        holder.deleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SwipeItemLayoutUtil.closeOpenedSwipeItemLayoutWithAnim();
                // The index is looked up at click time, not taken from the bound position, because
                // earlier deletions shift positions without rebinding this holder. indexOf and
                // remove both match by equals, so the first equal entry is the one removed.
                int index = feedsBeanList.indexOf(feedsBean);
                if (feedsBeanList.remove(feedsBean)) {
                    notifyItemRemoved(index);
                }
                // Runs even when nothing was removed, so the activity can recheck whether the list
                // is now empty.
                if (context instanceof FeedsActivity) {
                    ((FeedsActivity)context).checkNodata();
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return feedsBeanList.size();
    }

    class FeedsViewHolder extends RecyclerView.ViewHolder{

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
            // Fills the @BindView fields from itemView, and it must run here before
            // onBindViewHolder touches them.
            ButterKnife.bind(this,itemView);
        }
    }
}
