/*
 * Holds a single text view for a list row; the constructor binds userProfileTitle from itemView
 * through ButterKnife, which throws if the id is missing.
 */
package com.ixtevan.zenbenix.view.holder.person;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtevan.zenbenix.R;

public class TitleView extends RecyclerView.ViewHolder {
    @BindView(R.id.user_profile_title)
    public TextView userProfileTitle;

    public TitleView(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }
}
