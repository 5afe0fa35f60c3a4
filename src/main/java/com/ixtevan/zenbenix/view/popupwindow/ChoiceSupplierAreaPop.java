/*
 * Lets the user pick a province, then a city, then an area from a three-level tree, in a
 * half-height bottom sheet with one ViewPager page per level. Each level is a
 * SupplierAreaRecyclerview. Picking an entry on one level loads that entry's children into the
 * next list, adds that list as a page and jumps to it, while the title strip tracks the chosen
 * labels. Picking an area reports the three indices through CallBack and closes the sheet through
 * the close button. setData and setSelectedPosition should be called before the popup is first
 * created, because onCreate builds the pages and restores the preselection from them.
 */
package com.ixtevan.zenbenix.view.popupwindow;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.ixtevan.zenbenix.R;
import com.ixtevan.im.activity.onlineshop.view.SupplierAreaRecyclerview;
import com.ixtevan.im.activity.onlineshop.view.SupplierAreaTitle;
import com.ixtevan.tt.retrofit.model.shop.AreaDataBean;

import java.util.ArrayList;
import java.util.List;

public class ChoiceSupplierAreaPop extends BottomPopupView {
    private SupplierAreaTitle supplierTitle;
    private ImageView imgClose;
    private ViewPager viewPager;
    private CallBack mCallBack;


    private PagerAdapter adapter;
    private SupplierAreaRecyclerview provinceRecy, cityRecy, areaRecy;
    /**
     * Root level of the tree. Each ContentBean's getChildren() gives the next level: cities under
     * a province, areas under a city. setData replaces the contents in place, so the same list
     * object is kept.
     */
    private List<AreaDataBean.ContentBean> areaList = new ArrayList<>();
    /**
     * Backing list of the pager, always in province, city, area order, holding only the levels
     * reachable so far. PAdapter holds this same list, so additions and removals appear after
     * notifyDataSetChanged.
     */
    private List<SupplierAreaRecyclerview> recyclerViews = new ArrayList<>();
    /**
     * -1 means nothing is chosen at that level. The indices chain: province indexes areaList, city
     * indexes that province's children, and area indexes that city's children.
     */
    private int provincePosition = -1, cityPosition = -1, areaPosition = -1;

    public void setmCallBack(CallBack mCallBack) {
        this.mCallBack = mCallBack;
    }

    /**
     * initView restores this preselection. A city needs a province and an area needs both, because
     * each lookup goes through the earlier indices. Example: (2, 0, -1) shows the cities of the
     * third province with the first one selected, and no area page.
     */
    public void setSelectedPosition(int provincePosition, int cityPosition, int areaPosition) {
        this.provincePosition = provincePosition;
        this.cityPosition = cityPosition;
        this.areaPosition = areaPosition;

    }

    public void setData(List<AreaDataBean.ContentBean> list) {
        areaList.clear();
        areaList.addAll(list);

    }

    public ChoiceSupplierAreaPop(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        imgClose = findViewById(R.id.img_close);
        viewPager = findViewById(R.id.view_pager);
        supplierTitle = findViewById(R.id.supplier_title);
        initView();
    }

