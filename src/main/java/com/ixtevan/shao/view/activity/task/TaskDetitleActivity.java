/*
 * Shows the detail screen for one job, identified by the "job_id" intent extra, and lets the user
 * bid on it, favorite it, open the client's profile, open attachments and share it. onCreate
 * registers with RxBus, prepares the list and WebView, then starts two independent requests: the
 * job detail and the recommended jobs. A successful detail response is rendered by
 * initView(JobsDetitleBean) and stored in jobsDetitleBean, which the click handlers, favorite
 * calls and share flow read later, so each of those checks for null or runs only after the detail
 * has loaded. Bid events arriving over RxBus either patch the stored bean and re-render it, or
 * reload it from the server. Sharing runs in steps: a dialog position is chosen, Glide loads a
 * bitmap, shareImage sends it to the chosen platform, and postShare reports the share.
 */
package com.ixtevan.shao.view.activity.task;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.umeng.analytics.MobclickAgent;
import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.ContextUtils;
import com.ixtevan.shao.utils.DateUtil;
import com.ixtevan.shao.utils.FileSizeUtil;
import com.ixtevan.shao.utils.FileUtil;
import com.ixtevan.shao.utils.GlideUtils;
import com.ixtevan.shao.utils.ScreenUtil;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.shao.utils.ShowTaskDetilDialogUtil;
import com.ixtevan.shao.utils.StartActivityUtil;
import com.ixtevan.shao.utils.Tools;
import com.ixtevan.shao.utils.rxbus.RxBusBean;
import com.ixtevan.shao.view.activity.BaseActivity;
import com.ixtevan.shao.view.activity.login.LoginFirstActivity;
import com.ixtevan.shao.view.activity.main.WebViewActivity;
import com.ixtevan.shao.view.activity.person.ClientDetitleActivity;
import com.ixtevan.shao.view.adapter.task.TaskDetitleAdapter;
import com.ixtevan.shao.view.dialog.ShareDialog;
import com.ixtevan.shao.widget.CircleImageView;
import com.ixtevan.shao.widget.taglistview.TagListView;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.JobDetitleBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.clouderwoek.JobsDetitleBean;
import com.ixtevan.tt.retrofit.model.clouderwoek.RemainBean;
import com.ixtevan.tt.retrofit.model.clouderwoek.SearchJobsBean;
import com.ixtevan.tt.retrofit.model.clouderwoek.SubscribeBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Description: 任务详情页
 */

public class TaskDetitleActivity extends BaseActivity {

