/*
 * Drives a two-type list: NORMAL_TYPE rows show the company title, the monthly income and an app
 * grid, and VIEW_PAGE_TYPE rows hold a tabbed ViewPager of three child fragments. The constructor
 * builds the three fragments, gives each its index and the nested scrolling parent, and registers
 * both layouts. convert then sends each item to the binder for its view type. Binding a normal row
 * stores its title and income views in fields, so their getters return null until that happens.
 * Binding the pager row resets currentFragment to the first page, keeps it in step with page
 * selection, and reports the row's view to the nested scrolling parent after each layout pass.
 */
package com.ixtevan.im.activity.onlineshop.adpater;

import android.text.TextUtils;
import android.view.ViewTreeObserver;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.flyco.tablayout.SlidingTabLayout;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.model.WorkLineOnShopViewPagerBean;
import com.ixtevan.zenbenix.model.WorklineOnShopNormalBean;
import com.ixtevan.zenbenix.view.fragment.BaseFragment;
import com.ixtevan.zenbenix.view.workconsole.WorkLineAppStoreView;
import com.ixtevan.zenbenix.view.workconsole.WorkLineShouRuView;
import com.ixtevan.zenbenix.view.workconsole.WorkLineTitleView;
import com.ixtevan.im.activity.onlineshop.view.NestedScrollingParent2LayoutImpl3;
import com.ixtevan.im.fragment.onlineshop.AccountInfoListFragment;
import com.ixtevan.im.fragment.onlineshop.MoneyOverviewFragment;
import com.ixtevan.im.fragment.onlineshop.SaleDatasFragment;
import com.ixtevan.im.fragment.onlineshop.adapter.HomePagerAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class WorkLineOnShopAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * These values must match the types the items report, since the constructor maps each one to
     * its layout and convert casts by it.
     */
    public final static int NORMAL_TYPE = 1;
    public final static int VIEW_PAGE_TYPE = 2;

    /**
     * 日期选择
     */
    private int currentYear;
    /**
     * The month here counts from 1, unlike Calendar. Both values are read only when a normal row
     * is bound, so the setters take effect on the next bind.
     */
    private int currentMonth;
    /**
     * 回调
     */
    private NestAdapterCallBack nestAdapterCallBack;

    /**
     * Taken from the last bound normal row, and null before one binds.
     */
    private WorkLineTitleView workLineTitleView;

    /**
     * 收入
     */
    private WorkLineShouRuView workline_shouru;

    /**
     * Host fragment whose child fragment manager owns the pager's pages.
     */
    private final Fragment mActivity;

    /**
     * Tab titles in the same order as fragment indexes 0 to 2 and the cases in onPageSelected.
     */
    private String[] titles = {"销售数据","资金概况","记账流水"};


    /**
     * 设置当前选中的年
     *
     * @param currentYear
     */
    public void setCurrentYear(int currentYear) {
        this.currentYear = currentYear;
    }

    /**
     * 设置当前选中的月
     *
     * @param currentMonth
     */
    public void setCurrentMonth(int currentMonth) {
        this.currentMonth = currentMonth;
    }

    public WorkLineShouRuView getWorkline_shouru() {
        return workline_shouru;
    }

    public void setNestAdapterCallBack(NestAdapterCallBack nestAdapterCallBack) {
        this.nestAdapterCallBack = nestAdapterCallBack;
    }


    /**
     * Filled while the pager row binds and handed to the pager adapter.
     */
    List<Fragment> fragments = new ArrayList<>();
    public SaleDatasFragment saleDatasFragment;

    public MoneyOverviewFragment moneyOverviewFragment;
    public AccountInfoListFragment accountInfoListFragment;
    private NestedScrollingParent2LayoutImpl3 mNestedScrollingParent2Layout;
    /**
     * Kept so that a rebind can remove the previous layout listener before adding its own, which
     * leaves one listener on the parent.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mLastItemLayoutListener;

    public WorkLineTitleView getWorkLineTitleView() {
        return workLineTitleView;
    }

    /**
     * The page currently selected, or null until the pager row first binds.
     */
    private BaseFragment currentFragment;
    public BaseFragment getCurrentFragment() {
        return currentFragment;
    }

    public WorkLineOnShopAdapter(Fragment mActivity, List<MultiItemEntity> data, NestedScrollingParent2LayoutImpl3 mNestedScrollingParent2Layout) {
        super(data);
        this.mActivity = mActivity;
        Calendar calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        // Calendar months start at 0, so January gives 0 + 1 = 1.
        currentMonth = calendar.get(Calendar.MONTH) + 1;
        this.mNestedScrollingParent2Layout = mNestedScrollingParent2Layout;
        // Each fragment's index matches its tab position and title.
        saleDatasFragment = new SaleDatasFragment();
        saleDatasFragment.setIndex(0);
        saleDatasFragment.setNestedParentLayout(this.mNestedScrollingParent2Layout);
        moneyOverviewFragment = new MoneyOverviewFragment();
        moneyOverviewFragment.setIndex(1);
        moneyOverviewFragment.setNestedParentLayout(this.mNestedScrollingParent2Layout);
        accountInfoListFragment = new AccountInfoListFragment();
        accountInfoListFragment.setIndex(2);
        accountInfoListFragment.setNestedParentLayout(this.mNestedScrollingParent2Layout);
        // 添加多布局支持
        addItemType(NORMAL_TYPE, R.layout.item_workline_onshop_normal);
        addItemType(VIEW_PAGE_TYPE, R.layout.item_workline_onshop_viewpage);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MultiItemEntity multiItemEntity) {
        // Items with any other view type are skipped. The casts assume each item's type matches
        // its class.
        switch (baseViewHolder.getItemViewType()) {
            case NORMAL_TYPE:
                convertNormalView(baseViewHolder, (WorklineOnShopNormalBean) multiItemEntity);
                break;
            case VIEW_PAGE_TYPE:
                convertViewPager(baseViewHolder, (WorkLineOnShopViewPagerBean) multiItemEntity);
                break;
        }
    }

    private void convertViewPager(BaseViewHolder baseViewHolder, WorkLineOnShopViewPagerBean workLineOnShopViewPagerBean) {
        fragments.add(saleDatasFragment);
        fragments.add(moneyOverviewFragment);
        fragments.add(accountInfoListFragment);
        // Each bind puts the pager back on the first page, so the tracked fragment starts there
        // too.
        currentFragment = saleDatasFragment;
        SlidingTabLayout tabLayout = baseViewHolder.getView(R.id.tab_layout);
        final ViewPager viewPager = baseViewHolder.getView(R.id.view_pager);
        // Uses the host's child fragment manager so that the pages live inside the host fragment.
        viewPager.setAdapter(new HomePagerAdapter(mActivity.getChildFragmentManager(), titles, fragments));
        tabLayout.setViewPager(viewPager, titles);
        // Marks the first tab as selected on the tab strip directly.
        tabLayout.onPageSelected(0);
        // With three pages, a limit of 3 keeps every page alive instead of rebuilding pages on
        // swipe.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int page) {
                // An index outside 0 to 2 leaves currentFragment unchanged, and that fragment is
                // reloaded anyway.
                switch (page) {
                    case 0:
                        currentFragment = saleDatasFragment;
                        break;
                    case 1:
                        currentFragment = moneyOverviewFragment;
                        break;
                    case 2:
                        currentFragment = accountInfoListFragment;
                        break;
                }
                // Reloads the page's data on every selection, including a return to a page that
                // already loaded.
                currentFragment.getResq();
            }
        });

        // With no parent layout, no listener is registered.
        if(mNestedScrollingParent2Layout!=null){
            if (mLastItemLayoutListener != null) {
                mNestedScrollingParent2Layout.getViewTreeObserver().removeOnGlobalLayoutListener(mLastItemLayoutListener);
            }
            mLastItemLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The row's top is recorded only while getmLastItemView returns null. Later
                    // passes just refresh the item reference.
                    if(mNestedScrollingParent2Layout.getmLastItemView() == null){
                        mNestedScrollingParent2Layout.setmLastItemViewTop(baseViewHolder.itemView.getTop());
                    }
                    // Runs on every global layout pass of the parent, so the parent holds the
                    // row's current view after recycling.
                    mNestedScrollingParent2Layout.setLastItem(baseViewHolder.itemView);
                }
            };
            mNestedScrollingParent2Layout.getViewTreeObserver().addOnGlobalLayoutListener(mLastItemLayoutListener);
        }
    }

    private void convertNormalView(BaseViewHolder baseViewHolder, WorklineOnShopNormalBean worklineOnShopNormalBean) {
        // Stored in fields so that outside code can reach them through the getters.
        workLineTitleView = (WorkLineTitleView) baseViewHolder.getView(R.id.workline_title);
        workline_shouru = (WorkLineShouRuView) baseViewHolder.getView(R.id.workline_shouru);

        WorkLineAppStoreView appStoreView = (WorkLineAppStoreView) baseViewHolder.getView(R.id.workline_app_store);

        workLineTitleView.hideCompanySettingView();

        // A blank company name keeps whatever the title view showed before.
        if (!TextUtils.isEmpty(worklineOnShopNormalBean.getCompanyName())) {
            workLineTitleView.setCompanyName(worklineOnShopNormalBean.getCompanyName());
        }
        workLineTitleView.setTextDraw(R.drawable.wokline_switch_company, worklineOnShopNormalBean.getCompanyCount());

        // Adds the 年 and 月 suffixes, so a month of 3 shows as "3月".
        workline_shouru.setDate(currentYear + "年", currentMonth + "月");

        // Without an account overview, neither the totals nor the month click handler are set.
        if(worklineOnShopNormalBean.getAccountOverviewBean()!=null ){
            workline_shouru.setShouru(worklineOnShopNormalBean.getAccountOverviewBean().getResult().getEarning(),worklineOnShopNormalBean.getAccountOverviewBean().getResult().getExpense());
            workline_shouru.setOnClick(new WorkLineShouRuView.OnClick() {
                @Override
                public void onMonthClick(int index) {
                    // Forwards the tapped index to the registered callback, which must be set
                    // through setNestAdapterCallBack before a tap arrives.
                    nestAdapterCallBack.onMonthClick(index);
                }
            });
        }


        if(worklineOnShopNormalBean.getAppListData()!=null){
            appStoreView.setData(worklineOnShopNormalBean.getAppListData());
            // The same callback handles app list clicks, since NestAdapterCallBack extends
            // AppListClick.
            appStoreView.setAppListClick(nestAdapterCallBack);
        }


    }


    /**
     * Joins the app list click with the month click, so one listener serves the whole normal row.
     */
    public interface NestAdapterCallBack extends WorkLineAppStoreView.AppListClick {

        /**
         *查看单个组织收支明细
         */
        void onMonthClick(int index);

    }


    /**
     * Affects only later pager bindings. The three fragments keep the layout passed to the
     * constructor.
     */
    public void setNestedParentLayout(NestedScrollingParent2LayoutImpl3 mNestedScrollingParent2Layout){
        this.mNestedScrollingParent2Layout = mNestedScrollingParent2Layout;
    }
}
