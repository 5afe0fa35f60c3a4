/*
 * Supplies group member rows to an AdapterView from a list of UserProfileBean, showing at most
 * fifteen of them. Each constructor sets one host, either a GroupInforActivity or a
 * GroupPersonageActivity, and getView inflates rows and chooses click behaviour by whichever host
 * is non-null. Rows whose avatar is null show an image resource and no name, and clicking them
 * opens the member screen. Other rows load the avatar as a circle and open the user's own detail
 * page or another user's information screen. updateListView swaps in a new list and asks the view
 * to redraw.
 */
package com.ixtevan.im.clouder.message;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtevan.im.activity.UserInformationActivity;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.utils.StartActivityUtil;
import com.ixtevan.tt.R;
import com.ixtevan.tt.retrofit.base.im.UserProfileBean;

import java.util.List;

/**
 * 群组显示用户头像
 */

public class GroupInforAdapter extends BaseAdapter {

    /**
     * getCount caps the row count, so getItem and getView only receive positions below both the
     * list size and 15.
     */
    private List<UserProfileBean> userProfileBean;

    /**
     * Which constructor ran decides which of the two host fields is set; the other stays null, and
     * getView and the click handlers branch on that.
     */
    private GroupInforActivity groupInforActivity;

    private GroupPersonageActivity mContext;

    /**
     * Set only by the GroupPersonageActivity constructor, and sent as extras when
     * GroupMemberActivity is opened.
     */
    private String mGroupId;

    private String mGroupName;

    public GroupInforAdapter(GroupInforActivity groupInforActivity, List<UserProfileBean> userProfileBean) {
        this.groupInforActivity = groupInforActivity;
        this.userProfileBean = userProfileBean;
    }

    public GroupInforAdapter(GroupPersonageActivity context, List<UserProfileBean> userProfileBean, String groupId, String groupName) {
        this.mContext = context;
        this.mGroupId = groupId;
        this.mGroupName = groupName;
        this.userProfileBean = userProfileBean;
    }

    /**
     * The new list reference replaces the old one without being copied, so later changes to the
     * passed list appear after the next redraw.
     */
    public void updateListView(List<UserProfileBean> userProfileBean) {
        this.userProfileBean = userProfileBean;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {

        // For example, 20 members give 15 rows, 8 members give 8 rows, and an empty list gives
        // none.
        return userProfileBean.size() <= 15 ? userProfileBean.size() : 15;
    }

    @Override
    public Object getItem(int position) {
        return userProfileBean.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and its ViewHolder is stored as the tag. A recycled row reuses the
        // holder from its tag, so each row's views are looked up only once.
        if (convertView == null) {
            if (mContext != null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_team_join, null);
            } else {
                convertView = LayoutInflater.from(groupInforActivity).inflate(R.layout.adapter_team_join, null);
            }
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A null avatar selects the first branch; any other value is treated as an image to load.
        String avatar = userProfileBean.get(position).getAvatar();
        if (avatar == null) {
            holder.tvJoinNaem.setText("");
            holder.imgJoinHeader.setImageResource(userProfileBean.get(position).getYltype());
            holder.imgJoinHeader.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The GroupInforActivity host does the navigation itself and is passed the
                    // entry's is_firstlogin value.
                    if (groupInforActivity != null){
                        groupInforActivity.startGroupMemberActivity(userProfileBean.get(position).getIs_firstlogin());
                    }else {
                        if (mContext != null) {
                            Intent intent = new Intent(mContext, GroupMemberActivity.class);
                            intent.putExtra("member_type", 1);
                            intent.putExtra("gid", mGroupId);
                            intent.putExtra("member_name", mGroupName);
                            intent.putExtra("found_group", true);
                            // The uuid and name extras are read from the entry before the clicked
                            // one, at position - 1.
                            intent.putExtra("uuid", userProfileBean.get(position - 1).getUuid());
                            intent.putExtra("user_name", userProfileBean.get(position - 1).getName());
                            // The result returns to GroupPersonageActivity with request code 5.
                            mContext.startActivityForResult(intent, 5);
                        }
                    }
                }
            });
        } else {
            holder.tvJoinNaem.setText(userProfileBean.get(position).getName());
            GlideUtils.loadImageCircle(userProfileBean.get(position).getAvatar(), holder.imgJoinHeader);
            holder.imgJoinHeader.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mContext != null) {
                        // A uuid equal to the stored login uuid marks the current user, who goes
                        // to the person detail screen. Any other member opens
                        // UserInformationActivity with uid and cid extras.
                        if (userProfileBean.get(position).getUuid().equals(SharedPreferencesUtil.instance().getUUid())) {
                            StartActivityUtil.gotoPersonDetil(mContext, userProfileBean.get(position).getUuid(),userProfileBean.get(position).getName(),true, false,"f");
                        } else {
                            Intent intent = new Intent(mContext, UserInformationActivity.class);
                            intent.putExtra("uid", userProfileBean.get(position).getUuid());
                            intent.putExtra("cid", userProfileBean.get(position).getCid());
                            mContext.startActivity(intent);
                        }
                    } else {
                        // This makes the same choice as the branch above, but launches from the
                        // GroupInforActivity host.
                        if (userProfileBean.get(position).getUuid().equals(SharedPreferencesUtil.instance().getUUid())) {
                            StartActivityUtil.gotoPersonDetil(groupInforActivity, userProfileBean.get(position).getUuid(),userProfileBean.get(position).getName(),true, false,"f");
                        } else {
                            Intent intent = new Intent(groupInforActivity, UserInformationActivity.class);
                            intent.putExtra("uid", userProfileBean.get(position).getUuid());
                            intent.putExtra("cid", userProfileBean.get(position).getCid());
                            groupInforActivity.startActivity(intent);
                        }
                    }
                }
            });
        }

        return convertView;
    }

    /**
     * ButterKnife.bind in the constructor fills these fields through
     * GroupInforAdapter$ViewHolder_ViewBinding.
     */
    class ViewHolder {
        @BindView(R.id.img_join_header)
        ImageView imgJoinHeader;
        @BindView(R.id.tv_join_naem)
        TextView tvJoinNaem;


        ViewHolder(View view) {

            ButterKnife.bind(this, view);
        }
    }
}
