/*
 * Shows one voice message bubble in the chat list and plays it when tapped. The static inflater
 * picks the own or other layout and sets the side and parent, onFinishInflate caches the child
 * views, and render then binds the message. A tap starts or stops playback through the shared
 * MediaPlayerUtil and runs the speaker icon's frame animation. For an unread incoming message, the
 * first play also sends a read receipt. The bubble width grows with the clip length.
 */
package com.ixtevan.im.clouder.message.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtevan.im.clouder.message.audio.MediaPlayerUtil;
import com.ixtevan.im.clouder.message.manager.MessageClouderManager;
import com.ixtevan.im.clouder.util.ClouderMessageUtil;
import com.ixtevan.im.imservice.manager.IMLoginManager;
import com.ixtevan.zenbenix.utils.CommonUtil;
import com.ixtevan.zenbenix.utils.ScreenUtil;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.tt.R;
import com.ixtevan.tt.retrofit.base.im.FriendBean;
import com.ixtevan.tt.retrofit.base.im.MessageBean;

import org.json.JSONException;

public class AudioClouderRenderView extends BaseMsgClouderRenderView {
    private View messageLayout;
    private View audioAnttView;
    private TextView audioDuration;
    private View audioUnreadNotify;
    private BtnImageListener btnImageListener;

    public void setBtnImageListener(BtnImageListener btnImageListener) {
        this.btnImageListener = btnImageListener;
    }

    public interface BtnImageListener {
        void onClickUnread();

        void onClickReaded();
    }

    /**
     * LayoutInflater calls this two-argument constructor by reflection when it builds the view
     * from XML, so it must stay even though no code calls it directly.
     */
    @SuppressWarnings("unused")
    public AudioClouderRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    /**
     * Both layouts need an AudioClouderRenderView root or the cast fails. attachToRoot is false,
     * so the caller adds the view; isMine is set here because render reads it.
     */
    public static AudioClouderRenderView inflater(Context ctx, ViewGroup viewGroup, boolean isMine) {
        int layoutId = isMine
                ? R.layout.clouder_mine_audio_message_item : R.layout.clouder_other_audio_message_item;
        AudioClouderRenderView audioRenderView = (AudioClouderRenderView) LayoutInflater.from(ctx)
                .inflate(layoutId, viewGroup, false);
        audioRenderView.setMine(isMine);
        audioRenderView.setParentView(viewGroup);
        return audioRenderView;
    }

    @Override
    protected void onFinishInflate() {
        // super runs first so the base class caches the shared status views before these
        // audio-only children are looked up.
        super.onFinishInflate();
        messageLayout = findViewById(R.id.message_layout);
        audioAnttView = findViewById(R.id.audio_antt_view);
        audioDuration = (TextView) findViewById(R.id.audio_duration);
        audioUnreadNotify = findViewById(R.id.audio_unread_notify);

    }

    @Override
    public void render(MessageBean messageEntity, FriendBean userEntity, final Context ctx) {
        super.render(messageEntity, userEntity, ctx);
        // Click handling, icon, read marker and duration are all bound only when a session token
        // exists; with a null token none of them are set.
        final String session_token = SharedPreferencesUtil.instance().getSession_token();
        if (session_token != null) {
            final String url =
                    messageEntity.getUrl() + "&session_token=" + session_token;
            messageLayout.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View clickedView) {
                    // The background is the AnimationDrawable set further down in render, and its
                    // running state doubles as the play flag, so a second tap stops playback
                    // instead of restarting it.
                    AnimationDrawable animationDrawable = (AnimationDrawable) audioAnttView.getBackground();
                    if (animationDrawable.isRunning()) {
                        MediaPlayerUtil.instance().stop();
                    } else {
                        MediaPlayerUtil.instance().setPlayerUtilInterface(new MediaPlayerUtil.MediaPlayerUtilInterface() {
                            @Override
                            public void onStop() {
                                stopAnimation();
                            }
                        });
                        startAnimation();
                        MediaPlayerUtil.instance().playAudio(ctx, url);
                        // 未读逻辑
                        if (!isMine && messageEntity.getIs_read() == 0) {
                            MessageBean readMessage = ClouderMessageUtil.buildNewReadMessageBean(messageEntity, IMLoginManager.instance().getLogin_uuid());
                            MessageClouderManager.instance().sendReadMessage(readMessage);
                            messageEntity.setIs_read(1);
                        }
                        audioAlreadyRead();
                    }

                }
            });

            int background = isMine
                    ? R.drawable.tt_voice_play_mine : R.drawable.tt_voice_play_other;
            audioAnttView.setBackgroundResource(background);
            // Own and already read messages hide the unread dot; audioUnread shows it only for
            // incoming ones.
            if (isMine || messageEntity.getIs_read() > 0) {
                audioAlreadyRead();
            } else {
                audioUnread();
            }
            try {
                // len is the clip length in seconds; a missing or non-int value throws
                // JSONException, leaving duration text and width untouched.
                int second = messageEntity.getMsgDataObject().getInt(
                        "len");
                audioDuration.setText(second + "s");
                int size = CommonUtil.getAudioBkSize(second, ctx);
                // Clamp to a minimum width: if getAudioBkSize returns 60 and dip2px(45) returns
                // 90, the bubble gets 90.
                if (size < ScreenUtil.instance(ctx).dip2px(45)) {
                    size = ScreenUtil.instance(ctx).dip2px(45);
                }
                // A fresh LayoutParams carries no rules from the XML; own bubbles are then placed
                // to the right of the duration text.
                LayoutParams layoutParam = new LayoutParams(size, LayoutParams.WRAP_CONTENT);
                messageLayout.setLayoutParams(layoutParam);
                if (isMine) {
                    layoutParam.addRule(RIGHT_OF, R.id.audio_duration);

                    LayoutParams param = (LayoutParams) audioDuration
                            .getLayoutParams();
                    param.addRule(RelativeLayout.RIGHT_OF, R.id.message_state_failed);
                    param.addRule(RelativeLayout.RIGHT_OF, R.id.progressBar1);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    public void startAnimation() {
        AnimationDrawable animationDrawable = (AnimationDrawable) audioAnttView.getBackground();

        animationDrawable.start();

    }

    /**
     * selectDrawable(0) puts the icon back on its first frame so a stopped clip shows the idle
     * image, not a mid-animation one.
     */
    public void stopAnimation() {
        AnimationDrawable animationDrawable = (AnimationDrawable) audioAnttView.getBackground();

        animationDrawable.stop();
        animationDrawable.selectDrawable(0);
    }

    // 未读
    private void audioUnread() {
        if (isMine) {
            audioUnreadNotify.setVisibility(GONE);

        } else {
            audioUnreadNotify.setVisibility(VISIBLE);
        }
    }

    // 已读
    private void audioAlreadyRead() {
        audioUnreadNotify.setVisibility(GONE);
    }

    public View getMessageLayout() {
        return messageLayout;
    }

    public void setMine(boolean mine) {
        isMine = mine;
    }

    public void setParentView(ViewGroup parentView) {
        this.parentView = parentView;
    }

}
