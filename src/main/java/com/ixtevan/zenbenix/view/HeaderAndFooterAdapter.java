/*
 * Binds each team entry to a card row showing its avatar, name, overview, member total and a bid
 * badge that appears only when a proposal status is set. convert copies the member list with the
 * owner put first. setMemberHeader then rebuilds a row of up to three overlapping avatars inside a
 * RelativeLayout. When more members exist, it lays a count icon over the third avatar.
 */
package com.ixtevan.zenbenix.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.utils.ScreenUtil;
import com.ixtevan.zenbenix.widget.CircleImageView;
import com.ixtevan.tt.retrofit.base.clouderwoek.TeamBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;

import java.util.ArrayList;
import java.util.List;

public class HeaderAndFooterAdapter extends BaseQuickAdapter<TeamBean, BaseViewHolder> {
    private final Context context;
    private TeamBean memberBean;
    public HeaderAndFooterAdapter(List<TeamBean> data,Context context) {
        super(R.layout.adapter_team_info,data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final TeamBean item) {
        memberBean = item;
        ImageView img_team_header = helper.getView(R.id.img_team_header);
        ImageView iv_team_bid = helper.getView(R.id.iv_team_bid);
        TextView tv_team_name = helper.getView(R.id.tv_team_name);
        TextView tv_team_info = helper.getView(R.id.tv_team_info);
        TextView tv_member_number = helper.getView(R.id.tv_member_number);
        RelativeLayout rl_member_header = helper.getView(R.id.rl_member_header);
        // BaseQuickAdapter reports taps on this child view through the adapter's item-child click
        // listener, not through the plain item click.
        helper.addOnClickListener(R.id.frame_layout);

        GlideUtils.loadImageCircle(item.getAvatar(),img_team_header);
        tv_team_name.setText(item.getName());
        tv_team_info.setText(item.getOverview());
        // The count comes from getTotal_num, not from the size of the member list drawn below.
        tv_member_number.setText("共"+item.getTotal_num()+"名成员");
        // Any non-empty proposal status shows the bid badge; a null or empty one hides it and
        // frees its space.
        if(!TextUtils.isEmpty(item.getProposal_status())){
            iv_team_bid.setVisibility(View.VISIBLE);
        }else {
            iv_team_bid.setVisibility(View.GONE);
        }

        // The owner is wrapped as a member entry with is_member set true, so setMemberHeader never
        // skips it.
        UserProfileBean userProfileBean = new UserProfileBean();
        userProfileBean.setAvatar(item.getOwner().getAvatar());
        userProfileBean.setId(item.getOwner().getId());
        userProfileBean.setName(item.getOwner().getName());
        userProfileBean.setIs_member(true);
        // The owner goes in at index 0, so its avatar takes the leftmost slot. This changes a
        // copy, not the item's own member list.
        List<UserProfileBean> members = new ArrayList<>(item.getMember());
        members.add(0,userProfileBean);
        setMemberHeader(members,rl_member_header);

    }

    private void setMemberHeader(List<UserProfileBean> member,RelativeLayout rl_member_header) {

        if (member == null){
            return;
        }
        CircleImageView circleImageView;
        // Rows are reused as the list scrolls, so old avatars are cleared first; without this each
        // bind would stack more views into the same row.
        rl_member_header.removeAllViews();

        // At most three avatars are drawn: with five entries number is 3, with two entries it is
        // 2.
        int number;
        if(member.size() > 3){
            number = 3;
        }else {
            number = member.size();
        }

        for (int i = 0; i <number ; i++) {
            // An entry whose is_member is false is skipped but still uses up its index, so the
            // next avatar keeps its own 15dp step and a gap is left.
            if (member.get(i).is_member()) {
                // Each slot moves 15dp right while avatars are 22dp wide, so neighbours overlap by
                // 7dp: offsets are 0, 15 and 30dp for i = 0, 1, 2.
                int marginLeft = ScreenUtil.instance(mContext).dip2px(15) * i;
                circleImageView = new CircleImageView(mContext);
                int width = ScreenUtil.instance(mContext).dip2px(22);
                int height = ScreenUtil.instance(mContext).dip2px(22);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
                layoutParams.leftMargin = marginLeft;
                circleImageView.setLayoutParams(layoutParams);
                circleImageView.setBorderColor(mContext.getResources().getColor(R.color.white));
                circleImageView.setBorderWidth(ScreenUtil.instance(mContext).dip2px(1));
                // A local drawable chosen by even or odd index is set first, then the avatar URL
                // is loaded into the same view.
                if (i % 2 == 0) {
                    circleImageView.setImageResource(R.drawable.test_pro_big);
                } else {
                    circleImageView.setImageResource(R.drawable.test_rec);
                }
                GlideUtils.loadImageCacheStrategy(member.get(i).getAvatar(), circleImageView);

                rl_member_header.addView(circleImageView);

                // This runs only when the third slot is drawn and more than three entries exist.
                // The icon gets the same size and margin as that avatar and, as the later child of
                // the RelativeLayout, draws on top of it.
                if (i == 2 && member.size() > 3) {

                    ImageView img = new ImageView(mContext);
                    int widthImg = ScreenUtil.instance(mContext).dip2px(22);
                    int heightImg = ScreenUtil.instance(mContext).dip2px(22);
                    RelativeLayout.LayoutParams layoutParamsImg = new RelativeLayout.LayoutParams(widthImg, heightImg);
                    layoutParamsImg.leftMargin = marginLeft;
                    img.setLayoutParams(layoutParamsImg);
                    img.setImageResource(R.drawable.me_icon_tender_number);

                    rl_member_header.addView(img);
                }
            }
        }

    }

}
