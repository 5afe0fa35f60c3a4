/*
 * Shows a horizontal wheel of category names above a ViewPager that holds one TaskTypeFragment per
 * nav entry of the TallNewnavBean passed in the intent. The wheel and the pager are kept in step
 * both ways: a wheel selection moves the pager in onWheelItemSelected, and a page change moves the
 * wheel in onPageSelected. The right-hand image opens a sort popup. Picking an entry there stores
 * its name and state code, then sends the same sort to every TaskTypeFragment in the adapter.
 */
package com.ixtevan.shao.view.activity.task;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtevan.shao.R;
import com.ixtevan.shao.view.activity.BaseActivity;
import com.ixtevan.shao.view.adapter.main.FragmentPagerAdapter;
import com.ixtevan.shao.view.fragment.task.TaskTypeFragment;
import com.ixtevan.shao.widget.HorWheelView;
import com.ixtevan.shao.widget.popwindow.AbstractSpinerAdapter;
import com.ixtevan.shao.widget.popwindow.CustemSpinerAdapter;
import com.ixtevan.shao.widget.popwindow.SpinerPopNew;
import com.ixtevan.tt.retrofit.model.clouderwoek.TallNewnavBean;

import java.util.ArrayList;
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
    FragmentPagerAdapter viewpagerAdapter;
    int index;
    private TallNewnavBean tallNewnavBean;
    /**
     * 当前状态的名称
     */
    private String mStatename = "最新发布";
    /**
     * 状态的code 值
     */
    private String mProjectState = "";

    private SpinerPopNew mSpinerPopWindow;
    private CustemSpinerAdapter custemSpinerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to 0 when the extra is absent. This one value sets both the starting wheel item
        // and the starting page.
        index = getIntent().getIntExtra("index", 0);
        // The caller must put a TallNewnavBean under "tallNewnavBean", because the loop below
        // calls getNavs() on it with no check.
        tallNewnavBean = (TallNewnavBean) getIntent().getSerializableExtra("tallNewnavBean");
        List<String> items = new ArrayList<>();
        List<Fragment> typeFragmentList = new ArrayList<>();
        // Fills two parallel lists, so label i and fragment i share an index and a wheel position
        // maps straight to a page position.
        for (int i = 0; i < tallNewnavBean.getNavs().size(); i++) {
            TaskTypeFragment fragment = new TaskTypeFragment();
            // The raw cast requires getScopes() to return an ArrayList at run time; any other List
            // type throws ClassCastException here.
            fragment.setScope((ArrayList) tallNewnavBean.getNavs().get(i).getScopes());
            items.add(tallNewnavBean.getNavs().get(i).getA_name());
            typeFragmentList.add(fragment);
        }
        viewpagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager(), typeFragmentList);
        viewpager.setAdapter(viewpagerAdapter);
        // Removing before adding keeps this activity registered only once as a page listener.
        viewpager.removeOnPageChangeListener(this);
        viewpager.addOnPageChangeListener(this);
        // The limit equals the page count, so every page is kept once created; with 5 navs the
        // limit is 5.
        viewpager.setOffscreenPageLimit(viewpagerAdapter.getCount());
        horWheel.setItems(items);
        horWheel.setOnWheelItemSelectedListener(this);
        // If index differs from the current page, setCurrentItem fires onPageSelected, which
        // selects the same index on the wheel again.
        horWheel.selectIndex(index);
        viewpager.setCurrentItem(index);
        // The popup and its adapter are created once here and reused each time the sort menu is
        // opened.
        mSpinerPopWindow = new SpinerPopNew(this);
        custemSpinerAdapter = new CustemSpinerAdapter(this);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_task_type;
    }

    @Override
    public void onWheelItemChanged(HorWheelView wheelView, int position) {

    }

    @Override
    public void onWheelItemSelected(HorWheelView wheelView, int position) {
        // Passing false jumps straight to the page, with no animated scroll through the pages in
        // between.
        viewpager.setCurrentItem(position, false);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Mirrors swipes back onto the wheel, so the highlighted label follows the visible page.
        horWheel.selectIndex(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    //这里是设置下拉状态筛选
    private void initPopupWindow() {
        // List positions 0, 1 and 2 match these three labels in this order.
        List<String> mListName = new ArrayList<>();
        mListName.add("最新发布");
        mListName.add("项目金额从高到低");
        mListName.add("项目金额从低到高");
        // Passes the last chosen name, which starts as the first label.
        custemSpinerAdapter.refreshData(mListName, mStatename);
        mSpinerPopWindow.setAdatper(custemSpinerAdapter);
        mSpinerPopWindow.setProjectState(mProjectState);

        mSpinerPopWindow.setItemListener(new AbstractSpinerAdapter.IOnItemSelectListener() {
            @Override
            public void onItemClick(int pos, String name, String state) {
                // Stored so that the next opening of the popup is given the same name and state.
                mStatename = name;
                mProjectState = state;
                int size = viewpagerAdapter.getCount();
                for (int i = 0; i < size; i++) {
                    Fragment fragment = viewpagerAdapter.getItem(i);
                    if (fragment instanceof TaskTypeFragment) {
                        TaskTypeFragment taskFtagment = (TaskTypeFragment) fragment;
                        // pos + 1 turns the zero-based list position into a one-based sort code.
                        // For example, the second label (pos 1) sends 2.
                        taskFtagment.setSort(pos + 1, state);
                    }
                }
            }
        });
    }

    //显示下拉视图
    private void showSpinWindow() {
        mSpinerPopWindow.builder().show();
    }

    /**
     * Looks up the platform's status_bar_height dimen by name and returns 0 when the lookup gives
     * no id.
     */
    public int getStatusBarHeight() {
        int result = 0;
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
                this.finish();
                break;
            case R.id.activity_task_type_right:
                //此处是进行下拉展示
                showSpinWindow();
                initPopupWindow();
                break;
        }
    }
}
