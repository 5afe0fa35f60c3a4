/*
 * Backs a ListView of phone contacts, held as GroupMemberBean entries, grouped by the first
 * character of each entry's sort letters. A catalog header appears above the first entry of each
 * group. The list arrives through the constructor or updateListView. Headers come out right only
 * when entries that share a first letter are next to each other. Contacts not yet invited get an
 * invite button that starts PhoneInviteActivity through the hosting activity, passing the
 * contact's details and the activity's team_id. Invited contacts get a plain label instead.
 */
package com.ixtevan.zenbenix.view.adapter.team;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.view.activity.team.PhoneBookActivity;
import com.ixtevan.zenbenix.view.activity.team.PhoneInviteActivity;
import com.ixtevan.zenbenix.widget.sort.GroupMemberBean;

import java.util.List;

public class PhoneBookAdapter extends BaseAdapter implements SectionIndexer {
    /**
     * Must not be null, since getCount reads its size without a check; the reference is shared
     * with the caller, not copied.
     */
    private List<GroupMemberBean> groupMemberBean = null;
    private PhoneBookActivity mContext;

    public PhoneBookAdapter(PhoneBookActivity mContext, List<GroupMemberBean> list) {
        this.mContext = mContext;
        this.groupMemberBean = list;
    }

    /**
     * Swaps in the new list reference and redraws every visible row.
     */
    public void updateListView(List<GroupMemberBean> groupMemberBean) {
        this.groupMemberBean = groupMemberBean;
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
        final PhoneBookAdapter.ViewHolder viewHolder;
        // A recycled row reuses the holder stored in its tag; only new rows are inflated and
        // bound.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.adapter_team_phone_book, null);
            viewHolder = new PhoneBookAdapter.ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (PhoneBookAdapter.ViewHolder) view.getTag();
        }
        viewHolder.tvMemberName.setText(this.groupMemberBean.get(position).getName());
        GlideUtils.loadImageCircle(groupMemberBean.get(position).getAvatar(), viewHolder.imgMemberHerder);
        // Only isYunwoke contacts show the second line: a fixed prefix followed by the nickname,
        // or by nothing when the nickname is empty.
        if (groupMemberBean.get(position).isYunwoke()) {
            viewHolder.tvMemberPosition.setVisibility(View.VISIBLE);
            String nickname = groupMemberBean.get(position).getNickname();
            viewHolder.tvMemberPosition.setText("示例平台：" + (TextUtils.isEmpty(nickname) ? "" : nickname));
        }else{
            viewHolder.tvMemberPosition.setVisibility(View.GONE);
        }
        if (groupMemberBean.get(position).is_invite()) {
            viewHolder.textContastsInvite.setBackgroundDrawable(null);
            viewHolder.textContastsInvite.setText("已邀请");
            viewHolder.textContastsInvite.setTextColor(ContextCompat.getColor(mContext, R.color.hui5));
            // The listener is cleared because a recycled view may still hold the invite listener
            // from a row that was not invited.
            viewHolder.textContastsInvite.setOnClickListener(null);
        } else {
            viewHolder.textContastsInvite.setBackgroundResource(R.drawable.bg_bid_itme_lan);
            viewHolder.textContastsInvite.setText("邀请");
            viewHolder.textContastsInvite.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            viewHolder.textContastsInvite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the contact's name, phone, nickname, is_yunwoke flag and avatar, plus
                    // the activity's team_id. The entry is read from the list at click time using
                    // the position captured at bind time.
                    mContext.startActivityForResult(new Intent(mContext, PhoneInviteActivity.class)
                            .putExtra("name",groupMemberBean.get(position).getName())
                            .putExtra("phone",groupMemberBean.get(position).getPhone())
                            .putExtra("nickname",groupMemberBean.get(position).getNickname())
                            .putExtra("is_yunwoke",groupMemberBean.get(position).isYunwoke())
                            .putExtra("avatar",groupMemberBean.get(position).getAvatar())
                            .putExtra("team_id", mContext.team_id),viewHolder.textContastsInvite);
                }
            });
        }

        // The header is shown only on the first row of its group. For sort letters A, A, B, rows 0
        // and 2 show the headers A and B, and row 1 hides its header.
        int section = getSectionForPosition(position);
        if (position == getPositionForSection(section)) {
            viewHolder.tvCatalog.setVisibility(View.VISIBLE);
            viewHolder.tvCatalog.setText(this.groupMemberBean.get(position).getSortLetters());
        } else {
            viewHolder.tvCatalog.setVisibility(View.GONE);
        }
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
        @BindView(R.id.text_contasts_invite)
        TextView textContastsInvite;
        @BindView(R.id.rl_layout)
        RelativeLayout rlLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Returns the char code of the first sort letter, for example "B" gives 66; sortLetters must
     * be non-empty.
     */
    public int getSectionForPosition(int position) {
        return groupMemberBean.get(position).getSortLetters().charAt(0);
    }


    /**
     * Scans from the start for the first entry whose uppercased first sort character equals
     * section, so each call costs time in proportion to the list size. Returns -1 when no entry
     * matches.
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
     * Takes the first character after trimming and uppercases it. It returns A–Z unchanged and "#"
     * for anything else, so " bob" gives "B" and "7up" gives "#". A blank string makes substring
     * throw.
     */
    private String getAlpha(String str) {
        String sortStr = str.trim().substring(0, 1).toUpperCase();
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

}
