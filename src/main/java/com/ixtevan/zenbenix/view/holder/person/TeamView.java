/*
 * Holds one team row: ButterKnife.bind in the constructor fills all five fields from itemView by
 * id.
 */
package com.ixtevan.zenbenix.view.holder.person;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.widget.CircleImageView;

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


    public TeamView(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }
}
