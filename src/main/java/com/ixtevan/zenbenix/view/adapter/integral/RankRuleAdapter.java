/*
 * Binds one level row of a rank rules table, showing the level number, title, score needed and
 * reward text. Rewards arrive as one comma-separated string and are shown one per line in a darker
 * text color.
 */
package com.ixtevan.zenbenix.view.adapter.integral;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.zenbenix.R;
import com.ixtevan.tt.retrofit.model.integral.IntegralGradesBean;

import java.util.List;

public class RankRuleAdapter extends BaseQuickAdapter<IntegralGradesBean.ResultEntity, BaseViewHolder> {


    private Context context;

    public RankRuleAdapter(Context context, List<IntegralGradesBean.ResultEntity> beanList) {
        super(R.layout.layout_item_integral_rank_rule, beanList);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralGradesBean.ResultEntity entity) {
        TextView tv_rank_num = helper.getView(R.id.tv_rank_num);
        TextView tv_rank_nick = helper.getView(R.id.tv_rank_nick);
        TextView tv_rank_fraction = helper.getView(R.id.tv_rank_fraction);
        TextView tv_rank_reward = helper.getView(R.id.tv_rank_reward);
        // Cleared first because views are recycled, so a level with no award would otherwise keep
        // the previous row's rewards.
        tv_rank_reward.setText("");
        // Appending "" turns the level into a string; TextView.setText(int) would instead look the
        // number up as a string resource id.
        tv_rank_num.setText(entity.getLevel() + "");
        tv_rank_nick.setText(entity.getOldHonorTitle());
        tv_rank_fraction.setText(entity.getUpgradeScore());
        if (!TextUtils.isEmpty(entity.getAward())) {
            // one reward per line
            String[] rewardArray = entity.getAward().replaceAll(" ", "").split(",");
            // The array above comes from removing every space, not just leading and trailing ones,
            // then splitting on commas. For example, "a, b,c" gives a, b and c, joined here as
            // three lines. String.split drops trailing empty pieces, so "a,b," yields two lines.
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < rewardArray.length; i++) {
                String item = rewardArray[i];
                sb.append(item);
                // No separator is added after the last entry, so the text ends without a blank
                // line.
                if (i != rewardArray.length - 1) {
                    sb.append("\n");
                }
            }
            tv_rank_reward.setText(sb);
            // An ARGB color string whose alpha byte makes the black partly transparent.
            tv_rank_reward.setTextColor(Color.parseColor("#A6000000"));


        }
    }

}
