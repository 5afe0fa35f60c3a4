/*
 * Holds the views of one employment entry: two divider views, three text views and a LinearLayout
 * container, all resolved by ButterKnife when the holder is built.
 */
package com.ixtevan.shao.view.holder.person;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtevan.shao.R;

public class EmpsView extends RecyclerView.ViewHolder {
    /**
     * line and line_top are plain Views, so their layout elements may be of any view class.
     */
    @BindView(R.id.user_profile_employment_line)
    public View line;
    @BindView(R.id.user_profile_employment_linetop)
    public View line_top;
    @BindView(R.id.user_profile_employment_message)
    public TextView message;
    @BindView(R.id.user_profile_employment_name)
    public TextView name;
    @BindView(R.id.user_profile_employment_desc)
    public TextView desc;
    @BindView(R.id.user_profile_employment_layout)
    public LinearLayout linearLayout;
    public EmpsView(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
