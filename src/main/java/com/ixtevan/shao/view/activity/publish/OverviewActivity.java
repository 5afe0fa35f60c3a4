/*
 * Shows the final summary page of a publish flow and submits it. Budget and period come from the
 * launching Intent, while skills, description, scope and type come from sticky RxBus events. On
 * submit, the stored values are packed into a parameter map and handed to the injected
 * IssuePresenter. A successful reply opens the success page, posts close events on two buses and
 * finishes. The four subscriptions live in fields so onDestroy can release them.
 */
package com.ixtevan.shao.view.activity.publish;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtevan.shao.R;
import com.ixtevan.shao.interanl.component.DaggerIssueComponent;
import com.ixtevan.shao.model.IssueModule;
import com.ixtevan.shao.presenter.IssuePresenter;
import com.ixtevan.shao.presenter.impl.IssueContract;
import com.ixtevan.shao.utils.ScreenUtil;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.shao.utils.Tools;
import com.ixtevan.shao.utils.rxbus.PublishBean;
import com.ixtevan.shao.utils.rxbus.RxBus;
import com.ixtevan.shao.view.activity.BaseActivity;
import com.ixtevan.shao.widget.taglistview.TagListView;
import com.ixtevan.tt.retrofit.model.clouderwoek.JobsBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class OverviewActivity extends BaseActivity implements IssueContract.View{

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.ll_layout_skill)
    LinearLayout llLayoutSkill;
    @BindView(R.id.tag_skill)
    TagListView mTagSkill;
    @BindView(R.id.tv_project_title)
    TextView tvProjectTitle;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.tv_more_describe)
    TextView tvMoreDescribe;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_budget)
    TextView tvBudget;
    /**
     * Starts empty, so submitData skips "skills" until a PublishBean event replaces this list.
     */
    List<String> mSkill = new ArrayList<>();//技能
    @BindView(R.id.view_indicator)
    View mViewIndicator;
    private String mDescribe;
    private String mProjectTitle;
    private String mLeast;
    private String mMax;
    private String mDay;
    private int mScopeId;// 项目范围id
    private int mPatternId;// 项目模式id
    /**
     * Each handle is non-null only once its subscribe call has run; onDestroy null-checks each
     * before unsubscribing.
     */
    private Subscription rxSubscription, rxSubscription2, rxSubscription3, rxSubscription4;
    @Inject
    IssuePresenter mPresenter;

    @Override
    protected int getViewId() {
        return R.layout.activity_overview;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initRxBus();
        setupActivityComponent();
    }
    private void setupActivityComponent() {
        // Runs after initRxBus. This is fine because mPresenter is only read in submitData, which
        // needs a click.
        DaggerIssueComponent.builder()
                .issueModule(new IssueModule(this))
                .build()
                .inject(this);
    }
    private void initRxBus() {
        // Sticky subscriptions replay the latest event of each type posted on earlier pages, so
        // their values show as soon as this page opens. Each subscription has its own field, so
        // onDestroy can release all four.
        rxSubscription = RxBus.getDefault().toObservableSticky(PublishBean.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<PublishBean>() {
            @Override
            public void call(PublishBean mEvent) {
                // Replaces the list rather than copying it; getSkills later reads this same list.
                mSkill = mEvent.getSkill();
                llLayoutSkill.setVisibility(View.VISIBLE);
                mTagSkill.setTags(mSkill, R.layout.taglistview_item);
            }
        });
        //描述
        rxSubscription2 = RxBus.getDefault().toObservableSticky(PublishBean.DescribeEvent.class)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<PublishBean.DescribeEvent>() {
                    @Override
                    public void call(PublishBean.DescribeEvent mEvent) {
                        mDescribe = mEvent.getName();
                        mProjectTitle= mEvent.getTitle();
                        tvProjectTitle.setText(TextUtils.isEmpty(mProjectTitle) ? "" : mProjectTitle);
                        // Shows the description truncated to about two lines and reveals the
                        // "more" link when it is cut.
                        getSubString(tvMoreDescribe, tvDescribe, 2, mDescribe, 2);
                    }
                });
        //type
        rxSubscription3 = RxBus.getDefault().toObservableSticky(PublishBean.ScopeEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<PublishBean.ScopeEvent>() {
            @Override
            public void call(PublishBean.ScopeEvent mEvent) {
                tvType.setText(mEvent.getName());
                // The scope event's id is stored in mPatternId and sent as "pattern_id"; zero
                // means unset and is left out of the request.
                mPatternId = mEvent.getId();
            }
        });
        //state
        rxSubscription4 = RxBus.getDefault().toObservableSticky(PublishBean.TypeEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<PublishBean.TypeEvent>() {
            @Override
            public void call(PublishBean.TypeEvent mEvent) {
                // The state row and its divider stay hidden until a type event arrives.
                tvState.setVisibility(View.VISIBLE);
                viewLine.setVisibility(View.VISIBLE);
                tvState.setText(mEvent.getName());
                mScopeId = mEvent.getId();
            }
        });
    }

    /**
     * Width is not read; the limit comes from mLine alone. str must be non-null because
     * measureText is called on it. Example with mLine 2: 200 characters measuring 4000 px against
     * a 1000 px budget gives s 4, past the 2.6 limit, so it keeps 200 / 4 * 2.6 = 130 characters
     * plus "...".
     */
    public static void getSubString(TextView tvMoreDescribe,final TextView tv, float Width, String str, int mLine) {
        Paint mPaint = tv.getPaint();
        float width = mPaint.measureText(str);// 文本的像素宽度
        // The available width is the screen width minus 98 pixels, not the TextView's own width.
        int tvWidth=ScreenUtil.getScreenWidth() - 98;
        float s = width / (tvWidth);// 文本宽度相对可用宽度的倍数
        int length = str.length();
        // Scales the character count by the allowed number of lines, including the extra 0.6 line,
        // to estimate how many characters fit. This assumes each character has about the average
        // width.
        double sd = length / s * (mLine+0.6);// 截取后保留的字数
        // An empty string measures 0, so s is 0. It then takes the else branch, and the NaN in sd
        // is never used.
        if (s > (mLine+0.6)) {
            String name = str.substring(0, (int) sd);
            tv.setText(name + "...");
            tvMoreDescribe.setVisibility(View.VISIBLE);
        } else {
            tv.setText(str);
        }
    }

    private void initView() {
        mViewIndicator.setVisibility(View.VISIBLE);
        tvTitle.setText("万事俱备，你现在可以提交需求啦");
        tvNext.setVisibility(View.GONE);
        //读取上一页传入的预算和周期
        Intent intent = getIntent();
        mMax = intent.getStringExtra("max");
        mLeast = intent.getStringExtra("least");
        mDay = intent.getStringExtra("day");
        tvDay.setText(mDay + "天");
        // If only one bound is given, that single value is shown, e.g. max "5000" alone shows
        // "5000 元".
        if (!TextUtils.isEmpty(mMax) && !TextUtils.isEmpty(mLeast)) {
            tvBudget.setText(mLeast + " ~ " + mMax + " 元");
        } else {
            tvBudget.setText((TextUtils.isEmpty(mMax) ? mLeast : mMax) + " 元");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Sets the result code 210 for whichever activity launched this page for a result.
        setResult(210);
        if (rxSubscription != null) {
            rxSubscription.unsubscribe();
        }
        if (rxSubscription2 != null) {
            rxSubscription2.unsubscribe();
        }
        if (rxSubscription3 != null) {
            rxSubscription3.unsubscribe();
        }
        if (rxSubscription4 != null) {
            rxSubscription4.unsubscribe();
        }
    }

    @OnClick({R.id.img_back, R.id.tv_more_describe,R.id.bt_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_more_describe:
                // Expanding shows the full stored description and hides the link. Nothing
                // truncates it again afterwards.
                tvDescribe.setText(mDescribe);
                tvMoreDescribe.setVisibility(View.GONE);
                break;
            case R.id.bt_submit:
                submitData();
                break;
        }
    }

    private void submitData() {
        Map<String, Object> photos = new HashMap<>();
        // Zero is treated as "no event received", since the int fields default to 0.
        if (mPatternId != 0) {
            photos.put("pattern_id", mPatternId);//项目模式
        }
        if (mScopeId != 0) {
            photos.put("scope_id", mScopeId);//项目范围
        }
        if (mSkill.size() != 0) {
            photos.put("skills", getSkills());//技能
        }
        photos.put("description", mDescribe);//描述
        photos.put("name", mProjectTitle);// 项目标题
        //预估方式两种
        if (TextUtils.isEmpty(mLeast)) {
            photos.put("min_budget", mMax);//预算最低值
        } else {
            photos.put("min_budget", mLeast);//预算最低值
        }
        if (TextUtils.isEmpty(mMax)) {
            photos.put("max_budget", mLeast);// 预算最高值
        } else {
            photos.put("max_budget", mMax);//预算最高值
        }
        photos.put("period", mDay);//周期
        //登录之后
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        // Without a stored token the request is sent with no "session_token" key.
        if (session_token != null) {
            photos.put("session_token", session_token);
        }
        mPresenter.postData(photos);
    }

    /**
     * Joins the skills with commas, e.g. ["Java","UI"] gives "Java,UI". The trailing comma is cut
     * only when one was added, so an empty list returns "".
     */
    public String getSkills() {
        String ids = "";
        for (String bean : mSkill) {
            ids = ids + bean + ",";
        }
        if (ids.endsWith(",")) {
            ids = ids.substring(0, ids.length() - 1);
        }
        return ids;
    }

    @Override
    public void onSuccess(JobsBean mJobsBean) {
        // Passes the returned job id to SucceedActivity before this page closes.
        startActivity(new Intent(this, SucceedActivity.class).putExtra("job_id",mJobsBean.getJob_id()));
        // The close event is sticky, so other publish pages that subscribe later still receive it.
        // The second post goes out on a separate bus library under the "PunlishSuccess" tag.
        RxBus.getDefault().postSticky(new PublishBean.CloseEvent("发布成功"));
        com.hwangjr.rxbus.RxBus.get().post("PunlishSuccess", "succeed");
        // Flags the project list to reload the next time it reads this setting.
        Tools.setIsRefreshMyProject(true);
        finish();
    }
    @Override
    public void onFail(String msg) {

    }
}
