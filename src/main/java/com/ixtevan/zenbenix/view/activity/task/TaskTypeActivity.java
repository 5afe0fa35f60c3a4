/*
 * Shows task categories as pages in a ViewPager, with a HorWheelView of matching titles above
 * them. onCreate reads a start index and a TallNewnavBean from the launching intent and drops
 * every nav entry whose id is 3. It then builds one TaskTypeFragment per remaining entry, passing
 * in that entry's scopes. The wheel and the pager follow each other: selecting a wheel item moves
 * the pager, and selecting a page moves the wheel. The right-hand button opens a sort popup, and
 * the chosen option is pushed to every page's fragment. The last choice is kept in two fields so
 * the popup opens on it again.
 */
package com.ixtevan.zenbenix.view.activity.task;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.view.adapter.main.FragmentPagerAdapter;
import com.ixtevan.zenbenix.view.fragment.task.TaskTypeFragment;
import com.ixtevan.zenbenix.widget.HorWheelView;
import com.ixtevan.zenbenix.widget.popwindow.AbstractSpinerAdapter;
import com.ixtevan.zenbenix.widget.popwindow.CustemSpinerAdapter;
import com.ixtevan.zenbenix.widget.popwindow.SpinerPopNew;
import com.ixtevan.tt.retrofit.model.zenbenix.TallNewnavBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TaskTypeActivity extends BaseActivity implements HorWheelView.OnWheelItemSelectedListener, ViewPager.OnPageChangeListener {

    @BindView(R.id.activity_task_type_viewpager)
    ViewPager viewpager;
    @BindView(R.id.activity_task_type_back)
    ImageView backImg;
    @BindView(R.id.activity_task_type_right)
    ImageView rightImg;
    @BindView(R.id.activity_task_type_horwheel)
    HorWheelView horWheel;
    /**
     * Page to open first, taken from the "index" extra; it defaults to 0 and counts positions
     * after the id-3 entries are removed.
     */
    int index;
    private TallNewnavBean tallNewnavBean;
    FragmentPagerAdapter viewpagerAdapter;
    /**
     * Label of the last chosen sort option; the popup adapter uses it to mark the current choice,
     * so it starts on the first option.
     */
    private String mStatename = "最新发布";
    /**
     * Project status returned by the last popup choice; it is empty until the user picks an
     * option.
     */
    private String mProjectState = "";
    private SpinerPopNew mSpinerPopWindow;
    private CustemSpinerAdapter custemSpinerAdapter;

    @Override
    protected int getViewId() {
        return R.layout.activity_task_type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        index = getIntent().getIntExtra("index", 0);
        // The activity needs this extra, because the loop below reads its nav list at once.
        tallNewnavBean = (TallNewnavBean) getIntent().getSerializableExtra("tallNewnavBean");
        List<String> strings = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        // 移除 id 为 3 的导航项
        Iterator<TallNewnavBean.NavsBean> iterator = tallNewnavBean.getNavs().iterator();
        // Removing through the iterator lets entries be deleted during the walk; for navs with ids
        // 1, 3 and 5, two pages remain.
        while (iterator.hasNext()) {
            TallNewnavBean.NavsBean navsBean = iterator.next();
            if (navsBean.getId() == 3) {
                iterator.remove();
            }
        }
        // Titles and fragments are added in the same order, so wheel item i and page i always
        // refer to the same nav entry.
        for (int i = 0; i < tallNewnavBean.getNavs().size(); i++) {
            TaskTypeFragment taskTypeFragment = new TaskTypeFragment();
            taskTypeFragment.setScope((ArrayList) tallNewnavBean.getNavs().get(i).getScopes());
            strings.add(tallNewnavBean.getNavs().get(i).getA_name());
            fragments.add(taskTypeFragment);
        }
        viewpagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(viewpagerAdapter);
        // Removing the listener before adding it keeps this activity registered only once.
        viewpager.removeOnPageChangeListener(this);
        viewpager.addOnPageChangeListener(this);
        // The limit is set to the page count so that every page's fragment stays attached while
        // the user swipes between pages.
        viewpager.setOffscreenPageLimit(viewpagerAdapter.getCount());
        horWheel.setItems(strings);
        horWheel.setOnWheelItemSelectedListener(this);
        horWheel.selectIndex(index);
        viewpager.setCurrentItem(index);
        mSpinerPopWindow = new SpinerPopNew<>(this);
        custemSpinerAdapter = new CustemSpinerAdapter<>(this);
    }


    @Override
    public void onWheelItemSelected(HorWheelView wheel, int position) {
        // Passing false makes the pager jump to the page without a scroll animation.
        viewpager.setCurrentItem(position, false);
    }

    @Override
    public void onWheelItemChanged(HorWheelView wheel, int position) {

    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {

    }

    @Override
    public void onPageSelected(int i) {
        // A swipe updates the wheel, which keeps the highlighted title in step with the visible
        // page.
        horWheel.selectIndex(i);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    private void initPopupWindow() {
        List<String> lists = new ArrayList<>();
        lists.add("最新发布");
        lists.add("项目金额从高到低");
        lists.add("项目金额从低到高");

        // The adapter is refilled on each opening, with the remembered label passed in so the
        // current option is marked.
        custemSpinerAdapter.refreshData(lists, mStatename);
        mSpinerPopWindow.setAdatper(custemSpinerAdapter);
        mSpinerPopWindow.setProjectState(mProjectState);
        //添加条目被点击的监听
        mSpinerPopWindow.setItemListener(new AbstractSpinerAdapter.IOnItemSelectListener() {
            @Override
            public void onItemClick(int pos, String optionValue, String projectStatus) {
                mStatename = optionValue;
                mProjectState = projectStatus;
                // Every page gets the same sort; pos is zero-based, so choosing the second option
                // ("项目金额从高到低") sends 2.
                for (int count = viewpagerAdapter.getCount(), positon = 0; positon < count; positon++) {
                    Fragment item = viewpagerAdapter.getItem(positon);
                    if (item instanceof TaskTypeFragment) {
                        TaskTypeFragment taskTypeFragment = (TaskTypeFragment) item;
                        taskTypeFragment.setSort(pos + 1, projectStatus);
                    }
                }
            }
        });
    }

    //点击右侧筛选
    private void showSpinWindow() {
        mSpinerPopWindow
                .builder()
                .show();
    }

    public int getStatusBarHeight() {
        int result = 0;
        // getIdentifier returns 0 when the platform has no such dimension, so the method then
        // returns 0 pixels.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @OnClick({R.id.activity_task_type_back, R.id.activity_task_type_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_task_type_back:
                finish();
                break;
            case R.id.activity_task_type_right:
                // 弹窗
                showSpinWindow();
                initPopupWindow();
                break;
        }

    }

}
