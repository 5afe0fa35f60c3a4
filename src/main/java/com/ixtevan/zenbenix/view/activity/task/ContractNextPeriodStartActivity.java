/*
 * Shows the details of an existing hourly contract and lets the user start its next period. Data
 * arrives as intent extras: the avatar and name for the first party, plus a serialized
 * ContractBean. onCreate fills the views from these extras and subscribes to a bus close event. A
 * confirm click, allowed only while the agreement checkbox is ticked, posts the contract id and
 * session token, then opens the pay screen with the stored amount and fields from the server
 * reply. A close event finishes the screen, and the subscription is disposed in onDestroy.
 */
package com.ixtevan.zenbenix.view.activity.task;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.DateUtil;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.utils.StartActivityUtil;
import com.ixtevan.zenbenix.utils.rxbus.RxBus;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.widget.CircleImageView;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.ContractBean;
import com.ixtevan.tt.retrofit.model.zenbenix.ContractPostBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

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
    /**
     * Created once in the constructor and reused on every confirm, so repeated posts overwrite the
     * same keys. A session token put earlier stays in the map even if a later read returns null.
     */
    private HashMap<String, Object> mParams;
    private String user_avatar, user_name;
    /**
     * Holds 0 until initView copies the contract amount. It is the price passed to the pay screen,
     * but setContract never runs without a contract.
     */
    int mPayPrice = 0;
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
    private ContractBean mContractBean;
    /**
     * Kept so onDestroy can dispose the close-event subscription.
     */
    private Disposable rxSubscription;

    public ContractNextPeriodStartActivity() {
        mParams = new HashMap<>();
    }


    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_contract_next_period_start;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initRxBus();
    }

    private void initView() {
        setTitle("开启下阶段工作");
        Intent intent = getIntent();
        user_avatar = intent.getStringExtra("user_avatar");
        user_name = intent.getStringExtra("user_name");
        mContractBean = (ContractBean) intent.getSerializableExtra("contractBean");
        // With no contract extra, every view keeps its layout default and both actions do nothing.
        if (mContractBean != null) {
            tvProjectTitle.setText("项目名称：" + mContractBean.getName());
            String freelancer = "甲方: ";
            // A missing name leaves only the prefix, with no trailing space.
            if (user_name == null) {
                tvFirstParty.setText("甲方:");
            } else {
                tvFirstParty.setText(freelancer + user_name);
            }
            GlideUtils.loadImageCacheStrategy(user_avatar, imgFirstHead);
            // An ftype of "t" swaps the individual second-party row for the team block, which
            // shows the member, team name and owner. Any other value, including an empty one, uses
            // the individual row.
            if (mContractBean.getUser().getFtype().equals("t")){
                rlayoutHourlyTeam.setVisibility(View.VISIBLE);
                llayoutHourlySecond.setVisibility(View.GONE);
                textHourlySecondName.setText("乙方：团队-"+mContractBean.getUser().getMember().getName());
                GlideUtils.loadImageCacheStrategy(mContractBean.getUser().getMember().getAvatar(),imgHourlyTaemHerder );
                textHourlyTeamName.setText(mContractBean.getUser().getName());
                textHourlyTeamAdminiName.setText(mContractBean.getUser().getOwner().getName());
            }else {
                rlayoutHourlyTeam.setVisibility(View.GONE);
                llayoutHourlySecond.setVisibility(View.VISIBLE);
                tvPartyB.setText("乙方: " + mContractBean.getUser().getName());
                GlideUtils.loadImageCacheStrategy(mContractBean.getUser().getAvatar(), imgPartyHead);
            }

            // Reads the same amount that the rate line shows below.
            mPayPrice = mContractBean.getAmount();
            // The contract-type label is fixed and does not depend on the bean.
            tvType.setText("时薪制合同");
            tvPayment.setText(mContractBean.isIs_timing() ? "使用计时工具" : "使用其他方式验收成果");
            tvDay.setText(DateUtil.getDateToString("yyyy/MM/dd", mContractBean.getStart_at()));
            if (mContractBean.getStone_unit().equals("month")) {
                // Shows the next term number as the last milestone's term plus one. For example, a
                // last term of 3 displays 4. The stones list must be non-empty here. Only "month"
                // gets the month suffix. Every other unit, including "hour", gets the week suffix.
                tvRequire.setText("第" + (mContractBean.getStones().get(mContractBean.getStones().size() - 1).getTerm() + 1) + "月");

            } else {
                tvRequire.setText("第" + (mContractBean.getStones().get(mContractBean.getStones().size() - 1).getTerm() + 1) + "周");
            }

            // A unit other than hour, week or month leaves tvMoney at its layout text.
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

    private void initRxBus() {
        // observeOn moves delivery to the main thread, so finish() runs on the UI thread whichever
        // thread posts the event. Any CloseEvent on the default bus closes this screen.
        rxSubscription = RxBus.getDefault().toObservable(com.ixtevan.zenbenix.utils.rxbus.ContractBean.CloseEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<com.ixtevan.zenbenix.utils.rxbus.ContractBean.CloseEvent>() {
                    @Override
                    public void accept(com.ixtevan.zenbenix.utils.rxbus.ContractBean.CloseEvent closeEvent) throws Exception {
                        finish();
                    }
                });
    }

    private void setContract() {
        if (mContractBean == null) {
            return;
        }
        // Repeats the same null check as the click handlers, because this request needs the
        // contract id.
        mParams.put("contract_id", mContractBean.getId());
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        // The token is added only when one is stored, so an anonymous request carries just the
        // contract id.
        if (session_token != null) {
            mParams.put("session_token", session_token);
        }
        ZenbeNixApi.post_contract_nextweek(mParams, new DefaultObserver<ContractPostBean>() {

            @Override
            public void onSuccess(ContractPostBean contractPostBean) {
                // Combines the locally stored price and contract name with the trade number, type
                // and margin from the server reply to start payment.
                StartActivityUtil.gotoPayActivity(ContractNextPeriodStartActivity.this, mPayPrice, contractPostBean.getDtype(), contractPostBean.getTrade_no(), mContractBean.getName(), contractPostBean.getMargin());
            }

            @Override
            public void onFail(int failed, String message) {
                // Failures only show the server message. The screen stays open so the user can
                // retry.
                ToastUtils.showToast(message);
            }
        });
    }


    @OnClick({R.id.tv_ensure, R.id.but_electronic})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_ensure:
                // The request is sent only after the electronic-contract terms box is ticked.
                // Otherwise a toast asks for agreement.
                if (cbContract.isChecked()) {
                    setContract();
                } else {
                    ToastUtils.showToast("请同意电子合同条款内容");
                }
                break;
            case R.id.but_electronic:
                if (mContractBean != null) {
                    // Opens the electronic contract text by id without sending anything to the
                    // server.
                    StartActivityUtil.gotoContractElec(ContractNextPeriodStartActivity.this, mContractBean.getId());
                }
                break;

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops the bus from calling finish() on a destroyed activity and drops the
        // subscription's reference to it.
        if (rxSubscription != null && !rxSubscription.isDisposed()) {
            rxSubscription.dispose();
        }


    }
}
