/*
 * Binds one department row in a pick-contacts list, with the department name, a count in
 * full-width parentheses and a checkbox. Both the count and the checkbox depend on the bean's
 * selection state. A selected row shows the plain total on a highlighted background. An unselected
 * row shows "chosen/total" in an accent colour once some of its members are already picked.
 * Tapping the checkbox reports the department through onItemClick, while tapping anywhere else on
 * the row goes to onItemNexClick. Both callbacks are tagged with OrgType.ORG.
 */
package com.ixtevan.im.activity.company.org.viewholder;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.zenbenix.AndroidApplication;
import com.ixtevan.zenbenix.R;
import com.ixtevan.im.activity.company.org.bean.OrgBean;
import com.ixtevan.im.activity.company.org.enums.ChoiceType;
import com.ixtevan.im.activity.company.org.enums.OrgType;
import com.ixtevan.im.activity.company.present.view.OnOrgItemClickListener;

public class AddOrgDepartmentHolder extends BaseViewHolder implements IOrgViewHolder {
    private OnOrgItemClickListener iOnItemClickListener;
    private TextView mCompany;
    private TextView mNum;
    private ImageView mImageView;
    private RelativeLayout mRelativeLayout;
    /**
     * When true, the checkbox is hidden, so the row tap through onItemNexClick is the only action
     * left.
     */
    private boolean mIsSinglerChoice = false;

    public AddOrgDepartmentHolder(View itemView, OnOrgItemClickListener iOnItemClickListener, boolean mIsSinglerChoice) {
        super(itemView);
        this.mIsSinglerChoice = mIsSinglerChoice;
        this.iOnItemClickListener = iOnItemClickListener;
        mCompany = itemView.findViewById(R.id.tv_company);
        mImageView = itemView.findViewById(R.id.btn_check);
        mRelativeLayout = itemView.findViewById(R.id.rl_rootview);
        mNum = itemView.findViewById(R.id.tv_num);
    }

    @Override
    public void convert(final OrgBean orgBean, int position) {
        mCompany.setText(orgBean.getCompanyName());
        if(mIsSinglerChoice){
            mImageView.setVisibility(View.GONE);
        }else {
            mImageView.setVisibility(View.VISIBLE);
        }
        // Only SELECT and UNSELECTED are handled here, so any other state leaves the previous
        // text, icon and background in place.
        if (orgBean.isSelect() == ChoiceType.SELECT.value()) {
            mNum.setTextColor(Color.parseColor("#52000000"));
            mNum.setText("（" + orgBean.getCompanyNum() + "）");
            mImageView.setImageResource(R.drawable.msg_icon_lianxiren_chb_s);
            mRelativeLayout.setBackgroundColor(AndroidApplication.getContext().getResources().getColor(R.color.search_text_bg));
        } else if (orgBean.isSelect() == ChoiceType.UNSELECTED.value()) {
            // A null or empty sub-selection list shows just the total. For example, a total of 10
            // shows "（10）".
            if(orgBean.getmOrgSelectedList() == null || orgBean.getmOrgSelectedList().isEmpty()) {
                mNum.setText("（" +orgBean.getCompanyNum() + "）");
                mNum.setTextColor(Color.parseColor("#52000000"));
            }else {
                // With 3 members already picked out of 10, this shows "（3/10）" in the accent
                // colour.
                mNum.setText("（" +orgBean.getmOrgSelectedList().size() + "/" + orgBean.getCompanyNum() + "）");
                mNum.setTextColor(Color.parseColor("#F46A00"));
            }
            mImageView.setImageResource(R.drawable.msg_icon_lianxiren_chb);
            mRelativeLayout.setBackgroundColor(AndroidApplication.getContext().getResources().getColor(com.ixtevan.tt.R.color.white));
        }
        // Listeners are set again on every bind so that each click closure captures the bean now
        // shown, not the bean from an earlier use of this recycled holder.
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iOnItemClickListener.onItemClick(orgBean, OrgType.ORG.value());
            }
        });

        // The row tap passes the same bean and type as the checkbox tap, but calls onItemNexClick
        // instead of onItemClick.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iOnItemClickListener.onItemNexClick(orgBean, OrgType.ORG.value());
            }
        });
    }
}
