/*
 * Holds the views of one PfsView row: name, lingyu, juese, zhouqi, desc and link text views, the
 * jueseLayout group, a divider and the rlLayoutLinetag container. ButterKnife resolves all nine in
 * the constructor.
 */
package com.ixtevan.shao.view.holder.person;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtevan.shao.R;

public class PfsView extends RecyclerView.ViewHolder {
    @BindView(R.id.user_profile_portfolio_name)
    public TextView name;
    @BindView(R.id.user_profile_portfolio_lingyu)
    public TextView lingyu;
    @BindView(R.id.user_profile_portfolio_juese)
    public TextView juese;
    /**
     * Typed as the general ViewGroup, so the layout may use any container class for this id.
     */
    @BindView(R.id.user_profile_portfolio_jueselayout)
    public ViewGroup jueseLayout;
    @BindView(R.id.user_profile_portfolio_zhouqi)
    public TextView zhouqi;
    @BindView(R.id.user_profile_portfolio_desc)
    public TextView desc;
    @BindView(R.id.user_profile_portfolio_link)
    public TextView link;
    @BindView(R.id.user_profile_portfolio_line)
    public View line;
    /**
     * Its id lacks the user_profile_portfolio prefix the other fields use, so the row layout must
     * contain it under that exact name.
     */
    @BindView(R.id.rl_layout_linetag)
    public RelativeLayout rlLayoutLinetag;
    public  PfsView(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
