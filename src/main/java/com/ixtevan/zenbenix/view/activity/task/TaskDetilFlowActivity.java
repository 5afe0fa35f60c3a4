/*
 * Shows the detail page of one job, identified by the "job_id" intent extra, with a list of
 * recommended jobs below it. Two requests feed the screen. The recommended list is fetched once
 * when the activity is created and appended to the RecyclerView adapter. The job detail is fetched
 * on every resume and on every swipe-to-refresh, stored in jobsDetitleBean, and drawn by initView,
 * which fills the header, an HTML description WebView, skill tags, bidder avatars and attachment
 * rows. Tapping the owner name relies on that stored response to open the client profile.
 */
package com.ixtevan.zenbenix.view.activity.task;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.ContextUtils;
import com.ixtevan.zenbenix.utils.DateUtil;
import com.ixtevan.zenbenix.utils.FileSizeUtil;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.utils.ScreenUtil;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.view.activity.login.LoginNewActivity;
import com.ixtevan.zenbenix.view.activity.person.ClientDetitleActivity;
import com.ixtevan.zenbenix.view.adapter.task.TaskDetitleAdapter;
import com.ixtevan.zenbenix.widget.CircleImageView;
import com.ixtevan.zenbenix.widget.MYSwipeRefreshLayout;
import com.ixtevan.zenbenix.widget.taglistview.Tag;
import com.ixtevan.zenbenix.widget.taglistview.TagListView;
import com.ixtevan.im.common.IMRouter;
import com.ixtevan.tt.retrofit.base.clouderwoek.JobDetitleBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.zenbenix.JobsDetitleBean;
import com.ixtevan.tt.retrofit.model.zenbenix.SearchJobsBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own refresh listener, so a pull on swipeRefreshLayout re-runs the same detail
 * request that onResume makes.
 */
