/*
 * Keeps one shared instance that tracks which ImageView is currently showing the voice-playing
 * animation. playVoice stops any running animation, records the new view, icon id and
 * AnimationDrawable, then asks AudioPlayer to play, starting the animation once the player is
 * prepared and restoring the static icon on completion. audioFinish, which also receives the
 * AUDIO_FINISH RxBus tag, stops the animation and clears the tracked view, so each new play or
 * animation first ends the previous one. The instance registers itself on RxBus when it is
 * created, and this class never unregisters it.
 */
package com.ixtevan.imui.messages.msgview;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.ixtevan.imui.R;
import com.ixtevan.imui.view.AudioPlayer;
import com.ixtevan.tt.retrofit.model.im.bean.IMessage;

public class VoiceMsgHelperAnima {
    private int mDrawableId;
    private AnimationDrawable mVoiceAnimation;
    private ImageView animaView;
    /**
     * Created lazily by getInstance, with a second null check inside the lock so concurrent first
     * calls create only one instance.
     */
    private static VoiceMsgHelperAnima voiceMsgHelperAnima;

    public static VoiceMsgHelperAnima getInstance(){
        if (null == voiceMsgHelperAnima){
            synchronized (MsgSoupportMode.class){
                if (null == voiceMsgHelperAnima){
                    voiceMsgHelperAnima = new VoiceMsgHelperAnima();
                }
            }
        }
        return voiceMsgHelperAnima;
    }
    private VoiceMsgHelperAnima() {
        // Registering here means audioFinish receives AUDIO_FINISH events for as long as the
        // single instance lives.
        RxBus.get().register(this);
    }

    public void playVoice(View rootView, final IMessage message, int drawableId) {
        // Restores the previously playing bubble's static icon before its fields are overwritten.
        audioFinish("");
        mDrawableId = drawableId;
        animaView = rootView.findViewById(R.id.aurora_iv_msgitem_voice_anim);
        // Assumes the view's background is an AnimationDrawable or null; any other drawable throws
        // ClassCastException.
        mVoiceAnimation = (AnimationDrawable) animaView.getBackground();
        playVoice(message);
    }

    public void playVoice(ImageView animaView,final IMessage message, int drawableId) {
        audioFinish("");
        mDrawableId = drawableId;
        this.animaView = animaView;
        mVoiceAnimation = (AnimationDrawable) this.animaView.getBackground();
        playVoice(message);
    }


    public void playVoice(final IMessage message){
        AudioPlayer.getInstance().playVoice(message, new AudioPlayer.OnAudioPlayListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // When no animation was found in the background, the foreground drawable is tried
                // instead, and it must also be an AnimationDrawable.
                if (mVoiceAnimation == null && animaView != null) {
                    mVoiceAnimation = (AnimationDrawable) animaView.getDrawable();
                }
                if (mVoiceAnimation != null) {
                    Log.d("VoiceMsgHelperAnima", "开始播放动画");
                    mVoiceAnimation.run();
                    mVoiceAnimation.start();
                }
                // Playback starts only after the animation has been started, so both begin
                // together.
                mp.start();
            }

            @Override
            public void onCompletion(MediaPlayer mp) {
                if (mVoiceAnimation != null) {
                    mVoiceAnimation.stop();
                }
                if (animaView != null) {
                    animaView.setImageResource(mDrawableId);
                }
                // Unlike audioFinish, completion leaves the tracked view and animation fields set.
                mp.reset();
            }

            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                return false;
            }
        });
    }

    public void playAnim(ImageView animaView, int drawableId){
        // Stops another bubble's animation; on the same view audioFinish would replace the
        // animation drawable read below with the static icon.
        if (this.animaView != animaView) {
            audioFinish("");
        }
        mDrawableId = drawableId;
        this.animaView = animaView;
        // Reads the foreground drawable, unlike playVoice, which reads the background; a
        // non-animation drawable throws ClassCastException.
        mVoiceAnimation = (AnimationDrawable) animaView.getDrawable();
        mVoiceAnimation.start();
    }
    @Subscribe(tags = {@Tag("AUDIO_FINISH")})
    public void audioFinish(String empty) {
        // Guarded only by the animation field, so animaView is assumed non-null whenever an
        // animation is tracked.
        if (mVoiceAnimation != null) {
            mVoiceAnimation.stop();
            animaView.setImageResource(mDrawableId);
            mVoiceAnimation = null;
            animaView = null;
        }
    }
}
