/*
 * Binds one department name in the ranking selector, marking the selected entry by showing the
 * view_line underline beneath it.
 */
package com.ixtevan.zenbenix.view.adapter.integral.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.zenbenix.R;
import com.ixtevan.tt.retrofit.model.zenbenix.IntegralCompanyOrg;

import java.util.List;

public class IntegralRankDepartAdapter extends BaseQuickAdapter<IntegralCompanyOrg.ResultBean.ChildrenBean, BaseViewHolder> {
    public IntegralRankDepartAdapter(@Nullable List<IntegralCompanyOrg.ResultBean.ChildrenBean> data) {
        super(R.layout.adater_integral_ranking_select, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralCompanyOrg.ResultBean.ChildrenBean item) {
        TextView department_name = helper.getView(R.id.department_name);
        View view_line = helper.getView(R.id.view_line);

        department_name.setText(item.getGroupName());
        // Both color strings parse to the same opaque value, since parseColor reads a six-digit
        // string as fully opaque. Selection is therefore visible only through view_line.
        if (item.isSelect()) {
            department_name.setTextColor(Color.parseColor("#FFEAC3"));
            view_line.setVisibility(View.VISIBLE);
        } else {
            view_line.setVisibility(View.GONE);
            department_name.setTextColor(Color.parseColor("#ffffeac3"));
        }
    }
}
