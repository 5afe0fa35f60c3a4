/*
 * Binds each thread entry of a conversation list to a row. The row shows a title chosen by
 * conversation type, a line naming up to two repliers, the topic message with its creator's
 * avatar, name, star marker and time, and a nested preview list built by ThreadAllAdapter2. Row,
 * avatar and child-row clicks go to the single ThreadAllListener set on the adapter; link clicks
 * open a web page instead. Binding also changes the item itself: it adds the creator to the reply
 * users and marks the topic message as sent.
 */
package com.ixtevan.im.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.im.common.IMRouter;
import com.ixtevan.im.common.MsgParentViewClickDefault;
import com.ixtevan.imsdk.bean.db.Message;
import com.ixtevan.imsdk.enumdef.MsgSendStatus;
import com.ixtevan.imui.messages.msgview.MsgViewParent;
import com.ixtevan.imui.utils.TextViewUtils;
import com.ixtevan.imui.utils.TimeUtils;
import com.ixtevan.imui.view.CircleImageView;
import com.ixtevan.tt.retrofit.base.im.ThreadBean;
import com.ixtevan.tt.retrofit.model.im.bean.IMessage;
import com.ixtevan.tt.retrofit.model.im.bean.socket.Msg;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

//临时会话列表adapter 一级
public class ThreadAllAdapter1 extends BaseQuickAdapter<ThreadBean.DataBeanXX.ThreadsBean, BaseViewHolder> {
    /**
     * Context from the constructor. It is used to load title drawables, build the message click
     * handler, open links and create the nested list's layout manager.
     */
    private Context mContext;
    /**
     * The only receiver for row and child-row events. The click handlers read this field when the
     * click happens, so a listener set after binding still receives events.
     */
    private ThreadAllListener threadAllListener;

    public ThreadAllListener getThreadAllListener() {
        return threadAllListener;
    }

    public void setThreadAllListener(ThreadAllListener threadAllListener) {
        this.threadAllListener = threadAllListener;
    }

