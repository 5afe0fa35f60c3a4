/*
 * Holds a single moreText view and, as layout, the whole row view, giving access to both.
 */
package com.ixtevan.shao.view.holder.person;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtevan.shao.R;

public class MoreView extends RecyclerView.ViewHolder{
    @BindView(R.id.look_more)
    public TextView moreText;
    public View layout;
    public MoreView(View itemView) {
        super(itemView);
        layout=itemView;
        ButterKnife.bind(this, itemView);
    }
}
