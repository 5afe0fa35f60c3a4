/*
 * Hosts the hourly, weekly or monthly contract flow as a two-page ViewPager. The first page picks
 * the settlement type, and the second is a ContractSendHourlyKeepFragment set up for the chosen
 * pattern. The sticky BidJobEvent fills the header. A team party (Ftype "t") shows the team
 * layout, and any other party shows the single-person layout. setViewPager appends or replaces the
 * second page, configures it and then shows it. The page listener drives the indicator bar, the
 * title and the next button. A CloseEvent on the RxBus finishes the activity until onDestroy
 * disposes the subscription.
 */
package com.ixtevan.zenbenix.view.activity.task;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.utils.ScreenUtil;
import com.ixtevan.zenbenix.utils.rxbus.ContractBean;
import com.ixtevan.zenbenix.utils.rxbus.RxBus;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.view.adapter.main.FragmentPagerAdapter;
import com.ixtevan.zenbenix.view.fragment.task.ContractSendHourlyFragment;
import com.ixtevan.zenbenix.view.fragment.task.ContractSendHourlyKeepFragment;
import com.ixtevan.zenbenix.widget.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class ContractHourlyActivity extends BaseActivity {


    @BindView(R.id.tv_next)
    TextView           tvNext;
    @BindView(R.id.view_pager)
    ViewPager          mViewPager;
    @BindView(R.id.view_indicator)
    View               mViewIndicator;
    @BindView(R.id.tv_type_title)
    TextView           tvTypeTitle;
    @BindView(R.id.tv_project_title)
    TextView           tvProjectTitle;
    @BindView(R.id.tv_first_name)
    TextView           tvFirstName;
    @BindView(R.id.tv_second_name)
    TextView           tvSecondName;
    @BindView(R.id.img_second_head)
    CircleImageView    imgSecondHead;
    @BindView(R.id.img_first_head)
    CircleImageView    imgFirstHead;
    @BindView(R.id.llayout_hourly_second)
    LinearLayout       llayoutHourlySecond;
    @BindView(R.id.img_hourly_taem_herder)
    CircleImageView    imgHourlyTaemHerder;
    @BindView(R.id.text_hourly_second_name)
    TextView           textHourlySecondName;
    @BindView(R.id.text_hourly_team_name)
    TextView           textHourlyTeamName;
    @BindView(R.id.text_hourly_team_admini_name)
    TextView           textHourlyTeamAdminiName;
    @BindView(R.id.rlayout_hourly_team)
    RelativeLayout     rlayoutHourlyTeam;
    private Disposable                 rxSubscription;
    /**
     * Pages in pager order. Each adapter set in addViewPager reads this list.
     */
    public List<Fragment> mListFrament = new ArrayList<>();
    public String JobName;
    /**
     * Pattern id from the event's job bean. It stays 0 when no sticky event was posted.
     */
    public int mPattern_id;

    @Override
    protected int getViewId() {
        return R.layout.activity_contract_hourly;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initIndicator();
        initViewPager();
        initRxBus();
    }

    private void initRxBus() {
        // Reading the sticky event picks up data posted before this activity was created. A null
        // event leaves the header as laid out.
        ContractBean.BidJobEvent stickyEvent = RxBus.getDefault().getStickyEvent(ContractBean.BidJobEvent.class);
        if (stickyEvent != null) {
            tvFirstName.setText(stickyEvent.oneself_name == null ? "甲方:" : "甲方: " + stickyEvent.oneself_name);
            JobName = stickyEvent.JobName;
            mPattern_id = stickyEvent.jobBean.getPattern_id();
            tvProjectTitle.setText("项目名称：" + JobName);
            GlideUtils.loadImageCacheStrategy(stickyEvent.oneself_avatar, imgFirstHead);
            // "t".equals is null-safe, so a missing Ftype falls to the single-person branch. The
            // team branch fills the member, team and owner names, and shows the team layout
            // instead of the single one.
            if ("t".equals(stickyEvent.user.getFtype())) {
                rlayoutHourlyTeam.setVisibility(View.VISIBLE);
                llayoutHourlySecond.setVisibility(View.GONE);
                textHourlySecondName.setText("乙方: 团队-" + stickyEvent.user.getMember().getName());
                GlideUtils.loadImageCacheStrategy(stickyEvent.user.getMember().getAvatar(), imgHourlyTaemHerder);
                textHourlyTeamName.setText(stickyEvent.user.getName());
                textHourlyTeamAdminiName.setText(stickyEvent.user.getOwner().getName());
            } else {
                rlayoutHourlyTeam.setVisibility(View.GONE);
                llayoutHourlySecond.setVisibility(View.VISIBLE);
                tvSecondName.setText("乙方: " + stickyEvent.user.getName());
                GlideUtils.loadImageCacheStrategy(stickyEvent.user.getAvatar(), imgSecondHead);
            }
        }

        // Finishes on the main thread on any CloseEvent. No error consumer is passed here.
        rxSubscription = RxBus.getDefault().toObservable(ContractBean.CloseEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ContractBean.CloseEvent>() {
            @Override
            public void accept(@NonNull ContractBean.CloseEvent closeEvent) throws Exception {
                finish();
            }
        });

    }

    /**
     * 跳转fragment
     */
    public void setViewPager(Fragment fragment, int position, String pattern, boolean beginFlog, boolean endFlog) {
        // A new page is appended when position equals the list size. Otherwise the page is
        // replaced only if the page already at position is a keep page, and get(position) needs
        // position to be below the size.
        if (mListFrament.size() != position) {
            if (mListFrament.get(position) instanceof ContractSendHourlyKeepFragment) {
                mListFrament.remove(position);
                // addViewPager appends, so after the removal the new page lands at position only
                // when position was the last index.
                addViewPager(fragment, position);
            }
        } else {
            addViewPager(fragment, position);
        }
        // The switch applies to the passed fragment even when it was not added, and the fragment
        // must be a ContractSendHourlyKeepFragment. A null pattern throws, because a switch on a
        // String dereferences it. Any value other than hour, week or month keeps the current view.
        // setHourlyTime then passes both flags to the page.
        switch (pattern) {
            case "hour":
                ((ContractSendHourlyKeepFragment) fragment).setHourlyView();
                break;
            case "week":
                ((ContractSendHourlyKeepFragment) fragment).setWeekView();
                break;
            case "month":
                ((ContractSendHourlyKeepFragment) fragment).setMonthView();
                break;
        }
        ((ContractSendHourlyKeepFragment) fragment).setHourlyTime(beginFlog, endFlog);
        // Runs last, so the page is shown only after it has been configured.
        mViewPager.setCurrentItem(position);
    }

    private void addViewPager(Fragment fragment, int position) {
        mListFrament.add(fragment);

        FragmentPagerAdapter adapterr = new FragmentPagerAdapter(getSupportFragmentManager(), mListFrament);
        // Two offscreen pages, reset on each add. With only two pages, both stay alive.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(adapterr);
    }

    /**
     * viewpager滑动控制事件
     */
    private void initViewPager() {
        // The settlement-type page is always index 0. It is added before the listener, so no
        // page-selected callback fires for it.
        addViewPager(new ContractSendHourlyFragment(), 0);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position,float positionOffset, int positionOffsetPixels) {
                LinearLayout.LayoutParams iLayout = (LinearLayout.LayoutParams) mViewIndicator.getLayoutParams();
                // The bar advances one bar width per page. With a width of 480, position 1 and
                // offset 0 give a margin of 480.
                iLayout.leftMargin = (int) ((position + positionOffset) * iLayout.width);
                mViewIndicator.setLayoutParams(iLayout);
            }

            @Override
            public void onPageSelected(int position) {
                // Hidden by default. Only the keep page shows the next button.
                tvNext.setVisibility(View.GONE);
                if (mListFrament.get(position) instanceof ContractSendHourlyFragment) {
                    tvTypeTitle.setText("选择结款方式");
                } else if (mListFrament.get(position) instanceof ContractSendHourlyKeepFragment) {
                    tvTypeTitle.setText("合同详情信息");
                    tvNext.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 初始化指示点
     */
    private void initIndicator() {
        int screenWidth = ScreenUtil.getScreenWidth();
        ViewGroup.LayoutParams lp = mViewIndicator.getLayoutParams();
        // Half the screen less 20dp, the step used for each page in onPageScrolled.
        lp.width = screenWidth / 2 - ScreenUtil.instance(this).dip2px(20);
        mViewIndicator.setLayoutParams(lp);
        mViewIndicator.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.tv_next, R.id.img_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                startOverview();
                break;
            case R.id.img_back:
                finish();
                break;
        }
    }


    /**
     * 下一步 发起事件
     */
    private void startOverview() {
        // Acts only once the second page exists. The keep page posts its data before the overview
        // activity opens.
        if (mListFrament.size() == 2) {
            if (mListFrament.get(1) instanceof ContractSendHourlyKeepFragment) {
                ((ContractSendHourlyKeepFragment) mListFrament.get(1)).postRxBus();
            }
            startIntent(ContractOverviewActivity.class);
        }
    }

    public void setNextText(boolean aSwitch) {
        tvNext.setEnabled(aSwitch);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards against a missing subscription and against disposing twice.
        if (rxSubscription != null && !rxSubscription.isDisposed()) {
            rxSubscription.dispose();
        }
    }

}
