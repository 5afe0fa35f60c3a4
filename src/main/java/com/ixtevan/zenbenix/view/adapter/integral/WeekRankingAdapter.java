/*
 * Binds the weekly ranking strip: each entry shows an avatar, a name and a score, and every row's
 * root is forced to one fixed width. That width is worked out once in the constructor from the
 * screen width. An existing adapter therefore does not pick up later screen-size changes.
 */
package com.ixtevan.zenbenix.view.adapter.integral;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.utils.ScreenUtil;
import com.ixtevan.imui.utils.DisplayUtil;
import com.ixtevan.tt.retrofit.model.zenbenix.PerIntegralPreviewBean;

import java.util.List;

public class WeekRankingAdapter extends BaseQuickAdapter<PerIntegralPreviewBean.ResultBean.WeekRanksBean, BaseViewHolder> {

    private Context context;
    private int screenWidth;
    private int itemWidth;

    public WeekRankingAdapter(Context context, List<PerIntegralPreviewBean.ResultBean.WeekRanksBean> beanList) {
        super(R.layout.layout_item_integral_week_ranking, beanList);
        this.context = context;
        // For example, on a 1080 px screen where 38 dp converts to 114 px, (1080 - 114) / 5 gives
        // 193 px after integer division.
        screenWidth = ScreenUtil.getScreenWidth();
        // five items share the screen width minus the side margins
        itemWidth = (screenWidth - DisplayUtil.dp2px(this.context, 38)) / 5;
    }

    @Override
    protected void convert(BaseViewHolder helper, PerIntegralPreviewBean.ResultBean.WeekRanksBean item) {

        LinearLayout ll_root = helper.getView(R.id.ll_root);
        ImageView iv_icon = helper.getView(R.id.iv_icon);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_number = helper.getView(R.id.tv_number);

        ViewGroup.LayoutParams layoutParams = ll_root.getLayoutParams();
        // Set on every bind so that each recycled row keeps the computed width, whatever width the
        // item layout declares.
        layoutParams.width = itemWidth;
        ll_root.setLayoutParams(layoutParams);

        tv_name.setText(item.getName());
        // Converts the score to text; an int passed directly would be read by setText as a
        // resource id.
        tv_number.setText(item.getScore() + "");

        GlideUtils.loadImage(item.getAvatar(), iv_icon);
    }
}
