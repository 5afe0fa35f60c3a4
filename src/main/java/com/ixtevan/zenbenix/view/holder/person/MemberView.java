/*
 * Holds a team member row: a circular avatar and four text views, plus layout, which keeps the
 * whole row view.
 */
package com.ixtevan.zenbenix.view.holder.person;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.widget.CircleImageView;

public class MemberView extends RecyclerView.ViewHolder {

    /**
     * This field is not annotated, so ButterKnife leaves it alone. The constructor sets it to
     * itemView before binding.
     */
    public View layout;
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

    public MemberView(View itemView) {
        super(itemView);
        this.layout = itemView;
        ButterKnife.bind(this, itemView);
    }

}
