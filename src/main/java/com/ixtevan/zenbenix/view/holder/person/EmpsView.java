/*
 * Holds one employment entry row for a RecyclerView: two divider views, three text views and a
 * LinearLayout container, all bound when the holder is built.
 */
package com.ixtevan.zenbenix.view.holder.person;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtevan.zenbenix.R;

public class EmpsView extends RecyclerView.ViewHolder {

    @BindView(R.id.user_profile_employment_line)
    public View line;
    /**
     * Both dividers stay untyped Views, unlike the text and layout fields, which must match their
     * declared classes.
     */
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
