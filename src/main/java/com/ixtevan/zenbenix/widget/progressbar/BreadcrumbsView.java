/*
 * Draws nSteps evenly spaced dots along the middle of the view with separator lines between them,
 * drawing each line in the next-step colour and then its visited part on top. setCurrentStep moves
 * the current step and clears progress, and nextStep fills part of the separator after it. Both
 * constructors hand the view to PropertiesHelper.init before it draws.
 */
package com.ixtevan.zenbenix.widget.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * A row of nSteps dots joined by separators. Dots up to the current step are drawn as visited;
 * nextStep(fraction) fills that much of the separator after the current step.
 */
public class BreadcrumbsView extends View {
    /**
     * Package-private, so code in this package can set them.
     */
    int nSteps;
    int visitedStepBorderDotColor;
    int visitedStepFillDotColor;
    int nextStepBorderDotColor;
    int nextStepFillDotColor;
    int visitedStepSeparatorColor;
    int nextStepSeparatorColor;
    int nextOvalGrayResource;
    int visitedOvalGrayResource;
    int radius;
    int sizeDotBorder;
    int heightSeparator;
    private int currentStep;
    private float progress;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BreadcrumbsView(Context context) {
        super(context);
        PropertiesHelper.init(this);
    }

    public BreadcrumbsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        PropertiesHelper.init(this, attrs);
    }

    public void setCurrentStep(int step) {
        currentStep = step;
        // A new step starts with its following separator empty.
        progress = 0;
        invalidate();
    }

    /** Fills fraction (0..1) of the separator after the current step. */
    public void nextStep(float fraction) {
        progress = Math.max(0, Math.min(1, fraction));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Fewer than two steps draws nothing and avoids dividing by zero below.
        if (nSteps < 2) {
            return;
        }
        float cy = getHeight() / 2f;
        // Example: a 400px view, radius 10 and 5 steps give a 95px step, with dots at 10, 105,
        // 200, 295 and 390.
        float step = (getWidth() - 2f * radius) / (nSteps - 1);
        paint.setStrokeWidth(heightSeparator);
        for (int i = 0; i < nSteps - 1; i++) {
            float x = radius + i * step;
            paint.setColor(nextStepSeparatorColor);
            canvas.drawLine(x, cy, x + step, cy, paint);
            // Separators before the current step are full, the one after it shows progress, and
            // later ones stay empty.
            float done = i < currentStep ? 1 : i == currentStep ? progress : 0;
            if (done > 0) {
                paint.setColor(visitedStepSeparatorColor);
                canvas.drawLine(x, cy, x + step * done, cy, paint);
            }
        }
        for (int i = 0; i < nSteps; i++) {
            float x = radius + i * step;
            // Dots up to and including the current step use the visited resource.
            Drawable dot = ContextCompat.getDrawable(getContext(), i <= currentStep ? visitedOvalGrayResource : nextOvalGrayResource);
            if (dot != null) {
                dot.setBounds((int) (x - radius), (int) (cy - radius), (int) (x + radius), (int) (cy + radius));
                dot.draw(canvas);
            } else {
                paint.setColor(i <= currentStep ? visitedStepFillDotColor : nextStepFillDotColor);
                canvas.drawCircle(x, cy, radius, paint);
            }
        }
    }
}
