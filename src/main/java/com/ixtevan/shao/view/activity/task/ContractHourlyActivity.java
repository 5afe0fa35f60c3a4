/*
 * Runs an hourly contract flow in a ViewPager whose pages are kept in mListFrament: a
 * ContractSendHourlyFragment at index 0 and a ContractSendHourlyKeepFragment added by
 * setViewPager. On create it sizes the tab indicator and installs the first page with a listener
 * that slides the indicator and switches the title and next button. It then fills the header from
 * a sticky BidJobEvent, showing either a team block or a personal block, and finishes on any
 * CloseEvent. setViewPager also sets up the detail page by period type and time flags before
 * showing it. Next has the detail page post before ContractOverviewActivity starts.
 */
package com.ixtevan.shao.view.activity.task;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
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
import com.ixtevan.shao.view.fragment.task.ContractSendHourlyFragment;
import com.ixtevan.shao.view.fragment.task.ContractSendHourlyKeepFragment;
import com.ixtevan.shao.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class ContractHourlyActivity extends BaseActivity {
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

    public List<Fragment> mListFrament = new ArrayList<>();
    public String JobName;
    /**
     * Pattern id from the event's jobBean; it stays 0 when no BidJobEvent is present.
     */
    public int mPattern_id;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initIndicator();
        initViewPager();
        initRxBus();
    }

    //初始化rxbus传输值
    private void initRxBus() {
        ContractBean.BidJobEvent JobEvent = RxBus.getDefault().getStickyEvent(ContractBean.BidJobEvent.class);

        if (JobEvent != null) {
            tvFirstName.setText(JobEvent.oneself_name == null ? "甲方:" : "甲方: " + JobEvent.oneself_name);
            JobName = JobEvent.JobName;//获取项目名称
            // The event's jobBean must be non-null here, as must user below.
            mPattern_id = JobEvent.jobBean.getPattern_id();
            // Unlike the fixed-price screen, the project name gets a "项目名称：" prefix.
            tvProjectTitle.setText("项目名称："+ JobName);//项目名
            GlideUtils.loadImageCacheStrategy(JobEvent.oneself_avatar, imgFirstHead);
            // "t".equals is false for a null ftype, so a missing type falls to the personal block.
            // Exactly one of the team and personal layouts ends up visible.
            if ("t".equals(JobEvent.user.getFtype())) {
                rlayoutHourlyTeam.setVisibility(View.VISIBLE);//团队
                llayoutHourlySecond.setVisibility(View.GONE);//个人
                // In the team case, the member's name and avatar fill the second-party row, while
                // the team's own name and its owner's name fill the other two lines. Both member
                // and owner must be non-null.
                textHourlySecondName.setText("乙方: 团队-" + JobEvent.user.getMember().getName());//团头名称
                GlideUtils.loadImageCacheStrategy(JobEvent.user.getMember().getAvatar(), imgHourlyTaemHerder);//团长头像
                textHourlyTeamName.setText(JobEvent.user.getName());//团队名称
                textHourlyTeamAdminiName.setText(JobEvent.user.getOwner().getName());//所有者名称
            } else {
                rlayoutHourlyTeam.setVisibility(View.GONE);//团队
                llayoutHourlySecond.setVisibility(View.VISIBLE);//个人
                tvSecondName.setText("乙方: " + JobEvent.user.getName());//用户名
                GlideUtils.loadImageCacheStrategy(JobEvent.user.getAvatar(), imgSecondHead);//用户头像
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
        return R.layout.activity_contract_hourly;
    }

    //设置Fragment
    public void setViewPager(Fragment mContractFrament, int number, String type, boolean bool, boolean isHourly) {
        if (mListFrament.size() != number) {
            // Only an existing detail page is swapped. Since addViewPager appends, removing index
            // 1 from [A,B] and appending gives [A,new]. Any other page already at number is kept,
            // and the passed fragment is not added.
            if (mListFrament.get(number) instanceof ContractSendHourlyKeepFragment) {
                mListFrament.remove(number);
                addViewPager(mContractFrament, number);
            }
        } else {
            addViewPager(mContractFrament, number);
        }
        // The setters act on the passed fragment, which must be a ContractSendHourlyKeepFragment.
        // type must be non-null, since a switch on a null String throws. Types other than hour,
        // week and month skip the view setter but still reach setHourlyTime.
        switch (type) {
            case "hour":
                ((ContractSendHourlyKeepFragment) mContractFrament).setHourlyView();
                break;
            case "week":
                ((ContractSendHourlyKeepFragment) mContractFrament).setWeekView();
                break;
            case "month":
                ((ContractSendHourlyKeepFragment) mContractFrament).setMonthView();
                break;
        }
        ((ContractSendHourlyKeepFragment) mContractFrament).setHourlyTime(bool, isHourly);
        // The pager moves to page number in every branch.
        mViewPager.setCurrentItem(number);
    }

    private void addViewPager(Fragment mContractFrament, int i) {
        mListFrament.add(mContractFrament);
        FragmentPagerAdapter fragmentAdapter = new FragmentPagerAdapter(getSupportFragmentManager(), mListFrament);
        // Up to two pages on each side stay alive; the limit is set again before each new adapter.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(fragmentAdapter);
    }

    private void initViewPager() {
        ContractSendHourlyFragment contractSelectFragment = new ContractSendHourlyFragment();
        addViewPager(contractSelectFragment, 0);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mViewIndicator.getLayoutParams();
                // Slides the indicator one width per page. Example: width 480, position 0 and
                // offset 0.25 give a left margin of 120.
                params.leftMargin = (int) (params.width * (position + positionOffset));
                mViewIndicator.setLayoutParams(params);
            }


            @Override
            public void onPageSelected(int position) {
                // Next is shown only on the detail page. Any other page type keeps the old title.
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

    private void initIndicator() {
        int screenWidth = ScreenUtil.getScreenWidth();
        ViewGroup.LayoutParams lp = mViewIndicator.getLayoutParams();
        // Half the screen less dip2px(20). Example: a 720-pixel screen with dip2px(20) of 40 gives
        // a width of 320.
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
        // Acts only with exactly two pages. postRxBus on the detail page runs before the overview
        // is started.
        if (mListFrament.size() == 2) {
            if (mListFrament.get(1) instanceof ContractSendHourlyKeepFragment) {
                ((ContractSendHourlyKeepFragment) mListFrament.get(1)).postRxBus();
            }
            startIntent(ContractOverviewActivity.class);
        }
    }

    private Subscription rxSubscription;

    public void setNextText(boolean bo) {
        // A disabled tvNext delivers no clicks, so startOverview cannot run while it is off.
        tvNext.setEnabled(bo);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (rxSubscription != null) {
            // Drops the subscription, whose anonymous Action1 holds this activity.
            rxSubscription.unsubscribe();
        }
    }

}
