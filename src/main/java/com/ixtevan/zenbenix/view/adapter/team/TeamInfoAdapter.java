/*
 * Feeds a RecyclerView that shows a team profile page from one mixed list of items. Callers fill
 * the list returned by getMdata and supply the team's profile through setTeamProfileBean.
 * getItemViewType picks a row kind from each item's runtime type, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder fills it. The header row reads the shared profile field
 * rather than its own list item, so the profile should be set before that row is bound.
 */
package com.ixtevan.zenbenix.view.adapter.team;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.DateUtil;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.view.holder.person.MoreView;
import com.ixtevan.zenbenix.view.holder.person.PfsView;
import com.ixtevan.zenbenix.view.holder.person.TitleView;
import com.ixtevan.zenbenix.widget.CircleImageView;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserPfsBean;
import com.ixtevan.tt.retrofit.model.zenbenix.TeamProfileBean;

import java.util.ArrayList;
import java.util.List;

public class TeamInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Mixed item list: an Integer 0 marks the profile header, a String is a section title, a
     * UserPfsBean is a portfolio entry, and any other object gets the look-more row. getMdata
     * hands out this same instance, so callers change it in place and then notify the adapter.
     */
    private List<Object> mdata = new ArrayList<>();
    /**
     * View-type codes returned by getItemViewType and used as case labels in onCreateViewHolder,
     * which works because they are final ints with constant initializers.
     */
    private final int base = 0;
    private final int title = 1;
    private final int more = 2;
    private final int pfs = 3;
    private TeamProfileBean.ProfileBean teamProfileBean;

    public TeamInfoAdapter(Context context) {
        this.context = context;
    }

    public List<Object> getMdata() {
        return mdata;
    }

    public void setTeamProfileBean(TeamProfileBean.ProfileBean teamProfileBean) {
        this.teamProfileBean = teamProfileBean;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // The default branch serves the more type and any unmatched code, so it inflates the
        // look-more layout.
        switch (viewType) {
            case base:
                holder = new BaseProfileView(LayoutInflater.from(context).inflate(R.layout.layout_team_profile_base, parent, false));
                break;
            case title:
                holder = new TitleView(LayoutInflater.from(context).inflate(R.layout.layout_user_profile_title, parent, false));
                break;
            case pfs:
                holder = new PfsView(LayoutInflater.from(context).inflate(R.layout.layout_user_profile_portfolio, parent, false));
                break;
            default:
                holder = new MoreView(LayoutInflater.from(context).inflate(R.layout.layout_look_more, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        Object item = mdata.get(position);
        if (item instanceof Integer) {
            // Only the value 0 selects the header; any other Integer falls through to the more
            // type, e.g. Integer 1 yields code 2.
            if ((int) item == 0) {
                return base;
            }
        } else if (item instanceof String) {
            return title;
        } else if (item instanceof UserPfsBean) {
            return pfs;
        }
        return more;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's class rather than the view type; MoreView holders need no
        // data and stay as inflated.
        if (holder instanceof TitleView) {
            ((TitleView) holder).userProfileTitle.setText((String) mdata.get(position));
        } else if (holder instanceof BaseProfileView) {
            onbindBaseProfileView((BaseProfileView) holder);
        } else if (holder instanceof PfsView) {
            onBindPfsView((PfsView) holder, (UserPfsBean) mdata.get(position));
        }
    }

    private void onbindBaseProfileView(BaseProfileView holder) {
        // With no profile set, the header views are not written and keep whatever they already
        // showed.
        if (teamProfileBean != null) {
            holder.nameText.setText(teamProfileBean.getName());
            GlideUtils.loadImageCacheStrategy(teamProfileBean.getAvatar(), holder.avatarImg);
            holder.overviewText.setText(teamProfileBean.getOverview());
        }
    }

    /**
     * Fills one portfolio row; the role layout is always hidden, yet the role text still gets the
     * title, or a fixed fallback label when the title is empty.
     */
    private void onBindPfsView(PfsView holder, UserPfsBean userPfsBean) {
        holder.desc.setText(userPfsBean.getDetail());
        holder.name.setText(userPfsBean.getName());
        holder.jueseLayout.setVisibility(View.GONE);
        if (TextUtils.isEmpty(userPfsBean.getTitle())) {
            holder.juese.setText("其他");
        } else {
            holder.juese.setText(userPfsBean.getTitle());
        }
        holder.lingyu.setText(userPfsBean.getPattern());
        // The link row is collapsed when there is no link and made visible otherwise, since a
        // recycled holder may arrive collapsed.
        if (TextUtils.isEmpty(userPfsBean.getLink())) {
            holder.rlLayoutLinetag.setVisibility(View.GONE);
        } else {
            holder.rlLayoutLinetag.setVisibility(View.VISIBLE);
            holder.link.setText(userPfsBean.getLink());
        }
        String data;
        // Timestamps are seconds, multiplied by 1000L into milliseconds as a long, e.g. 1500000000
        // becomes 1500000000000. A start of 0 shows only the end month; otherwise both months are
        // joined as "yyyy.MM - yyyy.MM".
        if (userPfsBean.getStart_at() == 0) {
            data = DateUtil.getDateToString("yyyy.MM", userPfsBean.getEnd_at() * 1000L);
            holder.zhouqi.setText(data);
        } else {
            data = DateUtil.getDateToString("yyyy.MM", userPfsBean.getStart_at() * 1000L);
            String data2 = DateUtil.getDateToString("yyyy.MM", userPfsBean.getEnd_at() * 1000L);
            holder.zhouqi.setText(data + " - " + data2);
        }
        // An end entry hides its divider with INVISIBLE, which keeps the line's space in the
        // layout, unlike GONE.
        if (userPfsBean.isEnd()) {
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
     * Holder for the header row; ButterKnife binds the avatar, name and overview views by id when
     * it is constructed.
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