    /**
     * Every entry uses adapter_thread_item as its row layout.
     */
    public ThreadAllAdapter1(Context context, @Nullable List<ThreadBean.DataBeanXX.ThreadsBean> data) {
        super(R.layout.adapter_thread_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ThreadBean.DataBeanXX.ThreadsBean item) {
        CircleImageView avatar = helper.getView(R.id.avatar);
        ImageView shoucang = helper.getView(R.id.shoucang);
        TextView group_name = helper.getView(R.id.group_name);
        RelativeLayout topMsg_rl = helper.getView(R.id.topmsg_rl);
        RecyclerView recyclerView = helper.getView(R.id.recycler);
        // Nested scrolling is turned off so the inner message list does not scroll separately
        // inside the outer list.
        recyclerView.setNestedScrollingEnabled(false);
        MsgViewParent msgViewParent = helper.getView(R.id.msgViewParent);
        // Only types 0 to 5 set the title. Any other value sets neither text nor drawable, so a
        // recycled row keeps whatever the previous item set. Type 0 adds the "(我)" suffix and clears
        // any drawable.
        switch (item.getConversation_type()) {
            case 0:
                group_name.setText(item.getConversation_name() + "(我)");
                group_name.setCompoundDrawables(null, null, null, null);
                break;
            case 1:
                group_name.setText(item.getConversation_name());
                TextViewUtils.setTextDrawable(mContext, R.drawable.msg_icon_siyou, group_name, 0);

                break;
            case 2:
                TextViewUtils.setTextDrawable(mContext, R.drawable.msg_icon_siyou, group_name, 4);
                group_name.setText("#" + item.getConversation_name());
                break;
            case 3:
                TextViewUtils.setTextDrawable(mContext, R.drawable.msg_icon_siyou, group_name, 4);
                group_name.setText("#" + item.getConversation_name());
                break;
            case 4:
                group_name.setText(item.getConversation_name());
                TextViewUtils.setTextDrawable(mContext, R.drawable.msg_icon_siyou, group_name, 0);
                break;
            case 5:
                TextViewUtils.setTextDrawable(mContext, R.drawable.msg_icon_siyou, group_name, 4);
                group_name.setText("#" + item.getConversation_name());
                break;
        }
        // The name line shows only when the reply info has at least one user. Otherwise it is
        // cleared and hidden, so a recycled row shows no stale names.
        if (item.getReply_info() != null &&
                item.getReply_info().getUser_infos() != null &&
                !item.getReply_info().getUser_infos().isEmpty()) {
            helper.getView(R.id.namelist).setVisibility(View.VISIBLE);
            List<String> list = new ArrayList<>();
            // A creator copy is built for comparison. contains depends on UserInfosBean equality,
            // and when there is no match the creator is added to the item's own list, so the
            // change stays on later binds.
            ThreadBean.DataBeanXX.ThreadsBean.ReplyInfoBean.UserInfosBean creatorBean = new ThreadBean.DataBeanXX.ThreadsBean.ReplyInfoBean.UserInfosBean();
            creatorBean.setAvatar(item.getCreator().getAvatar());
            creatorBean.setName(item.getCreator().getName());
            creatorBean.setUser_id(item.getCreator().getUser_id());
            if (!item.getReply_info().getUser_infos().contains(creatorBean)) {
                item.getReply_info().getUser_infos().add(creatorBean);
            }
            // isReverse is set when the current user, matched by the stored uuid, is the first of
            // the two named users. Users A (me) and B give the list 我, B, which is reversed to B,
            // 我.
            boolean isReverse = false;

            // Only the first two reply users are named.
            for (int i = 0; i < (item.getReply_info().getUser_infos().size() > 2 ? 2 : item.getReply_info().getUser_infos().size()); i++) {
                ThreadBean.DataBeanXX.ThreadsBean.ReplyInfoBean.UserInfosBean bean = item.getReply_info().getUser_infos().get(i);
                if (bean.getUser_id().equals(SharedPreferencesUtil.instance().getUUid())) {
                    if (i == 0) {
                        isReverse = true;
                    }
                    list.add("我");
                } else {
                    list.add(bean.getName());
                }
            }
            if (isReverse) {
                Collections.reverse(list);
            }
            StringBuilder name = new StringBuilder();
            // With more than two repliers, the names are joined with '、' and the rest are counted:
            // names B, 我 with a count of 5 give "B、我和其他3人". Otherwise the names are joined with
            // '和' into "B和我". In both cases substring drops the trailing separator.
            if (item.getReply_info().getReply_user_count() > 2) {
                for (String userName : list) {
                    name.append(userName + "、");
                }
                helper.setText(R.id.namelist, name.substring(0, name.length() - 1) + "和其他" + (item.getReply_info().getReply_user_count() - 2) + "人");
            } else {
                for (String userName : list) {
                    name.append(userName + "和");
                }
                helper.setText(R.id.namelist, name.substring(0, name.length() - 1));
            }
        } else {
            helper.setText(R.id.namelist, "");
            helper.getView(R.id.namelist).setVisibility(View.GONE);
        }
        final MsgViewParent deleteMsgView = helper.getView(R.id.deletemsg_item);
        // With no topic, the row shows deletemsg_item initialised with no message and hides the
        // topic block. The topic click handlers are then not set in this bind.
        if (item.getTopic() == null) {
            deleteMsgView.setVisibility(View.VISIBLE);
            topMsg_rl.setVisibility(View.GONE);
            deleteMsgView.init(null);
        } else {
            deleteMsgView.setVisibility(View.GONE);
            topMsg_rl.setVisibility(View.VISIBLE);
            GlideUtils.loadImage(item.getTopic().getCreator_avatar(), avatar);
            helper.setText(R.id.name, item.getTopic().getCreator_name());
            if (item.getTopic().isIs_starred()) {
                shoucang.setVisibility(View.VISIBLE);
            } else {
                shoucang.setVisibility(View.GONE);
            }
            // createat is scaled by 1000 before formatting. The L suffix makes the product a long,
            // so large values do not overflow int.
            helper.setText(R.id.time, TimeUtils.getTime(3, item.getTopic().getCreateat() * 1000L));
            Msg msg = item.getTopic();
            // The status is set on the Msg held by the item before it is wrapped in a Message, so
            // the item keeps the success status.
            msg.setStatus(MsgSendStatus.success.value());
            msgViewParent.init(new Message(msg));
            // Text clicks and share-area clicks run the default handling first and then notify the
            // listener. Link clicks skip the default and open the URL in the common web activity.
            msgViewParent.setMsgViewParentClick(new MsgParentViewClickDefault(mContext) {
                @Override
                public void txtMsgSingleClick(IMessage message) {
                    super.txtMsgSingleClick(message);
                    if (threadAllListener != null) {
                        // getAdapterPosition is read at click time, so it gives the row's current
                        // position rather than its position at bind.
                        threadAllListener.topMsgClick(helper.getAdapterPosition(), item);
                    }
                }

                @Override
                public void shareWholeAreaClick(IMessage message) {
                    super.shareWholeAreaClick(message);
                    if (threadAllListener != null) {
                        threadAllListener.topMsgShareViewCilick(helper.getAdapterPosition(), message);
                    }
                }

                @Override
                public void onLinkClick(String url, int position) {
                    IMRouter.startCommonWebActivity(mContext, url);
                }
            });
            topMsg_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (threadAllListener != null) {
                        threadAllListener.topMsgClick(helper.getAdapterPosition(), item);
                    }
                }
            });
            helper.getView(R.id.avatar).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (threadAllListener != null) {
                        threadAllListener.topAvatarClick(item.getCreator_id());
                    }
                }
            });
        }
        // The more marker shows only when the reply count is above three.
        if (item.getReply_info() != null && item.getReply_info().getReply_count() > 3) {
            helper.getView(R.id.thread_more).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.thread_more).setVisibility(View.GONE);
        }
        // These two handlers call the listener without a null check, so a listener must be set
        // before these views can be clicked.
        helper.getView(R.id.thread_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                threadAllListener.moreReply(helper.getAdapterPosition(), item);
            }
        });
        helper.getView(R.id.thread_reply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                threadAllListener.reply(helper.getAdapterPosition(), item);
            }
        });

        // The preview takes every unread message. If fewer than three are unread, it fills up to
        // three from the start of msgs; with no unread messages, it takes the first three of msgs.
        // For example, 1 unread and 5 msgs give 1 + 2 = 3 entries, while 4 unread give all 4.
        final List<Msg> msgsBeanList = new ArrayList<>();
        if (item.getUnread_msgs() != null && !item.getUnread_msgs().isEmpty()) {
            msgsBeanList.addAll(item.getUnread_msgs());
            if (item.getUnread_msgs().size() < 3 && item.getMsgs() != null && !item.getMsgs().isEmpty()) {
                // i is the room left up to three, capped by the size of msgs: 2 unread and 1 msg
                // give min(1, 1) = 1.
                int i = item.getMsgs().size() >= 3 - item.getUnread_msgs().size() ? 3 - item.getUnread_msgs().size() : item.getMsgs().size();
                for (int j = 0; j < i; j++) {
                    msgsBeanList.add(item.getMsgs().get(j));
                }
            }
        } else if ((item.getMsgs() != null && !item.getMsgs().isEmpty())) {
            for (int i = 0; i < (item.getMsgs().size() < 3 ? item.getMsgs().size() : 3); i++) {
                msgsBeanList.add(item.getMsgs().get(i));
            }
        }
        // A new layout manager and child adapter are made on every bind, so the nested list always
        // shows this item's preview.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        ThreadAllAdapter2 threadAllAdapter2 = new ThreadAllAdapter2(mContext, msgsBeanList);
        threadAllAdapter2.setConversationId(item.getConversation_id());
        threadAllAdapter2.setThreadChildClick(new ThreadAllAdapter2.ThreadChildClick() {
            @Override
            public void parentClick(int position) {
                // The child position indexes msgsBeanList, the preview captured for this bind, not
                // the item's msgs.
                threadAllListener.threadChildClick(helper.getAdapterPosition(), position, msgsBeanList.get(position));
            }

            @Override
            public void avatarClick(String uuid) {
                threadAllListener.threadChildAvatarClick(uuid);
            }
        });
        threadAllAdapter2.bindToRecyclerView(recyclerView);
    }

    /**
     * Events raised by a row. Positions are outer adapter positions, and childPotion indexes the
     * preview messages.
     */
    public interface ThreadAllListener {
        void topMsgClick(int position, ThreadBean.DataBeanXX.ThreadsBean item);

        void topMsgShareViewCilick(int position, IMessage iMessage);

        void topAvatarClick(String uuid);

        void reply(int position, ThreadBean.DataBeanXX.ThreadsBean item);

        void moreReply(int position, ThreadBean.DataBeanXX.ThreadsBean item);

        void threadChildClick(int parentPostion, int childPotion, Msg msg);

        void threadChildAvatarClick(String uuid);
    }
}
