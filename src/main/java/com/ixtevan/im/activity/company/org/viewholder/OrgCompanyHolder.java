/*
 * Shows the company heading row, passing the company name through TextSpan.buildCompanyText to get
 * the styled text. This row does not react to taps.
 */
package com.ixtevan.im.activity.company.org.viewholder;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.zenbenix.R;
import com.ixtevan.im.activity.company.org.bean.OrgBean;
import com.ixtevan.im.activity.company.present.view.OnOrgItemClickListener;
import com.ixtevan.imui.utils.TextSpan;

public class OrgCompanyHolder extends BaseViewHolder implements IOrgViewHolder {
    private OnOrgItemClickListener iOnItemClickListener;
    private TextView mCompany;

    public OrgCompanyHolder(View itemView, OnOrgItemClickListener iOnItemClickListener) {
        super(itemView);
        this.iOnItemClickListener = iOnItemClickListener;
        mCompany = itemView.findViewById(R.id.tv_company);
    }

    @Override
    public void convert(OrgBean orgBean, int position) {
        // The stored listener is not attached to any view here, so the heading is display-only.
        mCompany.setText(TextSpan.buildCompanyText(orgBean.getCompanyName()));
    }
}
