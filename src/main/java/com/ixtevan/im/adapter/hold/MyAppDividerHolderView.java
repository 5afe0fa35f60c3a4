/*
 * Plain RecyclerView holder that wraps its item view and exposes no fields or data-binding method
 * of its own.
 */
package com.ixtevan.im.adapter.hold;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class MyAppDividerHolderView extends RecyclerView.ViewHolder {


    public MyAppDividerHolderView(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }
}
