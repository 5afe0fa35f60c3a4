/*
 * Draws one filled rectangle whose width is progress times the view width. A single ValueAnimator,
 * replaced on every animateTo call, writes progress and invalidates, so onDraw picks up the new
 * width on each frame.
 */
package com.ixtevan.im.activity.company.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Thin line over a web page: startProgress runs it up to 90% while the page loads,
 * finishProgress fills it and hides it.
 */
public class WebViewProgressBar extends View {
    private final Paint paint = new Paint();
    /**
     * Fraction from 0 to 1 of the width to fill; only the animator callbacks change it.
     */
    private float progress;
    private ValueAnimator animator;

    public WebViewProgressBar(Context context) {
        this(context, null);
    }

    public WebViewProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#F46A00"));
    }

    public void startProgress() {
        setVisibility(VISIBLE);
        // Always restarts from 0 over 3 seconds, even when a previous run was partway through.
        animateTo(0.9f, 3000, false);
    }

    public void finishProgress() {
        // Starts from the current progress, so a bar at 0.6 grows to full in 200 ms instead of
        // jumping back to 0.
        animateTo(1f, 200, true);
    }

    private void animateTo(float end, long duration, final boolean hideAtEnd) {
        // Listeners are removed before cancel because cancel also fires onAnimationEnd; an old
        // finish run would otherwise hide a bar that startProgress has just shown.
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(hideAtEnd ? progress : 0f, end);
        animator.setDuration(duration);
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        if (hideAtEnd) {
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    setVisibility(GONE);
                    // Reset so that a later draw before the next start shows nothing.
                    progress = 0;
                }
            });
        }
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Default height is 2 dp, for example 6 px at density 3; resolveSize lets an exact or
        // smaller parent spec override it.
        int h = (int) (2 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // For example, at width 1080 and progress 0.9 the rectangle spans 0 to 972 px.
        canvas.drawRect(0, 0, getWidth() * progress, getHeight(), paint);
    }
}
