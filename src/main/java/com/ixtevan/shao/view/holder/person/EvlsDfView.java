/*
 * Holds the text and image view of an EvlsDfView row, looked up by the df_evl ids through
 * ButterKnife when the holder is constructed.
 */
package com.ixtevan.shao.view.holder.person;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtevan.shao.R;

public class EvlsDfView extends RecyclerView.ViewHolder {
    @BindView(R.id.df_evl_text)
    public TextView dfEvlText;
    @BindView(R.id.df_evl_img)
    public ImageView dfEvlImg;
    public EvlsDfView(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
