/*
 * Holds a no-data row with one image view and one text view, bound in the constructor.
 */
package com.ixtevan.zenbenix.view.holder.person;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtevan.zenbenix.R;

public class NoDataViewholder extends RecyclerView.ViewHolder {
    @BindView(R.id.nodata_img)
    public ImageView nodataImg;
    @BindView(R.id.nodata_text)
    public TextView nodataText;

    /**
     * This public field hides the inherited itemView of the same name. It is set to the same view,
     * so both names refer to the row.
     */
    public View itemView;
    public NoDataViewholder(View view) {
        super(view);
        ButterKnife.bind(this, view);
        this.itemView=view;
    }
}
