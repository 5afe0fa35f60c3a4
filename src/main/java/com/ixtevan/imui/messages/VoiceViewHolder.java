/*
 * Binds one voice message row in a chat list, on either the sender or the receiver layout as
 * chosen at construction. The constructor looks up the views for that side, and onBind fills them
 * from the message: avatar, a bubble width that grows with duration, group sender name, the play
 * animation, and delivery and read state. The animation follows the AudioPlayer singleton's
 * current-play id, so rows that are rebound while audio plays start or stop their own animation to
 * match. Taps post an AUDIO_CONTINUE_PLAY event on RxBus and then start playback through
 * AudioPlayer.
 */
package com.ixtevan.imui.messages;

import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hwangjr.rxbus.RxBus;
import com.ixtevan.imui.R;
import com.ixtevan.imui.view.AudioPlayer;
import com.ixtevan.imui.view.CircleImageView;
import com.ixtevan.imui.view.RoundTextView;
import com.ixtevan.tt.retrofit.model.im.bean.IMessage;
import com.ixtevan.tt.retrofit.net.api.im.api.IMToken;

import java.util.HashMap;
import java.util.Map;

public class VoiceViewHolder<MESSAGE extends IMessage>
        extends BaseMessageViewHolder<MESSAGE> {

    /**
     * Set once in the constructor. It decides which side's views are looked up, so the other
     * side's fields stay null for the life of the holder.
     */
    private boolean mIsSender;
    private TextView mMsgTv;
    private RoundTextView mDateTv;
    private ImageView mVoiceIv;
    private TextView mLengthTv;
    private ImageView mUnreadStatusIv;
    private TextView mDisplayNameTv;
    private ProgressBar mSendingPb;
    private TextView mReadStatusTv;
    private ImageButton mResendIb;

    public VoiceViewHolder(View itemView, boolean isSender) {
        super(itemView);
        mIsSender = isSender;
        mMsgTv = itemView.findViewById(R.id.aurora_tv_msgitem_message);
        mDateTv = itemView.findViewById(R.id.aurora_tv_msgitem_date);
        mAvatarIv = (CircleImageView) itemView.findViewById(R.id.aurora_iv_msgitem_avatar);
        mVoiceIv = itemView.findViewById(R.id.aurora_iv_msgitem_voice_anim);
        mLengthTv = itemView.findViewById(R.id.aurora_tv_voice_length);
        // Only receiver layouts get the unplayed dot, and only sender layouts get the progress bar
        // and read-status text. onBind null-checks mUnreadStatusIv and mReadStatusTv for this
        // reason, and it touches mSendingPb only inside the sender branch.
        if (!mIsSender) {
            mUnreadStatusIv = itemView.findViewById(R.id.aurora_iv_msgitem_read_status);
            mDisplayNameTv = itemView.findViewById(R.id.aurora_tv_msgitem_receiver_display_name);
        } else {
            mSendingPb = itemView.findViewById(R.id.aurora_pb_msgitem_sending);
            mDisplayNameTv = itemView.findViewById(R.id.aurora_tv_msgitem_sender_display_name);
            mReadStatusTv = itemView.findViewById(R.id.tv_msg_read_status);
        }
        mResendIb = itemView.findViewById(R.id.aurora_ib_msgitem_resend);
        replyInfoView = itemView.findViewById(R.id.replyinfo_view);
        mItemMainView = itemView.findViewById(R.id.ll_item_main);
        mPinTv = itemView.findViewById(R.id.tv_pin);
    }


    /**
     * Reassigned on every bind from the image view's current drawable, so it holds the animation
     * of the message bound most recently.
     */
    private AnimationDrawable mVoiceAnimation;

    @Override
    public void onBind(final MESSAGE message) {

        setPinText(message);

        setDate(message,mDateTv);

        // A null or empty avatar path, or no image loader, falls back to the default head icon.
        // This also clears a picture left over from an earlier bind of a reused holder.
        boolean showAvatar = message.getSenderAvatarFilePath() != null && !message.getSenderAvatarFilePath().isEmpty();
        if (showAvatar && mImageLoader != null) {
            mImageLoader.loadAvatarImage(mAvatarIv, message.getSenderAvatarFilePath());
        } else {
            mAvatarIv.setImageResource(R.drawable.aurora_headicon_default);
        }

        long duration = message.getDuration();
        String voiceLength = duration + mContext.getString(R.string.aurora_symbol_second);
        // The width is a quadratic in seconds, truncated to int before it is scaled by density.
        // For 10 s: -4 + 45.26 + 75.214 = 116.474, cut to 116, then 232 px at density 2. For 60 s
        // the result is 202 before scaling.
        mMsgTv.setWidth((int) ((int) (-0.04 * duration * duration + 4.526 * duration + 75.214) * mDensity));
        mLengthTv.setText(voiceLength);

        // 单聊自己不显示，群聊展示名称
        if (!message.isSelfMessasge() && message.isGroup()) {
            mDisplayNameTv.setVisibility(View.VISIBLE);
        } else {
            mDisplayNameTv.setVisibility(View.GONE);
        }

        // The name is only written while visible, so hidden rows keep whatever text they had.
        if (mDisplayNameTv.getVisibility() == View.VISIBLE) {
            mDisplayNameTv.setText(message.getSenderDisplayName());
        }

        if (mIsSender) {
            mVoiceIv.setImageResource(R.drawable.aurora_anim_send_voice);
        } else {
            mVoiceIv.setImageResource(R.drawable.aurora_anim_receive_voice);
        }
        // The cast requires that both animation resources set just above are AnimationDrawables.
        mVoiceAnimation = (AnimationDrawable) mVoiceIv.getDrawable();
        // An empty current id means nothing is playing, so the animation is stopped even if this
        // reused holder was showing it for another message.
        if (TextUtils.isEmpty(AudioPlayer.getInstance().getCurrentPlayAudioMsgId())) {
            mVoiceAnimation.stop();
        } else {
            // The comparison key is the message id followed by its creation time. Only the row
            // whose key matches runs the animation; every other row is stopped.
            if ((message.getMsgId() + message.getCreatAt()).equals(AudioPlayer.getInstance().getCurrentPlayAudioMsgId())) {
                //正在播放Item显示动画
                if (!mVoiceAnimation.isRunning()) {
                    mVoiceAnimation.start();
                }
            } else {
                //未播放Item停止动画
                if (mVoiceAnimation.isRunning()) {
                    mVoiceAnimation.stop();
                }
            }
        }

        if (mIsSender) {
            if (mReadStatusTv != null) {

                // For self chat the label is hidden, but it still gets its text and listener
                // below.
                mReadStatusTv.setVisibility(message.isSelfChat() ? View.GONE : View.VISIBLE);

                getReadStatusTxt(message, mReadStatusTv);
                // 已读状态的时候不能点击
                if (!isAllRead(message)) {
                    mReadStatusTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The click reaches the listener only for group messages.
                            if (mOnMsgReadClickListener != null && message.isGroup()) {
                                mOnMsgReadClickListener.onMsgReadClick(message.getMsgId(), message.getChatId());
                            }
                        }
                    });
                } else {
                    mReadStatusTv.setOnClickListener(null);
                }
            }
            // Statuses other than these three leave the progress bar and resend button as they
            // were.
            switch (message.getMessageStatus()) {
                case SEND_GOING:
                    mSendingPb.setVisibility(View.VISIBLE);
                    mResendIb.setVisibility(View.GONE);
                    break;
                case SEND_FAILED:
                    mSendingPb.setVisibility(View.GONE);
                    mResendIb.setVisibility(View.VISIBLE);
                    mResendIb.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (mMsgStatusViewClickListener != null) {
                                mMsgStatusViewClickListener.onStatusViewClick(message, mPosition);
                            }
                        }
                    });
                    break;
                case SEND_SUCCEED:
                    mSendingPb.setVisibility(View.GONE);
                    mResendIb.setVisibility(View.GONE);
                    break;
            }
        } else {
            // On the receiver side, only a failed receive shows the button, and it reports to the
            // same status listener as a failed send.
            switch (message.getMessageStatus()) {
                case RECEIVE_FAILED:
                    mResendIb.setVisibility(View.VISIBLE);
                    mResendIb.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (mMsgStatusViewClickListener != null) {
                                mMsgStatusViewClickListener.onStatusViewClick(message, mPosition);
                            }
                        }
                    });
                    break;

                case RECEIVE_SUCCEED:
                    mResendIb.setVisibility(View.GONE);

                    break;
            }
        }

        // The read report fires on every bind while the read status is 0 and the sender id is
        // non-empty and differs from the current user's UUID, so it can repeat until the status
        // changes.
        if (mOnMsgReadStatusListener != null && message.getReadStatus() == 0 && !TextUtils.isEmpty(message.getSenderUserId()) && !message.getSenderUserId().equals(IMToken.init().getUUID())) {
            mOnMsgReadStatusListener.onMsgRead(message);
        }

        if (message.isUnPlayVoice()) {
            if (mUnreadStatusIv != null) {
                mUnreadStatusIv.setVisibility(View.VISIBLE);
            }
        } else {
            if (mUnreadStatusIv != null) {
                mUnreadStatusIv.setVisibility(View.GONE);
            }
        }

        // A tap first notifies the click listener. It then posts the continue-play event, carrying
        // msgId, sid and true for an unplayed voice or only false otherwise, and starts playback
        // last.
        mMsgTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMsgClickListener != null) {
                    mMsgClickListener.onMessageClick(message, getAdapterPosition());
                }
                //把播放动画的语音msgId存起来
                Map<String, Object> map = new HashMap<>();
                if (message.isUnPlayVoice()) {
                    //未播放完的语言
                    map.put("msgId", message.getMsgId());
                    map.put("sid", message.getMsgSid());
                    map.put("isStartContinuePlay", true);
                    RxBus.get().post("AUDIO_CONTINUE_PLAY", map);
                } else {
                    //播放完的语言
                    map.put("isStartContinuePlay", false);
                    RxBus.get().post("AUDIO_CONTINUE_PLAY", map);
                }
                AudioPlayer.getInstance().playVoice(message, message.getCreatAt() + "");
            }
        });

        // Returning true consumes the long press, so the click handler does not also run.
        mMsgTv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mMsgLongClickListener != null) {
                    mMsgLongClickListener.onMessageLongClick(v, message, getAdapterPosition());
                }
                return true;
            }
        });

        // The shared binding and the reply preview are applied after all voice-specific state.
        commonBindView(message);
        setReplyInfo(message);
    }
}
