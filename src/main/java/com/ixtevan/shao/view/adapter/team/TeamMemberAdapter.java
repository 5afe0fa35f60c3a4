/*
 * Backs a ListView of team members sorted by letter, showing each member's avatar, name and first
 * scope name, with a letter header on the first row of each letter group. getView recycles rows
 * through a ViewHolder kept as the view's tag, and uses getSectionForPosition and
 * getPositionForSection to turn a row's sort letter into a char code and back into the first row
 * with it. Tapping a row opens that member's detail screen through the owning TeamMemberActivity.
 */
package com.ixtevan.shao.view.adapter.team;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.GlideUtils;
import com.ixtevan.shao.utils.StartActivityUtil;
import com.ixtevan.shao.view.activity.team.TeamMemberActivity;
import com.ixtevan.shao.widget.sort.GroupMemberBean;

import java.util.List;

public class TeamMemberAdapter extends BaseAdapter implements SectionIndexer {

    private List<GroupMemberBean> groupMemberBean = null;
    private TeamMemberActivity mContext;

    public TeamMemberAdapter(TeamMemberActivity mContext, List<GroupMemberBean> list) {
        this.mContext = mContext;
        this.groupMemberBean = list;
    }

    /**
     * 当ListView数据发生变化时,调用此方法来更新ListView
     *
     * @param list
     */
    public void updateListView(List<GroupMemberBean> list) {
        groupMemberBean = list;
        notifyDataSetChanged();
    }

    public int getCount() {
        return this.groupMemberBean.size();
    }

    public Object getItem(int position) {
        return groupMemberBean.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View view, ViewGroup arg2) {

        ViewHolder viewHolder;
        if (view == null) {
            // Inflated without a parent, so the root layout params declared in the row XML are not
            // applied.
            view = LayoutInflater.from(mContext).inflate(R.layout.adapter_team_member, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        viewHolder.tvMemberName.setText(this.groupMemberBean.get(position).getName());
        GlideUtils.loadImageCircle(groupMemberBean.get(position).getAvatar(),viewHolder.imgMemberHerder);
        // Every member needs at least one scope; only the first scope's name is shown.
        viewHolder.tvMemberPosition.setText(groupMemberBean.get(position).getScopes().get(0).getName());
        //根据position获取分类的首字母的Char ascii值
        int section = getSectionForPosition(position);

        //如果当前位置等于该分类首字母的Char的位置 ，则认为是第一次出现
        if (position == getPositionForSection(section)) {
            // For example, with sort letters A, A, B, rows 0 and 2 show their letter and row 1
            // hides it; both branches set visibility because rows are recycled.
            viewHolder.tvCatalog.setVisibility(View.VISIBLE);
            viewHolder.tvCatalog.setText(this.groupMemberBean.get(position).getSortLetters());
        } else {
            viewHolder.tvCatalog.setVisibility(View.GONE);
        }

        // A new listener is set on each bind so the click uses this row's position, not the
        // position the recycled view had before.
        viewHolder.rlLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivityUtil.gotoPersonDetil(mContext,groupMemberBean.get(position).getId(),
                        groupMemberBean.get(position).getName(),true,false,"f");
            }
        });
        return view;

    }

    /**
     * 根据ListView的当前位置获取分类的首字母的Char ascii值
     */
    public int getSectionForPosition(int position) {
        // The section is the raw char code of the first sort letter, e.g. 'B' gives 66.
        return groupMemberBean.get(position).getSortLetters().charAt(0);
    }

    /**
     * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
     */
    public int getPositionForSection(int section) {
        // Linear scan from the top comparing upper-cased first letters; returns -1 when no row
        // matches, including when the list is empty.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = groupMemberBean.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }

    /**
     * 提取英文的首字母，非英文字母用#代替。
     *
     * @param str
     * @return
     */
    private String getAlpha(String str) {
        // Takes the first character after trimming, e.g. " zhang" gives "Z" and "3x" gives "#"; a
        // blank string makes substring throw.
        String  sortStr = str.trim().substring(0, 1).toUpperCase();
        // 正则表达式，判断首字母是否是英文字母
        if (sortStr.matches("[A-Z]")) {
            return sortStr;
        } else {
            return "#";
        }
    }

    @Override
    public Object[] getSections() {
        return null;
    }

   class ViewHolder {
        @BindView(R.id.tv_catalog)
        TextView tvCatalog;
        @BindView(R.id.img_member_herder)
        ImageView imgMemberHerder;
        @BindView(R.id.tv_member_name)
        TextView tvMemberName;
        @BindView(R.id.tv_member_position)
        TextView tvMemberPosition;
        @BindView(R.id.rl_layout)
        RelativeLayout rlLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
