/*
 * Backs a ListView of team members grouped by sort letter, showing a letter header above the first
 * member of each group. getView fills each row from the member list and asks the SectionIndexer
 * methods whether the row starts a group; tapping a row opens that member's detail screen. A
 * header appears only at the first index carrying each letter, so the grouping reads correctly
 * only when the list is ordered by sort letters. updateListView swaps in a new list and redraws.
 */
package com.ixtevan.zenbenix.view.adapter.team;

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

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.utils.StartActivityUtil;
import com.ixtevan.zenbenix.view.activity.team.TeamMemberActivity;
import com.ixtevan.zenbenix.widget.sort.GroupMemberNewBean;

import java.util.List;

public class TeamMemberAdapter extends BaseAdapter implements SectionIndexer {

    private TeamMemberActivity mContext;
    /**
     * Every accessor reads this list directly, so it must be non-null and each item needs a
     * non-empty sort-letter string for the section lookups.
     */
    private List<GroupMemberNewBean> groupMemberBean = null;

    public TeamMemberAdapter(TeamMemberActivity mContext, List<GroupMemberNewBean> groupMemberBean) {
        this.mContext = mContext;
        this.groupMemberBean = groupMemberBean;
    }

    /**
     * 当ListView数据发生变化时,调用此方法来更新ListView
     */
    public void updateListView(List<GroupMemberNewBean> list) {
        this.groupMemberBean = list;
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

    public View getView(final int position, View view, ViewGroup parent) {
        final ViewHolder viewHolder;
        // ConvertView recycling: a fresh row gets a new holder stored in its tag, and a reused row
        // gets its holder back from the tag.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.adapter_team_member, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.tvMemberName.setText(this.groupMemberBean.get(position).getName());
        GlideUtils.loadImageCircle(this.groupMemberBean.get(position).getAvatar(), viewHolder.imgMemberHerder);
        // Members without a scope get empty position text, so a recycled row does not keep the
        // previous member's role.
        if (groupMemberBean.get(position).getScopes() != null) {
            viewHolder.tvMemberPosition.setText(this.groupMemberBean.get(position).getScopes().getName());
        } else {
            viewHolder.tvMemberPosition.setText("");
        }
        //根据position获取分类的首字母的Char ascii值
        int section = getSectionForPosition(position);

        //如果当前位置等于该分类首字母的Char的位置 ，则认为是第一次出现
        if (position == getPositionForSection(section)) {
            viewHolder.tvCatalog.setVisibility(View.VISIBLE);
            viewHolder.tvCatalog.setText(this.groupMemberBean.get(position).getSortLetters());
        } else {
            viewHolder.tvCatalog.setVisibility(View.GONE);
        }
        // The listener is replaced on every bind and captures this position, so a tap opens the
        // member currently shown in the row.
        viewHolder.rlLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivityUtil.gotoPersonDetil(mContext,groupMemberBean.get(position).getId(), groupMemberBean.get(position).getName(),
                        true, false, "f");
            }
        });
        return view;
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

    /**
     * 根据ListView的当前位置获取分类的首字母的Char ascii值
     */
    public int getSectionForPosition(int position) {
        // Returns the first character's code, e.g. sort letters "B" give 66.
        return groupMemberBean.get(position).getSortLetters().charAt(0);
    }

    /**
     * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
     */
    public int getPositionForSection(int section) {
        // Linear scan for the first item whose uppercased first character equals the section code,
        // returning -1 when none matches; each getView call therefore makes one pass over the
        // list.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = groupMemberBean.get(i).getSortLetters().toUpperCase();
            char firstChar = sortStr.charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }

    /**
     * 提取英文的首字母，非英文字母用#代替。
     */
    private String getAlpha(String str) {
        // Trims, takes the first character and uppercases it, e.g. " alice" gives "A" and "1x"
        // gives "#"; an empty or blank string makes substring throw.
        String sortStr = str.trim().substring(0, 1).toUpperCase();
        // 正则表达式，判断首字母是否是英文字母
        if (sortStr.matches("[A-Z]")) {
            return sortStr;
        } else {
            return "#";
        }
    }

    /**
     * No section array is offered, so the list gets no section labels from this adapter.
     */
    public Object[] getSections() {
        return null;
    }
}
