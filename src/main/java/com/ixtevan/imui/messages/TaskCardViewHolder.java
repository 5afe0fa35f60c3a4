/*
 * Binds a chat row that shows a shared task card. onBind parses the message's data string as JSON
 * into a Msg.DataBean and fills the keyword, subject, tag chips, comment and attachment counts and
 * project name from it. It then sets the parts that the other row types also have: date, avatar,
 * sender name in group chats, read status and send progress for outgoing rows, and the mark-read
 * callback for incoming unread rows. The constructor picks the sender or receiver view ids once,
 * and onBind relies on that choice through mIsSender. Each view is set in both branches of its
 * check because holders are reused across messages.
 */
package com.ixtevan.imui.messages;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtevan.imui.R;
import com.ixtevan.imui.flowlayout.FlowLayout;
import com.ixtevan.imui.flowlayout.TagAdapter;
import com.ixtevan.imui.flowlayout.TagFlowLayout;
import com.ixtevan.imui.view.CircleImageView;
import com.ixtevan.imui.view.RoundTextView;
import com.ixtevan.tt.retrofit.model.im.bean.IMessage;
import com.ixtevan.tt.retrofit.model.im.bean.socket.Msg;
import com.ixtevan.tt.retrofit.net.api.im.api.IMToken;
import com.ixtevan.tt.retrofit.utils.GsonUtils;

import java.util.List;