    private void initView() {
        provinceRecy = new SupplierAreaRecyclerview(getContext());
        provinceRecy.setData(areaList);
        provinceRecy.setAdatperClickCallBack(new SupplierAreaRecyclerview.AdatperClickCallBack() {
            @Override
            public void click(int position) {
                provincePosition = position;
                // Fills the second page with the cities of the tapped province.
                cityRecy.setData(areaList.get(provincePosition).getChildren());
                if (!recyclerViews.contains(cityRecy))
                    recyclerViews.add(cityRecy);
                // The area page is dropped so that areas of an earlier city are not offered under
                // a new province; it comes back once a city is tapped.
                if (recyclerViews.contains(areaRecy))
                    recyclerViews.remove(areaRecy);
                supplierTitle.setProvinceData(areaList.get(provincePosition).getLabel());
                adapter.notifyDataSetChanged();
                viewPager.setCurrentItem(1);
            }
        });

        cityRecy = new SupplierAreaRecyclerview(getContext());
        cityRecy.setData(areaList);
        cityRecy.setAdatperClickCallBack(new SupplierAreaRecyclerview.AdatperClickCallBack() {
            @Override
            public void click(int position) {
                cityPosition = position;
                // Areas are found through the stored provincePosition, which is the province whose
                // cities fill this list.
                areaRecy.setData(areaList.get(provincePosition).getChildren().get(cityPosition).getChildren());
                if (!recyclerViews.contains(areaRecy))
                    recyclerViews.add(areaRecy);
                supplierTitle.setCityData(areaList.get(provincePosition).getChildren().get(cityPosition).getLabel());
                adapter.notifyDataSetChanged();
                viewPager.setCurrentItem(2);
            }
        });

        areaRecy = new SupplierAreaRecyclerview(getContext());
        areaRecy.setData(areaList);
        areaRecy.setAdatperClickCallBack(new SupplierAreaRecyclerview.AdatperClickCallBack() {
            @Override
            public void click(int position) {
                areaPosition = position;
                if (mCallBack != null)
                    mCallBack.click(provincePosition, cityPosition, areaPosition);
                // Closing goes through the close button's listener, which dismisses the sheet.
                imgClose.performClick();
            }
        });


        // The province page always comes first. The blocks below append city and area pages only
        // for a restored selection, which keeps the page order.
        recyclerViews.add(provinceRecy);
        if (provincePosition != -1) {
            supplierTitle.setProvinceData(areaList.get(provincePosition).getLabel());
            provinceRecy.setValue(areaList.get(provincePosition).getValue());
        }
        if (cityPosition != -1) {
            supplierTitle.setCityData(areaList.get(provincePosition).getChildren().get(cityPosition).getLabel());
            cityRecy.setValue(areaList.get(provincePosition).getChildren().get(cityPosition).getValue());
            cityRecy.setData(areaList.get(provincePosition).getChildren());
            recyclerViews.add(cityRecy);
        }
        // This lookup also uses provincePosition and cityPosition, so a restored area needs both
        // of them set.
        if (areaPosition != -1) {
            supplierTitle.setAreaData(areaList.get(provincePosition).getChildren().get(cityPosition).getChildren().get(areaPosition).getLabel());
            areaRecy.setValue(areaList.get(provincePosition).getChildren().get(cityPosition).getChildren().get(areaPosition).getValue());
            areaRecy.setData(areaList.get(provincePosition).getChildren().get(cityPosition).getChildren());
            recyclerViews.add(areaRecy);
            // With a full restored selection, the title strip is marked on its first tab, matching
            // setCurrentItem(0) below.
            supplierTitle.setSelect(0);
        }

        adapter = new PAdapter(recyclerViews);
        viewPager.setAdapter(adapter);
        // Keeping all three pages alive means moving between levels does not destroy and re-add
        // the list views.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setCurrentItem(0);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Tapping a title label jumps to the page with that index.
        supplierTitle.setSupplierTitleClick(new SupplierAreaTitle.SupplierTitleClick() {
            @Override
            public void click(int position) {
                viewPager.setCurrentItem(position);
            }
        });
        // Keeps the title highlight in step with swipes as well as taps.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                supplierTitle.setSelect(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected int getMaxHeight() {
        // Caps the sheet at half the window height. For example, a 1920 px window gives 960.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * 0.5f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_supplier_choice;
    }

    /**
     * The pages are the list views themselves, not fragments. Each one is added to the container
     * on instantiate and removed on destroy.
     */
    class PAdapter extends PagerAdapter {
        private List<SupplierAreaRecyclerview> fragments;

        public PAdapter(List<SupplierAreaRecyclerview> fragments) {
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The same view instance is added every time its page is instantiated, so destroyItem
            // must remove it before it can be added again.
            container.addView(fragments.get(position));
            return fragments.get(position);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return String.valueOf(position);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the view itself, so an identity check matches page and view.
            return view == object;
        }


    }

    /**
     * Receives indices rather than values for the three levels; the caller resolves them against
     * the tree it passed to setData.
     */
    public interface CallBack {
        void click(int provincePosition, int cityPosition, int areaPosition);
    }
}
