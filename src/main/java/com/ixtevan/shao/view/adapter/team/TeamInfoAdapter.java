/*
 * Feeds a RecyclerView for a team profile from a list of plain objects, where each entry's runtime
 * type picks its row: the Integer 0 becomes the header filled from the separately set profile
 * bean, a String becomes a section title, and a UserPfsBean becomes a portfolio card. Callers fill
 * the list from getMdata and set the bean; getItemViewType maps entries to type codes,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder dispatches on the holder's
 * class.
 */
package com.ixtevan.shao.view.adapter.team;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.DateUtil;
import com.ixtevan.shao.utils.GlideUtils;
import com.ixtevan.shao.view.holder.person.MoreView;
import com.ixtevan.shao.view.holder.person.PfsView;
import com.ixtevan.shao.view.holder.person.TitleView;
import com.ixtevan.shao.widget.CircleImageView;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserPfsBean;
import com.ixtevan.tt.retrofit.model.clouderwoek.TeamProfileBean;

import java.util.ArrayList;
import java.util.List;

public class TeamInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Callers add and remove entries directly through getMdata; the adapter keeps this one list.
     */
    private List<Object> mdata = new ArrayList<>();
    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder; base
     * equals the RecyclerView default type of 0.
     */
    private final int base = 0;
    private final int title = 1;
    private final int pfs = 3;
    private Context context;
    /**
     * Header data kept apart from mdata; while it is null the header row is left unfilled.
     */
    private TeamProfileBean.ProfileBean teamProfileBean;

    public TeamInfoAdapter(Context context) {
        this.context = context;
    }


    public List<Object> getMdata() {
        return mdata;
    }

    /**
     * Doesn't notify the adapter, so the caller must refresh for a header already on screen to
     * show the new bean.
     */
    public void setTeamProfileBean(TeamProfileBean.ProfileBean teamProfileBean) {
        this.teamProfileBean = teamProfileBean;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case title:
                holder = new TitleView(LayoutInflater.from(context)
                        .inflate(R.layout.layout_user_profile_title, parent, false));
                break;
            case pfs:
                holder = new PfsView(LayoutInflater.from(context)
                        .inflate(R.layout.layout_user_profile_portfolio, parent, false));
                break;
            case base:
                holder = new BaseProfileView(LayoutInflater.from(context)
                        .inflate(R.layout.layout_team_profile_base, parent, false));
                break;
            default:
                holder = new MoreView(LayoutInflater.from(context).inflate(R.layout.layout_look_more, parent, false));
                break;
        }
        return holder;
    }


    @Override
    public int getItemViewType(int position) {
        Object object = mdata.get(position);
        // An Integer marks the header only when it is 0; the value carries no data, since the
        // header reads teamProfileBean.
        if (object instanceof Integer) {
            int item = (int) mdata.get(position);
            if (item == 0) {
                return base;//基本信息
            }
        } else if (object instanceof String) {
            return title;//标题信息
        } else if (object instanceof UserPfsBean) {
            return pfs;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TitleView) {
            TitleView titleView = (TitleView) holder;
            // The title text is the String entry itself.
            titleView.userProfileTitle.setText((String) mdata.get(position));
        } else if (holder instanceof BaseProfileView) {
            onbindBaseProfileView((BaseProfileView) holder);
        } else if (holder instanceof PfsView) {
            onBindPfsView((PfsView) holder, ((UserPfsBean) mdata.get(position)));
        }
    }

    private void onbindBaseProfileView(BaseProfileView baseProfileView) {
        // The null guard lets the header bind before the profile arrives; a recycled header keeps
        // its earlier texts until then.
        if(teamProfileBean!=null){
            baseProfileView.nameText.setText(teamProfileBean.getName());
            GlideUtils.loadImageCacheStrategy(teamProfileBean.getAvatar(), baseProfileView.avatarImg);
            baseProfileView.overviewText.setText(teamProfileBean.getOverview());
        }
    }

    private void onBindPfsView(PfsView holder, UserPfsBean userPfsBean) {

        holder.desc.setText(userPfsBean.getDetail());
        holder.name.setText(userPfsBean.getName());

        // The role layout is always hidden in this list, though juese is still filled below.
        holder.jueseLayout.setVisibility(View.GONE);

        // TextUtils.isEmpty also covers null, so a missing title gets the fixed label too.
        if (TextUtils.isEmpty(userPfsBean.getTitle())) {
            holder.juese.setText("其他");
        } else {
            holder.juese.setText(userPfsBean.getTitle());
        }
        holder.lingyu.setText(userPfsBean.getPattern());
        // Visibility is set in both branches so a recycled card doesn't keep the previous item's
        // link row state.
        if (TextUtils.isEmpty(userPfsBean.getLink())) {
            holder.rlLayoutLinetag.setVisibility(View.GONE);
        } else {
            holder.rlLayoutLinetag.setVisibility(View.VISIBLE);
            holder.link.setText(userPfsBean.getLink());
        }

        // A start of 0 means no start time, so only the end month is shown in yyyy.MM form;
        // otherwise start and end months are joined by " - ".
        if (userPfsBean.getStart_at() == 0) {
            String endTime = DateUtil.getDateToString("yyyy.MM", userPfsBean.getEnd_at());
            holder.zhouqi.setText(endTime);

        } else {

            String startTime = DateUtil.getDateToString("yyyy.MM", userPfsBean.getStart_at());
            String endTime = DateUtil.getDateToString("yyyy.MM", userPfsBean.getEnd_at());

            holder.zhouqi.setText(startTime + " - " + endTime);
        }

        if (userPfsBean.isEnd()) {
            // INVISIBLE rather than GONE keeps the line's space, so the card height doesn't change
            // for the entry flagged as end.
            holder.line.setVisibility(View.INVISIBLE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mdata.size();
    }

    /**
     * Holder for the header row; its fields are bound from the layout_team_profile_base ids.
     */
    class BaseProfileView extends RecyclerView.ViewHolder {

        @BindView(R.id.team_profile_avatar)
        CircleImageView avatarImg;
        @BindView(R.id.team_profile_nameText)
        TextView nameText;
        @BindView(R.id.team_profile_overviewText)
        TextView overviewText;

        public BaseProfileView(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
