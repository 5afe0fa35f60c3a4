/*
 * Shows a summary of a contract offered on a bid job and, once the user ticks the agreement box,
 * posts it and opens payment. initView reads the sticky bid-job event to fill party A and party B.
 * initRxBus then listens for one of three sticky contract events (once, hourly or staged). Each
 * handler fills the shared rows for that contract kind, adds request fields to the shared mParams
 * map and sets the mPayPrice total. setContract adds the amount, the job and recipient ids and the
 * session token, then posts the contract; on success it opens payment with the returned trade
 * number.
 */
package com.ixtevan.shao.view.activity.task;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.ContextUtils;
import com.ixtevan.shao.utils.GlideUtils;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.shao.utils.StartActivityUtil;
import com.ixtevan.shao.utils.rxbus.ContractBean;
import com.ixtevan.shao.utils.rxbus.RxBus;
import com.ixtevan.shao.view.activity.BaseActivity;
import com.ixtevan.shao.widget.CircleImageView;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.model.clouderwoek.ContractPostBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 合同总览
 */

public class ContractOverviewActivity extends BaseActivity {

    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_on_line)
    TextView tvOnLine;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_milestone)
    TextView tvMilestone;
    @BindView(R.id.tv_require)
    TextView tvRequire;
    @BindView(R.id.cb_contract)
    CheckBox cbContract;
    @BindView(R.id.tv_first_party)
    TextView tvFirstParty;
    @BindView(R.id.tv_project_title)
    TextView tvProjectTitle;
    @BindView(R.id.tv_party_b)
    TextView tvPartyB;
    @BindView(R.id.ll_layout_money)
    LinearLayout llLayoutMoney;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_payment)
    TextView tvPayment;
    @BindView(R.id.tv_payment_title)
    TextView tvPaymentTitle;
    @BindView(R.id.ll_layout_payment)
    LinearLayout llLayoutPayment;
    @BindView(R.id.ll_layout_require)
    LinearLayout llLayoutRequire;
    @BindView(R.id.ll_layout_day)
    LinearLayout llLayoutDay;
    @BindView(R.id.ll_layout_milestone)
    LinearLayout llLayoutMilestone;
    @BindView(R.id.tv_require_title)
    TextView tvRequireTitle;
    @BindView(R.id.tv_wage)
    TextView tvWage;
    @BindView(R.id.img_party_head)
    CircleImageView imgPartyHead;
    @BindView(R.id.img_first_head)
    CircleImageView imgFirstHead;
    @BindView(R.id.rlayout_hourly_team)
    RelativeLayout rlayoutHourlyTeam;
    @BindView(R.id.llayout_hourly_second)
    LinearLayout llayoutHourlySecond;
    @BindView(R.id.text_hourly_second_name)
    TextView textHourlySecondName;
    @BindView(R.id.text_hourly_team_name)
    TextView textHourlyTeamName;
    @BindView(R.id.text_hourly_team_admini_name)
    TextView textHourlyTeamAdminiName;
    @BindView(R.id.img_hourly_taem_herder)
    CircleImageView imgHourlyTaemHerder;

    @BindView(R.id.llayout_overiew_work_limit)
    LinearLayout llayoutOveriewWorkLimit;
    @BindView(R.id.text_overiew_work_limit_title)
    TextView textOveriewWorkLimitTitle;
    @BindView(R.id.text_overiew_work_limit)
    TextView textOveriewWorkLimit;

    /**
     * Log-upload rule for hourly-wage once contracts, read from the sticky SelfOrMotionEvent; it
     * is sent as "manual" and picks the payment row text.
     */
    private boolean mSelfOrMotion;
    /**
     * Milestone array rebuilt by setMilestone. setStageView puts it under "milestones", so
     * setMilestone must run first, as the stage handler does.
     */
    private JSONArray jArray;
    /**
     * Due time of the last milestone row that setMilestone processed; staged contracts send it as
     * the contract's "end_at".
     */
    private String end_Time;
    /**
     * Read once in initView; setContract takes the job id and recipient ids from it, so it must be
     * non-null by the time the user confirms.
     */
    private ContractBean.BidJobEvent JobEvent;
    /**
     * Set by setOnceView; setContract's success branch uses its name only when no staged event has
     * been stored.
     */
    public ContractBean.OnceEvent OnceEvent;
    /**
     * Set by setStageView; checked first on success, so its name wins over the once and hourly
     * events whenever it is set.
     */
    public ContractBean.StageEvent StageEvent;
    private ContractBean.HourlyEvent mHourlyEvent;
    private ContractBean.HourlyEvent hourlyView;

    /**
     * Request body built up across the handlers and setContract; later puts replace earlier ones
     * under the same key, such as "name" or "stone_unit".
     */
    private HashMap<String, Object> mParams = new HashMap<>();
    /**
     * Total to pay in whole yuan, parsed from the text inputs; setContract sends it as "amount"
     * and passes it to payment.
     */
    int mPayPrice = 0;
    private Subscription rxSubscription, rxSubscription2, rxSubscription3, rxSubscription4;

    @Override
    protected int getViewId() {
        return R.layout.activity_contract_overview;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView runs first, so when the handlers later run on the main thread they replace its
        // "项目名称" title with the contract name.
        initView();
        initRxBus();
    }


    private void initView() {
        setTitle(getResources().getString(R.string.contract_overview));
        // A sticky event stays available after posting, so it can be read here even if it was
        // posted before this page opened.
        JobEvent = RxBus.getDefault().getStickyEvent(ContractBean.BidJobEvent.class);
        if (JobEvent != null) {
            tvFirstParty.setText((JobEvent.oneself_name == null) ? "甲方:" : "甲方: " + JobEvent.oneself_name);
            tvProjectTitle.setText("项目名称：" + JobEvent.JobName);
            GlideUtils.loadImageCacheStrategy(JobEvent.oneself_avatar, imgFirstHead);
            // "t" marks a team recipient. If the member's name or avatar is missing, the team
            // itself is shown as the single party B. Otherwise the member is shown beside the team
            // name and the owner's name.
            if (JobEvent.user.getFtype().equals("t")) {
                if (JobEvent.user.getMember().getName() == null || JobEvent.user.getMember().getAvatar() == null) {
                    rlayoutHourlyTeam.setVisibility(View.GONE);
                    llayoutHourlySecond.setVisibility(View.VISIBLE);
                    tvPartyB.setText("乙方：团队-" + JobEvent.user.getName());
                    GlideUtils.loadImageCacheStrategy(JobEvent.user.getAvatar(), imgPartyHead);
                } else {
                    rlayoutHourlyTeam.setVisibility(View.VISIBLE);
                    llayoutHourlySecond.setVisibility(View.GONE);
                    textHourlySecondName.setText("乙方: " + JobEvent.user.getMember().getName());
                    GlideUtils.loadImageCacheStrategy(JobEvent.user.getMember().getAvatar(), imgHourlyTaemHerder);
                    textHourlyTeamName.setText(JobEvent.user.getName());
                    textHourlyTeamAdminiName.setText(JobEvent.user.getOwner().getName());
                }
            } else {
                rlayoutHourlyTeam.setVisibility(View.GONE);
                llayoutHourlySecond.setVisibility(View.VISIBLE);
                tvPartyB.setText("乙方: " + JobEvent.user.getName());
                GlideUtils.loadImageCacheStrategy(JobEvent.user.getAvatar(), imgPartyHead);
            }
        }
    }
    //监听合同数据
    private void initRxBus() {
        // Sticky subscriptions replay the last event already posted, so the page is filled by
        // whichever contract type was set up before it opened.
        // An amount that is not a whole number makes parseInt throw; the form is shown again so
        // that no contract goes out with a stale amount.
        Action1<Throwable> badAmount = new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                ToastUtils.showToast("请输入正确的金额");
                finish();
            }
        };
        rxSubscription = RxBus.getDefault().toObservableSticky(ContractBean.OnceEvent.class)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ContractBean.OnceEvent>() {
                    @Override
                    public void call(ContractBean.OnceEvent mOnceEvent) {
                        setOnceView(mOnceEvent);
                    }
                }, badAmount);
        rxSubscription2 = RxBus.getDefault().toObservableSticky(ContractBean.HourlyEvent.class)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ContractBean.HourlyEvent>() {
                    @Override
                    public void call(ContractBean.HourlyEvent mHourlyEvent) {
                        setHourlyView(mHourlyEvent);
                    }
                }, badAmount);
        // setMilestone runs before setStageView because it builds jArray and end_Time, which
        // setStageView then copies into mParams. setStageLayout runs last to hide the day and
        // money rows that staged contracts do not use.
        rxSubscription3 = RxBus.getDefault().toObservableSticky(ContractBean.StageEvent.class)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ContractBean.StageEvent>() {
                    @Override
                    public void call(ContractBean.StageEvent mEvent) {
                        setMilestone(mEvent.skyList);
                        setStageView(mEvent);
                        setStageLayout();
                    }
                }, badAmount);
        // Not sticky, so only a close event posted while this page is subscribed will finish it.
        rxSubscription4 = RxBus.getDefault().toObservable(ContractBean.CloseEvent.class)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ContractBean.CloseEvent>() {
                    @Override
                    public void call(ContractBean.CloseEvent mEvent) {
                        finish();
                    }
                });
    }

    private void setHourlyView(ContractBean.HourlyEvent mHourlyEvent) {
        this.mHourlyEvent = mHourlyEvent;
        // Hourly contracts have no milestones but show the work-limit row that the other kinds
        // leave hidden.
        tvMilestone.setVisibility(View.GONE);
        llLayoutMilestone.setVisibility(View.GONE);
        llayoutOveriewWorkLimit.setVisibility(View.VISIBLE);
        tvType.setText("计时制合同");
        // The payment row is hidden when neither acceptance option is set. When both are set, the
        // "other method" text is shown.
        if (!mHourlyEvent.mHourlyElse && !mHourlyEvent.mHourlyTime) {
            llLayoutPayment.setVisibility(View.GONE);
        } else {
            llLayoutPayment.setVisibility(View.VISIBLE);
            tvPaymentTitle.setText("验收方式：");
            tvPayment.setText(mHourlyEvent.mHourlyElse ? "使用其他方式验收成果" : "使用计时工具");
        }
        tvOnLine.setText("开始时间：");
        tvDay.setText(mHourlyEvent.mStartDay);
        tvRequireTitle.setText("工作内容：");
        tvRequire.setText(mHourlyEvent.mWoekContent);
        // The unit sets the money suffix, the limit label and the total. For "hour", total = rate
        // × weekly hours, e.g. "50" and "20" give mPayPrice 1000. For "week" and "month" the rate
        // alone is the total. An unmatched unit leaves stone_unit and mPayPrice as they were.
        if (mHourlyEvent.mHourlyState.equals("hour")) {
            tvMoney.setText(mHourlyEvent.mContractMoney + "元/时");
            textOveriewWorkLimitTitle.setText("工作上限：");
            textOveriewWorkLimit.setText(mHourlyEvent.mWorkDuration + "小时/周");
            mParams.put("stone_unit", "hour");
            mParams.put("is_timing", mHourlyEvent.mHourlyTime);
            mPayPrice = Integer.parseInt(mHourlyEvent.mContractMoney) * Integer.parseInt(mHourlyEvent.mWorkDuration);
        } else if (mHourlyEvent.mHourlyState.equals("week")) {
            tvMoney.setText(mHourlyEvent.mContractMoney + "元/周");
            textOveriewWorkLimitTitle.setText("雇佣周期：");
            textOveriewWorkLimit.setText(mHourlyEvent.mWorkDuration + "周");
            mParams.put("stone_unit", "week");
            mParams.put("is_timing", mHourlyEvent.mHourlyTime);
            mPayPrice = Integer.parseInt(mHourlyEvent.mContractMoney);
        } else if (mHourlyEvent.mHourlyState.equals("month")) {
            tvMoney.setText(mHourlyEvent.mContractMoney + "元/月");
            textOveriewWorkLimitTitle.setText("雇佣周期：");
            textOveriewWorkLimit.setText(mHourlyEvent.mWorkDuration + "月");
            mParams.put("stone_unit", "month");
            mParams.put("is_timing", mHourlyEvent.mHourlyTime);
            mPayPrice = Integer.parseInt(mHourlyEvent.mContractMoney);
        }
        // These fields are sent whatever the unit is.
        mParams.put("hourly", mHourlyEvent.mContractMoney);
        mParams.put("workload", mHourlyEvent.mWorkDuration);
        mParams.put("name", mHourlyEvent.mContractName);
        mParams.put("message", mHourlyEvent.mWoekContent);
        mParams.put("start_at", mHourlyEvent.mStartDay);
    }

    //1:固定制   其他:时薪制
    private void setOnceView(ContractBean.OnceEvent mEvent) {
        OnceEvent = mEvent;
        // OnceOrWage 1 is a fixed-price contract paid in one sum by a due date; any other value is
        // an hourly-wage contract.
        if (mEvent.OnceOrWage == 1) {
            setOnceLayout();
            tvType.setText("固定价格合同");
            tvPayment.setText("一次性结算合同款");
            tvMoney.setText(mEvent.mMoney + "元");
            tvDay.setText(mEvent.mDay);
            // A fixed contract's total is the entered sum itself, e.g. "3000" gives 3000.
            mPayPrice = Integer.parseInt(mEvent.mMoney);
            mParams.put("end_at", mEvent.mDay);
            mParams.put("stone_unit", "fixed");
        } else {
            // setWageLayout relabels the shared rows, so tvDay here holds the weekly hour cap and
            // not a date.
            setWageLayout();
            tvType.setText("时薪制合同");
            tvMoney.setText(mEvent.mMoney + "元/小时");
            tvDay.setText(mEvent.mDay + "小时");

            // Reads whatever SelfOrMotionEvent was last posted at the moment this handler runs.
            mSelfOrMotion = RxBus.getDefault().getStickyEvent(ContractBean.SelfOrMotionEvent.class).SelfOrMotion;
            if (mSelfOrMotion) {
                tvPayment.setText("允许手动上传日志");
            } else {
                tvPayment.setText("只可工具上传日志");
            }
            mParams.put("manual", mSelfOrMotion);
            mParams.put("hourly", mEvent.mMoney);
            mParams.put("workload", mEvent.mDay);
            // Wage total = hourly rate × weekly hour cap, e.g. "80" × "10" = 800.
            mPayPrice = Integer.parseInt(mEvent.mMoney) * Integer.parseInt(mEvent.mDay);
        }
        // Set for both once-contract kinds, after the branch.
        tvRequire.setText(mEvent.mRequire);
        tvProjectTitle.setText("合同名称：" + mEvent.mName);
        mParams.put("name", mEvent.mName);
        mParams.put("message", mEvent.mRequire);
    }

    //分阶段结算
    private void setStageView(ContractBean.StageEvent mEvent) {
        StageEvent = mEvent;
        tvProjectTitle.setText("合同名称：" + mEvent.mName);
        tvType.setText("固定价格合同");
        tvPayment.setText("分阶段结算合同款");
        tvRequire.setText(mEvent.mRequire);
        // Uses jArray and end_Time just built by setMilestone in the same handler call.
        mParams.put("milestones", jArray);
        mParams.put("end_at", end_Time);
        mParams.put("name", mEvent.mName);
        mParams.put("message", mEvent.mRequire);
        mParams.put("stone_unit", "fixed");
    }

    //布局
    private void setWageLayout() {
        // Relabels rows shared with the fixed layout, so the same views show rate, weekly cap and
        // log rule.
        tvMilestone.setVisibility(View.GONE);
        llLayoutMilestone.setVisibility(View.GONE);
        tvWage.setText("时薪:  ");
        tvOnLine.setText("每周工作上限:  ");
        tvPaymentTitle.setText("日志上传规则:  ");
    }

    private void setOnceLayout() {
        tvMilestone.setVisibility(View.GONE);
        llLayoutMilestone.setVisibility(View.GONE);
    }

    private void setStageLayout() {
        tvMilestone.setVisibility(View.VISIBLE);
        llLayoutMilestone.setVisibility(View.VISIBLE);
        // Staged contracts show the milestone rows in place of one due date and one sum.
        llLayoutDay.setVisibility(View.GONE);
        llLayoutMoney.setVisibility(View.GONE);
    }

    @OnClick({R.id.but_electronic, R.id.tv_ensure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.but_electronic:
                StartActivityUtil.gotoContractElec(this);
                break;
            case R.id.tv_ensure:
                // The contract is only posted after the agreement box is ticked; otherwise the
                // user is asked to agree.
                if (cbContract.isChecked()) {
                    setContract();
                } else {
                    ToastUtils.showToast("请同意电子合同条款内容");
                }
                break;
        }
    }


    private void setContract() {
        // mPayPrice is whatever the last contract handler set, so a contract event must have
        // arrived before the user confirms.
        mParams.put("amount", mPayPrice);
        mParams.put("job_id", JobEvent.jobBean.getId());
        // For a team, team_id is always sent and user_id is added only when a member id exists. A
        // non-team recipient sends only user_id.
        if (JobEvent.user.getFtype().equals("t")) {
            if (JobEvent.user.getMember().getId() == null) {
                mParams.put("team_id", JobEvent.user.getId());
            } else {
                mParams.put("team_id", JobEvent.user.getId());
                mParams.put("user_id", JobEvent.user.getMember().getId());
            }
        } else {
            mParams.put("user_id", JobEvent.user.getId());
        }
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        // The token is added only when one is stored; otherwise the request goes without it.
        if (session_token != null)
            mParams.put("session_token", session_token);
        ZenbeNixApi.post_contract(mParams, new DefaultObserver<ContractPostBean>() {
            @Override
            public void onSuccess(ContractPostBean mBean) {
                // The first non-null event in the order staged, once, hourly supplies the contract
                // name for payment. These fields are never cleared, so an earlier staged event
                // wins over later ones.
                if (StageEvent != null) {
                    StartActivityUtil.gotoPayActivity(ContractOverviewActivity.this, mPayPrice, mBean.getDtype(), mBean.getTrade_no(), StageEvent.mName, mBean.getMargin());
                } else if (OnceEvent != null) {
                    StartActivityUtil.gotoPayActivity(ContractOverviewActivity.this, mPayPrice, mBean.getDtype(), mBean.getTrade_no(), OnceEvent.mName, mBean.getMargin());
                } else if (mHourlyEvent != null) {
                    StartActivityUtil.gotoPayActivity(ContractOverviewActivity.this, mPayPrice, mBean.getDtype(), mBean.getTrade_no(), mHourlyEvent.mContractName, mBean.getMargin());
                }
            }

            @Override
            public void onFail() {

            }
        });

    }


    //里程碑列表，每三个输入框为一组：名称、金额、时间
    public void setMilestone(List<EditText> mBean) {
        if (mBean != null) {
            // Clearing first lets a replayed event rebuild the list instead of appending a second
            // copy; jArray is reset for the same reason.
            llLayoutMilestone.removeAllViews();
            // Local sum that shadows the field; it is copied to the field only after every row
            // parses.
            int mPayPrice = 0;
            jArray = new JSONArray();
            // Each milestone reads three inputs at indexes a, b and c. Integer division drops one
            // or two trailing inputs, e.g. 7 inputs give 2 milestones from indexes 0–2 and 3–5.
            for (int i = 0, a = 0, b = 1, c = 2, ourSize = mBean.size() / 3; i < ourSize; i++, a += 3, b += 3, c += 3) {
                View mView = ContextUtils.inflate(this, R.layout.layout_contract_stage_text);
                TextView tvType = (TextView) ButterKnife.findById(mView, R.id.tv_type);
                TextView tvTitle = (TextView) ButterKnife.findById(mView, R.id.tv_title);
                TextView tvMoney = (TextView) ButterKnife.findById(mView, R.id.tv_money);
                TextView tvDay = (TextView) ButterKnife.findById(mView, R.id.tv_day);
                View viewLineBottom = ButterKnife.findById(mView, R.id.view_line_bottom);
                TextView tvMulber = (TextView) ButterKnife.findById(mView, R.id.tv_mulber);
                String name = mBean.get(a).getText().toString().trim();
                String mAmount = mBean.get(b).getText().toString().trim();
                String time = mBean.get(c).getText().toString().trim();
                tvType.setText(name);
                tvMoney.setText(mAmount + "元");
                tvDay.setText(time);
                tvTitle.setText("里程碑" + (i + 1));
                // The amount goes into the JSON as the trimmed text, while the total below uses
                // its parsed integer value.
                JSONObject object = new JSONObject();
                try {
                    object.put("amount", mAmount);
                    object.put("end_at", time);
                    object.put("name", name);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                jArray.put(object);
                // A non-integer amount throws here, inside the stage handler, so the error reaches
                // the badAmount action before the field total is updated.
                int amount = Integer.parseInt(mAmount);
                mPayPrice += amount;
                // Overwritten on each pass, so after the loop it holds the due time of the last
                // milestone.
                end_Time = time;

                // tvMulber becomes INVISIBLE, keeping its space, while fewer than nine rows have
                // been added, and GONE after that.
                if (llLayoutMilestone.getChildCount() < 9) {
                    tvMulber.setVisibility(View.INVISIBLE);
                } else {
                    tvMulber.setVisibility(View.GONE);
                }
                // The last milestone hides its bottom divider.
                if (i == ourSize - 1) {
                    viewLineBottom.setVisibility(View.INVISIBLE);
                }
                llLayoutMilestone.addView(mView);
            }
            this.mPayPrice = mPayPrice;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each of the four subscriptions is released here.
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
}
