/*
 * Holds the views of one list row whose ids start with user_profile_portfolio, plus
 * rl_layout_linetag. The constructor passes itemView to ButterKnife.bind, which fills every
 * @BindView field below from that row by resource id. The fields are public so an adapter can
 * write to them directly; jueseLayout is typed only as a ViewGroup and line only as a View.
 */
package com.ixtevan.zenbenix.view.holder.person;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtevan.zenbenix.R;

public class PfsView extends RecyclerView.ViewHolder{

    @BindView(R.id.user_profile_portfolio_name)
    public TextView name;
    @BindView(R.id.user_profile_portfolio_lingyu)
    public TextView lingyu;
    @BindView(R.id.user_profile_portfolio_juese)
    public TextView juese;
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
    @BindView(R.id.rl_layout_linetag)
    public RelativeLayout rlLayoutLinetag;

    public PfsView(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

    }
}
