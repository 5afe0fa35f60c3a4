/*
 * Renders a team detail page in a RecyclerView from one mixed list of objects, where each
 * element's runtime type, or an Integer marker, picks its row kind. getItemViewType maps the
 * element to a view type id, onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * fills it according to the holder's class. Some rows bind from the list element itself. The base,
 * skill and default-evaluation rows read fields set through the setters, so those setters must run
 * before the rows are bound. Callers fill the list through getMdata(), and the "look more" rows
 * call back into the hosting activity.
 */
package com.ixtevan.zenbenix.view.adapter.person;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.ContextUtils;
import com.ixtevan.zenbenix.utils.DateUtil;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.view.activity.person.TeamDetitleActivity;
import com.ixtevan.zenbenix.view.holder.person.EvlsDfView;
import com.ixtevan.zenbenix.view.holder.person.EvlsView;
import com.ixtevan.zenbenix.view.holder.person.MemberView;
import com.ixtevan.zenbenix.view.holder.person.MoreView;
import com.ixtevan.zenbenix.view.holder.person.PfsView;
import com.ixtevan.zenbenix.view.holder.person.ScoreView;
import com.ixtevan.zenbenix.view.holder.person.TitleView;
import com.ixtevan.zenbenix.widget.CircleImageView;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserEvaluateBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserPfsBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.ixtevan.tt.retrofit.model.zenbenix.TeamProfileBean;
import com.ixtevan.tt.retrofit.model.zenbenix.TeamResumeBean;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class TeamDetileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Row data that callers mutate directly through getMdata(); it may hold Integer markers 0, 1,
     * 2 and 100, String titles, UserPfsBean, UserEvaluateBean, UserEvaluateBean.ContractsBean and
     * UserProfileBean elements.
     */
    private List<Object> mdata = new ArrayList<>();
    private Context       context;
    /**
     * View type ids returned by getItemViewType; they are not the Integer markers stored in mdata,
     * e.g. marker 1 maps to skill (2) and marker 2 maps to more (9).
     */
    private final int base = 0;
    private final int title = 1;
    private final int skill = 2;
    private final int pfs = 3;//技能 设计 作品 等
    private final int member = 4;
    private final int score = 7;
    private final int evls = 8;
    private final int more = 9;
    final int df_evls = 10;


    /**
     * Read only when the base row is bound; while it is null that row is left unfilled.
     */
    private TeamProfileBean.ProfileBean teamProfileBean;
    private UserEvaluateBean userEvaluateBean;
    /**
     * Source for the skill row's nested item views; null leaves that row empty.
     */
    private List<TeamResumeBean.ComposeBean> composeBeanList;

    public TeamDetileAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns the live list rather than a copy, so callers must notify the adapter after changing
     * it.
     */
    public List<Object> getMdata() {
        return mdata;
    }

    /**
     * Stored for the base row, which reads it at bind time; call this before notifying, or the row
     * keeps older content.
     */
    public void setUserProfileBean(TeamProfileBean.ProfileBean userProfileBean) {
        this.teamProfileBean = userProfileBean;
    }
    public void setComposeBeanList(List<TeamResumeBean.ComposeBean> composeBeanList) {
        this.composeBeanList = composeBeanList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each view type id from getItemViewType gets its own layout and holder class, and
        // onBindViewHolder later dispatches on that class.
        switch (viewType) {
            case base:
                return new BaseProfileView(LayoutInflater.from(context).inflate(R.layout.layout_user_profile_base, parent, false));
            case title:
                return new TitleView(LayoutInflater.from(context).inflate(R.layout.layout_user_profile_title, parent, false));
            case skill:
                return new SkillView(LayoutInflater.from(context).inflate(R.layout.layout_team_profile_skill, parent, false));
            case pfs:
                return new PfsView(LayoutInflater.from(context).inflate(R.layout.layout_user_profile_portfolio, parent, false));
            case member:
                return new MemberView(LayoutInflater.from(context).inflate(R.layout.layout_team_member, parent, false));
            case score:
                return new ScoreView(LayoutInflater.from(context).inflate(R.layout.layout_user_profile_evaluate, parent, false));
            case evls:
                return new EvlsView(LayoutInflater.from(context).inflate(R.layout.layout_user_profile_evaluator, parent, false));
            case more:
                return new MoreView(LayoutInflater.from(context).inflate(R.layout.layout_look_more, parent, false));
            case df_evls:
                return new EvlsDfView(LayoutInflater.from(context).inflate(R.layout.adapter_client_df_evl, parent, false));
        }
        return new MoreView(LayoutInflater.from(context).inflate(R.layout.layout_look_more, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        // Integer elements are markers: 0 is the team header, 1 the composition block, 2 the "all
        // members" link and 100 the default-evaluation summary.
        Object obj = mdata.get(position);
        if (obj instanceof Integer) {
            if (((Integer) obj) == 0) {
                return base;
            }else if (((Integer) obj) == 1) {
                return skill;
            } else if (((Integer) obj) == 2) {
                return more;
            }else if(((Integer) obj)==100){
                return df_evls;
            }
        } else if (obj instanceof String) {
            return title;
        } else if (obj instanceof UserPfsBean) {
            return pfs;
        } else if (obj instanceof UserEvaluateBean) {
            return score;
        } else if (obj instanceof UserEvaluateBean.ContractsBean) {
            return evls;
        } else if(obj instanceof UserProfileBean){
            return member;
        }

        // The superclass returns 0, which equals base, so an element not matched above, such as
        // Integer 5, is shown as a base profile row.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The casts of mdata elements below hold because each holder class is created only for the
        // element type that getItemViewType matched, e.g. PfsView only for UserPfsBean.
        if (holder instanceof TitleView) {
            ((TitleView) holder).userProfileTitle.setText((String) mdata.get(position));
        } else if (holder instanceof BaseProfileView) {
            onbindBaseProfileView((BaseProfileView) holder);
        } else if (holder instanceof SkillView) {
            onBindSkillView((SkillView) holder);
        }else if (holder instanceof PfsView) {
            onBindPfsView((PfsView) holder, (UserPfsBean) mdata.get(position));
        } else if (holder instanceof ScoreView) {
            ((ScoreView) holder).onBindScoreView(context, (UserEvaluateBean) mdata.get(position));
        } else if (holder instanceof EvlsView) {
            onBindEvlsView((EvlsView) holder, (UserEvaluateBean.ContractsBean) mdata.get(position));
        } else if (holder instanceof MoreView) {
            // The position is passed so the "more" row can read its own Integer marker and choose
            // its label and action.
            onBindMoreView((MoreView) holder, position);
        } else if (holder instanceof MemberView) {
            onBindMemberView((MemberView) holder, position);
        }else if (holder instanceof EvlsDfView) {
            onBindEvlsDfView((EvlsDfView) holder);
        }
    }

    /**
     * Fills a member row; the element at this position must be a UserProfileBean, since only those
     * map to the member type.
     */
    private void onBindMemberView(MemberView holder, int position) {
        UserProfileBean bean = (UserProfileBean)mdata.get(position);
        holder.name.setText(bean.getName());
        GlideUtils.loadImageCacheStrategy(bean.getAvatar(),holder.avatar);
        // The subtitle is the name of the first scope, so getScopes() must be non-null and
        // non-empty.
        holder.ttitle.setText(bean.getScopes().get(0).getName());
        String str = "";
        // Joins the values of every scope with full-width commas, e.g. scopes holding ["A","B"]
        // and ["C"] give "A，B，C，", and the trailing comma is trimmed below.
        for(UserProfileBean.ScopesBean scopesBean:bean.getScopes()){
            for(String st:scopesBean.getValue()){
                str = str+st+"，";
            }
        }
        // An empty result stays "" here, so the label then reads the prefix alone.
        if (str.endsWith("，")) {
            str = str.substring(0, str.length() - 1);
        }
        holder.overview.setText("擅长领域：" + str);
        // getMtype() must be non-null; both branches set visibility because recycled holders keep
        // whatever state the previous row left.
        if(bean.getMtype().equals("owner")){
            holder.creator.setVisibility(View.VISIBLE);
        }else{
            holder.creator.setVisibility(View.GONE);
        }

    }

    /**
     * Marker 2 links to the full member list, and any other marker links to the full evaluation
     * list.
     */
    private void onBindMoreView(MoreView holder, int position) {
        int i = (int) mdata.get(position);
        if (i == 2) {
            holder.moreText.setText("全部成员");
            // The click does nothing unless the adapter was built with a TeamDetitleActivity as
            // its context.
            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (context instanceof TeamDetitleActivity) {
                        ((TeamDetitleActivity) context).loodkMoreMumber();
                    }
                }
            });
        } else {
            holder.moreText.setText("全部评价");
            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (context instanceof TeamDetitleActivity) {
                        ((TeamDetitleActivity) context).loodkMoreEvls();
                    }
                }
            });
        }
    }

    /**
     * The name is fixed to the team label, and compound drawables are cleared, since this row uses
     * a user-profile layout.
     */
    private void onbindBaseProfileView(BaseProfileView holder) {
        if (teamProfileBean != null) {
            holder.name.setText("团队");
            holder.name.setCompoundDrawables(null, null, null, null);
            GlideUtils.loadImageCacheStrategy(teamProfileBean.getAvatar(), holder.avatar);
            holder.overview.setText(teamProfileBean.getOverview());
            // getLocation() must be non-null. An empty parent name hides the row; otherwise it
            // shows "parent，name".
            if (TextUtils.isEmpty(teamProfileBean.getLocation().getParent_name())) {
                holder.location.setVisibility(View.GONE);
            } else {
                holder.location.setVisibility(View.VISIBLE);
                holder.location.setText(teamProfileBean.getLocation().getParent_name() + "，" + teamProfileBean.getLocation().getName());
            }
        }
    }

    private void onBindSkillView(SkillView holder) {
        // The holder may be recycled, so earlier item views are removed first; without this, each
        // rebind would append duplicate entries.
        holder.layout.removeAllViews();
        if (composeBeanList != null) {
            for (int i=0;i< composeBeanList.size();i++){
                TeamResumeBean.ComposeBean composeBean = composeBeanList.get(i);
                View view = ContextUtils.inflate(context,R.layout.layout_team_profile_skill_item);
                TeamComposeView teamComposeView = new TeamComposeView(view);
                // Label is the name followed by the count in full-width brackets, e.g. name "X"
                // and count 3 give "X【3】".
                String str = composeBean.getName()+"【"+composeBean.getCount()+"】";
                teamComposeView.scopetagText.setText(str);
                String s = "";
                for (String scope:composeBean.getValue()){
                    s+=scope+"，";
                }
                if(s.endsWith("，")){
                    s = s.substring(0,s.length()-1);
                }
                teamComposeView.scopeText.setText(s);
                int id = composeBean.getId();
                // Ids 1, 2 and 3 get dedicated icons; any other id falls back to the generic icon.
                if(id==1){
                    teamComposeView.scopeimg.setImageResource(R.drawable.release_icon_qianduan);
                }else if(id==2){
                    teamComposeView.scopeimg.setImageResource(R.drawable.release_icon_product);
                }else if(id==3){
                    teamComposeView.scopeimg.setImageResource(R.drawable.release_icon_design);
                }else{
                    teamComposeView.scopeimg.setImageResource(R.drawable.me_icon_resume_qita);
                }
                // Only the last entry hides its divider, so no line is drawn under the block.
                if(i==composeBeanList.size()-1){
                    teamComposeView.bottomline.setVisibility(View.GONE);
                }else{
                    teamComposeView.bottomline.setVisibility(View.VISIBLE);
                }
                holder.layout.addView(view);
            }
        }
    }

    private void onBindPfsView(PfsView holder, UserPfsBean pfs) {
        holder.desc.setText(pfs.getDetail());
        holder.name.setText(pfs.getName());

        // The role container is always hidden here, even though its text is still filled below.
        holder.jueseLayout.setVisibility(View.GONE);
        if (TextUtils.isEmpty(pfs.getTitle())) {
            holder.juese.setText("其他");
        } else {
            holder.juese.setText(pfs.getTitle());
        }
        holder.lingyu.setText(pfs.getPattern());

        // The link row appears only when a link is present, and it is reset both ways because
        // holders are reused.
        if (TextUtils.isEmpty(pfs.getLink())) {
            holder.rlLayoutLinetag.setVisibility(View.GONE);
        } else {
            holder.rlLayoutLinetag.setVisibility(View.VISIBLE);
            holder.link.setText(pfs.getLink());
        }
        String zhouqi = "";
        // Times are treated as seconds and scaled by 1000L to milliseconds in long arithmetic; a
        // start of 0 shows only the end month, while otherwise the row shows "start - end" in
        // yyyy.MM form.
        if (pfs.getStart_at() == 0) {
            String end = DateUtil.getDateToString("yyyy.MM", pfs.getEnd_at() * 1000L);
            zhouqi = end;
        } else {
            String start = DateUtil.getDateToString("yyyy.MM", pfs.getStart_at() * 1000L);
            String end = DateUtil.getDateToString("yyyy.MM", pfs.getEnd_at() * 1000L);
            zhouqi = start + " - " + end;
        }
        holder.zhouqi.setText(zhouqi);
        // isEnd marks the last entry of its group, which drops the separator line.
        if (pfs.isEnd()) {
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Plain view lookup for one inflated composition item; it is not a RecyclerView holder and is
     * used only while building the skill row.
     */
    protected class TeamComposeView{
        private ImageView scopeimg;
        private TextView scopetagText;
        private TextView scopeText;
        private View bottomline;
        private RelativeLayout teamProfileLayout;

        public TeamComposeView(View view) {
            teamProfileLayout = (RelativeLayout)view. findViewById(R.id.team_profile_layout);
            scopeimg = (ImageView)view. findViewById(R.id.team_profile_scopeimg);
            scopetagText = (TextView)view. findViewById(R.id.team_profile_scopetag);
            scopeText = (TextView)view. findViewById(R.id.team_profile_scope);
            bottomline = (View)view. findViewById(R.id.team_profile_bottomline);
        }
    }

    /**
     * Evaluation row. The text is hidden only when both content and tags are empty; tags alone are
     * shown as they are, and tags plus content become tags + "," + content.
     */
    private void onBindEvlsView(EvlsView holder, UserEvaluateBean.ContractsBean evaluateBean) {
        holder.name.setText(evaluateBean.getUser().getName());
        GlideUtils.loadImageCacheStrategy(evaluateBean.getUser().getAvatar(), holder.avatar);
        if(TextUtils.isEmpty(evaluateBean.getContent())){
            if(TextUtils.isEmpty(evaluateBean.getTags())){
                holder.content.setVisibility(View.GONE);
            }else{
                holder.content.setVisibility(View.VISIBLE);
                // ASCII commas are shown as full-width ones, e.g. tags "a,b" and content "c" give
                // "a，b，c".
                holder.content.setText((evaluateBean.getTags().replaceAll(",","，")));
            }
        }else{
            holder.content.setVisibility(View.VISIBLE);
            String evlst = evaluateBean.getContent();
            if(!TextUtils.isEmpty(evaluateBean.getTags())){
                evlst = evaluateBean.getTags()+","+evlst;
            }
            holder.content.setText(evlst.replaceAll(",","，"));
        }
        holder.jobnameText.setText(evaluateBean.getName());
        // One decimal place with at least one integer digit, e.g. a score of 5 shows "(5.0)" and
        // 4.25 shows "(4.2)" under DecimalFormat's half-even rounding.
        DecimalFormat de = new DecimalFormat("#0.0");
        holder.message.setText("(" + de.format(evaluateBean.getScore()) + ")");
        // The score goes through its string form into a Float for the rating bar.
        holder.messageRatingBar.setRating(Float.valueOf("" + evaluateBean.getScore()));
        if (evaluateBean.isEnd()) {
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Views are bound by ButterKnife from the shared user-profile base layout.
     */
    class BaseProfileView extends RecyclerView.ViewHolder {
        @BindView(R.id.user_profile_avatar)
        CircleImageView avatar;
        @BindView(R.id.user_profile_name)
        TextView        name;
        @BindView(R.id.user_profile_location)
        TextView        location;
        @BindView(R.id.user_profile_overview)
        TextView        overview;

        public BaseProfileView(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the container into which onBindSkillView adds one inflated item per composition entry.
     */
    public class SkillView extends RecyclerView.ViewHolder {
        LinearLayout layout;

        public SkillView(View itemView) {
            super(itemView);
            layout = (LinearLayout) itemView.findViewById(R.id.team_profile_skill_layout);
        }
    }

    @Override
    public int getItemCount() {
        return mdata.size();
    }

    /**
     * Stored for the default-evaluation row, which reads it at bind time.
     */
    public void setUserEvaluateBean(UserEvaluateBean userEvaluateBean) {
        this.userEvaluateBean = userEvaluateBean;
    }

    void onBindEvlsDfView(EvlsDfView holder) {
        if (userEvaluateBean != null) {
            // The system-generated count is put into the string resource as text; while the bean
            // is null the row keeps its layout or previously bound text.
            holder.dfEvlText.setText(String.format(context.getString(R.string.morenhaopingshu), userEvaluateBean.getSys_count() + ""));
        }
    }
}
