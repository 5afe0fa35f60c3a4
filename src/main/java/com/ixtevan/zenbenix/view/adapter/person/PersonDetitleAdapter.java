/*
 * Renders a person's profile page as one RecyclerView list that mixes many row kinds. Callers fill
 * the shared mdata list with mixed objects. getItemViewType maps each object to a view-type
 * constant, by its class or, for Integer markers, by its value. onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder sends each holder to an onBind method chosen by the
 * holder's class. Most rows draw the list item itself, but the base, skill, default-evaluation and
 * project-stats rows read beans held in fields, so those setters must run before the list is shown
 * or refreshed. The isShowMore flag changes how the name, the web3 links and the certificate
 * buttons behave.
 */
package com.ixtevan.zenbenix.view.adapter.person;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.ContextUtils;
import com.ixtevan.zenbenix.utils.DateUtil;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.utils.ScreenUtil;
import com.ixtevan.zenbenix.utils.Tools;
import com.ixtevan.zenbenix.view.activity.person.PersonDetileActivity;
import com.ixtevan.zenbenix.view.activity.user.CertificateActivity;
import com.ixtevan.zenbenix.view.activity.user.Web3Activity;
import com.ixtevan.zenbenix.view.holder.person.EduView;
import com.ixtevan.zenbenix.view.holder.person.EmpsView;
import com.ixtevan.zenbenix.view.holder.person.EvlsDfView;
import com.ixtevan.zenbenix.view.holder.person.EvlsView;
import com.ixtevan.zenbenix.view.holder.person.MoreView;
import com.ixtevan.zenbenix.view.holder.person.PfsView;
import com.ixtevan.zenbenix.view.holder.person.ProjectStateView;
import com.ixtevan.zenbenix.view.holder.person.ScoreView;
import com.ixtevan.zenbenix.view.holder.person.TeamView;
import com.ixtevan.zenbenix.view.holder.person.TitleView;
import com.ixtevan.zenbenix.widget.CircleImageView;
import com.ixtevan.zenbenix.widget.taglistview.Tag;
import com.ixtevan.zenbenix.widget.taglistview.TagListView;
import com.ixtevan.im.common.IMRouter;
import com.ixtevan.tt.retrofit.base.clouderwoek.AntchainBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.TeamBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserEdusBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserEmpsBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserEvaluateBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserPfsBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.zenbenix.CertificatesBean;
import com.ixtevan.tt.retrofit.model.zenbenix.UserAntchainTwcBean;
import com.ixtevan.tt.retrofit.model.zenbenix.UserProjectStatsBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class PersonDetitleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * There are thirteen view-type ids, from 0 to 12. getItemViewType returns them and
     * onCreateViewHolder switches on the same values, so a new row kind needs a constant, a
     * mapping and a case in both places. base is 0, which is also RecyclerView's default view
     * type.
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
    final int project_state = 11;
    final int cert = 12;
    //当前自己的个人信息
    UserProfileBean userProfileBeanMySelf;
    //当前要显示的类型
    boolean isShowMore;
    /**
     * Holds the rows in display order. It can contain Integer markers (0, 1, 2, 100), String
     * section titles, and beans of the classes checked in getItemViewType. Callers change it
     * through getMdata and must notify the adapter themselves.
     */
    List<Object> mdata = new ArrayList<>();
    /**
     * Used to inflate every layout and to start activities from click handlers. The "look more"
     * row only reacts when this is a PersonDetileActivity.
     */
    Context context;
    /**
     * Read only by the default-evaluation row, not by the score row, which binds the bean stored
     * in mdata instead.
     */
    private UserEvaluateBean userEvaluateBean;
    private UserProjectStatsBean userProjectStatsBean;
    /**
     * Profile being displayed. The base and skill rows read it at bind time, and a null value
     * leaves those rows mostly empty.
     */
    UserProfileBean userProfileBean;

    public PersonDetitleAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns the adapter's own list rather than a copy, so additions show up only after a notify
     * call.
     */
    public List<Object> getMdata() {
        return mdata;
    }

    /**
     * Does not notify, so the caller has to refresh the rows after setting the profile.
     */
    public void setUserProfileBean(UserProfileBean userProfileBean) {
        this.userProfileBean = userProfileBean;
    }

    /**
     * This is the only setter here that calls notifyDataSetChanged, because this bean decides
     * whether the open-web3 link appears in isShowMore mode.
     */
    public void setUserProfileBeanMySelf(UserProfileBean userProfileBeanMySelf) {
        this.userProfileBeanMySelf = userProfileBeanMySelf;
        notifyDataSetChanged();
    }

    /**
     * Does not rebind on its own. The flag is read in the base-row name and web3 logic and in the
     * certificate view button rule.
     */
    public void setShowMore(boolean showMore) {
        isShowMore = showMore;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every case assigns rm, so the null start value never comes back out.
        RecyclerView.ViewHolder rm = null;
        switch (viewType) {
            case base:
                rm = new BaseProfileView(LayoutInflater.from(context).inflate(R.layout.layout_user_profile_base, parent, false));
                break;
            case title:
                rm = new TitleView(LayoutInflater.from(context).inflate(R.layout.layout_user_profile_title, parent, false));
                break;
            case skill:
                rm = new SkillView(LayoutInflater.from(context).inflate(R.layout.layout_user_profile_skills, parent, false));
                break;
            case pfs:
                rm = new PfsView(LayoutInflater.from(context).inflate(R.layout.layout_user_profile_portfolio, parent, false));
                break;
            case edu:
                rm = new EduView(LayoutInflater.from(context).inflate(R.layout.layout_user_profile_education, parent, false));
                break;
            case emps:
                rm = new EmpsView(LayoutInflater.from(context).inflate(R.layout.layout_user_profile_employment, parent, false));
                break;
            case team:
                rm = new TeamView(LayoutInflater.from(context).inflate(R.layout.layout_user_profile_team, parent, false));
                break;
            case score:
                rm = new ScoreView(LayoutInflater.from(context).inflate(R.layout.layout_user_profile_evaluate, parent, false));
                break;
            case evls:
                rm = new EvlsView(LayoutInflater.from(context).inflate(R.layout.layout_user_profile_evaluator, parent, false));
                break;
            case df_evls:
                rm = new EvlsDfView(LayoutInflater.from(context).inflate(R.layout.adapter_client_df_evl, parent, false));
                break;
            case project_state:
                rm = new ProjectStateView(LayoutInflater.from(context).inflate(R.layout.adapter_project_state, parent, false));
                break;
            case cert:
                rm = new CertificateView(LayoutInflater.from(context).inflate(R.layout.layout_resume_cert_item, parent, false));
                break;
            default:
                // Covers more (9) and any type with no case of its own, so an unexpected type
                // still gets a holder instead of null.
                rm = new MoreView(LayoutInflater.from(context).inflate(R.layout.layout_look_more, parent, false));
                break;

        }

        return rm;
    }

    @Override
    public int getItemViewType(int position) {
        // Integer items are matched by value: 0 gives base, 1 gives skill, 2 gives more, and 100
        // gives df_evls. Other items are matched by class, for example any String becomes a title
        // row.
        Object o = mdata.get(position);
        if (o instanceof Integer) {
            // An Integer with any other value, such as 3, leaves the switch and reaches the
            // fallback below.
            switch ((int) o) {
                case 0:
                    return base;
                case 1:
                    return skill;
                case 2:
                    return more;
                case 100:
                    return df_evls;
            }
        } else {
            if (o instanceof String) {
                return title;

            } else if (o instanceof UserPfsBean) {
                return pfs;

            } else if (o instanceof UserEdusBean) {
                return edu;

            } else if (o instanceof UserEmpsBean) {
                return emps;

            } else if (o instanceof UserEvaluateBean) {
                return score;

            } else if (o instanceof TeamBean) {
                return team;


            } else if (o instanceof UserEvaluateBean.ContractsBean) {
                return evls;

            } else if (o instanceof UserProjectStatsBean) {
                return project_state;


            } else if (o instanceof CertificatesBean) {
                return cert;

            }
        }
        // The superclass returns 0, which is base, so any unmatched item is drawn as a base
        // profile row.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatch goes by holder class, not by view type. The holder chosen in onCreateViewHolder
        // therefore decides which cast of mdata.get(position) runs, and the item must match that
        // class.
        if (holder instanceof TitleView) {
            ((TitleView) holder).userProfileTitle.setText((String) mdata.get(position));
        } else if (holder instanceof BaseProfileView) {
            onbindBaseProfileView(((BaseProfileView) holder));

        } else if (holder instanceof SkillView) {
            onBindSkillView((SkillView) holder);

        } else if (holder instanceof PfsView) {
            onBindPfsView(((PfsView) holder), (UserPfsBean) mdata.get(position));

        } else if (holder instanceof EduView) {
            onBindEduView((EduView) holder, (UserEdusBean) mdata.get(position));

        } else if (holder instanceof EmpsView) {
            onBindEmpsView((EmpsView) holder, (UserEmpsBean) mdata.get(position));

        } else if (holder instanceof TeamView) {
            onBindTeamView(((TeamView) holder), (TeamBean) mdata.get(position));

        } else if (holder instanceof ScoreView) {
            onBindScoreView((ScoreView) holder, (UserEvaluateBean) mdata.get(position));

        } else if (holder instanceof EvlsView) {
            onBindEvlsView((EvlsView) holder, (UserEvaluateBean.ContractsBean) mdata.get(position));

        } else if (holder instanceof MoreView) {
            ((MoreView) holder).moreText.setText("全部评价");
            ((MoreView) holder).layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Needs an Activity context of this type. Any other context makes the "all
                    // reviews" row do nothing when tapped.
                    if (context instanceof PersonDetileActivity) {
                        ((PersonDetileActivity) context).loodkMoreEvls();
                    }

                }
            });
        } else if (holder instanceof EvlsDfView) {
            onBindEvlsDfView((EvlsDfView) holder);
        } else if (holder instanceof ProjectStateView) {
            onBindProjectStateView((ProjectStateView) holder);
        } else if (holder instanceof CertificateView) {
            onBindCertificateView((CertificateView) holder, (CertificatesBean) mdata.get(position));

        }
    }

    /**
     * Fills the header row from userProfileBean. Every conditional view is set to a definite
     * state, visible or gone, so a recycled holder keeps nothing from an earlier bind.
     */
    void onbindBaseProfileView(final BaseProfileView view) {
        if (userProfileBean != null) {
            view.name.setVisibility(View.VISIBLE);
            // With isShowMore set, the name comes from the first scope entry, so getScopes must
            // hold at least one item in that mode.
            if (!isShowMore) {
                view.name.setText(userProfileBean.getName());

            } else {
                view.name.setText(userProfileBean.getScopes().get(0).getName());
            }
            // Gender 0 clears the end drawable. 1 and 2 each get their own icon, and any other
            // value, such as 3, gets a third icon. The icon sits to the right of the name.
            if (userProfileBean.getGender() == 0) {
                view.name.setCompoundDrawables(null, null, null, null);

            } else if (userProfileBean.getGender() == 1) {
                Drawable drawable = context.getResources().getDrawable(R.drawable.me_icon_resume_male);
                // 这一步必须要做,否则不会显示.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                view.name.setCompoundDrawables(null, null, drawable, null);
            } else if (userProfileBean.getGender() == 2) {
                Drawable drawable = context.getResources().getDrawable(R.drawable.me_icon_resume_female);
                // 这一步必须要做,否则不会显示.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                view.name.setCompoundDrawables(null, null, drawable, null);
            } else {
                Drawable drawable = context.getResources().getDrawable(R.drawable.me_icon_resume_baomi);
                // 这一步必须要做,否则不会显示.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                view.name.setCompoundDrawables(null, null, drawable, null);
            }

            GlideUtils.loadImageCacheStrategy(userProfileBean.getAvatar(), view.avatar);
            if (!TextUtils.isEmpty(userProfileBean.getOverview())) {
                view.overview.setVisibility(View.VISIBLE);
                view.overview.setText(userProfileBean.getOverview());

            } else {
                view.overview.setVisibility(View.GONE);
            }
            // An empty parent name shows a fixed country label. Otherwise the text is
            // "parent，name" with a full-width comma, for example "广东，深圳".
            if (TextUtils.isEmpty(userProfileBean.getLocation().getParent_name())) {
                view.location.setText("中国");
            } else {
                view.location.setText(userProfileBean.getLocation().getParent_name() + "，" + userProfileBean.getLocation().getName());
            }
            // The vip_type check just below sets this badge's visibility again, so that check is
            // the one that decides it.
            view.imgUserVip.setVisibility(userProfileBean.getVip_expire() == 0 ? View.GONE : View.VISIBLE);

            // VIP图标按 VIP 名称选择
            if (userProfileBean.getVip_type() == 0) {
                view.imgUserVip.setVisibility(View.GONE);
            } else {
                view.imgUserVip.setVisibility(View.VISIBLE);
                // The badge is picked by substring match on vip_name, trying gold, platinum,
                // diamond and super in that order. A name that matches none of them falls to the
                // fifth icon. The badge is only loaded when vip_type is non-zero.
                if (userProfileBean.getVip_name().contains("企业黄金VIP") || userProfileBean.getVip_name().contains("非企业黄金VIP")) {
                    GlideUtils.loadImage(R.drawable.me_resume_icon_shenfen_1, view.imgUserVip);
                } else if (userProfileBean.getVip_name().contains("企业白金VIP") || userProfileBean.getVip_name().contains("非企业白金VIP")) {
                    GlideUtils.loadImage(R.drawable.me_resume_icon_shenfen_2, view.imgUserVip);
                } else if (userProfileBean.getVip_name().contains("企业钻石VIP") || userProfileBean.getVip_name().contains("非企业钻石VIP")) {
                    GlideUtils.loadImage(R.drawable.me_resume_icon_shenfen_3, view.imgUserVip);
                } else if (userProfileBean.getVip_name().contains("企业超级VIP") || userProfileBean.getVip_name().contains("非企业超级VIP")) {
                    GlideUtils.loadImage(R.drawable.me_resume_icon_shenfen_4, view.imgUserVip);
                } else {
                    GlideUtils.loadImage(R.drawable.me_resume_icon_shenfen_5, view.imgUserVip);
                }
            }
            //区块链认证按钮
            final AntchainBean antchain = userProfileBean.getAntchain();

            // Hidden first and shown only for the exact status "success". equals is called on the
            // literal, so a null status just leaves the button hidden.
            view.btn_mayi_auth_status.setVisibility(View.GONE);
            if ("success".equals(antchain.getVerify_status())) {
                view.btn_mayi_auth_status.setVisibility(View.VISIBLE);
                view.btn_mayi_auth_status.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IMRouter.startMayiDetailsActivity(context, antchain.getChain_url());
                    }
                });
            }

            // All four web3 views start gone, and each branch below turns on only what it needs.
            // Without this reset, a recycled header could show links left over from another bind.
            view.tv_has_web3_hint.setVisibility(View.GONE);
            view.tv_open_web3.setVisibility(View.GONE);
            view.line_mayi_web3.setVisibility(View.GONE);
            view.btn_web3_status.setVisibility(View.GONE);
            // When isShowMore is false, a user who has not joined gets the open-web3 link. When it
            // is true, the link instead depends on the viewer's own bean (see below).
            if (!isShowMore) {
                if (antchain.isHas_twc()) {
                    view.tv_has_web3_hint.setVisibility(View.VISIBLE);
                    view.tv_has_web3_hint.setText("已加入云沃客web3.0，信息共享可查询");

                    view.line_mayi_web3.setVisibility(View.VISIBLE);
                    view.btn_web3_status.setVisibility(View.VISIBLE);
                    view.btn_web3_status.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // On tap, a progress indicator is shown and the chain hash is sent as
                            // "hash_str". The returned URL is then wrapped into a preview link and
                            // opened in an external web page titled "可信存证".
                            MyProgressUtil.showProgress(context);
                            Map<String, String> map = new HashMap<>();
                            map.put("hash_str", antchain.getHash_str());
                            ZenbeNixApi.get_user_antchain_twc(map, new DefaultObserver<UserAntchainTwcBean>() {
                                @Override
                                public void onSuccess(UserAntchainTwcBean response) {
                                    String date = response.getUrl();
                                    try {
                                        // The returned URL goes inside another URL's query string.
                                        // Encoding turns characters such as '?', '&' and '/' into
                                        // %-escapes, so the preview service gets the whole address
                                        // as one parameter value.
                                        date = URLEncoder.encode(date, "UTF-8");
                                    } catch (UnsupportedEncodingException e) {
                                        // If encoding fails, date keeps the raw URL and the
                                        // preview link is still opened with it.
                                        e.printStackTrace();
                                    }
                                    String url = "https://files.example/onlinePreview?url=" + date;
                                    IMRouter.startExternalWebActivity(context, url, "可信存证");
                                }

                                @Override
                                public void onFail(int errorType, String msg) {

                                }
                            });
                        }
                    });
                } else {
                    view.tv_has_web3_hint.setVisibility(View.VISIBLE);
                    view.tv_has_web3_hint.setText("未加入云沃客web3.0，信息不可上链查询");
                    view.tv_open_web3.setVisibility(View.VISIBLE);
                    // ORs the underline bit into the existing paint flags, so flags that were
                    // already set stay on.
                    view.tv_open_web3.getPaint().setFlags(view.tv_open_web3.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG); //下划线
                    view.tv_open_web3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Web3Activity.open(context);
                        }
                    });
                }
            } else {

                // Same joined and not-joined hint logic as the other branch. Here, though, the
                // open-web3 link does not follow the displayed profile's state.
                if (antchain.isHas_twc()) {
                    view.tv_has_web3_hint.setVisibility(View.VISIBLE);
                    view.tv_has_web3_hint.setText("已加入云沃客web3.0，信息共享可查询");
                    view.line_mayi_web3.setVisibility(View.VISIBLE);
                    view.btn_web3_status.setVisibility(View.VISIBLE);
                    view.btn_web3_status.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MyProgressUtil.showProgress(context);
                            Map<String, String> map = new HashMap<>();
                            map.put("hash_str", antchain.getHash_str());
                            ZenbeNixApi.get_user_antchain_twc(map, new DefaultObserver<UserAntchainTwcBean>() {
                                @Override
                                public void onSuccess(UserAntchainTwcBean response) {
                                    String date = response.getUrl();
                                    try {
                                        date = URLEncoder.encode(date, "UTF-8");
                                    } catch (UnsupportedEncodingException e) {
                                        e.printStackTrace();
                                    }
                                    String url = "https://files.example/onlinePreview?url=" + date;
                                    IMRouter.startExternalWebActivity(context, url, "可信存证");
                                }

                                @Override
                                public void onFail(int errorType, String msg) {

                                }
                            });
                        }
                    });
                } else {
                    view.tv_has_web3_hint.setVisibility(View.VISIBLE);
                    view.tv_has_web3_hint.setText("未加入云沃客web3.0，信息不可上链查询");
                }
                // The link is offered only when the viewer's own bean is present and shows that
                // the viewer has not joined. A null self bean leaves the link hidden.
                if (userProfileBeanMySelf != null) {
                    boolean hasOpen = userProfileBeanMySelf.getAntchain().isHas_twc();
                    if (!hasOpen) {
                        view.tv_open_web3.setVisibility(View.VISIBLE);
                        view.tv_open_web3.getPaint().setFlags(view.tv_open_web3.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG); //下划线
                        view.tv_open_web3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Web3Activity.open(context);
                            }
                        });
                    }
                }
            }
        } else {
            // With no profile loaded, only the name is hidden. The other header views keep their
            // layout defaults or whatever an earlier bind left in them.
            view.name.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the first scope's name, its values joined by commas, and one tag per skill. Does
     * nothing while userProfileBean is null.
     */
    void onBindSkillView(SkillView view) {
        if (userProfileBean != null) {
            UserProfileBean.ScopesBean scopesBean = userProfileBean.getScopes().get(0);
            view.scope.setText(scopesBean.getName());

            // Builds "A,B," for the values ["A","B"], then cuts the trailing comma to give "A,B".
            // An empty list gives "".
            String lingyu = "";
            for (String text : scopesBean.getValue()) {
                lingyu += text + ',';
            }
            if (lingyu.endsWith(",")) {
                lingyu = lingyu.substring(0, lingyu.length() - 1);
            }
            view.lingyu.setText(lingyu);

            // The tag list view is cleared first because holders are reused, and addTags would
            // otherwise add to the old tags.
            view.skillTagListview.removeAllViews();
            List<Tag> tagList = new ArrayList<>();
            for (String skillName : userProfileBean.getSkills()) {
                Tag e = new Tag();
                e.setTitle(skillName);
                e.setTextSize(12);
                e.setBackgroundResId(R.drawable.layout_yuanjiao12_solid7_stroke5_5);
                tagList.add(e);
            }
            view.skillTagListview.addTags(tagList);
        }
    }

    /**
     * Binds one portfolio entry. Start and end are Unix seconds, multiplied by 1000 to get the
     * milliseconds DateUtil formats.
     */
    void onBindPfsView(PfsView view, UserPfsBean pfsBean) {
        view.desc.setText(pfsBean.getDetail());
        view.name.setText(pfsBean.getName());
        if (TextUtils.isEmpty(pfsBean.getTitle())) {
            view.juese.setText("其他");
        } else {
            view.juese.setText(pfsBean.getTitle());
        }
        view.lingyu.setText(pfsBean.getPattern());
        // The link row is shown only when a link exists, and it is hidden again for entries
        // without one.
        if (TextUtils.isEmpty(pfsBean.getLink())) {
            view.rlLayoutLinetag.setVisibility(View.GONE);
        } else {
            view.rlLayoutLinetag.setVisibility(View.VISIBLE);
            view.link.setText(pfsBean.getLink());
        }
        // A start of 0 means no start date, so only the end month is shown, for example "2021.06".
        // Otherwise the text is "2020.01 - 2021.06".
        if (pfsBean.getStart_at() == 0) {
            String end = DateUtil.getDateToString("yyyy.MM", pfsBean.getEnd_at() * 1000L);
            view.zhouqi.setText(end);
        } else {
            String start = DateUtil.getDateToString("yyyy.MM", pfsBean.getStart_at() * 1000L);
            String end = DateUtil.getDateToString("yyyy.MM", pfsBean.getEnd_at() * 1000L);
            view.zhouqi.setText(start + " - " + end);
        }
        // isEnd marks the last entry of its section, and the divider under that entry is removed.
        if (pfsBean.isEnd()) {
            view.line.setVisibility(View.GONE);
        } else {
            view.line.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Binds one education entry. The time is shown as "start - end" months, and the second line as
     * "degree | area".
     */
    void onBindEduView(EduView view, UserEdusBean edusBean) {
        String start = DateUtil.getDateToString("yyyy.MM", edusBean.getStart_at());
        String end = DateUtil.getDateToString("yyyy.MM", edusBean.getEnd_at());
        view.time.setText(start + " - " + end);
        view.name.setText(edusBean.getSchool());
        // The numeric degree is turned into display text through the shared config lookup under
        // the "_degree" key.
        String degreeStr = Tools.getConfigCommonsString("_degree", edusBean.getDegree());
        view.message.setText(degreeStr + " | " + edusBean.getArea());

        if (edusBean.isEnd()) {
            view.line.setVisibility(View.GONE);
        } else {
            view.line.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Binds one employment entry. The second line reads "title（start - end）".
     */
    void onBindEmpsView(EmpsView view, UserEmpsBean empsBean) {
        view.name.setText(empsBean.getCompany());
        view.desc.setText(empsBean.getDetail());
        String start = DateUtil.getDateToString("yyyy.MM", empsBean.getStart_at());
        String end;

        // An end_at of 0 means the job is current and shows "至今". Any other value is in seconds
        // and is scaled by 1000 before formatting.
        if (empsBean.getEnd_at() == 0) {
            end = "至今";
        } else {
            end = DateUtil.getDateToString("yyyy.MM", empsBean.getEnd_at() * 1000L);
        }
        String message = empsBean.getTitle() + "（" + start + " - " + end + "）";
        view.message.setText(message);

        // The last entry hides the timeline line and drops the 30dp bottom padding that the other
        // entries use to leave room for it.
        if (empsBean.isEnd()) {
            view.line.setVisibility(View.GONE);
            ScreenUtil.instance(context);
            view.linearLayout.setPadding(0, 0, 0, ScreenUtil.dip2px(0));
        } else {
            view.line.setVisibility(View.VISIBLE);
            ScreenUtil.instance(context);
            view.linearLayout.setPadding(0, 0, 0, ScreenUtil.dip2px(30));
        }
        // The first entry makes its upper connector INVISIBLE rather than GONE, so it keeps its
        // space and the timeline stays aligned.
        if (empsBean.isStart()) {
            view.line_top.setVisibility(View.INVISIBLE);
        } else {
            view.line_top.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Binds one team card with avatar, name, overview and member count. The last card keeps its
     * divider's space but hides it.
     */
    void onBindTeamView(TeamView view, TeamBean teamBean) {
        GlideUtils.loadImageCacheStrategy(teamBean.getAvatar(), view.avatar);
        view.name.setText(teamBean.getName());
        view.desc.setText(teamBean.getOverview());
        // The count comes straight from the bean, so 5 becomes "5名成员".
        view.memuber.setText(teamBean.getTotal_num() + "名成员");
        if (teamBean.isEnd()) {
            view.line1.setVisibility(View.INVISIBLE);

        } else {
            view.line1.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the contract summary, the average rating and the optional default-review notice from
     * one UserEvaluateBean.
     */
    void onBindScoreView(ScoreView view, UserEvaluateBean userEvaluateBean) {
        String chengGongLv;
        // With no finished contracts, the rate is fixed at "0.00%", which avoids dividing by zero
        // below.
        if (userEvaluateBean.getCoop_finish() == 0) {
            chengGongLv = 0 + "" + ".00%";
        } else {
            // The success rate is a float percentage. For example, 7 successes out of 8 finished
            // gives 87.5, formatted as "87.50%".
            float per = (userEvaluateBean.getCoop_success() * 100.0F) / (userEvaluateBean.getCoop_finish());
            DecimalFormat decimalFormat = new DecimalFormat("#0.00");
            chengGongLv = decimalFormat.format(per) + "%";
        }
        String message = "共在平台上完成 " + userEvaluateBean.getCoop_finish() + " 单合同，成功率 " + chengGongLv;

        // Colors both the contract count and the rate text inside the message, by passing them as
        // the substrings to highlight.
        ContextUtils.setStrColorForTextView(view.name, message, context.getResources().getColor(R.color.lan), new String[]{userEvaluateBean.getCoop_finish() + "", chengGongLv});


        // Locale.US forces a '.' decimal separator so that Float.valueOf can parse the formatted
        // text. For example, 4.36 becomes "4.4", and the bar shows 4.4.
        DecimalFormat decimalFormat = new DecimalFormat("#0.0", new DecimalFormatSymbols(Locale.US));
        view.avaBar.setRating(Float.valueOf(decimalFormat.format(userEvaluateBean.getAver_score()) + ""));
        view.avaScore.setText("(" + decimalFormat.format(userEvaluateBean.getAver_score()) + ")");

        // The default-review notice appears only when every review is a system one. For example, 5
        // of 5 shows it, while 3 of 5 or 0 of 0 hides it.
        if (userEvaluateBean.getSys_count() == 0 || userEvaluateBean.getSys_count() != userEvaluateBean.getTotal_count()) {
            view.df_evl_layout.setVisibility(View.GONE);
        } else {
            view.df_evl_layout.setVisibility(View.VISIBLE);
            view.df_evl_Text.setText(String.format(context.getString(R.string.morenhaopingshu), userEvaluateBean.getSys_count() + ""));
        }
    }

    /**
     * Binds one review: reviewer, job name, score and text. The last review drops its divider.
     */
    void onBindEvlsView(EvlsView view, UserEvaluateBean.ContractsBean contractsBeans) {
        view.name.setText(contractsBeans.getUser().getName());
        GlideUtils.loadImageCacheStrategy(contractsBeans.getUser().getAvatar(), view.avatar);

        // Tags are put before the content, and every ASCII comma becomes a full-width one. For
        // example, tags "准时,专业" with content "好" gives "准时，专业，好". With neither present, the text
        // view is hidden.
        if (TextUtils.isEmpty(contractsBeans.getContent())) {
            if (TextUtils.isEmpty(contractsBeans.getTags())) {
                view.content.setVisibility(View.GONE);
            } else {
                view.content.setVisibility(View.VISIBLE);
                view.content.setText(contractsBeans.getTags().replaceAll(",", "，"));
            }
        } else {
            view.content.setVisibility(View.VISIBLE);
            String content = contractsBeans.getContent();
            if (!TextUtils.isEmpty(contractsBeans.getTags())) {
                content = contractsBeans.getTags() + "," + content;

            }
            view.content.setText(content.replaceAll(",", "，"));
        }


        view.jobnameText.setText(contractsBeans.getName());
        // The score text has one decimal, so 4.25 shows "(4.3)" under HALF_EVEN rounding in the
        // default locale.
        DecimalFormat decimalFormat = new DecimalFormat("#0.0");
        view.message.setText("(" + decimalFormat.format(contractsBeans.getScore()) + ")");
        // The rating bar gets the raw score through its string form, with no rounding.
        view.messageRatingBar.setRating(Float.valueOf(contractsBeans.getScore() + ""));
        if (contractsBeans.isEnd()) {
            view.line.setVisibility(View.GONE);
        } else {
            view.line.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mdata.size();
    }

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
        @BindView(R.id.btn_mayi_auth_status)
        Button btn_mayi_auth_status;
        @BindView(R.id.line_mayi_web3)
        View line_mayi_web3;
        @BindView(R.id.tv_has_web3_hint)
        TextView tv_has_web3_hint;
        @BindView(R.id.btn_web3_status)
        Button btn_web3_status;
        @BindView(R.id.tv_open_web3)
        TextView tv_open_web3;

        public BaseProfileView(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Holds the skill row's views. The scope and field texts sit above a tag list that
     * onBindSkillView rebuilds on every bind.
     */
    class SkillView extends RecyclerView.ViewHolder {
        @BindView(R.id.user_profile_scope)
        TextView scope;
        @BindView(R.id.user_profile_lingyu)
        TextView lingyu;
        @BindView(R.id.user_profile_skillTagListview)
        TagListView skillTagListview;

        public SkillView(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Only updates the text when a UserEvaluateBean has been set. Otherwise the row keeps its
     * previous or default text.
     */
    void onBindEvlsDfView(EvlsDfView view) {
        if (userEvaluateBean != null) {
            view.dfEvlText.setText(String.format(context.getString(R.string.morenhaopingshu), userEvaluateBean.getSys_count() + ""));
        }
    }

    /**
     * Does not notify. Set it before the df_evls marker row is bound, or refresh afterwards.
     */
    public void setUserEvaluateBean(UserEvaluateBean userEvaluateBean) {
        this.userEvaluateBean = userEvaluateBean;

    }

    /**
     * Does not notify. The project-stats row reads this bean at bind time.
     */
    public void setUserProjectStatsBean(UserProjectStatsBean userProjectStatsBean) {
        this.userProjectStatsBean = userProjectStatsBean;

    }

    /**
     * Fills four counters, each with its label and unit, for example "中标数量：3个". A null bean leaves
     * the texts untouched.
     */
    void onBindProjectStateView(ProjectStateView view) {
        if (userProjectStatsBean != null) {
            view.tv_num_01.setText("中标数量：" + userProjectStatsBean.getHit_count() + "个");
            view.tv_num_02.setText("投标数量：" + userProjectStatsBean.getBit_count() + "个");
            view.tv_num_03.setText("已完成项目数量：" + userProjectStatsBean.getDone_project_count() + "个");
            view.tv_num_04.setText("已完成项目金额：" + userProjectStatsBean.getDone_project_amount() + "元");
        }
    }

    /**
     * Binds one certificate name. Delete is always hidden here, and the divider is visible except
     * on the last entry.
     */
    void onBindCertificateView(CertificateView view, CertificatesBean certificatesBean) {
        view.tv_title.setText(certificatesBean.getName());
        view.iv_delete.setVisibility(View.GONE);
        view.iv_look.setVisibility(View.GONE);
        view.view_line.setVisibility(View.VISIBLE);

        if (certificatesBean.isEnd()) {
            view.view_line.setVisibility(View.GONE);
        }
        // The view button is offered whenever isShowMore is false. When isShowMore is true, it
        // appears only for paid certificates. The listener captures this row's bean and opens it
        // in CertificateActivity.
        if (!isShowMore || certificatesBean.isPayed()) {
            view.iv_look.setVisibility(View.VISIBLE);
            view.iv_look.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CertificateActivity.open(context, certificatesBean);
                }
            });
        }

    }

    /**
     * Holds the certificate row's views. This layout also has a delete icon, which this adapter
     * always hides.
     */
    class CertificateView extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.iv_look)
        ImageView iv_look;
        @BindView(R.id.iv_delete)
        ImageView iv_delete;
        @BindView(R.id.view_line)
        View view_line;


        public CertificateView(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
