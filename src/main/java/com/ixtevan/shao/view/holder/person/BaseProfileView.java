/*
 * Holds the avatar, name, location and overview views of a profile header row, so an adapter can
 * fill them without looking them up again; the constructor resolves all four through ButterKnife.
 */
package com.ixtevan.shao.view.holder.person;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtevan.shao.R;
import com.ixtevan.shao.widget.CircleImageView;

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
        // ButterKnife runs BaseProfileView_ViewBinding here, which throws if any of the four ids
        // is missing from itemView; the returned Unbinder is discarded.
        ButterKnife.bind(this, itemView);
    }
}
