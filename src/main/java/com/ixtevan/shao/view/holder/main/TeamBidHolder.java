/*
 * Binds a team to a bid-list row showing its avatar, name, overview and member count, plus a strip
 * of up to three overlapping member avatars with a badge when there are more. setData builds the
 * avatar list with the team owner first and hands it to setMemberHeader, which rebuilds the strip
 * from scratch on each bind. Tapping the row opens team detail for the bound team id, passing
 * false.
 */
package com.ixtevan.shao.view.holder.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.GlideUtils;
import com.ixtevan.shao.utils.ScreenUtil;
import com.ixtevan.shao.utils.StartActivityUtil;
import com.ixtevan.shao.view.holder.BaseHolder;
import com.ixtevan.shao.widget.CircleImageView;
import com.ixtevan.tt.retrofit.base.clouderwoek.TeamBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;

import java.util.ArrayList;
import java.util.List;

/**
 *类描述：招标团队列表item
 */

public class TeamBidHolder extends BaseHolder<TeamBean> {
    @BindView(R.id.text_team_name)
    TextView textTeamName;
    @BindView(R.id.img_team_header)
    ImageView imgTeamHeader;
    @BindView(R.id.text_team_info)
    TextView textTeamInfo;
    @BindView(R.id.rlayout_member_header)
    RelativeLayout rlayoutMemberHeader;
    @BindView(R.id.text_member_number)
    TextView textMemberNumber;


    public TeamBidHolder(View v) {
        super(v);
    }


    @Override
    public void initView() {
        super.initView();
        mView.setOnClickListener(new OnViewListener());
    }

    @Override
    public void setData(TeamBean memberBean) {
        super.setData(memberBean);
        GlideUtils.loadImageCircle(memberBean.getAvatar(), imgTeamHeader);
        textTeamName.setText(memberBean.getName());
        textTeamInfo.setText(memberBean.getOverview());
        // The count comes from total_num as sent, not from the member list, so it can differ from
        // the number of avatars drawn.
        textMemberNumber.setText("共" + memberBean.getTotal_num() + "名成员");
        //设置团队头像数据
        UserProfileBean mUserProfileBean = new UserProfileBean();
        // Builds an entry for the owner and inserts it at index 0 of a copy of the bean's member list,
        // so the owner is always the first avatar drawn. This requires getOwner() and getMember()
        // to be non-null.
        mUserProfileBean.setAvatar(memberBean.getOwner().getAvatar());
        mUserProfileBean.setId(memberBean.getOwner().getId());
        mUserProfileBean.setName(memberBean.getOwner().getName());
        // is_member is set true so the owner passes the is_member check in setMemberHeader;
        // without it the owner slot would be skipped.
        mUserProfileBean.setIs_member(true);
        // A fresh copy on each bind leaves the bean's own list untouched, so rebinding the same
        // bean does not add the owner a second time.
        List<UserProfileBean> members = new ArrayList<UserProfileBean>(memberBean.getMember());
        members.add(0, mUserProfileBean);
        setMemberHeader(members, rlayoutMemberHeader);
    }

    //设置团队成员头像
    private void setMemberHeader(List<UserProfileBean> memberBean, RelativeLayout rlMemberHeader) {
        // A null list leaves the old avatars in place. Otherwise all children are removed first,
        // because reused rows would otherwise pile up avatars from earlier binds.
        if (memberBean != null) {
            rlMemberHeader.removeAllViews();
            int size = memberBean.size();
            // Only the first three entries are looked at. An entry whose is_member is false is
            // skipped but keeps its slot, so a gap appears where it would have been drawn.
            if (size > 3) size = 3;
            for (int i = 0; i < size; i++) {
                if (memberBean.get(i).is_member()) {
                    // Avatars are 22dp wide and shifted 15dp each, so neighbours overlap by 7dp:
                    // index 0 sits at 0dp, index 1 at 15dp and index 2 at 30dp.
                    int paddingLeft = i * ScreenUtil.instance(mContext).dip2px(15);
                    CircleImageView circleImgae = new CircleImageView(mContext);
                    RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(ScreenUtil.instance(mContext).dip2px(22), ScreenUtil.instance(mContext).dip2px(22));
                    param.leftMargin = paddingLeft;
                    circleImgae.setLayoutParams(param);
                    circleImgae.setBorderColor(mContext.getResources().getColor(R.color.white));
                    circleImgae.setBorderWidth(ScreenUtil.instance(mContext).dip2px(1));
                    // A local drawable that alternates by even or odd index is set first, and then
                    // GlideUtils is asked to load the member's avatar into the same view.
                    if (i % 2 == 0) {
                        circleImgae.setImageResource(R.drawable.test_pro_big);
                    } else {
                        circleImgae.setImageResource(R.drawable.test_rec);
                    }
                    //加载图片
                    GlideUtils.loadImageCacheStrategy(memberBean.get(i).getAvatar(), circleImgae);
                    rlMemberHeader.addView(circleImgae);
                    // With four or more entries, the badge takes the same 30dp margin as the third
                    // avatar and is added after it, so the RelativeLayout draws it over that
                    // avatar. For example, five entries draw indexes 0 to 2 and put the badge on
                    // index 2.
                    if (i == 2 && memberBean.size() > 3) {
                        ImageView imgaeMoew = new ImageView(mContext);
                        RelativeLayout.LayoutParams param1 = new RelativeLayout.LayoutParams(ScreenUtil.instance(mContext).dip2px(22), ScreenUtil.instance(mContext).dip2px(22));
                        param1.leftMargin = paddingLeft;
                        imgaeMoew.setLayoutParams(param1);
                        imgaeMoew.setImageResource(R.drawable.me_icon_tender_number);
                        rlMemberHeader.addView(imgaeMoew);
                    }
                }
            }
        }
    }


    private class OnViewListener implements View.OnClickListener {

        /**
         * Passes false here, where TeamJoinHolder passes true for the same call.
         */
        @Override
        public void onClick(View v) {
           //跳转到团队详情
            StartActivityUtil.gotoTeamDetil(mContext,mData.getId(),false);
        }
    }
}
