package com.ixtevan.zenbenix.widget.popwindow;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.core.widget.PopupWindowCompat;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * PopupWindow that places itself relative to an anchor using VerticalPosition and
 * HorizontalPosition constants.
 */
public class RelativePopupWindow extends PopupWindow {

    public RelativePopupWindow() {
    }

    public RelativePopupWindow(View contentView) {
        super(contentView);
    }

    public RelativePopupWindow(int width, int height) {
        super(width, height);
    }

    public RelativePopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    public RelativePopupWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }

    public RelativePopupWindow(Context context) {
        super(context);
    }

    public RelativePopupWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RelativePopupWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB) public RelativePopupWindow(Context context,
        AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void showOnAnchor(@NonNull View anchor, int vertPos, int horizPos) {
        showOnAnchor(anchor, vertPos, horizPos, 0, 0);
    }

    public void showOnAnchor(@NonNull View anchor, int vertPos, int horizPos, boolean isClip) {
        showOnAnchor(anchor, vertPos, horizPos, 0, 0, isClip);
    }

    public void showOnAnchor(@NonNull View anchor, int vertPos, int horizPos, int x, int y) {
        showOnAnchor(anchor, vertPos, horizPos, x, y, true);
    }

    /**
     * With isClip the offsets are relative to the anchor's bottom-left and the popup is kept
     * inside the visible frame. Without it they are absolute window coordinates.
     */
    public void showOnAnchor(@NonNull View anchor, int vertPos, int horizPos, int x, int y,
        boolean isClip) {
        setClippingEnabled(isClip);
        int xPos = x;
        int yPos = y;
        final View contentView = getContentView();

        final Rect displayFrame = new Rect();
        // The visible display frame supplies the size used to measure MATCH_PARENT popups and to
        // clip.
        contentView.getWindowVisibleDisplayFrame(displayFrame);

        final int screenWidth = displayFrame.width();
        final int screenHeight = displayFrame.height();

        // The content is measured before showing, because the offsets below need the popup's real
        // size.
        contentView.measure(makeDropDownMeasureSpec(getWidth(), screenWidth),
            makeDropDownMeasureSpec(getHeight(), screenHeight));

        final int popupWidth = contentView.getMeasuredWidth();
        final int popupHeight = contentView.getMeasuredHeight();

        final int[] anchorPos = new int[2];
        anchor.getLocationInWindow(anchorPos);

        final int anchorBottom = anchorPos[1] + anchor.getHeight();

        if (!isClip) {
            // If we're not to confine the popup to the screen, then we can
            // simply make use of the method showAtLocation().
            xPos += anchorPos[0];
            yPos += anchorBottom;
        }

        // Compute the vertical position
        switch (vertPos) {
            case VerticalPosition.CENTER:
                // Example: anchor 100 high, popup 60 high. yPos drops by 50 + 30 = 80, which puts
                // the popup's centre level with the anchor's centre.
                yPos -= (anchor.getHeight() / 2 + popupHeight / 2);
                break;

            case VerticalPosition.ABOVE:
                yPos -= (anchor.getHeight() + popupHeight);
                break;

            case VerticalPosition.ALIGN_BOTTOM:
                yPos -= popupHeight;
                break;

            case VerticalPosition.ALIGN_TOP:
                yPos -= anchor.getHeight();
                break;

            // A value outside the constants changes nothing, so it acts like BELOW here.
            case VerticalPosition.BELOW:
                // Everything already aligned under the anchor
                break;
        }

        // Compute the horizontal position
        switch (horizPos) {
            case HorizontalPosition.CENTER:
                xPos += (anchor.getWidth() / 2 - popupWidth / 2);
                break;

            case HorizontalPosition.LEFT:
                xPos -= popupWidth;
                break;

            case HorizontalPosition.RIGHT:
                xPos += anchor.getWidth();
                break;

            case HorizontalPosition.ALIGN_RIGHT:
                // Example: popup 300 wide, anchor 100 wide. xPos drops by 200, so the right edges
                // line up.
                xPos -= (popupWidth - anchor.getWidth());
                break;

            // An unknown value likewise acts like ALIGN_LEFT.
            case HorizontalPosition.ALIGN_LEFT:
                // Everything already aligned
                break;
        }

        if (isClip) {
            // Clip the popup to be within the device's screen boundaries
            final int[] anchorScreenPos = new int[2];
            anchor.getLocationOnScreen(anchorScreenPos);
            final int anchorScreenBottom = anchorScreenPos[1] + anchor.getHeight();
            if (anchorScreenBottom + yPos < displayFrame.top) {
                // Do not go past the top of the screen
                yPos = displayFrame.top - anchorScreenBottom;
            } else if (anchorScreenBottom + yPos + popupHeight > displayFrame.bottom) {
                // Example: anchor bottom 1800, popup 400, frame bottom 2000. yPos becomes -200,
                // lifting the popup so its bottom sits at 2000.
                yPos = displayFrame.bottom - anchorScreenBottom - popupHeight;
            }

            PopupWindowCompat.showAsDropDown(this, anchor, xPos, yPos, Gravity.NO_GRAVITY);
        } else {
            showAtLocation(anchor, Gravity.NO_GRAVITY, xPos, yPos);
        }
    }

    /**
     * Generate proper measure spec.
     */
    private static int makeDropDownMeasureSpec(int measureSpec, int modeSize) {
        return View.MeasureSpec
            .makeMeasureSpec(getDropDownMeasureSpecSize(measureSpec, modeSize),
                getDropDownMeasureSpecMode(measureSpec));
    }

    /**
     * @see #makeDropDownMeasureSpec(int, int)
     */
    private static int getDropDownMeasureSpecSize(int measureSpec, int modeSize) {
        switch (measureSpec) {
            case ViewGroup.LayoutParams.MATCH_PARENT:
                return modeSize;

            default:
                return View.MeasureSpec.getSize(measureSpec);
        }
    }

    /**
     * @see #makeDropDownMeasureSpec(int, int)
     */
    private static int getDropDownMeasureSpecMode(int measureSpec) {
        switch (measureSpec) {
            case ViewGroup.LayoutParams.WRAP_CONTENT:
                return View.MeasureSpec.UNSPECIFIED;

            default:
                return View.MeasureSpec.EXACTLY;
        }
    }

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({ VerticalPosition.ABOVE, VerticalPosition.ALIGN_BOTTOM, VerticalPosition.ALIGN_TOP,
        VerticalPosition.BELOW, VerticalPosition.CENTER }) public @interface VerticalPosition {
        int ALIGN_TOP = 3; // The top of the popup will be aligned with the top
        // of the anchor view
        int ALIGN_BOTTOM = 4; // The bottom of the popup will be aligned with the
        // bottom of the anchor view
        int CENTER = 0; // The center of the popup will be aligned with the
        // center of the anchor view
        int ABOVE = 1; // The bottom of the popup will be aligned with the top
        // of the anchor view
        int BELOW = 2; // The top of the popup will be aligned with the bottom
        // of the anchor view
    }

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({ HorizontalPosition.ALIGN_RIGHT, HorizontalPosition.RIGHT, HorizontalPosition.LEFT,
        HorizontalPosition.CENTER,
        HorizontalPosition.ALIGN_LEFT }) public @interface HorizontalPosition {
        int ALIGN_LEFT = 3; // The left side of the popup will be aligned with
        // the left side of the anchor
        int ALIGN_RIGHT = 4; // The right side of the popup will be aligned with
        // the right side of the anchor
        int LEFT = 1; // The right side of the popup will be aligned with the
        // left side of the anchor
        int RIGHT = 2; // The left side of the popup will be aligned with the
        // right side of the anchor
        int CENTER = 0; // The center of the popup will be aligned with the
        // center of the anchor
    }
}
