/*
 * Shows a summary of a job request gathered on earlier screens and submits it. Budget, period,
 * payment method and the invoice flag arrive as intent extras read in initView; skills,
 * description and title, and the two category choices arrive as sticky RxBus events subscribed in
 * initRxBus, so events posted before this screen opened are still delivered. submitData assembles
 * a request map and hands it to the injected presenter; onSuccess opens SucceedActivity,
 * broadcasts that publishing finished and closes. The four subscriptions are disposed in
 * onDestroy.
 */
package com.ixtevan.zenbenix.view.activity.publish;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.interanl.component.DaggerIssueComponent;
import com.ixtevan.zenbenix.model.IssueModule;
import com.ixtevan.zenbenix.presenter.IssuePresenter;
import com.ixtevan.zenbenix.presenter.impl.IssueContract;
import com.ixtevan.zenbenix.utils.ScreenUtil;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.utils.Tools;
import com.ixtevan.zenbenix.utils.rxbus.PublishBean;
import com.ixtevan.zenbenix.utils.rxbus.RxBus;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.widget.taglistview.TagListView;
import com.ixtevan.tt.retrofit.model.zenbenix.JobsBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class OverviewActivity extends BaseActivity implements IssueContract.View {
    @Inject
    IssuePresenter mPresenter;


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.view_indicator)
    View mViewIndicator;
    @BindView(R.id.tv_project_title)
    TextView tvProjectTitle;
    @BindView(R.id.tv_budget_title)
    TextView tv_budget_title;
    @BindView(R.id.tv_budget)
    TextView tvBudget;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_day_title)
    TextView tv_day_title;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.tv_more_describe)
    TextView tvMoreDescribe;
    @BindView(R.id.tag_skill)
    TagListView mTagSkill;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.ll_layout_skill)
    LinearLayout llLayoutSkill;


    private String mProjectTitle;
    /**
     * mMax and mLeast are kept as strings and sent as given; either may be empty for a fixed-price
     * job.
     */
    private String mMax;//预算最大值
    private String mLeast;//预算最小值
    private String mDay;//工期
    /**
     * 0 means fixed price, any other value hourly; it decides both the display in initView and the
     * budget fields in submitData.
     */
    private int paymethod;
    /**
     * mPatternId is filled from ScopeEvent and mScopeId from TypeEvent; 0 means no choice arrived,
     * and submitData then leaves the field out.
     */
    private int mPatternId;
    private boolean is_invoice;//是否有发票
    /**
     * Starts empty so submitData's size check and getSkills work when no skill event arrived.
     */
    List<String> mSkill = new ArrayList<>();
    private int mScopeId;
    private String mDescribe;


    /**
     * Kept so onDestroy can dispose each subscription.
     */
    private Disposable rxSubscription1;
    private Disposable rxSubscription2;
    private Disposable rxSubscription3;
    private Disposable rxSubscription4;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initRxBus();
        setupActivityComponent();

    }

    /**
     * Injection must happen before submitData, which calls mPresenter directly.
     */
    private void setupActivityComponent() {//将view和dagger容器连接

        DaggerIssueComponent
                .builder()
                .issueModule(new IssueModule(this))
                .build()
                .inject(this);

    }

    private void initRxBus() {
        rxSubscription1 = RxBus.getDefault().toObservableSticky(PublishBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PublishBean>() {
                    @Override
                    public void accept(PublishBean publishBean) throws Exception {
                        // Replaces the skill list with the event's list and reveals the skill
                        // section.
                        mSkill = publishBean.getSkill();
                        llLayoutSkill.setVisibility(View.VISIBLE);
                        mTagSkill.setTags(mSkill, R.layout.taglistview_item);
                    }
                });
        rxSubscription2 = RxBus.getDefault().toObservableSticky(PublishBean.DescribeEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PublishBean.DescribeEvent>() {
                    @Override
                    public void accept(PublishBean.DescribeEvent describeEvent) throws Exception {
                        mDescribe = describeEvent.getName();
                        mProjectTitle = describeEvent.getTitle();
                        tvProjectTitle.setText(TextUtils.isEmpty(mProjectTitle) ? "" : mProjectTitle);
                        // Shows the description cut to about two lines, with the more button
                        // revealed when it was cut.
                        getSubString(tvMoreDescribe, tvDescribe, 2, mDescribe, 2);
                    }
                });
        rxSubscription3 = RxBus.getDefault().toObservableSticky(PublishBean.ScopeEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PublishBean.ScopeEvent>() {
                    @Override
                    public void accept(PublishBean.ScopeEvent scopeEvent) throws Exception {
                        tvType.setText(scopeEvent.getName());
                        mPatternId = scopeEvent.getId();
                    }
                });
        rxSubscription4 = RxBus.getDefault().toObservableSticky(PublishBean.TypeEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PublishBean.TypeEvent>() {
                    @Override
                    public void accept(PublishBean.TypeEvent typeEvent) throws Exception {
                        // The second category and its divider are hidden until this event arrives.
                        tvState.setVisibility(View.VISIBLE);
                        viewLine.setVisibility(View.VISIBLE);
                        tvState.setText(typeEvent.getName());
                        mScopeId = typeEvent.getId();
                    }
                });
    }

    public static void getSubString(TextView tvMore, TextView textView, float density, String
            text, int lines) {
        //文字需要的行数
        float count = textView.getPaint().measureText(text)
                / (ScreenUtil.getScreenWidth() - 98);
        //字符串总长度
        int textLength = text.length();
        //允许显示的行数
        double allowedLines = lines + 0.6;
        //截取位置
        double cutIndex = textLength / count * allowedLines;
        if (count > allowedLines) {
            textView.setText(text.substring(0, (int) cutIndex) + "...");
            tvMore.setVisibility(View.VISIBLE);
        } else {
            textView.setText(text);
        }
    }


    private void initView() {
        mViewIndicator.setVisibility(View.VISIBLE);
        tvTitle.setText("万事俱备，你现在可以提交需求啦");
        tvNext.setVisibility(View.GONE);
        Intent intent = getIntent();
        paymethod = intent.getIntExtra("paymethod", 0);
        mMax = intent.getStringExtra("max");
        mLeast = intent.getStringExtra("least");
        mDay = intent.getStringExtra("day");
        is_invoice = intent.getBooleanExtra("is_invoice", false);
        // Fixed price shows days and a budget range, or a single value when one bound is empty,
        // e.g. least "1000" and max empty shows "1000 元".
        if (paymethod == 0) {
            tv_day_title.setText("计划工期");
            tvDay.setText(mDay + "天");
            if (!TextUtils.isEmpty(mMax) && !TextUtils.isEmpty(mLeast)) {
                tvBudget.setText(mLeast + " ~ " + mMax + " 元");
            } else {
                String max = TextUtils.isEmpty(mMax) ? mLeast : mMax;
                tvBudget.setText(max + " 元");
            }
        } else {
            // Hourly shows an hour cap and only mMax as the hourly rate.
            tv_day_title.setText("工作上限");
            tvDay.setText(mDay + "小时");
            tvBudget.setText(mMax + " 元/小时");
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_overview;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Result code 210 is set as the screen is torn down.
        setResult(210);
        // Each subscription is disposed so its sticky listener no longer writes to this screen's
        // views.
        if (rxSubscription1 != null && !rxSubscription1.isDisposed()) {
            rxSubscription1.dispose();
        }
        if (rxSubscription2 != null && !rxSubscription2.isDisposed()) {
            rxSubscription2.dispose();
        }
        if (rxSubscription3 != null && !rxSubscription3.isDisposed()) {
            rxSubscription3.dispose();
        }
        if (rxSubscription4 != null && !rxSubscription4.isDisposed()) {
            rxSubscription4.dispose();
        }
    }

    @OnClick({R.id.img_back, R.id.bt_submit, R.id.tv_more_describe})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.bt_submit:
                submitData();
                break;
            case R.id.tv_more_describe:
                // Replaces the truncated text with the full description and hides the more button.
                tvDescribe.setText(mDescribe);
                tvMoreDescribe.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    private void submitData() {
        Map<String, Object> issuesMap = new HashMap<>();
        // Zero ids mean not chosen, so those keys are omitted.
        if (mPatternId != 0) {
            issuesMap.put("pattern_id", mPatternId);
        }
        if (mScopeId != 0) {
            issuesMap.put("scope_id", mScopeId);
        }
        if (mSkill.size() != 0) {
            // Skills are sent as one comma-joined string.
            issuesMap.put("skills", getSkills());

        }
        issuesMap.put("description", mDescribe);
        issuesMap.put("name", mProjectTitle);
        // For a fixed price a missing bound takes the other's value, e.g. least empty and max
        // "500" sends min and max both "500".
        if (paymethod == 0) {
            if (TextUtils.isEmpty(mLeast)) {
                issuesMap.put("min_budget", mMax);
            } else {
                issuesMap.put("min_budget", mLeast);
            }

            if (TextUtils.isEmpty(mMax)) {
                issuesMap.put("max_budget", mLeast);
            } else {
                issuesMap.put("max_budget", mMax);
            }
        } else {
            // Hourly jobs send a minimum of "0" and the rate as the maximum.
            issuesMap.put("min_budget", "0");
            issuesMap.put("max_budget", mMax);
        }
        issuesMap.put("period", mDay);
        issuesMap.put("paymethod", paymethod == 0 ? "fixed" : "hour");
        issuesMap.put("is_invoice", is_invoice ? "true" : "false");
        String tooken = SharedPreferencesUtil.instance().getSession_token();
        // The session token is added only when one is stored.
        if (tooken != null) {
            issuesMap.put("session_token", tooken);
        }

        mPresenter.postData(issuesMap);
    }

    /**
     * Joins mSkill with commas and drops the trailing one, e.g. ["Java", "UI"] gives "Java,UI"; an
     * empty list gives "".
     */
    public String getSkills() {
        String skills = "";
        for (String skill : mSkill) {
            skills = skills + skill + ",";
        }
        if (skills.endsWith(",")) {
            skills = skills.substring(0, skills.length() - 1);
        }
        return skills;
    }

    @Override
    public void onSuccess(JobsBean jobsBean) {
        // Opens the success screen with the returned job id.
        startActivity(new Intent(OverviewActivity.this, SucceedActivity.class)
                .putExtra("job_id", jobsBean.getJob_id()));
        // Sticky close event, so screens that subscribe later still receive it; the second bus
        // gets a tagged success post.
        RxBus.getDefault().postSticky(new PublishBean.CloseEvent("发布成功"));
        com.hwangjr.rxbus.RxBus.get().post("PunlishSuccess","succeed");
        // Flags the project list to refresh before this screen closes.
        Tools.setIsRefreshMyProject(true);
        finish();
    }

    @Override
    public void onFail(String msg) {

    }
}
