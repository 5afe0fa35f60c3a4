/*
 * Holds the single title text of a title row in a RecyclerView, bound through ButterKnife in the
 * constructor.
 */
package com.ixtevan.shao.view.holder.person;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtevan.shao.R;

public class TitleView extends RecyclerView.ViewHolder {

    @BindView(R.id.user_profile_title)
    public TextView userProfileTitle;

    public TitleView(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
