/*
 * Lists the user's companies in a switch dialog. The current one, read from
 * UserProvider.getCompanyId(), is marked with a left line and a bold title and shows no badge.
 * Every other company shows an arrow and, when it has unread messages, a badge. The badge
 * background compares the count with datasCache: it is highlighted when the count differs from the
 * cached one and gray when they are equal.
 */
package com.ixtevan.im.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.UserProvider;
import com.ixtevan.tt.retrofit.base.im.UserGroupInfoBean;

import java.util.List;

public class MsgSwitchCompanyAdapter extends BaseQuickAdapter<UserGroupInfoBean, BaseViewHolder> {

    private String currentCompanyId;
    private List<UserGroupInfoBean> datasCache;

    public MsgSwitchCompanyAdapter(@Nullable List<UserGroupInfoBean> data, List<UserGroupInfoBean> datasCache) {
        super(R.layout.layout_dialog_msg_switch_company_item, data);
        // Read once at construction, so the current-company mark does not move if the company
        // changes while this adapter is in use.
        currentCompanyId = UserProvider.getCompanyId();
        this.datasCache = datasCache;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserGroupInfoBean item) {
        View lineLeft = helper.getView(R.id.line_left);
        TextView tvTitle = helper.getView(com.ixtevan.imsdk.R.id.tv_title);
        ImageView ivArrowRight = helper.getView(R.id.iv_arrow_right);
        TextView tvMsgNum = helper.getView(R.id.tv_msg_num);

        tvTitle.setText(item.getName());
        // Reset to the highlighted background on each bind because a recycled row may still carry
        // the gray one; the unread branch below may replace it.
        tvMsgNum.setBackgroundResource(R.drawable.bg_messeage_unread);
        if (currentCompanyId.equals(item.getUsergroup_id())) {
            lineLeft.setVisibility(View.VISIBLE);
            ivArrowRight.setVisibility(View.GONE);
            tvMsgNum.setVisibility(View.GONE);
            tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            lineLeft.setVisibility(View.GONE);
            ivArrowRight.setVisibility(View.VISIBLE);
            tvMsgNum.setVisibility(View.VISIBLE);
            tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

            int unreadNum = item.getUnread_num();
            if (unreadNum > 0) {
                tvMsgNum.setVisibility(View.VISIBLE);
                // Counts above 99 are capped as "99+"; zero or negative counts hide the badge.
                if (unreadNum > 99) {
                    tvMsgNum.setText("99+");
                } else {
                    tvMsgNum.setText("" + unreadNum);
                }
                if (unreadNum != getUnreadNumFormCache(item.getUsergroup_id())) {
                    tvMsgNum.setBackgroundResource(R.drawable.bg_messeage_unread);
                } else {
                    tvMsgNum.setBackgroundResource(R.drawable.bg_messeage_unread_gray);
                }
            } else {
                tvMsgNum.setVisibility(View.GONE);
            }

        }

    }

    /**
     * Linear search by usergroup_id that returns 0 when the company is not cached, so any positive
     * count for an uncached company gets the highlighted background.
     */
    private int getUnreadNumFormCache(String usergroup_id) {
        for (int i = 0; i < datasCache.size(); i++) {
            UserGroupInfoBean infoBean = datasCache.get(i);
            if (infoBean.getUsergroup_id().equals(usergroup_id)) {
                return infoBean.getUnread_num();
            }
        }
        return 0;
    }
}
