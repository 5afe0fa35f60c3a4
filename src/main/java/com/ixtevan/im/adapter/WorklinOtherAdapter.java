/*
 * Turns each string key into one labelled shortcut cell, pairing an icon from
 * TextViewUtils.setTextDrawable with a fixed label on the row's single text view. The text view is
 * registered as a child click target, so the host reacts through the base adapter's
 * item-child-click callback rather than a listener set here. The keys come from the caller's list,
 * and only the seven cases in the switch produce a label.
 */
package com.ixtevan.im.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.zenbenix.R;
import com.ixtevan.imui.utils.TextViewUtils;

import java.util.List;

public class WorklinOtherAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context mContext;

    public WorklinOtherAdapter(Context mContext, List<String> data) {
        super(R.layout.item_worlin_other_adapter, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView txt = helper.getView(com.ixtevan.imsdk.R.id.txt_item);
        // A switch on a String throws NullPointerException for a null item. A key matching no case
        // reaches default and sets neither icon nor text on the view.
        switch (item) {
            case "business":
                // Every case passes the same trailing argument 1 to TextViewUtils.setTextDrawable
                // and differs only in the drawable and the label.
                TextViewUtils.setTextDrawable(mContext, R.drawable.work_line_shangji, txt, 1);
                txt.setText("\u5546\u673a");
                break;
            case "okr":
                TextViewUtils.setTextDrawable(mContext, R.drawable.okr, txt, 1);
                txt.setText("\u76ee\u6807okr");
                break;
            case "crm":
                TextViewUtils.setTextDrawable(mContext, R.drawable.company_app_crm, txt, 1);
                txt.setText("\u5ba2\u6237crm");
                break;
            case "approval":
                TextViewUtils.setTextDrawable(mContext, R.drawable.work_line_approval, txt, 1);
                txt.setText("\u5ba1\u6279");
                break;
            case "daily":
                TextViewUtils.setTextDrawable(mContext, R.drawable.work_line_log, txt, 1);
                txt.setText("\u65e5\u5fd7");
                break;
            case "notices":
                TextViewUtils.setTextDrawable(mContext, R.drawable.gonggao_icon, txt, 1);
                txt.setText("\u516c\u544a");
                break;
            case "eam":
                TextViewUtils.setTextDrawable(mContext, R.drawable.work_line_jiazichan, txt, 1);
                txt.setText("\u4f73\u8d44\u4ea7");
                break;
            default:
                break;
        }
        // This runs after the switch for every key, default included, so each row's text view is
        // clickable whatever its key.
        helper.addOnClickListener(com.ixtevan.imsdk.R.id.txt_item);
    }
}
