/*
 * Shows two MyProjectFragment pages, one in progress and one finished, in a ViewPager whose titles
 * come from the adapter and are mirrored on a horizontal wheel header. Wheel selection moves the
 * pager without animation, and page selection moves the wheel, so the two stay in step. A pull on
 * the refresh layout goes to the visible page, but the layout is disabled right after setup. On
 * resume, a global Tools flag is handed to every page and then cleared.
 */
package com.ixtevan.zenbenix.view.fragment.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.Tools;
import com.ixtevan.zenbenix.view.activity.main.MyProjectActivity;
import com.ixtevan.zenbenix.view.adapter.main.MyProjectViewpagerAdapter;
import com.ixtevan.zenbenix.widget.HorWheelView;

import java.util.ArrayList;
import java.util.List;

public class MyFragment extends Fragment implements BGARefreshLayout.BGARefreshLayoutDelegate, HorWheelView.OnWheelItemSelectedListener, ViewPager.OnPageChangeListener {
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.swipeRefreshLayout)
    BGARefreshLayout refreshLayout;
    @BindView(R.id.fragment_my_project_horwheel)
    HorWheelView horwheel;

    private View currView;

    private Unbinder unbinder;

    private MyProjectViewpagerAdapter viewpagerAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        currView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_my, container, false);
        unbinder = ButterKnife.bind(this, currView);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getContext(), false);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshLayout.setDelegate(this);
        List<Fragment> fragmentList = new ArrayList<>();
        // Page order matters: index 0 is unfinished and index 1 is finished, which the jump to
        // item 1 below depends on.
        for (int i = 0; i < 2; i++) { //两个fragment，一个进行中，一个已结束
            MyProjectFragment fragment = new MyProjectFragment();
            if (i == 0)
                fragment.setFinish(false);
            else
                fragment.setFinish(true);
            fragmentList.add(fragment);
        }
        viewpagerAdapter = new MyProjectViewpagerAdapter(getChildFragmentManager(), fragmentList);
        List<String> stringList = new ArrayList<>();
        // Titles come from the adapter, so the wheel always has exactly as many items as there are
        // pages.
        for (int i = 0; i < viewpagerAdapter.getCount(); i++) {
            stringList.add(viewpagerAdapter.getPageTitle(i).toString());
        }
        horwheel.setItems(stringList); //头部标题栏
        horwheel.setOnWheelItemSelectedListener(this);
        horwheel.selectIndex(0);

        viewpager.setOffscreenPageLimit(2);
        viewpager.setAdapter(viewpagerAdapter);
        // Removing before adding keeps this fragment registered only once even if the view is
        // built again.
        viewpager.removeOnPageChangeListener(this);
        viewpager.addOnPageChangeListener(this);
        // Pull-to-refresh starts disabled here.
        refreshLayout.setEnabled(false);
        // When opened from MyProjectActivity with mOver set, the finished page is shown first.
        if (getActivity() instanceof MyProjectActivity && ((MyProjectActivity) getActivity()).mOver) {
            viewpager.setCurrentItem(1);
        }
        return currView;
    }

    @Override
    public void onResume() {
        if (viewpagerAdapter != null) {
            for (int i = 0; i < viewpagerAdapter.getCount(); i++) {
                Fragment fragment = viewpagerAdapter.getItem(i);
                if (fragment instanceof MyProjectFragment) {
                    MyProjectFragment myFragment = ((MyProjectFragment) fragment);
                    // Every page receives the same flag value; clearing it only after the loop
                    // matters, because clearing it inside would give only the first page true.
                    myFragment.setBackRefresh(Tools.isRefreshMyProject());
                }
            }
            Tools.setIsRefreshMyProject(false);
        }
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        currView = null;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // The visible page gets this refresh layout and is asked to reload with showData(true).
        Fragment fragment = viewpagerAdapter.getItem(viewpager.getCurrentItem());
        if (fragment instanceof MyProjectFragment) {
            ((MyProjectFragment) fragment).setRefreshLayout(refreshLayout);
            ((MyProjectFragment) fragment).showData(true);
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false declines load-more, so no footer loading starts.
        return false;
    }


    @OnClick({R.id.fragment_my_project_back})
    public void onClick() {
        getActivity().finish();
    }


    @Override
    public void onPageSelected(int position) {
        horwheel.selectIndex(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onWheelItemChanged(HorWheelView wheelView, int position) {

    }

    @Override
    public void onWheelItemSelected(HorWheelView wheelview, int position) {
        // The change without animation still fires onPageSelected, which re-selects the same wheel
        // index.
        viewpager.setCurrentItem(position, false);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }
}
