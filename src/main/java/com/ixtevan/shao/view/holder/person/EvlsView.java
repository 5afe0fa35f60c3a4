/*
 * Holds the views of one EvlsView row: avatar, name, message, content and jobname text, a
 * RatingBar and a divider. The constructor resolves all seven through ButterKnife, so an adapter
 * only has to set their content.
 */
package com.ixtevan.shao.view.holder.person;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtevan.shao.R;
import com.ixtevan.shao.widget.CircleImageView;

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
    /**
     * Typed as RatingBar, so a rating value can be set on it without a cast.
     */
    @BindView(R.id.user_profile_evaluator_message_rating)
    public RatingBar messageRatingBar;
    @BindView(R.id.user_profile_evaluator_line)
    public View line;
    public EvlsView(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