    /**
     * The views below are injected by ButterKnife from the layout returned by getViewId; onCreate
     * touches noImageLayout right after super.onCreate, so the binding must be done by then.
     */
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.layout_app_bar)
    AppBarLayout layoutAppBar;
    @BindView(R.id.task_detile_back)
    ImageView backImg;
    @BindView(R.id.task_detile_operation)
    TextView operationtext;
    @BindView(R.id.task_detitle_title)
    TextView taskTitle;
    @BindView(R.id.task_detitle_titletop)
    TextView taskTopTitle;
    @BindView(R.id.task_detile_price)
    TextView priceText;
    @BindView(R.id.task_detile_schedule)
    TextView scheduleText;
    @BindView(R.id.task_detitle_descText)
    TextView descText;
    @BindView(R.id.task_detitle_owneravatar)
    CircleImageView owneravatarImg;
    @BindView(R.id.task_detitle_ownertime)
    TextView ownertimeText;
    @BindView(R.id.task_detitle_ownername)
    TextView ownernameText;
    /**
     * Renders the job description as HTML; links tapped inside it open WebViewActivity instead of
     * navigating in place.
     */
    @BindView(R.id.task_detitle_desc)
    WebView descWebView;
    @BindView(R.id.task_detitle_skillTagListview)
    TagListView skillTagListview;
    @BindView(R.id.task_detitle_userAvatarlayout)
    RelativeLayout userAvatarlayout;
    @BindView(R.id.task_detitle_userText)
    TextView userText;
    @BindView(R.id.task_detile_shoucang)
    ImageView shoucangImg;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.task_detile_all_layout)
    public RelativeLayout taskAllLayout;
    @BindView(R.id.text_adapter_taskhall_titile)
    TextView textTaskhallTitile;
    @BindView(R.id.task_detile_share)
    ImageView shareImg;
    @BindView(R.id.task_detile_bottomLayout)
    public RelativeLayout bottomLayout;
    /**
     * Visible only when the job's imageType is 2; otherwise the text-only header is used.
     */
    @BindView(R.id.task_detitle_bigImg)
    ImageView jobBigImg;
    @BindView(R.id.task_detitle_skillLayout)
    View skillLayout;
    @BindView(R.id.task_detitle_skillTag)
    TextView taskDetitleSkillTag;
    @BindView(R.id.job_detitle_scope)
    TextView scopeTypetext;
    @BindView(R.id.job_detitle_scopeskill)
    TextView scopeTypeSkilltext;
    @BindView(R.id.job_detitle_scopeImg)
    ImageView scopeTypeImg;
    @BindView(R.id.job_detitle_zhuchang)
    TextView jobDetitleZhuchang;
    @BindView(R.id.view_job_detitle_line)
    View viewJobDetitleLine;
    @BindView(R.id.img_job_detitle_paymethod)
    ImageView imgPaymethod;
    @BindView(R.id.view_job_detitle_lineHour)
    View viewHourJobDetitleLine;
    /**
     * Hidden in onCreate and shown only by the no-cover branch of initView, which never hides it
     * again.
     */
    @BindView(R.id.task_detitle_noimageLayout)
    View noImageLayout;
    /**
     * Takes the WebView's drawing-cache background color so no white block shows behind the
     * description.
     */
    @BindView(R.id.view)
    View view;
    @BindView(R.id.task_detitle_location)
    TextView textLocation;
    @BindView(R.id.task_detitle_userlayout)
    LinearLayout userlayout;
    @BindView(R.id.text_task_detitle_accessory_titile)
    TextView textAccessoryTitile;
    @BindView(R.id.llayout_task_detitle_accessory)
    LinearLayout llayoutAccessory;
    @BindView(R.id.text_task_detile_period)
    TextView textPeriod;

    /**
     * Holds the recommended jobs; getRecommand_jobs appends to its list instead of replacing it.
     */
    private TaskDetitleAdapter adapter;
    /**
     * Key for every request, for the share link and for filtering bidSuccess events; a missing
     * extra leaves it null, and that null goes into the request maps.
     */
    private String job_id;
    /**
     * Null until the detail request succeeds; onClick and the share listener check for this, and
     * bidSuccess patches this object in place before re-rendering it.
     */
    private JobsDetitleBean jobsDetitleBean;
    /**
     * Read from a sticky event in initView(); it may be null, in which case bidSuccess does not
     * add the user's avatar.
     */
    private UserProfileBean userProfileBean;


    @Override
    protected int getViewId() {
        // Layout that the bound views above come from.
        return R.layout.activity_task_detile;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before any request starts so bid events raised from this screen's dialogs
        // reach bidSuccess and teambidSuccess; onDestroy unregisters.
        RxBus.get().register(this);
        job_id = getIntent().getStringExtra("job_id");
        // Kept hidden until initView(JobsDetitleBean) knows whether the job has a cover image.
        noImageLayout.setVisibility(View.GONE);

        // Must run before getRecommand_jobs, whose callback writes into the adapter created here.
        initView();
        loadData();
        getRecommand_jobs();
    }


    /**
     * One-time setup of the recommended list and the description WebView; the overload taking a
     * JobsDetitleBean does the per-response rendering.
     */
    private void initView() {
        //通过粘性事件接受用户信息
        userProfileBean = com.ixtevan.shao.utils.rxbus.RxBus.getDefault().getStickyEvent(UserProfileBean.class);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter is created once, so recommended jobs added later stay in the same list.
        adapter = new TaskDetitleAdapter(this);
        mRecyclerView.setAdapter(adapter);

        // Together with LOAD_NO_CACHE, this makes the description load fresh on every visit
        // instead of from the WebView cache.
        descWebView.clearCache(true);
        WebSettings webSettings = descWebView.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //去除background的白色
        view.setBackgroundColor(descWebView.getDrawingCacheBackgroundColor());
        // Single-column layout with overview mode fits the description to the screen width without
        // horizontal scrolling.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setSupportZoom(true);
        webSettings.setLoadWithOverviewMode(true);
        // 开启javascript
        webSettings.setJavaScriptEnabled(true);
        // Returning true for every URL keeps the description page fixed; each tapped link is
        // handed to WebViewActivity in the "url" extra.
        descWebView.setWebViewClient(new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Intent i = new Intent(TaskDetitleActivity.this, WebViewActivity.class);
                i.putExtra("url", url);
                startActivity(i);
                return true;
            }

        });
    }

    /**
     * 获得推荐的任务
     */
    private void getRecommand_jobs() {
        // The only parameter is the current job id; the server picks the related jobs.
        Map<String, String> map = new HashMap<>();
        map.put("job_id", job_id);
        // onFail does nothing, so on error the section title stays visible above an empty list.
        ZenbeNixApi.jobs_recommand(map, new DefaultObserver<SearchJobsBean>() {
            @Override
            public void onFail() {

            }

            @Override
            public void onSuccess(SearchJobsBean searchJobsBean) {
                // A null or empty result hides the section title; otherwise the jobs are appended
                // and the whole list is redrawn.
                if (searchJobsBean.getJobs() == null || searchJobsBean.getJobs().size() == 0) {
                    textTaskhallTitile.setVisibility(View.GONE);
                } else {
                    adapter.getJobBeanList().addAll(searchJobsBean.getJobs());
                    adapter.notifyDataSetChanged();
                }
            }
        });

    }

    /**
     * 加载数据
     */
    private void loadData() {
        // The token is optional: a logged-out user still gets the detail, and the token is added
        // only when present.
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(session_token)) {
            map.put("session_token", session_token);
        }
        map.put("job_id", job_id);

        MyProgressUtil.showProgress(this);

        // A failed detail request closes the screen, since nothing else here can render without
        // it.
        ZenbeNixApi.jobs_detitle(map, new DefaultObserver<JobsDetitleBean>() {
            @Override
            public void onFail() {
                TaskDetitleActivity.this.finish();
            }

            @Override
            public void onSuccess(JobsDetitleBean jobsDetitleBean) {
                // Delegates to the rendering overload, which teambidSuccess also reaches by
                // calling loadData again.
                initView(jobsDetitleBean);
            }
        });

    }

    /**
     * Renders a full detail response and may run more than once (from loadData and from
     * bidSuccess), so dynamic containers (avatars, attachments, skill tags) are cleared before
     * being rebuilt and most views get their visibility set in both branches.
     */
    private void initView(final JobsDetitleBean jobsDetitleBean) {

        // Stored for the click handlers, the favorite calls, bidSuccess and sharing.
        this.jobsDetitleBean = jobsDetitleBean;
        final JobDetitleBean detitleBean = jobsDetitleBean.getJob();

        //计价方式：hour 时薪 / fixed 一次性

        if (detitleBean.getPaymethod().equals("fixed")) {
            // Fixed-price layout: the fixed divider shows, and the hourly divider, location,
            // pay-method icon and the offer-level label are hidden.
            viewJobDetitleLine.setVisibility(View.VISIBLE);
            viewHourJobDetitleLine.setVisibility(View.GONE);
            textLocation.setVisibility(View.GONE);
            imgPaymethod.setVisibility(View.GONE);
            jobDetitleZhuchang.setVisibility(View.GONE);

            // An empty scope or "整体方案" shows only the pattern; any other scope also shows the
            // scope icon and text, e.g. pattern "设计" with scope "UI" shows both labels.
            if (TextUtils.isEmpty(detitleBean.getScope()) || detitleBean.getScope().equals("整体方案")) {
                scopeTypetext.setText(detitleBean.getPattern());
                scopeTypeImg.setVisibility(View.GONE);
                scopeTypeSkilltext.setText("");
            } else {
                scopeTypetext.setText(detitleBean.getPattern());
                scopeTypeImg.setVisibility(View.VISIBLE);
                scopeTypeSkilltext.setText(detitleBean.getScope());
            }
            // Equal bounds print one figure, e.g. 5000 and 5000 give "¥ 5000"; otherwise a range
            // such as "¥ 3000 - 5000".
            if (detitleBean.getMin_budget() == detitleBean.getMax_budget()) {
                priceText.setText("¥ " + detitleBean.getMin_budget());
            } else {
                priceText.setText("¥ " + detitleBean.getMin_budget() + " - " + detitleBean.getMax_budget());
            }
            textPeriod.setText("工期");
            // Fixed jobs give their duration in days, e.g. period 30 gives "30天周期".
            scheduleText.setText(jobsDetitleBean.getJob().getPeriod() + "天周期");
        } else if (detitleBean.getPaymethod().equals("hour")) {
            // Both hourly layouts show the pay-method icon; which drawable goes into it depends on
            // pattern_id.
            imgPaymethod.setVisibility(View.VISIBLE);
            // The layout for pattern_id 9 shows location, offer-level, headcount, a
            // per-person-month price and a length in months instead of the scope labels.
            if (detitleBean.getPattern_id() == 9) {
                viewJobDetitleLine.setVisibility(View.GONE);
                viewHourJobDetitleLine.setVisibility(View.GONE);
                textLocation.setVisibility(View.VISIBLE);
                scopeTypeImg.setVisibility(View.GONE);
                jobDetitleZhuchang.setVisibility(View.VISIBLE);
                scopeTypetext.setVisibility(View.GONE);
                imgPaymethod.setImageResource(R.drawable.home_icon_xiangqing_zhuchang);
                // E.g. hires 3 gives "   |   招募 3 人".
                scopeTypeSkilltext.setText("   |   招募 " + detitleBean.getHires() + " 人");
                // Offer and level are joined with a dash, e.g. offer "A" and level "B" give "A-B".
                jobDetitleZhuchang.setText(detitleBean.getOffer() + "-" + detitleBean.getLevel());
                priceText.setText("¥ " + detitleBean.getMin_budget() + "/人月");
                textPeriod.setText("工期");
                scheduleText.setText(jobsDetitleBean.getJob().getMonth() + "个月");
                // This layout requires getLocation() to be non-null.
                textLocation.setText(detitleBean.getLocation().getName());
            } else {
                // Any other hourly job: hourly divider, hourly price and weekly workload, e.g.
                // min_budget 200 and workload 20 give "¥ 200/小时" and "20小时/周".
                viewJobDetitleLine.setVisibility(View.GONE);
                viewHourJobDetitleLine.setVisibility(View.VISIBLE);
                textLocation.setVisibility(View.GONE);
                jobDetitleZhuchang.setVisibility(View.GONE);
                imgPaymethod.setImageResource(R.drawable.home_icon_xiangqing_shixin);
                if (TextUtils.isEmpty(detitleBean.getScope()) || detitleBean.getScope().equals("整体方案")) {
                    scopeTypetext.setText(detitleBean.getPattern());
                    scopeTypeImg.setVisibility(View.GONE);
                    scopeTypeSkilltext.setText("");
                } else {
                    scopeTypetext.setText(detitleBean.getPattern());
                    scopeTypeImg.setVisibility(View.VISIBLE);
                    scopeTypeSkilltext.setText(detitleBean.getScope());
                }
                // Only min_budget is shown for hourly work; max_budget is not used here.
                priceText.setText("¥ " + detitleBean.getMin_budget() + "/小时");
                textPeriod.setText("周期");
                scheduleText.setText(jobsDetitleBean.getJob().getWorkload() + "小时/周");
            }
        }
        //封面 2 带图片，其他不带图片
        if (detitleBean.getImageType() == 2) {
            // With a cover, the title moves below the image and the cover is loaded into
            // jobBigImg.
            taskTopTitle.setVisibility(View.GONE);
            taskTitle.setVisibility(View.VISIBLE);
            jobBigImg.setVisibility(View.VISIBLE);
            GlideUtils.loadImage(jobsDetitleBean.getJob().getCover(), jobBigImg);
        } else {
            // Without a cover, the title sits at the top and the no-image block replaces the
            // picture.
            taskTopTitle.setVisibility(View.VISIBLE);
            taskTitle.setVisibility(View.GONE);
            jobBigImg.setVisibility(View.GONE);
            noImageLayout.setVisibility(View.VISIBLE);
        }

        // Both title views get the name because the cover branch above decides which of them is
        // visible.
        taskTitle.setText(detitleBean.getName());
        taskTopTitle.setText(detitleBean.getName());
        ownernameText.setText(detitleBean.getClient().getName());
        // The client's name and avatar double as the entry to ClientDetitleActivity through
        // onClick.
        GlideUtils.loadImageCacheStrategy(detitleBean.getClient().getAvatar(), owneravatarImg);

        // publish_at is turned into a long and formatted with a year-month-day pattern, then
        // prefixed with "发布于".
        String publisTime = DateUtil.getDateToString("yyyy年MM月dd日", Long.valueOf(detitleBean.getPublish_at()));
        ownertimeText.setText("发布于" + publisTime);

        String desc = detitleBean.getDescription();
        // The plain-text view is always hidden; the description is shown only through the WebView.
        descText.setVisibility(View.GONE);
        // Wraps the raw description in a div carrying the class that the bundled asset stylesheet
        // targets; the description is inserted unescaped, and a null description becomes the text
        // "null" by string concatenation.
        final String hahahah = "<link rel=\"stylesheet\" href=\"file:///android_asset/simditor-devices-mobile.css\">\n" +
                "<div class=\"simditor-content\"> <!-- 注意这个class -->\n" +
                desc +
                "</div>";
        // Loaded as an HTML string rather than a URL, so the WebViewClient above only sees links
        // the user taps.
        descWebView.loadDataWithBaseURL(null, hahahah, "text/html", "utf-8", null);

        //设置技能标签
        if (detitleBean.getSkills() == null || detitleBean.getSkills().size() == 0) {
            // The whole skill block is hidden when there are no skills, so initSkillTag's own
            // empty check leaves nothing visible behind.
            skillLayout.setVisibility(View.GONE);
        } else {
            skillLayout.setVisibility(View.VISIBLE);
            initSkillTag(detitleBean.getSkills());
        }

        //判断个人已经投标的状态

        if (jobsDetitleBean.getJob().getPaymethod().equals("fixed") &&
                !TextUtils.isEmpty(jobsDetitleBean.getJob().getProposal_status()) &&
                !TextUtils.isEmpty(jobsDetitleBean.getJob().getProposal_team_status())) {

            // Marks the job as already bid only for fixed-price jobs where both the personal and
            // the team proposal status are non-empty; the button then gets no click listener.
            operationtext.setText("已投标");
            operationtext.setBackgroundResource(R.drawable.layout_yuanjiao4_hui5);
            operationtext.setTextColor(getResources().getColor(R.color.white));
            operationtext.setOnClickListener(null);
        } else {
            operationtext.setText("投标");
            operationtext.setBackgroundResource(R.drawable.layout_yuanjiao4_solide_main);
            operationtext.setTextColor(getResources().getColor(R.color.white));
            // Login and ownership are checked when the button is tapped, not when it is drawn, so
            // logging in from another screen takes effect without re-rendering.
            operationtext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final String session_token = SharedPreferencesUtil.instance().getSession_token();
                    if (TextUtils.isEmpty(session_token)) {
                        //投标 点击 集合
                        HashMap<String, String> map = new HashMap<>();
                        map.put("投标", "未登录");
                        // Analytics event recording a bid attempt by a logged-out user before the
                        // login screen opens.
                        MobclickAgent.onEvent(TaskDetitleActivity.this, "export-project-detail-tender", map);

                        StartActivityUtil.gotoLoginFirst(TaskDetitleActivity.this);
                    } else {
                        //登录状态
                        if (jobsDetitleBean.getJob().isOwner()) {
                            // The owner of the job gets a toast instead of the bid dialog.
                            HashMap<String, String> map = new HashMap<>();
                            map.put("投标", "自己项目");
                            MobclickAgent.onEvent(TaskDetitleActivity.this, "export-project-detail-tender", map);

                            ToastUtils.showToast("自己发布的项目，自己也参与投标，不太好吧！毕竟我们是个耿直的平台。");
                        } else {
                            // The bid dialog receives the whole response bean.
                            ShowTaskDetilDialogUtil.showProjectBid(TaskDetitleActivity.this, jobsDetitleBean);
                        }
                    }
                }
            });
        }

        // Runs after the bid-state block so a work_status of 3 always wins: the button is greyed,
        // reads "投标" and loses its listener, even if it had been set to "已投标".
        if (detitleBean.getWork_status() == 3) {//该工作已经结束，不能进行处理
            operationtext.setText("投标");
            operationtext.setBackgroundResource(R.drawable.layout_yuanjiao4_hui5);
            operationtext.setTextColor(getResources().getColor(R.color.white));
            operationtext.setOnClickListener(null);
        }

        //收藏 用接口返回收藏判断
        if (jobsDetitleBean.getJob().isIs_favorite()) {//收藏
            // The icon follows the server's is_favorite flag; postfavorite and deletefavorite
            // change the flag and the icon together.
            shoucangImg.setImageResource(R.drawable.tab_icon_collect_s);
        } else {//未收藏
            shoucangImg.setImageResource(R.drawable.tab_icon_rencai_collect);
        }
        //投标人数 / 浏览人数
        //判断是否显示投标人头像
        if (jobsDetitleBean.getJob().getApplicants() > 0) {
            // With applicants, up to six avatars from views_user are drawn; the count text gets a
            // "等" prefix above six, e.g. 7 gives "等7人投标" and 5 gives "5人投标".
            userAvatarlayout.setVisibility(View.VISIBLE);
            initUserAvatrar(jobsDetitleBean.getJob().getViews_user());
            //初始化投标人
            if (jobsDetitleBean.getJob().getApplicants() > 6) {
                userText.setText("等" + jobsDetitleBean.getJob().getApplicants() + "人投标");
            } else {
                userText.setText(jobsDetitleBean.getJob().getApplicants() + "人投标");
            }
        } else {
            // Avatars left over from an earlier render are removed before switching to the view
            // count, e.g. "12人浏览".
            userAvatarlayout.removeAllViews();
            userAvatarlayout.setVisibility(View.GONE);
            userText.setText(jobsDetitleBean.getJob().getViews_count() + "人浏览");
        }

        //判断是否有附件，有则显示，没有则隐藏通过attachments数量判断
        final int attachmentsSize = detitleBean.getAttachments().size();
        // getAttachments() must be non-null here; an empty list hides both the attachment title
        // and the container.
        if (attachmentsSize == 0) {
            textAccessoryTitile.setVisibility(View.GONE);
            llayoutAccessory.setVisibility(View.GONE);
        } else {
            textAccessoryTitile.setVisibility(View.VISIBLE);
            llayoutAccessory.setVisibility(View.VISIBLE);
            // Cleared before rebuilding so a re-render from bidSuccess does not duplicate rows.
            llayoutAccessory.removeAllViews();
            for (int i = 0; i < attachmentsSize; i++) {
                // Final per iteration so each row's listener opens its own attachment.
                final JobDetitleBean.AttachmentBean attachments = detitleBean.getAttachments().get(i);
                View mView = ContextUtils.inflate(this, R.layout.layout_task_detile_accessory);
                TextView textAccessoryName = (TextView) ButterKnife.findById(mView, R.id.text_task_detitle_accessory_name);
                // Each row shows the file name followed by its size, formatted by FileSizeUtil,
                // inside full-width parentheses.
                textAccessoryName.setText(attachments.getName() + "  （" + FileSizeUtil.FormetFileSize(attachments.getSize()) + "）");
                // Login is checked at tap time; logged-out users go to LoginFirstActivity, others
                // open FilePreviewActivity with the attachment as the "attachments" extra.
                mView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String session_token = SharedPreferencesUtil.instance().getSession_token();
                        if (TextUtils.isEmpty(session_token)) {
                            startIntent(LoginFirstActivity.class);
                        } else {
                            startActivity(new Intent(TaskDetitleActivity.this, FilePreviewActivity.class)
                                    .putExtra("attachments", attachments));
                        }
                    }
                });
                llayoutAccessory.addView(mView);
            }

        }

    }

    /**
     * Handles the "bidSuccess" tag; a null job id matches any screen, while a non-null id must
     * equal this screen's job_id. The local bean is patched and re-rendered instead of reloaded,
     * e.g. 6 applicants become 7, so the text turns into "等7人投标" while the avatars stay capped at
     * six.
     */
    @Subscribe(tags = {@Tag("bidSuccess")})
    public void bidSuccess(String bidJob_id) {
        if (bidJob_id == null || bidJob_id.equals(job_id)) {
            jobsDetitleBean.getJob().setApplicants(jobsDetitleBean.getJob().getApplicants() + 1);
            jobsDetitleBean.getJob().setIs_proposal(true);
            jobsDetitleBean.getJob().setProposal_status("active");

            // The current user's profile is appended to views_user, creating the list if it was
            // null; without a sticky profile no avatar is added.
            if (jobsDetitleBean.getJob().getViews_user() != null && userProfileBean != null) {
                jobsDetitleBean.getJob().getViews_user().add(userProfileBean);
            } else if (userProfileBean != null) {
                ArrayList<UserProfileBean> arrayList = new ArrayList<>();
                arrayList.add(userProfileBean);
                jobsDetitleBean.getJob().setViews_user(arrayList);
            }
            // Re-render first so the new counts show before the subscription dialog chain starts.
            initView(jobsDetitleBean);
            // Starts getUserSubscribe, then getProposalRemain, which ends in the subscription
            // dialog.
            getUserSubscribe();
            //能否刷新我的项目列表
            Tools.setIsRefreshMyProject(true);

        }
    }


    /**
     * Ignores the id and reloads the whole detail; a failed reload closes the screen, as any
     * loadData failure does.
     */
    @Subscribe(tags = {@Tag("teambidSuccess")})
    public void teambidSuccess(String bidJob_id) {
        loadData();
    }


    /**
     * 初始化投标人头像
     */
    private void initUserAvatrar(List<UserProfileBean> profileBeanList) {
        // Clears first so repeated renders never stack avatars; a null or empty list leaves the
        // layout empty.
        userAvatarlayout.removeAllViews();
        if (profileBeanList == null || profileBeanList.size() == 0) {
            return;
        } else {
            int count = profileBeanList.size();
            // At most six avatars are drawn whatever the list size; the applicant count text
            // reports the real number.
            if (count > 6) {
                count = 6;
            }

            for (int i = 0; i < count; i++) {
                // Each avatar is 22dp wide and offset by 12dp per index, so neighbours overlap by
                // 10dp, e.g. index 5 sits at 60dp.
                int paddingLeft = i * ScreenUtil.instance(this).dip2px(12);
                CircleImageView circleImgae = new CircleImageView(this);
                RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(ScreenUtil.instance(this).dip2px(22),
                        ScreenUtil.instance(this).dip2px(22));
                param.leftMargin = paddingLeft;
                circleImgae.setLayoutParams(param);
                circleImgae.setBorderColor(getResources().getColor(R.color.white));
                circleImgae.setBorderWidth(ScreenUtil.instance(this).dip2px(1));
                // Alternating placeholder drawables show until Glide replaces them with the user's
                // avatar.
                if (i % 2 == 0) {
                    circleImgae.setImageResource(R.drawable.test_pro_big);
                } else {
                    circleImgae.setImageResource(R.drawable.test_rec);
                }
                GlideUtils.loadImageCacheStrategy(profileBeanList.get(i).getAvatar(), circleImgae);

                userAvatarlayout.addView(circleImgae);
            }

        }

    }

    /**
     * 初始化技能标签
     *
     * @param skills
     */
    private void initSkillTag(List<String> skills) {
        // Returns without touching the tag view; the caller has already hidden the skill block in
        // this case.
        if (skills == null || skills.size() == 0) {
            return;
        }
        // Existing tags are removed so a re-render replaces the skill list instead of appending to
        // it.
        skillTagListview.removeAllViews();
        List<com.ixtevan.shao.widget.taglistview.Tag> tagList = new ArrayList<>();
        for (int i = 0; i < skills.size(); i++) {
            com.ixtevan.shao.widget.taglistview.Tag tag = new com.ixtevan.shao.widget.taglistview.Tag();
            tag.setTitle(skills.get(i));
            tag.setTextColorResId(R.color.hui4);
            tag.setBackgroundResId(R.drawable.layout_taglistview);
            tagList.add(tag);
        }
        skillTagListview.addTags(tagList);
    }


    /**
     * Handles back, the client avatar, the favorite icon and the share icon.
     */
    @OnClick({R.id.task_detile_back, R.id.task_detitle_owneravatar, R.id.task_detile_shoucang, R.id.task_detile_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.task_detile_back:
                finish();
                MobclickAgent.onEvent(TaskDetitleActivity.this, "export-project-detail-back");
                break;
            case R.id.task_detitle_owneravatar:
                // Ignored until the detail has loaded, since the client id and name come from it.
                if (jobsDetitleBean != null) {
                    MobclickAgent.onEvent(TaskDetitleActivity.this, "export-demand-profile");
                    Intent inten = new Intent(this, ClientDetitleActivity.class);
                    inten.putExtra("user_id", jobsDetitleBean.getJob().getClient().getId());
                    inten.putExtra("user_name", jobsDetitleBean.getJob().getClient().getName());
                    startActivity(inten);

                }
                break;
            case R.id.task_detile_shoucang:
                //收藏
                String session_token1 = SharedPreferencesUtil.instance().getSession_token();
                if (session_token1 == null) {
                    startIntent(LoginFirstActivity.class);
                } else {
                    // Ignored before the detail loads; the stored is_favorite flag decides between
                    // removing and adding the favorite.
                    if (jobsDetitleBean != null) {
                        if (jobsDetitleBean.getJob().isIs_favorite()) {//取消收藏
                            deletefavorite();
                        } else {//收藏
                            postfavorite();
                        }
                    }
                }
                break;
            case R.id.task_detile_share:
                showShare();
                break;
            default:
                break;
        }
    }

    /**
     * Adds the favorite; the token is passed as its own argument here, unlike deletefavorite,
     * which puts it in the map.
     */
    private void postfavorite() {
        Map<String, String> map = new HashMap<>();
        map.put("target_id", job_id);
        // The same "t" value is sent by deletefavorite.
        map.put("t", "1");
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        // onFail does nothing, so a failed request leaves both the flag and the icon unchanged.
        ZenbeNixApi.post_favorite(session_token, map, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail() {

            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                // The flag and icon change only after the server confirms; an app-wide RxBus event
                // then lets favorite lists elsewhere update.
                jobsDetitleBean.getJob().setIs_favorite(true);
                shoucangImg.setImageResource(R.drawable.tab_icon_collect_s);
                //替换职位收藏列表数据
                com.ixtevan.shao.utils.rxbus.RxBus.getDefault().post(new RxBusBean.removeCollect(0));
            }
        });
    }

    /**
     * Removes the favorite using the same target fields as postfavorite, with the token placed in
     * the map.
     */
    private void deletefavorite() {
        Map<String, String> map = new HashMap<>();
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());

        map.put("target_id", job_id);
        map.put("t", "1");
        ZenbeNixApi.delete_favorite(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail() {

            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                // Mirrors postfavorite's success path with the opposite flag and icon, and event
                // argument 1 instead of 0.
                jobsDetitleBean.getJob().setIs_favorite(false);
                shoucangImg.setImageResource(R.drawable.tab_icon_rencai_collect);
                //替换职位收藏列表数据
                com.ixtevan.shao.utils.rxbus.RxBus.getDefault().post(new RxBusBean.removeCollect(1));
            }
        });
    }

    /**
     * First of two chained requests after a successful bid; a failure at either step shows nothing
     * and reports nothing.
     */
    public void getUserSubscribe() {
        ZenbeNixApi.get_user_subscribe(SharedPreferencesUtil.instance().getSession_token(),
                new DefaultObserver<SubscribeBean>() {
                    @Override
                    public void onFail() {

                    }

                    @Override
                    public void onSuccess(SubscribeBean mSubscribeBean) {
                        getProposalRemain(mSubscribeBean);
                    }
                });
    }

    /**
     * Runs only after the subscription request succeeds, so the dialog always has both results.
     */
    public void getProposalRemain(final SubscribeBean mSubscribeBean) {
        ZenbeNixApi.get_proposal_remain(SharedPreferencesUtil.instance().getSession_token(),
                new DefaultObserver<RemainBean>() {
                    @Override
                    public void onFail() {

                    }

                    @Override
                    public void onSuccess(RemainBean mRemainBean) {
                        // The subscription dialog is shown only when both requests succeed.
                        ShowTaskDetilDialogUtil.showSubscribeDialog(TaskDetitleActivity.this, mSubscribeBean, mRemainBean);
                    }
                });

    }

    /**
     * Unregisters from RxBus before teardown so no bid event reaches a destroyed screen.
     */
    @Override
    protected void onDestroy() {
        RxBus.get().unregister(this);
        MobclickAgent.onEvent(TaskDetitleActivity.this, "leave_project_detail");
        super.onDestroy();
        // The WebView is detached from its parent before being stopped, cleared and destroyed.
        if (descWebView != null) {
            ViewParent parent = descWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(descWebView);
            }

            // Loading is stopped and JavaScript is switched off before history, content and child
            // views are cleared.
            descWebView.stopLoading();

            descWebView.getSettings().setJavaScriptEnabled(false);

            descWebView.clearHistory();

            descWebView.clearView();

            descWebView.removeAllViews();

            // Anything thrown by destroy is swallowed so onDestroy always completes.
            try {
                descWebView.destroy();
            } catch (Throwable ex) {
            }

        }
    }

    /**
     * LinkedHashMap keeps insertion order, and shareImage's switch assumes that position 0 to 4
     * follows this order; reordering these entries requires changing that switch too.
     */
    private void showShare() {
        Map<String, Integer> map = new LinkedHashMap<>();
        map.put("微信好友", R.drawable.share_icon_wechat);
        map.put("朋友圈", R.drawable.share_icon_pengyouquan);
        map.put("微博", R.drawable.share_icon_weibo);
        map.put("QQ", R.drawable.share_icon_qq);
        map.put("复制链接", R.drawable.home_icon_project_share_link);
        // The dialog reports the chosen position to onItemClickListener.
        ShareDialog shareNewPopupwindown = new ShareDialog(this, map, onItemClickListener);
        shareNewPopupwindown.builder().show();
    }


    /**
     * Every share, even copying the link, waits for a bitmap: the job cover if there is one,
     * otherwise a bundled drawable; taps made before the detail loads are ignored.
     */
    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
            if (jobsDetitleBean != null) {
                MobclickAgent.onEvent(TaskDetitleActivity.this, "export-project-detail-share");
                if (TextUtils.isEmpty(jobsDetitleBean.getJob().getCover())) {
                    // An empty cover URL falls back to the app's own share drawable so each share
                    // still carries an image.
                    Glide.with(TaskDetitleActivity.this).load(R.drawable.shaer_iocn).asBitmap().into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            shareImage(resource, position);
                        }
                    });
                } else {
                    // The cover is cached on disk with every strategy, so repeat shares skip the
                    // download.
                    Glide.with(TaskDetitleActivity.this).load(jobsDetitleBean.getJob().getCover())
                            .asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL) .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            shareImage(resource, position);
                        }
                    });
                }

            }
        }
    };

    /**
     * Sends one share for the chosen dialog position; title and text come from the job's name and
     * summary, and the link is built from job_id.
     */
    private void shareImage(Bitmap bitmap, int position) {
        String title = jobsDetitleBean.getJob().getName();
        String text = jobsDetitleBean.getJob().getSummary();

        String url = "https://www.jobsite.example/jobs/" + job_id;
        switch (position) {
            case 0://微信好友
                // Both WeChat options first check that WeChat is installed; if it is not, they
                // show a toast and return early, so postShare is not called.
                if (Tools.isWeixinAvilible(this)) {
                    Wechat.ShareParams spl = new Wechat.ShareParams();
                    spl.setTitle(title);
                    spl.setText(text);
                    spl.setImageData(bitmap);
                    spl.setUrl(url);
                    // Shared as a web page card carrying the title, text, image data and link.
                    spl.setShareType(Platform.SHARE_WEBPAGE);
                    Platform weixinfds = ShareSDK.getPlatform(Wechat.NAME);
                    weixinfds.share(spl);
                } else {
                    ToastUtils.showToast("请先安装微信");
                    return;
                }
                break;
            case 1://朋友圈
                if (Tools.isWeixinAvilible(this)) {
                    WechatMoments.ShareParams sp1 = new WechatMoments.ShareParams();
                    sp1.setTitle(title);
                    sp1.setText(text);
                    sp1.setImageData(bitmap);
                    sp1.setUrl(url);
                    sp1.setShareType(Platform.SHARE_WEBPAGE);
                    Platform weixinfd = ShareSDK.getPlatform(WechatMoments.NAME);
                    weixinfd.share(sp1);
                } else {
                    ToastUtils.showToast("请先安装微信");
                    return;
                }

                break;
            case 2://微博
                SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
                // The bitmap is written to a file named with the current time, so each share
                // creates a new file; Weibo takes the image by path and gets the link appended to
                // its text.
                String path22 = FileUtil.savaBitMapToFile("share_img" + System.currentTimeMillis(), bitmap, 40);
                sp.setImagePath(path22);
                sp.setTitle(title);
                sp.setText("#示例平台# " + text + url);
                Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
                weibo.share(sp);
                break;
            case 3://QQ
                // QQ also takes the image by file path and uses the same link as both the title
                // URL and the site URL.
                String path = FileUtil.savaBitMapToFile("share_img" + System.currentTimeMillis(), bitmap, 40);
                QQ.ShareParams sp2 = new QQ.ShareParams();
                sp2.setTitle(title);
                sp2.setText(text);
                sp2.setTitleUrl(url);
                sp2.setImagePath(path);
                sp2.setSiteUrl(url);
                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                qq.share(sp2);
                break;
            case 4://复制link
                // Copying the link needs no other app; the same job URL is placed on the clipboard
                // as plain text.
                ClipboardManager myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData myClip = ClipData.newPlainText("text", "https://www.jobsite.example/jobs/" + job_id);
                myClipboard.setPrimaryClip(myClip);
                ToastUtils.showToast("链接已复制，可在浏览器打开查看");

                break;
            default:
                break;
        }
        //分享数量 + 1
        postShare();
    }

    /**
     * Reports one share of type "job" with the user's token; no job id is sent, and both the
     * result and any failure are ignored.
     */
    public void postShare() {
        ZenbeNixApi.post_share(SharedPreferencesUtil.instance().getSession_token(), "job",
                new DefaultObserver<BaseBean>() {
                    @Override
                    public void onFail() {
                    }

                    @Override
                    public void onSuccess(BaseBean mSubscribeBean) {
                    }
                });
    }

}
