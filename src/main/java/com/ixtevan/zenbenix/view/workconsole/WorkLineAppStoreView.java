/*
 * Shows a list of app entries as swipeable pages of up to ten items each, with a dot indicator
 * under them. setData copies the entries and calls refreshViewpager. refreshViewpager discards the
 * old pager, builds one non-scrolling five-column grid per page and places a fresh MyViewPager in
 * the container. The inflated layout supplies both the container and the WorkLineIndicator, and
 * one shared page listener keeps the indicator on the selected page. Taps on a grid item's
 * lin_parent child are passed to the AppListClick set by the host.
 */
package com.ixtevan.zenbenix.view.workconsole;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.widget.viewpager.MyViewPager;
import com.ixtevan.im.adapter.WorkAppListAdapter;
import com.ixtevan.tt.retrofit.model.zenbenix.AppListAllBean;

import java.util.ArrayList;
import java.util.List;

public class WorkLineAppStoreView extends LinearLayout {

    /**
     * Copy of the entries from the last setData; each page's adapter is given a slice of it.
     */
    private List<AppListAllBean.ContentBean> contentBeanList = new ArrayList<>();
    private List<String> indicatorList = new ArrayList<>();
    private LinearLayout linearLayout;
    private WorkLineIndicator workLineIndicator;
    /**
     * Layout variant read from XML: 0 uses item_workline_appstore, and any other value uses
     * item_worklineforshop_appstore.
     */
    private int type;
    private MyViewPagerAdapter myViewPagerAdapter;
    private ViewPager.OnPageChangeListener onPageChangeListener;
    /**
     * Number of pages built by the last refresh, at ten entries per page.
     */
    private int totalPage = 1;
    private Context mContext;
    /**
     * Page views handed to MyViewPagerAdapter; it is cleared and refilled on each refresh.
     */
    private List<View> viewPagerList = new ArrayList<>();
    private AppListClick appListClick;

    public void setAppListClick(AppListClick appListClick) {
        this.appListClick = appListClick;
    }

    public interface AppListClick {
        void onClick(AppListAllBean.ContentBean bean);
    }

    public WorkLineAppStoreView(Context context) {
        this(context, null);
    }

    public WorkLineAppStoreView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WorkLineAppStoreView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        // Reads the first attribute of the workAppStoreView styleable, defaulting to 0. This must
        // happen before initView because the choice of layout depends on it.
        TypedArray attr = getContext().obtainStyledAttributes(attrs, R.styleable.workAppStoreView);
        type = attr.getInt(0, 0);
        attr.recycle();
        initView();
    }

    private void initView() {
        View inflate;
        if (type == 0) {
            inflate = LayoutInflater.from(mContext).inflate(R.layout.item_workline_appstore, this);
        } else {
            inflate = LayoutInflater.from(mContext).inflate(R.layout.item_worklineforshop_appstore, this);
        }
        linearLayout = inflate.findViewById(R.id.recycler);
        workLineIndicator = inflate.findViewById(R.id.indicator);

        // Only page selection is handled: it moves the indicator dot to the new page. The same
        // listener instance is attached to every pager that refreshViewpager builds.
        onPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                workLineIndicator.setPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
    }

    private void refreshViewpager() {
        // Both the page list and the container are emptied so that no page from an earlier data
        // set survives.
        viewPagerList.clear();
        linearLayout.removeAllViews();

        // each page holds two rows of five apps
        totalPage = (int) Math.ceil(contentBeanList.size() * 1.0 / 10.0);
        // totalPage is now ceil(size / 10): 23 entries give 3 pages and 10 give 1. An empty list
        // gives 0, so the loop adds no grid and the indicator gets a count of 0.
        MyViewPager viewPager = new MyViewPager(mContext);
        viewPager.setOverScrollMode(ViewPager.OVER_SCROLL_NEVER);
        ViewPager.LayoutParams params = new ViewPager.LayoutParams();
        viewPager.setLayoutParams(params);

        for (int i = 0; i < totalPage; i++) {
            RecyclerView recyclerView = (RecyclerView) LayoutInflater.from(mContext).inflate(R.layout.workline_gridview_layout, viewPager, false);
            // Five columns over ten items gives two rows. Scrolling is turned off both ways so the
            // grid shows its whole page and horizontal swipes go to the ViewPager.
            GridLayoutManager manager = new GridLayoutManager(mContext, 5) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }

                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            };
            recyclerView.setLayoutManager(manager);

            List<AppListAllBean.ContentBean> showData = null;
            // The last page takes whatever remains and every other page takes exactly ten. For 23
            // entries, page 0 holds 0–9, page 1 holds 10–19 and page 2 holds 20–22.
            if (i == totalPage - 1) {
                showData = contentBeanList.subList(i * 5 * 2, contentBeanList.size());
            } else {
                showData = contentBeanList.subList(i * 5 * 2, (i + 1) * 5 * 2);
            }

            WorkAppListAdapter workAppListAdapter = new WorkAppListAdapter(mContext, showData);

            workAppListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // The position counts from the start of this page's adapter, so the bean is
                    // read from that adapter's data and not from contentBeanList. Taps on other
                    // child views are ignored, and nothing happens if no AppListClick is set.
                    if (view.getId() == R.id.lin_parent) {
                        if (appListClick != null) {
                            appListClick.onClick((AppListAllBean.ContentBean) adapter.getData().get(position));
                        }
                    }
                }
            });

            recyclerView.setAdapter(workAppListAdapter);
            recyclerView.setOverScrollMode(ViewPager.OVER_SCROLL_NEVER);
            viewPagerList.add(recyclerView);
        }

        myViewPagerAdapter = new MyViewPagerAdapter(viewPagerList);
        viewPager.addOnPageChangeListener(onPageChangeListener);
        viewPager.setAdapter(myViewPagerAdapter);
        // The pager opens on the first page and keeps one page alive on each side of the current
        // one.
        viewPager.setCurrentItem(0);
        viewPager.setOffscreenPageLimit(1);
        // The indicator is measured again for the new page count and reset to the first dot,
        // matching setCurrentItem(0).
        workLineIndicator.setCount(totalPage);
        workLineIndicator.setPosition(0);
        linearLayout.addView(viewPager);
    }

    /**
     * Replaces the shown entries with a copy of data and rebuilds every page; data must not be
     * null, since addAll needs a list.
     */
    public void setData(List<AppListAllBean.ContentBean> data) {
        this.contentBeanList.clear();
        this.indicatorList.clear();
        contentBeanList.addAll(data);
        refreshViewpager();

        int limit;
        int lines = 0;
        if (type == 0) {
            limit = 5;
        } else {
            limit = 10;
        }
        if (data.size() > limit) {
            lines = data.size() / limit;
            if (data.size() % limit > 0) {
                lines++;
            }
        } else {
            lines = 1;
        }
        for (int i = 0; i < lines; i++) {
            indicatorList.add(i + "");
        }
    }


    /**
     * Serves the prebuilt page views. instantiateItem adds the stored view to the pager and
     * returns that same view as the page key, so isViewFromObject can match by identity.
     * destroyItem only detaches the view, and it is kept in the list for reuse.
     */
    public class MyViewPagerAdapter extends PagerAdapter {

        private List<View> viewLists;

        public MyViewPagerAdapter(List<View> viewLists) {
            this.viewLists = viewLists;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(viewLists.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(viewLists.get(position));
            return viewLists.get(position);
        }

        @Override
        public int getCount() {
            return viewLists != null ? viewLists.size() : 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    }
}
