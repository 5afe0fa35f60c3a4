/*
 * Holder for a separator row in the OKR detail list; convert leaves the row unchanged because it
 * has no views to fill.
 */
package com.ixtevan.im.adapter.hold;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.tt.retrofit.model.zenbenix.OkrDetailRecyclerBean;

public class OkrLineViewHolder extends BaseViewHolder {
    public OkrLineViewHolder(@NonNull View itemView) {
        super(itemView);
    }


    public void convert(OkrDetailRecyclerBean data, int  position) {


    }
}
