/*
 * Binds a list of TeamBean teams to card rows in a ListView, showing each team's avatar, name,
 * overview, member count and a strip of member avatars. When the adapter's context is
 * TeamMyAcitvity, that activity draws the strip. For teams the user has not joined, the row shows
 * accept and refuse actions that send a put_team_member request with the session token and a
 * status. On success they post an RxBus TeamInviteEvent and swap the invite layout for the member
 * layout. The list is held by reference and replaced through updateListView, and getView prepends
 * the owner to each team's member list before drawing.
 */
package com.ixtevan.shao.view.adapter.team;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.GlideUtils;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.shao.utils.StartActivityUtil;
import com.ixtevan.shao.utils.rxbus.RxBus;
import com.ixtevan.shao.utils.rxbus.RxBusBean;
import com.ixtevan.shao.view.activity.team.TeamMyAcitvity;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.TeamBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeamMyAdapter extends BaseAdapter {

    /**
     * Held by reference, not copied; getView also edits each TeamBean's member list in place.
     */
    private List<TeamBean> memberBean;
    private Context mContext;
    private String mGroupName;
    private String mGroupId;

    public TeamMyAdapter(Context mContext, List<TeamBean> list) {
        this.mContext = mContext;
        this.memberBean = list;

    }

    /**
     * 当ListView数据发生变化时,调用此方法来更新ListView
     *
     * @param list
     */
    public void updateListView(List<TeamBean> list) {
        // The new list must not be null, since getCount calls size() on it during the next layout.
        memberBean = list;
        notifyDataSetChanged();
    }

    public int getCount() {
        return this.memberBean.size();
    }

    public Object getItem(int position) {
        return memberBean.get(position);
    }

    public long getItemId(int position) {
        // The position doubles as the id, so an id names a different team after updateListView
        // reorders the list.
        return position;
    }

    public View getView(final int position, View view, ViewGroup arg2) {

        ViewHolder viewHolder;
        // Rows are recycled: a view is inflated and bound with ButterKnife only when none is
        // passed in, otherwise the cached ViewHolder comes back from the tag.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.layout_team_info,null );
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) view.getTag();
        }
        final TeamBean mTeamBean =  memberBean.get(position);
        GlideUtils.loadImageCircle(mTeamBean.getAvatar(), viewHolder.imgTeamHeader);

        viewHolder.tvTeamName.setText(mTeamBean.getName());
        viewHolder.tvTeamInfo.setText(mTeamBean.getOverview());
        // For example, a total_num of 5 gives 共5名成员.
        viewHolder.tvMemberNumber.setText("共" + mTeamBean.getTotal_num() + "名成员");
        //判断数据中是否有群主头像  没有就拼接  有则不用拼接
        UserProfileBean mUserProfileBean = new UserProfileBean();
        // The owner is copied into a UserProfileBean flagged as a member so it can sit at the head
        // of the member list.
        mUserProfileBean.setAvatar(mTeamBean.getOwner().getAvatar());
        mUserProfileBean.setId(mTeamBean.getOwner().getId());
        mUserProfileBean.setName(mTeamBean.getOwner().getName());
        mUserProfileBean.setIs_member(true);
        // getMember() must not be null. After one insert the first id equals the owner id, so
        // later binds of the same row add nothing. Example: owner A with members [B, C] becomes
        // [A, B, C], while [A, B] is left as is.
        if (memberBean.get(position).getMember().size() == 0) {
            mTeamBean.getMember().add(0, mUserProfileBean);
        }else if (memberBean.get(position).getMember().size() >= 1){
            if (!mTeamBean.getMember().get(0).getId().equals(mTeamBean.getOwner().getId())){
                mTeamBean.getMember().add(0, mUserProfileBean);
            }
        }
        // In any other context rlMemberHeader is not filled here.
        if (mContext instanceof TeamMyAcitvity) {
            ((TeamMyAcitvity) mContext).setMemberHeader(mTeamBean.getMember(), viewHolder.rlMemberHeader);
        }


        // Both invite listeners are set again on every non-member bind, so a recycled row's
        // handlers are replaced with ones for this team's id.
        if (!mTeamBean.isIs_member()) {
            viewHolder.llLayoutMember.setVisibility(View.GONE);
            viewHolder.llLayoutInvite.setVisibility(View.VISIBLE);
            ViewHolder holder = viewHolder;
            viewHolder.tvInviteConsent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    putInviteConsent(holder.llLayoutMember,holder.llLayoutInvite,mTeamBean.getId());
                }
            });
            viewHolder.tvInviteRefuse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    putInviteRefuse(holder.llLayoutMember,holder.llLayoutInvite,mTeamBean.getId());
                }
            });
        } else {
            viewHolder.llLayoutMember.setVisibility(View.VISIBLE);
            viewHolder.llLayoutInvite.setVisibility(View.GONE);
        }


        // Opens the detail screen for this team's id, passing false as the last argument.
        viewHolder.layoutTeamInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StartActivityUtil.gotoTeamDetil(mContext,mTeamBean.getId(),false);
            }
        });
        return view;
    }

    /**
     * Sends status refuse for team_id. On success, the first layout argument is shown and the
     * second hidden. getView passes the member layout first and the invite layout second. onFail
     * is empty, so a failed request leaves the row unchanged.
     */
    public void putInviteRefuse(final LinearLayout tvInviteConsent, final LinearLayout tvInviteRefuse , String team_id) {
        final Map<String, Object> params = new HashMap<>();
        params.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        params.put("team_id", team_id);
        params.put("status", "refuse");
        ZenbeNixApi.put_team_member(params, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean mBean) {
                //操作成功   刷新界面
                RxBus.getDefault().post(new RxBusBean.TeamInviteEvent());
                tvInviteConsent.setVisibility(View.VISIBLE);
                tvInviteRefuse.setVisibility(View.GONE);
            }
            @Override
            public void onFail() {
            }
        });
    }

    /**
     * Same request and success handling as putInviteRefuse, but with status accept, so both
     * outcomes post the same TeamInviteEvent.
     */
    public void putInviteConsent(final LinearLayout tvInviteConsent, final LinearLayout tvInviteRefuse , String team_id) {
        final Map<String, Object> params = new HashMap<>();
        params.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        params.put("status", "accept");
        params.put("team_id", team_id);
        ZenbeNixApi.put_team_member(params, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean mBean) {
                //操作成功   刷新界面
                RxBus.getDefault().post(new RxBusBean.TeamInviteEvent());
                tvInviteConsent.setVisibility(View.VISIBLE);
                tvInviteRefuse.setVisibility(View.GONE);
            }

            @Override
            public void onFail() {
            }
        });
    }


    /**
     * Holds the row's views, looked up by id through ButterKnife in the constructor. Each id must
     * exist in layout_team_info, or binding fails when the row is created.
     */
    static class ViewHolder {
        @BindView(R.id.tv_team_name)
        TextView tvTeamName;
        @BindView(R.id.tv_team_info)
        TextView tvTeamInfo;
        @BindView(R.id.view_line)
        View viewLine;
        @BindView(R.id.rl_member_header)
        RelativeLayout rlMemberHeader;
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
        @BindView(R.id.img_team_header)
        ImageView imgTeamHeader;
        @BindView(R.id.layout_team_info)
        RelativeLayout layoutTeamInfo;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
