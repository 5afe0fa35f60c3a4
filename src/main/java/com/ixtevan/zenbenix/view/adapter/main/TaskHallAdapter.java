/*
 * Drives the task hall RecyclerView: position 0 is a banner pager with a navigation grid fetched
 * from the network, position 1 is a horizontal hot-jobs strip, and each later position shows one
 * JobBean taken from jobBeanList at position minus 2. Callers hand data in through the public
 * setters, which store it in fields; most of them then trigger a rebind, and the bind methods read
 * those fields. The nested adapters for the grid and the horizontal strips are created once and
 * reused across binds, and so is a single item decoration. The holder classes bind their views
 * with ButterKnife, and the recommendation and open rows add a sliding settings panel and a
 * slide-to-open seek bar.
 */
package com.ixtevan.zenbenix.view.adapter.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.utils.ImageUtil;
import com.ixtevan.zenbenix.utils.ScreenUtil;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.utils.StartActivityUtil;
import com.ixtevan.zenbenix.utils.TimeZoneUtil;
import com.ixtevan.zenbenix.view.activity.task.TaskHotActivity;
import com.ixtevan.zenbenix.view.activity.task.TaskRecommActivity;
import com.ixtevan.zenbenix.view.activity.task.TaskTradeActivity;
import com.ixtevan.zenbenix.view.activity.user.MyResumeActivity;
import com.ixtevan.zenbenix.widget.recycleview.DividerItemDecoration;
import com.ixtevan.tt.retrofit.base.clouderwoek.JobBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.ixtevan.tt.retrofit.model.zenbenix.BannerBean;
import com.ixtevan.tt.retrofit.model.zenbenix.SearchJobsBean;
import com.ixtevan.tt.retrofit.model.zenbenix.TallNewnavBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class TaskHallAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to inflate rows, start activities and build the nested adapters. It is held for the
     * adapter's whole lifetime.
     */
    private Context context;
    /**
     * Values that getItemViewType returns and onCreateViewHolder compares against to pick a row
     * layout.
     */
    private final int BANNER_TYPE = 0;
    private final int RECOMMEND_TYPE = 1;
    private final int PROJECT_TYPE = 2;
    private final int PROJECT_FINIFH = 3;
    private final int PROJECT_OPEN = 4;
    private final int PROJECT_HOT = 5;
    /**
     * Jobs shown from position 2 onward. setJobBeanList may replace it, even with null, and
     * getItemCount and the project bind both check for null.
     */
    private List<JobBean> jobBeanList = new ArrayList<>();
    /**
     * One decoration instance shared by the horizontal lists. Each bind removes it before adding
     * it, so a recycled list never carries it twice.
     */
    private DividerItemDecoration dividerItemDecoration;
    private BannerBean bannerBean;
    /**
     * Navigation grid adapter. It is created on the first successful network response and reused
     * on later banner binds.
     */
    private TaskHallGirdAdapter taskHallGirdAdapter;
    /**
     * Nested list adapters, each created on the first bind of its row and then reused. Their job
     * lists are cleared and refilled on every bind.
     */
    private TaskhallRecommentAdapter recommentAdapter;
    private TaskhallHotAdapter hotAdapter;
    private TaskhallRecommentAdapter finishAdapter;
    /**
     * Data supplied through the public setters and read by the matching bind methods. Until a
     * setter provides it, the field is null and that row binds without list data.
     */
    private List<JobBean> hotJobs;
    private SearchJobsBean recommandJobs;
    private SearchJobsBean finishJobs;
    /**
     * Profile shown in the recommendation panel. When it is set while the previous value is null,
     * the whole list refreshes.
     */
    private UserProfileBean userProfileBean;
    /**
     * Copies of the recommendation holder's profile text views, captured at bind time so
     * setUserProfileBean can update them without a rebind. They stay null until that row has been
     * bound.
     */
    private TextView textCecommentPosition, textDomainA, textDomainB, textSkillA, textSkillB;

    public TaskHallAdapter(Context context) {
        this.context = context;
        // The shared divider uses the color resource R.color.transparent and a width of 10 dp
        // converted to pixels.
        int color = context.getResources().getColor(R.color.transparent);
        int with = ScreenUtil.instance(context).dip2px(10);
        dividerItemDecoration = new DividerItemDecoration(context, 0, color, with);
    }

    @Override
    public int getItemCount() {
        // Two fixed rows, banner and hot, come before the jobs. A null list still shows them, and
        // a list of 3 jobs gives 5 rows.
        if (jobBeanList == null) {
            return 2;
        } else {
            int jobCount = SharedPreferencesUtil.instance().getSession_token() != null ?
                    jobBeanList.size() : jobBeanList.size();
            return 2 + jobCount;
        }
    }

    public List<JobBean> getJobBeanList() {
        return jobBeanList;
    }

    /**
     * Only swaps the reference and calls no notify method. The caller must trigger a refresh
     * before the new list appears.
     */
    public void setJobBeanList(List<JobBean> jobBeanList) {
        this.jobBeanList = jobBeanList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Any view type other than banner or hot inflates the project row layout.
        if (viewType == BANNER_TYPE) {
            return new BannerViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_taskhall_banner, parent, false));
        } else if (viewType == PROJECT_HOT) {
            return new HotViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_taskhall_hot, parent, false));
        } else {
            return new ProjectViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_taskhall_project, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Dispatches on the holder's class rather than on the view type, so each holder kind
        // reaches its own bind method.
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

    /**
     * 绑定 banner
     *
     * @param holder
     * @param position
     */
    private void onBindBannerViewHolder(final BannerViewHolder holder, final int position) {
        // Keeps two pages on each side of the current page alive.
        holder.bannerViewpager.setOffscreenPageLimit(2);
        //设置ViewPager 的宽度
        int screenWith = ScreenUtil.getScreenWidth() - ScreenUtil.instance(context).dip2px(40);
        // Pager width is the screen width minus 40 dp, and the height keeps a 335:180 ratio,
        // rounded up. For example, a width of 960 px gives ceil(960 * 180 / 335) = ceil(515.8) =
        // 516 px.
        int screenHeight = (int) (Math.ceil(screenWith * 180f / 335f));
        ViewGroup.LayoutParams layoutParams = holder.bannerViewpager.getLayoutParams();
        layoutParams.width = screenWith;
        layoutParams.height = screenHeight;
        holder.bannerViewpager.setLayoutParams(layoutParams);
        holder.bannerViewpager.setPageMargin(ScreenUtil.instance(context).dip2px(10));
        // A new banner adapter is built on every bind from the current bannerBean. setBanner works
        // through this: its full refresh rebinds this row with the new bean.
        TaskHallBannerAdapter taskHallBannerAdapter = new TaskHallBannerAdapter(context, bannerBean);
        holder.bannerViewpager.setAdapter(taskHallBannerAdapter);
        // Jumps straight to a fixed large page index without smooth scrolling. What appears there
        // depends on the page count that TaskHallBannerAdapter reports.
        holder.bannerViewpager.setCurrentItem(1073741823, false);
        // The grid data is requested only while no grid adapter exists. Once a response succeeds,
        // the adapter is cached and later binds reuse it. A failed request leaves the grid without
        // an adapter, and the next bind of this row asks again.
        if (taskHallGirdAdapter == null) {
            SharedPreferencesUtil.instance().getSession_token();
            ZenbeNixApi.jobs_search_newnav(new DefaultObserver<TallNewnavBean>() {
                                                  @Override
                                                  public void onSuccess(TallNewnavBean tallNewnavBean) {
                                                      // The grid adapter receives both the nav list and
                                                      // the whole response bean. It is set on the holder
                                                      // captured at bind time, so the grid fills as soon
                                                      // as the response arrives.
                                                      taskHallGirdAdapter = new TaskHallGirdAdapter(context, tallNewnavBean.getNavs(),tallNewnavBean);
                                                      holder.adapterBannerGridView.setAdapter(taskHallGirdAdapter);
                                                  }

                                                  @Override
                                                  public void onFail(int code, String message) {

                                                  }
                                              }
            );
        } else {
            holder.adapterBannerGridView.setAdapter(taskHallGirdAdapter);
        }
    }

    /**
     * 绑定项目
     *
     * @param holder
     * @param position
     */
    private void onBindProjectViewHolder(ProjectViewHolder holder, final int position) {
        // Rows 0 and 1 are the banner and hot rows, so position 5 maps to jobBeanList index 3.
        final int jobPosition = position - 2;
        // If the list is null or too short for this position, the holder is left untouched and
        // keeps whatever an earlier bind put into it.
        if (jobBeanList != null && jobBeanList.size() > jobPosition) {
            final JobBean jobBean = jobBeanList.get(jobPosition);
            // The company badge shows only when is_ent is 1. Both branches set visibility because
            // recycled holders keep their old state.
            if (jobBean.getIs_ent() == 1) {
                holder.img_taskhall_project_type_forcompany.setVisibility(View.VISIBLE);
            } else {
                holder.img_taskhall_project_type_forcompany.setVisibility(View.GONE);
            }
            int imageType = jobBean.getImageType();
            jobBean.getCover();
            // Image layout follows imageType. 0 hides every image. 1 shows the small cover, with
            // its VIP icon when is_first is non-zero. Any other value shows the large cover with
            // its own VIP badge. Each branch sets all four image views, so nothing from a recycled
            // row stays visible.
            if (imageType == 0) {
                holder.adapterTaskhallProjectBigImg.setVisibility(View.GONE);
                holder.adapterTaskhallProjectBigImgVip.setVisibility(View.GONE);
                holder.adapterTaskhallProjectSmallImg.setVisibility(View.GONE);
                holder.adapterTaskhallProjectVipIcon.setVisibility(View.GONE);
            } else if (imageType == 1) {
                holder.adapterTaskhallProjectBigImg.setVisibility(View.GONE);
                holder.adapterTaskhallProjectBigImgVip.setVisibility(View.GONE);
                holder.adapterTaskhallProjectSmallImg.setVisibility(View.VISIBLE);
                if (jobBean.getIs_first() != 0) {
                    holder.adapterTaskhallProjectVipIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.adapterTaskhallProjectVipIcon.setVisibility(View.GONE);
                }
                GlideUtils.loadImageFillet(jobBean.getCover(), holder.adapterTaskhallProjectSmallImg);
            } else {
                holder.adapterTaskhallProjectBigImg.setVisibility(View.VISIBLE);
                if (jobBean.getIs_first() != 0) {
                    holder.adapterTaskhallProjectBigImgVip.setVisibility(View.VISIBLE);
                } else {
                    holder.adapterTaskhallProjectBigImgVip.setVisibility(View.GONE);
                }
                holder.adapterTaskhallProjectSmallImg.setVisibility(View.GONE);
                holder.adapterTaskhallProjectVipIcon.setVisibility(View.GONE);
                GlideUtils.loadImageFillet(jobBean.getCover(), holder.adapterTaskhallProjectBigImg);
            }
            holder.adapterTaskhallProjectDesc.setText(jobBean.getSummary());
            holder.adapterTaskhallProjectTitle.setText(jobBean.getName());
            // Text sizes are reset on each bind; setTextSize with a single argument treats the
            // value as sp.
            holder.adapterTaskhallProjectTitle.setTextSize(16);
            holder.adapterTaskhallProjectDesc.setTextSize(12);
            // Hourly jobs show only the max budget per hour, except pattern_id 9, which falls
            // through to the fixed-price format. In that format, equal min and max print once ("¥
            // 500"), and different values print a range: min 500 and max 800 give "¥ 500 - 800".
            if ("hour".equals(jobBean.getPaymethod()) && jobBean.getPattern_id() != 9) {
                holder.adapterTaskhallProjectPrice.setText("¥ " + jobBean.getMax_budget() + "/小时");
            } else {
                if (jobBean.getMin_budget().equals(jobBean.getMax_budget())) {
                    holder.adapterTaskhallProjectPrice.setText("¥ " + jobBean.getMin_budget());
                } else {
                    holder.adapterTaskhallProjectPrice.setText("¥ " + jobBean.getMin_budget() + " - " + jobBean.getMax_budget());
                }
            }
            // The update time is formatted by TimeZoneUtil and placed after a separator dot.
            String time = TimeZoneUtil.getCommentTime(jobBean.getUpdate_at());
            holder.adapterTaskhallProjectTime.setText("  ·  " + time);
            // Shows the bidder count when at least one person has applied, and otherwise the view
            // count.
            if (jobBean.getApplicants() > 0) {
                String biaoshu = jobBean.getApplicants() + "人投标";
                holder.adapterBrowse.setText(biaoshu);
            } else {
                String browse = jobBean.getViews_count() + "人浏览";
                holder.adapterBrowse.setText(browse);
            }
            holder.adapterTaskhallProjectType.setText(jobBean.getPattern());
            // ImageUtil receives the status image view, the recommend label and the job, and sets
            // them up together.
            ImageUtil.setProjectStatusImg(holder.imgType, holder.recommentTv, jobBean);
            // A tap anywhere on the row opens the job detail. The listener is replaced on each
            // bind and captures this row's jobBean, so a recycled holder opens the job it
            // currently shows.
            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Records an analytics event, with the opening method given as the home page,
                    // before navigating.
                    HashMap<String, String> map = new HashMap<>();
                    map.put("打开方式", "首页");
                    MobclickAgent.onEvent(context, "project-detail", map);
                    StartActivityUtil.gotoJobDetil(context, jobBean.getId());
                }
            });
        }
    }

    /**
     * Set at the start of either slide animation and cleared at its end. Taps on the setting or
     * back link are therefore ignored while an animation is running.
     */
    private boolean mIsMenuOpen = false;

    /**
     * 绑定推荐
     *
     * @param holder
     * @param position
     */
    private void onBindRecommentViewHolder(final RecommentViewHolder holder, int position) {
        // A new horizontal layout manager is set on every bind. The shared decoration is removed
        // first, so rebinding does not stack a second copy.
        holder.recRecyclerview.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        holder.recRecyclerview.removeItemDecoration(dividerItemDecoration);
        holder.recRecyclerview.addItemDecoration(dividerItemDecoration);
        // One recommendation adapter serves every bind. Its list is emptied and refilled from
        // recommandJobs, and it is attached only once that data exists.
        if (recommentAdapter == null) {
            recommentAdapter = new TaskhallRecommentAdapter(context);
        }
        if (recommandJobs != null) {
            recommentAdapter.getJobBeanList().clear();
            recommentAdapter.getJobBeanList().addAll(recommandJobs.getJobs());
            holder.recRecyclerview.setAdapter(recommentAdapter);
            // Shows recommandJobs.getCount() followed by the project unit; for example, 12 becomes
            // "12个项目".
            holder.textProjectNum.setText(recommandJobs.getCount() + "个项目");
        }
        // Keeps this holder's profile views so setUserProfileBean can fill them later. The most
        // recently bound recommendation holder wins.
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

        //修改简历
        holder.textModification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, MyResumeActivity.class);
                context.startActivity(intent);
            }
        });
        //设置
        holder.textRecommentSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening: the list slides right by one screen width while the panel slides in
                // from the left, both over 500 ms.
                if (!mIsMenuOpen) {
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.playTogether(
                            ObjectAnimator.ofFloat(holder.recRecyclerview, "translationX", 0, ScreenUtil.getScreenWidth()),
                            ObjectAnimator.ofFloat(holder.llayoutRecomment, "translationX", -ScreenUtil.getScreenWidth(), 0));
                    animatorSet.addListener(new AnimatorListenerAdapter() {
                        // After the slide, the back and modify links show and the setting and more
                        // links hide. The list's visibility is set to VISIBLE while its
                        // translation keeps it shifted by a screen width.
                        public void onAnimationEnd(Animator animation) {
                            holder.textSettingBack.setVisibility(View.VISIBLE);
                            holder.recRecyclerview.setVisibility(View.VISIBLE);
                            holder.textRecommentSetting.setVisibility(View.GONE);
                            holder.textModification.setVisibility(View.VISIBLE);
                            holder.recMore.setVisibility(View.GONE);
                            mIsMenuOpen = false;
                        }

                        // The panel is made visible at the start, so it is seen while it slides
                        // in.
                        public void onAnimationStart(Animator animation) {
                            holder.llayoutRecomment.setVisibility(View.VISIBLE);
                            mIsMenuOpen = true;
                        }
                    });
                    animatorSet.setDuration(500).start();
                }
            }
        });
        holder.textSettingBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing reverses the translation: the list returns from one screen width to 0
                // while the panel moves back out to the left. The header links are restored when
                // the slide ends.
                if (!mIsMenuOpen) {
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.playTogether(
                            ObjectAnimator.ofFloat(holder.recRecyclerview, "translationX", ScreenUtil.getScreenWidth(), 0),
                            ObjectAnimator.ofFloat(holder.llayoutRecomment, "translationX", 0, -ScreenUtil.getScreenWidth()));
                    animatorSet.addListener(new AnimatorListenerAdapter() {
                        public void onAnimationEnd(Animator animation) {
                            holder.textSettingBack.setVisibility(View.GONE);
                            holder.textRecommentSetting.setVisibility(View.VISIBLE);
                            holder.llayoutRecomment.setVisibility(View.VISIBLE);
                            holder.textModification.setVisibility(View.GONE);
                            holder.recMore.setVisibility(View.VISIBLE);
                            mIsMenuOpen = false;
                        }

                        public void onAnimationStart(Animator animation) {
                            holder.recRecyclerview.setVisibility(View.VISIBLE);
                            mIsMenuOpen = true;
                        }
                    });
                    animatorSet.setDuration(500).start();
                }
            }
        });
    }

    private void setRecommentUserProfile() {
        // Runs only when both a profile and the recommendation row's views exist. Whichever of
        // setUserProfileBean or the row bind comes second therefore fills the panel.
        if (userProfileBean != null && textCecommentPosition != null) {
            // Only the first scope is shown. Its name falls back to an empty string when it is
            // null or empty.
            UserProfileBean.ScopesBean scopesBean = userProfileBean.getScopes().get(0);
            String name = scopesBean.getName();
            textCecommentPosition.setText(TextUtils.isEmpty(name) ? "" : name);
            // With one domain value, B is cleared. With two, both show. With none, both keep their
            // previous text.
            int num = scopesBean.getValue().size();
            if (num > 0) {
                textDomainA.setText(scopesBean.getValue().get(0));
                textDomainB.setText("");
            }
            if (num > 1) {
                textDomainB.setText(scopesBean.getValue().get(1));
            }
            // Skills follow the same pattern: one skill shows A and hides B, two show both, and
            // none leaves both views as they were.
            num = userProfileBean.getSkills().size();
            if (num > 0) {
                textSkillA.setText(userProfileBean.getSkills().get(0));
                textSkillA.setVisibility(View.VISIBLE);
                textSkillB.setVisibility(View.GONE);
            }
            if (num > 1) {
                textSkillB.setText(userProfileBean.getSkills().get(1));
                textSkillB.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 绑定热门
     *
     * @param holder
     * @param position
     */
    private void onHotViewHolder(HotViewHolder holder, int position) {
        // Same decoration handling as the recommendation row: removed, then added, so rebinding
        // does not add it twice.
        holder.recRecyclerview.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        holder.recRecyclerview.removeItemDecoration(dividerItemDecoration);
        holder.recRecyclerview.addItemDecoration(dividerItemDecoration);
        if (hotAdapter == null) {
            hotAdapter = new TaskhallHotAdapter(context);
        }
        // The strip gets its adapter only after setHotJobs has supplied a non-null list. Each bind
        // copies that list into the reused adapter.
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
        // These two views are made visible on every bind.
        holder.textAlljob.setVisibility(View.VISIBLE);
        holder.viewLine.setVisibility(View.VISIBLE);

    }

    /**
     * 绑定最新成交
     *
     * @param holder
     * @param position
     */
    private void onBindFinishViewHolder(FinishViewHolder holder, int position) {
        holder.recRecyclerview.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        holder.recRecyclerview.removeItemDecoration(dividerItemDecoration);
        holder.recRecyclerview.addItemDecoration(dividerItemDecoration);
        // Created once with setBgBlack(true); the recommendation row's instance of the same class
        // never gets that call.
        if (finishAdapter == null) {
            finishAdapter = new TaskhallRecommentAdapter(context);
            finishAdapter.setBgBlack(true);
        }
        // Refilled from finishJobs on each bind once that data is present.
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

    /**
     * 绑定看开
     *
     * @param holder
     * @param position
     */
    private void onOpenViewHolder(final OpenViewHolder holder, int position) {
        // The seek bar works as a slide-to-open control. The label hides while the user drags and
        // comes back on release.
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
                // A release below 70 snaps the bar back to 0. At 70 or more, the bar fills to 100,
                // the resume screen opens, and 500 ms later the bar returns to 0. For example,
                // releasing at 69 resets at once, while releasing at 70 opens the screen.
                if (seekBar.getProgress() < 70) {
                    holder.mSeekBar.setProgress(0);
                } else if (seekBar.getProgress() >= 70) {
                    holder.mSeekBar.setProgress(100);
                    Intent intent = new Intent(context, MyResumeActivity.class);
                    context.startActivity(intent);

                    // The timer waits on the io scheduler, and the reset is delivered on the main
                    // thread because the SeekBar view is updated there.
                    Observable.timer(500, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Long>() {
                                @Override
                                public void accept(Long aLong) {
                                    holder.mSeekBar.setProgress(0);
                                }
                            });
                }
            }
        });
    }

    /**
     * Rebinds every row; the banner row picks up the new bean by building a fresh pager adapter.
     */
    public void setBanner(BannerBean bean) {
        bannerBean = bean;
        notifyDataSetChanged();
    }

    /**
     * Position 1 is the hot row, so only that row rebinds.
     */
    public void setHotJobs(List<JobBean> jobs) {
        this.hotJobs = jobs;
        notifyItemChanged(1);
    }

    /**
     * Stores the recommendation result and asks only position 2 to rebind.
     */
    public void setRecommandJobs(SearchJobsBean jobs) {
        this.recommandJobs = jobs;
        notifyItemChanged(2);
    }

    /**
     * Stores the finished-deal result and asks only position 6 to rebind.
     */
    public void setFinishJobs(SearchJobsBean jobs) {
        this.finishJobs = jobs;
        notifyItemChanged(6);
    }

    /**
     * The new profile goes straight into any captured panel views. A full refresh happens only
     * when the previous profile was null, as on the first call, so later updates avoid rebinding
     * the whole list.
     */
    public void setUserProfileBean(UserProfileBean userProfileBean) {
        UserProfileBean oldUserProfileBean = this.userProfileBean;
        this.userProfileBean = userProfileBean;
        setRecommentUserProfile();
        if (oldUserProfileBean == null) {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Fixed layout: position 0 is the banner, position 1 is hot, and each position from 2 on
        // is a project row whose job index is position - 2.
        if (position == 0) {//广告
            return BANNER_TYPE;
        } else if (position == 1) {//热门
            return PROJECT_HOT;
        } else {
            return PROJECT_TYPE;
        }
    }

    /**
     * Holds the banner pager and navigation grid; ButterKnife fills the annotated fields in the
     * constructor.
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
        @BindView(R.id.adapter_taskhall_project_bigImgvip)
        ImageView adapterTaskhallProjectBigImgVip;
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
        @BindView(R.id.adapter_taskhall_project_vipicon)
        ImageView adapterTaskhallProjectVipIcon;
        @BindView(R.id.adapter_taskhall_project_line)
        View line;
        @BindView(R.id.adapter_taskhall_project_browse)
        TextView adapterBrowse;
        @BindView(R.id.img_taskhall_project_type)
        ImageView imgType;
        @BindView(R.id.project_recomment)
        TextView recommentTv;
        @BindView(R.id.img_taskhall_project_type_forcompany)
        ImageView img_taskhall_project_type_forcompany;


        /**
         * Root view of the row, kept so the bind method can attach the click listener to the whole
         * row.
         */
        View layout;

        ProjectViewHolder(View view) {
            super(view);
            layout = view;
            ButterKnife.bind(this, view);
        }
    }

    /***
     * 推荐工作
     */
    class RecommentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.adapter_taskhall_rec_recyclerview)
        RecyclerView recRecyclerview;
        @BindView(R.id.adapter_taskhall_rec_more)
        TextView recMore;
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
        @BindView(R.id.rlayout_add)
        RelativeLayout rlayoutAdd;
        @BindView(R.id.text_cecomment_project_num)
        TextView textProjectNum;

        RecommentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    /***
     * 热门工作
     */
    class HotViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.adapter_taskhall_rec_recyclerview)
        RecyclerView recRecyclerview;
        @BindView(R.id.adapter_taskhall_rec_more)
        TextView recMore;
        @BindView(R.id.adapter_taskhall_rec_alljob)
        TextView textAlljob;
        @BindView(R.id.view_line)
        View viewLine;

        HotViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the slide bar and its label used by onOpenViewHolder.
     */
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

    /***
     * 最新成交
     */
    class FinishViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.adapter_taskhall_finish_more)
        TextView recMore;
        @BindView(R.id.adapter_taskhall_finish_toplayout)
        RelativeLayout mFinishToplayout;
        @BindView(R.id.adapter_taskhall_finish_recyclerview)
        RecyclerView recRecyclerview;

        FinishViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
