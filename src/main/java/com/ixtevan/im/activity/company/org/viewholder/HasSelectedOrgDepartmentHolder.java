/*
 * Binds one department chip in the "already selected" strip, showing the name, the total in
 * full-width parentheses and a close button. Pressing close reports the adapter position through
 * onDelect, and the listener decides what to remove.
 */
package com.ixtevan.im.activity.company.org.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.zenbenix.R;
import com.ixtevan.im.activity.company.org.bean.OrgBean;
import com.ixtevan.im.activity.company.present.view.OnOrgSelectedItemClickListener;

public class HasSelectedOrgDepartmentHolder extends BaseViewHolder implements IOrgViewHolder {
    private OnOrgSelectedItemClickListener iOnItemClickListener;
    private TextView mCompany;
    private TextView mNum;
    private ImageView close;

    public HasSelectedOrgDepartmentHolder(View itemView, OnOrgSelectedItemClickListener iOnItemClickListener) {
        super(itemView);
        this.iOnItemClickListener = iOnItemClickListener;
        mCompany = itemView.findViewById(R.id.tv_company);
        mNum = itemView.findViewById(R.id.tv_num);
        close = itemView.findViewById(R.id.close);
    }

    @Override
    public void convert(final OrgBean orgBean, int position) {
        mCompany.setText(orgBean.getCompanyName());
        mNum.setText("（" + orgBean.getCompanyNum() + "）");
        // The position is captured at bind time. After an item is removed, rows must be rebound so
        // that each close button reports its current index.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iOnItemClickListener.onDelect(position);
            }
        });
    }
}
