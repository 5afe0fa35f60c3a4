/*
 * Shows one job record, fetched by the job_id intent extra, on a pull-to-refresh screen, with a
 * RecyclerView of related jobs below it. onCreate sets up the list and requests the related jobs
 * once. loadData runs on every onResume and every swipe refresh, and hands its result to initView,
 * which fills all the bound views. initView clears and rebuilds its dynamic children (avatars,
 * skill tags, attachment rows) on each load, so repeated loads do not stack duplicates. The last
 * loaded record is kept in a field so a tap on the avatar strip can open that job's client page.
 */
package com.ixtevan.shao.view.activity.task;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.ContextUtils;
import com.ixtevan.shao.utils.DateUtil;
import com.ixtevan.shao.utils.FileSizeUtil;
import com.ixtevan.shao.utils.GlideUtils;
import com.ixtevan.shao.utils.ScreenUtil;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.shao.view.activity.BaseActivity;
import com.ixtevan.shao.view.activity.login.LoginFirstActivity;
import com.ixtevan.shao.view.activity.main.WebViewActivity;
import com.ixtevan.shao.view.activity.person.ClientDetitleActivity;
import com.ixtevan.shao.view.adapter.task.TaskDetitleAdapter;
import com.ixtevan.shao.widget.CircleImageView;
import com.ixtevan.shao.widget.MYSwipeRefreshLayout;
import com.ixtevan.shao.widget.taglistview.Tag;
import com.ixtevan.shao.widget.taglistview.TagListView;
import com.ixtevan.tt.retrofit.base.clouderwoek.JobDetitleBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.clouderwoek.JobsDetitleBean;
import com.ixtevan.tt.retrofit.model.clouderwoek.SearchJobsBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registered as the swipe layout's listener in onCreate, so a pull gesture calls onRefresh, which
 * reloads the job.
 */