public class TaskDetilFlowActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.task_detitle_userText)
    TextView userText;
    @BindView(R.id.task_detitle_userAvatarlayout)
    RelativeLayout userAvatarlayout;

    @BindView(R.id.job_detitle_scopeImg)
    ImageView scopeTypeImg;
    @BindView(R.id.job_detitle_scopeskill)
    TextView scopeTypeSkilltext;
    @BindView(R.id.job_detitle_scope)
    TextView scopeTypetext;
    @BindView(R.id.task_detile_price)
    TextView priceText;
    @BindView(R.id.task_detile_schedule)
    TextView scheduleText;
    @BindView(R.id.view_job_detitle_line)
    View viewJobDetitleLine;
    @BindView(R.id.view_job_detitle_lineHour)
    View viewHourJobDetitleLine;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.task_detitle_titletop)
    TextView taskTitletop;
    @BindView(R.id.task_detitle_title)
    TextView taskTitle;
    @BindView(R.id.task_detitle_bigImg)
    ImageView taskDetitleBigImg;
    @BindView(R.id.task_detitle_ownername)
    TextView ownernameText;
    @BindView(R.id.task_detitle_ownertime)
    TextView ownertimeText;
    @BindView(R.id.task_detitle_descText)
    TextView descText;
    @BindView(R.id.task_detitle_desc)
    WebView descWebView;
    @BindView(R.id.task_detitle_skillTagListview)
    TagListView skillTagListview;
    @BindView(R.id.task_detitle_skillLayout)
    LinearLayout skillLayout;
    @BindView(R.id.task_detitle_owneravatar)
    CircleImageView owneravatarImg;
    @BindView(R.id.text_task_detitle_accessory_titile)
    TextView textAccessoryTitile;
    @BindView(R.id.llayout_task_detitle_accessory)
    LinearLayout llayoutAccessory;
    @BindView(R.id.task_detitle_location)
    TextView textLocation;
    @BindView(R.id.img_job_detitle_paymethod)
    ImageView imgPaymethod;
    @BindView(R.id.text_adapter_taskhall_titile)
    TextView textTaskhallTitile;
    @BindView(R.id.swipeRefreshLayout)
    MYSwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.text_task_detile_period)
    TextView textPeriod;
    @BindView(R.id.job_detitle_zhuchang)
    TextView jobDetitleZhuchang;
    /**
     * Holds the recommended jobs; its list is only ever appended to, once per activity creation.
     */
    private TaskDetitleAdapter adapter;
    /**
     * Read once in onCreate and sent as "job_id" by both requests; if the extra is absent it stays
     * null and is put into the maps as null.
     */
    private String job_id;
    /**
     * The last successful detail response, or null until the first one arrives; onClick checks it
     * for null before opening the client page.
     */
    JobsDetitleBean jobsDetitleBean;

    /**
     * Layout resource that BaseActivity inflates for this screen.
     */
    @Override
    protected int getViewId() {
        return R.layout.activity_task_detil_flow;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("项目详情");
        // Must be read before getRecommand_jobs below, because that request puts job_id into its
        // parameter map.
        job_id = getIntent().getStringExtra("job_id");
        swipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new TaskDetitleAdapter(this);
        mRecyclerView.setAdapter(adapter);
        // The detail itself is not requested here: onResume always follows onCreate, so its
        // loadData makes the first detail request.
        getRecommand_jobs();


    }

    /**
     * Reloading on every resume refreshes the page after returning from the login, file preview or
     * client screens opened from here.
     */
    @Override
    protected void onResume() {
        loadData();
        super.onResume();
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    /**
     * Asks for jobs recommended for job_id. On success a non-empty list is appended to the adapter
     * and the whole list is redrawn; an empty or null list hides the recommendations heading
     * instead. A failure is ignored, so the heading stays and the list stays empty.
     */
    private void getRecommand_jobs() {

        Map<String, String> map = new HashMap<>();
        map.put("job_id", job_id);
        ZenbeNixApi.jobs_recommand(map, new DefaultObserver<SearchJobsBean>() {
            @Override
            public void onFail(int code, String msg) {

            }

            @Override
            public void onSuccess(SearchJobsBean data) {
                if (data.getJobs() != null && data.getJobs().size() != 0) {
                    adapter.getJobBeanList().addAll(data.getJobs());
                    adapter.notifyDataSetChanged();
                } else {
                    textTaskhallTitile.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Fetches the job detail and hands it to initView. The session token is sent only when one is
     * stored, so a visitor without a login still gets the page. Both callbacks stop the
     * pull-to-refresh spinner if it is running, and the null check guards against a view that is
     * no longer bound. On failure the page keeps whatever it showed before.
     */
    void loadData() {
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(session_token)) {
            map.put("session_token", session_token);
        }
        map.put("job_id", job_id);
        MyProgressUtil.showProgress(this);
        ZenbeNixApi.jobs_detitle(map, new DefaultObserver<JobsDetitleBean>() {

            @Override
            public void onFail(int code, String msg) {
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onSuccess(JobsDetitleBean data) {
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                initView(data);
            }
        });
    }

    /**
     * Draws one detail response onto the page. It keeps the response for onClick, then picks the
     * header layout from the payment method: "fixed" shows a budget range and a period in days;
     * "hour" shows either the on-site variant (pattern id 9) or a plain hourly rate. Any other
     * payment method leaves those header views as they were. The payment method must be non-null,
     * because equals is called on it directly.
     */
    void initView(JobsDetitleBean bean) {
        jobsDetitleBean = bean;
        JobDetitleBean jobBean = bean.getJob();

        if (jobBean.getPaymethod().equals("fixed")) {
            viewJobDetitleLine.setVisibility(View.VISIBLE);
            viewHourJobDetitleLine.setVisibility(View.GONE);
            textLocation.setVisibility(View.GONE);
            imgPaymethod.setVisibility(View.GONE);
            jobDetitleZhuchang.setVisibility(View.GONE);
            // An empty scope, or the scope "整体方案", shows only the pattern and hides the scope
            // icon; any other scope is shown next to the icon.
            if (TextUtils.isEmpty(jobBean.getScope()) || jobBean.getScope().equals("整体方案")) {
                scopeTypetext.setText(jobBean.getPattern());
                scopeTypeImg.setVisibility(View.GONE);
                scopeTypeSkilltext.setText("");
            } else {
                scopeTypetext.setText(jobBean.getPattern());
                scopeTypeImg.setVisibility(View.VISIBLE);
                scopeTypeSkilltext.setText(jobBean.getScope());
            }

            // Equal budgets show one figure: min 500 and max 500 give "¥ 500", while min 500 and
            // max 800 give "¥ 500 - 800".
            if (jobBean.getMin_budget() == jobBean.getMax_budget())
                priceText.setText("¥ " + jobBean.getMin_budget());
            else
                priceText.setText("¥ " + jobBean.getMin_budget() + " - " + jobBean.getMax_budget());

            textPeriod.setText("工期");
            scheduleText.setText(jobsDetitleBean.getJob().getPeriod() + "天周期");

        } else if (jobBean.getPaymethod().equals("hour")) {
            imgPaymethod.setVisibility(View.VISIBLE);
            // On-site layout: the location, the offer-level line and the on-site icon are shown,
            // and the pattern text is hidden. The price is min_budget per person-month, the
            // schedule is counted in months, and the hire count is appended to the skill text.
            if (jobBean.getPattern_id() == 9) {//驻场
                viewJobDetitleLine.setVisibility(View.GONE);
                viewHourJobDetitleLine.setVisibility(View.GONE);
                textLocation.setVisibility(View.VISIBLE);
                scopeTypeImg.setVisibility(View.GONE);
                jobDetitleZhuchang.setVisibility(View.VISIBLE);
                scopeTypetext.setVisibility(View.GONE);
                imgPaymethod.setImageResource(R.drawable.home_icon_xiangqing_zhuchang);
                scopeTypeSkilltext.setText( "   |   招募 " + jobBean.getHires() + " 人");
                jobDetitleZhuchang.setText(jobBean.getOffer() + "-" + jobBean.getLevel());
                priceText.setText("¥ " + jobBean.getMin_budget() + "/人月");
                textPeriod.setText("工期");
                scheduleText.setText(jobsDetitleBean.getJob().getMonth() + "个月");
                // Needs a non-null location in this branch, since its name is read directly.
                textLocation.setText(jobBean.getLocation().getName());
            } else {
                viewJobDetitleLine.setVisibility(View.GONE);
                viewHourJobDetitleLine.setVisibility(View.VISIBLE);
                textLocation.setVisibility(View.GONE);
                jobDetitleZhuchang.setVisibility(View.GONE);
                imgPaymethod.setImageResource(R.drawable.home_icon_xiangqing_shixin);
                if (TextUtils.isEmpty(jobBean.getScope()) || jobBean.getScope().equals("整体方案")) {
                    scopeTypetext.setText(jobBean.getPattern());
                    scopeTypeImg.setVisibility(View.GONE);
                    scopeTypeSkilltext.setText("");
                } else {
                    scopeTypetext.setText(jobBean.getPattern());
                    scopeTypeImg.setVisibility(View.VISIBLE);
                    scopeTypeSkilltext.setText(jobBean.getScope());
                }
                // The hourly rate uses max_budget only; min_budget is not shown in this branch.
                priceText.setText("¥ " + jobBean.getMax_budget() + "/小时");
                textPeriod.setText("周期");
                scheduleText.setText(jobsDetitleBean.getJob().getPeriod() + "小时");
            }
        }


        // Image type 2 shows a large cover image with the title below it. Every other value shows
        // only the top title and hides the cover.
        if (jobBean.getImageType() == 2) {//支持上传大图
            taskTitletop.setVisibility(View.GONE);
            taskTitle.setVisibility(View.VISIBLE);
            taskDetitleBigImg.setVisibility(View.VISIBLE);
            GlideUtils.loadImage(jobsDetitleBean.getJob().getCover(), taskDetitleBigImg);
        } else {
            taskTitletop.setVisibility(View.VISIBLE);
            taskTitle.setVisibility(View.GONE);
            taskDetitleBigImg.setVisibility(View.GONE);
        }


        // Both title views get the name, so whichever one the branch above left visible is filled.
        taskTitle.setText(jobBean.getName());
        taskTitletop.setText(jobBean.getName());
        ownernameText.setText(jobBean.getClient().getName());
        GlideUtils.loadImageCacheStrategy(jobBean.getClient().getAvatar(), owneravatarImg);
        ownertimeText.setText("发布于" + DateUtil.getDateToString("yyyy年MM月dd日", Long.valueOf(jobBean.getPublish_at())));

        String jobDescription = jobBean.getDescription();
        descText.setVisibility(View.GONE);
        descWebView.setVisibility(View.VISIBLE);
        // The cache is cleared and the settings and client are reapplied on each load, because
        // initView runs again on every resume and refresh.
        descWebView.clearCache(true);
        WebSettings webSettings = descWebView.getSettings();
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setSupportZoom(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        // Returning true stops the WebView from navigating itself: a tapped link in the
        // description opens in the app's common web screen instead.
        descWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                IMRouter.startCommonWebActivity(mContext, url);
                return true;
            }
        });
        descWebView.setBackgroundColor(0);
        descWebView.setBackgroundColor(getResources().getColor(R.color.white));
        // Wraps the description HTML in a page with a UTF-8 charset, a device-width viewport and a
        // stylesheet loaded from the app's assets, so the markup is styled for mobile.
        String webCotent = "<meta charset=\"utf-8\">\n" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">\n" +
                "<link rel=\"stylesheet\" href=\"file:///android_asset/simditor-devices-mobile.css\">\n" +
                "<div class=\"simditor-content\"> <!-- 注意这个class -->\n" +
                jobDescription +
                "</div>";
        descWebView.loadDataWithBaseURL(null, webCotent, "text/html", "utf-8", null);
        if (jobBean.getSkills() == null || jobBean.getSkills().size() == 0) {
            skillLayout.setVisibility(View.GONE);
        } else {
            skillLayout.setVisibility(View.VISIBLE);
            initSkillTag(jobBean.getSkills());
        }

        // With bidders, up to six avatars are drawn and the count is shown, prefixed with "等"
        // above six: 8 applicants give "等8人投标", and 3 give "3人投标". With no bidders, old avatars
        // are removed and the view count is shown instead.
        if (jobsDetitleBean.getJob().getApplicants() > 0) {
            userAvatarlayout.setVisibility(View.VISIBLE);
            initUserAvatrar(jobsDetitleBean.getJob().getViews_user());
            userText.setText(jobsDetitleBean.getJob().getApplicants() > 6 ? "等" + jobsDetitleBean.getJob().getApplicants() + "人投标" : jobsDetitleBean.getJob().getApplicants() + "人投标");
        } else {
            userAvatarlayout.removeAllViews();
            userAvatarlayout.setVisibility(View.GONE);
            userText.setText(jobsDetitleBean.getJob().getViews_count() + "人浏览");
        }

        /**
         * 附件
         */
        int countAccessory = jobBean.getAttachments().size();
        if (countAccessory == 0) {
            textAccessoryTitile.setVisibility(View.GONE);
            llayoutAccessory.setVisibility(View.GONE);
        } else {
            textAccessoryTitile.setVisibility(View.VISIBLE);
            llayoutAccessory.setVisibility(View.VISIBLE);
            // Clearing first stops rows from piling up when the page is redrawn on each resume or
            // refresh.
            llayoutAccessory.removeAllViews();

            for (int i = 0; i < countAccessory; i++) {
                // Declared final so the click listener below can capture this row's attachment.
                final JobDetitleBean.AttachmentBean attachments = jobBean.getAttachments().get(i);
                View view = ContextUtils.inflate(TaskDetilFlowActivity.this, R.layout.layout_task_detile_accessory);
                TextView textAccessory = view.findViewById(R.id.text_task_detitle_accessory_name);
                String fileSize = FileSizeUtil.FormetFileSize(attachments.getSize());
                textAccessory.setText(attachments.getName() + "  （" + fileSize + "）");

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A visitor without a session token is sent to login instead of the
                        // preview. The token is checked at click time, so a login made after the
                        // page loaded is honoured.
                        if (TextUtils.isEmpty(SharedPreferencesUtil.instance().getSession_token())) {
                            LoginNewActivity.open(mContext);
                        } else {
                            // Passing the attachment as an extra requires its class to be
                            // Serializable or Parcelable.
                            startActivity(new Intent(TaskDetilFlowActivity.this, FilePreviewActivity.class).putExtra("attachments", attachments));
                        }

                    }
                });

                llayoutAccessory.addView(view);
            }
        }
    }

    /**
     * Stacks up to six round avatars in a RelativeLayout. Each one is shifted right by 12dp times
     * its index, so the 22dp circles overlap: the third avatar (i = 2) starts 24dp in. Old avatars
     * are removed first, so an empty or null list leaves the layout blank.
     */
    void initUserAvatrar(List<UserProfileBean> usersBeanList) {
        userAvatarlayout.removeAllViews();
        if (usersBeanList == null || usersBeanList.size() == 0) {
            return;
        }
        int userSize = usersBeanList.size();
        if (userSize > 6) {
            userSize = 6;
        }
        for (int i = 0; i < userSize; i++) {
            int addPadding = ScreenUtil.instance(this).dip2px(12) * i;
            CircleImageView imageView = new CircleImageView(this);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ScreenUtil.instance(this).dip2px(22), ScreenUtil.instance(this).dip2px(22));
            layoutParams.leftMargin = addPadding;
            imageView.setLayoutParams(layoutParams);
            imageView.setBorderColor(getResources().getColor(R.color.white));
            imageView.setBorderWidth(ScreenUtil.instance(this).dip2px(1));
            // Even and odd positions get different drawables, which show until Glide replaces them
            // with the user's avatar.
            if (i % 2 == 0) {
                imageView.setImageResource(R.drawable.test_pro_big);
            } else {
                imageView.setImageResource(R.drawable.test_rec);
            }
            GlideUtils.loadImageCacheStrategy(usersBeanList.get(i).getAvatar(), imageView);
            userAvatarlayout.addView(imageView);
        }
    }

    /**
     * Rebuilds the tag list from the skill names, all with the same text colour and background. An
     * empty or null list returns before the old tags are cleared; initView hides the section in
     * that case instead.
     */
    void initSkillTag(List<String> skills) {
        if (skills == null || skills.size() == 0) {
            return;
        }
        skillTagListview.removeAllViews();
        List<Tag> tags = new ArrayList<>();
        for (int i = 0; i < skills.size(); i++) {
            Tag tag = new Tag();
            tag.setTitle(skills.get(i));
            tag.setTextColorResId(R.color.hui4);
            tag.setBackgroundResId(R.drawable.layout_taglistview);
            tags.add(tag);
        }
        skillTagListview.addTags(tags);
    }

    /**
     * Opens the job owner's client page with their id and name. Until the first detail response
     * has arrived the tap does nothing.
     */
    @OnClick(R.id.task_detitle_ownername)
    public void onClick() {
        if (jobsDetitleBean != null) {
            Intent intent = new Intent(TaskDetilFlowActivity.this, ClientDetitleActivity.class);
            intent.putExtra("user_id", jobsDetitleBean.getJob().getClient().getId());
            intent.putExtra("user_name", jobsDetitleBean.getJob().getClient().getName());
            startActivity(intent);
        }
    }
}
