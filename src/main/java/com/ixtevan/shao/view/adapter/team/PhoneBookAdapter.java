/*
 * Feeds a list of contacts grouped by sort letter; each row shows name, round avatar, an optional
 * nickname line and an invite button. A row shows its header letter only when it is the first row
 * of its letter group, found through getSectionForPosition and getPositionForSection, so the list
 * needs to arrive sorted by sort letters. Tapping invite calls the owning PhoneBookActivity with
 * the clicked view and an intent carrying the contact's fields and that activity's team_id.
 */
package com.ixtevan.shao.view.adapter.team;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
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
import com.ixtevan.shao.view.activity.team.PhoneBookActivity;
import com.ixtevan.shao.view.activity.team.PhoneInviteActivity;
import com.ixtevan.shao.widget.sort.GroupMemberBean;

import java.util.List;

public class PhoneBookAdapter extends BaseAdapter implements SectionIndexer {



    /**
     * Typed as PhoneBookActivity rather than a plain Context because the invite click reads its
     * team_id and calls its startActivityForResult overload.
     */
    private PhoneBookActivity mContext;
    /**
     * Must be non-null before the list asks for rows, since getCount calls size on it directly.
     */
    private List<GroupMemberBean> groupMemberBean = null;

    public PhoneBookAdapter(PhoneBookActivity mContext, List<GroupMemberBean> list) {
        this.mContext = mContext;
        groupMemberBean = list;
    }


    /**
     * Replaces the list by reference and redraws every row.
     */
    public void updateListView(List<GroupMemberBean> list) {
        groupMemberBean = list;
        notifyDataSetChanged();
    }

    public int getCount() {
        return groupMemberBean.size();
    }

    public Object getItem(int position) {
        return groupMemberBean.get(position);
    }

    /**
     * The position doubles as the id, so ids do not follow a contact across updateListView.
     */
    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder viewHolder;
        // A row is inflated once and its holder stored as the tag. Recycled views reuse that
        // holder, so each branch below resets every property it touches.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.adapter_team_phone_book, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        viewHolder.tvMemberName.setText(groupMemberBean.get(position).getName());
        GlideUtils.loadImageCircle(groupMemberBean.get(position).getAvatar(),viewHolder.imgMemberHerder);
        // Contacts flagged by isYunwoke show the position line with a prefix and their nickname,
        // blank if the nickname is empty. Other contacts hide that line.
        if (groupMemberBean.get(position).isYunwoke()) {
            viewHolder.tvMemberPosition.setVisibility(View.VISIBLE);
            String mNickname = groupMemberBean.get(position).getNickname();
            viewHolder.tvMemberPosition.setText("云沃客：" + ((TextUtils.isEmpty(mNickname)) ? "" : mNickname));
        } else {
            viewHolder.tvMemberPosition.setVisibility(View.GONE);
        }


        boolean b = groupMemberBean.get(position).is_invite();
        // Already-invited rows get no background, grey text and a null click listener. The null
        // listener stops a recycled view from keeping an earlier row's invite action.
        if (b) {
            viewHolder.textContastsInvite.setBackgroundDrawable(null);
            viewHolder.textContastsInvite.setText("已邀请");
            viewHolder.textContastsInvite.setTextColor(ContextCompat.getColor(mContext, R.color.hui5));
            viewHolder.textContastsInvite.setOnClickListener(null);
        } else {
            viewHolder.textContastsInvite.setBackgroundResource(R.drawable.bg_bid_itme_lan);
            viewHolder.textContastsInvite.setText("邀请");
            viewHolder.textContastsInvite.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            viewHolder.textContastsInvite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The contact is read at the bound position when clicked, and the clicked view
                    // goes in as the second argument.
                    mContext.startActivityForResult(new Intent(mContext, PhoneInviteActivity.class)
                            .putExtra("name", groupMemberBean.get(position).getName())
                            .putExtra("phone", groupMemberBean.get(position).getPhone())
                            .putExtra("nickname",groupMemberBean.get(position).getNickname())
                            .putExtra("is_yunwoke",groupMemberBean.get(position).isYunwoke())
                            .putExtra("avatar",groupMemberBean.get(position).getAvatar())
                            .putExtra("team_id",mContext.team_id),v);
                }
            });
        }

        // With sort letters "A", "A", "B", positions 0 and 2 show a header. Position 1 maps to
        // section 'A', whose first position is 0, so its header is hidden.
        int section = getSectionForPosition(position);

        if (position == getPositionForSection(section)) {
            viewHolder.tvCatalog.setVisibility(View.VISIBLE);
            viewHolder.tvCatalog.setText(groupMemberBean.get(position).getSortLetters());
        } else {
            viewHolder.tvCatalog.setVisibility(View.GONE);
        }
        return view;

    }


    class ViewHolder{
        @BindView(R.id.tv_catalog)
        TextView tvCatalog;
        @BindView(R.id.img_member_herder)
        ImageView imgMemberHerder;
        @BindView(R.id.tv_member_name)
        TextView tvMemberName;
        @BindView(R.id.tv_member_position)
        TextView tvMemberPosition;
        @BindView(R.id.text_contasts_invite)
        TextView textContastsInvite;
        @BindView(R.id.rl_layout)
        RelativeLayout rlLayout;

        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }

    /**
     * Returns the character code of the first sort letter, e.g. 'B' gives 66. An empty sort string
     * throws.
     */
    public int getSectionForPosition(int position) {
        return groupMemberBean.get(position).getSortLetters().charAt(0);

    }


    /**
     * A linear scan for the first row whose upper-cased first letter equals section. It returns -1
     * when no row matches.
     */
    public int getPositionForSection(int section) {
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
     * Returns the trimmed first character upper-cased if it is A to Z, otherwise "#". For example,
     * " bob" gives "B" and "7x" gives "#"; a blank string throws.
     */
    private String getAlpha(String str) {
        String sortStr = str.trim().substring(0, 1).toUpperCase();
        if (sortStr.matches("[A-Z]")) {
            return sortStr;
        } else {
            return "#";
        }
    }

    /**
     * No section label array is supplied to the list.
     */
    @Override
    public Object[] getSections() {
        return null;
    }
}
