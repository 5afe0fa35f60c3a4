/*
 * Renders a person's profile page as one RecyclerView list built from a mixed list of objects.
 * Callers fill the list returned by getMdata with Integer markers, section-title strings and
 * profile beans, and set the profile, the evaluation summary and the show-more flag before
 * binding. getItemViewType maps each item's class or marker value to a view type,
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder sends each
 * holder to a per-section bind method. Base and skill rows read the shared profile bean rather
 * than their list item, and the default-evaluation row reads the separately set evaluation bean.
 */
package com.ixtevan.shao.view.adapter.person;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.ContextUtils;
import com.ixtevan.shao.utils.DateUtil;
import com.ixtevan.shao.utils.GlideUtils;
import com.ixtevan.shao.utils.ScreenUtil;
import com.ixtevan.shao.utils.Tools;
import com.ixtevan.shao.view.activity.person.PersonDetileActivity;
import com.ixtevan.shao.view.holder.person.EduView;
import com.ixtevan.shao.view.holder.person.EmpsView;
import com.ixtevan.shao.view.holder.person.EvlsDfView;
import com.ixtevan.shao.view.holder.person.EvlsView;
import com.ixtevan.shao.view.holder.person.MoreView;
import com.ixtevan.shao.view.holder.person.PfsView;
import com.ixtevan.shao.view.holder.person.ScoreView;
import com.ixtevan.shao.view.holder.person.TeamView;
import com.ixtevan.shao.view.holder.person.TitleView;
import com.ixtevan.shao.widget.CircleImageView;
import com.ixtevan.shao.widget.taglistview.Tag;
import com.ixtevan.shao.widget.taglistview.TagListView;
import com.ixtevan.tt.retrofit.base.clouderwoek.TeamBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserEdusBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserEmpsBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserEvaluateBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserPfsBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Adapter whose row kinds are decided per item at runtime, so one list can mix headers, profile
 * sections, team rows and evaluations in any order the caller chooses.
 */
