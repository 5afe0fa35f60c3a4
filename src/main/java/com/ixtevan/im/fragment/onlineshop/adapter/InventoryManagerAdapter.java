/*
 * Binds a two-kind list for an inventory screen: a summary row with stock counts and shortcut
 * buttons, and a row holding a tabbed ViewPager with two fragments. Most clicks go back to the
 * caller through InventoryMangerClick as an (index, childIndex) pair. The low and high warning
 * panels instead open StockWarningActivity directly. Binding the pager row also registers a layout
 * listener that tells the nested scrolling parent which view is its last item. The fragments
 * created there are kept in fields so update() can make them reload.
 */
package com.ixtevan.im.fragment.onlineshop.adapter;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.flyco.tablayout.SlidingTabLayout;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.model.InventoryManagerNormalBean;
import com.ixtevan.im.activity.onlineshop.StockWarningActivity;
import com.ixtevan.im.activity.onlineshop.view.NestedScrollingParent2LayoutImpl3;
import com.ixtevan.im.fragment.onlineshop.InventoryManagerInFragment;
import com.ixtevan.im.fragment.onlineshop.InventoryManagerOutFragment;
import com.ixtevan.tt.retrofit.model.shop.StockKanBanBean;

import java.util.ArrayList;
import java.util.List;

