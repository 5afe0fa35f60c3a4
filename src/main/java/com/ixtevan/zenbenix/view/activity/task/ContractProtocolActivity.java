/*
 * Hosts the steps of signing a task contract as pages of a ViewPager, whose fragment list grows or
 * is rewritten as options are chosen. On creation it sizes the sliding indicator, seeds the pager
 * with the selection page, and fills both parties' names, avatars and the job title from a sticky
 * job event. It also subscribes to a close event that finishes the activity. setViewPager places a
 * page at an index and setNextText toggles the next button. The page-selected listener sets the
 * step title and shows next only on detail pages, and next asks the third page to post its data
 * before opening the overview screen.
 */
package com.ixtevan.zenbenix.view.activity.task;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.ixtevan.zenbenix.view.fragment.task.ContractFixationFragment;
import com.ixtevan.zenbenix.view.fragment.task.ContractFixationOnceFragment;
import com.ixtevan.zenbenix.view.fragment.task.ContractFixationStageFragment;
import com.ixtevan.zenbenix.view.fragment.task.ContractSelectFragment;
import com.ixtevan.zenbenix.view.fragment.task.ContractWageTherrFragment;
import com.ixtevan.zenbenix.view.fragment.task.ContractWageTwoFragment;
import com.ixtevan.zenbenix.widget.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 任务合同 - 签订协议
 */