public class PersonDetitleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds items of mixed classes; the class of each item, or its value if it is an Integer
     * marker, decides its row type, so an item of any other class falls back to the default type.
     */
    List<Object> mdata = new ArrayList<>();
    /**
     * View-type ids shared by getItemViewType and onCreateViewHolder; each must stay distinct, and
     * base must stay 0 because the superclass default type is 0.
     */
    final int base = 0;
    final int title = 1;
    final int skill = 2;
    final int pfs = 3;
    final int edu = 4;
    final int emps = 5;

    final int team = 6;
    final int score = 7;
    final int evls = 8;
    final int more = 9;
    final int df_evls = 10;
    /**
     * Used both to inflate layouts and, in the more-row click, as the activity that loads all
     * evaluations.
     */
    Context context;
    UserProfileBean userProfileBean;
    /**
     * When true, the base row shows the first scope's name instead of the person's own name.
     */
    boolean isShowMore;
    /**
     * Summary used only by the default-evaluation row; score rows get their own bean from the
     * list.
     */
    private UserEvaluateBean userEvaluateBean;

    public PersonDetitleAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns the live list, not a copy, so callers change rows by mutating it and must then
     * notify the adapter themselves.
     */
    public List<Object> getMdata() {
        return mdata;
    }

    public void setUserProfileBean(UserProfileBean userProfileBean) {
        this.userProfileBean = userProfileBean;
    }

    public void setShowMore(boolean showMore) {
        isShowMore = showMore;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type without its own case, including more, falls to the default and gets the
        // look-more holder.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case base:
                holder = new BaseProfileView(LayoutInflater.from(context).inflate(R.layout.layout_user_profile_base, parent, false));
                break;
            case title:
                holder = new TitleView(LayoutInflater.from(context).inflate(R.layout.layout_user_profile_title, parent, false));
                break;
            case skill:
                holder = new SkillView(LayoutInflater.from(context).inflate(R.layout.layout_user_profile_skills, parent, false));
                break;
            case pfs:
                holder = new PfsView(LayoutInflater.from(context).inflate(R.layout.layout_user_profile_portfolio, parent, false));
                break;
            case edu:
                holder = new EduView(LayoutInflater.from(context).inflate(R.layout.layout_user_profile_education, parent, false));
                break;
            case emps:
                holder = new EmpsView(LayoutInflater.from(context).inflate(R.layout.layout_user_profile_employment, parent, false));
                break;
            case team:
                holder = new TeamView(LayoutInflater.from(context).inflate(R.layout.layout_user_profile_team, parent, false));
                break;
            case score:
                holder = new ScoreView(LayoutInflater.from(context).inflate(R.layout.layout_user_profile_evaluate, parent, false));
                break;
            case evls:
                holder = new EvlsView(LayoutInflater.from(context).inflate(R.layout.layout_user_profile_evaluator, parent, false));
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
        // Throws if position is out of range; RecyclerView only asks for positions below
        // getItemCount.
        Object object = mdata.get(position);
        int type;
        if (object instanceof Integer) {
            // Integer items are markers: 0 base info, 1 skills, 2 "more" link, 100 default evaluations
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
                // The superclass returns 0 here, so unknown markers render as the base profile
                // row.
                type = super.getItemViewType(position);
            }
        } else if (object instanceof String) {
            type = title;
        } else if (object instanceof UserPfsBean) {
            type = pfs;
        } else if (object instanceof UserEdusBean) {
            type = edu;
        } else if (object instanceof UserEmpsBean) {
            type = emps;
        } else if (object instanceof UserEvaluateBean) {
            type = score;
        } else if (object instanceof TeamBean) {
            type = team;
        } else if (object instanceof UserEvaluateBean.ContractsBean) {
            type = evls;
        } else {
            // Objects of any unlisted class also fall back to 0 and are drawn as a base profile
            // row.
            type = super.getItemViewType(position);
        }
        return type;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class, which must match the type chosen in getItemViewType, or the
        // casts of mdata items below would fail.
        if (holder instanceof TitleView) {
            TitleView titleView = (TitleView) holder;
            titleView.userProfileTitle.setText((String) mdata.get(position));
        } else if (holder instanceof BaseProfileView) {
            onbindBaseProfileView((BaseProfileView) holder);
        } else if (holder instanceof SkillView) {
            onBindSkillView((SkillView) holder);
        } else if (holder instanceof PfsView) {
            onBindPfsView((PfsView) holder, (UserPfsBean) mdata.get(position));
        } else if (holder instanceof EduView) {
            onBindEduView((EduView) holder, (UserEdusBean) mdata.get(position));
        } else if (holder instanceof EmpsView) {
            onBindEmpsView((EmpsView) holder, (UserEmpsBean) mdata.get(position));
        } else if (holder instanceof TeamView) {
            onBindTeamView((TeamView) holder, (TeamBean) mdata.get(position));
        } else if (holder instanceof ScoreView) {
            onBindScoreView((ScoreView) holder, (UserEvaluateBean) mdata.get(position));
        } else if (holder instanceof EvlsView) {
            onBindEvlsView((EvlsView) holder, (UserEvaluateBean.ContractsBean) mdata.get(position));
        } else if (holder instanceof MoreView) {
            MoreView moreView = (MoreView) holder;
            moreView.moreText.setText("全部评价");
            // A new listener is set on every bind, so a recycled holder never keeps a stale one.
            moreView.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clicks do nothing unless the adapter was built with the profile activity as
                    // its context.
                    if (context instanceof PersonDetileActivity) {
                        PersonDetileActivity activity = (PersonDetileActivity) context;
                        activity.loodkMoreEvls();
                    }
                }
            });
        } else if (holder instanceof EvlsDfView) {
            onBindEvlsDfView((EvlsDfView) holder);
        }
    }


    /**
     * Fills the header row from the shared profile bean; if none is set yet, only the name is
     * hidden.
     */
    void onbindBaseProfileView(BaseProfileView baseProfileView) {
        if (userProfileBean != null) {
            baseProfileView.name.setVisibility(View.VISIBLE);
            if (!isShowMore) {
                baseProfileView.name.setText(userProfileBean.getName());
            } else {
                // In show-more mode this expects at least one scope in the profile.
                baseProfileView.name.setText(userProfileBean.getScopes().get(0).getName());
            }
            // Gender codes: 0 shows no icon, 1 and 2 show their own icons, and any other value
            // shows the third icon.
            if (userProfileBean.getGender() == 0) {
                baseProfileView.name.setCompoundDrawables(null, null, null, null);
            } else if (userProfileBean.getGender() == 1) {
                Drawable drawable = context.getResources().getDrawable(R.drawable.me_icon_resume_male);
                // setCompoundDrawables draws nothing useful without bounds, so each icon is sized
                // to its minimum size first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                baseProfileView.name.setCompoundDrawables(null, null, drawable, null);
            } else if (userProfileBean.getGender() == 2) {
                Drawable drawable = context.getResources().getDrawable(R.drawable.me_icon_resume_female);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                baseProfileView.name.setCompoundDrawables(null, null, drawable, null);
            } else {
                Drawable drawable = context.getResources().getDrawable(R.drawable.me_icon_resume_baomi);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                baseProfileView.name.setCompoundDrawables(null, null, drawable, null);
            }
            GlideUtils.loadImageCacheStrategy(userProfileBean.getAvatar(), baseProfileView.avatar);
            baseProfileView.overview.setText(userProfileBean.getOverview());
            // An empty parent name falls back to a fixed country label; otherwise shows parent and
            // name joined by a full-width comma, e.g. "A，B".
            if (TextUtils.isEmpty(userProfileBean.getLocation().getParent_name())) {
                baseProfileView.location.setText("中国");
            } else {
                baseProfileView.location.setText(userProfileBean.getLocation().getParent_name() + "，" + userProfileBean.getLocation().getName());
            }

            // A vip_expire of 0 hides the badge; any other value shows it.
            baseProfileView.imgUserVip.setVisibility(userProfileBean.getVip_expire() == 0 ? View.GONE : View.VISIBLE);
        } else {
            baseProfileView.name.setVisibility(View.GONE);
        }
    }

    /**
     * Like the base row, this ignores its list item and reads the first scope and the skills from
     * the shared profile bean.
     */
    void onBindSkillView(SkillView holder) {

        if (userProfileBean != null) {

            UserProfileBean.ScopesBean scopesBean = userProfileBean.getScopes().get(0);
            holder.scope.setText(scopesBean.getName());
            String valueStr = "";
            // Joins scope values with commas and then trims the trailing one, e.g. ["A","B"] gives
            // "A,B," and then "A,B"; an empty list leaves "".
            for (String str : scopesBean.getValue()) {
                valueStr += str + ",";
            }
            if (valueStr.endsWith(",")) {
                valueStr = valueStr.substring(0, valueStr.length() - 1);
            }
            holder.lingyu.setText(valueStr);
            // Recycled holders still carry tags from an earlier bind, so they are cleared before
            // the new tags are added.
            holder.skillTagListview.removeAllViews();
            List<Tag> tagList = new ArrayList<>();
            for (String skill : userProfileBean.getSkills()) {
                Tag tag = new Tag();
                tag.setTitle(skill);
                tag.setTextSize(12);
                tag.setTextColorResId(context.getResources().getColor(R.color.hui4));
                tag.setBackgroundResId(R.drawable.layout_yuanjiao12_solid7_stroke5_5);
                tagList.add(tag);
            }
            holder.skillTagListview.addTags(tagList);
        }
    }

    void onBindPfsView(PfsView pfsView, UserPfsBean userPfsBean) {
        pfsView.desc.setText(userPfsBean.getDetail());
        pfsView.name.setText(userPfsBean.getName());
        if (TextUtils.isEmpty(userPfsBean.getTitle())) {
            pfsView.juese.setText("其他");
        } else {
            pfsView.juese.setText(userPfsBean.getTitle());
        }
        pfsView.lingyu.setText(userPfsBean.getPattern());
        if (TextUtils.isEmpty(userPfsBean.getLink())) {
            pfsView.rlLayoutLinetag.setVisibility(View.GONE);
        } else {
            pfsView.rlLayoutLinetag.setVisibility(View.VISIBLE);
            pfsView.link.setText(userPfsBean.getLink());
        }
        // A start_at of 0 shows only the end month, e.g. "2019.05"; otherwise it shows "start -
        // end".
        if (userPfsBean.getStart_at() == 0) {
            String endTime = DateUtil.getDateToString("yyyy.MM", userPfsBean.getEnd_at());
            pfsView.zhouqi.setText(endTime);
        } else {
            String startTime = DateUtil.getDateToString("yyyy.MM", userPfsBean.getStart_at());
            String endTime = DateUtil.getDateToString("yyyy.MM", userPfsBean.getEnd_at());
            pfsView.zhouqi.setText(startTime + " - " + endTime);
        }
    }

    void onBindEduView(EduView eduView, UserEdusBean userEdusBean) {
        String startTime = DateUtil.getDateToString("yyyy.MM", userEdusBean.getStart_at());
        String endTime = DateUtil.getDateToString("yyyy.MM", userEdusBean.getEnd_at());

        eduView.time.setText(startTime + " - " + endTime);
        eduView.name.setText(userEdusBean.getSchool());
        String degree = Tools.getConfigCommonsString("_degree", userEdusBean.getDegree());
        eduView.message.setText(degree + " | " + userEdusBean.getArea());

        // The last education item hides its connector line.
        if (userEdusBean.isEnd()) {
            eduView.line.setVisibility(View.GONE);
        } else {
            eduView.line.setVisibility(View.VISIBLE);
        }
    }

    void onBindEmpsView(EmpsView empsView, UserEmpsBean userEmpsBean) {
        empsView.name.setText(userEmpsBean.getCompany());
        empsView.desc.setText(userEmpsBean.getDetail());
        String starttime = DateUtil.getDateToString("yyyy.MM", userEmpsBean.getStart_at());
        String endtime;
        // An end_at of 0 marks a current job, shown with a fixed "to present" label instead of a
        // date.
        if (userEmpsBean.getEnd_at() == 0) {
            endtime = "至今";
        } else {
            endtime = DateUtil.getDateToString("yyyy.MM", userEmpsBean.getEnd_at());
        }
        String messages = userEmpsBean.getTitle() + "（" + starttime
                + " - " + endtime + "）";
        empsView.message.setText(messages);

        // The last job drops its connector line and bottom padding; the others keep 30dp of
        // padding so the line can span the gap.
        if (userEmpsBean.isEnd()) {
            empsView.line.setVisibility(View.GONE);
            empsView.linearLayout.setPadding(0,0,0, ScreenUtil.instance(context).dip2px(0));
        } else {
            empsView.line.setVisibility(View.VISIBLE);
            empsView.linearLayout.setPadding(0,0,0, ScreenUtil.instance(context).dip2px(30));
        }
        if (userEmpsBean.isStart()) {
            // INVISIBLE rather than GONE hides the top line on the first job while keeping its
            // space, so rows stay aligned.
            empsView.line_top.setVisibility(View.INVISIBLE);
        } else {
            empsView.line_top.setVisibility(View.VISIBLE);
        }

    }

    void onBindTeamView(TeamView teamView, TeamBean teamBean) {
        GlideUtils.loadImageCacheStrategy(teamBean.getAvatar(),
                teamView.avatar);
        teamView.name.setText(teamBean.getName());
        teamView.desc.setText(teamBean.getOverview());
        teamView.memuber.setText(teamBean.getTotal_num() + "名成员");

        // INVISIBLE keeps the layout height of the last team row the same as the others.
        if (teamBean.isEnd()) {
            teamView.line1.setVisibility(View.INVISIBLE);
        } else {
            teamView.line1.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds a summary line whose count and rate are tinted, and then the average rating and the
     * default-evaluation notice.
     */
    void onBindScoreView(ScoreView scoreView, UserEvaluateBean userEvaluateBean) {
        String successLv;
        // Zero finished contracts would divide by zero, so the rate is fixed at "0.00%".
        if (userEvaluateBean.getCoop_finish() == 0) {
            successLv = "0.00%";
        } else {
            // Success ratio as a percentage, e.g. 3 successes of 4 finished gives 75.0, which is
            // formatted as "75.00%".
            float successLv1 = userEvaluateBean.getCoop_success() * 100f / userEvaluateBean.getCoop_finish();
            DecimalFormat decimalFormat = new DecimalFormat("#0.00");
            successLv = decimalFormat.format(successLv1) + "%";
        }

        String message = "共在平台上完成 " + userEvaluateBean.getCoop_finish() + " " +
                "单合同，成功率 " + successLv;

        // The strings passed in the array must appear verbatim in message, so they are built from
        // the same values used above.
        ContextUtils.setStrColorForTextView(scoreView.name, message,
                context.getResources().getColor(R.color.lan),
                new String[]{userEvaluateBean.getCoop_finish() + "", successLv});

        // US symbols make the decimal separator a dot so Float.valueOf can parse the rounded text,
        // e.g. 4.26 becomes "4.3" and then 4.3f, whatever the device locale.
        DecimalFormat format = new DecimalFormat("#0.0", new DecimalFormatSymbols(Locale.US));
        scoreView.avaBar.setRating(Float.valueOf(format.format(userEvaluateBean.getAver_score()) + ""));
        scoreView.avaScore.setText("(" + format.format(userEvaluateBean.getAver_score()) + ")");

        // Shown only when every evaluation counted is a system one, e.g. sys 5 of total 5; sys 5
        // of total 7, or a count of 0, hides it.
        if (userEvaluateBean.getSys_count() != 0 && userEvaluateBean.getSys_count() == userEvaluateBean.getTotal_count()) {
            scoreView.df_evl_layout.setVisibility(View.VISIBLE);
            scoreView.df_evl_Text.setText(String.format(context.getString(R.string.morenhaopingshu), userEvaluateBean.getSys_count() + ""));
        } else {
            scoreView.df_evl_layout.setVisibility(View.GONE);
        }

    }

    void onBindEvlsView(EvlsView evlsView, UserEvaluateBean.ContractsBean contractsBean) {
        evlsView.name.setText(contractsBean.getUser().getName());
        GlideUtils.loadImageCacheStrategy(contractsBean.getUser().getAvatar(), evlsView.avatar);
        // With no content, tags alone are shown, or the view is hidden if both are empty; with
        // content, tags are put in front of it.
        if (TextUtils.isEmpty(contractsBean.getContent())) {
            if (TextUtils.isEmpty(contractsBean.getTags())) {
                evlsView.content.setVisibility(View.GONE);
            } else {
                evlsView.content.setVisibility(View.VISIBLE);
                evlsView.content.setText(contractsBean.getTags().replaceAll(",", "，"));
            }
        } else {
            evlsView.content.setVisibility(View.VISIBLE);
            String content = contractsBean.getContent();
            if (!TextUtils.isEmpty(contractsBean.getTags())) {
                content = contractsBean.getTags() + "," + content;
            }
            // ASCII commas become full-width ones, e.g. tags "a,b" and content "good" give
            // "a，b，good".
            evlsView.content.setText(content.replaceAll(",", "，"));
        }
        evlsView.jobnameText.setText(contractsBean.getName());
        // This format uses the default locale and only feeds the text label; the rating bar takes
        // the raw score instead.
        DecimalFormat format = new DecimalFormat("#0.0");
        evlsView.message.setText("(" + format.format(contractsBean.getScore()) + ")");
        evlsView.messageRatingBar.setRating(Float.valueOf(contractsBean.getScore() + ""));
        // The last evaluation in the list hides its divider.
        if (contractsBean.isEnd()) {
            evlsView.line.setVisibility(View.GONE);
        } else {
            evlsView.line.setVisibility(View.VISIBLE);
        }

    }

    public void setUserEvaluateBean(UserEvaluateBean userEvaluateBean) {
        this.userEvaluateBean = userEvaluateBean;
    }

    /**
     * Leaves the text as it is when no summary has been set through setUserEvaluateBean.
     */
    void onBindEvlsDfView(EvlsDfView evlsDfView) {
        if (userEvaluateBean != null) {
            evlsDfView.dfEvlText.setText(String.format(context.getString(R.string.morenhaopingshu), userEvaluateBean.getSys_count() + ""));
        }
    }

    @Override
    public int getItemCount() {
        return mdata.size();
    }

    /**
     * Holder for the header row; ButterKnife fills the annotated fields from the inflated layout.
     */
    class BaseProfileView extends RecyclerView.ViewHolder {
        @BindView(R.id.user_profile_avatar)
        CircleImageView avatar;
        @BindView(R.id.img_user_vip)
        ImageView imgUserVip;
        @BindView(R.id.user_profile_name)
        TextView name;
        @BindView(R.id.user_profile_location)
        TextView location;
        @BindView(R.id.user_profile_overview)
        TextView overview;

        public BaseProfileView(View itemView) {
            super(itemView);
            // Must run in the constructor so the fields are set before the first bind reads them.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the skills row: the scope name, its joined values and a tag list that is rebuilt
     * on each bind.
     */
    class SkillView extends RecyclerView.ViewHolder {
        @BindView(R.id.user_profile_scope)
        TextView scope;
        @BindView(R.id.user_profile_lingyu)
        TextView lingyu;
        @BindView(R.id.user_profile_skillTagListview)
        TagListView skillTagListview;

        public SkillView(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
