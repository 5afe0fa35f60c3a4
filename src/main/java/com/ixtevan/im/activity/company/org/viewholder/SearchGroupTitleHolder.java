/*
 * Binds a section header row for group results. Its convert writes the same literal title every
 * time, ignoring the item and position, and attaches no click handling.
 */
package com.ixtevan.im.activity.company.org.viewholder;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.im.activity.company.org.bean.SearchBean;
import com.ixtevan.im.activity.company.present.view.OnOrgItemClickListener;
import com.ixtevan.imsdk.R;

public class SearchGroupTitleHolder extends BaseViewHolder implements ISearchViewHolder {

    private OnOrgItemClickListener iOnItemClickListener;
    private TextView title;

    public SearchGroupTitleHolder(View itemView,OnOrgItemClickListener iOnItemClickListener) {
        super(itemView);
        this.iOnItemClickListener = iOnItemClickListener;
        title = (TextView)itemView.findViewById(R.id.tv_title);
    }

    @Override
    public void convert(SearchBean item, int pisition) {
        // The title is fixed in code rather than taken from the SearchBean.
        title.setText("群组");
    }
}
