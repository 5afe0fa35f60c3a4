/*
 * Shows one score record in a row: its name, its creation date formatted as year/month/day, and
 * the score with a sign that depends on status.
 */
package com.ixtevan.shao.view.holder.member;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.DateUtil;
import com.ixtevan.shao.view.holder.BaseHolder;
import com.ixtevan.tt.retrofit.base.clouderwoek.ScoreBean;

public class ScoreHolder extends BaseHolder<ScoreBean.RecordsBean> {

    @BindView(R.id.text_member_score_name)
    TextView textName;

    @BindView(R.id.text_member_score_time)
    TextView textTime;

    @BindView(R.id.text_member_score_money)
    TextView textMoney;

    public ScoreHolder(View view) {
        super(view);
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void setData(ScoreBean.RecordsBean mData) {
        super.setData(mData);
        textName.setText(mData.getName());
        textTime.setText(DateUtil.getDateToString("yyyy/MM/dd", mData.getCreate_at()));
        // Status 2 is shown as a deduction with a minus sign, and every other status shows a plus.
        // A score of 30 with status 2 reads "- 30", and with status 1 it reads "+ 30".
        if (mData.getStatus() == 2) {
            textMoney.setText("- " + mData.getScore());
        } else {
            textMoney.setText("+ " + mData.getScore());
        }

    }

    private class OnViewListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {

        }
    }
}
