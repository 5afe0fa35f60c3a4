/*
 * Holds the views of a team member row: avatar, name, creator, ttitle and overview, plus layout,
 * which refers to the whole row view.
 */
package com.ixtevan.shao.view.holder.person;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtevan.shao.R;
import com.ixtevan.shao.widget.CircleImageView;

public class MemberView extends RecyclerView.ViewHolder {
    @BindView(R.id.team_member_avatar)
    public CircleImageView avatar;
    @BindView(R.id.team_member_name)
    public TextView name;
    @BindView(R.id.team_member_creator)
    public TextView creator;
    @BindView(R.id.team_member_title)
    public TextView ttitle;
    @BindView(R.id.team_member_overview)
    public TextView overview;
    /**
     * Not annotated, so ButterKnife neither sets nor clears it; the constructor assigns the row
     * view itself, and it keeps that value after unbind.
     */
    public View layout;
    public MemberView(View itemView) {
        super(itemView);
        layout=itemView;
        ButterKnife.bind(this, itemView);

    }
}
