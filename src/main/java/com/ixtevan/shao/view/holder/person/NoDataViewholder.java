/*
 * Holds the nodata image and text views and keeps the row view in its own itemView field.
 */
package com.ixtevan.shao.view.holder.person;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtevan.shao.R;

public class NoDataViewholder extends RecyclerView.ViewHolder{
    @BindView(R.id.nodata_img)
    public ImageView nodataImg;
    @BindView(R.id.nodata_text)
    public TextView nodataText;
    /**
     * Has the same name as ViewHolder's itemView and is assigned after binding; both refer to the
     * view passed to the constructor.
     */
    public View itemView;

    public NoDataViewholder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.itemView=itemView;
    }
}
