/*
 * Shows a ListView of contacts grouped by the first character of each member's sort letters, with
 * a header row only on the first member of each group. getView reuses row views through a
 * ViewHolder stored in the view's tag. getSectionForPosition and getPositionForSection together
 * decide whether a row starts a group. Headers appear only at a letter's first occurrence, so
 * members sharing a letter must sit together for each group to get exactly one header.
 * updateListView swaps the list and redraws.
 */
package com.ixtevan.im.adapter;

import android.content.Intent;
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

import com.ixtevan.im.activity.ContactsActivity;
import com.ixtevan.im.activity.UserInformationActivity;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.widget.sort.GroupMemberBean;
import com.ixtevan.tt.R;

import java.util.List;

public class ContactsAdapter extends BaseAdapter implements SectionIndexer {
    private List<GroupMemberBean> groupMemberBean = null;
    private ContactsActivity mContext;

    public ContactsAdapter(ContactsActivity mContext, List<GroupMemberBean> list) {
        this.mContext = mContext;
        this.groupMemberBean = list;
    }

    /**
     * 当ListView数据发生变化时,调用此方法来更新ListView
     *
     * @param list
     */
    public void updateListView(List<GroupMemberBean> list) {
        // Replaces the reference rather than copying, so later changes to the caller's list are
        // seen on the next redraw.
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
        // Positions double as ids, so ids do not stay stable across list changes.
        return position;
    }

    public View getView(final int position, View view, ViewGroup arg2) {
        ViewHolder viewHolder;
        // A null convertView means a fresh row, so it is inflated and its holder is stored in the
        // tag; otherwise the holder is read back from the tag.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.adapter_im_contacts,null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        viewHolder.tvMemberName.setText(this.groupMemberBean.get(position).getName());
        GlideUtils.loadImageCircle(groupMemberBean.get(position).getAvatar(), viewHolder.imgMemberHerder);
        //如果当前位置等于该分类首字母的Char的位置 ，则认为是第一次出现
        int section = getSectionForPosition(position);
        // Example with sort letters A, A, B: position 1 maps to section 'A', whose first position
        // is 0, so its header is hidden; position 2 maps to 'B', first seen at 2, so the header
        // shows B.
        if (position == getPositionForSection(section)) {
            viewHolder.tvCatalog.setVisibility(View.VISIBLE);
            viewHolder.tvCatalog.setText(this.groupMemberBean.get(position).getSortLetters());
        } else {
            viewHolder.tvCatalog.setVisibility(View.GONE);
        }
        //跳转联系人详情
        viewHolder.rlLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, UserInformationActivity.class);
                // The detail screen receives the member id under uid and the phone value under the
                // cid key.
                intent.putExtra("uid", groupMemberBean.get(position).getId());
                intent.putExtra("cid", groupMemberBean.get(position).getPhone());
                mContext.startActivity(intent);
            }
        });
        return view;
    }

    /**
     * 根据position获取分类的首字母的Char ascii值
     */
    public int getSectionForPosition(int position) {
        // Returns the first character's code unchanged, so every member's sort letters must be
        // non-empty; no upper-casing happens here, unlike in getPositionForSection.
        return groupMemberBean.get(position).getSortLetters().charAt(0);
    }

    /**
     * 根据Char ASCii值获取首次出现该首字母的位置
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            String member_pos = groupMemberBean.get(i).getSortLetters();
            // Upper-cases before comparing, so a lowercase section value never matches; the method
            // returns -1 when no member has the section.
            char firstChar = member_pos.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }

    /**
     * 提取英文的首字母，非英文字母用#代替。
     * @param str
     * @return
     */
    private String getAlpha(String str) {
        String  sortStr = str.trim().substring(0, 1).toUpperCase();
        // 正则表达式，判断首字母是否是英文字母
        if (sortStr.matches("[A-Z]")) {
            return sortStr;
        } else {
            return "#";
        }
    }

    public Object[] getSections() {
        return null;
    }

    class ViewHolder {
        @BindView(R.id.tv_catalog)          TextView  tvCatalog;
        @BindView(R.id.img_member_herder)   ImageView imgMemberHerder;
        @BindView(R.id.tv_member_name)      TextView  tvMemberName;
        @BindView(R.id.tv_member_position)  TextView  tvMemberPosition;
        @BindView(R.id.rl_layout)           RelativeLayout rlLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this,view);
        }
    }
}
