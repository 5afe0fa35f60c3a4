/*
 * Binds a mixed list of group and person search results to rows of the adapter_im_search_list
 * layout through BaseQuickAdapter. For each row, convert checks whether the bean is a group or a
 * person, then fills the title, an optional secondary name and a status icon, and sends row taps
 * to the registered listener. updateList swaps the backing list and redraws every row. The click
 * handler reads mOnItemClickListener only when tapped, so setOnItemClickListener must be called
 * before the user taps a row.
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
import com.ixtevan.tt.retrofit.model.dao.bean.TeamAndFriendBean;

import java.util.List;

public class SearchListAdapter extends BaseQuickAdapter<TeamAndFriendBean, BaseViewHolder> {

    /**
     * Receives the bean of whichever row's main view was tapped; set through
     * setOnItemClickListener.
     */
    private OnItemClickListener mOnItemClickListener;

    public SearchListAdapter(@Nullable List<TeamAndFriendBean> data) {
        super(R.layout.adapter_im_search_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final TeamAndFriendBean teamAndFriendBean) {
        if (teamAndFriendBean == null) {
            return;
        }

        TextView nickName = helper.getView(R.id.tv_member_nickname);
        TextView name = helper.getView(R.id.tv_member_name);
        ImageView status = helper.getView(R.id.img_member_status);
        RelativeLayout mainView = helper.getView(R.id.rl_main_view);

        // Every branch sets the visibility of the name and status views again because rows are
        // recycled and may still hold the state of a row of the other kind.
        if (teamAndFriendBean.isGroup()) {
            nickName.setText(teamAndFriendBean.getName());
            name.setVisibility(View.GONE);

            // Hidden by default so that conversation types 0, 1, 3 and any unlisted value show no
            // icon; only types 2 and 4 turn it back on.
            status.setVisibility(View.GONE);
            switch (teamAndFriendBean.getConversation_type()) {
                case 0: {

                }
                break;
                case 1: {

                }
                break;
                case 2: {
                    status.setVisibility(View.VISIBLE);
                    // status 2 marks an archived conversation
                    if (teamAndFriendBean.getStatus() == 2) {
                        status.setImageResource(R.drawable.msg_icon_xiangqing_guidang);
                    } else {
                        status.setImageResource(R.drawable.msg_icon_siyou);
                    }
                    break;
                }
                case 3: {
                    status.setVisibility(View.GONE);
                    break;
                }
                case 4: {
                    status.setVisibility(View.VISIBLE);
                    if (teamAndFriendBean.getStatus() == 2) {
                        status.setImageResource(R.drawable.msg_icon_xiangqing_guidang);
                    } else {
                        status.setImageResource(R.drawable.msg_icon_siyou);
                    }
                    break;
                }
            }
        } else {
            // Person rows always show the presence icon.
            status.setVisibility(View.VISIBLE);
            // The nickname wins when present, otherwise the plain name is used.
            nickName.setText(TextUtils.isEmpty(teamAndFriendBean.getNickname()) ? teamAndFriendBean.getName() : teamAndFriendBean.getNickname());

            // The bracketed real name appears only when both are non-empty, e.g. nickname "Ann"
            // and name "Lee" show "Ann" with "(Lee)"; with either one missing, the second line is
            // hidden.
            if (!TextUtils.isEmpty(teamAndFriendBean.getNickname()) && !TextUtils.isEmpty(teamAndFriendBean.getName())) {
                name.setVisibility(View.VISIBLE);
                name.setText("(" + teamAndFriendBean.getName() + ")");
            } else {
                name.setVisibility(View.GONE);
            }

            //用户在线
            if (teamAndFriendBean.getWorkonline() == 1) {
                status.setImageResource(R.drawable.user_online_icon);
            } else {
                status.setImageResource(R.drawable.user_offline_icon);
            }
        }

        // A new listener is attached on each bind so that the click reports the bean currently
        // shown in this recycled row.
        mainView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClicked(teamAndFriendBean);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClicked(TeamAndFriendBean teamAndFriendBean);
    }

    /**
     * Replaces the list reference rather than copying it, then redraws all rows.
     */
    public void updateList(List<TeamAndFriendBean> list) {
        this.mData = list;
        notifyDataSetChanged();
    }
}
