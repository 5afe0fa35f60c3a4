/*
 * Fills one list row from a score record: name, creation date as year/month/day, and the score
 * signed by status; setData runs the base class's handling before writing the bound views.
 */
package com.ixtevan.zenbenix.view.holder.member;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.DateUtil;
import com.ixtevan.zenbenix.view.holder.BaseHolder;
import com.ixtevan.tt.retrofit.base.clouderwoek.ScoreBean;

public class ScoreHolder extends BaseHolder<ScoreBean.RecordsBean> {
    @BindView(R.id.text_member_score_name)
    TextView textName;
    @BindView(R.id.text_member_score_time)
    TextView textTime;
    @BindView(R.id.text_member_score_money)
    TextView textMoney;

    public ScoreHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void setData(ScoreBean.RecordsBean data) {
        super.setData(data);
        textName.setText(data.getName());
        // The creation time is multiplied by 1000 because the formatter takes milliseconds, so a
        // stored 1000 becomes 1000000.
        textTime.setText(DateUtil.getDateToString("yyyy/MM/dd",Long.valueOf(data.getCreate_at()) * 1000L));
        // status 2 means the score was deducted
        if(data.getStatus()==2){
            textMoney.setText("- "+data.getScore());
        }else{
            // Any status other than 2 is shown as a gain.
            textMoney.setText("+ "+data.getScore());
        }

    }

    private class OnViewListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
        }
    }
}
