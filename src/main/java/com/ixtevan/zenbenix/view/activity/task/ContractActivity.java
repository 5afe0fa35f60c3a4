/*
 * Shows the contracts of one job in two view pagers kept on the same page: a head pager of avatars
 * and an information pager of contract fragments. onCreate reads the extras and requests the
 * contracts. Each successful load replaces mContracts, and showContracts rebuilds both adapters,
 * restores the page by contract id and calls showBottom. showBottom picks the bottom actions and
 * toolbar menu for the current contract and party. Accepting, refusing or a changed result from
 * FunctionActivity triggers a reload; paying fetches a trade record and opens the pay screen.
 */
package com.ixtevan.zenbenix.view.activity.task;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.DateUtil;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.utils.StartActivityUtil;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.view.adapter.task.ContractPagerAdapter;
import com.ixtevan.zenbenix.view.fragment.task.ContractFragment;
import com.ixtevan.zenbenix.view.fragment.task.ContractHourFragment;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.ContractBean;
import com.ixtevan.tt.retrofit.model.zenbenix.ContractPostBean;
import com.ixtevan.tt.retrofit.model.zenbenix.JobCotractBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The contracts of one job, one page each, with the other party's avatar in the head pager kept in
 * step. Extras: job_name, job_id, ftype ("c" = the client looks at it) and optionally contract_id,
 * the page to open. The freelancer accepts or refuses a paid contract; the client pays an unpaid
 * one and revokes or ends one from the menu (FunctionActivity).
 */
