/*
 * Wraps an inflated gift layout that plays a short scale-in of the whole view, then an endless
 * pulse of the gift button, and opens a promotion link when tapped. startWholeAnima builds its
 * animator set on the first call and starts the pulse from its end callback. Its cancel callback
 * and stopWholeAnima both stop the pulse. Both animator sets are created lazily and reused on
 * later calls. setPromotionLink must be called before a tap for the click to do anything.
 */
package com.ixtevan.zenbenix.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtevan.zenbenix.R;
import com.ixtevan.im.common.IMRouter;

public class InviteGiftView extends FrameLayout implements View.OnClickListener {

    private ImageView mGiftView;
    private ImageView mGiftBtnView;

    private View mRootView;
    private AnimatorSet wholeAnimator;
    private AnimatorSet repeatAnimator;

    /**
     * Target opened on tap; while it is null or empty, taps are ignored.
     */
    private String promotionLink;

    public InviteGiftView(@NonNull Context context) {
        this(context, null);
    }

    public InviteGiftView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InviteGiftView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated without a parent and attached by init through addView, so the root gets
        // FrameLayout default layout params. mRootView is also the target of the scale-in.
        mRootView = LayoutInflater.from(context).inflate(R.layout.invite_gift, null);
        init(mRootView);
    }

    private void init(View rootView) {
        mGiftView = rootView.findViewById(R.id.iv_gift);
        mGiftBtnView = rootView.findViewById(R.id.iv_gift_btn);

        addView(rootView);
        // The listener sits on the inflated root, so a tap anywhere in the gift layout reaches
        // onClick.
        rootView.setOnClickListener(this);
    }

    public void setPromotionLink(String promotionLink){
        this.promotionLink = promotionLink;
    }

    /**
     * 开启整体动画 （放大动画）
     * 并且连接重复动画
     */
    public void startWholeAnima(){
        // First call: scale from 0 to full size on both axes over 200 ms, slowing toward the end.
        if (wholeAnimator == null) {
            wholeAnimator = new AnimatorSet();
            ObjectAnimator anim1 = ObjectAnimator.ofFloat(mRootView, "scaleX", 0, 1.0f);
            ObjectAnimator anim2 = ObjectAnimator.ofFloat(mRootView, "scaleY", 0, 1.0f);

            wholeAnimator.setDuration(200);  //设置动画时间
            wholeAnimator.setInterpolator(new DecelerateInterpolator()); //设置动画插入器
            wholeAnimator.play(anim1).with(anim2);
            wholeAnimator.start();

            wholeAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                // Starts the endless pulse once the scale-in finishes.
                @Override
                public void onAnimationEnd(Animator animation) {
                    //连接重复动画
                    startRepeatAnima();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    stopRepeatAnima();
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });

        } else {
            // Later calls reuse the set built on the first call and start it again, with the same
            // listener still attached.
            if (!wholeAnimator.isPaused()) {
                wholeAnimator.pause();
            }
            wholeAnimator.start();
        }
    }

    public void stopWholeAnima(){
        if (wholeAnimator != null) {
            // Cancelling a running scale-in triggers onAnimationCancel, which already stops the
            // pulse.
            wholeAnimator.cancel();
        }
        // Still needed after the scale-in has ended, when the pulse runs on its own and the cancel
        // above fires no callback.
        stopRepeatAnima();
    }

    public void startRepeatAnima() {
        if (repeatAnimator == null) {
            repeatAnimator = new AnimatorSet();
            // The button shrinks to 90 percent and back once per second. Both child animators
            // repeat forever, so the pulse runs until stopRepeatAnima cancels it.
            ObjectAnimator anim1 = ObjectAnimator.ofFloat(mGiftBtnView, "scaleX", 1.0f, 0.9f,1.0f);
            ObjectAnimator anim2 = ObjectAnimator.ofFloat(mGiftBtnView, "scaleY", 1.0f, 0.9f,1.0f);
            anim1.setRepeatCount(ValueAnimator.INFINITE);
            anim2.setRepeatCount(ValueAnimator.INFINITE);

            repeatAnimator.setDuration(1 * 1000);  //设置动画时间
            repeatAnimator.setInterpolator(new DecelerateInterpolator()); //设置动画插入器
            repeatAnimator.play(anim1).with(anim2);
            // Waits 100 ms before the first pulse; the delay is set again when the set is
            // restarted.
            repeatAnimator.setStartDelay(100);
            repeatAnimator.start();

            repeatAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });

        } else {
            if (!repeatAnimator.isPaused()) {
                repeatAnimator.pause();
            }
            repeatAnimator.setStartDelay(100);
            repeatAnimator.start();
        }
    }

    public void stopRepeatAnima(){
        if (repeatAnimator != null) {
            repeatAnimator.cancel();
        }
    }



    @Override
    public void onClick(View v) {
        // TextUtils.isEmpty covers both null and an empty string, so IMRouter only receives a
        // non-empty link.
        if (!TextUtils.isEmpty(promotionLink)){
            IMRouter.startCommonWebActivity(getContext(),promotionLink);
        }
    }

}