public class ContractProtocolActivity extends BaseActivity {

    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.view_indicator)
    View mViewIndicator;
    @BindView(R.id.tv_type_title)
    TextView tvTypeTitle;
    @BindView(R.id.tv_project_title)
    TextView tvProjectTitle;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_first_name)
    TextView tvFirstName;
    @BindView(R.id.tv_second_name)
    TextView tvSecondName;
    @BindView(R.id.img_second_head)
    CircleImageView imgSecondHead;
    @BindView(R.id.img_first_head)
    CircleImageView imgFirstHead;
    /**
     * This is the subscription to close events, held so that onDestroy can dispose it.
     */
    private Disposable rxSubscription;
    /**
     * Holds the pages that back the pager, in page order. Index 2, when present, is the detail
     * page that startOverview reads.
     */
    public List<Fragment> mListFrament = new ArrayList<>();
    /**
     * Holds the job title taken from the sticky job event. It stays null when no event was
     * waiting.
     */
    public String JobName;

    @Override
    protected int getViewId() {
        return R.layout.activity_protocol_contract;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onPageScrolled multiplies by the indicator width set here, so the width is set before
        // the pager is built.
        initIndicator();
        initViewPager();
        initRxBus();

    }

    private void initRxBus() {
        // Only a job event already posted before this screen opened is read. When there is none,
        // the party and title views keep their layout text.
        ContractBean.JobEvent jobEvent = RxBus.getDefault().getStickyEvent(ContractBean.JobEvent.class);
        if (jobEvent != null) {
            // A null name still shows the bare first-party label.
            tvFirstName.setText(jobEvent.name == null ? "甲方:" :
                    "甲方: " + jobEvent.name);
            JobName = jobEvent.JobName;
            tvProjectTitle.setText(JobName);
            GlideUtils.loadImageCacheStrategy(jobEvent.oneself_avatar, imgFirstHead);
            GlideUtils.loadImageCacheStrategy(jobEvent.others_avatar, imgSecondHead);
            // An ftype of "t" marks the second party as a team and adds a team prefix. A null,
            // empty or any other ftype shows the name alone.
            if (TextUtils.isEmpty(jobEvent.ftype)) {
                tvSecondName.setText("乙方: " + jobEvent.second);
            } else {
                if (jobEvent.ftype.equals("t")) {
                    tvSecondName.setText("乙方：团队-" + jobEvent.second);
                } else {
                    tvSecondName.setText("乙方：" +jobEvent.second);
                }
                    }
        }
        // Observing on the main thread lets finish run on the UI thread, whatever thread posted
        // the close event.
        rxSubscription = RxBus.getDefault().toObservable(ContractBean.CloseEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ContractBean.CloseEvent>() {
                    @Override
                    public void accept(ContractBean.CloseEvent history) {
                        finish();
                    }
                });
    }


    /**
     * 设置显示那个fragment
     */
    public void setViewPager(Fragment fragment, int i) {
        // When i equals the size, the page is appended. Otherwise the page at i is replaced,
        // unless it already has the same class as the new one; in that case the existing fragment
        // is kept and only the pager moves.
        if (mListFrament.size() != i) {
            if (!(mListFrament.get(i) instanceof ContractSelectFragment
                    && fragment instanceof ContractSelectFragment) &&
                    !(mListFrament.get(i) instanceof ContractFixationOnceFragment
                            && fragment instanceof ContractFixationOnceFragment) &&
                    !(mListFrament.get(i) instanceof ContractFixationStageFragment
                            && fragment instanceof ContractFixationStageFragment) &&
                    !(mListFrament.get(i) instanceof ContractFixationFragment
                            && fragment instanceof ContractFixationFragment) &&
                    !(mListFrament.get(i) instanceof ContractWageTwoFragment
                            && fragment instanceof ContractWageTwoFragment) &&
                    !(mListFrament.get(i) instanceof ContractWageTherrFragment
                            && fragment instanceof ContractWageTherrFragment)) {
                // addViewPager always appends, so everything from i onward must be removed first.
                // Example: with [select, fixation, once] and i = 1, index 2 and then index 1 are
                // removed, and the new page lands at index 1. That leaves two pages and drops the
                // stale third step.
                if (mListFrament.size() == 3 && i == 1) {
                    mListFrament.remove(2);
                }
                mListFrament.remove(i);
                addViewPager(fragment, i);
            }
        } else {
            addViewPager(fragment, i);
        }

        mViewPager.setCurrentItem(i);
    }

    private void addViewPager(Fragment fragment, int i) {
        mListFrament.add(fragment);
        // A fresh adapter is built over the list after every change and set on the pager, so the
        // pager shows the list as it now stands.
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager(), mListFrament);
        mViewPager.setAdapter(adapter);
    }

    private void initViewPager() {
        addViewPager(new ContractSelectFragment(), 0);
        // With a limit of 2, a three-page list keeps the other two pages in place from any
        // position, so they are not torn down as the user moves between steps.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mViewIndicator
                        .getLayoutParams();
                // Offset v runs from 0 to 1 across a swipe, so the margin moves one indicator
                // width per page. With a width of 318 px, halfway from page 1 to page 2 gives (1 +
                // 0.5) × 318 = 477 px.
                params.leftMargin = (int) ((i + v) * params.width);
                mViewIndicator.setLayoutParams(params);
            }

            @Override
            public void onPageSelected(int position) {
                // Next is hidden first so that it shows only on the three detail page types, which
                // are the ones startOverview can post from.
                tvNext.setVisibility(View.GONE);
                if (mListFrament.get(position) instanceof ContractSelectFragment) {
                    tvTypeTitle.setText(getResources().getString(R.string.contract_select_type));
                } else if (mListFrament.get(position) instanceof ContractFixationOnceFragment
                        || mListFrament.get(position) instanceof ContractFixationStageFragment
                        || mListFrament.get(position) instanceof ContractWageTherrFragment) {
                    tvTypeTitle.setText(getResources().getString(R.string.contract_write_details));
                    tvNext.setVisibility(View.VISIBLE);
                } else if (mListFrament.get(position) instanceof ContractFixationFragment) {
                    tvTypeTitle.setText(getResources().getString(R.string.contract_select_payment));
                } else if (mListFrament.get(position) instanceof ContractWageTwoFragment) {
                    tvTypeTitle.setText(getResources().getString(R.string.contract_write_money));
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }


    private void initIndicator() {
        int screenWidth = ScreenUtil.getScreenWidth();
        ViewGroup.LayoutParams layoutParams = mViewIndicator.getLayoutParams();
        // Each of the three steps gets a third of the screen minus 14 dp. On a 1080 px screen
        // where 14 dp is 42 px, the width is 360 − 42 = 318 px.
        layoutParams.width = screenWidth / 3 - ScreenUtil.instance(this).dip2px(14);
        mViewIndicator.setLayoutParams(layoutParams);
        mViewIndicator.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.img_back,R.id.tv_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_next:
                startOverview();
                break;
        }
    }

    private void startOverview() {
        // Nothing happens until a third page exists. A third page of any other class still opens
        // the overview but posts nothing first.
        if (mListFrament.size() == 3) {
            if (mListFrament.get(2) instanceof ContractFixationOnceFragment) {
                ((ContractFixationOnceFragment) mListFrament.get(2)).postRxBus();
            } else if (mListFrament.get(2) instanceof ContractWageTherrFragment) {
                ((ContractWageTherrFragment) mListFrament.get(2)).postRxBus();
            } else if (mListFrament.get(2) instanceof ContractFixationStageFragment) {
                ((ContractFixationStageFragment) mListFrament.get(2)).postRxBus();
            }
            // The page's post runs before the overview starts, so its data is already sent when
            // the next screen opens.
            startIntent(ContractOverviewActivity.class);

        }
    }

    /**
     * Selected and enabled always move together, so the next button looks active exactly when it
     * can be clicked.
     */
    public void setNextText(boolean isNext) {
        if (isNext) {
            tvNext.setSelected(isNext);
            tvNext.setEnabled(isNext);
        } else {
            tvNext.setSelected(isNext);
            tvNext.setEnabled(isNext);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops a later close event from calling finish on this destroyed activity, and
        // releases the subscriber's hold on it.
        if (rxSubscription != null && !rxSubscription.isDisposed()) {
            rxSubscription.dispose();
        }
    }
}
