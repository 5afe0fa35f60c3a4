/*
 * Shows a member's level screen. It reads the avatar, level, growth and a growth percentage from
 * the launching Intent, sizes a progress bar, a row of level titles and a ViewPager, and then
 * fetches the level list from the server. When the fetch succeeds, it builds the title row with a
 * leading "Start" entry and adds one page per level. After layout, the pager jumps to the user's
 * level and the title row scrolls to match. Page changes and title taps keep the pager and the
 * scroll position in step through the shared offset field, and the title row ignores touches so it
 * only moves by code.
 */
package com.ixtevan.shao.view.activity.member;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.ContextUtils;
import com.ixtevan.shao.utils.GlideUtils;
import com.ixtevan.shao.utils.ScreenUtil;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.shao.view.activity.BaseActivity;
import com.ixtevan.shao.view.adapter.main.FragmentPagerAdapter;
import com.ixtevan.shao.view.fragment.member.MyClassFragment;
import com.ixtevan.shao.widget.progressbar.BreadcrumbsView;
import com.ixtevan.tt.retrofit.model.clouderwoek.LevelBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 我的等级
 */
public class MyClassActivity extends BaseActivity {

    @BindView(R.id.img_class_back)
    ImageView imgBack;
    @BindView(R.id.img_my_class_header)
    ImageView imgHeader;
    @BindView(R.id.text_class_grow_hint)
    TextView textGrowHint;
    @BindView(R.id.text_grow_num)
    TextView textGrowNum;
    @BindView(R.id.class_breadcrumbs)
    BreadcrumbsView mBreadcrumbs;
    @BindView(R.id.llayout_class_title)
    LinearLayout mBreadcrumbsTitle;
    @BindView(R.id.class_viewpager)
    ViewPager mViewPager;
    @BindView(R.id.horizontal_scroll_view)
    HorizontalScrollView mHorizontalScrollView;
    /**
     * Index of the title child the scroll view was last moved to; setCurrentItemView compares each
     * new position against it to pick the scroll direction.
     */
    private int offset = 0;
    private int mUserLevel;
    private int mUserGrowth;
    /**
     * Growth extra divided by 100, so 45 becomes 0.45; it is handed to the progress bar's nextStep
     * after layout.
     */
    private float mUserNewGrowth;
    private boolean isTrue;
    /**
     * Step shown by the progress bar: the value kept across a configuration change if there is
     * one, otherwise the user level.
     */
    private int cacheCurrentStep;

    @Override
    protected boolean isShowToolbar() {
        return false;
    }

    @Override
    public int getViewId() {
        return R.layout.activity_menber_my_class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String mUserAvatar = getIntent().getStringExtra("user_avatar");
        mUserLevel = getIntent().getIntExtra("user_level", 0);
        mUserGrowth = getIntent().getIntExtra("user_growth", 0);
        // The float extra is treated as a percentage and turned into a fraction here.
        mUserNewGrowth = getIntent().getFloatExtra("user_new_growth",0)/100f;
        textGrowNum.setText(String.valueOf(mUserGrowth));
        GlideUtils.loadImageCircle(mUserAvatar, imgHeader);
        setTitle("我的等级");
        // The extras must be read first because initView and the layout callbacks use mUserLevel
        // and mUserNewGrowth; initData only starts an asynchronous request.
        initView();
        intiWidth();
        initData();
        addPageListener();
    }

