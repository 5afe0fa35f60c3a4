/*
 * Shows the details of one job and handles bidding on it, favoriting it and sharing it. onCreate
 * reads "job_id" from the Intent, and loadData fetches the job. The response's is_ent value picks
 * which similar-jobs request fills the adapter-backed list. initView(JobsDetitleBean) then binds
 * price, schedule, owner, the HTML description, skills, bidder avatars and attachments, and wires
 * the bid button. jobsDetitleBean is shared state that the favorite toggle, the bus handlers
 * "bidSuccess" and "teambidSuccess", and sharing all read or change, so those paths need a
 * completed load. The RxBus registration made in onCreate is undone in onDestroy, which also tears
 * down the description WebView.
 */
package com.ixtevan.zenbenix.view.activity.task;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zenbenix.analysys.Analysys;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.umeng.analytics.MobclickAgent;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.UserProvider;
import com.ixtevan.zenbenix.utils.ContextUtils;
import com.ixtevan.zenbenix.utils.DateUtil;
import com.ixtevan.zenbenix.utils.FileSizeUtil;
import com.ixtevan.zenbenix.utils.FileUtil;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.utils.ScreenUtil;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.utils.ShowTaskDetilDialogUtil;
import com.ixtevan.zenbenix.utils.StartActivityUtil;
import com.ixtevan.zenbenix.utils.Tools;
import com.ixtevan.zenbenix.utils.rxbus.RxBusBean;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.view.activity.login.LoginNewActivity;
import com.ixtevan.zenbenix.view.activity.person.ClientDetitleActivity;
import com.ixtevan.zenbenix.view.adapter.task.TaskDetitleAdapter;
import com.ixtevan.zenbenix.view.dialog.ShareDialog;
import com.ixtevan.zenbenix.widget.CircleImageView;
import com.ixtevan.zenbenix.widget.taglistview.TagListView;
import com.ixtevan.im.activity.company.CreateCompanyActivity;
import com.ixtevan.im.activity.company.mode.HttpCompanyApi;
import com.ixtevan.im.activity.company.mode.bean.UserCompanyListBean;
import com.ixtevan.im.common.IMRouter;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.CompanyInfoPersentBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.JobDetitleBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.zenbenix.JobsDetitleBean;
import com.ixtevan.tt.retrofit.model.zenbenix.RemainBean;
import com.ixtevan.tt.retrofit.model.zenbenix.SearchJobsBean;
import com.ixtevan.tt.retrofit.model.zenbenix.SubscribeBean;
import com.ixtevan.tt.retrofit.model.zenbenix.UserProfileMsgBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TaskDetitleActivity extends BaseActivity {

    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    /**
     * A spacer view whose background is set from the WebView's drawing-cache background colour in
     * initView(), so the two areas match.
     */
    @BindView(R.id.view)
    View view;
    @BindView(R.id.layout_app_bar)
    AppBarLayout layoutAppBar;
    @BindView(R.id.task_detile_all_layout)
    public RelativeLayout taskAllLayout;
    @BindView(R.id.task_detitle_title)
    TextView taskTitle;
    @BindView(R.id.task_detitle_titletop)
    TextView taskTopTitle;
    @BindView(R.id.task_detitle_owneravatar)
    CircleImageView owneravatarImg;
    @BindView(R.id.task_detitle_ownername)
    TextView ownernameText;
    @BindView(R.id.task_detitle_ownertime)
    TextView ownertimeText;
    /**
     * Renders the job description as HTML wrapped with a stylesheet. Every link tapped inside it
     * is rerouted to a separate web activity.
     */
    @BindView(R.id.task_detitle_desc)
    WebView descWebView;
    /**
     * Hidden in onCreate and shown again only when a loaded job's image type is not 2.
     */
    @BindView(R.id.task_detitle_noimageLayout)
    View noImageLayout;

    @BindView(R.id.task_detitle_descText)
    TextView descText;

    @BindView(R.id.job_detitle_scope)
    TextView scopeTypetext;
    @BindView(R.id.job_detitle_scopeImg)
    ImageView scopeTypeImg;
    @BindView(R.id.job_detitle_scopeskill)
    TextView scopeTypeSkilltext;
    @BindView(R.id.view_job_detitle_line)
    View viewJobDetitleLine;

    /**
     * Visible only for hourly jobs whose pattern_id is not 9. The fixed and on-site branches hide
     * it.
     */
    @BindView(R.id.view_job_detitle_lineHour)
    View viewHourJobDetitleLine;

    @BindView(R.id.task_detitle_userText)
    TextView userText;

    @BindView(R.id.task_detile_schedule)
    TextView scheduleText;

    /**
     * A RelativeLayout holding overlapping bidder avatars built by initUserAvatrar. It is cleared
     * before each rebuild.
     */
    @BindView(R.id.task_detitle_userAvatarlayout)
    RelativeLayout userAvatarlayout;

    /**
     * Its icon mirrors the job's is_favorite flag. It is hidden for company jobs.
     */
    @BindView(R.id.task_detile_shoucang)
    ImageView shoucangImg;
    /**
     * The bid button. Each call to initView(JobsDetitleBean) replaces or removes its click
     * listener, so rebinding never stacks handlers.
     */
    @BindView(R.id.task_detile_operation)
    TextView operationtext;

    @BindView(R.id.task_detitle_userlayout)
    LinearLayout userlayout;
    @BindView(R.id.task_detile_price)
    TextView priceText;


    @BindView(R.id.task_detile_back)
    ImageView backImg;

    @BindView(R.id.task_detitle_bigImg)
    ImageView jobBigImg;

    @BindView(R.id.task_detitle_bigImgvip)
    ImageView jobBigImgVip;

    @BindView(R.id.task_detitle_skillLayout)
    View skillLayout;

    @BindView(R.id.task_detitle_skillTag)
    TextView taskDetitleSkillTag;

    @BindView(R.id.task_detitle_skillTagListview)
    TagListView skillTagListview;

    @BindView(R.id.text_task_detile_period)
    TextView textPeriod;//工期

    @BindView(R.id.text_task_detitle_accessory_titile)
    TextView textAccessoryTitile;

    @BindView(R.id.text_adapter_taskhall_titile)
    TextView textTaskhallTitile;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.task_detile_share)
    ImageView shareImg;

    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;

    /**
     * The attachment rows. They are removed and re-inflated on every bind.
     */
    @BindView(R.id.llayout_task_detitle_accessory)
    LinearLayout llayoutAccessory;//附件

    @BindView(R.id.img_job_detitle_paymethod)
    ImageView imgPaymethod;//计费方式图标

    @BindView(R.id.job_detitle_zhuchang)
    TextView jobDetitleZhuchang;//驻场时需求级别

    @BindView(R.id.task_detitle_location)
    TextView textLocation;//提供地点

    @BindView(R.id.task_detitle_bottomLayout)
    public RelativeLayout bottomLayout;//底部布局
    @BindView(R.id.task_detile_image)
    RelativeLayout rl_jobBigImg;

    /**
     * Comes from the "job_id" Intent extra and is null if the extra is absent. It is sent with
     * every job request, compared against bus event ids and appended to the share URL.
     */
    private String job_id;
    /**
     * Null until loadData succeeds. Click handlers check for null before use, but bidSuccess reads
     * it directly and therefore needs a finished load.
     */
    private JobsDetitleBean jobsDetitleBean;
    /**
     * Holds the similar-jobs list. Recommendation callbacks append to it, and only teambidSuccess
     * empties it.
     */
    private TaskDetitleAdapter adapter;
    /**
     * Read once from the app's own sticky bus in initView(). bidSuccess checks it for null before
     * adding it to the bidders.
     */
    private UserProfileBean userProfileBean;

    @Override
    public void statusBar() {
        super.statusBar();
    }

    /**
     * Registers on RxBus before anything loads, so bid events posted while this page is open reach
     * bidSuccess and teambidSuccess.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Matched by RxBus.get().unregister in onDestroy. Without that call the bus would keep
        // referencing a finished activity.
        RxBus.get().register(this);

        // Read before initView() and loadData, because loadData puts job_id into its request map.
        job_id = getIntent().getStringExtra("job_id");
        // Stays hidden until the response decides between the banner layout and the no-image
        // layout.
        noImageLayout.setVisibility(View.GONE);
        // Sets up the list and the WebView before loadData, because the response handler feeds the
        // adapter and loads HTML into the WebView.
        initView();
        loadData();

    }


    /**
     * One-time setup of the recommendations list and the description WebView. The overload that
     * takes a JobsDetitleBean does the per-response binding.
     */
    private void initView() {
        // Takes the most recent sticky UserProfileBean from the app's own bus, which is a
        // different class from the hwangjr RxBus used for registration.
        userProfileBean = com.ixtevan.zenbenix.utils.rxbus.RxBus.getDefault().getStickyEvent(UserProfileBean.class);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        adapter = new TaskDetitleAdapter(this);
        mRecyclerView.setAdapter(adapter);

        // Clears the existing cache and turns caching off, so the description is never drawn from
        // content stored by an earlier load.
        descWebView.clearCache(true);
        WebSettings webSettings = descWebView.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        view.setBackgroundColor(descWebView.getDrawingCacheBackgroundColor());
        // SINGLE_COLUMN layout with overview mode makes wide description HTML fit the screen
        // width.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setSupportZoom(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        // Returning true stops the WebView from navigating itself. Every link URL instead opens
        // through IMRouter.startCommonWebActivity.
        descWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                IMRouter.startCommonWebActivity(mContext, url);
                return true;
            }
        });
    }

    /**
     * 获取与当前项目相似的项目
     */
    private void getRecommand_jobs() {
        // Asks for jobs similar to job_id from the personal-job API. loadData calls this when the
        // loaded job's is_ent is not 1.
        Map<String, String> map = new HashMap<>();
        map.put("job_id", job_id);
        ZenbeNixApi.jobs_recommand(map, new DefaultObserver<SearchJobsBean>() {
            @Override
            public void onSuccess(SearchJobsBean response) {
                // A null or empty job list hides the section title and leaves any existing entries
                // in place. A non-empty list is appended, not swapped in.
                if (response.getJobs() != null && response.getJobs().size() != 0) {
                    adapter.getJobBeanList().addAll(response.getJobs());
                    adapter.notifyDataSetChanged();
                } else {
                    textTaskhallTitile.setVisibility(View.GONE);
                }
            }

            // Failures are ignored, so the section title stays visible with whatever entries the
            // adapter already holds.
            @Override
            public void onFail(int code, String msg) {

            }
        });

    }

    /**
     * 获取与当前项目相似的项目   --企业端--
     */
    private void getRecommand_jobs_for_company() {
        // Same request as getRecommand_jobs but sent through HttpCompanyApi. loadData picks it
        // when the job's is_ent is 1.
        Map<String, String> map = new HashMap<>();
        map.put("job_id", job_id);
        HttpCompanyApi.jobs_recommand_for_company(map, new DefaultObserver<SearchJobsBean>() {
            @Override
            public void onSuccess(SearchJobsBean response) {
                // Appends rather than replacing, which is why teambidSuccess clears the adapter
                // list before it calls loadData again.
                if (response.getJobs() != null && response.getJobs().size() != 0) {
                    adapter.getJobBeanList().addAll(response.getJobs());
                    adapter.notifyDataSetChanged();
                } else {
                    textTaskhallTitile.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });

    }


    private void loadData() {
        // The session token is added only when present, so a visitor who is not logged in can
        // still load the job.
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(session_token)) {
            map.put("session_token", session_token);
        }
        map.put("job_id", job_id);
        // is_ent is sent as "1" on every request, whatever kind of job job_id names. The kind used
        // below comes from the response.
        map.put("is_ent", "1");
        MyProgressUtil.showProgress(this);
        ZenbeNixApi.jobs_detitle(map, new DefaultObserver<JobsDetitleBean>() {
            @Override
            public void onSuccess(JobsDetitleBean response) {
                // The response's own is_ent chooses the recommendation source: 1 means company,
                // and any other value means personal.
                if (response.getJob().getIs_ent() == 1) {
                    getRecommand_jobs_for_company();
                } else {
                    getRecommand_jobs();
                }
                // Binding starts only after the recommendation request has been sent, and that
                // request's callback fills the list later.
                initView(response);
            }

            @Override
            public void onFail(int code, String msg) {
                // On failure the progress indicator is hidden and the server message is shown. The
                // page keeps its initial empty state.
                MyProgressUtil.hideProgress();
                ToastUtils.showToast(msg);
            }
        });


    }

    /**
     * A one-button dialog whose button only dismisses it. The label passed here replaces the
     * layout's default button text.
     */
    private void showTouBiaoDialog(String title, String desc) {
        showTouBiaoDialog(title, desc, "知道了", null);

    }

    /**
     * Builds the dialog from dialog_toubiao_detail. An empty title leaves the title view at the
     * layout's own visibility, and an empty button string keeps the layout's label.
     */
    private void showTouBiaoDialog(String title, String desc, String button, View.OnClickListener onClickListener) {
        final Dialog dialog = new Dialog(mContext);
        dialog.setContentView(R.layout.dialog_toubiao_detail);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        TextView titleTxt = dialog.findViewById(R.id.title_txt);
        if (!TextUtils.isEmpty(title)) {
            titleTxt.setVisibility(View.VISIBLE);
            titleTxt.setText(title);
        }
        TextView desctxt = dialog.findViewById(R.id.txt_desc);
        desctxt.setText(desc);

        TextView closeTxt = dialog.findViewById(R.id.close_txt);
        if (!TextUtils.isEmpty(button)) {
            closeTxt.setText(button);
        }
        // The optional listener runs first and the dialog is dismissed after it. A listener that
        // opens another screen therefore still closes the dialog.
        closeTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @SuppressLint("SetTextI18n")
    private void initView(final JobsDetitleBean jobsDetitleBean) {
        // Stored so that click handlers, bus handlers and sharing can use the latest data.
        // bidSuccess calls this method again after changing the bean.
        this.jobsDetitleBean = jobsDetitleBean;
        final JobDetitleBean job = jobsDetitleBean.getJob();

        // Only "fixed" and "hour" configure the pricing views. Any other paymethod leaves them as
        // the layout or an earlier bind left them.
        if (job.getPaymethod().equals("fixed")) {

            viewJobDetitleLine.setVisibility(View.VISIBLE);
            viewHourJobDetitleLine.setVisibility(View.GONE);

            textLocation.setVisibility(View.GONE);//提供地点
            imgPaymethod.setVisibility(View.GONE);
            jobDetitleZhuchang.setVisibility(View.GONE);
            // The scope text and its icon appear only when scope is non-empty and is not "整体方案".
            // Otherwise only the pattern is shown.
            if (!TextUtils.isEmpty(job.getScope()) && !job.getScope().equals("整体方案")) {
                scopeTypetext.setText(job.getPattern());
                scopeTypeImg.setVisibility(View.VISIBLE);
                scopeTypeSkilltext.setText(job.getScope());

            } else {
                scopeTypetext.setText(job.getPattern());
                scopeTypeImg.setVisibility(View.GONE);
                scopeTypeSkilltext.setText("");
            }
            // Equal bounds print one value, for example min 5000 and max 5000 give "¥ 5000".
            // Unequal bounds print a range, for example 3000 and 8000 give "¥ 3000 - 8000".
            if (job.getMin_budget() == job.getMax_budget()) {
                priceText.setText("¥ " + job.getMin_budget());
            } else {
                priceText.setText("¥ " + job.getMin_budget() + " - " + job.getMax_budget());
            }
            textPeriod.setText("工期");
            // For fixed jobs the period counts days, for example 30 gives "30天周期".
            scheduleText.setText(jobsDetitleBean.getJob().getPeriod() + "天周期");
        } else if (job.getPaymethod().equals("hour")) {
            imgPaymethod.setVisibility(View.VISIBLE);

            // pattern_id 9 switches to the on-site layout. It shows the level, a location line,
            // the hire count appended to the skill text, and a monthly price.
            if (job.getPattern_id() == 9) {
                //驻场的需求
                viewJobDetitleLine.setVisibility(View.GONE);
                viewHourJobDetitleLine.setVisibility(View.GONE);

                textLocation.setVisibility(View.VISIBLE);//提供地点
                scopeTypeImg.setVisibility(View.GONE);
                jobDetitleZhuchang.setVisibility(View.VISIBLE);
                scopeTypetext.setVisibility(View.GONE);
                imgPaymethod.setImageResource(R.drawable.home_icon_xiangqing_zhuchang);
                // The leading spaces and bar put the hire count after the level text. For example,
                // 3 hires gives "   |   招募 3 人".
                scopeTypeSkilltext.setText("   |   招募 " + job.getHires() + " 人");
                jobDetitleZhuchang.setText(job.getOffer() + "-" + job.getLevel());

                // Only min_budget is used here, for example 20000 gives "¥ 20000/人月". The term is
                // taken from getMonth, not getPeriod.
                priceText.setText("¥ " + job.getMin_budget() + "/人月");
                textPeriod.setText("工期");
                scheduleText.setText(jobsDetitleBean.getJob().getMonth() + "个月");
                // Needs a non-null location object, since its name is read directly.
                textLocation.setText(job.getLocation().getName());
            } else {
                /*
                 * 实心的需求
                 * */

                viewJobDetitleLine.setVisibility(View.GONE);
                viewHourJobDetitleLine.setVisibility(View.VISIBLE);


                textLocation.setVisibility(View.GONE);//提供地点
                jobDetitleZhuchang.setVisibility(View.GONE);

                imgPaymethod.setImageResource(R.drawable.home_icon_xiangqing_shixin);
                if (!TextUtils.isEmpty(job.getScope()) && !job.getScope().equals("整体方案")) {
                    scopeTypetext.setText(job.getPattern());
                    scopeTypeImg.setVisibility(View.VISIBLE);
                    scopeTypeSkilltext.setText(job.getScope());
                } else {
                    scopeTypetext.setText(job.getPattern());
                    scopeTypeImg.setVisibility(View.GONE);
                    scopeTypeSkilltext.setText("");
                }
                // Hourly jobs show max_budget as the rate, for example 150 gives "¥ 150/小时". The
                // period counts hours, for example 40 gives "40小时".
                priceText.setText("¥ " + job.getMax_budget() + "/小时");
                textPeriod.setText("周期");
                scheduleText.setText(jobsDetitleBean.getJob().getPeriod() + "小时");
            }

        }
        // Image type 2 shows the cover banner with the title beneath it, plus a VIP badge when
        // is_first is non-zero. Any other type shows the top title and the no-image block.
        if (job.getImageType() == 2) {
            taskTopTitle.setVisibility(View.GONE);
            taskTitle.setVisibility(View.VISIBLE);
            rl_jobBigImg.setVisibility(View.VISIBLE);
            if (job.getIs_first() != 0) {
                jobBigImgVip.setVisibility(View.VISIBLE);
            } else {
                jobBigImgVip.setVisibility(View.GONE);
            }
            GlideUtils.loadImage(jobsDetitleBean.getJob().getCover(), jobBigImg);
        } else {
            taskTopTitle.setVisibility(View.VISIBLE);
            taskTitle.setVisibility(View.GONE);
            rl_jobBigImg.setVisibility(View.GONE);
            noImageLayout.setVisibility(View.VISIBLE);

        }
        // Both title views get the name, so whichever one the branch above made visible shows it.
        taskTitle.setText(job.getName());
        taskTopTitle.setText(job.getName());
        // is_ent 0 shows the personal client's name and avatar with a person placeholder. Any
        // other value shows the company name with an extra drawable and the company logo.
        if (job.getIs_ent() == 0) {
            //个人
            ownernameText.setText(job.getClient().getName());
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.login_icon_touxiang)
                    .error(R.drawable.login_icon_touxiang)
                    .centerCrop();
            Glide.with(mContext)
                    .load(job.getClient().getAvatar())
                    .apply(options)
                    .into(owneravatarImg);
        } else {
            //企业
            ownernameText.setText(!TextUtils.isEmpty(job.getEnt_info().getName()) ? job.getEnt_info().getName() : "");
            Tools.setTextDrawable(mContext, R.drawable.insurance, ownernameText, 2);
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.job_default_icon)
                    .error(R.drawable.job_default_icon)
                    .centerCrop();
            Glide.with(mContext)
                    .load(job.getEnt_info().getLogo())
                    .apply(options)
                    .into(owneravatarImg);
        }

        // update_at is in seconds, and multiplying by 1000L does the arithmetic in long. For
        // example 1,500,000,000 becomes 1,500,000,000,000 ms, which would overflow an int.
        ownertimeText.setText("发布于" + DateUtil.getDateToString("yyyy年MM月dd日", job.getUpdate_at() * 1000L));

        String content = job.getDescription();
        // The plain-text description view stays hidden. The description is shown only through the
        // WebView.
        descText.setVisibility(View.GONE);

        // Links the bundled stylesheet from the app assets and wraps the HTML in a div whose class
        // that stylesheet targets.
        content = "<link rel=\"stylesheet\" href=\"file:///android_asset/simditor-devices-mobile.css\">\n"
                + "<div class=\"simditor-content\"> <!-- 注意这个class -->\n"
                + content
                + "</div>";

        // Loaded as an HTML string with no base or history URL. Link clicks still go through the
        // WebViewClient set in initView().
        descWebView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);

        // The skill section appears only for a non-null, non-empty skill list. initSkillTag is
        // called only in that case.
        if (job.getSkills() != null && job.getSkills().size() != 0) {
            skillLayout.setVisibility(View.VISIBLE);
            initSkillTag(job.getSkills());
        } else {
            skillLayout.setVisibility(View.GONE);
        }
        // Shows the disabled "已投标" state only when all three hold: the job is fixed-price,
        // proposal_status is non-empty and proposal_team_status is non-empty. Otherwise the button
        // is active.
        if (jobsDetitleBean.getJob().getPaymethod().equals("fixed")
                && !TextUtils.isEmpty(jobsDetitleBean.getJob().getProposal_status())
                && !TextUtils.isEmpty(jobsDetitleBean.getJob().getProposal_team_status())) {
            operationtext.setText("已投标");
            operationtext.setBackgroundResource(R.drawable.layout_yuanjiao4_hui5);
            operationtext.setTextColor(getResources().getColor(R.color.white));
            // Removing the listener matters because this method runs again after bidSuccess, when
            // an earlier listener may still be attached.
            operationtext.setOnClickListener(null);
        } else {
            operationtext.setText("投标");
            operationtext.setBackgroundResource(R.drawable.layout_yuanjiao4_solide_main);
            operationtext.setTextColor(getResources().getColor(R.color.white));
            operationtext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The token is read at click time, so logging in after the page opened is
                    // taken into account.
                    String session_token = SharedPreferencesUtil.instance().getSession_token();
                    // A user who is not logged in produces an analytics event tagged "未登录" and is
                    // sent to the login flow. No request is made.
                    if (TextUtils.isEmpty(session_token)) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("投标", "未登录");
                        MobclickAgent.onEvent(TaskDetitleActivity.this, "export-project-detail-tender", map);
                        StartActivityUtil.gotoLoginFirst(TaskDetitleActivity.this);
                    } else {
                        // Bidding on one's own job stops at a toast and sends no request.
                        if (jobsDetitleBean.getJob().isOwner()) {//判断是不是自己的项目
                            HashMap<String, String> map = new HashMap<>();
                            map.put("投标", "自己项目");
                            MobclickAgent.onEvent(TaskDetitleActivity.this, "export-project-detail-tender", map);
                            ToastUtils.showToast("自己发布的项目，自己也参与投标，不太好吧！毕竟我们是个耿直的平台。");
                        } else {
//                            判断是企业项目还是  个人项目   1:企业,  0：个人
                            if (jobsDetitleBean.getJob().getIs_ent() == 1) {
                                // A company job bid by a company user first fetches the company's
                                // profile completeness for UserProvider.getCompanyId().
                                if (UserProvider.isCompany()) {
                                    HttpCompanyApi.getCompanyInfoPersent(mContext, UserProvider.getCompanyId(), new DefaultObserver<CompanyInfoPersentBean>() {
                                        @Override
                                        public void onSuccess(CompanyInfoPersentBean response) {
                                            if (response != null && response.getResult() != null) {
                                                // The threshold is inclusive, so a count of 50 opens
                                                // BidCompanySendActivity and 49 shows the completion
                                                // dialog instead.
                                                if (response.getResult().getCount_int() >= 50) {
                                                    //企业投标  跳转到投标页面
                                                    Intent intent = new Intent(mContext, BidCompanySendActivity.class);
                                                    intent.putExtra("job_id", jobsDetitleBean.getJob().getId());
                                                    // Request code 1000 is the value onActivityResult
                                                    // checks before it shows the success dialog.
                                                    startActivityForResult(intent, 1000);
                                                } else {
                                                    showTouBiaoDialog("", "企业资料完善度未达到50%，需要企业管理员先登录pc网址：https://e.platform.example/,在应用【项目外包》企业主页】完善信息;");
                                                }
                                            } else {
                                                // A null response or a null result is treated the
                                                // same as completeness below 50.
                                                showTouBiaoDialog("", "企业资料完善度未达到50%，需要企业管理员先登录pc网址：https://e.platform.example/,在应用【项目外包》企业主页】完善信息;");
                                            }
                                        }

                                        @Override
                                        public void onFail(int code, String msg) {
                                            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                                        }
                                    });

                                } else {
                                    //查询所在企业，没有则引导创建/加入企业
                                    HttpCompanyApi.getUserCompanyListInfo(mContext, SharedPreferencesUtil.instance().getUUid(), new DefaultObserver<UserCompanyListBean>() {
                                        @Override
                                        public void onSuccess(UserCompanyListBean response) {
                                            // Covers a company job opened by a non-company user.
                                            // The user's companies are looked up by UUID; an empty
                                            // list offers CreateCompanyActivity, a non-empty list
                                            // points to the desktop site, and null content shows
                                            // nothing.
                                            MyProgressUtil.hideProgress();
                                            if (response != null && response.getContent() != null) {
                                                if (response.getContent().size() == 0) {
                                                    showTouBiaoDialog("企业用户专享", "快来创建/加入企业，进行投标吧！", "马上进入", new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View view) {
                                                            CreateCompanyActivity.open(mContext, 0);
                                                        }
                                                    });
                                                } else {
                                                    //大于0  有企业可参与投标  提示登陆PC端操作
                                                    showTouBiaoDialog("您已是企业用户，立刻登录PC端投标吧！", "PC链接 ：https://e.platform.example/app/business 更多企业商机");
                                                }
                                            }
                                        }

                                        @Override
                                        public void onFail(int code, String msg) {
                                            MyProgressUtil.hideProgress();
                                        }
                                    });
                                }
                            } else {
                                //个人投标
                                Map<String, String> map = new HashMap<>();
                                // Covers a personal job, which needs the current profile so its
                                // VIP type can be checked.
                                map.put("session_token", session_token);
                                ZenbeNixApi.get_user_profile(map, new DefaultObserver<UserProfileMsgBean>() {
                                    @Override
                                    public void onSuccess(UserProfileMsgBean response) {
                                        // When is_first is non-zero, only vip_type 2 may bid; for
                                        // example vip_type 1 gets the toast. When is_first is 0,
                                        // anyone reaches showProjectBid.
                                        if (jobsDetitleBean.getJob().getIs_first() != 0) {
                                            if (response.getProfile().getVip_type() != 2) {
                                                ToastUtils.showToast("当前项目为vip优先投标状态，您暂时不能投标。");
                                            } else {
                                                ShowTaskDetilDialogUtil.showProjectBid(TaskDetitleActivity.this, jobsDetitleBean);
                                            }
                                        } else {
                                            ShowTaskDetilDialogUtil.showProjectBid(TaskDetitleActivity.this, jobsDetitleBean);
                                        }
                                    }

                                    @Override
                                    public void onFail(int code, String msg) {
                                        ToastUtils.showToast(msg);
                                    }
                                });
                            }
                        }
                    }
                }
            });
        }
        // Runs after the branch above, so work_status 3 always ends with a grey "投标" button and no
        // listener, even when "已投标" was set just before.
        if (job.getWork_status() == 3) {
            operationtext.setText("投标");
            operationtext.setBackgroundResource(R.drawable.layout_yuanjiao4_hui5);
            operationtext.setTextColor(getResources().getColor(R.color.white));
            operationtext.setOnClickListener(null);
        }
        if (jobsDetitleBean.getJob().isIs_favorite()) {
            shoucangImg.setImageResource(R.drawable.tab_icon_collect_s);
        } else {
            shoucangImg.setImageResource(R.drawable.tab_icon_rencai_collect);
        }
        // The favorite icon is hidden for company jobs, although its image was still set above.
        if (jobsDetitleBean.getJob().getIs_ent() == 1) {
            shoucangImg.setVisibility(View.GONE);
        } else {
            shoucangImg.setVisibility(View.VISIBLE);
        }
        // With bidders, the avatars are shown and counts above 6 get a "等" prefix: 4 gives "4人投标"
        // and 9 gives "等9人投标". With none, the avatars are cleared and the view count is shown.
        if (jobsDetitleBean.getJob().getApplicants() > 0) {
            userAvatarlayout.setVisibility(View.VISIBLE);
            initUserAvatrar(jobsDetitleBean.getJob().getViews_user());

            userText.setText(jobsDetitleBean.getJob().getApplicants() > 6 ?
                    "等" + jobsDetitleBean.getJob().getApplicants() + "人投标" : jobsDetitleBean.getJob().getApplicants() + "人投标");

        } else {
            userAvatarlayout.removeAllViews();
            userAvatarlayout.setVisibility(View.GONE);

            userText.setText(jobsDetitleBean.getJob().getViews_count() + "人浏览");
        }

        // Needs a non-null attachment list, since size() is called on it directly.
        final int accessorySize = job.getAttachments().size();
        if (accessorySize == 0) {
            textAccessoryTitile.setVisibility(View.GONE);
            llayoutAccessory.setVisibility(View.GONE);
        } else {
            textAccessoryTitile.setVisibility(View.VISIBLE);
            llayoutAccessory.setVisibility(View.VISIBLE);
            // Old rows are removed before inflating, so a rebind after bidSuccess does not
            // duplicate the attachments.
            llayoutAccessory.removeAllViews();
            for (int i = 0; i < accessorySize; i++) {
                // Declared final so each row's click listener captures its own attachment.
                final JobDetitleBean.AttachmentBean attachments = job.getAttachments().get(i);
                View view = ContextUtils.inflate(this, R.layout.layout_task_detile_accessory);
                TextView textName = view.findViewById(R.id.text_task_detitle_accessory_name);
                // Shows the name followed by the size formatted by FileSizeUtil, inside full-width
                // parentheses.
                textName.setText(attachments.getName() + "  （" + FileSizeUtil.FormetFileSize(attachments.getSize()) + "）");
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Login is checked at tap time. A logged-in user gets FilePreviewActivity
                        // with the attachment as an Intent extra.
                        if (TextUtils.isEmpty(SharedPreferencesUtil.instance().getSession_token())) {
                            LoginNewActivity.open(mContext);
                        } else {
                            startActivity(new Intent(TaskDetitleActivity.this, FilePreviewActivity.class)
                                    .putExtra("attachments", attachments));
                        }
                    }
                });
                llayoutAccessory.addView(view);
            }
        }
    }

    /**
     * Listens on the "bidSuccess" tag. A null jobId is treated as this job, and any other id
     * returns early.
     */
    @Subscribe(
            tags = {
                    @Tag("bidSuccess")
            }
    )
    public void bidSuccess(String jobId) {

        if (jobId != null && !jobId.equals(job_id)) {
            return;
        }
        // Updates the cached bean locally instead of reloading: one more applicant, proposal
        // flagged, proposal status "active". The rebind below then shows the change.
        jobsDetitleBean.getJob().setApplicants(jobsDetitleBean.getJob().getApplicants() + 1);
        jobsDetitleBean.getJob().setIs_proposal(true);
        jobsDetitleBean.getJob().setProposal_status("active");
        // Adds the current user's profile to the bidder list, or creates a one-item list when none
        // exists. When the profile is null, nothing is added.
        if (jobsDetitleBean.getJob().getViews_user() != null && userProfileBean != null) {
            jobsDetitleBean.getJob().getViews_user().add(userProfileBean);
        } else {
            if (userProfileBean != null) {
                List<UserProfileBean> userProfileBeanList = new ArrayList<>();
                userProfileBeanList.add(userProfileBean);
                jobsDetitleBean.getJob().setViews_user(userProfileBeanList);
            }
        }
        // Rebinding reruns every visibility and listener decision from the modified bean.
        initView(jobsDetitleBean);

        // Passes the event's jobId, which may be null, into the subscribe and remain dialog chain.
        getUserSubscribe(jobId);
        // Sets a global flag in Tools so that another screen knows its project list is out of
        // date.
        Tools.setIsRefreshMyProject(true);
    }

    /**
     * Listens on the "teambidSuccess" tag. The id is not compared, so any team bid event reloads
     * this page.
     */
    @Subscribe(
            tags = {
                    @Tag("teambidSuccess")
            }
    )
    public void teambidSuccess(String jobId) {

        // Cleared first because the recommendation callbacks append. Without this, reloading would
        // repeat every similar job.
        adapter.getJobBeanList().clear();
        adapter.notifyDataSetChanged();
        loadData();
    }


    /**
     * Draws up to 6 overlapping circular avatars. Their count comes from the applicant number, not
     * from the list size.
     */
    private void initUserAvatrar(List<UserProfileBean> views_user) {

        userAvatarlayout.removeAllViews();
        // A null or empty list leaves the layout empty after the clear above.
        if (views_user == null || views_user.size() == 0) {


        } else {

            // When applicants exceed the list length, the extra slots get default icons. For
            // example, 5 applicants with 2 profiles gives 2 real avatars and 3 placeholders.
            int size = jobsDetitleBean.getJob().getApplicants();
            if (size > 6) {
                size = 6;
            }
            for (int i = 0; i < size; i++) {
                // Each avatar is 22dp wide and shifted 12dp from the previous one, so neighbours
                // overlap by 10dp. Index 3 sits at 36dp.
                int leftMargin = ScreenUtil.instance(TaskDetitleActivity.this).dip2px(12) * i;
                CircleImageView imageView = new CircleImageView(this);
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ScreenUtil.instance(TaskDetitleActivity.this).dip2px(22), ScreenUtil.instance(TaskDetitleActivity.this).dip2px(22));
                lp.leftMargin = leftMargin;
                imageView.setLayoutParams(lp);
                imageView.setBorderColor(getResources().getColor(R.color.white));
                imageView.setBorderWidth(ScreenUtil.instance(TaskDetitleActivity.this).dip2px(1));
                // An avatar is loaded only for a listed profile with a non-empty URL. Otherwise a
                // company or person placeholder is chosen by the job's is_ent.
                if (i < views_user.size() && !TextUtils.isEmpty(views_user.get(i).getAvatar())) {
                    GlideUtils.loadImageCacheStrategy(views_user.get(i).getAvatar(), imageView);
                } else {
                    if (jobsDetitleBean.getJob().getIs_ent() == 1) {
                        Glide.with(mContext).load(R.drawable.job_default_icon).into(imageView);
                    } else {
                        Glide.with(mContext).load(R.drawable.login_icon_touxiang).into(imageView);
                    }
                }
                userAvatarlayout.addView(imageView);
            }
        }
    }

    /**
     * Turns each skill string into a Tag with grey text and the tag background, then adds them all
     * at once.
     */
    @SuppressLint("ResourceAsColor")
    private void initSkillTag(List<String> skillList) {
        // An empty or null list returns without touching the existing tags. The caller hides the
        // whole section in that case.
        if (skillList == null || skillList.size() == 0) {

        } else {
            // Old tags are removed first, so a rebind does not append duplicates.
            skillTagListview.removeAllViews();
            List<com.ixtevan.zenbenix.widget.taglistview.Tag> tags = new ArrayList<>();
            for (int i = 0; i < skillList.size(); i++) {
                com.ixtevan.zenbenix.widget.taglistview.Tag tag1 = new com.ixtevan.zenbenix.widget.taglistview.Tag();
                tag1.setTitle(skillList.get(i));
                tag1.setTextColorResId(R.color.hui4);
                tag1.setBackgroundResId(R.drawable.layout_taglistview);
                tags.add(tag1);
            }
            skillTagListview.addTags(tags);
        }
    }


    /**
     * One handler for four views, selected by view id.
     */
    @OnClick({R.id.task_detile_share, R.id.task_detile_back, R.id.task_detile_shoucang, R.id.task_detitle_owneravatar})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.task_detile_share:
                // Opens the share panel and records a button-click analytics event.
                showShare();
                Analysys.instance().trackBtnClick("btn_zxsj_share", "在线商机-分享");
                break;
            case R.id.task_detile_back:
                finish();
                break;
            case R.id.task_detile_shoucang:
                // Toggling a favorite requires login. A logged-in user's choice is decided by the
                // cached is_favorite flag, and a null bean ignores the tap.
                String session_token = SharedPreferencesUtil.instance().getSession_token();
                if (TextUtils.isEmpty(session_token)) {
                    LoginNewActivity.open(mContext);
                } else {
                    if (jobsDetitleBean != null) {
                        if (jobsDetitleBean.getJob().isIs_favorite()) {
                            deletefavorite();
                        } else {
                            postfavorite();
                        }
                    }
                }
                break;
            case R.id.task_detitle_owneravatar:
                // Before loading completes there is no bean, so the tap is ignored.
                if (jobsDetitleBean == null) return;
                // Only personal jobs open ClientDetitleActivity with the client's id and name. A
                // tap on a company logo does nothing.
                if (jobsDetitleBean.getJob().getIs_ent() == 0) {
                    MobclickAgent.onEvent(TaskDetitleActivity.this, "export-demand-profile");
                    Intent intent = new Intent(TaskDetitleActivity.this, ClientDetitleActivity.class);
                    intent.putExtra("user_id", jobsDetitleBean.getJob().getClient().getId());
                    intent.putExtra("user_name", jobsDetitleBean.getJob().getClient().getName());
                    startActivity(intent);
                }
                break;
        }

    }


    /**
     * 添加收藏
     */
    private void postfavorite() {
        // Adds job_id as a favorite.
        Map<String, String> map = new HashMap<>();
        map.put("target_id", job_id);
        map.put("t", "1");
        ZenbeNixApi.post_favorite(SharedPreferencesUtil.instance().getSession_token(), map, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response) {
                // The local flag and the icon change only after the server confirms, so a failed
                // request leaves them untouched.
                jobsDetitleBean.getJob().setIs_favorite(true);
                shoucangImg.setImageResource(R.drawable.tab_icon_collect_s);
                // Posts removeCollect(0) on the app's own bus. deletefavorite posts 1.
                com.ixtevan.zenbenix.utils.rxbus.RxBus.getDefault().post(new RxBusBean.removeCollect(0));

            }

            @Override
            public void onFail(int code, String msg) {

            }
        });

    }


    /**
     * 取消收藏
     */
    private void deletefavorite() {
        // Unlike postfavorite, the session token travels inside the request map here.
        Map<String, String> map = new HashMap<>();
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        map.put("target_id", job_id);
        map.put("t", "1");
        ZenbeNixApi.delete_favorite(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response) {
                // Success clears the flag and restores the plain icon. Failures are silently
                // ignored.
                jobsDetitleBean.getJob().setIs_favorite(false);
                shoucangImg.setImageResource(R.drawable.tab_icon_rencai_collect);
                com.ixtevan.zenbenix.utils.rxbus.RxBus.getDefault().post(new RxBusBean.removeCollect(1));
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }


    /**
     * Handles a tap in the share panel. The position indexes the order in which showShare inserted
     * its entries.
     */
    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
            if (jobsDetitleBean == null) return;
            MobclickAgent.onEvent(TaskDetitleActivity.this, "export-project-detail-share");
            // Shares the job cover when it has one, cached on disk with DiskCacheStrategy.ALL.
            // Otherwise the bundled share icon is used.
            if (!TextUtils.isEmpty(jobsDetitleBean.getJob().getCover())) {
                RequestOptions options = new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(TaskDetitleActivity.this)
                        .asBitmap()
                        .load(jobsDetitleBean.getJob().getCover())
                        .apply(options)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                // Sharing happens asynchronously, once Glide delivers the bitmap.
                                // The position captured from the tap picks the target.
                                shareImage(resource, position);
                            }
                        });

            } else {
                Glide.with(TaskDetitleActivity.this)
                        .asBitmap()
                        .load(R.drawable.shaer_iocn)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                shareImage(resource, position);

                            }
                        });
            }

        }
    };

    private void showShare() {
        // LinkedHashMap keeps insertion order, so positions 0 to 4 match the cases in shareImage.
        // Reordering these entries means changing that switch too.
        Map<String, Integer> map = new LinkedHashMap<>();
        map.put("微信好友", R.drawable.share_icon_wechat);
        map.put("朋友圈", R.drawable.share_icon_pengyouquan);
        map.put("微博", R.drawable.share_icon_weibo);
        map.put("QQ", R.drawable.share_icon_qq);
        map.put("复制链接", R.drawable.home_icon_project_share_link);
        new ShareDialog(this, map, onItemClickListener).builder().show();
    }


    /**
     * 按分享面板中选中的位置分享项目（微信好友、朋友圈、微博、QQ、复制链接）
     *
     * @param img 图片
     */
    private void shareImage(Bitmap img, int position) {
        // Builds the title, text and link shared by every target. The link is the site's job path
        // plus job_id.
        String title = jobsDetitleBean.getJob().getName();
        String content = jobsDetitleBean.getJob().getSummary();
        String shareUrl = "https://www.platform.example/jobs/" + job_id;
        switch (position) {
            case 0:
                // Without WeChat installed, the method returns early, so postShare is not called
                // for this tap.
                if (!Tools.isWeixinAvilible(this)) {
                    ToastUtils.showToast("请先安装微信");
                    return;
                }
                Wechat.ShareParams sp = new Wechat.ShareParams();
                sp.setTitle(title);
                sp.setText(content);
                // Both WeChat targets receive the bitmap directly and share it as a webpage link.
                sp.setImageData(img);
                sp.setUrl(shareUrl);
                sp.setShareType(Platform.SHARE_WEBPAGE);
                Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                wechat.share(sp);
                break;

            case 1:
                if (!Tools.isWeixinAvilible(this)) {
                    ToastUtils.showToast("请先安装微信");
                    return;
                }
                WechatMoments.ShareParams wechatMomentsShareParams = new WechatMoments.ShareParams();
                wechatMomentsShareParams.setTitle(title);
                wechatMomentsShareParams.setText(content);
                wechatMomentsShareParams.setImageData(img);
                wechatMomentsShareParams.setUrl(shareUrl);
                wechatMomentsShareParams.setShareType(Platform.SHARE_WEBPAGE);
                Platform wechatMoments = ShareSDK.getPlatform(WechatMoments.NAME);
                wechatMoments.share(wechatMomentsShareParams);
                break;
            case 2:

                SinaWeibo.ShareParams pp = new SinaWeibo.ShareParams();
                // Weibo and QQ get a file path instead. The current time in the file name makes
                // each saved image unique.
                pp.setImagePath(FileUtil.savaBitMapToFile("share_img" + System.currentTimeMillis(), img, 40, false));
                pp.setTitle(title);
                // The Weibo text joins a hashtag, the summary and the link, with no space between
                // the summary and the link.
                pp.setText("#示例平台# " + content + shareUrl);
                Platform sinaWeibo = ShareSDK.getPlatform(SinaWeibo.NAME);
                sinaWeibo.share(pp);
                break;
            case 3:
                //QQ
                String img_fileName = FileUtil.savaBitMapToFile("share_img" + System.currentTimeMillis(), img, 40, false);
                QQ.ShareParams params = new QQ.ShareParams();
                params.setTitle(title);
                params.setText(content);
                params.setTitleUrl(shareUrl);

                params.setImagePath(img_fileName);
                params.setSiteUrl(shareUrl);
                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                qq.share(params);
                break;
            // Copies only the link to the clipboard. The loaded bitmap is not used.
            case 4:
                //复制链接
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setPrimaryClip(ClipData.newPlainText("text", "https://www.platform.example/jobs/" + job_id));
                ToastUtils.showToast("链接已复制，可在浏览器打开查看");
                break;


        }

        // Reports the share after every branch that did not return early.
        postShare();

    }

    /**
     * Records a share of type "job" for the session. The result is ignored either way.
     */
    public void postShare() {
        ZenbeNixApi.post_share(SharedPreferencesUtil.instance().getSession_token(), "job",
                new DefaultObserver<BaseBean>() {
                    @Override
                    public void onFail(int code, String msg) {
                    }

                    @Override
                    public void onSuccess(BaseBean response) {
                    }
                });
    }


    /**
     * Starts the dialog chain after a bid: subscription, then remaining proposals, then the
     * dialog.
     */
    public void getUserSubscribe(final String bidJob_id) {
        ZenbeNixApi.get_user_subscribe(SharedPreferencesUtil.instance().getSession_token(), new DefaultObserver<SubscribeBean>() {
            @Override
            public void onSuccess(SubscribeBean response) {
                // Sends the second request only after the first succeeds, so the dialog gets both
                // results together.
                getProposalRemain(response, bidJob_id);
            }

            // A failure at either step ends the chain without showing anything.
            @Override
            public void onFail(int code, String msg) {

            }
        });

    }

    public void getProposalRemain(final SubscribeBean mSubscribeBean, final String bidJob_id) {
        ZenbeNixApi.get_proposal_remain(SharedPreferencesUtil.instance().getSession_token(), new DefaultObserver<RemainBean>() {
            @Override
            public void onSuccess(RemainBean response) {
                // Shows the dialog with the subscription, the remaining count and the bid's job
                // id.
                ShowTaskDetilDialogUtil.showSubscribeDialog(TaskDetitleActivity.this, mSubscribeBean, response, bidJob_id);
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });

    }

    @Override
    protected void onDestroy() {
        // Unregisters first, so no bus event can reach this activity while it is being destroyed.
        RxBus.get().unregister(this);
        MobclickAgent.onEvent(this, "leave_project_detail");
        super.onDestroy();

        // The WebView is detached from its parent before destroy(). Loading is stopped, JavaScript
        // is disabled, and history and child views are cleared.
        if (descWebView != null) {
            ViewParent parent = descWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(descWebView);
            }

            descWebView.stopLoading();
            descWebView.getSettings().setJavaScriptEnabled(false);

            descWebView.clearHistory();
            descWebView.clearView();
            descWebView.removeAllViews();

            // Any Throwable from destroy() is swallowed, so WebView teardown cannot crash the
            // activity on exit.
            try {
                descWebView.destroy();
            } catch (Throwable ex) {

            }
        }
    }

    /**
     * Like showTouBiaoDialog, but the title view is forced visible with the layout's own text, and
     * the button only dismisses.
     */
    private void showTouBiaoSuccess(String desc) {
        final Dialog dialog = new Dialog(mContext);
        dialog.setContentView(R.layout.dialog_toubiao_detail);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        TextView desctxt = dialog.findViewById(R.id.txt_desc);
        TextView titleTxt = dialog.findViewById(R.id.title_txt);
        titleTxt.setVisibility(View.VISIBLE);
        desctxt.setText(desc);
        TextView closeTxt = dialog.findViewById(R.id.close_txt);
        closeTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Only a RESULT_OK return from the company bid screen with request 1000 shows the success
     * dialog. A cancel shows nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //企业投标  跳转页面 回调
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            showTouBiaoSuccess("如需了解投标进度请登录pc端网站https://e.platform.example/进行查看");
        }
    }

    @Override
    protected int getViewId() {
        // Layout inflated by the base activity and holding every bound view id.
        return R.layout.activity_task_detile;
    }
}
