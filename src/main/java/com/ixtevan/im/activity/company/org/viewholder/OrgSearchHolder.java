/*
 * Binds a search entry row. Its convert ignores the item and position and only makes the search
 * text view clickable.
 */
package com.ixtevan.im.activity.company.org.viewholder;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.zenbenix.R;
import com.ixtevan.im.activity.company.org.bean.OrgBean;
import com.ixtevan.im.activity.company.present.view.OnOrgItemClickListener;

public class OrgSearchHolder extends BaseViewHolder implements IOrgViewHolder {

    private OnOrgItemClickListener iOnItemClickListener;
    private TextView                 mTSearech;

    public OrgSearchHolder(View itemView,OnOrgItemClickListener iOnItemClickListener) {
        super(itemView);
        this.iOnItemClickListener = iOnItemClickListener;
        mTSearech = (TextView)itemView.findViewById(R.id.tv_search);
    }

    @Override
    public void convert(OrgBean item, int pisition) {
        // The clicked view itself is handed to onItemChildClick, so the receiver decides what
        // follows. Taps elsewhere on the row are not handled here.
        mTSearech.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iOnItemClickListener.onItemChildClick(v);
            }
        });
    }
}
