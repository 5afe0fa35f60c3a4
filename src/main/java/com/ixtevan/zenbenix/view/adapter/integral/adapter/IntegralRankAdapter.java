/*
 * Binds a points leaderboard row, showing a rank marker, an avatar, a name, an optional job title
 * and total points. The rank comes from the row's adapter position, not from the data. The list
 * must therefore already be sorted from first place down for the markers and numbers to match.
 */
package com.ixtevan.zenbenix.view.adapter.integral.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.widget.CircleImageView;
import com.ixtevan.tt.retrofit.model.zenbenix.DepartsmentRankBean;

import java.util.List;

public class IntegralRankAdapter extends BaseQuickAdapter<DepartsmentRankBean.ResultBean.RanksBean, BaseViewHolder> {


    public IntegralRankAdapter(@Nullable List<DepartsmentRankBean.ResultBean.RanksBean> data) {
        super(R.layout.adater_integral_ranking, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DepartsmentRankBean.ResultBean.RanksBean item) {
        ImageView imgRank = helper.getView(R.id.img_rank);
        TextView txtRank = helper.getView(R.id.txt_rank);
        CircleImageView imgAvatar = helper.getView(R.id.img_avatar);
        TextView txtName = helper.getView(R.id.txt_name);
        TextView txtPosition = helper.getView(R.id.txt_position);
        TextView integralNum = helper.getView(R.id.integral_num);

        // the top three get a medal image, the rest show their rank number
        if (helper.getAdapterPosition() == 0) {
            // Each branch sets both visibilities, because a recycled view may come from a row that
            // took the other branch.
            imgRank.setVisibility(View.VISIBLE);
            txtRank.setVisibility(View.GONE);
            imgRank.setImageResource(R.drawable.integral_rank_1);
        } else if (helper.getAdapterPosition() == 1) {
            imgRank.setVisibility(View.VISIBLE);
            txtRank.setVisibility(View.GONE);
            imgRank.setImageResource(R.drawable.integral_rank_2);
        } else if (helper.getAdapterPosition() == 2) {
            imgRank.setVisibility(View.VISIBLE);
            txtRank.setVisibility(View.GONE);
            imgRank.setImageResource(R.drawable.integral_rank_3);
        } else {
            imgRank.setVisibility(View.GONE);
            txtRank.setVisibility(View.VISIBLE);
            // Positions are zero-based, so position 3 shows "4", the first rank written as text
            // instead of an image.
            txtRank.setText((helper.getAdapterPosition() + 1) + "");
        }

        GlideUtils.loadImage(item.getAvatar(), imgAvatar);
        txtName.setText(item.getName());
        // A null or empty position hides the line instead of leaving a blank gap.
        if (TextUtils.isEmpty(item.getPosition())) {
            txtPosition.setVisibility(View.GONE);
        } else {
            txtPosition.setVisibility(View.VISIBLE);
            txtPosition.setText(item.getPosition());
        }
        // Appended to "" so a numeric total is shown as text, not read as a resource id.
        integralNum.setText(item.getTotal() + "");

    }

}
