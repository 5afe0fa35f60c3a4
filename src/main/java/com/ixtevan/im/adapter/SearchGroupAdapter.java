/*
 * Lists group search results, each TeamAndFriendBean row showing only its name in tv_groupName,
 * with the layout taken from search_group_list_item and the data list handed straight to
 * BaseQuickAdapter.
 */
package com.ixtevan.im.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.zenbenix.R;
import com.ixtevan.tt.retrofit.model.dao.bean.TeamAndFriendBean;

import java.util.List;

public class SearchGroupAdapter extends BaseQuickAdapter<TeamAndFriendBean, BaseViewHolder> {
    public SearchGroupAdapter(@Nullable List<TeamAndFriendBean> data) {
        super(R.layout.search_group_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamAndFriendBean item) {
        TextView tvGroupName = helper.getView(R.id.tv_groupName);
        tvGroupName.setText(item.getName());
    }
}
