/*
 * Holds an evaluator entry row for a RecyclerView: a circular avatar; name, message, content and
 * job name text views; a rating bar; and a divider. ButterKnife binds them all in the constructor,
 * so a layout lacking any of these ids fails when the holder is created.
 */
package com.ixtevan.zenbenix.view.holder.person;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.widget.CircleImageView;

public class EvlsView extends RecyclerView.ViewHolder {

    @BindView(R.id.user_profile_evaluator_avatar)
    public CircleImageView avatar;
    @BindView(R.id.user_profile_evaluator_name)
    public TextView name;
    @BindView(R.id.user_profile_evaluator_message)
    public TextView message;
    @BindView(R.id.user_profile_evaluator_content)
    public TextView content;
    @BindView(R.id.user_profile_evaluator_jobname)
    public TextView jobnameText;
    @BindView(R.id.user_profile_evaluator_message_rating)
    public RatingBar messageRatingBar;
    @BindView(R.id.user_profile_evaluator_line)
    public View line;

    public EvlsView(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
