/*
 * Feeds a RecyclerView home screen that mixes fixed header rows with a flat list of job cards. Row
 * 0 holds a banner and category grid and row 1 a horizontal hot-jobs strip. Row 2 may hold a
 * recommendation panel, row 6 a finished-jobs strip and row 13 a resume slider, and job cards fill
 * every other row. getItemCount, getItemViewType and onBindProjectViewHolder must agree on which
 * rows are headers; all three decide this from whether a session token exists and from the profile
 * completeness, with 40 as the threshold. Data arrives through the setters at the bottom, which
 * store it in fields and refresh the row that shows it, and the bind methods read those fields
 * while reusing one nested adapter per strip across rebinds.
 */
package com.ixtevan.shao.view.adapter.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.GlideUtils;
import com.ixtevan.shao.utils.ScreenUtil;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.shao.utils.StartActivityUtil;
import com.ixtevan.shao.utils.TimeZoneUtil;
import com.ixtevan.shao.view.activity.task.TaskHotActivity;
import com.ixtevan.shao.view.activity.task.TaskRecommActivity;
import com.ixtevan.shao.view.activity.task.TaskTradeActivity;
import com.ixtevan.shao.view.activity.user.MyResumeActivity;
import com.ixtevan.shao.widget.recycleview.DividerItemDecoration;
import com.ixtevan.tt.retrofit.base.clouderwoek.JobBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.ixtevan.tt.retrofit.model.clouderwoek.BannerBean;
import com.ixtevan.tt.retrofit.model.clouderwoek.SearchJobsBean;
import com.ixtevan.tt.retrofit.model.clouderwoek.TallNewnavBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Row layout by case: a signed-in user with completeness of 40 or more gets recommendations at row
 * 2, cards at rows 3 to 5 and cards again from row 7. Otherwise cards occupy rows 2 to 5 and then
 * row 7 onward, and a loaded profile under 40 also puts the resume slider at row 13.
 */
