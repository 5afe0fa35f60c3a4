/*
 * Draws one indicator image per item and ignores the strings themselves. Only the row whose
 * adapter position equals selectPosition gets the selected image. Callers move the highlight with
 * setSelectPosition, which rebinds every row.
 */
package com.ixtevan.im.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.zenbenix.R;

import java.util.List;

public class WorkIndicatorAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context mContext;
    /**
     * Starts at 0, so the first dot is highlighted before any call; a position outside the list
     * leaves every dot unselected.
     */
    private int selectPosition = 0;

    public WorkIndicatorAdapter(Context mContext, List<String> data) {
        super(R.layout.item_worklin_indicator_adapter, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView img = helper.getView(R.id.img);
        if (helper.getAdapterPosition() == selectPosition) {
            img.setImageResource(R.drawable.indicator_select);
        } else {
            img.setImageResource(R.drawable.indicator_unselect);
        }
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }
}
