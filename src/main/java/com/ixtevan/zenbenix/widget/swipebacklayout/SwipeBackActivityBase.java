package com.ixtevan.zenbenix.widget.swipebacklayout;

/**
 * Contract for activities that expose a SwipeBackLayout and can close themselves by scrolling
 * their content out.
 */
public interface SwipeBackActivityBase {
    /**
     * @return the SwipeBackLayout associated with this activity.
     */
    SwipeBackLayout getSwipeBackLayout();

    void setSwipeBackEnable(boolean enable);

    /**
     * Scroll out contentView and finish the activity
     * <p>
     * 移除contentView并关闭此Activity
     */
    void scrollToFinishActivity();

}