public class ContractActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.view_pager_head_left)
    View viewPagerHeadLeft;
    @BindView(R.id.view_pager_head_right)
    View viewPagerHeadRightt;
    @BindView(R.id.view_pager_layout)
    RelativeLayout viewPagerHeadLayout;
    @BindView(R.id.view_pager_head)
    ViewPager viewPagerHead;
    @BindView(R.id.view_pager_information)
    ViewPager viewPagerInformation;
    @BindView(R.id.activity_contract_accept)
    TextView freenlancerAccept;
    @BindView(R.id.activity_contract_refuse)
    TextView freenlancerRefuse;
    @BindView(R.id.activity_contract_bottomlayout)
    LinearLayout bottomlayout;
    @BindView(R.id.text_contract_pay_time)
    TextView textPayTime;
    @BindView(R.id.but_contract_pay)
    TextView butContractPay;
    @BindView(R.id.contract_pay_layout)
    LinearLayout contractPayLayout;
    @BindView(R.id.bottom_layout)
    RelativeLayout mRelativeBottomLayout;

    /**
     * Request code for FunctionActivity; onActivityResult reloads only for this code.
     */
    private static final int REQUEST_FUNCTION = 100;
    private String mJobId;
    private String mFtype;
    /**
     * Id of the contract to show after the next load. It starts from the extra, then is taken from
     * the current page before each reload, so a reload keeps the same contract even if its index
     * changes.
     */
    private String mContractId;
    /**
     * Starts empty so showBottom and onClick can test isEmpty before the first load; each
     * successful load replaces it as a whole.
     */
    private List<ContractBean> mContracts = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        mJobId = intent.getStringExtra("job_id");
        mFtype = intent.getStringExtra("ftype");
        mContractId = intent.getStringExtra("contract_id");
        setTitle(intent.getStringExtra("job_name"));
        // Both pagers report to the same listener, which moves the other pager to match.
        viewPagerHead.addOnPageChangeListener(this);
        viewPagerInformation.addOnPageChangeListener(this);
        // The arrows step only the information pager; its page-change callback then moves the head
        // pager and refreshes the bottom bar. ViewPager clamps out-of-range items, so pressing
        // left on page 0 stays on page 0.
        viewPagerHeadLeft.setOnClickListener(v -> viewPagerInformation.setCurrentItem(viewPagerInformation.getCurrentItem() - 1));
        viewPagerHeadRightt.setOnClickListener(v -> viewPagerInformation.setCurrentItem(viewPagerInformation.getCurrentItem() + 1));
        getContractMessage();
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_contract;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    /**
     * Only ftype "c" counts as the client view; null or any other value is treated as the
     * freelancer.
     */
    private boolean isClient() {
        return "c".equals(mFtype);
    }

    /**
     * Loads the job's contracts again and rebuilds both pagers, staying on the contract shown.
     */
    public void getContractMessage() {
        Map<String, String> params = new HashMap<>();
        params.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        params.put("job_id", mJobId);
        ZenbeNixApi.get_contract(params, new DefaultObserver<JobCotractBean>() {
            @Override
            public void onSuccess(JobCotractBean bean) {
                // An error code or a null list leaves the pagers as they were and only shows the
                // server's message.
                if (bean.getError_code() != 0 || bean.getContracts() == null) {
                    ToastUtils.showToast(bean.getError_msg());
                    return;
                }
                // Read the current contract id before mContracts is replaced, because the pager
                // index belongs to the old list; on the first load the list is empty and the id
                // from the intent is kept.
                if (!mContracts.isEmpty()) {
                    mContractId = mContracts.get(viewPagerInformation.getCurrentItem()).getId();
                }
                mContracts = bean.getContracts();
                showContracts();
            }

            @Override
            public void onFail(int code, String message) {
            }
        });
    }

    /**
     * The head shows the other party's avatar: the freelancer's (getUser) when the client looks,
     * the client's otherwise. The start page is the index whose id equals mContractId, or 0 if
     * none matches; e.g. ids [7, 9, 12] with mContractId "12" open page 2.
     */
    private void showContracts() {
        List<String> avatars = new ArrayList<>();
        int current = 0;
        for (int i = 0; i < mContracts.size(); i++) {
            ContractBean contract = mContracts.get(i);
            avatars.add(isClient() ? contract.getUser().getAvatar() : contract.getClient().getAvatar());
            if (contract.getId().equals(mContractId)) {
                current = i;
            }
        }
        // The avatar head with its arrows shows only when there are at least two contracts.
        viewPagerHeadLayout.setVisibility(mContracts.size() > 1 ? View.VISIBLE : View.GONE);
        viewPagerHead.setAdapter(new ContractPagerAdapter(this, avatars));
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the page on screen; each fragment is
        // built from mContracts when its page is first requested.
        viewPagerInformation.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                ContractBean contract = mContracts.get(position);
                // Milestone contracts have the unit "fixed"; the others are paid by period.
                ContractFragment fragment = "fixed".equals(contract.getStone_unit()) ? new ContractFragment() : new ContractHourFragment();
                fragment.setContractBean(contract, contract.getClient(), mFtype);
                return fragment;
            }

            @Override
            public int getCount() {
                return mContracts.size();
            }
        });
        // Passing false jumps straight to the page without animation. showBottom is called
        // directly because setting the page on a fresh adapter need not fire onPageSelected, e.g.
        // when current is already 0.
        viewPagerInformation.setCurrentItem(current, false);
        viewPagerHead.setCurrentItem(current, false);
        showBottom(current);
    }

    /**
     * Freelancers see accept and refuse only for status "paid"; clients see the pay bar only for
     * "unpaid". The outer bottom layout hides when neither applies.
     */
    private void showBottom(int position) {
        if (mContracts.isEmpty()) {
            mRelativeBottomLayout.setVisibility(View.GONE);
            return;
        }
        ContractBean contract = mContracts.get(position);
        String status = contract.getStatus();
        // At the ends the arrows become INVISIBLE rather than GONE, keeping their space; with
        // three contracts, page 0 hides the left arrow and page 2 hides the right one.
        viewPagerHeadLeft.setVisibility(position > 0 ? View.VISIBLE : View.INVISIBLE);
        viewPagerHeadRightt.setVisibility(position < mContracts.size() - 1 ? View.VISIBLE : View.INVISIBLE);
        boolean answer = !isClient() && "paid".equals(status);
        boolean pay = isClient() && "unpaid".equals(status);
        bottomlayout.setVisibility(answer ? View.VISIBLE : View.GONE);
        contractPayLayout.setVisibility(pay ? View.VISIBLE : View.GONE);
        mRelativeBottomLayout.setVisibility(answer || pay ? View.VISIBLE : View.GONE);
        if (pay) {
            // The pay reminder uses the contract's start date, formatted year-month-day, and its
            // amount.
            textPayTime.setText("请在" + DateUtil.getDateToString("yyyy-MM-dd", contract.getStart_at()) + "前支付 ¥" + contract.getAmount());
        }
        // FunctionActivity ends an unpaid contract and revokes a paid or running one.
        if (isClient() && ("unpaid".equals(status) || "paid".equals(status) || "carry".equals(status))) {
            // The menu action captures this status and contract; a later page change runs
            // showBottom again and sets the button anew.
            setRightButton(R.drawable.nav_icon_more, v -> startActivityForResult(new Intent(this, FunctionActivity.class)
                    .putExtra("status", status).putExtra("contract_id", contract.getId()), REQUEST_FUNCTION));
        } else {
            // Every other status, and the freelancer side, gets setRightButton(0) instead of the
            // menu.
            setRightButton(0);
        }
    }

    @OnClick({R.id.activity_contract_accept, R.id.activity_contract_refuse, R.id.but_contract_pay})
    public void onClick(View view) {
        // The buttons do nothing before contracts have loaded.
        if (mContracts.isEmpty()) {
            return;
        }
        // The action applies to the contract shown on the information pager.
        ContractBean contract = mContracts.get(viewPagerInformation.getCurrentItem());
        Map<String, String> params = new HashMap<>();
        params.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        params.put("contract_id", contract.getId());
        if (view.getId() == R.id.but_contract_pay) {
            // Paying requests a trade record for the contract. The pay screen then gets the
            // contract's amount and name with the returned dtype, trade number and margin; no
            // reload happens here.
            ZenbeNixApi.post_contract_repay(params, new DefaultObserver<ContractPostBean>() {
                @Override
                public void onSuccess(ContractPostBean bean) {
                    StartActivityUtil.gotoPayActivity(ContractActivity.this, contract.getAmount(), bean.getDtype(),
                            bean.getTrade_no(), contract.getName(), bean.getMargin());
                }

                @Override
                public void onFail(int code, String message) {
                }
            });
            return;
        }
        boolean accept = view.getId() == R.id.activity_contract_accept;
        // Accept sends status "carry" and refuse sends "refuse"; on success the contracts reload
        // so the bottom bar reflects the new status.
        params.put("status", accept ? "carry" : "refuse");
        ZenbeNixApi.put_contract(params, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                if (bean.getError_code() == 0) {
                    ToastUtils.showToast(accept ? "已接受合同" : "已拒绝合同");
                    getContractMessage();
                } else {
                    ToastUtils.showToast(bean.getError_msg());
                }
            }

            @Override
            public void onFail(int code, String message) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // FunctionActivity answers 1 once it has changed the contract.
        if (requestCode == REQUEST_FUNCTION && resultCode == 1) {
            getContractMessage();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // These guards stop the two pagers from calling each other back and forth: moving one
        // fires this callback, which moves the other, whose own callback then finds both already
        // on position.
        if (viewPagerHead.getCurrentItem() != position) {
            viewPagerHead.setCurrentItem(position);
        }
        if (viewPagerInformation.getCurrentItem() != position) {
            viewPagerInformation.setCurrentItem(position);
        }
        showBottom(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
