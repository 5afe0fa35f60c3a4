/*
 * Holds four text views of one list row: the constructor hands itemView to ButterKnife.bind, which
 * assigns tv_num_01 through tv_num_04 by resource id and throws if any is absent.
 */
package com.ixtevan.zenbenix.view.holder.person;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtevan.zenbenix.R;

public class ProjectStateView extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_num_01)
    public TextView tv_num_01;
    @BindView(R.id.tv_num_02)
    public TextView tv_num_02;
    @BindView(R.id.tv_num_03)
    public TextView tv_num_03;
    @BindView(R.id.tv_num_04)
    public TextView tv_num_04;

    public ProjectStateView(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

    }
}
