/*
 * Shows people search results, giving each TeamAndFriendBean row a name line, a circular avatar
 * and an online indicator drawn as one of two circle backgrounds.
 */
package com.ixtevan.im.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.widget.CircleImageView;
import com.ixtevan.tt.retrofit.model.dao.bean.TeamAndFriendBean;

import java.util.List;

public class SearchFriendsAdapter extends BaseQuickAdapter<TeamAndFriendBean, BaseViewHolder> {
    public SearchFriendsAdapter(@Nullable List<TeamAndFriendBean> data) {
        super(R.layout.search_friend_list_item, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, TeamAndFriendBean item) {
        TextView tvName = helper.getView(R.id.tv_remarkName);
        CircleImageView my_avatar = helper.getView(R.id.my_avatar);
        RelativeLayout online = helper.getView(R.id.online_circle);

        // Only an exactly empty name shows the nickname alone. Otherwise nickname and name are
        // both HTML-escaped before going into markup, so characters such as < display as text, and
        // the bracketed name gets its own font colour.
        if ("".equals(item.getName())) {
            tvName.setText(item.getNickname().toString());
        }else {
            tvName.setText(Html.fromHtml(TextUtils.htmlEncode(item.getNickname().toString()) + "<font color='#73000000'>("+ TextUtils.htmlEncode(item.getName().toString()) + ")</font>"));
        }

        GlideUtils.loadImageCircle(item.getAvatar(), my_avatar);

        // workonline 1 selects circle_shape; any other value selects circle_shape1.
        if (item.getWorkonline() == 1) {
            online.setBackgroundResource(R.drawable.circle_shape);
        } else {
            online.setBackgroundResource(R.drawable.circle_shape1);
        }
    }
}
