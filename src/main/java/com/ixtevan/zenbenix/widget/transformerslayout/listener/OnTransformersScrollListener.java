/*
 * Callback that relays RecyclerView scroll-state changes and the pixel offsets dx and dy of each
 * scroll.
 */
package com.ixtevan.zenbenix.widget.transformerslayout.listener;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public interface OnTransformersScrollListener {
    void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState);
    void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy);
}
