/*
 * Binds a search-field row in an organization list so that each edit to the field is broadcast on
 * the RxBus event bus under the "SEARCH_STRING" tag, carrying the field's full text. Each bind
 * replaces the previous watcher, so this holder keeps only one of its watchers attached.
 */
package com.ixtevan.im.activity.company.org.viewholder;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseViewHolder;
import com.hwangjr.rxbus.RxBus;
import com.ixtevan.zenbenix.R;
import com.ixtevan.im.activity.company.org.bean.OrgBean;
import com.ixtevan.im.activity.company.present.view.OnOrgItemClickListener;

public class OrgEditSearchHolder extends BaseViewHolder implements IOrgViewHolder {
    private OnOrgItemClickListener iOnItemClickListener;
    private EditText edit_search;
    private TextWatcher searchWatcher;

    public OrgEditSearchHolder(View itemView, OnOrgItemClickListener iOnItemClickListener) {
        super(itemView);
        this.iOnItemClickListener = iOnItemClickListener;
        edit_search = itemView.findViewById(R.id.edit_search);
    }

    @Override
    public void convert(OrgBean orgBean, final int i) {
        // Recycled views get convert called again, and removing the old watcher first stops a
        // single edit from posting once for every past bind.
        if (searchWatcher != null) {
            edit_search.removeTextChangedListener(searchWatcher);
        }
        searchWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Posts the whole current text rather than the changed span, so a subscriber
                // always receives the complete query.
                RxBus.get().post("SEARCH_STRING", s.toString());
            }
        };
        edit_search.addTextChangedListener(searchWatcher);
    }
}
