/*
 * Callback that receives the adapter position of a clicked item.
 */
package com.ixtevan.zenbenix.widget.transformerslayout.listener;

public interface OnTransformersItemClickListener {
    void onItemClick(int position);
}
