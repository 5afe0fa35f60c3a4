/*
 * Runs a contract flow in a ViewPager whose pages are kept in mListFrament: a payment-method page
 * at index 0 and a detail page placed by setViewPager. On create it sizes the tab indicator and
 * installs the first page. It also adds a listener that slides the indicator and switches the
 * header title and next button. It then fills the two-party header from a sticky BidJobEvent and
 * finishes on any CloseEvent. Every page change rebuilds the adapter from mListFrament. Next has
 * the detail page post before ContractOverviewActivity starts.
 */
package com.ixtevan.shao.view.activity.task;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.GlideUtils;
import com.ixtevan.shao.utils.ScreenUtil;
import com.ixtevan.shao.utils.rxbus.ContractBean;
import com.ixtevan.shao.utils.rxbus.RxBus;
import com.ixtevan.shao.view.activity.BaseActivity;
import com.ixtevan.shao.view.adapter.main.FragmentPagerAdapter;
import com.ixtevan.shao.view.fragment.task.ContractFixationFragment;
import com.ixtevan.shao.view.fragment.task.ContractFixationOnceFragment;
import com.ixtevan.shao.view.fragment.task.ContractFixationStageFragment;
import com.ixtevan.shao.view.fragment.task.ContractSelectFragment;
import com.ixtevan.shao.view.fragment.task.ContractWageTherrFragment;
import com.ixtevan.shao.view.fragment.task.ContractWageTwoFragment;
import com.ixtevan.shao.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class ContractFixationActivity extends BaseActivity {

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

    @BindView(R.id.llayout_fixation_second)
    LinearLayout llayoutFixationSecond;
    @BindView(R.id.img_fixation_taem_herder)
    CircleImageView imgFixationTaemHerder;
    @BindView(R.id.text_fixation_second_name)
    TextView textFixationSecondName;
    @BindView(R.id.text_fixation_team_name)
    TextView textFixationTeamName;
    @BindView(R.id.text_fixation_team_admini_name)
    TextView textFixationTeamAdminiName;
    @BindView(R.id.rlayout_fixation_team)
    RelativeLayout rlayoutFixationTeam;

    /**
     * Each adapter built in addViewPager reads this list, so its order is the page order.
     */
    public List<Fragment> mListFrament = new ArrayList<>();
    /**
     * Project name taken from the sticky BidJobEvent; it stays null when no such event is present.
     */
    public String JobName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The init steps use bound view fields, so they need those fields set once super.onCreate
        // returns. initIndicator runs before initViewPager so the indicator width is set before
        // any scroll callback multiplies by it.
        initIndicator();
        initViewPager();
        initRxBus();
    }

    //初始化rxbus传输值
    private void initRxBus() {
        // The sticky event is read rather than waited for, so the header shows a job posted before
        // this screen opened. Without one, the header views keep their layout text.
        ContractBean.BidJobEvent JobEvent = RxBus.getDefault().getStickyEvent(ContractBean.BidJobEvent.class);

        if (JobEvent != null) {
            // A null oneself_name gives just "甲方:" with no trailing space.
            tvFirstName.setText(JobEvent.oneself_name == null ? "甲方:" : "甲方: " + JobEvent.oneself_name);
            JobName = JobEvent.JobName;//获取项目名称
            tvProjectTitle.setText(JobName);//项目名
            GlideUtils.loadImageCacheStrategy(JobEvent.oneself_avatar, imgFirstHead);
            GlideUtils.loadImageCacheStrategy(JobEvent.user.getAvatar(),imgSecondHead);
            // A null or empty ftype, or any value other than "t", shows the plain name, while "t"
            // adds the team prefix. The empty case uses an ASCII colon and space; the other two
            // use a full-width colon.
            if (TextUtils.isEmpty(JobEvent.user.getFtype())){
                tvSecondName.setText("乙方: " + JobEvent.user.getName());
            }else if (JobEvent.user.getFtype().equals("t")) {
                tvSecondName.setText("乙方：团队-" + JobEvent.user.getName());
            } else {
                tvSecondName.setText("乙方：" + JobEvent.user.getName());
            }
        }
        //关闭界面
        rxSubscription = RxBus.getDefault().toObservable(ContractBean.CloseEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ContractBean.CloseEvent>() {
                    @Override
                    public void call(ContractBean.CloseEvent mEvent) {
                        finish();
                    }
                });
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_contract_fixation;
    }

    //设置Fragment
    public void setViewPager(Fragment mContractFrament, int number) {
        // A page already sits at index number when the list is longer than number. When size
        // equals number, the new fragment is simply appended as the next page.
        if (mListFrament.size() != number) {
            // If the existing page is the same one of the six listed fragment classes as the new
            // one, the list is left alone and the passed fragment is not used, so the current page
            // keeps its state.
            if (mListFrament.get(number) instanceof ContractSelectFragment && mContractFrament instanceof ContractSelectFragment) {
                //同类型页面已存在，保持不变
            } else if (mListFrament.get(number) instanceof ContractFixationOnceFragment && mContractFrament instanceof ContractFixationOnceFragment) {
                //同类型页面已存在，保持不变
            } else if (mListFrament.get(number) instanceof ContractFixationStageFragment && mContractFrament instanceof ContractFixationStageFragment) {
                //同类型页面已存在，保持不变
            } else if (mListFrament.get(number) instanceof ContractFixationFragment && mContractFrament instanceof ContractFixationFragment) {
                //同类型页面已存在，保持不变
            }else if (mListFrament.get(number) instanceof ContractWageTwoFragment && mContractFrament instanceof ContractWageTwoFragment) {
                //同类型页面已存在，保持不变
            }else if (mListFrament.get(number) instanceof ContractWageTherrFragment && mContractFrament instanceof ContractWageTherrFragment) {
                //同类型页面已存在，保持不变
            } else {
                // addViewPager only appends, so the list is first cut down to index number.
                // Example: pages [A,B,C] with number 1 lose C and then B, leaving [A], and the new
                // page lands at index 1.
                if (mListFrament.size() == 3 && number == 1) {
                    mListFrament.remove(2);
                }
                mListFrament.remove(number);
                addViewPager(mContractFrament, number);
            }
        } else {
            addViewPager(mContractFrament, number);
        }
        // This runs in every branch, including the unchanged one, so the pager always ends on page
        // number.
        mViewPager.setCurrentItem(number);
    }

    private void addViewPager(Fragment mContractFrament, int i) {
        // The fragment always goes at the end of the list. A new adapter over the whole list is
        // set each time, so the pager rebuilds its pages from mListFrament.
        mListFrament.add(mContractFrament);
        FragmentPagerAdapter fragmentAdapter = new FragmentPagerAdapter(getSupportFragmentManager(), mListFrament);
        mViewPager.setAdapter(fragmentAdapter);
    }

    private void initViewPager() {
        ContractFixationFragment contractSelectFragment = new ContractFixationFragment();
        addViewPager(contractSelectFragment, 0);
        // Keeps one page on each side of the current one alive.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mViewIndicator.getLayoutParams();
                // Slides the indicator one indicator width per page. Example: width 480, position
                // 0 and offset 0.5 give a left margin of 240; at position 1 it is 480.
                params.leftMargin = (int) (params.width * (position + positionOffset));
                mViewIndicator.setLayoutParams(params);
            }

            @Override
            public void onPageSelected(int position) {
                // Next is hidden by default and shown only on the two detail page types. Any other
                // page type keeps the previous title.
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

    private void initIndicator() {
        int screenWidth = ScreenUtil.getScreenWidth();
        ViewGroup.LayoutParams lp = mViewIndicator.getLayoutParams();
        // Half the screen width less dip2px(20), one slot per page for two pages. Example: a
        // 1080-pixel screen with dip2px(20) returning 60 gives 480.
        lp.width = screenWidth / 2 - ScreenUtil.instance(this).dip2px(20);
        mViewIndicator.setLayoutParams(lp);
        mViewIndicator.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.img_back, R.id.tv_next})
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
        // Acts only with exactly two pages. postRxBus runs on the detail page before the overview
        // is launched. If page 1 is neither detail type, the overview still starts without a post.
        if (mListFrament.size() == 2) {
            if (mListFrament.get(1) instanceof ContractFixationOnceFragment) {
                //哪种方式
                ((ContractFixationOnceFragment) mListFrament.get(1)).postRxBus();
            } else if (mListFrament.get(1) instanceof ContractFixationStageFragment) {
                //哪种方式
                ((ContractFixationStageFragment) mListFrament.get(1)).postRxBus();
            }
            startIntent(ContractOverviewActivity.class);
        }
    }

    private Subscription rxSubscription;

    public void setNextText(boolean bo) {
        // A disabled TextView delivers no clicks, so this gates startOverview, while
        // onPageSelected still controls whether tvNext is visible.
        tvNext.setEnabled(bo);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (rxSubscription != null) {
            // Drops the subscription, whose anonymous Action1 holds a reference to this activity.
            rxSubscription.unsubscribe();
        }
    }

}
