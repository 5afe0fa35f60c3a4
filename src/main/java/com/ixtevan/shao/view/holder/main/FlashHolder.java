/*
 * Row holder for a flash-news list item that binds seven views and hangs a click listener on the
 * whole row view. setData hands the item to BaseHolder, and none of the bound views are written in
 * this class.
 */
package com.ixtevan.shao.view.holder.main;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.ixtevan.shao.R;
import com.ixtevan.shao.view.holder.BaseHolder;
import com.ixtevan.tt.retrofit.model.zaime.FlashBean;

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

    public FlashHolder(View view) {
        super(view);

    }

    @Override
    public void initView() {
        super.initView();

        // The listener is attached to mView, the row root, rather than to a single child view.
        mView.setOnClickListener(new OnViewListener());
    }

    @Override
    public void setData(FlashBean.DataBean.ListsBean mData) {
        // Only the base class receives the item here.
        super.setData(mData);

    }

    private class OnViewListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {

        }
    }
}
