/*
 * Renders a voice message as a tappable bar whose width follows the duration, with a length label,
 * an animated voice icon and an unread dot. init sizes and labels the bar, and restarts the icon
 * animation if AudioPlayer reports this row's message as playing. A tap posts
 * "AUDIO_CONTINUE_PLAY" on RxBus and asks AudioPlayer to play the message under the given tag.
 * setLayoutAttr must be called before init, because the red-dot rules read MsgParentViewAttr
 * without a null check.
 */
package com.ixtevan.imui.messages.msgview;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.hwangjr.rxbus.RxBus;
import com.ixtevan.imui.R;
import com.ixtevan.imui.view.AudioPlayer;
import com.ixtevan.tt.retrofit.model.im.bean.IMessage;

import java.util.HashMap;
import java.util.Map;

public class VoiceMsgView extends LinearLayout implements BaseMsgView {

    private TextView aurora_tv_msgitem_message;
    private ImageView mVoiceIv;
    private TextView aurora_tv_voice_length;
    private AnimationDrawable mVoiceAnimation;
    private int drawableId;
    private Context mContext;
    private ImageView aurora_iv_msgitem_read_status;
    private MsgParentViewAttr msgParentViewAttr;
    private String tag;
    private VoiceMsgListener voiceMsgListener;

    public AnimationDrawable getmVoiceAnimation(){
        return mVoiceAnimation;
    }

    public VoiceMsgView(Context context) {
        this(context, null);
    }

    public VoiceMsgView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoiceMsgView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_voicemsg_view, this);

        aurora_tv_msgitem_message = view.findViewById(R.id.aurora_tv_msgitem_message);
        aurora_tv_voice_length = view.findViewById(R.id.aurora_tv_voice_length);
        aurora_iv_msgitem_read_status = view.findViewById(R.id.aurora_iv_msgitem_read_status);
        // This is the resting animation drawable; init sets it on the icon each time and takes its
        // AnimationDrawable.
        drawableId  = R.drawable.aurora_anim_receive_voice;
        mVoiceIv = view.findViewById(R.id.aurora_iv_msgitem_voice_anim);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

    }

    @Override
    public void init(final IMessage message) {
        init(message, "");
    }

    public void init(final IMessage message, final String tag) {
        long duration = message.getDuration();
        String text = duration + mContext.getString(R.string.aurora_symbol_second);
        // The width in dp is -0.04d² + 4.526d + 75.214, truncated to an int and then scaled by
        // density. So d = 0 gives 75 dp, and d = 10 gives 116 dp, or 232 px at density 2. The
        // curve peaks near 57 seconds and narrows after that.
        aurora_tv_msgitem_message.setWidth((int) ((int) (-0.04 * duration * duration + 4.526 * duration + 75.214) * mContext.getResources().getDisplayMetrics().density));
        aurora_tv_voice_length.setText(text);

        mVoiceIv.setImageResource(drawableId);
        mVoiceAnimation = (AnimationDrawable) mVoiceIv.getDrawable();
        // The playing key is the message id with the tag appended; init(message) uses an empty
        // tag, and the same tag is passed to AudioPlayer.playVoice on tap. A row that doesn't
        // match stops any running animation.
        if ((message.getMsgId() + tag).equals(AudioPlayer.getInstance().getCurrentPlayAudioMsgId())) {
            mVoiceAnimation.start();
        } else if (mVoiceAnimation.isRunning()) {
            mVoiceAnimation.stop();
        }

        aurora_tv_msgitem_message.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != voiceMsgListener){
                    voiceMsgListener.voiceMsgSingleClick(message);
                }

                // Only an unplayed voice in a row that shows red dots posts its msgId, sid and
                // isStartContinuePlay true; every other tap posts just isStartContinuePlay false.
                // The listener is notified before the post, and playback is requested last.
                Map<String,Object> dataMap = new HashMap<>();
                //播放语音
                if (message.isUnPlayVoice() && msgParentViewAttr.isShowVoiceRedPoint()){
                    dataMap.put("msgId",message.getMsgId());
                    dataMap.put("sid",message.getMsgSid());
                    dataMap.put("isStartContinuePlay",true);
                    RxBus.get().post("AUDIO_CONTINUE_PLAY",dataMap);
                }else {
                    dataMap.put("isStartContinuePlay",false);
                    RxBus.get().post("AUDIO_CONTINUE_PLAY",dataMap);
                }
                AudioPlayer.getInstance().playVoice(message, tag);
            }
        });

        aurora_tv_msgitem_message.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (null != voiceMsgListener){
                    voiceMsgListener.voiceMsgLongClick(message);
                }

                // The long press is consumed, so no tap follows it.
                return true;
            }
        });


        // The dot shows only when the attributes allow red dots and the voice is still unplayed.
        // Otherwise it is hidden, so no earlier state remains.
        if (msgParentViewAttr.isShowVoiceRedPoint()){
            if (message.isUnPlayVoice()) {
                aurora_iv_msgitem_read_status.setVisibility(VISIBLE);
            } else {
                aurora_iv_msgitem_read_status.setVisibility(GONE);
            }
        }else {
            aurora_iv_msgitem_read_status.setVisibility(GONE);
        }


    }

    @Override
    public void create() {

    }

    @Override
    public void destroy() {

    }

    public void setLayoutAttr(MsgParentViewAttr msgParentViewAttr) {
        this.msgParentViewAttr = msgParentViewAttr;
    }

    public  VoiceMsgListener getVoiceMsgListener() {
        return voiceMsgListener;
    }

    public void setVoiceMsgListener(VoiceMsgListener voiceMsgListener) {
        this.voiceMsgListener = voiceMsgListener;
    }

    public interface VoiceMsgListener{
        void voiceMsgSingleClick(IMessage message);
        void voiceMsgLongClick(IMessage message);
    }




}
