/*
 * Shows a contract summary before the contract is posted, then posts it and opens payment. The
 * sticky bid event read in initView fills in the two parties. Each of the once, hourly and stage
 * event handlers fills the contract rows, adds its own keys to the shared request map mParams and
 * sets mPayPrice. The confirm button sends that map through ZenbeNixApi.post_contract, and a
 * success opens the payment screen with mPayPrice. A close event finishes the screen, and
 * onDestroy disposes all four bus subscriptions.
 */
package com.ixtevan.zenbenix.view.activity.task;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.ContextUtils;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.utils.StartActivityUtil;
import com.ixtevan.zenbenix.utils.rxbus.ContractBean;
import com.ixtevan.zenbenix.utils.rxbus.RxBus;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.widget.CircleImageView;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.model.zenbenix.ContractPostBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContractOverviewActivity extends BaseActivity {

    /**
     * Set only by setStageView. onSuccess checks it first, so a stage contract takes the payment
     * title ahead of the once and hourly events.
     */
    public ContractBean.StageEvent StageEvent;
    private Disposable rxSubscription1;
    private Disposable rxSubscription2;
    private Disposable rxSubscription3;
    private Disposable rxSubscription4;
    /**
     * Set by setOnceView; onSuccess uses it for the payment title when no stage event was
     * received.
     */
    public ContractBean.OnceEvent OnceEvent;
    private ContractBean.HourlyEvent hourlyView;
    private boolean mSelfOrMotion;
    /**
     * Set by setHourlyView; onSuccess falls back to its contract name when neither the stage nor
     * the once event is set.
     */
    private ContractBean.HourlyEvent mHourlyEvent;
    /**
     * Milestone JSON built by setMilestone and copied into mParams by setStageView; it stays null
     * until a non-null milestone list has been processed.
     */
    private JSONArray jArray;
    /**
     * End date of the last milestone row, because setMilestone overwrites it on every pass; it is
     * sent as end_at for stage contracts.
     */
    private String end_Time;
    /**
     * Request body for post_contract. Handlers only add or overwrite keys and never remove them,
     * so a key set by one event stays in the map if another event type arrives later.
     */
    private HashMap<String, Object> mParams = new HashMap<>();
    private ContractBean.BidJobEvent JobEvent;
    /**
     * Shared between the event handlers and setContract. Whichever handler ran last decides the
     * amount sent and passed to the payment screen.
     */
    int mPayPrice = 0;//支付金额

    /**
     * The first button opens the electronic contract screen. The confirm button posts the contract
     * only while the agreement checkbox is ticked; otherwise it shows a toast asking the user to
     * agree to the terms.
     */
    @OnClick({R.id.but_electronic, R.id.tv_ensure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.but_electronic:
                String mJobId = JobEvent.jobBean.getId();
                String mPaymethod = JobEvent.jobBean.getPaymethod();
                // A team bidder (ftype "t") is passed as team_id with user_id left as an empty
                // string, and a single user the other way round; the callee always gets both
                // arguments.
                boolean type = JobEvent.user.getFtype().equals("t");//是否是团队
                String user_id = "";//用户ID
                String team_id = "";//团队ID
                if (type) {
                    team_id = JobEvent.user.getId();
                } else {
                    user_id = JobEvent.user.getId();
                }
                StartActivityUtil.gotoContractElec(this, mJobId, user_id, team_id, mPaymethod);
                break;
            case R.id.tv_ensure:
                if (cbContract.isChecked()) {
                    setContract();
                } else ToastUtils.showToast("请同意电子合同条款内容");
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView runs first so the parties are shown before any sticky contract event is
        // handled. If one is already stored, its handler replaces the project-title text that
        // initView set.
        initView();
        initRxBus();
    }

    @BindView(R.id.llayout_hourly_second)
    LinearLayout llayoutHourlySecond;
    @BindView(R.id.rlayout_hourly_team)
    RelativeLayout rlayoutHourlyTeam;
    @BindView(R.id.tv_first_party)
    TextView tvFirstParty;
    @BindView(R.id.img_first_head)
    CircleImageView imgFirstHead;
    @BindView(R.id.tv_party_b)
    TextView tvPartyB;
    @BindView(R.id.img_party_head)
    CircleImageView imgPartyHead;
    @BindView(R.id.tv_project_title)
    TextView tvProjectTitle;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_payment_title)
    TextView tvPaymentTitle;
    @BindView(R.id.tv_payment)
    TextView tvPayment;
    @BindView(R.id.tv_milestone)
    TextView tvMilestone;
    @BindView(R.id.ll_layout_money)
    LinearLayout llLayoutMoney;
    @BindView(R.id.ll_layout_day)
    LinearLayout llLayoutDay;
    @BindView(R.id.tv_require_title)
    TextView tvRequireTitle;
    @BindView(R.id.tv_require)
    TextView tvRequire;
    @BindView(R.id.cb_contract)
    CheckBox cbContract;
    @BindView(R.id.tv_on_line)
    TextView tvOnLine;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.ll_layout_require)
    LinearLayout llLayoutRequire;
    @BindView(R.id.ll_layout_payment)
    LinearLayout llLayoutPayment;
    @BindView(R.id.tv_wage)
    TextView tvWage;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.ll_layout_milestone)
    LinearLayout llLayoutMilestone;
    @BindView(R.id.img_hourly_taem_herder)
    CircleImageView imgHourlyTaemHerder;
    @BindView(R.id.text_hourly_team_name)
    TextView textHourlyTeamName;
    @BindView(R.id.text_hourly_team_admini_name)
    TextView textHourlyTeamAdminiName;
    @BindView(R.id.text_hourly_second_name)
    TextView textHourlySecondName;
    @BindView(R.id.text_overiew_work_limit)
    TextView textOveriewWorkLimit;
    @BindView(R.id.text_overiew_work_limit_title)
    TextView textOveriewWorkLimitTitle;
    @BindView(R.id.llayout_overiew_work_limit)
    LinearLayout llayoutOveriewWorkLimit;

    /**
     * Fills the party rows from the sticky bid event. If that event is absent the party views keep
     * their layout defaults.
     */
    private void initView() {
        setTitle(getResources().getString(R.string.contract_overview));
        //拿到第一甲方信息
        JobEvent = RxBus.getDefault().getStickyEvent(ContractBean.BidJobEvent.class);
        if (JobEvent != null) {
            tvFirstParty.setText(JobEvent.oneself_name == null ? "甲方:" : "甲方: " + JobEvent.oneself_name);
            tvProjectTitle.setText("项目名称：" + JobEvent.JobName);
            GlideUtils.loadImageCacheStrategy(JobEvent.oneself_avatar, imgFirstHead);
            if (JobEvent.user.getFtype().equals("t")) {//判断是不是团队
                // A team whose member has no name or no avatar is shown as a single party-B row
                // labelled with the team name. Otherwise the team block shows the member with the
                // team name and the owner's name.
                if (JobEvent.user.getMember().getName() == null || JobEvent.user.getMember().getAvatar() == null) {
                    //第二甲方-显示
                    rlayoutHourlyTeam.setVisibility(View.GONE);
                    llayoutHourlySecond.setVisibility(View.VISIBLE);
                    tvPartyB.setText("乙方：团队-" + JobEvent.user.getName());
                    GlideUtils.loadImageCacheStrategy(JobEvent.user.getAvatar(), imgPartyHead);
                } else {
                    //第二甲方-隐藏
                    rlayoutHourlyTeam.setVisibility(View.VISIBLE);
                    llayoutHourlySecond.setVisibility(View.GONE);
                    textHourlySecondName.setText("乙方: " + JobEvent.user.getMember().getName());
                    GlideUtils.loadImageCacheStrategy(JobEvent.user.getMember().getAvatar(), imgHourlyTaemHerder);
                    textHourlyTeamName.setText(JobEvent.user.getName());
                    textHourlyTeamAdminiName.setText(JobEvent.user.getOwner().getName());
                }
            } else {
                //第二甲方-显示
                rlayoutHourlyTeam.setVisibility(View.GONE);
                llayoutHourlySecond.setVisibility(View.VISIBLE);
                tvPartyB.setText("乙方: " + JobEvent.user.getName());
                GlideUtils.loadImageCacheStrategy(JobEvent.user.getAvatar(), imgPartyHead);
            }
        }
    }


    /**
     * Three sticky subscriptions receive the contract details, whichever kind was entered. The
     * close subscription is not sticky, so it reacts only to close events posted while this screen
     * is alive.
     */
    private void initRxBus() {
        rxSubscription1 = RxBus.getDefault().toObservableSticky(ContractBean.OnceEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ContractBean.OnceEvent>() {
                    @Override
                    public void accept(ContractBean.OnceEvent event) {
                        setOnceView(event);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // An amount that is not a whole number makes parseInt throw; the form is
                        // shown again so that no contract goes out with a stale amount.
                        ToastUtils.showToast("请输入正确的金额");
                        finish();
                    }
                });
        rxSubscription2 = RxBus.getDefault().toObservableSticky(ContractBean.HourlyEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ContractBean.HourlyEvent>() {
                    @Override
                    public void accept(ContractBean.HourlyEvent event) {
                        setHourlyView(event);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.showToast("请输入正确的金额");
                        finish();
                    }
                });
        rxSubscription3 = RxBus.getDefault().toObservableSticky(ContractBean.StageEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ContractBean.StageEvent>() {
                    @Override
                    public void accept(ContractBean.StageEvent event) {
                        // setMilestone must run before setStageView, because setStageView copies
                        // jArray and end_Time into mParams. In the other order the request would
                        // carry the previous milestones or null.
                        setMilestone(event.skyList);
                        setStageView(event);
                        setStageLayout();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.showToast("请输入正确的金额");
                        finish();
                    }
                });
        // Finishing on a close event lets another screen dismiss this one without holding a
        // reference to it.
        rxSubscription4 = RxBus.getDefault().toObservable(ContractBean.CloseEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ContractBean.CloseEvent>() {
                    @Override
                    public void accept(ContractBean.CloseEvent closeEvent) {
                        finish();
                    }
                }, new Consumer<Throwable>() {
                    // Errors on the close stream are ignored; after an error the subscription ends
                    // and later close events no longer finish the screen.
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    /**
     * Hourly-contract view: it hides the milestone rows, shows the work-limit row and fills the
     * rate, period and acceptance text.
     */
    private void setHourlyView(ContractBean.HourlyEvent event) {
        mHourlyEvent = event;
        tvMilestone.setVisibility(View.GONE);
        llLayoutMilestone.setVisibility(View.GONE);
        llayoutOveriewWorkLimit.setVisibility(View.VISIBLE);
        tvType.setText("计时制合同");
        //显示验收方式
        if (event.mHourlyElse || event.mHourlyTime) {
            llLayoutPayment.setVisibility(View.VISIBLE);
            tvPaymentTitle.setText("验收方式：");
            tvPayment.setText(event.mHourlyElse ? "使用其他方式验收成果" : "使用计时工具");
        } else {
            llLayoutPayment.setVisibility(View.GONE);
        }
        tvOnLine.setText("开始时间：");
        tvDay.setText(event.mStartDay);
        tvRequireTitle.setText("工作内容：");
        tvRequire.setText(event.mWoekContent);
        // Only "hour" multiplies, because the rate is per hour and mWorkDuration is hours per
        // week. For example, 50 per hour with a 40-hour limit gives mPayPrice 2000. For "week" and
        // "month" the amount is the rate alone, whatever the duration.
        if (event.mHourlyState.equals("hour")) {//计时 时薪
            tvMoney.setText(event.mContractMoney + "元/时");
            textOveriewWorkLimitTitle.setText("工作上限：");
            textOveriewWorkLimit.setText(event.mWorkDuration + "小时/周");
            mParams.put("stone_unit", "hour");
            mParams.put("is_timing", event.mHourlyTime);
            mPayPrice = Integer.parseInt(event.mContractMoney) * Integer.parseInt(event.mWorkDuration);
        } else if (event.mHourlyState.equals("week")) {//周薪
            tvMoney.setText(event.mContractMoney + "元/周");
            textOveriewWorkLimitTitle.setText("雇佣周期：");
            textOveriewWorkLimit.setText(event.mWorkDuration + "周");
            mParams.put("stone_unit", "week");
            mParams.put("is_timing", event.mHourlyTime);
            mPayPrice = Integer.parseInt(event.mContractMoney);
        } else if (event.mHourlyState.equals("month")) {//月薪
            tvMoney.setText(event.mContractMoney + "元/月");
            textOveriewWorkLimitTitle.setText("雇佣周期：");
            textOveriewWorkLimit.setText(event.mWorkDuration + "月");
            mParams.put("stone_unit", "month");
            mParams.put("is_timing", event.mHourlyTime);
            mPayPrice = Integer.parseInt(event.mContractMoney);
        }
        mParams.put("hourly", event.mContractMoney);
        mParams.put("workload", event.mWorkDuration);//工作限制
        mParams.put("name", event.mContractName);
        mParams.put("message", event.mWoekContent);
        mParams.put("start_at", event.mStartDay);
    }

    /**
     * OnceOrWage 1 means a fixed-price lump sum; any other value is treated as a wage contract.
     */
    private void setOnceView(ContractBean.OnceEvent event) {
        OnceEvent = event;
        if (event.OnceOrWage == 1) {//总包
            setOnceLayout();
            tvType.setText("固定价格合同");
            tvPayment.setText("一次性结算合同款");
            tvMoney.setText(event.mMoney + "元");
            tvDay.setText(event.mDay);
            // For a fixed price the whole amount is due at once, so mPayPrice is just the entered
            // money and end_at is the entered day.
            mPayPrice = Integer.parseInt(event.mMoney);
            mParams.put("end_at", event.mDay);
            mParams.put("stone_unit", "fixed");
        } else {//时薪
            setWageLayout();
            tvType.setText("时薪制合同");
            tvMoney.setText(event.mMoney + "元/小时");
            tvDay.setText(event.mDay + "小时");
            // The upload rule comes from a separate sticky event. With a wage of 30 per hour and a
            // 20-hour limit, mPayPrice becomes 30 × 20 = 600.
            mSelfOrMotion = RxBus.getDefault().getStickyEvent(ContractBean.SelfOrMotionEvent.class).SelfOrMotion;
            if (mSelfOrMotion) tvPayment.setText("允许手动上传日志");
            else tvPayment.setText("只可工具上传日志");
            mParams.put("manual", mSelfOrMotion);
            mParams.put("hourly", event.mMoney);
            mParams.put("workload", event.mDay);
            mPayPrice = Integer.parseInt(event.mMoney) * Integer.parseInt(event.mDay);
        }
        tvRequire.setText(event.mRequire);
        tvProjectTitle.setText("合同名称：" + event.mName);
        mParams.put("name", event.mName);
        mParams.put("message", event.mRequire);
    }

    /**
     * Stage contracts are sent with stone_unit "fixed", like lump sums; the milestones and end_at
     * tell them apart. mPayPrice is left as setMilestone set it.
     */
    private void setStageView(ContractBean.StageEvent event) {
        StageEvent = event;
        tvProjectTitle.setText("合同名称：" + event.mName);
        tvType.setText("固定价格合同");
        tvPayment.setText("分阶段结算合同款");
        tvRequire.setText(event.mRequire);
        mParams.put("milestones", jArray);
        mParams.put("end_at", end_Time);
        mParams.put("name", event.mName);
        mParams.put("message", event.mRequire);
        mParams.put("stone_unit", "fixed");
    }

    //时薪
    private void setWageLayout() {
        // Reuses the money, day and payment rows under wage-specific labels instead of inflating
        // new rows.
        tvMilestone.setVisibility(View.GONE);
        llLayoutMilestone.setVisibility(View.GONE);
        tvWage.setText("时薪:  ");
        tvOnLine.setText("每周工作上限:  ");
        tvPaymentTitle.setText("日志上传规则:  ");
    }

    //总包
    private void setOnceLayout() {
        tvMilestone.setVisibility(View.GONE);
        llLayoutMilestone.setVisibility(View.GONE);
    }

    //阶段
    private void setStageLayout() {
        // Hides the single money and day rows because each milestone row inflated by setMilestone
        // shows its own amount and date.
        tvMilestone.setVisibility(View.VISIBLE);
        llLayoutMilestone.setVisibility(View.VISIBLE);
        llLayoutDay.setVisibility(View.GONE);
        llLayoutMoney.setVisibility(View.GONE);
    }

    /**
     * Completes mParams with the amount, job and party ids and posts it. Calling it again re-sends
     * the same map with the keys overwritten.
     */
    private void setContract() {
        mParams.put("amount", mPayPrice);//定数
        mParams.put("job_id", JobEvent.jobBean.getId());//项目id
        if (JobEvent.user.getFtype().equals("t")) {//判断是不是团队
            // A team without a member id sends only team_id. A team with a member also sends the
            // member as user_id, and a single user sends only user_id.
            if (JobEvent.user.getMember().getId() == null) {//机构(公司)
                mParams.put("team_id", JobEvent.user.getId());
            } else {//独立团队
                mParams.put("team_id", JobEvent.user.getId());//团队id
                mParams.put("user_id", JobEvent.user.getMember().getId());
            }
        } else {
            mParams.put("user_id", JobEvent.user.getId());
        }

        String session_token = SharedPreferencesUtil.instance().getSession_token();
        // The session token is added only when one is stored, so the request can go out without
        // it.
        if (session_token != null) {
            mParams.put("session_token", session_token);
        }
        ZenbeNixApi.post_contract(mParams, new DefaultObserver<ContractPostBean>() {
            @Override
            public void onSuccess(ContractPostBean data) {

                // Opens payment with the amount and the trade number and margin from the server.
                // If none of the three events was received, nothing happens after a successful
                // post.
                if (StageEvent != null) {//阶段
                    StartActivityUtil.gotoPayActivity(ContractOverviewActivity.this,
                            mPayPrice,
                            data.getDtype(),
                            data.getTrade_no(),
                            StageEvent.mName,
                            data.getMargin());
                } else if (OnceEvent != null) {//总包
                    StartActivityUtil.gotoPayActivity(ContractOverviewActivity.this,
                            mPayPrice,
                            data.getDtype(),
                            data.getTrade_no(),
                            OnceEvent.mName,
                            data.getMargin());
                } else if (mHourlyEvent != null) {//计时
                    StartActivityUtil.gotoPayActivity(ContractOverviewActivity.this,
                            mPayPrice,
                            data.getDtype(),
                            data.getTrade_no(),
                            mHourlyEvent.mContractName,
                            data.getMargin());
                }
            }

            @Override
            public void onFail(int code, String error) {
                // The server's error text is shown as is, and the screen stays open so the user
                // can retry.
                ToastUtils.showToast(error);
            }
        });
    }

    // skyList holds the milestone inputs in groups of three: name, amount, end date
    public void setMilestone(List<EditText> skyList) {
        // A null list returns before anything is cleared, so the previous milestone rows, jArray
        // and mPayPrice remain.
        if (skyList == null) return;
        llLayoutMilestone.removeAllViews();
        jArray = new JSONArray();
        String type;
        String money;
        String day;
        int i = skyList.size();
        // Whole groups only: seven fields give two milestones, read from indices 0–2 and 3–5, and
        // field 6 is ignored.
        i = i / 3;
        int mType = 0;
        int mMoney = 1;
        int mDay = 2;
        int total = 0;
        for (int j = 0; j < i; j++) {
            View view = ContextUtils.inflate(this, R.layout.layout_contract_stage_text);
            TextView tvType = view.findViewById(R.id.tv_type);
            TextView tvTitle = view.findViewById(R.id.tv_title);
            TextView tvMoney = view.findViewById(R.id.tv_money);
            TextView tvDay = view.findViewById(R.id.tv_day);
            View viewBottomLine = view.findViewById(R.id.view_line_bottom);
            TextView tvMulber = view.findViewById(R.id.tv_mulber);
            type = skyList.get(mType).getText().toString().trim();
            money = skyList.get(mMoney).getText().toString().trim();
            day = skyList.get(mDay).getText().toString().trim();
            tvType.setText(type);
            tvMoney.setText(money + "元");
            tvDay.setText(day);
            tvTitle.setText("里程碑" + (j + 1));
            JSONObject jsonObject = new JSONObject();
            try {
                // The amount is stored as the entered string, not as a number. A JSONException is
                // only printed, and the object is still added.
                jsonObject.put("amount", money);
                jsonObject.put("end_at", day);
                jsonObject.put("name", type);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jArray.put(jsonObject);
            // Amounts are summed as whole numbers; milestones of 100 and 250 give mPayPrice 350
            // once the loop ends.
            total += Integer.parseInt(money);
            end_Time = day;
            mType = mType + 3;
            mMoney = mMoney + 3;
            mDay = mDay + 3;
            // The child count is read before addView, so the first nine rows keep the number
            // view's space as INVISIBLE and later rows drop it with GONE.
            if (llLayoutMilestone.getChildCount() < 9) {
                tvMulber.setVisibility(View.INVISIBLE);
            } else {
                tvMulber.setVisibility(View.GONE);
            }
            // Only the last milestone row hides its bottom divider, so the list does not end in a
            // separator line.
            if (j == i - 1) viewBottomLine.setVisibility(View.INVISIBLE);
            llLayoutMilestone.addView(view);
        }
        mPayPrice = total;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each subscription is checked for null and for an earlier disposal, such as after an
        // error, before it is disposed. This stops the handlers from touching views after the
        // activity is destroyed.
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

    @Override
    protected int getViewId() {
        // Layout returned to BaseActivity for this screen; every @BindView id above must exist in
        // it.
        return R.layout.activity_contract_overview;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

}
