/*
 * Holds a row made of one image view and one text view, both bound in the constructor so they are
 * set once the holder exists.
 */
package com.ixtevan.zenbenix.view.holder.person;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtevan.zenbenix.R;

public class EvlsDfView extends RecyclerView.ViewHolder {

    @BindView(R.id.df_evl_img)
    public ImageView dfEvlImg;
    @BindView(R.id.df_evl_text)
    public TextView dfEvlText;

    public EvlsDfView(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
