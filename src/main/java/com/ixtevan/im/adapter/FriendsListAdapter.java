/*
 * Binds contact and conversation rows of type TeamAndFriendBean into the adapter_im_friends_list
 * layout and reports taps to one listener. convert chooses the name text, avatar source, status
 * icon and name icon from the row's conversation_type. It then wires the whole row and the avatar
 * to OnItemClickListener. The list given to the constructor or updateList is held both by the base
 * adapter and in mData, and getPositionForSection searches it for the first row under a given
 * letter, as a side index bar needs. setOnItemClickListener has to run before any row is tapped,
 * because both click handlers call the listener directly.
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
import com.ixtevan.zenbenix.utils.Tools;
import com.ixtevan.tt.retrofit.model.dao.bean.TeamAndFriendBean;

import java.util.List;

public class FriendsListAdapter extends BaseQuickAdapter<TeamAndFriendBean, BaseViewHolder> {
    /**
     * Same list reference the base adapter renders; the constructor and updateList set both
     * together so getPositionForSection indexes the rows actually shown.
     */
    private List<TeamAndFriendBean> mData;
    /**
     * Set only through setOnItemClickListener and shared by every bound row.
     */
    private OnItemClickListener mOnItemClickListener;

    public FriendsListAdapter(@Nullable List<TeamAndFriendBean> data) {
        super(R.layout.adapter_im_friends_list, data);
        this.mData = data;
    }

    /**
     * Runs on every bind, including rebinds of recycled holders, so each case from 0 to 6 sets the
     * status icon's visibility and the name's compound drawables again rather than trusting what
     * another type left behind.
     */
    @Override
    protected void convert(BaseViewHolder helper, final TeamAndFriendBean transfer) {
        TextView tvMemberName = helper.getView(R.id.tv_member_name);
        ImageView imgMemberStatus = helper.getView(R.id.img_member_status);
        ImageView imgMemberHerder = helper.getView(R.id.img_member_herder);
        RelativeLayout mainView = helper.getView(R.id.rl_main_view);
        switch (transfer.getConversation_type()) {
            case 0:
                    // Nickname wins whenever it is non-empty, otherwise name is shown; the same
                    // fallback repeats in every case.
                    if (!TextUtils.isEmpty(transfer.getNickname())) {
                        tvMemberName.setText(transfer.getNickname());
                    } else {
                        tvMemberName.setText(transfer.getName());
                    }
                    tvMemberName.setCompoundDrawables(null, null, null, null);
                    // Prefers avatar and falls back to headimage only when avatar is null or
                    // empty.
                    GlideUtils.loadImageCircle(!TextUtils.isEmpty(transfer.getAvatar()) ? transfer.getAvatar() : transfer.getHeadimage(), imgMemberHerder);
                    helper.getView(R.id.img_member_status).setVisibility(View.VISIBLE);
                    // Staff type 1001 shows the yunliao_xinxin icon instead of presence; any other
                    // staff type shows online when workonline is 1 and offline for every other
                    // value, including 0.
                    if (transfer.getStaff_type() == 1001) {
                        imgMemberStatus.setImageResource(R.drawable.yunliao_xinxin);
                    } else {
                        imgMemberStatus.setImageResource(transfer.getWorkonline() == 1 ? R.drawable.user_online_icon : R.drawable.user_offline_icon);
                    }
                break;
            // Same as type 0, but presence always comes from workonline with no staff-type check.
            case 1:
                if (!TextUtils.isEmpty(transfer.getNickname())) {
                    tvMemberName.setText(transfer.getNickname());
                } else {
                    tvMemberName.setText(transfer.getName());
                }

                tvMemberName.setCompoundDrawables(null, null, null, null);
                GlideUtils.loadImageCircle(!TextUtils.isEmpty(transfer.getAvatar()) ? transfer.getAvatar() : transfer.getHeadimage(), imgMemberHerder);
                helper.getView(R.id.img_member_status).setVisibility(View.VISIBLE);
                imgMemberStatus.setImageResource(transfer.getWorkonline() == 1 ? R.drawable.user_online_icon : R.drawable.user_offline_icon);
                break;
            // Types 2 and 4 bind identically: only headimage is loaded, the status icon is hidden,
            // and the name carries an icon chosen by status.
            case 2:

                GlideUtils.loadImageCircle(transfer.getHeadimage(), imgMemberHerder);
                imgMemberStatus.setVisibility(View.GONE);
                // Status 2 selects the guidang icon; every other status gets the siyou icon.
                if (transfer.getStatus() == 2) {
                    Tools.setTextDrawable(mContext, R.drawable.msg_icon_xiangqing_guidang, tvMemberName, 0);
                } else {
                    Tools.setTextDrawable(mContext, R.drawable.msg_icon_siyou, tvMemberName, 0);
                }
                if (!TextUtils.isEmpty(transfer.getNickname())) {
                    tvMemberName.setText(transfer.getNickname());
                } else {
                    tvMemberName.setText(transfer.getName());
                }

                break;

            case 4:

                GlideUtils.loadImageCircle(transfer.getHeadimage(), imgMemberHerder);
                imgMemberStatus.setVisibility(View.GONE);
                if (transfer.getStatus() == 2) {
                    Tools.setTextDrawable(mContext, R.drawable.msg_icon_xiangqing_guidang, tvMemberName, 0);
                } else {
                    Tools.setTextDrawable(mContext, R.drawable.msg_icon_siyou, tvMemberName, 0);
                }

                if (!TextUtils.isEmpty(transfer.getNickname())) {
                    tvMemberName.setText(transfer.getNickname());
                } else {
                    tvMemberName.setText(transfer.getName());
                }

                break;
            // Types 3 and 5 add the "#" prefix and clear the compound drawables.
            case 3:

                GlideUtils.loadImageCircle(transfer.getHeadimage(), imgMemberHerder);
                imgMemberStatus.setVisibility(View.GONE);
                tvMemberName.setCompoundDrawables(null, null, null, null);
                if (!TextUtils.isEmpty(transfer.getNickname())) {
                    tvMemberName.setText("#" + transfer.getNickname());
                } else {
                    tvMemberName.setText("#" + transfer.getName());
                }

                break;
            case 5:

                GlideUtils.loadImageCircle(transfer.getHeadimage(), imgMemberHerder);
                imgMemberStatus.setVisibility(View.GONE);
                tvMemberName.setCompoundDrawables(null, null, null, null);
                if (!TextUtils.isEmpty(transfer.getNickname())) {
                    tvMemberName.setText("#" + transfer.getNickname());
                } else {
                    tvMemberName.setText("#" + transfer.getName());
                }

                break;

                // Always shows the yunliao_xinxin icon, whatever workonline or staff type hold.
                case 6:
                    if (!TextUtils.isEmpty(transfer.getNickname())) {
                        tvMemberName.setText(transfer.getNickname());
                    } else {
                        tvMemberName.setText(transfer.getName());
                    }
                    tvMemberName.setCompoundDrawables(null, null, null, null);
                    GlideUtils.loadImageCircle(!TextUtils.isEmpty(transfer.getAvatar()) ? transfer.getAvatar() : transfer.getHeadimage(), imgMemberHerder);
                    helper.getView(R.id.img_member_status).setVisibility(View.VISIBLE);
                    imgMemberStatus.setImageResource(R.drawable.yunliao_xinxin);
                break;
        }
        // The listener field is read at click time, not bind time, so a listener set after binding
        // still receives taps.
        mainView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClicked(transfer);
            }
        });

        // Avatar taps go to onAvatarClicked rather than onItemClicked.
        imgMemberHerder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onAvatarClicked(transfer);
            }
        });

    }

    /**
     * Both callbacks receive the bean bound to the tapped row.
     */
    public interface OnItemClickListener {
        void onItemClicked(TeamAndFriendBean transfer);
        void onAvatarClicked(TeamAndFriendBean transfer);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Replaces the list that the rows and getPositionForSection read, then redraws every row.
     */
    public void updateList(List<TeamAndFriendBean> items) {
        this.mData = items;
        setNewData(items);
    }

    /**
     * Returns the first row index whose initials, upper-cased, start with the character whose code
     * equals section; for section 'B' (66), a row with initials "bob" matches because its first
     * char becomes 'B'. Returns -1 when no row matches. Every row's initials must be non-null and
     * non-empty, since charAt(0) is read without a check.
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

}
