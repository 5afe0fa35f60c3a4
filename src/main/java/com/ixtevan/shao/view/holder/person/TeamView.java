/*
 * Holds the avatar, name, description, member text and divider of a team row in a RecyclerView. It
 * only binds views and sets no content, which is left to its callers.
 */
package com.ixtevan.shao.view.holder.person;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtevan.shao.R;
import com.ixtevan.shao.widget.CircleImageView;

public class TeamView extends RecyclerView.ViewHolder {

    @BindView(R.id.user_profile_team_avatar)
    public CircleImageView avatar;
    @BindView(R.id.user_profile_team_name)
    public TextView name;
    @BindView(R.id.user_profile_team_desc)
    public TextView desc;
    @BindView(R.id.user_profile_team_memuber)
    public TextView memuber;
    @BindView(R.id.user_profile_team_line1)
    public View line1;

    /**
     * ButterKnife.bind fills the annotated fields from itemView, so they are usable once the
     * constructor returns.
     */
    public TeamView(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
