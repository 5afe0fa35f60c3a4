/*
 * Shows a group's member list using two kinds of rows, member rows and letter header rows, chosen
 * per item by its TeamListEnum value. Member rows work out owner and manager badges from the
 * member's roles and show an avatar and an online marker. When manager mode is on, they also show
 * a button to set or remove a manager. Clicks on the avatar and the manager button are passed,
 * with the row position, to an OnItemChildClickListener. getPositionForSection finds the header
 * row for a letter so a caller can scroll to it.
 */
package com.ixtevan.im.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.UserProvider;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.imui.utils.TextSpan;
import com.ixtevan.tt.retrofit.model.im.bean.TeamADListBean;

import java.util.List;

public class GroupMemberListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context                                     mContext;
    private boolean                                     isShowManager = false;
    private List<TeamADListBean.DataBean.MembersBean>   mData;
    private OnItemChildClickListener                    onItemChildClickListener;

    public GroupMemberListAdapter(Context context, @Nullable List<TeamADListBean.DataBean.MembersBean> data) {
        mContext = context;
        mData = data;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener onItemChildClickListener) {
        this.onItemChildClickListener = onItemChildClickListener;
    }

    //是否显示管理员
    public void setIsShowManager(boolean isManager) {
        // This only stores the flag. Rows already bound keep their old state until they are bound
        // again.
        isShowManager = isManager;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only NORMAL gets the member layout. Every other view type gets the letter-header layout,
        // which matches the holder checks in onBindViewHolder.
        if (viewType == TeamADListBean.DataBean.TeamListEnum.NORMAL.value()) {
            return new TeamListNomarViewHodler(LayoutInflater.from(mContext).inflate(R.layout.groupselectitem1, parent, false));
        } else {
            return new TeamListCharViewHodler(LayoutInflater.from(mContext).inflate(R.layout.item_teamgrouplist_divider, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TeamADListBean.DataBean.MembersBean bean = mData.get(position);
        if (holder instanceof TeamListNomarViewHodler) {
            ((TeamListNomarViewHodler) holder).convert(bean, position);
        }
        if (holder instanceof TeamListCharViewHodler) {
            ((TeamListCharViewHodler) holder).convert(bean, position);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    //分组显示
    @Override
    public int getItemViewType(int position) {
        // The view type is the item's TeamListEnum value, which onCreateViewHolder maps back to a
        // layout.
        return mData.get(position).getTeamListEnum().value();
    }

    /**
     * 正常条目
     */
    public class TeamListNomarViewHodler extends RecyclerView.ViewHolder {

        private ImageView avatar, manager_set;
        private TextView tvTeamName;
        private TextView group_manager;
        private TextView group_jurisdiction;
        private RelativeLayout online_circle;

        public TeamListNomarViewHodler(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.my_avatar);
            online_circle = itemView.findViewById(R.id.online_circle);
            group_jurisdiction = itemView.findViewById(R.id.group_jurisdiction);
            group_manager = itemView.findViewById(R.id.group_manager);
            manager_set = itemView.findViewById(R.id.manager_set);
            tvTeamName = itemView.findViewById(R.id.tv_team_name);
        }

        public void convert(TeamADListBean.DataBean.MembersBean itemData, int position) {
            // Roles are joined into one comma-terminated string and later tested with contains.
            // For example, roles ["owner","manager"] become "owner,manager,". Null roles give an
            // empty string, which is treated as a plain member.
            StringBuilder roles = new StringBuilder();
            if (itemData.getRoles() != null)
            for(String str:itemData.getRoles()){
               roles.append(str+",");
            }
            // In manager mode, the button is hidden for the owner and shown for everyone else. Its
            // icon is the cancel icon for a manager and the set icon for anyone else, and the icon
            // is chosen even when the button is hidden.
            if (isShowManager) {
                if(roles.toString().contains("owner")){
                    manager_set.setVisibility(View.GONE);
                }else {
                    manager_set.setVisibility(View.VISIBLE);
                }
                if (roles.toString().contains("manager")) {  //管理员
                    manager_set.setImageResource(R.drawable.manager_cancel);
                } else {  //成员
                    manager_set.setImageResource(R.drawable.manager_set);
                }
            } else {
                manager_set.setVisibility(View.GONE);
            }

            GlideUtils.loadImageCircle(itemData.getAvatar(), avatar);
            // workonline == 1 selects circle_shape, and any other value selects circle_shape1.
            if (itemData.getWorkonline() == 1) {
                online_circle.setBackgroundResource(R.drawable.circle_shape);
            } else {
                online_circle.setBackgroundResource(R.drawable.circle_shape1);

            }

            // Owner is checked first, so a member with both owner and manager roles shows only the
            // owner badge.
            if (roles.toString().contains("owner")) {  //群主
                group_jurisdiction.setVisibility(View.VISIBLE);
                group_manager.setVisibility(View.GONE);
            } else if (roles.toString().contains("manager")) {  //管理员
                group_jurisdiction.setVisibility(View.GONE);
                group_manager.setVisibility(View.VISIBLE);
            } else {  //成员
                group_jurisdiction.setVisibility(View.GONE);
                group_manager.setVisibility(View.GONE);
            }

            //团队模式下的团队成员
            if (UserProvider.isCompany()) {
                tvTeamName.setText(itemData.getName());
            } else {
                // Outside company mode a null or empty name shows the nickname alone. Otherwise the
                // nickname is followed by " (name) ".
                if (itemData.getName() == null || "".equals(itemData.getName())) {
                    tvTeamName.setText(itemData.getNickname());
                } else {
                    SpannableString text = TextSpan.buildMemberNickNameText(itemData.getNickname(), " (" + itemData.getName().toString() + ") ");
                    tvTeamName.setText(text);
                }
            }

            //点击头像
            avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemChildClickListener.itemChildViewClick(avatar, position);
                }
            });
            //管理员设置、移除
            manager_set.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemChildClickListener.itemChildViewClick(manager_set, position);
                }
            });

        }
    }

    /**
     * 字母
     */
    public class TeamListCharViewHodler extends RecyclerView.ViewHolder {

        TextView tv_char;

        public TeamListCharViewHodler(@NonNull View itemView) {
            super(itemView);
            tv_char = itemView.findViewById(R.id.tv_char);
        }

        /**
         * Header rows show only the item's first-spell letter.
         */
        public void convert(TeamADListBean.DataBean.MembersBean itemData, int position) {
            tv_char.setText(itemData.getFirstSpell());
        }
    }

    /**
     * Scans the list in order and returns the index of the first header row whose first-spell
     * equals sortStr, or -1 if there is none. Member rows are never matched. For example, given
     * [header "A", member, header "B"] and "B", the result is 2.
     */
    public int getPositionForSection(String sortStr) {
        for (int i = 0; i < getItemCount(); i++) {
            TeamADListBean.DataBean.MembersBean membersBean = mData.get(i);
            if (membersBean.getTeamListEnum() == TeamADListBean.DataBean.TeamListEnum.CHAR) {
                if (sortStr.equals(membersBean.getFirstSpell())) {
                    return i;
                }
            }
        }
        return -1;
    }

    //条目点击事件
    public interface OnItemChildClickListener {
        /**
         * chilIndex is the adapter position captured when the row was bound.
         */
        void itemChildViewClick(View view, int chilIndex);
    }
}
