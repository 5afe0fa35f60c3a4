/*
 * Shows contacts as rows with a display name, an optional group label, an online or offline icon
 * and a circular avatar, and passes avatar and row clicks to a listener. The adapter keeps its own
 * reference to the data list, and updateList replaces it along with the bound data.
 * getPositionForSection searches that list by the first letter of each entry's initials to find
 * where a letter section starts.
 */
package com.ixtevan.im.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.im.utils.Utils;
import com.ixtevan.tt.retrofit.model.dao.bean.TeamAndFriendBean;

import java.util.List;

public class UserContactsAdapter extends BaseQuickAdapter<TeamAndFriendBean, BaseViewHolder> {

    /**
     * Kept alongside the adapter's data so getPositionForSection can read initials. updateList
     * keeps both pointing at the same list.
     */
    private List<TeamAndFriendBean> mData;

    /**
     * Set through setOnItemClickListener. The click handlers call it without a null check, so it
     * must be set before rows are clicked.
     */
    private UserContactsAdapter.OnItemClickListener mOnItemClickListener;

    public UserContactsAdapter(@Nullable List<TeamAndFriendBean> data) {
        super(R.layout.adapter_im_friends_list, data);
        this.mData = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, final TeamAndFriendBean usersBean) {
        TextView tv_member_name = helper.getView(R.id.tv_member_name);
        TextView tv_nickName = helper.getView(R.id.tv_nickName);
        ImageView img_member_status = helper.getView(R.id.img_member_status);
        ImageView img_member_herder = helper.getView(R.id.img_member_herder);
        RelativeLayout rl_main_view = helper.getView(R.id.rl_main_view);

        // The group label is reset first because rows are recycled. It is shown again below only
        // when a group name exists.
        tv_nickName.setText("");
        tv_nickName.setVisibility(View.GONE);
        tv_member_name.setVisibility(View.VISIBLE);
        // With a group name, the name is used and the nickname only when the name is empty.
        // Without a group name, Utils.getName chooses between nickname and name.
        if (!TextUtils.isEmpty(usersBean.getUsergroup_name())) {
            tv_member_name.setText(TextUtils.isEmpty(usersBean.getName()) ? usersBean.getNickname() : usersBean.getName());
        } else {
            tv_member_name.setText(Utils.getName(usersBean.getNickname(), usersBean.getName()));
        }
        // 展示分组
        if (!TextUtils.isEmpty(usersBean.getUsergroup_name())) {
            tv_nickName.setVisibility(View.VISIBLE);
            tv_nickName.setText(usersBean.getUsergroup_name());
        }
        //设置在线状态
        img_member_status.setVisibility(View.VISIBLE);
        // Only workonline 1 counts as online; any other value shows the offline icon.
        img_member_status.setImageResource(usersBean.getWorkonline() == 1 ? R.drawable.user_online_icon : R.drawable.user_offline_icon);

        //加载头像
        GlideUtils.loadImageCircle(usersBean.getAvatar(), img_member_herder);
        //点击头像
        img_member_herder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onAvatarClick(usersBean);
            }
        });

        //点击item
        rl_main_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClicked(usersBean);
            }
        });
    }

    public void setOnItemClickListener(UserContactsAdapter.OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * This reference and the adapter's bound data are both replaced, then the list redraws.
     */
    public void updateList(List<TeamAndFriendBean> list) {
        mData = list;
        setNewData(list);
    }

    /**
     * Returns the first row whose initials start with the given character after upper-casing, or
     * -1 when none match. For section 'B' and initials "a", "b", the result is 1. Each entry needs
     * non-empty initials because charAt(0) is read, and section should be an upper-case letter to
     * match.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getItemCount(); i++) {
            String sortStr = mData.get(i).getInitials().toUpperCase();
            char firstChar = sortStr.charAt(0);
                if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }
    public  interface OnItemClickListener {
        void onItemClicked(TeamAndFriendBean carrier);

        void onAvatarClick(TeamAndFriendBean usersBean);
    }
}
