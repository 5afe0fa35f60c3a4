/*
 * Holds the views of one project list row, found by the adapter_taskhall_project ids and a few
 * others. The constructor stores itemView in layout, then ButterKnife.bind fills each @BindView
 * field from that row. The image and text views stay public so an adapter writes to them directly.
 */
package com.ixtevan.zenbenix.view.holder.person;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtevan.zenbenix.R;

public class ProjectViewholder extends RecyclerView.ViewHolder {

    /**
     * Not annotated, so the binding never sets or clears it; it is the whole row, set in the
     * constructor and still held after unbind.
     */
    public View layout;
    @BindView(R.id.adapter_taskhall_project_type)
    public TextView adapterTaskhallProjectType;
    @BindView(R.id.adapter_taskhall_project_bigImg)
    public ImageView adapterTaskhallProjectBigImg;
    @BindView(R.id.adapter_taskhall_project_title)
    public TextView adapterTaskhallProjectTitle;
    @BindView(R.id.adapter_taskhall_project_desc)
    public TextView adapterTaskhallProjectDesc;
    @BindView(R.id.adapter_taskhall_project_smallImg)
    public ImageView adapterTaskhallProjectSmallImg;
    @BindView(R.id.adapter_taskhall_project_price)
    public TextView adapterTaskhallProjectPrice;
    @BindView(R.id.adapter_taskhall_project_time)
    public TextView adapterTaskhallProjectTime;
    @BindView(R.id.adapter_taskhall_project_line)
    public View bottomLine;
    @BindView(R.id.adapter_taskhall_project_browse)
    public TextView adapterBrowse;
    @BindView(R.id.img_taskhall_project_type)
    public ImageView imgType;
    @BindView(R.id.project_recomment)
    public TextView recommentTv;
    @BindView(R.id.adapter_taskhall_project_bigImgvip)
    public ImageView adapterTaskhallProjectBigImgVip;
    @BindView(R.id.adapter_taskhall_project_vipicon)
    public ImageView adapterTaskhallProjectVipIcon;

    @BindView(R.id.img_taskhall_project_type_forcompany)
    public ImageView img_taskhall_project_type_forcompany;

    public ProjectViewholder(View itemView) {
        super(itemView);
        // Same object as the itemView field inherited from RecyclerView.ViewHolder; this only
        // exposes it under another name.
        layout =itemView;
        ButterKnife.bind(this, itemView);

    }
}
