/*
 * Holds the views of one flash-news row, filled in by FlashHolder_ViewBinding from the ids in its
 * annotations. setData hands the item straight to the base class and sets none of these views
 * itself.
 */
package com.ixtevan.zenbenix.view.holder.main;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.holder.BaseHolder;
import com.ixtevan.tt.retrofit.model.zaime.FlashBean;

/**
 * Only FlashBean.DataBean.ListsBean items can be bound, so the adapter using this holder must
 * supply that type.
 */
public class FlashHolder extends BaseHolder<FlashBean.DataBean.ListsBean> {
    @BindView(R.id.text_flash_date)
    TextView textFlashDate;
    @BindView(R.id.text_flash_what_day)
    TextView textFlashWhatDay;
    @BindView(R.id.text_flash_time)
    TextView textFlashTime;
    @BindView(R.id.text_flash_title)
    TextView textFlashTitle;
    @BindView(R.id.text_flash_content)
    TextView textFlashContent;
    @BindView(R.id.cheb_flash_unfold)
    CheckBox chebFlashUnfold;
    @BindView(R.id.text_flash_share)
    TextView textFlashShare;

    public FlashHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void initView() {
        super.initView();
        // mView is the row as a whole, so a tap anywhere in the row reaches OnViewListener.
        mView.setOnClickListener(new OnViewListener());
    }

    @Override
    public void setData(FlashBean.DataBean.ListsBean data) {
        super.setData(data);
    }


    private class OnViewListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {

        }
    }
}
