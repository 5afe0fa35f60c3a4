/*
 * Holds a row with one text view, bound in the constructor, and keeps the row view itself in
 * layout.
 */
package com.ixtevan.zenbenix.view.holder.person;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtevan.zenbenix.R;

public class MoreView extends RecyclerView.ViewHolder {

    @BindView(R.id.look_more)
    public TextView moreText;

    public View layout;


    public MoreView(View view) {
        super(view);
        this.layout = view;
        ButterKnife.bind(this, view);
    }
}
