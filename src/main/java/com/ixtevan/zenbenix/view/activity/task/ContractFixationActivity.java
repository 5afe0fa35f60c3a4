/*
 * Hosts the fixed-price contract flow as a two-step ViewPager: a payment-type page at index 0,
 * then a once-only or staged detail page chosen by the user. The sticky BidJobEvent fills the
 * header with both parties and the job name. setViewPager adds or replaces the second page, and
 * rebuilds the adapter over the shared mListFrament list on every change. The page listener moves
 * the indicator bar, switches the title and shows the next button only on detail pages. A
 * CloseEvent on the RxBus finishes the activity, and that subscription is disposed in onDestroy.
 */
package com.ixtevan.zenbenix.view.activity.task;

import android.os.Bundle;
import android.text.TextUtils;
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

public class ContractFixationActivity extends BaseActivity {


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
    @BindView(R.id.llayout_fixation_second)
    LinearLayout       llayoutFixationSecond;
    @BindView(R.id.img_fixation_taem_herder)
    CircleImageView    imgFixationTaemHerder;
    @BindView(R.id.text_fixation_second_name)
    TextView           textFixationSecondName;
    @BindView(R.id.text_fixation_team_name)
    TextView           textFixationTeamName;
    @BindView(R.id.text_fixation_team_admini_name)
    TextView           textFixationTeamAdminiName;
    @BindView(R.id.rlayout_fixation_team)
    RelativeLayout     rlayoutFixationTeam;
    /**
     * Subscription to CloseEvent; it is kept so that onDestroy can dispose it and the finished
     * activity is no longer called.
     */
    private Disposable                 rxSubscription;
    /**
     * Pages shown by the ViewPager, in page order. Every adapter built in addViewPager reads this
     * list, so changing it without a new adapter leaves the pager out of date.
     */
    public List<Fragment> mListFrament = new ArrayList<>();
    /**
     * Job name taken from the sticky event; it stays null if no event was posted.
     */
    public String JobName;

    @Override
    protected int getViewId() {
        return R.layout.activity_contract_fixation;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The indicator width is set before any pager callback reads it in onPageScrolled.
        initIndicator();
        initViewPager();
        // Runs after the pages exist. If no sticky event is present, the header keeps its layout
        // defaults.
        initRxBus();
    }