public class TaskHallAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder;
     * PROJECT_TYPE is the fallback for every row that is not a header.
     */
    private final int BANNER_TYPE = 0;
    private final int RECOMMEND_TYPE = 1;
    private final int PROJECT_TYPE = 2;
    private final int PROJECT_FINIFH = 3;
    private final int PROJECT_OPEN = 4;
    private final int PROJECT_HOT = 5;


    private Context context;
    /**
     * Set by setBanner and handed to a new TaskHallBannerAdapter on every banner bind.
     */
    private BannerBean bannerBean;
    /**
     * Built from the first successful nav request and then reattached on later binds, so the
     * request is repeated only while this is still null.
     */
    private TaskHallGirdAdapter taskHallGirdAdapter;
    /**
     * One decoration instance shared by the three horizontal strips; it adds a transparent 10dp
     * gap between their items.
     */
    private DividerItemDecoration dividerItemDecoration;

    private List<JobBean> hotJobs;
    private TaskhallHotAdapter hotAdapter;
    /**
     * Label views of the recommendation row, kept here so setUserProfileBean can fill them after
     * the row is bound; they stay null until the first recommendation bind.
     */
    private TextView textCecommentPosition;
    private TextView textDomainA;
    private TextView textDomainB;
    private TextView textSkillA;
    private TextView textSkillB;

    private SearchJobsBean recommandJobs;
    private TaskhallRecommentAdapter recommentAdapter;
    private SearchJobsBean finishJobs;
    private TaskhallRecommentAdapter finishAdapter;

    /**
     * True only while a slide animation of the recommendation panel runs, and clicks on either
     * toggle are ignored until it ends. It is one flag for the whole adapter, not one per holder.
     */
    private boolean mIsMenuOpen = false;

    public TaskHallAdapter(Context context) {
        this.context = context;
        dividerItemDecoration = new DividerItemDecoration(context, RecyclerView.HORIZONTAL, context.getResources().getColor(R.color.transparent), ScreenUtil.instance(context).dip2px(10));
    }


    @Override
    public int getItemCount() {
        // With no job cards only the banner and hot rows are shown, so the count is 2 and none of
        // the later header rows appear.
        if (jobBeanList.size() == 0)
            return jobBeanList.size() + 2;
        // Each branch adds the header rows that exist for the current list length: 2 for banner
        // and hot, one more for the finished strip once cards reach row 6, and one each for
        // recommendations or the slider. Example, signed out with 4 cards: cards fill rows 2 to 5,
        // so the finished strip lands at row 6 and the count is 4 + 3 = 7.
        if (SharedPreferencesUtil.instance().getSession_token() != null) {
            // A missing profile counts like signed out. Under 40, the slider is added only once 10
            // cards fill rows 2 to 5 and 7 to 12, so 10 cards give 14 rows with the slider last at
            // row 13. At 40 or more the recommendation row pushes cards down, so 3 cards already
            // reach row 5 and the finished strip follows.
            if (userProfileBean == null)
                return jobBeanList.size() < 4 ? jobBeanList.size() + 2 : jobBeanList.size() + 3;
            else if (userProfileBean.getCompleteness() < 40)
                return jobBeanList.size() < 4 ? jobBeanList.size() + 2 : (jobBeanList.size() < 10 ? jobBeanList.size() + 3 : jobBeanList.size() + 4);
            else
                return jobBeanList.size() < 3 ? jobBeanList.size() + 3 : jobBeanList.size() + 4;
        } else
            return jobBeanList.size() < 4 ? jobBeanList.size() + 2 : jobBeanList.size() + 3;

    }


    /**
     * Backing list for the job cards; its length drives getItemCount, and onBindProjectViewHolder
     * indexes into it after subtracting the header rows.
     */
    private List<JobBean> jobBeanList = new ArrayList<>();

    /**
     * Returns the live list, so callers that change it must notify the adapter themselves.
     */
    public List<JobBean> getJobBeanList() {
        return jobBeanList;
    }

    /**
     * Swaps the list reference and calls no notify method, so the RecyclerView sees the new list
     * only after the caller notifies it.
     */
    public void setJobBeanList(List<JobBean> jobBeanList) {
        this.jobBeanList = jobBeanList;
    }

    @Override
    public int getItemViewType(int position) {
        // Rows are chosen by absolute position, so these positions must match the offsets used in
        // getItemCount and onBindProjectViewHolder.
        if (position == 0)
            return BANNER_TYPE;
        else if (position == 1)
            return PROJECT_HOT;
        else if (position == 2) {
            // Row 2 is the recommendation panel only for a signed-in user whose profile is at
            // least 40 complete; otherwise this falls through to the last return and row 2 is a
            // job card.
            if (SharedPreferencesUtil.instance().getSession_token() != null && userProfileBean != null && userProfileBean.getCompleteness() >= 40)
                return RECOMMEND_TYPE;
        } else if (position == 6)
            return PROJECT_FINIFH;
        else if (position == 13 && SharedPreferencesUtil.instance().getSession_token() != null && userProfileBean != null && userProfileBean.getCompleteness() < 40)
            return PROJECT_OPEN;
        return PROJECT_TYPE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == BANNER_TYPE) {
            return new BannerViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_taskhall_banner, parent, false));
        } else if (viewType == PROJECT_HOT) {
            return new HotViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_taskhall_hot, parent, false));
        } else if (viewType == RECOMMEND_TYPE) {
            return new RecommentViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_taskhall_recomment, parent, false));
        } else if (viewType == PROJECT_FINIFH) {
            return new FinishViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_taskhall_finish, parent, false));
        } else if (viewType == PROJECT_OPEN) {
            return new OpenViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_taskhall_open, parent, false));
        }
        // Default for PROJECT_TYPE and for any code not matched above.
        return new ProjectViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_taskhall_project, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Dispatch is by holder class rather than view type; each holder class is created from
        // exactly one view type in onCreateViewHolder.
        if (holder instanceof BannerViewHolder) {
            onBindBannerViewHolder((BannerViewHolder) holder, position);

        } else if (holder instanceof ProjectViewHolder) {
            onBindProjectViewHolder((ProjectViewHolder) holder, position);
        } else if (holder instanceof HotViewHolder) {
            onHotViewHolder((HotViewHolder) holder, position);
        } else if (holder instanceof RecommentViewHolder) {
            onBindRecommentViewHolder((RecommentViewHolder) holder, position);
        } else if (holder instanceof OpenViewHolder) {
            onOpenViewHolder((OpenViewHolder) holder, position);
        } else if (holder instanceof FinishViewHolder) {
            onBindFinishViewHolder((FinishViewHolder) holder, position);
        }

    }

    private void onBindBannerViewHolder(final BannerViewHolder holder, int position) {
        // Keeps two pages on each side of the current one attached.
        holder.bannerViewpager.setOffscreenPageLimit(2);
        // The pager is 40dp narrower than the screen and keeps a 335:180 aspect ratio. For a
        // 1080px screen where dip2px(40) gives 120, w = 960 and h = ceil(960 * 180 / 335) =
        // ceil(515.8) = 516.
        int w = ScreenUtil.getScreenWidth() - ScreenUtil.instance(context).dip2px(40);
        int h = (int) Math.ceil(w * 180f / 335f);
        ViewGroup.LayoutParams layoutParams = holder.bannerViewpager.getLayoutParams();
        layoutParams.width = w;
        layoutParams.height = h;
        holder.bannerViewpager.setLayoutParams(layoutParams);
        holder.bannerViewpager.setPageMargin(ScreenUtil.instance(context).dip2px(10));
        // A fresh banner adapter is created on every bind, so each rebind starts from the latest
        // bannerBean.
        holder.bannerViewpager.setAdapter(new TaskHallBannerAdapter(context, bannerBean));

        // ViewPager clamps this to the adapter's last page, so where paging starts depends on the
        // count TaskHallBannerAdapter reports.
        holder.bannerViewpager.setCurrentItem(Integer.MAX_VALUE / 2, false);

        // The category grid is fetched only while no grid adapter exists; onFail leaves it null,
        // so the next banner bind sends the request again.
        if (taskHallGirdAdapter == null) {
            String session_token = SharedPreferencesUtil.instance().getSession_token();
            ZenbeNixApi.jobs_search_newnav(new DefaultObserver<TallNewnavBean>() {
                @Override
                public void onFail() {
                }

                @Override
                public void onSuccess(TallNewnavBean recommandJobs) {
                    // The grid adapter receives both the nav list and the whole response; the
                    // holder used here is the one captured when the request began.
                    taskHallGirdAdapter = new TaskHallGirdAdapter(context, recommandJobs.getNavs(), recommandJobs);
                    holder.adapterBannerGridView.setAdapter(taskHallGirdAdapter);
                }
            });
        } else {
            holder.adapterBannerGridView.setAdapter(taskHallGirdAdapter);
        }


    }

    private void onBindProjectViewHolder(ProjectViewHolder holder, int position) {
        // map the adapter position to a list index by skipping the header rows above it
        int listIndex = 0;
        // Subtract the same header rows that getItemCount adds: 2 before row 6, one more for the
        // finished strip after it, and one for the recommendation row or the slider where present.
        // With completeness of 40 or more, position 7 gives index 3, since rows 3 to 5 hold
        // indexes 0 to 2. With completeness under 40, position 14 gives 14 - 4 = 10.
        if (SharedPreferencesUtil.instance().getSession_token() != null) {
            if (userProfileBean == null)
                listIndex = position < 6 ? position - 2 : position - 3;
            else if (userProfileBean.getCompleteness() < 40)
                listIndex = position < 6 ? position - 2 : (position < 13 ? position - 3 : position - 4);
            else
                listIndex = position < 6 ? position - 3 : position - 4;
        } else {
            listIndex = position < 6 ? position - 2 : position - 3;
        }
        // If these offsets and getItemCount disagree, the index runs past the list and get throws.
        final JobBean jobBean = jobBeanList.get(listIndex);
        int imageType = jobBean.getImageType();
        String cover = jobBean.getCover();
        // imageType 0 shows no cover, 1 the small image and any other value the big one; both
        // views are set each time because holders are recycled.
        if (imageType == 0) {
            holder.adapterTaskhallProjectBigImg.setVisibility(View.GONE);
            holder.adapterTaskhallProjectSmallImg.setVisibility(View.GONE);
        } else if (imageType == 1) {
            holder.adapterTaskhallProjectBigImg.setVisibility(View.GONE);
            holder.adapterTaskhallProjectSmallImg.setVisibility(View.VISIBLE);
            GlideUtils.loadImageFillet(jobBean.getCover(), holder.adapterTaskhallProjectSmallImg);
        } else {
            holder.adapterTaskhallProjectBigImg.setVisibility(View.VISIBLE);
            holder.adapterTaskhallProjectSmallImg.setVisibility(View.GONE);
            GlideUtils.loadImageFillet(jobBean.getCover(), holder.adapterTaskhallProjectBigImg);
        }

        holder.adapterTaskhallProjectDesc.setText(jobBean.getSummary());
        holder.adapterTaskhallProjectTitle.setText(jobBean.getName());

        holder.adapterTaskhallProjectTitle.setTextSize(16);
        holder.adapterTaskhallProjectDesc.setTextSize(12);

        if (jobBean.getMin_budget().equals(jobBean.getMax_budget())) {
            holder.adapterTaskhallProjectPrice.setText("\u00A5 " + jobBean.getMin_budget());
        } else {
            holder.adapterTaskhallProjectPrice.setText("\u00A5 " + jobBean.getMin_budget() + " - " + jobBean.getMax_budget());
        }

        // publish_at is divided by 1000 before formatting, and the result is shown after a spaced
        // middle dot.
        String commentTime = TimeZoneUtil.getCommentTime(jobBean.getPublish_at() / 1000L);
        holder.adapterTaskhallProjectTime.setText("  \u00B7  " + commentTime);
        // Shows the bidder count when anyone has applied, otherwise the view count.
        if (jobBean.getApplicants() > 0)
            holder.adapterBrowse.setText(jobBean.getApplicants() + "人投标");
        else
            holder.adapterBrowse.setText(jobBean.getViews_count() + "人浏览");

        holder.adapterTaskhallProjectType.setText(jobBean.getPattern());

        // Statuses 1, 2 and 3 map to three status icons in a shifted order. Any other value sets
        // nothing, so a recycled view keeps the icon of the job it showed before.
        if (jobBean.getWork_status() == 1)
            holder.imgType.setImageResource(R.drawable.home_icon_status_2);
        else if (jobBean.getWork_status() == 2)
            holder.imgType.setImageResource(R.drawable.home_icon_status_3);
        else if (jobBean.getWork_status() == 3)
            holder.imgType.setImageResource(R.drawable.home_icon_status_1);

        // The whole card is clickable; it logs an analytics event tagged with the home screen as
        // entry point, then opens the job detail by id.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                HashMap<String, String> map = new HashMap<String, String>();
                map.put("打开方式", "首页");

                MobclickAgent.onEvent(context, "project-detail", map);

                StartActivityUtil.gotoJobDetil(context, jobBean.getId());
            }
        });
        // Row 5 sits directly above the finished strip at row 6, and its divider is hidden.
        if (position == 5)
            holder.line.setVisibility(View.INVISIBLE);
        else
            holder.line.setVisibility(View.VISIBLE);
    }

    private void onBindRecommentViewHolder(final RecommentViewHolder holder, final int position) {
        // A new layout manager is set on each bind, and the decoration is removed before being
        // added so a rebound strip never carries it twice.
        holder.recRecyclerview.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        holder.recRecyclerview.removeItemDecoration(dividerItemDecoration);
        holder.recRecyclerview.addItemDecoration(dividerItemDecoration);
        // One adapter instance is reused for every bind and its list is cleared and refilled from
        // recommandJobs. Until that data arrives, this bind attaches no adapter to the strip.
        if (recommentAdapter == null)
            recommentAdapter = new TaskhallRecommentAdapter(context);
        if (recommandJobs != null) {
            recommentAdapter.getJobBeanList().clear();
            recommentAdapter.getJobBeanList().addAll(recommandJobs.getJobs());
            holder.recRecyclerview.setAdapter(recommentAdapter);
            holder.textProjectNum.setText(recommandJobs.getCount() + "个项目");
        }
        // Keep references to the profile labels so setUserProfileBean can fill them later, then
        // fill them now in case the profile is already loaded.
        textCecommentPosition = holder.textCecommentPosition;
        textDomainA = holder.textDomainA;
        textDomainB = holder.textDomainB;
        textSkillA = holder.textSkillA;
        textSkillB = holder.textSkillB;
        setRecommentUserProfile();

        holder.recMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TaskRecommActivity.class);
                context.startActivity(intent);
            }
        });
        holder.textModification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MyResumeActivity.class);
                context.startActivity(intent);
            }
        });
        holder.textRecommentSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening slides the job strip one screen width to the right while the profile
                // panel slides in from one width to the left, both over 500ms. The end listener
                // then swaps the setting button for the back and modify buttons and hides the more
                // link.
                if (!mIsMenuOpen) {
                    AnimatorSet animatorSet = new AnimatorSet();
                    ObjectAnimator animator1 = ObjectAnimator.ofFloat(holder.recRecyclerview, "translationX",
                            0, ScreenUtil.getScreenWidth());
                    ObjectAnimator animator2 = ObjectAnimator.ofFloat(holder.llayoutRecomment, "translationX",
                            -ScreenUtil.getScreenWidth(), 0);
                    animatorSet.playTogether(animator1, animator2);
                    animatorSet.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            holder.llayoutRecomment.setVisibility(View.VISIBLE);
                            mIsMenuOpen = true;
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            holder.textSettingBack.setVisibility(View.VISIBLE);
                            holder.recRecyclerview.setVisibility(View.VISIBLE);
                            holder.textRecommentSetting.setVisibility(View.GONE);
                            holder.textModification.setVisibility(View.VISIBLE);
                            holder.recMore.setVisibility(View.GONE);
                            mIsMenuOpen = false;
                        }
                    });
                    animatorSet.setDuration(500).start();
                }
            }
        });
        holder.textSettingBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing runs the same two translations in reverse; the panel stays VISIBLE but
                // ends up translated one screen width to the left.
                if (!mIsMenuOpen) {
                    AnimatorSet animatorSet = new AnimatorSet();
                    ObjectAnimator animator1 = ObjectAnimator.ofFloat(holder.recRecyclerview, "translationX",
                            ScreenUtil.getScreenWidth(), 0);
                    ObjectAnimator animator2 = ObjectAnimator.ofFloat(holder.llayoutRecomment, "translationX",
                            0, -ScreenUtil.getScreenWidth());
                    animatorSet.playTogether(animator1, animator2);
                    animatorSet.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            holder.recRecyclerview.setVisibility(View.VISIBLE);
                            mIsMenuOpen = true;
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            holder.textSettingBack.setVisibility(View.GONE);
                            holder.textRecommentSetting.setVisibility(View.VISIBLE);
                            holder.llayoutRecomment.setVisibility(View.VISIBLE);
                            holder.textModification.setVisibility(View.GONE);
                            holder.recMore.setVisibility(View.VISIBLE);
                            mIsMenuOpen = false;
                        }
                    });
                    animatorSet.setDuration(500).start();
                }
            }
        });
    }

    private void setRecommentUserProfile() {
        // Does nothing until both the profile and the bound labels exist, so whichever of
        // setUserProfileBean and the recommendation bind happens second fills the labels. Only the
        // first scope is read, so the profile needs at least one.
        if (userProfileBean != null && textCecommentPosition != null) {
            UserProfileBean.ScopesBean mScopes = userProfileBean.getScopes().get(0);
            textCecommentPosition.setText(TextUtils.isEmpty(mScopes.getName()) ? "" : mScopes.getName());
            // Domain labels: one value sets A and clears B, two or more also set B, and an empty
            // list leaves both as they were.
            int size = mScopes.getValue().size();
            if (size > 0) {
                textDomainA.setText(mScopes.getValue().get(0));
                textDomainB.setText("");
            }
            if (size > 1) {
                textDomainB.setText(mScopes.getValue().get(1));
            }
            // Skills follow the same pattern with visibility: one skill shows A and hides B, and
            // two or more show both. Skills Java, Kotlin and Go show Java and Kotlin, while an
            // empty list leaves the views unchanged.
            int mSize = userProfileBean.getSkills().size();
            if (mSize > 0) {
                textSkillA.setText(userProfileBean.getSkills().get(0));
                textSkillA.setVisibility(View.VISIBLE);
                textSkillB.setVisibility(View.GONE);
            }
            if (mSize > 1) {
                textSkillB.setText(userProfileBean.getSkills().get(1));
                textSkillB.setVisibility(View.VISIBLE);
            }
        }
    }

    private void onHotViewHolder(final HotViewHolder holder, int position) {
        // Same shared decoration and reused adapter as the recommendation strip, fed from hotJobs.
        holder.recRecyclerview.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        holder.recRecyclerview.removeItemDecoration(dividerItemDecoration);
        holder.recRecyclerview.addItemDecoration(dividerItemDecoration);
        if (hotAdapter == null)
            hotAdapter = new TaskhallHotAdapter(context);
        if (hotJobs != null) {
            hotAdapter.getJobBeanList().clear();
            hotAdapter.getJobBeanList().addAll(hotJobs);
            holder.recRecyclerview.setAdapter(hotAdapter);
        }

        holder.recMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TaskHotActivity.class);
                context.startActivity(intent);
            }
        });
        // The all-jobs label and its divider are hidden only when a signed-in user has a profile
        // at least 40 complete, the same case in which row 2 becomes the recommendation panel.
        if (SharedPreferencesUtil.instance().getSession_token() != null) {
            holder.textAlljob.setVisibility(userProfileBean == null ? View.VISIBLE : (userProfileBean.getCompleteness() >= 40 ? View.GONE : View.VISIBLE));
            holder.viewLine.setVisibility(userProfileBean == null ? View.VISIBLE : (userProfileBean.getCompleteness() >= 40 ? View.GONE : View.VISIBLE));
        } else {
            holder.textAlljob.setVisibility(View.VISIBLE);
            holder.viewLine.setVisibility(View.VISIBLE);
        }

    }

    private void onBindFinishViewHolder(FinishViewHolder holder, int position) {
        holder.recRecyclerview.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        holder.recRecyclerview.removeItemDecoration(dividerItemDecoration);
        holder.recRecyclerview.addItemDecoration(dividerItemDecoration);
        // The finished strip reuses the recommendation card adapter class, switched once to its
        // black background variant when created.
        if (finishAdapter == null) {
            finishAdapter = new TaskhallRecommentAdapter(context);
            finishAdapter.setBgBlack(true);
        }
        if (finishJobs != null) {
            finishAdapter.getJobBeanList().clear();
            finishAdapter.getJobBeanList().addAll(finishJobs.getJobs());
            holder.recRecyclerview.setAdapter(finishAdapter);
        }
        holder.recMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TaskTradeActivity.class);
                context.startActivity(intent);
            }
        });
    }

    private void onOpenViewHolder(final OpenViewHolder holder, int position) {
        // Slide-to-open control: the label hides while the thumb is dragged and returns on
        // release.
        holder.mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                holder.textOpen.setVisibility(View.GONE);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                holder.textOpen.setVisibility(View.VISIBLE);
                // Releasing below 70 snaps back to 0. At 70 or above the bar jumps to 100, opens
                // the resume screen and is reset to 0 after 500ms. So a release at 65 snaps back
                // and a release at 72 opens the screen.
                if (seekBar.getProgress() < 70)
                    holder.mSeekBar.setProgress(0);
                else if (seekBar.getProgress() >= 70) {
                    holder.mSeekBar.setProgress(100);
                    Intent intent = new Intent(context, MyResumeActivity.class);
                    context.startActivity(intent);
                    // The reset is delivered on the main thread because setProgress changes the
                    // view.
                    Observable.timer(500, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Action1<Long>() {
                                @Override
                                public void call(Long aLong) {
                                    holder.mSeekBar.setProgress(0);
                                }
                            });
                }
            }
        });
    }


    /****************
     * viewHolder
     **********************************
     */


    class BannerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.adapter_taskhall_bannerViewpager)
        ViewPager bannerViewpager;
        @BindView(R.id.adapter_taskhall_bannerrecyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.adapter_taskhall_banner_GridView)
        GridView adapterBannerGridView;


        BannerViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class ProjectViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.adapter_taskhall_project_type)
        TextView adapterTaskhallProjectType;
        @BindView(R.id.adapter_taskhall_project_bigImg)
        ImageView adapterTaskhallProjectBigImg;
        @BindView(R.id.adapter_taskhall_project_title)
        TextView adapterTaskhallProjectTitle;
        @BindView(R.id.adapter_taskhall_project_desc)
        TextView adapterTaskhallProjectDesc;
        @BindView(R.id.adapter_taskhall_project_smallImg)
        ImageView adapterTaskhallProjectSmallImg;
        @BindView(R.id.adapter_taskhall_project_price)
        TextView adapterTaskhallProjectPrice;
        @BindView(R.id.adapter_taskhall_project_time)
        TextView adapterTaskhallProjectTime;
        @BindView(R.id.adapter_taskhall_project_line)
        View line;
        @BindView(R.id.adapter_taskhall_project_browse)
        TextView adapterBrowse;
        @BindView(R.id.img_taskhall_project_type)
        ImageView imgType;
        /**
         * The card's root view, used as the click target for the whole card; ButterKnife does not
         * bind it.
         */
        View layout;

        ProjectViewHolder(View view) {
            super(view);
            this.layout = view;
            ButterKnife.bind(this, view);
        }
    }

    class RecommentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rlayout_add)
        RelativeLayout rlayoutAdd;
        @BindView(R.id.adapter_taskhall_rec_more)
        TextView recMore;
        @BindView(R.id.adapter_taskhall_rec_recyclerview)
        RecyclerView recRecyclerview;
        @BindView(R.id.llayout_adapter_taskhall_recomment)
        LinearLayout llayoutRecomment;
        @BindView(R.id.text_adapter_taskhall_setting)
        TextView textRecommentSetting;
        @BindView(R.id.text_adapter_taskhall_setting_back)
        TextView textSettingBack;
        @BindView(R.id.adapter_taskhall_rec_modification)
        TextView textModification;
        @BindView(R.id.text_cecomment_position)
        TextView textCecommentPosition;
        @BindView(R.id.adapter_taskhall_recommend_domain_a)
        TextView textDomainA;
        @BindView(R.id.adapter_taskhall_recommend_domain_b)
        TextView textDomainB;
        @BindView(R.id.text_cecomment_skill_a)
        TextView textSkillA;
        @BindView(R.id.text_cecomment_skill_b)
        TextView textSkillB;
        @BindView(R.id.text_cecomment_project_num)
        TextView textProjectNum;

        RecommentViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }

    class HotViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.adapter_taskhall_rec_more)
        TextView recMore;

        @BindView(R.id.adapter_taskhall_rec_recyclerview)
        RecyclerView recRecyclerview;

        @BindView(R.id.adapter_taskhall_rec_alljob)
        TextView textAlljob;

        @BindView(R.id.view_line)
        View viewLine;

        HotViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class FinishViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.adapter_taskhall_finish_more)
        TextView recMore;

        @BindView(R.id.adapter_taskhall_finish_recyclerview)
        RecyclerView recRecyclerview;
        @BindView(R.id.adapter_taskhall_finish_toplayout)
        RelativeLayout mFinishToplayout;

        FinishViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class OpenViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.seekBar)
        SeekBar mSeekBar;
        @BindView(R.id.text_taskhall_open)
        TextView textOpen;

        OpenViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /*******************************************数据绑定*****************************************************************************************/
    private UserProfileBean userProfileBean;

    //广告数据绑定
    public void setBanner(BannerBean bannerBean) {
        // Refreshes every row, not only the banner, so cards and strips are rebound too.
        this.bannerBean = bannerBean;
        notifyDataSetChanged();
    }

    //热门项目数据绑定
    public void setHotJobs(List<JobBean> hotJobs) {
        this.hotJobs = hotJobs;
        // Row 1 is always the hot strip, so only that row is rebound.
        notifyItemChanged(1);
    }

    //推荐项目数据绑定
    public void setRecommandJobs(SearchJobsBean recommandJobs) {
        this.recommandJobs = recommandJobs;
        // Rebinds row 2, which shows these jobs only when it is the recommendation row; otherwise
        // row 2 is a job card and the stored value is read on a later recommendation bind.
        notifyItemChanged(2);
    }

    //finishAdapter项目数据绑定
    public void setFinishJobs(SearchJobsBean finishJobs) {
        this.finishJobs = finishJobs;
        // Row 6 is the finished strip whenever it exists; the stored jobs are read on its next
        // bind.
        notifyItemChanged(6);
    }

    //个人资料
    public void setUserProfileBean(UserProfileBean userProfileBean) {
        // Updates the recommendation labels in place and calls no notify method. Row counts and
        // types that depend on completeness change only when the list is next refreshed by another
        // setter or by the caller.
        this.userProfileBean = userProfileBean;
        setRecommentUserProfile();
    }
}
