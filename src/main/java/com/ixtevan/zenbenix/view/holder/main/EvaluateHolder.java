/*
 * Shows one evaluation tag as a CheckBox and keeps the hosting EvaluateAcitvity's mTag collection
 * in step with its checked state.
 */
package com.ixtevan.zenbenix.view.holder.main;

import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.task.EvaluateAcitvity;
import com.ixtevan.zenbenix.view.holder.BaseHolder;

public class EvaluateHolder extends BaseHolder<String> {


    @BindView(R.id.tv_content)
    CheckBox tvContent;

    public EvaluateHolder(View mView) {
        super(mView);
    }

    @Override
    public void initView() {
        super.initView();
        tvContent.setOnClickListener(new OnViewListener());
    }

    @Override
    public void setData(String mData) {
        super.setData(mData);
        tvContent.setText(mData);
    }


    private class OnViewListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // The check state has already toggled when the click arrives, so a checked box adds
            // the tag and an unchecked one removes it. isSubmit then runs after each change, and
            // the context must be an EvaluateAcitvity.
            if (tvContent.isChecked()) {
                ((EvaluateAcitvity) mContext).mTag.add(mData);
            } else {
                ((EvaluateAcitvity) mContext).mTag.remove(mData);
            }
            ((EvaluateAcitvity) mContext).isSubmit();
        }
    }
}
