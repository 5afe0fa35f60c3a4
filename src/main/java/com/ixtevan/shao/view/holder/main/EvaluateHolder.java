/*
 * Shows one evaluation tag in a checkbox and keeps the hosting EvaluateAcitvity's mTag collection
 * in step with the box's checked state. After each click the tag is added or removed, and then the
 * activity's isSubmit is called. The holder only works inside an EvaluateAcitvity, because every
 * click casts mContext to that class.
 */
package com.ixtevan.shao.view.holder.main;

import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;

import com.ixtevan.shao.R;
import com.ixtevan.shao.view.activity.task.EvaluateAcitvity;
import com.ixtevan.shao.view.holder.BaseHolder;

public class EvaluateHolder extends BaseHolder<String> {

    @BindView(R.id.tv_content)
    CheckBox tvContent;

    public EvaluateHolder(View view) {
        super(view);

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
        public void onClick(View v) {
            // By the time onClick runs, the CheckBox has already toggled, so isChecked reports the
            // new state: true adds the tag and false removes it.
            if (tvContent.isChecked()){
                ((EvaluateAcitvity)mContext).mTag.add(mData);
            }else {
                ((EvaluateAcitvity)mContext).mTag.remove(mData);
            }
            ((EvaluateAcitvity)mContext).isSubmit();
        }
    }
}
