/*
 * Holds one education entry row: a divider view plus time, name and message text views, all bound
 * in the constructor.
 */
package com.ixtevan.zenbenix.view.holder.person;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtevan.zenbenix.R;

public class EduView extends RecyclerView.ViewHolder {

    @BindView(R.id.user_profile_education_line)
    public View line;
    @BindView(R.id.user_profile_education_time)
    public TextView time;
    @BindView(R.id.user_profile_education_name)
    public TextView name;
    @BindView(R.id.user_profile_education_message)
    public TextView message;

    public EduView(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
