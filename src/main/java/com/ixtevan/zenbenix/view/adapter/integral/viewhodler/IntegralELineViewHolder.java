/*
 * Binds nothing: the layout alone draws this row, and the constructor only tags it false so it is
 * not taken for a month header.
 */
package com.ixtevan.zenbenix.view.adapter.integral.viewhodler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtevan.zenbenix.view.adapter.integral.adapter.IntegralRecordBean;

public class IntegralELineViewHolder extends RecyclerView.ViewHolder {

    public IntegralELineViewHolder(View itemView) {
        super(itemView);
        itemView.setTag(false);
    }

    /**
     * Left empty on purpose; there is no data to show.
     */
    public void convert(IntegralRecordBean bean, int position) {

    }

}
