/*
 * Backs a RecyclerView that shows a team's detail page as one list of mixed rows. The caller fills
 * the live list from getMdata with marker Integers, section title Strings and data beans, and
 * passes in the team profile, skill groups and evaluation summary through the setters.
 * getItemViewType turns each entry into a view type, onCreateViewHolder inflates the matching
 * holder, and onBindViewHolder hands it to a per-row bind method. Marker rows (header, skill
 * block, look-more link, default-praise count) read the stored fields instead of their list entry,
 * so those fields should be set before the rows are bound. Look-more clicks call back into the
 * hosting TeamDetitleActivity.
 */
package com.ixtevan.shao.view.adapter.person;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.ContextUtils;
import com.ixtevan.shao.utils.DateUtil;
import com.ixtevan.shao.utils.GlideUtils;
import com.ixtevan.shao.view.activity.person.TeamDetitleActivity;
import com.ixtevan.shao.view.holder.person.EvlsDfView;
import com.ixtevan.shao.view.holder.person.EvlsView;
import com.ixtevan.shao.view.holder.person.MemberView;
import com.ixtevan.shao.view.holder.person.MoreView;
import com.ixtevan.shao.view.holder.person.PfsView;
import com.ixtevan.shao.view.holder.person.ScoreView;
import com.ixtevan.shao.view.holder.person.TitleView;
import com.ixtevan.shao.widget.CircleImageView;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserEvaluateBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserPfsBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.ixtevan.tt.retrofit.model.clouderwoek.TeamProfileBean;
import com.ixtevan.tt.retrofit.model.clouderwoek.TeamResumeBean;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class TeamDetileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Row entries in display order. Each entry's runtime class, or an Integer's value, picks the
     * row type. getMdata returns this same list, so the caller edits it directly.
     */
    private List<Object> mdata = new ArrayList<>();
    /**
     * View type codes are base 0, title 1, skill 2, pfs 3, member 4, score 7, evls 8, more 9 and
     * df_evls 10. They must stay distinct because onCreateViewHolder switches on them. They are
     * not the marker Integers stored in mdata: marker 1 gives skill, which is code 2.
     */
    private final int base = 0;
    private final int title = base + 1;
    private final int skill = title + 1;
    private final int pfs = skill + 1;
    private final int member = pfs + 1;
    private final int score = member + 3;
    private final int evls = score + 1;
    private final int more = evls + 1;
    final int df_evls = more + 1;


    /**
     * Read only while binding the skill, header and default-praise rows. The setters just store
     * the reference, so rows already on screen change only when they are rebound.
     */
    private List<TeamResumeBean.ComposeBean> composeBeanList;
    private TeamProfileBean.ProfileBean teamProfileBean;
    private UserEvaluateBean userEvaluateBean;

    /**
     * The context inflates layouts and loads string resources. It is also checked for
     * TeamDetitleActivity when a look-more row is clicked.
     */
    public TeamDetileAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns the adapter's own list, not a copy, so entries added through it are what
     * getItemCount and the bind methods see. The caller still has to notify the adapter after
     * changing it.
     */
    public List<Object> getMdata() {
        return mdata;
    }

    /**
     * Stores the team profile that the header row reads.
     */
    public void setUserProfileBean(TeamProfileBean.ProfileBean teamProfileBean) {
        this.teamProfileBean = teamProfileBean;
    }


    /**
     * Stores the groups listed in the skill block; null leaves that block empty.
     */
    public void setComposeBeanList(List<TeamResumeBean.ComposeBean> composeBeanList) {
        this.composeBeanList = composeBeanList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Each type code gets its own layout and holder class. The code more has no case, so it
        // lands in default with the look-more layout.
        switch (viewType) {
            case base:
                holder = new BaseProfileView(LayoutInflater
                        .from(context)
                        .inflate(R.layout.layout_user_profile_base, parent, false));
                break;
            case skill:
                holder = new SkillView(LayoutInflater.from(context).inflate(R.layout.layout_team_profile_skill, parent, false));
                break;
            case title:
                holder = new TitleView(LayoutInflater.from(context).inflate(R.layout.layout_user_profile_title, parent, false));
                break;
            case pfs:
                holder = new PfsView(LayoutInflater.from(context).inflate(R.layout.layout_user_profile_portfolio, parent, false));
                break;
            case score:
                holder = new ScoreView(LayoutInflater.from(context).inflate(R.layout.layout_user_profile_evaluate, parent, false));
                break;
            case evls:
                holder = new EvlsView(LayoutInflater.from(context).inflate(R.layout.layout_user_profile_evaluator, parent, false));
                break;
            case member:
                holder = new MemberView(LayoutInflater.from(context).inflate(R.layout.layout_team_member, parent, false));
                break;
            case df_evls:
                holder = new EvlsDfView(LayoutInflater.from(context).inflate(R.layout.adapter_client_df_evl, parent, false));
                break;
            default:
                holder = new MoreView(LayoutInflater.from(context).inflate(R.layout.layout_look_more, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        int type;
        // Markers are Integer 0 for the header, 1 for the skill block, 2 for look-more and 100 for
        // the default-praise count. Any other Integer, or an object of an unlisted class, takes
        // the superclass type 0, so it is built as a header row.
        Object object = mdata.get(position);
        if (object instanceof Integer) {
            int intsss = (int) object;
            if (intsss == 0) {
                type = base;
            } else if (intsss == 1) {
                type = skill;
            } else if (intsss == 2) {
                type = more;
            } else if (intsss == 100) {
                type = df_evls;
            } else {
                type = super.getItemViewType(position);
            }
        } else if (object instanceof String) {
            type = title;
        } else if (object instanceof UserPfsBean) {
            type = pfs;
        } else if (object instanceof UserEvaluateBean) {
            type = score;
        } else if (object instanceof UserEvaluateBean.ContractsBean) {
            type = evls;
        } else if (object instanceof UserProfileBean) {
            type = member;
        } else {
            type = super.getItemViewType(position);
        }
        return type;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's class. Title, pfs, score, evls and member rows cast their own
        // mdata entry, while header, skill and default-praise rows bind from the adapter's fields.
        if (holder instanceof TitleView) {
            TitleView titleView = (TitleView) holder;
            titleView.userProfileTitle.setText((String) mdata.get(position));
        } else if (holder instanceof BaseProfileView) {
            onbindBaseProfileView((BaseProfileView) holder);
        } else if (holder instanceof SkillView) {
            onBindSkillView((SkillView) holder);
        } else if (holder instanceof PfsView) {
            onBindPfsView((PfsView) holder, (UserPfsBean) mdata.get(position));
        } else if (holder instanceof ScoreView) {
            ((ScoreView) holder).onBindScoreView(context, (UserEvaluateBean) mdata.get(position));
        } else if (holder instanceof EvlsView) {
            onBindEvlsView((EvlsView) holder, (UserEvaluateBean.ContractsBean) mdata.get(position));
        } else if (holder instanceof MoreView) {
            MoreView moreView = (MoreView) holder;
            onBindMoreView(moreView, position);
        } else if (holder instanceof MemberView) {
            MemberView meberView = (MemberView) holder;
            onBindMemberView(meberView, position);
        } else if (holder instanceof EvlsDfView) {
            onBindEvlsDfView((EvlsDfView) holder);
        }
    }

    /**
     * 成员
     */
    private void onBindMemberView(MemberView memberView, int position) {
        // The first scope's name becomes the member's title, so the scopes list needs at least one
        // entry.
        UserProfileBean userprofile = (UserProfileBean) mdata.get(position);
        memberView.name.setText(userprofile.getName());
        GlideUtils.loadImageCacheStrategy(userprofile.getAvatar(), memberView.avatar);
        memberView.ttitle.setText(userprofile.getScopes().get(0).getName());
        // Joins every value of every scope with a full-width comma, then drops the trailing one:
        // scopes {x, y} and {z} give "x，y，z".
        String lingyustr = "";
        for (UserProfileBean.ScopesBean scopesBean : userprofile.getScopes()) {
            for (String str : scopesBean.getValue()) {
                lingyustr = lingyustr + (str + "，");
            }
        }
        if (lingyustr.endsWith("，")) {
            lingyustr = lingyustr.substring(0, lingyustr.length() - 1);
        }
        memberView.overview.setText("擅长领域：" + lingyustr);
        // Both branches set visibility because holders are reused. Only an mtype of "owner" shows
        // the creator badge.
        if (userprofile.getMtype().equals("owner")) {
            memberView.creator.setVisibility(View.VISIBLE);
        } else {
            memberView.creator.setVisibility(View.GONE);
        }
    }


    /**
     * 查看全部
     */
    private void onBindMoreView(MoreView moreView, int position) {
        // The marker value decides the label and the target. Value 2 names the member list and
        // calls loodkMoreMumber; any other value names the evaluations and calls loodkMoreEvls. A
        // new listener is set on every bind, so a reused holder never keeps the previous row's
        // action.
        if ((int) mdata.get(position) == 2) {
            moreView.moreText.setText("全部成员");
            moreView.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The click does nothing unless the adapter was built with a
                    // TeamDetitleActivity as its context.
                    if (context instanceof TeamDetitleActivity) {
                        TeamDetitleActivity activity = (TeamDetitleActivity) context;
                        activity.loodkMoreMumber();
                    }
                }
            });
        } else {
            moreView.moreText.setText("全部评价");
            moreView.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (context instanceof TeamDetitleActivity) {
                        TeamDetitleActivity activity = (TeamDetitleActivity) context;
                        activity.loodkMoreEvls();
                    }
                }
            });
        }


    }

    /**
     * 基础信息
     *
     * @param baseProfileView
     */
    private void onbindBaseProfileView(BaseProfileView baseProfileView) {
        // With no team profile set, the holder keeps whatever the layout or an earlier bind left
        // in it.
        if (teamProfileBean != null) {
            // The user-profile header layout is reused here, so the name becomes a fixed team
            // label and its compound drawables are cleared.
            baseProfileView.name.setText("团队");
            baseProfileView.name.setCompoundDrawables(null, null, null, null);
            GlideUtils.loadImageCacheStrategy(teamProfileBean.getAvatar(), baseProfileView.avatar);
            baseProfileView.overview.setText(teamProfileBean.getOverview());
        // Needs a non-null location object. An empty parent name hides the line; otherwise it
        // reads "parent，name".
        if (TextUtils.isEmpty(teamProfileBean.getLocation().getParent_name())) {
            baseProfileView.location.setVisibility(View.GONE);
        } else {
            baseProfileView.location.setVisibility(View.VISIBLE);
            baseProfileView.location.setText(teamProfileBean.getLocation().getParent_name() + "，" + teamProfileBean.getLocation().getName());
        }
        }

    }


    /**
     * Holder for the skill block. Its LinearLayout is filled by hand with one child row per group.
     */
    public class SkillView extends RecyclerView.ViewHolder {
        LinearLayout layout;

        public SkillView(View itemView) {
            super(itemView);
            layout = (LinearLayout) itemView.findViewById(R.id.team_profile_skill_layout);
        }
    }

    private void onBindSkillView(SkillView holder) {
        // Clearing first is required because holders are recycled and each bind appends rows;
        // without it, rows would pile up.
        holder.layout.removeAllViews();
        if (composeBeanList != null) {
            for (int i = 0; i < composeBeanList.size(); i++) {
                TeamResumeBean.ComposeBean composeBean = composeBeanList.get(i);
                View view = ContextUtils.inflate(context, R.layout.layout_team_profile_skill_item);
                TeamComposeView holder1 = new TeamComposeView(view);
                // The label is the group name with its count in full-width brackets: name "Design"
                // with count 3 gives "Design【3】".
                String name = composeBean.getName() + "【" + composeBean.getCount() + "】";
                holder1.scopetagText.setText(name);
                String scopes = "";
                for (String scope : composeBean.getValue()) {
                    scopes = scopes + scope + "，";
                }
                if (scopes.endsWith("，")) {
                    scopes = scopes.substring(0, scopes.length() - 1);
                }
                holder1.scopeText.setText(scopes);
                // Ids 1, 2 and 3 get their own icons; every other id falls back to the generic
                // one.
                int ID = composeBean.getId();
                if (ID == 1) {
                    holder1.scopeimg.setImageResource(R.drawable.release_icon_qianduan);
                } else if (ID == 2) {
                    holder1.scopeimg.setImageResource(R.drawable.release_icon_product);
                } else if (ID == 3) {
                    holder1.scopeimg.setImageResource(R.drawable.release_icon_design);
                } else {
                    holder1.scopeimg.setImageResource(R.drawable.me_icon_resume_qita);
                }

                // Only the last row hides its bottom divider, so a list of three shows dividers
                // under the first two.
                if (i == composeBeanList.size() - 1) {
                    holder1.bottomline.setVisibility(View.GONE);
                } else {
                    holder1.bottomline.setVisibility(View.VISIBLE);
                }
                holder.layout.addView(view);
            }
        }
    }


    /**
     * pfs
     */
    private void onBindPfsView(PfsView pfsView, UserPfsBean userPfsBean) {
        // The jueseLayout is hidden on every portfolio row here, though the juese text is still
        // filled. An empty title shows the fallback label.
        pfsView.desc.setText(userPfsBean.getDetail());
        pfsView.name.setText(userPfsBean.getName());
        pfsView.jueseLayout.setVisibility(View.GONE);
        if (TextUtils.isEmpty(userPfsBean.getTitle())) {
            pfsView.juese.setText("其他");
        } else {
            pfsView.juese.setText(userPfsBean.getTitle());
        }
        pfsView.lingyu.setText(userPfsBean.getPattern());
        // The link row appears only when a link is present.
        if (TextUtils.isEmpty(userPfsBean.getLink())) {
            pfsView.rlLayoutLinetag.setVisibility(View.GONE);
        } else {
            pfsView.rlLayoutLinetag.setVisibility(View.VISIBLE);
            pfsView.link.setText(userPfsBean.getLink());
        }
        String startTime;
        String endTime;
        // A start time of 0 shows only the end month. Otherwise the period reads "start - end",
        // with each date formatted by DateUtil using the pattern yyyy.MM.
        if (userPfsBean.getStart_at() == 0L) {
            endTime = DateUtil.getDateToString("yyyy.MM", userPfsBean.getEnd_at());
            pfsView.zhouqi.setText(endTime);
        } else {
            startTime = DateUtil.getDateToString("yyyy.MM", userPfsBean.getStart_at());
            endTime = DateUtil.getDateToString("yyyy.MM", userPfsBean.getEnd_at());
            pfsView.zhouqi.setText(startTime + " - " + endTime);
        }

        // The divider is hidden for entries whose isEnd is true and shown for all others.
        if (userPfsBean.isEnd()) {
            pfsView.line.setVisibility(View.GONE);
        } else {
            pfsView.line.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 评价列表信息
     */
    private void onBindEvlsView(EvlsView evlsView, UserEvaluateBean.ContractsBean contractsBean) {
        evlsView.name.setText(contractsBean.getUser().getName());
        GlideUtils.loadImageCacheStrategy(contractsBean.getUser().getAvatar(), evlsView.avatar);

        // When both content and tags are empty, the view is hidden. Tags alone are shown by
        // themselves; with both, the text is the tags, a comma, then the content. Every ASCII
        // comma is then turned full-width, so tags "a,b" with content "good" display "a，b，good".
        if (TextUtils.isEmpty(contractsBean.getContent())) {
            if (TextUtils.isEmpty(contractsBean.getTags())) {
                evlsView.content.setVisibility(View.GONE);
            } else {
                evlsView.content.setVisibility(View.VISIBLE);
                evlsView.content.setText(contractsBean.getTags().replaceAll(",","，"));
            }
        } else {
            evlsView.content.setVisibility(View.VISIBLE);
            String content = contractsBean.getContent();
            if (!TextUtils.isEmpty(contractsBean.getTags())){
              content = contractsBean.getTags() + "," + content;
            }
            evlsView.content.setText(content.replaceAll(",","，"));
        }


        evlsView.jobnameText.setText(contractsBean.getName());
        // The pattern "#0.0" keeps one decimal and at least one integer digit, so a score of 4
        // reads "(4.0)". The rating bar gets the raw score, converted through its string form.
        DecimalFormat format = new DecimalFormat("#0.0");
        evlsView.message.setText("(" + format.format(contractsBean.getScore()) + ")");
        evlsView.messageRatingBar.setRating(Float.valueOf(contractsBean.getScore() + ""));
        // The divider is hidden for entries whose isEnd is true, as with portfolio rows.
        if (contractsBean.isEnd()) {
            evlsView.line.setVisibility(View.GONE);
        } else {
            evlsView.line.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Stores the summary used only by the default-praise row. Like the other setters, it does not
     * refresh the list.
     */
    public void setUserEvaluateBean(UserEvaluateBean userEvaluateBean) {
        this.userEvaluateBean = userEvaluateBean;
    }

    /**
     * 显示默认好评数
     *
     * @param evlsDfView
     */
    void onBindEvlsDfView(EvlsDfView evlsDfView) {
        //判断如果后台有好评
        if (userEvaluateBean != null) {
            // Fills the string resource's placeholder with sys_count as text. With no summary set,
            // the text is left as it was.
            evlsDfView.dfEvlText.setText(String.format(context.getString(R.string.morenhaopingshu), userEvaluateBean.getSys_count() + ""));
        }

    }

    @Override
    public int getItemCount() {
        // One row per mdata entry, markers included.
        return mdata.size();
    }


    /**
     * Header holder whose annotated fields are filled from itemView by ButterKnife.bind in the
     * constructor. That binding must happen before any field is used.
     */
    class BaseProfileView extends RecyclerView.ViewHolder {
        @BindView(R.id.user_profile_avatar)
        CircleImageView avatar;
        @BindView(R.id.user_profile_name)
        TextView name;
        @BindView(R.id.user_profile_location)
        TextView location;
        @BindView(R.id.user_profile_overview)
        TextView overview;

        public BaseProfileView(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);


        }
    }

    /**
     * Plain view lookup for one row inside the skill block. It is not a RecyclerView holder and is
     * used only while onBindSkillView builds that row.
     */
    protected class TeamComposeView {
        private RelativeLayout teamProfileLayout;
        private ImageView scopeimg;       //大区图标
        private TextView scopetagText;    //大区名称
        private TextView scopeText;       //大区内容
        private View bottomline;          //底部分割线

        public TeamComposeView(View view) {
            teamProfileLayout = (RelativeLayout) view.findViewById(R.id.team_profile_layout);
            scopeimg = (ImageView) view.findViewById(R.id.team_profile_scopeimg);
            scopetagText = (TextView) view.findViewById(R.id.team_profile_scopetag);
            scopeText = (TextView) view.findViewById(R.id.team_profile_scope);
            bottomline = view.findViewById(R.id.team_profile_bottomline);
        }
    }

}
