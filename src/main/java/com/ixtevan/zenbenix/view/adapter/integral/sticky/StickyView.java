package com.ixtevan.zenbenix.view.adapter.integral.sticky;

import android.view.View;

/**
 * Lets a sticky header decoration ask whether a child view should stick, and what kind of sticky
 * title it is.
 */
public interface StickyView {

    /**
     * Type of the sticky view, used to tell different kinds of sticky titles apart.
     */
    int getStickViewType();

    /**
     * stick view or not
     *
     * @param child may not be a stick view
     */
    @SuppressWarnings("BooleanMethodIsAlwaysInverted")
    boolean isStickyView(View child);
}