public class TaskDetilFlowActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.task_detitle_ownername)
    TextView ownernameText;
    @BindView(R.id.task_detitle_descText)
    TextView descText;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Backs the related-jobs list; getRecommand_jobs appends to the list the adapter exposes and
     * then notifies it.
     */
    private TaskDetitleAdapter adapter;


    @BindView(R.id.task_detitle_desc)
    WebView descWebView;
    @BindView(R.id.task_detitle_owneravatar)
    CircleImageView owneravatarImg;          //头像
    @BindView(R.id.task_detitle_location)
    TextView textLocation;
    @BindView(R.id.task_detitle_ownertime)
    TextView ownertimeText;

    @BindView(R.id.task_detitle_title)          //title
    TextView taskTitle;
    @BindView(R.id.task_detitle_titletop)          //titletop
    TextView taskTitletop;
    @BindView(R.id.task_detitle_bigImg)
    ImageView taskDetitleBigImg;                //大图

    @BindView(R.id.task_detitle_skillLayout)
    LinearLayout skillLayout;
    @BindView(R.id.task_detitle_skillTagListview)
    TagListView skillTagListview;

    @BindView(R.id.task_detitle_userAvatarlayout)
    RelativeLayout userAvatarlayout;   //用户头像layout
    @BindView(R.id.task_detitle_userText)
    TextView userText;
    @BindView(R.id.swipeRefreshLayout)
    MYSwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.llayout_task_detitle_accessory)
    LinearLayout llayoutAccessory;
    @BindView(R.id.text_task_detitle_accessory_titile)
    TextView textAccessoryTitile;
    @BindView(R.id.text_adapter_taskhall_titile)
    TextView textTaskhallTitile;
    @BindView(R.id.task_detile_schedule)
    TextView scheduleText;
    @BindView(R.id.task_detile_price)
    TextView priceText;
    @BindView(R.id.view_job_detitle_line)
    View viewJobDetitleLine;

    @BindView(R.id.view_job_detitle_lineHour)
    View viewHourJobDetitleLine;
    @BindView(R.id.job_detitle_scope)
    TextView scopeTypetext;
    @BindView(R.id.img_job_detitle_paymethod)
    ImageView imgPaymethod;
    @BindView(R.id.job_detitle_scopeImg)
    ImageView scopeTypeImg;
    @BindView(R.id.job_detitle_scopeskill)
    TextView scopeTypeSkilltext;
    @BindView(R.id.job_detitle_zhuchang)
    TextView jobDetitleZhuchang;
    @BindView(R.id.text_task_detile_period)
    TextView textPeriod;

    /**
     * Read once in onCreate from the "job_id" extra and sent in both requests; if the extra is
     * absent it stays null and goes into the maps as null.
     */
    private String job_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("项目详情");
        // Must be set before getRecommand_jobs below and before onResume triggers loadData, since
        // both read it.
        job_id = getIntent().getStringExtra("job_id");
        swipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new TaskDetitleAdapter(this);
        mRecyclerView.setAdapter(adapter);
        // Called only here, so related jobs are appended once per activity instance, while
        // refreshes reload the job alone.
        getRecommand_jobs();
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_task_detil_flow;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onResume() {
        // Runs on the first resume right after onCreate as well as on every return to the screen,
        // so the job is fetched again each time it becomes visible.
        loadData();
        super.onResume();
    }

    @Override
    public void onRefresh() {
        // Same request as onResume; both callbacks of loadData stop the refresh spinner.
        loadData();
    }

    private void getRecommand_jobs() {
        Map<String, String> map = new HashMap<>();
        map.put("job_id", job_id);
        // On failure nothing changes, so the heading stays and the list stays empty.
        ZenbeNixApi.jobs_recommand(map, new DefaultObserver<SearchJobsBean>() {
            @Override
            public void onFail() {

            }

            @Override
            public void onSuccess(SearchJobsBean searchJobsBean) {
                // A null or empty jobs list hides the related-jobs heading instead of leaving an
                // empty section.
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
     * 项目数据
     */

    void loadData() {
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        Map<String, String> map = new HashMap<>();
        // Guests have no token, so the key is left out and the request goes without it.
        if (!TextUtils.isEmpty(session_token)) {
            map.put("session_token", session_token);
        }
        map.put("job_id", job_id);
        MyProgressUtil.showProgress(this);
        ZenbeNixApi.jobs_detitle(map, new DefaultObserver<JobsDetitleBean>() {
            @Override
            public void onFail() {
                // The spinner is stopped on failure too, otherwise it would keep spinning after a
                // failed pull.
                swipeRefreshLayout.setRefreshing(false);

            }

            @Override
            public void onSuccess(JobsDetitleBean jobsDetitleBean) {
                initView(jobsDetitleBean);
                swipeRefreshLayout.setRefreshing(false);

            }
        });

    }


    /**
     * Null until the first successful load; onClick checks it, so taps before that do nothing.
     */
    JobsDetitleBean jobsDetitleBean;

    /**
     * 初始化UI
     *
     * @param jobsDetitleBean
     */

    void initView(JobsDetitleBean jobsDetitleBean) {
        // Saved for onClick. The pay-method branch below sets the header: "fixed" and "hour" each
        // choose their own divider, price format and period text, and any other value leaves those
        // views as an earlier load set them.
        this.jobsDetitleBean = jobsDetitleBean;
        JobDetitleBean detitleBean = jobsDetitleBean.getJob();

        if (detitleBean.getPaymethod().equals("fixed")) {
            viewJobDetitleLine.setVisibility(View.VISIBLE);
            viewHourJobDetitleLine.setVisibility(View.GONE);
            textLocation.setVisibility(View.GONE);
            imgPaymethod.setVisibility(View.GONE);
            jobDetitleZhuchang.setVisibility(View.GONE);
            //范围为空或为整体方案时只显示类型
            if (TextUtils.isEmpty(detitleBean.getScope()) || detitleBean.getScope().equals("整体方案")) {
                scopeTypetext.setText(detitleBean.getPattern());
                scopeTypeImg.setVisibility(View.GONE);
                scopeTypeSkilltext.setText("");
            } else {
                scopeTypetext.setText(detitleBean.getPattern());
                scopeTypeImg.setVisibility(View.VISIBLE);
                scopeTypeSkilltext.setText(detitleBean.getScope());
            }
            // For a minimum of 500 and a maximum of 800 the text is "¥ 500 - 800"; equal bounds of
            // 500 give just "¥ 500".
            if (detitleBean.getMin_budget() == detitleBean.getMax_budget()) {
                priceText.setText("¥ " + detitleBean.getMin_budget());
            } else {
                priceText.setText("¥ " + detitleBean.getMin_budget() + " - " + detitleBean.getMax_budget());
            }
            textPeriod.setText("工期");

            scheduleText.setText(jobsDetitleBean.getJob().getPeriod() + "天周期");
        } else if (detitleBean.getPaymethod().equals("hour")) {
            imgPaymethod.setVisibility(View.VISIBLE);
            // When pattern_id is 9, the hourly layout shows the location, the offer-level line and
            // a hires count instead of the pattern and its icon, prices with the "/人月" suffix and
            // gives the period in months.
            if (detitleBean.getPattern_id() == 9) {
                viewJobDetitleLine.setVisibility(View.GONE);
                viewHourJobDetitleLine.setVisibility(View.GONE);
                textLocation.setVisibility(View.VISIBLE);
                scopeTypeImg.setVisibility(View.GONE);
                jobDetitleZhuchang.setVisibility(View.VISIBLE);
                scopeTypetext.setVisibility(View.GONE);
                imgPaymethod.setImageResource(R.drawable.home_icon_xiangqing_zhuchang);
                scopeTypeSkilltext.setText("   |   招募 " + detitleBean.getHires() + " 人");
                jobDetitleZhuchang.setText(detitleBean.getOffer() + "-" + detitleBean.getLevel());
                priceText.setText("¥ " + detitleBean.getMin_budget() + "/人月");
                textPeriod.setText("工期");
                scheduleText.setText(jobsDetitleBean.getJob().getMonth() + "个月");
                textLocation.setText(detitleBean.getLocation().getName());

            } else {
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
                // Other hourly jobs show the price per hour and the workload per week, so a
                // workload of 20 gives "20小时/周".
                priceText.setText("¥ " + detitleBean.getMin_budget() + "/小时");
                textPeriod.setText("周期");
                scheduleText.setText(jobsDetitleBean.getJob().getWorkload() + "小时/周");
            }
        }

        // With imageType 2 the title sits under the loaded cover image and the top title is
        // hidden; any other value shows only the top title.
        if (detitleBean.getImageType() == 2) {                   //有图片才显示图片
            taskTitletop.setVisibility(View.GONE);
            taskTitle.setVisibility(View.VISIBLE);
            taskDetitleBigImg.setVisibility(View.VISIBLE);
            GlideUtils.loadImage(jobsDetitleBean.getJob().getCover(), taskDetitleBigImg);
        } else {
            taskTitletop.setVisibility(View.VISIBLE);
            taskTitle.setVisibility(View.GONE);
            taskDetitleBigImg.setVisibility(View.GONE);
        }
        // Both title views get the name, so whichever one is visible shows it.
        taskTitle.setText(detitleBean.getName());
        taskTitletop.setText(detitleBean.getName());
        ownernameText.setText(detitleBean.getClient().getName());  //发布者名字
        GlideUtils.loadImageCacheStrategy(detitleBean.getClient().getAvatar(), owneravatarImg);
        // publish_at is converted to a Long and formatted as a date with Chinese year, month and
        // day characters.
        ownertimeText.setText("发布于" + DateUtil.getDateToString("yyyy年MM月dd日", Long.valueOf(detitleBean.getPublish_at())));
        //里面的HTML格式化
        String desc = detitleBean.getDescription();
        // The plain text view is always hidden here; the description is rendered as HTML in the
        // WebView.
        descText.setVisibility(View.GONE);
        descWebView.setVisibility(View.VISIBLE);
        // clearCache(true) also removes the WebView's disk cache before the new page loads.
        descWebView.clearCache(true);
        WebSettings webSettings = descWebView.getSettings();
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //自适应屏幕
        webSettings.setSupportZoom(true);
        //设置支持缩放

        webSettings.setLoadWithOverviewMode(true);
        // JavaScript stays off, so scripts inside the description HTML do not run.
        webSettings.setJavaScriptEnabled(false);
        // Every link tap in the description opens WebViewActivity with the URL in the "url" extra;
        // returning true stops the embedded WebView from navigating away from the description.
        descWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Intent intent = new Intent(TaskDetilFlowActivity.this, WebViewActivity.class);
                intent.putExtra("url",url);
                startActivity(intent);

                return true;
            }
        });
        descWebView.setBackgroundColor(0);//设置背景色
        // This call overrides the transparent colour set just above, so the final background is
        // white.
        descWebView.setBackgroundColor(getResources().getColor(R.color.white));
        // Wraps the description in a minimal page: the viewport meta sizes it to the device width,
        // and the content sits in a simditor-content div under a stylesheet link to an app asset.
        String hahahah = "" +
                "<meta charset=\"utf-8\">\n" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">\n" +
                "<link rel=\"stylesheet\" href=\"file:///android_asset/simditor-devices-mobile.css\">\n" +
                "<div class=\"simditor-content\"> <!-- 注意这个class -->\n" + desc + "</div>";
        descWebView.loadDataWithBaseURL(null, hahahah, "text/html", "utf-8", null);

        // The skills section is hidden for a null or empty list; otherwise initSkillTag rebuilds
        // the tags.
        if (detitleBean.getSkills() == null || detitleBean.getSkills().size() == 0) {
            skillLayout.setVisibility(View.GONE);
        } else {
            skillLayout.setVisibility(View.VISIBLE);
            initSkillTag(detitleBean.getSkills());                        //标签
        }
        // More than 6 applicants adds the "等" prefix, in line with the six-avatar cap in
        // initUserAvatrar: 8 gives "等8人投标" and 3 gives "3人投标". With no applicants the avatars are
        // cleared and the view count is shown instead.
        if (jobsDetitleBean.getJob().getApplicants() > 0) {  //投标大于0才显示用户头像
            userAvatarlayout.setVisibility(View.VISIBLE);
            initUserAvatrar(jobsDetitleBean.getJob().getViews_user());
            userText.setText(jobsDetitleBean.getJob().getApplicants() > 6 ?
                    "等" + jobsDetitleBean.getJob().getApplicants() + "人投标" :
                    jobsDetitleBean.getJob().getApplicants() + "人投标");
        } else {
            userAvatarlayout.removeAllViews();
            userAvatarlayout.setVisibility(View.GONE);
            userText.setText(jobsDetitleBean.getJob().getViews_count() + "人浏览");

        }


        int attachmentsSize = detitleBean.getAttachments().size();
        if (attachmentsSize == 0) {
            textAccessoryTitile.setVisibility(View.GONE);
            llayoutAccessory.setVisibility(View.GONE);
        } else {
            textAccessoryTitile.setVisibility(View.VISIBLE);
            llayoutAccessory.setVisibility(View.VISIBLE);
            // Old rows are removed first, because this runs again on every resume and refresh.
            llayoutAccessory.removeAllViews();
            for (int i = 0; i < attachmentsSize; i++) {

                // Declared final so the click listener below can capture this row's attachment.
                final JobDetitleBean.AttachmentBean attachments = detitleBean.getAttachments().get(i);
                View mView = ContextUtils.inflate(this, R.layout.layout_task_detile_accessory);
                TextView textAccessoryName = (TextView) ButterKnife.findById(mView, R.id.text_task_detitle_accessory_name);
                // The row label is the name followed by the size, formatted by FileSizeUtil,
                // inside full-width parentheses.
                textAccessoryName.setText(attachments.getName() + "  （" + FileSizeUtil.FormetFileSize(attachments.getSize()) + "）");
                mView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The token is read at tap time; without one the tap opens
                        // LoginFirstActivity instead of the preview.
                        if (TextUtils.isEmpty(SharedPreferencesUtil.instance().getSession_token())) {
                            startIntent(LoginFirstActivity.class);
                        } else {
                            // The attachment object travels as an intent extra, so this putExtra
                            // overload needs its class to be Serializable or Parcelable.
                            startActivity(new Intent(TaskDetilFlowActivity.this, FilePreviewActivity.class).putExtra("attachments", attachments));
                        }
                    }
                });
                llayoutAccessory.addView(mView);
            }
        }


    }

    /**
     * 初始化用户头像
     *
     * @param jobBeanList
     */
    void initUserAvatrar(List<UserProfileBean> jobBeanList) {
        // Old avatars are cleared first, so a null or empty list leaves the layout blank.
        userAvatarlayout.removeAllViews();
        if (jobBeanList == null || jobBeanList.size() == 0) {
            return;
        }
        int count = jobBeanList.size();
        // At most six avatars are drawn, matching the "等" threshold in initView.
        if (count > 6) {
            count = 6;
        }
        for (int i = 0; i < count; i++) {
            // Each avatar is 22dp wide and starts 12dp further right than the one before, so
            // neighbours overlap by 10dp: the sixth starts at 60dp and ends at 82dp.
            int paddingLeft = i * ScreenUtil.instance(this).dip2px(12);
            CircleImageView circleImgae = new CircleImageView(this);
            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(ScreenUtil.instance(this).dip2px(22), ScreenUtil.instance(this).dip2px(22));
            param.leftMargin = paddingLeft;
            circleImgae.setLayoutParams(param);
            circleImgae.setBorderColor(getResources().getColor(R.color.white));
            circleImgae.setBorderWidth(ScreenUtil.instance(this).dip2px(1));
            // Even indices get one local drawable and odd indices the other; it is set before
            // GlideUtils loads the user's avatar into the same view.
            if (i % 2 == 0) {
                circleImgae.setImageResource(R.drawable.test_pro_big);
            } else {
                circleImgae.setImageResource(R.drawable.test_rec);
            }
            GlideUtils.loadImageCacheStrategy(jobBeanList.get(i).getAvatar(), circleImgae);
            userAvatarlayout.addView(circleImgae);


        }
    }

    /**
     * 初始化标签
     *
     * @param jobBeanList
     */
    void initSkillTag(List<String> jobBeanList) {
        // Returns early on an empty list without clearing old tags; initView calls this only with
        // a non-empty list and hides the section otherwise.
        if (jobBeanList == null || jobBeanList.size() == 0) {
            return;
        }
        // Tags are cleared before adding, so reloads do not duplicate them.
        skillTagListview.removeAllViews();
        List<Tag> tagList = new ArrayList<>();
        for (int i = 0; i < jobBeanList.size(); i++) {
            Tag tag = new Tag();
            tag.setTitle(jobBeanList.get(i));
            tag.setTextColorResId(R.color.hui4);
            tag.setBackgroundResId(R.drawable.layout_taglistview);
            tagList.add(tag);
        }

        skillTagListview.addTags(tagList);
    }

    /**
     * Tapping the avatar strip opens ClientDetitleActivity for the job's client, passing the
     * client's id and name.
     */
    @OnClick(R.id.task_detitle_userAvatarlayout)
    public void onClick() {
        // Guards against taps before the first load finishes.
        if(jobsDetitleBean !=null){
            Intent inten = new Intent(this, ClientDetitleActivity.class);
            inten.putExtra("user_id", jobsDetitleBean.getJob().getClient().getId());
            inten.putExtra("user_name", jobsDetitleBean.getJob().getClient().getName());
            startActivity(inten);
        }

    }
}
