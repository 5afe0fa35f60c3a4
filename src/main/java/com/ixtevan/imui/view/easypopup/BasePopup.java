/*
 * Builds a PopupWindow through chained setters that return the subclass type. apply() first lets
 * the subclass configure itself in initAttributes(), then inflates the layout with the stored
 * context, creates the window, and hands the inflated view to initViews(). showAtLocation applies
 * lazily if needed, dims the activity window through its overlay, and shows the popup. onDismiss
 * removes that dim. Size and flag setters take effect only at the next apply().
 */
package com.ixtevan.imui.view.easypopup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;
import android.widget.PopupWindow;

/**
 * PopupWindow wrapper: a subclass sets its layout and flags in initAttributes(), binds its views
 * in initViews(), and the window behind can be dimmed while the popup shows.
 */
public abstract class BasePopup<T extends BasePopup> implements PopupWindow.OnDismissListener {

    private PopupWindow mPopupWindow;
    private Context mContext;
    private View mContentView;
    private int mLayoutId;
    private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean mFocusAndOutsideEnable = true;
    /**
     * Off by default, so no dimming happens unless a subclass or caller enables it.
     */
    private boolean mBackgroundDimEnable;
    /**
     * Opacity of the black dim; 0.7 gives alpha 178.
     */
    private float mDimValue = 0.7f;
    /**
     * Non-null exactly while the dim drawable is on an overlay, which keeps dim() from adding it
     * twice.
     */
    private ViewGroup mDimView;
    private final ColorDrawable mDimDrawable = new ColorDrawable(Color.BLACK);

    protected abstract void initAttributes();

    protected abstract void initViews(View view, T popup);

    @SuppressWarnings("unchecked")
    private T self() {
        // Unchecked cast that lets every setter return the concrete subclass for chaining.
        return (T) this;
    }

    public T setContext(Context context) {
        mContext = context;
        return self();
    }

    public T setContentView(int layoutId, int width, int height) {
        mLayoutId = layoutId;
        mWidth = width;
        mHeight = height;
        return self();
    }

    public T setFocusAndOutsideEnable(boolean enable) {
        mFocusAndOutsideEnable = enable;
        return self();
    }

    public T setBackgroundDimEnable(boolean enable) {
        mBackgroundDimEnable = enable;
        return self();
    }

    public T setDimValue(float dimValue) {
        mDimValue = dimValue;
        return self();
    }

    public T apply() {
        // Runs before inflating, so layout id, size and flags set by the subclass are in place;
        // the context must already be set.
        initAttributes();
        mContentView = LayoutInflater.from(mContext).inflate(mLayoutId, null);
        // Each call builds a new window; the previous one is not dismissed.
        mPopupWindow = new PopupWindow(mContentView, mWidth, mHeight);
        // One flag drives both focus and outside touch.
        mPopupWindow.setFocusable(mFocusAndOutsideEnable);
        mPopupWindow.setOutsideTouchable(mFocusAndOutsideEnable);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Registers this class, so dismissing by any route clears the dim.
        mPopupWindow.setOnDismissListener(this);
        initViews(mContentView, self());
        return self();
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        if (mPopupWindow == null) {
            // The first show builds the window if apply() was never called.
            apply();
        }
        // The dim is added before the window appears.
        dim();
        mPopupWindow.showAtLocation(parent, gravity, x, y);
    }

    public boolean isShowing() {
        return mPopupWindow != null && mPopupWindow.isShowing();
    }

    public void dismiss() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    @Override
    public void onDismiss() {
        if (mDimView != null) {
            // Removes the shared drawable and clears the marker so the next show can dim again.
            ViewGroupOverlay overlay = mDimView.getOverlay();
            overlay.remove(mDimDrawable);
            mDimView = null;
        }
    }

    private void dim() {
        // Only an Activity context can be dimmed, since the dim goes on its window's root view.
        if (mBackgroundDimEnable && mContext instanceof Activity && mDimView == null) {
            mDimView = (ViewGroup) ((Activity) mContext).getWindow().getDecorView().getRootView();
            // Bounds come from the root view's current size, so the dim covers the whole window as
            // laid out now.
            mDimDrawable.setBounds(0, 0, mDimView.getWidth(), mDimView.getHeight());
            mDimDrawable.setAlpha((int) (255 * mDimValue));
            mDimView.getOverlay().add(mDimDrawable);
        }
    }
}