public class TaskCardViewHolder<MESSAGE extends IMessage> extends BaseMessageViewHolder<MESSAGE>
        implements MsgListAdapter.DefaultMessageViewHolder {
    private View mItemView;
    private TextView mMsgTv;
    private RoundTextView mDateTv;
    private TextView mDisplayNameTv;
    private TextView mReadStatusTv;
    private TextView mTaskKeyword;
    private TextView mTaskContent;
    private TextView mTvTaskMessage;
    private TextView mTvTaskAttachment;
    private TextView mTaskName;
    private TagFlowLayout mTagFlowLayout;
    private RelativeLayout mRlTaskComment;
    private ProgressBar mSendingPb;
    private ImageButton mResendIb;
    private boolean mIsSender;
    private View withdrawView;
    private View chatView;
    private TextView withdrawTxt;
    private TextView withdrawEdit;
    private ImageView collectIv;

    /**
     * isSender chooses which layout ids to look up: only the sender layout provides the
     * read-status view, so mReadStatusTv stays null for received rows. mAvatarIv, mItemMainView
     * and mPinTv are inherited fields that are filled here.
     */
    public TaskCardViewHolder(View itemView, boolean isSender) {
        super(itemView);
        this.mIsSender = isSender;
        mItemView = itemView.findViewById(R.id.rl_share_container);
        mMsgTv = itemView.findViewById(R.id.aurora_tv_msgitem_message);
        mDateTv = itemView.findViewById(R.id.aurora_tv_msgitem_date);
        mAvatarIv = (CircleImageView) itemView.findViewById(R.id.aurora_iv_msgitem_avatar);
        chatView = itemView.findViewById(R.id.rl_chat);
        withdrawView = itemView.findViewById(R.id.rl_withdraw);
        withdrawTxt = itemView.findViewById(R.id.tv_withdraw_text);
        withdrawEdit = itemView.findViewById(R.id.tv_withdraw_edit);
        collectIv = itemView.findViewById(R.id.iv_collect);

        if (isSender) {
            mDisplayNameTv = itemView.findViewById(R.id.aurora_tv_msgitem_sender_display_name);
            mReadStatusTv = itemView.findViewById(R.id.tv_msg_read_status);
        } else {
            mDisplayNameTv = itemView.findViewById(R.id.aurora_tv_msgitem_receiver_display_name);
        }
        mResendIb = itemView.findViewById(R.id.aurora_ib_msgitem_resend);
        mSendingPb = itemView.findViewById(R.id.aurora_pb_msgitem_sending);
        mTaskKeyword = itemView.findViewById(R.id.task_keyword);
        mTaskContent = itemView.findViewById(R.id.task_content);
        mTvTaskMessage = itemView.findViewById(R.id.tv_task_message);
        mTvTaskAttachment = itemView.findViewById(R.id.tv_task_attachment);
        mTaskName = itemView.findViewById(R.id.task_name);
        mTagFlowLayout = itemView.findViewById(R.id.tf_tags);
        mRlTaskComment = itemView.findViewById(R.id.rl_task_comment);
        mItemMainView = itemView.findViewById(R.id.ll_item_main);
        mPinTv = itemView.findViewById(R.id.tv_pin);

    }

    @Override
    public void onBind(final MESSAGE message) {
        // The task fields come only from the JSON in getDataString; the IMessage getters are used
        // only for the date, avatar, name, status and read handling further down.
        Msg.DataBean dataBean = GsonUtils.fromJson(message.getDataString(), Msg.DataBean.class);
        setPinText(message);
        mMsgTv.setText("分享了任务");
        mTaskKeyword.setText(dataBean.getKeyword().toString());
        mTaskContent.setText(dataBean.getSubject());
        // Tag chips appear only when the list has at least one entry; otherwise the flow layout is
        // collapsed so an earlier message's tags are not left on a reused holder.
        if (dataBean.getTags().size() > 0) {
            mTagFlowLayout.setVisibility(View.VISIBLE);
            mTagFlowLayout.setAdapter(new FlowLayoutAdapter(dataBean.getTags(), mContext));
        } else {
            mTagFlowLayout.setVisibility(View.GONE);
        }
        // The comment/attachment row is hidden only when both counts are zero or less. For
        // example, comment_num 3 and attach_num 0 shows the row with the comment count "3" and
        // hides the attachment count.
        if (dataBean.getComment_num() <= 0 && dataBean.getAttach_num() <= 0) {
            mRlTaskComment.setVisibility(View.GONE);
        } else {
            mRlTaskComment.setVisibility(View.VISIBLE);
            if (dataBean.getComment_num() > 0) {
                mTvTaskMessage.setVisibility(View.VISIBLE);
                mTvTaskMessage.setText(dataBean.getComment_num().toString());
            } else {
                mTvTaskMessage.setVisibility(View.GONE);
            }
            if (dataBean.getAttach_num() > 0) {
                mTvTaskAttachment.setVisibility(View.VISIBLE);
                mTvTaskAttachment.setText(dataBean.getAttach_num().toString());
            } else {
                mTvTaskAttachment.setVisibility(View.GONE);
            }
        }
        // The name is cleared when it is empty or null so that a reused holder does not keep the
        // previous task's project name.
        if (!TextUtils.isEmpty(dataBean.getProject_name())) {
            mTaskName.setText("项目名称：" + dataBean.getProject_name());
        } else {
            mTaskName.setText("");
        }
        setDate(message, mDateTv);
        // A missing path with a loader present shows the default head icon. The avatar is hidden
        // only when there is no loader at all.
        boolean isAvatarExists = message.getSenderAvatarFilePath() != null
                && !message.getSenderAvatarFilePath().isEmpty();
        //设置头像
        if (isAvatarExists && mImageLoader != null) {
            mImageLoader.loadAvatarImage(mAvatarIv, message.getSenderAvatarFilePath());
        } else if (mImageLoader == null) {
            mAvatarIv.setVisibility(View.GONE);
        } else {
            mAvatarIv.setImageResource(R.drawable.aurora_headicon_default);
        }

        //群聊显示头像昵称
        if (!message.isSelfMessasge() && message.isGroup()) {
            mDisplayNameTv.setVisibility(View.VISIBLE);
        } else {
            mDisplayNameTv.setVisibility(View.GONE);
        }
        // The text is cleared whenever the label is hidden, so a reused holder carries no stale
        // name.
        if (mDisplayNameTv.getVisibility() == View.VISIBLE)
            mDisplayNameTv.setText(message.getSenderDisplayName());
        else mDisplayNameTv.setText("");

        //已读未读消息
        if (mIsSender && mReadStatusTv != null) {
            mReadStatusTv.setVisibility(message.isSelfChat() ? View.GONE : View.VISIBLE);
            getReadStatusTxt(message, mReadStatusTv);
            // The click handler is attached only while some recipients have not read the message,
            // and it is removed otherwise so a recycled row does not keep the previous message's
            // handler. The callback fires only for group messages.
            if (!isAllRead(message)) {
                mReadStatusTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnMsgReadClickListener != null && message.isGroup())
                            mOnMsgReadClickListener.onMsgReadClick(message.getMsgId(), message.getChatId());
                    }
                });
            } else {
                mReadStatusTv.setOnClickListener(null);
            }
        }

        // Only sender rows have a sending spinner and resend button. Any status other than these
        // three cases leaves both views as they were.
        if (mIsSender) {
            switch (message.getMessageStatus()) {
                case SEND_GOING:
                    mSendingPb.setVisibility(View.VISIBLE);
                    mResendIb.setVisibility(View.GONE);
                    Log.i("TxtViewHolder", "sending message");
                    break;
                case SEND_FAILED:
                    mSendingPb.setVisibility(View.GONE);
                    Log.i("TxtViewHolder", "send message failed");
                    mResendIb.setVisibility(View.VISIBLE);
                    mResendIb.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mMsgStatusViewClickListener != null) {
                                // The adapter position is read when the button is clicked, not
                                // when the row is bound, so it reflects moves that happen in
                                // between.
                                mMsgStatusViewClickListener.onStatusViewClick(message, getAdapterPosition());
                            }
                        }
                    });
                    break;
                case SEND_SUCCEED:
                    mSendingPb.setVisibility(View.GONE);
                    mResendIb.setVisibility(View.GONE);
                    Log.i("TxtViewHolder", "send message succeed");
                    break;
                default:
                    break;
            }
        }

        //消息已读
        if (mOnMsgReadStatusListener != null && message.getReadStatus() == 0
                && !TextUtils.isEmpty(message.getSenderUserId()) && !message.getSenderUserId().equals(IMToken.init().getUUID()))
            mOnMsgReadStatusListener.onMsgRead(message);

        mItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMsgClickListener != null) {
                    mMsgClickListener.onMessageClick(message, getAdapterPosition());
                }

            }
        });

        mItemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mMsgLongClickListener != null) {
                    mMsgLongClickListener.onMessageLongClick(v, message, getAdapterPosition());
                }

                // Returning true consumes the long press, so the click listener does not also fire
                // when the finger lifts.
                return true;
            }
        });

        // commonBindView runs after every per-row view has been set.
        commonBindView(message);
    }

    @Override
    public void applyStyle(MessageListStyle style) {
        // The message text width is capped at a fraction of the window width. For example, a
        // window width of 1080 and a bubble max width of 0.8 give 864; the cast drops any
        // fractional pixels.
        mMsgTv.setMaxWidth((int) (style.getWindowWidth() * style.getBubbleMaxWidth()));
    }

    /**
     * An inner adapter that builds one coloured chip view for each task tag.
     */
    public class FlowLayoutAdapter extends TagAdapter<Msg.DataBean.Tags> {
        private Context context;

        public FlowLayoutAdapter(List<Msg.DataBean.Tags> datas, Context context) {
            super(datas);
            this.context = context;
        }

        @Override
        public View getView(FlowLayout parent, int position, Msg.DataBean.Tags options) {
            // Each call inflates a new chip with no parent, so chips are not reused by this
            // adapter.
            View inflate = LayoutInflater.from(context).inflate(R.layout.item_task_tag, null);
            TextView textView = inflate.findViewById(R.id.tv_tag_name);
            // mutate() gives this chip its own copy of the background drawable, so setting its
            // colour does not change the other chips that were inflated from the same resource.
            GradientDrawable mGroupDrawable = (GradientDrawable) inflate.getBackground().mutate();
            textView.setText(options.getName());
            // The tag colour must be a string that Color.parseColor accepts, such as "#RRGGBB".
            // Any other value makes it throw IllegalArgumentException.
            mGroupDrawable.setColor(Color.parseColor(options.getColor()));
            return inflate;
        }
    }
}
