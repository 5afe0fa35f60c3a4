/*
 * Binds recommended tender jobs to a two-column card layout. convert sizes the cover image from
 * the screen width, fills the type, title, summary and price text, and loads the cover with a gray
 * placeholder. The price text depends on the job's pay method and budget range.
 */
package com.ixtevan.zenbenix.view.adapter.job;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.zenbenix.R;
import com.ixtevan.imui.utils.DisplayUtil;
import com.ixtevan.imui.utils.ScreenUtil;
import com.ixtevan.tt.retrofit.model.zenbenix.TenderRecommandBean;

import java.util.List;

/**
 * Function: 自荐之外推荐适配器
 */
public class TenderRecommandAdapter extends BaseQuickAdapter<TenderRecommandBean.JobsEntity, BaseViewHolder> {
    private Context context;
    private List<TenderRecommandBean.JobsEntity> datas;

    public TenderRecommandAdapter(Context context, @Nullable List<TenderRecommandBean.JobsEntity> data) {
        super(R.layout.layout_tender_recommand_item, data);
        this.context = context;
        this.datas = data;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, TenderRecommandBean.JobsEntity jobsEntity) {
        ImageView ivBg = baseViewHolder.getView(R.id.iv_bg);
        TextView tvType = baseViewHolder.getView(R.id.tv_type);
        TextView tvTitle = baseViewHolder.getView(R.id.tv_title);
        TextView tvSubTitle = baseViewHolder.getView(R.id.tv_sub_title);
        TextView tvPrice = baseViewHolder.getView(R.id.tv_price);
        // All text is cleared before binding because a recycled holder would otherwise keep the
        // values of its previous item.
        tvType.setText("");
        tvTitle.setText("");
        tvSubTitle.setText("");
        tvPrice.setText("");

        ViewGroup.LayoutParams layoutParams = ivBg.getLayoutParams();
        // Two cards sit side by side with three 16dp gaps, on both outer edges and between the
        // cards. On a 1080px screen at density 3 this gives (1080 - 48*3) / 2 = 468px.
        layoutParams.width = (ScreenUtil.getScreenWidth(mContext) - DisplayUtil.dp2px(mContext, 16) * 3) / 2;
        // The image height keeps a 164:100 width-to-height ratio; with integer division, 468 wide
        // gives 468*100/164 = 285px.
        layoutParams.height = layoutParams.width * 100 / 164;
        ivBg.setLayoutParams(layoutParams);
        if (!TextUtils.isEmpty(jobsEntity.getPattern())) {
            tvType.setText(jobsEntity.getPattern());
            tvType.setVisibility(View.VISIBLE);
        } else {
            // With no pattern the type label is removed from the layout, not just hidden.
            tvType.setVisibility(View.GONE);
        }
        tvTitle.setText(jobsEntity.getName());
        tvSubTitle.setText(jobsEntity.getSummary());
        // Hourly jobs show only the maximum budget per hour, but pattern id 9 falls through to the
        // fixed-price format even when the pay method is hourly.
        if ("hour".equals(jobsEntity.getPaymethod()) && jobsEntity.getPattern_id() != 9) {
            tvPrice.setText("￥" + jobsEntity.getMax_budget() + "/小时");
        } else {
            // When the budgets are equal one figure is shown, so 200 and 200 give ￥200, while 100
            // and 500 give ￥100-500.
            if (jobsEntity.getMin_budget() == jobsEntity.getMax_budget()) {
                tvPrice.setText("￥" + jobsEntity.getMin_budget());
            } else {
                tvPrice.setText("￥" + jobsEntity.getMin_budget() + "-" + jobsEntity.getMax_budget());
            }
        }
        String cover = jobsEntity.getCover();
        // The same gray drawable is shown while the image loads and if it fails to load.
        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.drawable.bg_placeholder_gray).error(R.drawable.bg_placeholder_gray);
        Glide.with(context).load(cover).apply(options).into(ivBg);
    }
}