    private void initRxBus() {
        // A sticky event is read rather than subscribed to, so data posted before this activity
        // opened is still received.
        ContractBean.BidJobEvent stickyEvent = RxBus.getDefault().getStickyEvent(ContractBean.BidJobEvent.class);
        if (stickyEvent != null) {
            // A null own name leaves just the first-party label with no trailing space.
            tvFirstName.setText(stickyEvent.oneself_name == null ? "甲方:" : "甲方: " + stickyEvent.oneself_name);
            JobName = stickyEvent.JobName;
            tvProjectTitle.setText(JobName);
            GlideUtils.loadImageCacheStrategy(stickyEvent.oneself_avatar, imgFirstHead);
            GlideUtils.loadImageCacheStrategy(stickyEvent.user.getAvatar(), imgSecondHead);
            // An empty Ftype and any Ftype other than "t" both show the plain second-party label.
            // "t" adds the team prefix to the name.
            if (TextUtils.isEmpty(stickyEvent.user.getFtype())) {
                tvSecondName.setText("乙方: " + stickyEvent.user.getName());
            } else if (stickyEvent.user.getFtype().equals("t")) {
                tvSecondName.setText("乙方：团队-" + stickyEvent.user.getName());
            } else {
                tvSecondName.setText("乙方：" + stickyEvent.user.getName());
            }
        }

        // Finishes on the main thread whenever any CloseEvent is posted, which lets another screen
        // in the flow close this one.
        rxSubscription = RxBus.getDefault().toObservable(ContractBean.CloseEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ContractBean.CloseEvent>() {
            @Override
            public void accept(@NonNull ContractBean.CloseEvent closeEvent) throws Exception {
                finish();
            }
        }, new Consumer<Throwable>() {
            // The error consumer does nothing. An error still ends the subscription, so later
            // CloseEvents are no longer received.
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
            }
        });

    }

    /**
     * 跳转fragment
     */
    public void setViewPager(Fragment fragment, int position) {
        // Equal size and position means appending a new last page. Otherwise get(position) needs
        // position to be below the list size.
        if (mListFrament.size() != position) {
            // A page of the same class already at this position is kept as it is. It is not
            // replaced by the new instance, which keeps whatever the user entered on it.
            if ((mListFrament.get(position) instanceof ContractSelectFragment && fragment instanceof ContractSelectFragment) || (mListFrament.get(position) instanceof ContractFixationOnceFragment && fragment instanceof ContractFixationOnceFragment) || (mListFrament.get(position) instanceof ContractFixationStageFragment && fragment instanceof ContractFixationStageFragment) || (mListFrament.get(position) instanceof ContractFixationFragment && fragment instanceof ContractFixationFragment) || (mListFrament.get(position) instanceof ContractWageTwoFragment && fragment instanceof ContractWageTwoFragment) || (mListFrament.get(position) instanceof ContractWageTherrFragment && fragment instanceof ContractWageTherrFragment)) {
                // same page type already at this position: keep it
            } else {
                // With three pages and position 1, the third page is removed first, so the list
                // ends at the replaced slot. For example, [A,B,C] becomes [A,B], then [A], and the
                // append gives [A,F] with F at index 1.
                if (mListFrament.size() == 3 && position == 1) {
                    mListFrament.remove(2);
                }
                mListFrament.remove(position);
                // addViewPager always appends, so the new page only lands at position when the
                // removals above have left position as the list size.
                addViewPager(fragment, position);
            }
        } else {
            addViewPager(fragment, position);
        }

        // Runs in every branch, so the pager shows the requested page even when the existing page
        // was kept.
        mViewPager.setCurrentItem(position);
    }

    private void addViewPager(Fragment fragment, int position) {
        mListFrament.add(fragment);
        // A new adapter is built and set each time, so the pager picks up pages added or removed
        // since the last change.
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager(), mListFrament);
        mViewPager.setAdapter(adapter);
    }

    /**
     * viewpager滑动控制事件
     */
    private void initViewPager() {
        addViewPager(new ContractFixationFragment(), 0);
        // Keeps one page on each side of the current page alive.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position,float positionOffset, int positionOffsetPixels) {
                LinearLayout.LayoutParams iLayout = (LinearLayout.LayoutParams) mViewIndicator.getLayoutParams();
                // The bar moves one bar width per page, scaled by the swipe fraction. With a width
                // of 480, position 0 and offset 0.5 give a left margin of 240.
                iLayout.leftMargin = (int) ((position + positionOffset) * iLayout.width);
                mViewIndicator.setLayoutParams(iLayout);
            }

            @Override
            public void onPageSelected(int position) {
                // The button is hidden first, so any page that is not a detail page leaves it
                // hidden.
                tvNext.setVisibility(View.GONE);
                if (mListFrament.get(position) instanceof ContractFixationFragment) {
                    tvTypeTitle.setText("选择结款方式");
                } else if (mListFrament.get(position) instanceof ContractFixationOnceFragment || mListFrament.get(position) instanceof ContractFixationStageFragment) {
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
        // Half the screen width less 20dp, the width used as the step for each page in
        // onPageScrolled.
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
        // Acts only when the second page exists. The detail fragment posts its data before the
        // overview activity starts.
        if (mListFrament.size() == 2) {
            if (mListFrament.get(1) instanceof ContractFixationOnceFragment) {
                ((ContractFixationOnceFragment) mListFrament.get(1)).postRxBus();
            } else if (mListFrament.get(1) instanceof ContractFixationStageFragment) {
                ((ContractFixationStageFragment) mListFrament.get(1)).postRxBus();
            }
            startIntent(ContractOverviewActivity.class);
        }
    }

    /**
     * Called with a boolean to enable or disable the next button. Visibility is still controlled
     * by onPageSelected.
     */
    public void setNextText(boolean aSwitch) {
        tvNext.setEnabled(aSwitch);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy before initRxBus has run. The isDisposed check avoids
        // disposing twice.
        if (rxSubscription != null && !rxSubscription.isDisposed()) {
            rxSubscription.dispose();
        }
    }

}
