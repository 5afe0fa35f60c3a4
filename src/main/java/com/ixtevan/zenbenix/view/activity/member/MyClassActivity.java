/*
 * Shows the member's level page: the avatar and growth total from the launching intent, a step
 * progress bar, a horizontally scrolling strip of level titles, and a pager with one fragment per
 * level fetched from the server. onCreate sizes the views and then requests the levels. On success
 * the title strip is built before the pager, and once the strip has laid out, the pager jumps to
 * the user's level page. Selecting a page, by swipe or by tapping a title, scrolls the strip
 * through setCurrentItemView, which keeps the last scrolled index in offset. Title child i maps to
 * page i-1 because child 0 is a Start label.
 */
package com.ixtevan.zenbenix.view.activity.member;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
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

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.ContextUtils;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.utils.ScreenUtil;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.view.adapter.main.FragmentPagerAdapter;
import com.ixtevan.zenbenix.view.fragment.member.MyClassFragment;
import com.ixtevan.zenbenix.widget.progressbar.BreadcrumbsView;
import com.ixtevan.tt.retrofit.model.zenbenix.LevelBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.List;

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
    private boolean isTrue;
    /**
     * Initial step for mBreadcrumbs: the value retained across a configuration change if present,
     * otherwise mUserLevel.
     */
    private int cacheCurrentStep;
    private int mUserGrowth;
    /**
     * Level from the intent, 0 if absent; used 1-based, so level n selects pager page n-1 and
     * title child n.
     */
    private int mUserLevel;
    /**
     * Growth extra scaled down by 100, e.g. 45 becomes 0.45, and passed to mBreadcrumbs.nextStep
     * after the bar's first layout.
     */
    private float mUserNewGrowth;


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
        String userImage = getIntent().getStringExtra("user_avatar");
        mUserLevel = getIntent().getIntExtra("user_level", 0);
        mUserGrowth = getIntent().getIntExtra("user_growth", 0);
        mUserNewGrowth = getIntent().getFloatExtra("user_new_growth", 0) / 100;
        textGrowNum.setText(String.valueOf(mUserGrowth));
        GlideUtils.loadImageCircle(userImage, imgHeader);

        setTitle("我的等级");
        // Sizes are applied before initData sends its request; the strip and pager are filled only
        // in that request's success callback.
        initView();
        intiWidth();
        initData();
        addPageListener();
    }


    /**
     * Builds one MyClassFragment per level in list order, each given its LevelsBean under the
     * levels_bean key, so page i shows level i. The strip built from the same list has one more
     * child than there are pages.
     */
    private void initViewPager(List<LevelBean.LevelsBean> levels) {
        List<Fragment> fragments = new ArrayList<>();
        int levelSize = levels.size();
        for (int i = 0; i < levelSize; i++) {
            MyClassFragment myClassFragment = new MyClassFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("levels_bean", levels.get(i));
            myClassFragment.setArguments(bundle);
            fragments.add(myClassFragment);
        }
        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(fragmentPagerAdapter);
        // Waits for the strip's first layout because setCurrentItemView needs measured child
        // widths; the listener removes itself, so it runs once.
        mBreadcrumbsTitle.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mBreadcrumbsTitle.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // Level n selects page n-1; a level of 0 gives -1, which ViewPager clamps to the
                // first page, and the loop below is then skipped.
                mViewPager.setCurrentItem(mUserLevel - 1);
                // Walks the strip forward one index per call, ending with offset at mUserLevel-1.
                for (int i = 0; i < mUserLevel; i++) {
                    setCurrentItemView(i);
                }
            }
        });

    }

    /**
     * Index of the title child the strip was last scrolled to; 0 matches the unscrolled strip.
     */
    private int offset = 0;

    /**
     * Scrolls one child width per step between offset and position, then records position.
     * position must be an existing child index.
     */
    private void setCurrentItemView(final int position) {
        TextView view = (TextView) mBreadcrumbsTitle.getChildAt(position);
        // Example: with offset 1, position 3 and children 120px wide, the strip scrolls 240px
        // right and offset becomes 3; equal indices scroll nothing. Using the target child's width
        // for every step relies on all titles getting width 0 and weight 1 in setRadioTitle.
        if (position > offset) {
            mHorizontalScrollView.smoothScrollBy(view.getWidth() * (position - offset), 0);
            offset = position;
        } else if (position < offset) {
            mHorizontalScrollView.smoothScrollBy(-view.getWidth() * (offset - position), 0);
            offset = position;
        }
    }

    private void addPageListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(final int position) {
                // The page index is passed straight through as the strip's child index, so page p
                // scrolls to child p, the slot just before its own title at p+1.
                setCurrentItemView(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    /**
     * Rebuilds the strip with one Start label plus one label per level, so n levels yield n+1
     * children. The list is changed during the call and restored at the end, so initViewPager
     * receives it as the caller passed it.
     */
    private void setRadioTitle(List<LevelBean.LevelsBean> levels) {
        mBreadcrumbsTitle.removeAllViews();
        // An empty list leaves the strip empty; otherwise levels.get(0) below would fail.
        if (levels.isEmpty()) {
            return;
        }
        // Duplicating element 0 shifts every level up one index, so child i (i ≥ 1) shows Lv. i
        // with the minimum score of original level i-1.
        levels.add(0, levels.get(0));
        int size = levels.size();
        for (int i = 0; i < size; i++) {
            TextView textView = (TextView) ContextUtils.inflate(this, R.layout.layout_my_class_titile);
            if (i == 0) {
                textView.setText("  Start");
            } else {
                String level;
                String minScore;
                // Titles for the user's level and the level just below it get wider padding; e.g.
                // with mUserLevel 3, children 3 and 2 take this branch.
                if (mUserLevel == i || mUserLevel == i + 1) {
                    level = "     Lv. " + i;
                    minScore = "\n   " + levels.get(i).getMin_score() + " 成长值";
                } else {
                    level = "    Lv. " + i;
                    minScore = "\n" + levels.get(i).getMin_score() + " 成长值";

                }
                SpannableStringBuilder builder = new SpannableStringBuilder(level + minScore);
                AbsoluteSizeSpan sizeLevel = new AbsoluteSizeSpan(12, true);
                AbsoluteSizeSpan sizeScore = new AbsoluteSizeSpan(10, true);
                builder.setSpan(sizeLevel, 0, level.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(sizeScore, level.length(), level.length() + minScore.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                textView.setText(builder);
            }
            // Zero width with weight 1 splits the strip's fixed width, set in intiWidth, evenly
            // among the titles.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            layoutParams.gravity = Gravity.CENTER;
            textView.setLayoutParams(layoutParams);
            final int finalI = i;
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Child i opens page i-1; Start asks for -1, which ViewPager clamps to page 0.
                    mViewPager.setCurrentItem(finalI - 1);
                }
            });
            mBreadcrumbsTitle.addView(textView);
        }
        // Removes the duplicate, so the caller's list is back to its original contents and
        // indices.
        levels.remove(0);
    }


    /**
     * Makes the progress bar and title strip eight slots wide, each slot half the screen width
     * less a dp inset, with a half-screen right margin. Example: if half the screen is 540px and
     * dip2px(48) returns 144px, the bar is (540-144)*8 = 3168px wide; the strip uses a 39dp inset,
     * so it comes out wider.
     */
    private void intiWidth() {
        int screenWidth = ScreenUtil.getScreenWidth() / 2;
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mBreadcrumbs.getLayoutParams();
        ScreenUtil.instance(this);
        params.width = (screenWidth - ScreenUtil.dip2px(48)) * 8;
        params.rightMargin = screenWidth;
        mBreadcrumbs.setLayoutParams(params);
        ViewGroup.MarginLayoutParams params1 = (ViewGroup.MarginLayoutParams) mBreadcrumbsTitle.getLayoutParams();
        ScreenUtil.instance(this);
        params1.width = (screenWidth - ScreenUtil.dip2px(39)) * 8;
        params1.rightMargin = screenWidth;
        mBreadcrumbsTitle.setLayoutParams(params1);

    }

    /**
     * Fits the pager to the screen width minus 54dp with 8dp between pages, keeps two pages alive
     * on each side of the current one, and sets the progress bar's starting step before the levels
     * load.
     */
    public void initView() {
        int screenWidth = ScreenUtil.getScreenWidth();
        ScreenUtil.instance(this);
        screenWidth = screenWidth - ScreenUtil.dip2px(54);
        ViewGroup.LayoutParams params = mViewPager.getLayoutParams();
        params.width = screenWidth;
        mViewPager.setLayoutParams(params);
        ScreenUtil.instance(this);
        mViewPager.setPageMargin(ScreenUtil.dip2px(8));
        mViewPager.setOffscreenPageLimit(2);
        // A value retained across a configuration change takes precedence over the intent's level;
        // the cast expects an Integer to have been retained.
        if (getLastCustomNonConfigurationInstance() == null) {
            cacheCurrentStep = mUserLevel;
        } else {
            cacheCurrentStep = (int) getLastCustomNonConfigurationInstance();
        }
        mBreadcrumbs.setCurrentStep(cacheCurrentStep);
        // nextStep runs once, after the bar's first layout, because the listener removes itself.
        mBreadcrumbs.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mBreadcrumbs.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                mBreadcrumbs.nextStep(mUserNewGrowth);
            }
        });

        // Consume touches so the title strip only scrolls along with the pager
        mHorizontalScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                return true;
            }
        });
    }


    @OnClick({R.id.img_class_back, R.id.text_class_grow_hint})
    public void onClick(View v) {
        // The back icon closes the activity.
        switch (v.getId()) {
            case R.id.img_class_back:
                finish();
                break;
        }
    }

    /**
     * Requests the levels with the stored session token. The strip is built before the pager
     * because initViewPager's layout callback reads strip children, and because setRadioTitle
     * restores the list it changes, both calls see the same levels.
     */
    private void initData() {
        ZenbeNixApi.get_member_level(SharedPreferencesUtil.instance().getSession_token(), new DefaultObserver<LevelBean>() {
            @Override
            public void onSuccess(LevelBean levelBean) {
                setRadioTitle(levelBean.getLevels());
                initViewPager(levelBean.getLevels());
            }

            @Override
            public void onFail(int code, String mes) {

            }
        });

    }
}