    /**
     * Creates one MyClassFragment per level, each carrying its LevelsBean under "levels_bean". By
     * this point setRadioTitle has removed its extra first entry, so page i holds the data shown
     * on title child i+1.
     */
    private void initViewPager(List<LevelBean.LevelsBean> levels) {
        List<Fragment> mListFragment = new ArrayList<>();
        int size = levels.size();
        for (int i = 0; i < size; i++) {
            MyClassFragment fragment = new MyClassFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("levels_bean", levels.get(i));
            fragment.setArguments(bundle);
            mListFragment.add(fragment);
        }
        FragmentPagerAdapter fragmentAdapter = new FragmentPagerAdapter(
                getSupportFragmentManager(), mListFragment);
        mViewPager.setAdapter(fragmentAdapter);
        // Selection waits for the title row's layout because setCurrentItemView scrolls by child
        // widths, which are only known after measuring; the listener removes itself so this runs
        // once.
        mBreadcrumbsTitle.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        mBreadcrumbsTitle.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        // Levels are treated as 1-based and pages as 0-based, so level 3 selects
                        // page 2.
                        mViewPager.setCurrentItem(mUserLevel - 1);
                        // Walks offset through every index up to mUserLevel - 1, scrolling one
                        // child width each time it changes, so the row ends near the user's level.
                        for (int i = 0; i < mUserLevel; i++) {
                            setCurrentItemView(i);
                        }
                    }
                });
    }

    /**
     * Scrolls the title row by the width of the child at position, right if position is past
     * offset and left if before; equal positions do nothing. The distance is one child width
     * whatever the gap.
     */
    private void setCurrentItemView(int position) {
        TextView text = (TextView) mBreadcrumbsTitle.getChildAt(position);
        if (position > offset) {
            mHorizontalScrollView.smoothScrollBy(text.getWidth(), 0);
            offset = position;
        } else if (position < offset) {
            mHorizontalScrollView.smoothScrollBy(-text.getWidth(), 0);
            offset = position;
        }
    }

    private void addPageListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the title row in step with swipes as well as programmatic selection.
                setCurrentItemView(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Inserts a copy of the first level at index 0 so that child 0 becomes "Start" and child i
     * reads "Lv. i" with levels.get(i) holding the data of original entry i - 1. The caller's list
     * is changed in place and restored at the end.
     */
    private void setRadioTitle(List<LevelBean.LevelsBean> levels) {
        mBreadcrumbsTitle.removeAllViews();
        if (levels.isEmpty()) {
            return;
        }
        levels.add(0, levels.get(0));
        final int size = levels.size();
        for (int i = 0; i < size; i++) {
            TextView text = (TextView) ContextUtils.inflate(this, R.layout.layout_my_class_titile);
            String scoreText;
            if (i == 0) {
                scoreText = "  Start";
                text.setText(scoreText);
            } else {
                String levelText;
                // The titles for the user's level and the one below it get extra leading spaces;
                // for level 2 that is children 1 and 2.
                if (mUserLevel == i || mUserLevel == i + 1) {
                    levelText = "     Lv. " + i;
                    scoreText = "\n   " + levels.get(i).getMin_score() + " 成长值";
                } else {
                    levelText = "    Lv. " + i;
                    scoreText = "\n" + levels.get(i).getMin_score() + " 成长值";
                }
                SpannableStringBuilder builder = new SpannableStringBuilder(levelText + scoreText);
                // Level line at 12dip and score line at 10dip; the true flag makes the sizes
                // density-independent.
                AbsoluteSizeSpan spanSize1 = new AbsoluteSizeSpan(12, true);
                builder.setSpan(spanSize1, 0, levelText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                AbsoluteSizeSpan spanSize2 = new AbsoluteSizeSpan(10, true);
                builder.setSpan(spanSize2, levelText.length(), levelText.length() + scoreText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                text.setText(builder);
            }
            // Zero width with weight 1 splits the row's width equally among all titles.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    0,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    1.0f);
            lp.gravity = Gravity.CENTER;
            text.setLayoutParams(lp);
            final int position = i;
            text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Child i opens page i - 1, matching the one-entry shift from the duplicated
                    // first level.
                    mViewPager.setCurrentItem(position - 1);
                }
            });
            mBreadcrumbsTitle.addView(text);
        }
        // Drops the inserted copy so initViewPager receives the list as the server sent it.
        levels.remove(0);
    }

    /**
     * Makes both strips eight times (half screen minus a dp inset) wide, with a half-screen right
     * margin. On a 1080px screen at density 3 the bar is (540 - 144) * 8 = 3168px and the title
     * row is (540 - 117) * 8 = 3384px.
     */
    private void intiWidth() {
        int width = ScreenUtil.getScreenWidth();
        ViewGroup.MarginLayoutParams lp1 = (ViewGroup.MarginLayoutParams) mBreadcrumbs.getLayoutParams();
        lp1.width = (width / 2 - ScreenUtil.instance(this).dip2px(48)) * 8;
        lp1.rightMargin = width / 2;
        mBreadcrumbs.setLayoutParams(lp1);
        ViewGroup.MarginLayoutParams lp2 = (ViewGroup.MarginLayoutParams) mBreadcrumbsTitle.getLayoutParams();
        lp2.width = (width / 2 - ScreenUtil.instance(this).dip2px(39)) * 8;
        lp2.rightMargin = width / 2;
        mBreadcrumbsTitle.setLayoutParams(lp2);
    }

    public void initView() {
        // The pager is 54dp narrower than the screen, with 8dp between pages.
        int width = ScreenUtil.getScreenWidth() - ScreenUtil.instance(this).dip2px(54);
        ViewGroup.LayoutParams params = mViewPager.getLayoutParams();
        params.width = width;
        mViewPager.setLayoutParams(params);
        mViewPager.setPageMargin(ScreenUtil.instance(this).dip2px(8));//pager 之间的间隔距离
        mViewPager.setOffscreenPageLimit(2);//暂时缓存刷新的页面数目
        // A configuration change can hand back the earlier step; the cast unboxes it, so any other
        // stored type would throw ClassCastException.
        if (getLastCustomNonConfigurationInstance() == null) {
            cacheCurrentStep = mUserLevel;
        } else {
            cacheCurrentStep = (int) getLastCustomNonConfigurationInstance();
        }
        mBreadcrumbs.setCurrentStep(cacheCurrentStep);
        mBreadcrumbs.getViewTreeObserver().
                addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        mBreadcrumbs.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        // Advances the bar by the growth fraction only after its first layout,
                        // once.
                        mBreadcrumbs.nextStep(mUserNewGrowth);
                    }
                });
        //禁止左右滚动
        mHorizontalScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consumes every touch, so the title row only scrolls through smoothScrollBy
                // calls.
                return true;
            }
        });
    }

    private void initData() {
        // On failure nothing happens, and the title row and pager stay empty.
        ZenbeNixApi.get_member_level(SharedPreferencesUtil.instance().getSession_token(),
                new DefaultObserver<LevelBean>() {
                    @Override
                    public void onFail() {

                    }

                    @Override
                    public void onSuccess(LevelBean mBean) {
                        // setRadioTitle must run first; it restores the list before initViewPager
                        // reads it.
                        setRadioTitle(mBean.getLevels());
                        initViewPager(mBean.getLevels());
                    }
                });
    }

    @OnClick({R.id.img_class_back, R.id.text_class_grow_hint})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_class_back:
                finish();
                break;
            // A tap on the growth hint is accepted but does nothing.
            case R.id.text_class_grow_hint:
                break;
            default:
                break;
        }
    }

}
