/*
 * Holds the avatar, name, location and overview views of a profile header row for a RecyclerView.
 * The constructor binds them at once, so the fields are set as soon as the holder exists.
 */
package com.ixtevan.zenbenix.view.holder.person;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.widget.CircleImageView;

public class BaseProfileView extends RecyclerView.ViewHolder {
    @BindView(R.id.user_profile_avatar)
    public CircleImageView avatar;
    @BindView(R.id.user_profile_name)
    public TextView name;
    @BindView(R.id.user_profile_location)
    public TextView location;
    @BindView(R.id.user_profile_overview)
    public TextView overview;

    public BaseProfileView(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

}
