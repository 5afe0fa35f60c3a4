/*
 * Base for search result holders that keeps the adapter's click listener for subclasses. The
 * listener may be null, so subclasses check it before calling.
 */
package com.ixtevan.im.adapter.hold;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.im.adapter.SearchMessageAdapter;

public class SearchBaseViewHolder extends BaseViewHolder {
    protected SearchMessageAdapter.OnItemClickListener mOnItemClickListener;
    public SearchBaseViewHolder(View view,SearchMessageAdapter.OnItemClickListener listener) {
        super(view);
        mOnItemClickListener = listener;
    }
}
