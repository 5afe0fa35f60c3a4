/*
 * Holds a row whose look comes entirely from its layout. Its convert binds nothing, so item data
 * and position never change what it shows, and it reacts to no taps.
 */
package com.ixtevan.im.activity.company.org.viewholder;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.im.activity.company.org.bean.OrgBean;
import com.ixtevan.im.activity.company.present.view.OnOrgItemClickListener;

public class OrgLineHolder extends BaseViewHolder implements IOrgViewHolder {

    private OnOrgItemClickListener iOnItemClickListener;

    public OrgLineHolder(View itemView,OnOrgItemClickListener iOnItemClickListener) {
        super(itemView);
        this.iOnItemClickListener = iOnItemClickListener;
    }

    @Override
    public void convert(OrgBean item, int pisition) {
    }
}
