/*
 * Shows a contract's details before its next period starts. When the user has accepted the
 * electronic contract terms, it asks the server to create the next-period payment and opens the
 * pay screen with the reply. onCreate reads the contract and party A's name and avatar from the
 * launching intent and fills the views. The party-B area switches between a team layout and a
 * single-person layout depending on the contract user's type. mPayPrice is set from the contract
 * amount while the views are filled and is later handed to the pay screen; a CloseEvent on RxBus
 * finishes the screen, and the subscription is dropped in onDestroy.
 */
package com.ixtevan.shao.view.activity.task;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.DateUtil;
import com.ixtevan.shao.utils.GlideUtils;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.shao.utils.StartActivityUtil;
import com.ixtevan.shao.utils.rxbus.RxBus;
import com.ixtevan.shao.view.activity.BaseActivity;
import com.ixtevan.shao.widget.CircleImageView;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.ContractBean;
import com.ixtevan.tt.retrofit.model.clouderwoek.ContractPostBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class ContractNextPeriodStartActivity extends BaseActivity {
    @BindView(R.id.tv_project_title)
    TextView tvProjectTitle;
    @BindView(R.id.img_first_head)
    CircleImageView imgFirstHead;
    @BindView(R.id.tv_first_party)
    TextView tvFirstParty;
    @BindView(R.id.tv_party_b)
    TextView tvPartyB;
    @BindView(R.id.img_party_head)
    CircleImageView imgPartyHead;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_payment)
    TextView tvPayment;
    @BindView(R.id.ll_layout_payment)
    LinearLayout llLayoutPayment;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.llayout_overiew_work_limit)
    LinearLayout llayoutOveriewWorkLimit;
    @BindView(R.id.text_overiew_work_limit)
    TextView textOveriewWorkLimit;
    @BindView(R.id.text_overiew_work_limit_title)
    TextView textOveriewWorkLimitTitle;
    @BindView(R.id.ll_layout_money)
    LinearLayout llLayoutMoney;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.ll_layout_day)
    LinearLayout llLayoutDay;
    @BindView(R.id.tv_payment_title)
    TextView tvPaymentTitle;
    @BindView(R.id.tv_require_title)
    TextView tvRequireTitle;
    @BindView(R.id.tv_require)
    TextView tvRequire;
    @BindView(R.id.ll_layout_require)
    LinearLayout llLayoutRequire;
    @BindView(R.id.tv_milestone)
    TextView tvMilestone;
    @BindView(R.id.ll_layout_milestone)
    LinearLayout llLayoutMilestone;
    @BindView(R.id.tv_wage)
    TextView tvWage;
    @BindView(R.id.tv_on_line)
    TextView tvOnLine;
    @BindView(R.id.cb_contract)
    CheckBox cbContract;
    @BindView(R.id.llayout_hourly_second)
    LinearLayout llayoutHourlySecond;
    @BindView(R.id.img_hourly_taem_herder)
    CircleImageView imgHourlyTaemHerder;
    @BindView(R.id.text_hourly_second_name)
    TextView textHourlySecondName;
    @BindView(R.id.text_hourly_team_name)
    TextView textHourlyTeamName;
    @BindView(R.id.text_hourly_team_admini_name)
    TextView textHourlyTeamAdminiName;
    @BindView(R.id.rlayout_hourly_team)
    RelativeLayout rlayoutHourlyTeam;
    private String user_name;
    private String user_avatar;
    private ContractBean mContractBean;


    /**
     * The amount forwarded to the pay screen; it stays 0 when the intent carries no contract, in
     * which case setContract sends nothing.
     */
    int mPayPrice = 0;

    @Override
    protected int getViewId() {
        return R.layout.activity_contract_next_period_start;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView reads the bound view fields, so it runs only after super.onCreate.
        initView();
        initRxBus();
    }

    private void initView() {
        setTitle("开启下阶段工作");
        Intent intent = getIntent();
        String user_avatar = intent.getStringExtra("user_avatar");
        String user_name = intent.getStringExtra("user_name");
        mContractBean = (ContractBean) intent.getSerializableExtra("contractBean");

        // Without a contract the views keep their layout defaults and no price is recorded.
        if (mContractBean != null) {
            tvProjectTitle.setText("项目名称：" + mContractBean.getName());
            tvFirstParty.setText(user_name == null ? "甲方:" : "甲方: " + user_name);
            GlideUtils.loadImageCacheStrategy(user_avatar, imgFirstHead);

            // Type "t" selects the team layout, showing the member, the team name and the owner.
            // Any other type shows the contract user's own name and avatar. getUser() must be
            // non-null at this point.
            if (mContractBean.getUser().getFtype().equals("t")) {
                rlayoutHourlyTeam.setVisibility(View.VISIBLE);
                llayoutHourlySecond.setVisibility(View.GONE);
                textHourlySecondName.setText("乙方：团队-" + mContractBean.getUser().getMember().getName());
                GlideUtils.loadImageCacheStrategy(mContractBean.getUser().getMember().getAvatar(), imgHourlyTaemHerder);
                textHourlyTeamName.setText(mContractBean.getUser().getName());
                textHourlyTeamAdminiName.setText(mContractBean.getUser().getOwner().getName());
            } else {
                rlayoutHourlyTeam.setVisibility(View.GONE);
                llayoutHourlySecond.setVisibility(View.VISIBLE);
                tvPartyB.setText("乙方: " + mContractBean.getUser().getName());
                GlideUtils.loadImageCacheStrategy(mContractBean.getUser().getAvatar(), imgPartyHead);
            }

            mPayPrice = mContractBean.getAmount();
            tvType.setText("时薪制合同");
            tvPayment.setText(mContractBean.isIs_timing() ? "使用计时工具" : "使用其他方式验收成果");
            // The start time is converted to a Long and formatted as year/month/day.
            tvDay.setText(DateUtil.getDateToString("yyyy/MM/dd", Long.valueOf(mContractBean.getStart_at())));

            // The displayed period is one past the term of the last stone: a last term of 3 is
            // shown as period 4. This requires a non-empty stones list, because index size()-1
            // would otherwise throw. Only the unit "month" takes the month suffix; every other
            // unit takes the week suffix.
            if (mContractBean.getStone_unit().equals("month")) {
                tvRequire.setText("第" + (mContractBean.getStones().get(mContractBean.getStones().size() - 1).getTerm() + 1) + "月");
            } else {
                tvRequire.setText("第" + (mContractBean.getStones().get(mContractBean.getStones().size() - 1).getTerm() + 1) + "周");
            }
            // A unit other than hour, week or month leaves tvMoney as the layout set it.
            switch (mContractBean.getStone_unit()) {
                case "hour":
                    tvMoney.setText(mContractBean.getAmount() + "元/时");
                    break;
                case "week":
                    tvMoney.setText(mContractBean.getAmount() + "元/周");
                    break;
                case "month":
                    tvMoney.setText(mContractBean.getAmount() + "元/月");
                    break;
            }
        }
    }


    private Subscription rxSubscription;

    private void initRxBus() {
        // Events are observed on the main thread, so finish() runs on the UI thread whichever
        // thread posted the CloseEvent.
        rxSubscription = RxBus.getDefault().toObservable(com.ixtevan.shao.utils.rxbus.ContractBean.CloseEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<com.ixtevan.shao.utils.rxbus.ContractBean.CloseEvent>() {
                    @Override
                    public void call(com.ixtevan.shao.utils.rxbus.ContractBean.CloseEvent mEvent) {
                        finish();
                    }
                });
    }

    /**
     * Reused across submissions: each call overwrites the same keys. If a later call finds no
     * session token, the token stored by an earlier call stays in the map.
     */
    private HashMap<String, Object> mParams = new HashMap<>();

    private void setContract() {
        if (mContractBean != null) {//提交下阶段合同的支付信息
            mParams.put("contract_id", mContractBean.getId());
            String session_token = SharedPreferencesUtil.instance().getSession_token();
            // The token is added only when one is stored; on a first call without it, the request
            // carries only the contract id.
            if (session_token != null) {
                mParams.put("session_token", session_token);
            }
            ZenbeNixApi.post_contract_nextweek(mParams, new DefaultObserver<ContractPostBean>() {
                @Override
                public void onSuccess(ContractPostBean mBean) {
                    // The trade number, type and margin come from the server reply, while the
                    // price is the contract amount captured in initView.
                    StartActivityUtil.gotoPayActivity(ContractNextPeriodStartActivity.this, mPayPrice, mBean.getDtype(), mBean.getTrade_no(), mContractBean.getName(), mBean.getMargin());
                }

                @Override
                public void onFail() {

                }
            });
        }

    }


    @OnClick({R.id.but_electronic, R.id.tv_ensure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.but_electronic:
                StartActivityUtil.gotoContractElec(this);
                break;
            case R.id.tv_ensure:
                // Submission depends on the terms checkbox; if it is unchecked, a toast is shown
                // and no request is sent.
                if (cbContract.isChecked()) {
                    setContract();
                } else {
                    ToastUtils.showToast("请同意电子合同条款内容");
                }
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops the bus from keeping this destroyed activity reachable and from
        // calling finish on it later.
        if (rxSubscription != null) {
            rxSubscription.unsubscribe();
        }

    }
}