public class InventoryManagerAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * The library picks a row layout by matching each MultiItemEntity's getItemType() against
     * these values, which are registered in the constructor.
     */
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_VIEWPAGER = 1;


    /**
     * Tab titles, in the same order as the fragment list built in convertViewPager: position 0 is
     * the in fragment and position 1 is the out fragment.
     */
    private String[] titles = {"入库", "出库"};
    private FragmentActivity mContext;
    private NestedScrollingParent2LayoutImpl3 layoutImpl3;
    private InventoryMangerClick inventoryMangerClick;
    private InventoryManagerInFragment inInventoryFragment;
    private InventoryManagerOutFragment outInventoryFragment;
    /**
     * Remembered so that rebinding the pager row removes the previous listener before adding a new
     * one, instead of stacking listeners on the parent.
     */
    private ViewTreeObserver.OnGlobalLayoutListener lastItemLayoutListener;

    public InventoryManagerAdapter(FragmentActivity activity, List<MultiItemEntity> data,
                                   NestedScrollingParent2LayoutImpl3 layoutImpl3, InventoryMangerClick inventoryMangerClick) {
        super(data);
        mContext = activity;
        this.layoutImpl3 = layoutImpl3;
        this.inventoryMangerClick = inventoryMangerClick;
        addItemType(TYPE_NORMAL, R.layout.item_inventory_manager_normal);
        addItemType(TYPE_VIEWPAGER, R.layout.item_inventory_manager_viewpager);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // An item of any other view type is bound to nothing.
        switch (helper.getItemViewType()) {
            case TYPE_NORMAL:
                convertNormal(helper, item);
                break;

            case TYPE_VIEWPAGER:
                convertViewPager(helper);
                break;
        }
    }

    private void convertNormal(BaseViewHolder helper, MultiItemEntity item) {
        // Assumes every TYPE_NORMAL item is an InventoryManagerNormalBean; any other class fails
        // here with a ClassCastException.
        InventoryManagerNormalBean inventoryManagerNormalBean = (InventoryManagerNormalBean) item;
        StockKanBanBean.ResultBean kanbanBean = inventoryManagerNormalBean.getResultBean();
        // With no result, the row's views keep whatever they last showed.
        if (kanbanBean == null) {
            return;
        }
        TextView txtzaikuNum = helper.getView(R.id.txt_zaiku_num);
        txtzaikuNum.setText(kanbanBean.getSku() + "");
        TextView txtKucunLow = helper.getView(R.id.txt_kucun_low);
        txtKucunLow.setText(kanbanBean.getWarning_bellow() + "");
        LinearLayout linearLayoutLow = helper.getView(R.id.lin_stock_low);
        // A zero count greys the panel and clears its listener, so a recycled row cannot keep a
        // handler from an earlier bind. A nonzero low count opens the warning screen with 2.
        if (kanbanBean.getWarning_bellow() == 0) {
            linearLayoutLow.setBackgroundResource(R.drawable.bg_inventory_low_for_zero);
            linearLayoutLow.setOnClickListener(null);
        } else {
            linearLayoutLow.setBackgroundResource(R.drawable.bg_inventory_low);
            linearLayoutLow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StockWarningActivity.open(mContext, 2);
                }
            });
        }
        TextView txtKucunHigh = helper.getView(R.id.txt_kucun_high);
        txtKucunHigh.setText(kanbanBean.getWarning_above() + "");
        LinearLayout linearLayoutHigh = helper.getView(R.id.lin_stock_high);
        // Same rule as the low panel, but a nonzero high count opens the warning screen with 1.
        if (kanbanBean.getWarning_above() == 0) {
            linearLayoutHigh.setBackgroundResource(R.drawable.bg_inventory_hight_for_zero);
            linearLayoutHigh.setOnClickListener(null);
        } else {
            linearLayoutHigh.setBackgroundResource(R.drawable.bg_inventory_hight);
            linearLayoutHigh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StockWarningActivity.open(mContext, 1);
                }
            });
        }
        TextView txtNewInku = helper.getView(R.id.txt_new_inku);
        TextView txtNewOutku = helper.getView(R.id.txt_new_outku);
        TextView txtDanjuQuery = helper.getView(R.id.txt_danju_query);
        TextView txtKucunInfo = helper.getView(R.id.txt_kucun_info);
        TextView txtYujinInfo = helper.getView(R.id.txt_yujin_info);
        // The five shortcuts report indexes 0 through 4 with childIndex -1, since no tab is
        // involved; index 5 is used by the pager row's "more" button.
        txtNewInku.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inventoryMangerClick.onClick(0, -1);
            }
        });
        txtNewOutku.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inventoryMangerClick.onClick(1, -1);
            }
        });
        txtDanjuQuery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inventoryMangerClick.onClick(2, -1);
            }
        });
        txtKucunInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inventoryMangerClick.onClick(3, -1);
            }
        });
        txtYujinInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inventoryMangerClick.onClick(4, -1);
            }
        });
    }

    private void convertViewPager(final BaseViewHolder baseViewHolder) {
        // Each bind makes new fragments and a new pager adapter. The fields then point at the
        // newest pair, which update() uses.
        List<Fragment> list = new ArrayList<>();
        inInventoryFragment = new InventoryManagerInFragment();
        inInventoryFragment.setIndex(0);
        inInventoryFragment.setNestedParentLayout(layoutImpl3);
        outInventoryFragment = new InventoryManagerOutFragment();
        outInventoryFragment.setIndex(1);
        outInventoryFragment.setNestedParentLayout(layoutImpl3);
        list.add(inInventoryFragment);
        list.add(outInventoryFragment);
        SlidingTabLayout tabLayout = baseViewHolder.getView(R.id.tab_layout);
        final ViewPager viewPager = baseViewHolder.getView(R.id.view_pager);
        // Pages are handled by the activity's fragment manager rather than a child manager of any
        // fragment.
        viewPager.setAdapter(new HomePagerAdapter(mContext.getSupportFragmentManager(), titles, list));
        tabLayout.setViewPager(viewPager, titles);
        // Marks the first tab as selected in the tab strip so it matches the pager's starting
        // page.
        tabLayout.onPageSelected(0);
        // With only two pages, a limit of 2 keeps both fragments alive when switching tabs.
        viewPager.setOffscreenPageLimit(2);
        TextView txt_more = baseViewHolder.getView(R.id.txt_more);
        txt_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the visible tab as childIndex; for example, with the second tab showing,
                // the caller receives (5, 1).
                inventoryMangerClick.onClick(5, viewPager.getCurrentItem());
            }
        });
        // Without a nested parent, no last-item tracking is set up.
        if (layoutImpl3 != null) {
            if (lastItemLayoutListener != null) {
                layoutImpl3.getViewTreeObserver().removeOnGlobalLayoutListener(lastItemLayoutListener);
            }
            lastItemLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The item's top is recorded only while the parent has no last item yet. Later
                    // layout passes just refresh the view reference.
                    if (layoutImpl3.getmLastItemView() == null) {
                        layoutImpl3.setmLastItemViewTop(baseViewHolder.itemView.getTop());
                    }
                    layoutImpl3.setLastItem(baseViewHolder.itemView);
                }
            };
            layoutImpl3.getViewTreeObserver().addOnGlobalLayoutListener(lastItemLayoutListener);
        }
    }


    //相立即刷新数据
    public void update() {
        // Both fragments are null until the pager row has been bound once, so an earlier call does
        // nothing.
        if (inInventoryFragment != null) {
            inInventoryFragment.getData();
        }
        if (outInventoryFragment != null) {
            outInventoryFragment.getData();
        }
    }

    /**
     * index tells which control was tapped (0 to 5). childIndex is the current tab for index 5 and
     * -1 otherwise.
     */
    public interface InventoryMangerClick {
        void onClick(int index, int childIndex);
    }
}
