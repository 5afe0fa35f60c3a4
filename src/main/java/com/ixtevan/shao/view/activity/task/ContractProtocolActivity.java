/*
 * Hosts a multi-step contract wizard in a ViewPager whose pages are held in mListFrament, starting
 * with a single selection page. Child fragments call setViewPager to append or replace the page at
 * a given index, and each change rebuilds the adapter and moves to that page. On each page
 * selection the header title and the visibility of the next button are chosen by the page's
 * fragment class, and a sliding indicator follows the scroll position. Party names and avatars
 * come from a sticky JobEvent on RxBus, a CloseEvent on the bus closes the screen, and the next
 * button, available only once three pages exist, starts the overview screen.
 */
package com.ixtevan.shao.view.activity.task;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public class ContractProtocolActivity extends BaseActivity {
    @BindView(R.id.view_indicator)
    View mViewIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_project_title)
    TextView tvProjectTitle;
    @BindView(R.id.tv_type_title)
    TextView tvTypeTitle;
    @BindView(R.id.tv_first_name)
    TextView tvFirstName;
    @BindView(R.id.img_first_head)
    CircleImageView imgFirstHead;
    @BindView(R.id.tv_second_name)
    TextView tvSecondName;
    @BindView(R.id.img_second_head)
    CircleImageView imgSecondHead;

    public String JobName;
    /**
     * Page list shared with the adapter; its order is the page order, and setViewPager keeps it at
     * no more than three entries in the flows it handles.
     */
    public List<Fragment> mListFrament =new ArrayList<Fragment>();
    private Subscription rxSubscription;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The indicator width must be set before the pager exists, because onPageScrolled reads
        // that width to position it.
        initIndicator();
        initViewPager();
        initRxBus();
    }

    private void initRxBus() {
        // A sticky event is read, so the job data posted before this screen opened is still
        // available here.
        ContractBean.JobEvent JobEvent = RxBus.getDefault()
                .getStickyEvent(ContractBean.JobEvent.class);
        if (JobEvent != null) {
            tvFirstName.setText(JobEvent.name==null?"甲方:":"甲方: "+JobEvent.name);
            JobName=JobEvent.JobName;
            tvProjectTitle.setText(JobName);
            GlideUtils.loadImageCacheStrategy(JobEvent.oneself_avatar, imgFirstHead);
            GlideUtils.loadImageCacheStrategy(JobEvent.others_avatar, imgSecondHead);
            // An empty or null ftype falls back to the plain second-party label; "t" adds the team
            // prefix.
            if (TextUtils.isEmpty(JobEvent.ftype)){
                tvSecondName.setText("乙方: " + JobEvent.second);
            }else {
                if (JobEvent.ftype.equals("t")){
                    tvSecondName.setText("乙方：团队-"+JobEvent.second);
                }else {
                    tvSecondName.setText("乙方："+JobEvent.second);
                }
            }
        }
        // The close subscription is kept so onDestroy can unsubscribe it; finish() runs on the
        // main thread because of observeOn.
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
        return R.layout.activity_protocol_contract;
    }

    /**
     * Places mFragment at index position: when position equals the list size it is appended;
     * otherwise the page there is kept if it is already the same fragment class, or replaced.
     * Example: pages [Select, Fixation, Once] and a WageTwo fragment at 1 give [Select] after both
     * removals and [Select, WageTwo] after the append.
     */
    public void setViewPager(Fragment mFragment, int position) {
        if (mListFrament.size() != position) {
            // Same class already at this index: nothing is rebuilt, and the pager only jumps to
            // the existing page.
            if (mListFrament.get(position) instanceof ContractSelectFragment&&mFragment instanceof ContractSelectFragment||
                    mListFrament.get(position) instanceof ContractFixationOnceFragment&&mFragment instanceof ContractFixationOnceFragment||
                    mListFrament.get(position) instanceof ContractFixationStageFragment&&mFragment instanceof ContractFixationStageFragment||
                    mListFrament.get(position) instanceof ContractFixationFragment&&mFragment instanceof ContractFixationFragment||
                    mListFrament.get(position) instanceof ContractWageTwoFragment&&mFragment instanceof ContractWageTwoFragment||
                    mListFrament.get(position) instanceof ContractWageTherrFragment&&mFragment instanceof ContractWageTherrFragment) {


            }else {
                // Replacing the second page of three also drops the third, since it belonged to
                // the old second page's branch.
                if (mListFrament.size() == 3&&position==1) {
                    mListFrament.remove(2);
                }
                mListFrament.remove(position);
                addViewPager(mFragment, position);
            }
        } else {
            addViewPager(mFragment, position);
        }
        // Runs in every branch, so the pager always ends on the requested page.
        mViewPager.setCurrentItem(position);
    }

    /**
     * The position argument is not used: the fragment is always appended, which matches position
     * only because setViewPager first trims the list down to that index.
     */
    private void addViewPager(Fragment mFragment, int position) {
        mListFrament.add(mFragment);
        // A fresh adapter is set on every change so the pager picks up the edited list.
        FragmentPagerAdapter mFragmentAdapter=new FragmentPagerAdapter(getSupportFragmentManager(),mListFrament);
        mViewPager.setAdapter(mFragmentAdapter);
    }

    private void initViewPager() {
        ContractSelectFragment mSelectFragment =new ContractSelectFragment();
        addViewPager(mSelectFragment,0);
        // Keeps two pages on each side alive, which covers all three wizard pages without
        // recreating fragments when swiping.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mViewIndicator.getLayoutParams();
                // The indicator slides one width per page; with width 300 px, position 1 and
                // offset 0.5 give a left margin of 450 px.
                params.leftMargin = (int) ((position + positionOffset) * params.width);
                mViewIndicator.setLayoutParams(params);
            }

            @Override
            public void onPageSelected(int position) {
                // Hidden by default and shown only on the detail pages of the three branches that
                // can lead to the overview.
                tvNext.setVisibility(View.GONE);
                if (mListFrament.get(position) instanceof ContractSelectFragment){
                    tvTypeTitle.setText(getResources().getString(R.string.contract_select_type));
                }else if (mListFrament.get(position) instanceof ContractFixationOnceFragment||
                        mListFrament.get(position) instanceof ContractFixationStageFragment||
                        mListFrament.get(position) instanceof ContractWageTherrFragment) {
                    tvTypeTitle.setText(getResources().getString(R.string.contract_write_details));
                    tvNext.setVisibility(View.VISIBLE);
                }else if (mListFrament.get(position) instanceof ContractFixationFragment){
                    tvTypeTitle.setText(getResources().getString(R.string.contract_select_payment));
                }else if (mListFrament.get(position) instanceof ContractWageTwoFragment){
                    tvTypeTitle.setText(getResources().getString(R.string.contract_write_money));

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initIndicator() {
        // The indicator spans a third of the screen minus 14 dp, one slot for each of the three
        // pages.
        int dis = ScreenUtil.getScreenWidth() / 3;
        ViewGroup.LayoutParams lp = mViewIndicator.getLayoutParams();
        lp.width = dis - ScreenUtil.instance(this).dip2px(14);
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
            default:
                break;
        }
    }


    /**
     * Acts only when all three pages exist, asking the third page's fragment to post its data
     * before the overview screen starts.
     */
    private void startOverview(){
        if (mListFrament.size()==3){
            if (mListFrament.get(2) instanceof ContractFixationOnceFragment){
                ((ContractFixationOnceFragment)mListFrament.get(2)).postRxBus();
            }else if (mListFrament.get(2) instanceof ContractWageTherrFragment){
                ((ContractWageTherrFragment)mListFrament.get(2)).postRxBus();
            }else if (mListFrament.get(2) instanceof ContractFixationStageFragment){
                ((ContractFixationStageFragment)mListFrament.get(2)).postRxBus();
            }

            // The overview starts even when the third page is none of the three checked types, in
            // which case nothing is posted first.
            startIntent(ContractOverviewActivity.class);
        }
    }

    /**
     * Sets the next button's selected and enabled state to the given flag.
     */
    public void setNextText(boolean isNext1) {
        if (isNext1){
            tvNext.setSelected(isNext1);
            tvNext.setEnabled(isNext1);
        }else {
            tvNext.setSelected(isNext1);
            tvNext.setEnabled(isNext1);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //取消RxBus注册
        if (rxSubscription != null) {
            rxSubscription.unsubscribe();
        }
    }
}
