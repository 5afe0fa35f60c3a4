/*
 * Shows app tab titles as a row of labels. The selected label is white on the title background and
 * the others are semi-transparent black with no background. Taps on a row reach the host through
 * the child-click listener.
 */
package com.ixtevan.im.activity.onlineshop.adpater;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.zenbenix.R;
import com.ixtevan.tt.retrofit.model.zenbenix.AppListAllBean;

import java.util.List;

public class WorkLineManagerAdapter extends BaseQuickAdapter<AppListAllBean.ContentBean.OrgAppEntityTabVoBean,BaseViewHolder> {
    public WorkLineManagerAdapter(@Nullable List<AppListAllBean.ContentBean.OrgAppEntityTabVoBean> data) {
        super(R.layout.item_worklinemanager_adapter_view,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppListAllBean.ContentBean.OrgAppEntityTabVoBean item) {

        // The id comes from the imsdk R class, so the row layout must contain a view with that id.
        TextView textView = helper.getView(com.ixtevan.imsdk.R.id.txt);
        textView.setText(item.getAppTitle());
        // The host receives taps on lin_parent through its item-child-click listener, matched by
        // this id.
        helper.addOnClickListener(R.id.lin_parent);
        // Both branches set the colour and the background, so a recycled label never keeps the
        // look of the other state.
        if(item.isSelected()){
            textView.setTextColor(Color.parseColor("#FFFFFF"));
            textView.setBackgroundResource(R.drawable.workline_manager_title_bg);
        }else{
            textView.setTextColor(Color.parseColor("#a6000000"));
            textView.setBackground(null);
        }

    }
}
