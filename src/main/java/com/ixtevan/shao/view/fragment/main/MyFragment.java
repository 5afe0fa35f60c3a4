/*
 * Hosts two project list pages in a ViewPager, with a horizontal wheel of page titles above them
 * and a pull-to-refresh layout around them. Picking a wheel item moves the pager, and a page
 * change moves the wheel, so both show the same index. A refresh is passed on to whichever page is
 * showing. On each resume a global refresh flag from Tools is copied into every page and then
 * cleared.
 */
package com.ixtevan.shao.view.fragment.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.Tools;
import com.ixtevan.shao.view.activity.main.MyProjectActivity;
import com.ixtevan.shao.view.adapter.main.MyProjectViewpagerAdapter;
import com.ixtevan.shao.widget.HorWheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的项目主界面
 */
public class MyFragment extends Fragment implements BGARefreshLayout.BGARefreshLayoutDelegate, HorWheelView.OnWheelItemSelectedListener, ViewPager.OnPageChangeListener {

    /**
     * Its items are the adapter's page titles, so a wheel index is also a pager position.
     */
    @BindView(R.id.fragment_my_project_horwheel)
    HorWheelView horwheel;

    @BindView(R.id.swipeRefreshLayout)
    BGARefreshLayout refreshLayout;//刷新控件

    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Stays null until onCreateView runs, which is why onResume checks it.
     */
    private MyProjectViewpagerAdapter viewpagerAdapter;

    private View currView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        currView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_my, container, false);
        ButterKnife.bind(this, currView);

        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getContext(), false);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshLayout.setDelegate(this);
        List<Fragment> mListFrament = new ArrayList<>();
        // Builds exactly two pages: position 0 gets setFinish(false) and position 1 gets
        // setFinish(true). The position check further down relies on this order.
        for (int i = 0; i < 2; i++) {
            MyProjectFragment fagment = new MyProjectFragment();
            if (i == 0) {
                fagment.setFinish(false);
            } else {
                fagment.setFinish(true);
            }
            mListFrament.add(fagment);
        }

        // Uses the child fragment manager because the pages are nested inside this fragment.
        viewpagerAdapter = new MyProjectViewpagerAdapter(getChildFragmentManager(), mListFrament);

        List<String> items = new ArrayList<>();
        for (int i = 0; i < viewpagerAdapter.getCount(); i++) {
            items.add(viewpagerAdapter.getPageTitle(i).toString());
        }
        horwheel.setItems(items);
        horwheel.setOnWheelItemSelectedListener(this);

        horwheel.selectIndex(0);
        // A limit of 2 keeps both pages alive when the user switches between them.
        viewpager.setOffscreenPageLimit(2);
        viewpager.setAdapter(viewpagerAdapter);//给ViewPager设置适配器
        // Removing this listener before adding it stops it being registered twice when the view is
        // created again.
        viewpager.removeOnPageChangeListener(this);
        viewpager.addOnPageChangeListener(this);

        refreshLayout.setEnabled(false);
        //为了适应上个activity启动，如果在我的项目已完结界面启动，直接切换至该position1
        if (getActivity() instanceof MyProjectActivity && ((MyProjectActivity) getActivity()).mOver) {
            viewpager.setCurrentItem(1);
        }
        return currView;
    }

    @Override
    public void onResume() {
        if (viewpagerAdapter != null) {
            for (int i = 0; i < viewpagerAdapter.getCount(); i++) {
                Fragment f = viewpagerAdapter.getItem(i);
                if (f instanceof MyProjectFragment) {
                    MyProjectFragment fragment = (MyProjectFragment) f;
                    // Every page gets the same value from the shared flag.
                    if (Tools.isRefreshMyProject()) {
                        fragment.setBackRefresh(true);
                    } else {
                        fragment.setBackRefresh(false);
                    }
                }
            }
            // The flag is cleared after use, so a later resume does not ask the pages to refresh
            // again unless something sets it again.
            Tools.setIsRefreshMyProject(false);
        }
        super.onResume();
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Only the page on screen gets the layout, so that page can end the refresh once its data
        // is shown.
        Fragment f = viewpagerAdapter.getItem(viewpager.getCurrentItem());
        if (f instanceof MyProjectFragment) {
            ((MyProjectFragment) f).setRefreshLayout(refreshLayout);
            ((MyProjectFragment) f).showData(true);
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false means load-more is not handled here.
        return false;
    }

    @OnClick(R.id.indeterminate_progress_library_back)
    public void onClick() {
        getActivity().finish();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the wheel in step when the user swipes between pages.
        horwheel.selectIndex(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onWheelItemChanged(HorWheelView wheelView, int position) {

    }

    @Override
    public void onWheelItemSelected(HorWheelView wheelView, int position) {
        // Passing false switches pages without the scroll animation.
        viewpager.setCurrentItem(position, false);
    }
}
