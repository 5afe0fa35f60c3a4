/*
 * Displays one contact search result and reports a row tap with the result's type. The name format
 * depends on whether UserProvider reports the company case.
 */
package com.ixtevan.im.activity.company.org.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.zenbenix.UserProvider;
import com.ixtevan.im.activity.company.org.bean.SearchBean;
import com.ixtevan.im.activity.company.present.view.OnOrgItemClickListener;
import com.ixtevan.imsdk.R;
import com.ixtevan.imui.utils.TextSpan;

public class SearchContactsHolder extends BaseViewHolder implements ISearchViewHolder {

    private       OnOrgItemClickListener iOnItemClickListener;
    private       TextView               name;

    public SearchContactsHolder(View itemView, OnOrgItemClickListener iOnItemClickListener) {
        super(itemView);
        this.iOnItemClickListener = iOnItemClickListener;
        name = (TextView) itemView.findViewById(R.id.tv_name);
    }

    @Override
    public void convert(final SearchBean item, int pisition) {
        // In the company case only the plain name is shown. Otherwise a non-empty nickname is
        // added: name "Li" with nickname "Boss" becomes buildMemberNickNameText("Li", " (Boss) "),
        // while a null or empty nickname falls back to plain "Li".
        if (UserProvider.isCompany()) {
            name.setText(item.getName());
        } else {
            if (!TextUtils.isEmpty(item.getNickname())) {
                name.setText(TextSpan.buildMemberNickNameText(item.getName(), " (" + item.getNickname() + ") "));
            } else {
                name.setText(item.getName());
            }
        }
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iOnItemClickListener.onItemClick(item, item.getType());
            }
        });

    }
}
