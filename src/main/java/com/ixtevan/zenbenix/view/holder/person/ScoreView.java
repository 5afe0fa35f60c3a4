/*
 * Fills a RecyclerView row summarizing a user's evaluation: finished contracts with a success
 * rate, highlighted in color, an average score as stars and text, and a count of system default
 * ratings shown only when every rating is a system one. The constructor binds the views, which
 * onBindScoreView then fills.
 */
package com.ixtevan.zenbenix.view.holder.person;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.ContextUtils;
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


    @BindView(R.id.user_profile_df_evl_num)
    public TextView df_evl_Text;//系统默认评价
    @BindView(R.id.user_profile_df_evl_layout)
    public ViewGroup df_evl_layout;//默认评价

    public ScoreView(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void onBindScoreView(Context context, UserEvaluateBean data) {
        String successRate;
        // Zero finished contracts yields "0.00%" and avoids dividing by zero.
        if (data.getCoop_finish() == 0) {
            successRate = "0.00%";
        } else {
            // For example, 3 successes of 4 finished gives 75.0, formatted as "75.00%".
            float rate = data.getCoop_success() * 100.00f / data.getCoop_finish();
            DecimalFormat df = new DecimalFormat("#0.00");
            successRate = df.format(rate) + "%";
        }
        String temp =  "共在平台上完成 " + data.getCoop_finish() + " 单合同，成功率 " + successRate;
        // Holds exactly the same strings inserted into temp, so the highlighted pieces match the
        // text.
        String[] highLight = new String[]{data.getCoop_finish()+"",successRate};
        int color = context.getResources().getColor(R.color.lan);
        ContextUtils.setStrColorForTextView(name,temp,color,highLight);

        DecimalFormat df = new DecimalFormat("#0.0");
        // US symbols keep a dot decimal for Float.valueOf under comma locales; 4.26 becomes "4.3",
        // then 4.3.
        avaBar.setRating(Float.valueOf("" + new DecimalFormat("#0.0", DecimalFormatSymbols.getInstance(Locale.US)).format(data.getAver_score())));
        avaScore.setText("(" + df.format(data.getAver_score()) + ")");
        // Hidden when there are no system ratings or when any rating is not a system one.
        if (data.getSys_count() == 0 || data.getSys_count() != data.getTotal_count()) {
            df_evl_layout.setVisibility(View.GONE);
        } else {
            df_evl_layout.setVisibility(View.VISIBLE);
            String s = String.format(context.getString(R.string.morenhaopingshu),data.getSys_count()+"");
            df_evl_Text.setText(s);
        }
    }
}
