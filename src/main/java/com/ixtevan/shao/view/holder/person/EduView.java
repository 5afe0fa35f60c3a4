/*
 * Holds the time, name and message text views and a divider view for one education entry;
 * ButterKnife fills all four in the constructor.
 */
package com.ixtevan.shao.view.holder.person;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtevan.shao.R;

public class EduView extends RecyclerView.ViewHolder {
    @BindView(R.id.user_profile_education_time)
    public TextView time;
    @BindView(R.id.user_profile_education_name)
    public TextView name;
    @BindView(R.id.user_profile_education_message)
    public TextView message;
    /**
     * Bound as a plain View, so any view class with this id is accepted.
     */
    @BindView(R.id.user_profile_education_line)
    public View line;
    public EduView(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
