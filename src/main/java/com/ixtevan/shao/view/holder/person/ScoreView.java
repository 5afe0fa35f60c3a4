/*
 * Fills a RecyclerView row with a user's evaluation summary from a UserEvaluateBean. The
 * constructor binds the views, and onBindScoreView then writes the colored contract count and
 * success rate, the average-score stars and text, and a default-evaluation count.
 */
package com.ixtevan.shao.view.holder.person;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.ContextUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserEvaluateBean;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class ScoreView extends RecyclerView.ViewHolder {

    @BindView(R.id.user_profile_evaluate_name)
    public TextView name;
    @BindView(R.id.user_profile_evaluate_avaRatingBar)
    public RatingBar avaBar;
    @BindView(R.id.user_profile_evaluate_avaScore)
    public TextView avaScore;
    @BindView(R.id.user_profile_df_evl_layout)
    public ViewGroup df_evl_layout;
    @BindView(R.id.user_profile_df_evl_num)
    public TextView df_evl_Text;

    public ScoreView(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void onBindScoreView(Context context, UserEvaluateBean userEvaluateBean) {

        String successLv ;
        // Zero finished contracts would divide by zero, so the rate is fixed here.
        if(userEvaluateBean.getCoop_finish() == 0){
            successLv = "0.00%";
        }else {
            // Multiplying by 100.0F forces float division; 3 successes of 4 gives 75.0, shown as
            // "75.00%".
            float successRv = userEvaluateBean.getCoop_success() * 100.0F / userEvaluateBean.getCoop_finish();
            DecimalFormat df = new DecimalFormat("#0.00");
            successLv = df.format(successRv) + "%";
        }
        String s = "共在平台上完成 " + userEvaluateBean.getCoop_finish() + " 单合同，成功率 " + successLv;

        // The count and rate strings must match their text in s exactly to be colored.
        ContextUtils.setStrColorForTextView(name, s,
                context.getResources().getColor(R.color.lan), new String[]{"" + userEvaluateBean.getCoop_finish(), successLv});
        DecimalFormat df = new DecimalFormat("#0.0");
        // US symbols give a dot separator that Float.valueOf can parse in any locale; 4.26 becomes
        // 4.3.
        avaBar.setRating(Float.valueOf(""+new DecimalFormat("#0.0", DecimalFormatSymbols.getInstance(Locale.US)).format(userEvaluateBean.getAver_score())));
        avaScore.setText("(" + df.format(userEvaluateBean.getAver_score()) + ")");


        // Shown only when every evaluation is a system one, e.g. sys 5 of total 5.
        if(userEvaluateBean.getSys_count() == 0 || userEvaluateBean.getSys_count() != userEvaluateBean.getTotal_count()){
            df_evl_layout.setVisibility(View.GONE);
        }else{
            df_evl_layout.setVisibility(View.VISIBLE);
            df_evl_Text.setText( String.format(context.getString(R.string.morenhaopingshu),userEvaluateBean.getSys_count() + ""));
        }
    }
}
