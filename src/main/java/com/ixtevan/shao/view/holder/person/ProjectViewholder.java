/*
 * Holds the views of one project row: a type icon, the title, time, price, desc, type and browse
 * text views, a big and a small image, a bottom divider, and layout, the whole row view.
 * ButterKnife fills the ten annotated fields when the holder is built.
 */
package com.ixtevan.shao.view.holder.person;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtevan.shao.R;

public class ProjectViewholder extends RecyclerView.ViewHolder{

    /**
     * imgType and adapterTaskhallProjectType are separate views, an ImageView and a TextView bound
     * from different ids.
     */
    @BindView(R.id.img_taskhall_project_type)
    public ImageView imgType;
    @BindView(R.id.adapter_taskhall_project_title)
    public TextView adapterTaskhallProjectTitle;
    @BindView(R.id.adapter_taskhall_project_time)
    public TextView adapterTaskhallProjectTime;
    @BindView(R.id.adapter_taskhall_project_price)
    public TextView adapterTaskhallProjectPrice;
    @BindView(R.id.adapter_taskhall_project_desc)
    public TextView adapterTaskhallProjectDesc;
    @BindView(R.id.adapter_taskhall_project_type)
    public TextView adapterTaskhallProjectType;
    @BindView(R.id.adapter_taskhall_project_browse)
    public TextView adapterBrowse;
    @BindView(R.id.adapter_taskhall_project_bigImg)
    public ImageView adapterTaskhallProjectBigImg;
    @BindView(R.id.adapter_taskhall_project_smallImg)
    public ImageView adapterTaskhallProjectSmallImg;
    @BindView(R.id.adapter_taskhall_project_line)
    public View bottomLine;
    /**
     * Not annotated; the constructor sets it to the row view, so it refers to the same view as
     * itemView.
     */
    public View layout;
    public ProjectViewholder(View view) {
        super(view);
        layout=view;
        // ButterKnife fills the ten annotated fields from view and throws if a required one cannot
        // be bound; the returned Unbinder is discarded.
        ButterKnife.bind(this,view);
    }

}
