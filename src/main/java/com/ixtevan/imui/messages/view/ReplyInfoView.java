/*
 * Shows a horizontal row of replier avatars and a reply-count label. All constructors chain to the
 * three-argument one, which inflates reply_info_view into this view and attaches ReplyAdapter with
 * an empty list. setData then swaps in the message's user list and stores the total replier count,
 * which the adapter reads while binding to decide whether the last visible avatar shows the "more"
 * overlay. Tapping an avatar is forwarded as a click on this view.
 */
package com.ixtevan.imui.messages.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixtevan.imui.R;
import com.ixtevan.imui.view.CircleImageView;
import com.ixtevan.tt.retrofit.model.im.bean.socket.Msg;
import com.ixtevan.tt.retrofit.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class ReplyInfoView extends RelativeLayout {
    private RecyclerView replyRv;
    private TextView replyCount;
    private ReplyAdapter adapter;
    private View view;
    /**
     * Written by setData and read by ReplyAdapter.onBindViewHolder; it is the total number of
     * repliers, which can exceed the avatars shown.
     */
    private int replyUserCount;
    private static final int MAX_NUM = 5;//item里最多显示5个头像
    private Context context;

    public ReplyInfoView(Context context) {
        this(context, null);
    }

    public ReplyInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReplyInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        // Inflating with this as root attaches the layout and returns the root, so view is this
        // ReplyInfoView itself.
        view = LayoutInflater.from(context).inflate(R.layout.reply_info_view, this);
        replyRv = view.findViewById(R.id.reply_rv);
        replyCount = view.findViewById(R.id.reply_count);
        replyRv.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        adapter = new ReplyAdapter(new ArrayList<>());
        replyRv.setAdapter(adapter);
    }

    /**
     * replyInfo must not be null. The count label appears only for a positive reply count; zero
     * hides it.
     */
    public void setData(Msg.ReplyInfo replyInfo) {
        replyUserCount = replyInfo.getReply_user_count();
        List<Msg.ReplyInfo.UserInfosBean> list = replyInfo.getUser_infos();
        // The adapter keeps this list reference as is and caps what it shows at MAX_NUM.
        adapter.setDatas(list);
        if (replyInfo.getReply_count() > 0) {
            replyCount.setText(context.getString(R.string.reply_count, replyInfo.getReply_count()));
            replyCount.setVisibility(VISIBLE);
        } else {
            replyCount.setVisibility(GONE);
        }
    }

    class ReplyAdapter extends RecyclerView.Adapter<ReplyAdapter.ReplyViewHolder> {
        /**
         * The initializer is always replaced by the constructor argument.
         */
        private List<Msg.ReplyInfo.UserInfosBean> datas = new ArrayList<>();

        public ReplyAdapter(List<Msg.ReplyInfo.UserInfosBean> datas) {
            this.datas = datas;
        }

        /**
         * A null list is accepted: getItemCount then reports 0.
         */
        public void setDatas(List<Msg.ReplyInfo.UserInfosBean> list) {
            datas = list;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ReplyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ReplyViewHolder(LayoutInflater.from(context).inflate(R.layout.reply_info_item_view, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ReplyViewHolder holder, final int position) {
            // A null entry skips the avatar load, leaving whatever image the recycled holder
            // showed, but still sets the overlay and click handling.
            Msg.ReplyInfo.UserInfosBean bean = datas.get(position);
            if (bean != null) {
                // The default head icon is shown if the avatar load fails.
                RequestOptions options = new RequestOptions().centerCrop().fitCenter().error(R.drawable.aurora_headicon_default);
                // The load is skipped whenever AppUtils.isActivityDestroy reports true for this
                // context.
                if (!AppUtils.isActivityDestroy(context)) {
                    Glide.with(context).load(bean.getAvatar()).apply(options).into(holder.headView);
                }
            }

            // When more than 5 users have replied, the last shown item displays the
            // "more" overlay.
            if (replyUserCount > 5 && position == getItemCount() - 1) {//评论人数大于5人,最后一个显示...
                holder.moreView.setVisibility(VISIBLE);
            } else {
                holder.moreView.setVisibility(GONE);
            }
            holder.headView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Because view is this ReplyInfoView, a tap on any avatar reaches the listener
                    // set on the whole reply view.
                    view.performClick();
                }
            });
        }

        @Override
        public int getItemCount() {
            if (datas != null) {
                // Caps at MAX_NUM: 8 entries show 5, 3 show 3.
                return datas.size() > MAX_NUM ? MAX_NUM : datas.size();
            } else {
                return 0;
            }
        }

        class ReplyViewHolder extends RecyclerView.ViewHolder {
            CircleImageView headView;
            CircleImageView moreView;

            public ReplyViewHolder(@NonNull View itemView) {
                super(itemView);
                headView = itemView.findViewById(R.id.head_iv);
                moreView = itemView.findViewById(R.id.more_iv);
            }
        }
    }

}
