/*
 * Backs a ListView of teams the user belongs to or has been invited to. getView fills each card,
 * puts the team owner first in the member avatar list, and lets a hosting TeamMyAcitvity draw
 * those avatars. It then switches each card between a member footer and an accept/refuse invite
 * footer. The two invite methods send a team-member update with the stored session token; on
 * success they post a TeamInviteEvent on RxBus and swap the footers. Tapping a card opens the team
 * detail screen.
 */
package com.ixtevan.zenbenix.view.adapter.team;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.utils.StartActivityUtil;
import com.ixtevan.zenbenix.utils.rxbus.RxBus;
import com.ixtevan.zenbenix.utils.rxbus.RxBusBean;
import com.ixtevan.zenbenix.view.activity.team.TeamMyAcitvity;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.TeamBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeamMyAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Teams shown by the list; updateListView replaces it and calls notifyDataSetChanged to
     * redraw.
     */
    private List<TeamBean> memberBean;
    private String mGroupId;
    private String mGroupName;

    public TeamMyAdapter(Context mContext, List<TeamBean> memberBean) {
        this.mContext = mContext;
        this.memberBean = memberBean;
    }

    public void updateListView(List<TeamBean> list) {
        this.memberBean = list;
        notifyDataSetChanged();
    }

    public int getCount() {
        return memberBean.size();
    }

    public Object getItem(int position) {
        return memberBean.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View view, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.layout_team_info, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Held in a final local so the click listeners below act on this row's team.
        final TeamBean mTeamBean = memberBean.get(position);
        GlideUtils.loadImageCircle(mTeamBean.getAvatar(), viewHolder.imgTeamHeader);
        viewHolder.tvTeamName.setText(mTeamBean.getName());
        viewHolder.tvTeamInfo.setText(mTeamBean.getOverview());
        // Member count label built from total_num between fixed text.
        viewHolder.tvMemberNumber.setText("共"+mTeamBean.getTotal_num()+"名成员");
        // Builds a member entry for the owner from the owner's avatar, id and name, flagged as a
        // member.
        UserProfileBean bean = new UserProfileBean();
        bean.setAvatar(mTeamBean.getOwner().getAvatar());
        bean.setId(mTeamBean.getOwner().getId());
        bean.setName(mTeamBean.getOwner().getName());
        bean.setIs_member(true);
        // 团队创建者放在成员头像的第一位
        if (mTeamBean.getMember().size()==0||!(mTeamBean.getMember().get(0).getId().equals(mTeamBean.getOwner().getId()))){
            mTeamBean.getMember().add(0,bean);
        }
        // Only a TeamMyAcitvity host draws the avatar row; with any other context the header
        // layout is left untouched.
        if (mContext instanceof TeamMyAcitvity){
           ((TeamMyAcitvity)mContext).setMemberHeader(mTeamBean.getMember(),viewHolder.rlMemberHeader);
        }
        final TextView tvInviteConsent = viewHolder.tvInviteConsent;
        final TextView tvInviteRefuse = viewHolder.tvInviteRefuse;
        final ViewHolder finalViewHolder = viewHolder;
        // Non-members see the invite footer, and both buttons get listeners that pass this row's
        // member footer, invite footer and team id.
        if (!mTeamBean.isIs_member()) {
            viewHolder.llLayoutMember.setVisibility(View.GONE);
            viewHolder.llLayoutInvite.setVisibility(View.VISIBLE);
            tvInviteConsent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    putInviteConsent(finalViewHolder.llLayoutMember,finalViewHolder.llLayoutInvite,mTeamBean.getId());
                }
            });
            tvInviteRefuse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    putInviteRefuse(finalViewHolder.llLayoutMember,finalViewHolder.llLayoutInvite, mTeamBean.getId());
                }
            });
        } else {
            // Members see the member footer, with the invite footer hidden.
            viewHolder.llLayoutMember.setVisibility(View.VISIBLE);
            viewHolder.llLayoutInvite.setVisibility(View.GONE);
        }
        viewHolder.layoutTeamInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               StartActivityUtil.gotoTeamDetil(mContext,mTeamBean.getId(),false);
            }
        });
        return view;
    }

    /**拒绝受邀请**/
    public void putInviteRefuse(final LinearLayout tvInviteConsent, final LinearLayout tvInviteRefuse, String teamId) {
        Map<String, Object> map = new HashMap<>();
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        map.put("team_id", teamId);
        map.put("status", "refuse");
        ZenbeNixApi.put_team_member(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {
                // Notifies RxBus subscribers that an invite changed before the footers are
                // updated.
                RxBus.getDefault().post(new RxBusBean.TeamInviteEvent());
                tvInviteConsent.setVisibility(View.GONE);
                tvInviteRefuse.setVisibility(View.GONE);
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
    }

    /**同意受邀请**/
    public void putInviteConsent(final LinearLayout tvInviteConsent, final LinearLayout tvInviteRefuse,String teamId) {
        Map<String, Object> map = new HashMap<>();
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        map.put("status", "accept");
        map.put("team_id", teamId);
        ZenbeNixApi.put_team_member(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {
                RxBus.getDefault().post(new RxBusBean.TeamInviteEvent());
                tvInviteConsent.setVisibility(View.VISIBLE);
                tvInviteRefuse.setVisibility(View.GONE);
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
    }


    /**
     * Holds the card's views, which ButterKnife binds by id when getView builds the holder for a
     * new row.
     */
    static class ViewHolder {
        @BindView(R.id.img_team_header)
        ImageView imgTeamHeader;
        @BindView(R.id.tv_team_name)
        TextView tvTeamName;
        @BindView(R.id.tv_team_info)
        TextView tvTeamInfo;
        @BindView(R.id.rl_member_header)
        RelativeLayout rlMemberHeader;
        @BindView(R.id.view_line)
        View viewLine;
        @BindView(R.id.tv_member_number)
        TextView tvMemberNumber;
        @BindView(R.id.ll_layout_member)
        LinearLayout llLayoutMember;
        @BindView(R.id.tv_invite_consent)
        TextView tvInviteConsent;
        @BindView(R.id.tv_invite_refuse)
        TextView tvInviteRefuse;
        @BindView(R.id.ll_layout_invite)
        LinearLayout llLayoutInvite;
        @BindView(R.id.card_view)
        CardView cardView;
        @BindView(R.id.frame_layout)
        RelativeLayout frameLayout;
        @BindView(R.id.layout_team_info)
        RelativeLayout layoutTeamInfo;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);

        }
    }


}
