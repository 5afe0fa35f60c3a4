/*
 * Binds a plain department row for browsing, with the name and its total member count in
 * full-width parentheses. Any tap on the row reports the bean to onItemClick as OrgType.ORG.
 */
package com.ixtevan.im.activity.company.org.viewholder;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.zenbenix.R;
import com.ixtevan.im.activity.company.org.bean.OrgBean;
import com.ixtevan.im.activity.company.org.enums.OrgType;
import com.ixtevan.im.activity.company.present.view.OnOrgItemClickListener;

public class OrgDepartmentHolder extends BaseViewHolder implements IOrgViewHolder {
    private OnOrgItemClickListener iOnItemClickListener;
    private TextView mCompany;
    private TextView mNum;

    public OrgDepartmentHolder(View itemView, OnOrgItemClickListener iOnItemClickListener) {
        super(itemView);
        this.iOnItemClickListener = iOnItemClickListener;
        mCompany = itemView.findViewById(R.id.tv_company);
        mNum = itemView.findViewById(R.id.tv_num);
    }

    @Override
    public void convert(final OrgBean item, int i) {
        mCompany.setText(item.getCompanyName());
        // The count is wrapped in full-width brackets. For example, 12 members show as "（12）".
        mNum.setText("（" + item.getCompanyNum() + "）");
        // The click closure captures the bean passed to this bind, so a recycled row reports the
        // department it now shows.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iOnItemClickListener.onItemClick(item, OrgType.ORG.value());
            }
        });
    }
}
