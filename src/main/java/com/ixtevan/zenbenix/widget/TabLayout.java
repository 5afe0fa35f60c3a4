/*
 * Shows a row of text tabs bound to a ViewPager, with an underline indicator that slides between
 * tabs as pages are swiped. The outer FrameLayout holds an inner HorizontalScrollView, which holds
 * a horizontal LinearLayout of tab views, plus optional left and right mask images that hide when
 * the scroll reaches an edge. setupWithViewPager must be called before the other tab methods: it
 * registers the page listener and builds the tabs from the adapter's titles through
 * notifyDataSetChanged. During a swipe, onPageScrolled writes the shared position and offset
 * fields, rescales the two neighbouring titles and scrolls the strip; the inner view's onDraw
 * reads the same fields to place the indicator.
 */
package com.ixtevan.zenbenix.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.orhanobut.logger.Logger;
import com.ixtevan.zenbenix.R;

public class TabLayout extends FrameLayout {

    /**
     * MODE_FIXED gives every tab equal weight across the width; MODE_SCROLLABLE lets each tab wrap
     * its text so the row can scroll.
     */
    public static final int MODE_FIXED = 0;
    public static final int MODE_SCROLLABLE = 1;

    /**
     * Page index at the left of the current swipe, written by onPageScrolled and read by onDraw,
     * scrollToChild and state saving.
     */
    private int mCurrentPosition = 0;
    /**
     * Fraction from 0 to 1 of the way toward page mCurrentPosition + 1; also compared with the
     * next value to tell swipe direction.
     */
    private float mCurrentPositionOffset = 0f;

    private LinearLayout mTabsContainer;
    private ViewPager mViewPager;

    /**
     * Cached from the adapter on each rebuild; loops over tabs use this rather than the
     * container's child count.
     */
    private int mTabCount;

    private @ColorInt
    int mIndicatorColor;//指示器的颜色

    private @ColorInt
    int mTabTextColor;//未选中标题普通状态的颜色

    private @ColorInt
    int mTabSelectedTextColor;//选中状态的字体颜色

    private int mTabTextSize;//标题普通状态的字体大小
    private int mTabTextSelectedSize;//选中状态标题的字体大小
    /**
     * Example: 12px normal and 16px selected give 0.75, so an unselected title is drawn at 75% of
     * the selected size.
     */
    private float mTabTextMinScale;//未选中标题相对选中标题的最小缩放比例

    private Typeface mTabTypeface = null;//字体

    private int mTabMode;//标题布局的显示模式

    private int mTabSelectedTextStyle;//选中状态标题的字体样式

    private int mIndicatorHeight;//指示器的高度
    /**
     * Zero makes the indicator span the tab's content between its paddings; any other value is a
     * fixed width centred in the tab.
     */
    private int mIndicatorWidth;

    private Paint mIndicatorPaint;//画指示器的画笔

    /**
     * Subtracted from the target scroll X so the followed tab sits this many pixels in from the
     * left edge.
     */
    private int mScrollOffset;//居中的偏移量
    /**
     * Last X passed to scrollTo, used to skip repeating an identical scroll on every swipe frame.
     */
    private int mLastScrollX = 0;

    private int mItemPadding;

    /**
     * Shared by every tab in fixed mode; rebuilt whenever the mode is set or the tabs are rebuilt.
     */
    private LinearLayout.LayoutParams mTabLayoutParams;

    private boolean mTabPartLine;

    private ImageView mFooterMaskView;
    private ImageView mHeaderMaskView;

    private boolean mShowIndicator = true;

    private TabScrollView mScrollView;

    /**
     * Replaces the left padding of the first tab only.
     */
    private int mFirstItemLeftPadding;



    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);

        // The scroll view gets the same attrs; fill-viewport stretches the tab row to at least the
        // visible width, which the fixed mode weights need to spread across it.
        mScrollView = new TabScrollView(context, attrs, defStyleAttr);
        mScrollView.setFillViewport(true);
        LayoutParams rootParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        addView(mScrollView, rootParams);

        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        mTabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mScrollView.addView(mTabsContainer);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Attributes read under hasValue keep the Java default of 0 when absent; for the underline
        // height that makes the indicator rectangle empty.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BaseUITabLayout);
        if (a.hasValue(R.styleable.BaseUITabLayout_bui_boundary_scrollOffset)) {
            mScrollOffset = a.getDimensionPixelSize(R.styleable.BaseUITabLayout_bui_boundary_scrollOffset, 0);
        }

        // The fallback 12 is in raw pixels, not sp.
        mTabTextSize = a.getDimensionPixelSize(R.styleable.BaseUITabLayout_bui_text_size, 12);

        if (a.hasValue(R.styleable.BaseUITabLayout_bui_underline_height)) {
            mIndicatorHeight = a.getDimensionPixelSize(R.styleable.BaseUITabLayout_bui_underline_height, 5);
        }

        mIndicatorWidth = a.getDimensionPixelSize(R.styleable.BaseUITabLayout_bui_underline_width, 0);

        if (a.hasValue(R.styleable.BaseUITabLayout_bui_item_padding)) {
            mItemPadding = a.getDimensionPixelSize(R.styleable.BaseUITabLayout_bui_item_padding, 0);
        }

        // Without a selected size both sizes match and the scale is 1, so titles never change
        // size.
        if (a.hasValue(R.styleable.BaseUITabLayout_bui_text_selectSize)) {
            mTabTextSelectedSize = a.getDimensionPixelSize(R.styleable.BaseUITabLayout_bui_text_selectSize, mTabTextSize);
            mTabTextMinScale = mTabTextSize * 1.0f / mTabTextSelectedSize;
        } else {
            mTabTextSelectedSize = mTabTextSize;
            mTabTextMinScale = 1.0f;
        }


        if (a.hasValue(R.styleable.BaseUITabLayout_bui_boundary_show)) {
            mShowIndicator = a.getBoolean(R.styleable.BaseUITabLayout_bui_boundary_show, true);
        }

        mFirstItemLeftPadding = a.getDimensionPixelSize(R.styleable.BaseUITabLayout_uitl_first_item_left_padding_width,0);
        mTabTextColor = a.getColor(R.styleable.BaseUITabLayout_bui_text_color, 0xffffffff);
        mTabSelectedTextColor = a.getColor(R.styleable.BaseUITabLayout_bui_text_selectColor, 0xffffffff);
        mIndicatorColor = a.getColor(R.styleable.BaseUITabLayout_bui_boundary_backgroundColor, 0xffffffff);

        mTabMode = a.getInteger(R.styleable.BaseUITabLayout_bui_tab_mode, MODE_FIXED);
        mTabSelectedTextStyle = a.getInteger(R.styleable.BaseUITabLayout_bui_text_selectStyle, Typeface.NORMAL);

        // Masks are added after the scroll view so they are drawn over it at the left and right
        // edges.
        if (a.hasValue(R.styleable.BaseUITabLayout_bui_header_mask)) {
            Drawable leftDrawable = a.getDrawable(R.styleable.BaseUITabLayout_bui_header_mask);
            mHeaderMaskView = new ImageView(context);
            mHeaderMaskView.setImageDrawable(leftDrawable);
            LayoutParams headerParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT, Gravity.LEFT);
            addView(mHeaderMaskView, headerParams);
        }
        if (a.hasValue(R.styleable.BaseUITabLayout_bui_footer_mask)) {
            Drawable rightDrawable = a.getDrawable(R.styleable.BaseUITabLayout_bui_footer_mask);
            mFooterMaskView = new ImageView(context);
            mFooterMaskView.setImageDrawable(rightDrawable);
            LayoutParams footerParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT, Gravity.RIGHT);
            addView(mFooterMaskView, footerParams);
        }

        if (a.hasValue(R.styleable.BaseUITabLayout_bui_tab_part_line)) {
            mTabPartLine = a.getBoolean(R.styleable.BaseUITabLayout_bui_tab_part_line, false);
        }
        a.recycle();

        mIndicatorPaint = new Paint();
        mIndicatorPaint.setAntiAlias(true);
        mIndicatorPaint.setStyle(Paint.Style.FILL);

        mTabLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
    }

    /**
     * Throws IllegalStateException when the pager has no adapter, before anything is registered.
     */
    public void setupWithViewPager(ViewPager viewPager) {
        this.mViewPager = viewPager;

        PagerAdapter adapter = viewPager.getAdapter();

        if (adapter == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }


        viewPager.addOnPageChangeListener(mPageListener);
        notifyDataSetChanged();
    }

    /**
     * Removes and recreates every tab; needs mViewPager set, and each page title must be non-null
     * since toString is called on it.
     */
    public void notifyDataSetChanged() {
        mTabsContainer.removeAllViews();
        mTabCount = mViewPager.getAdapter().getCount();

        if (mTabMode == MODE_SCROLLABLE) {
            mTabLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        } else {
            mTabLayoutParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f);
        }

        for (int i = 0; i < mTabCount; i++) {
            String title = mViewPager.getAdapter().getPageTitle(i).toString();
            addTextTab(i, title);
        }

        // Styles the stored position at once; the listener below then corrects mCurrentPosition
        // from the pager.
        updateTabStyles(mCurrentPosition);
        // Tab left edges are known only after layout, so scrolling to the pager's current item
        // waits for the next layout pass, and the listener removes itself so it runs once.
        ViewTreeObserver observer = getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressLint("NewApi")
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT < 16) {
                    getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                mCurrentPosition = mViewPager.getCurrentItem();
                scrollToChild(mCurrentPosition, 0);
            }
        });
    }

    /**
     * Returns null when there is no pager or adapter.
     */
    public String getTabText(int index) {
        if (mViewPager != null && mViewPager.getAdapter() != null) {
            return mViewPager.getAdapter().getPageTitle(index).toString();
        }
        return null;
    }

    /**
     * The colour set here is replaced by updateTabStyles after all tabs are added.
     */
    private void addTextTab(final int position, String title) {
        TextView textView = new TextView(getContext());
        textView.setText(title);
        textView.setGravity(Gravity.CENTER);
        textView.setSingleLine();
        textView.setTextColor(mTabTextColor);

        if (mTabMode == MODE_SCROLLABLE) {
            textView.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }

        if (getContext() != null) {
            textView.setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
        }

        if (position == 0) {
            textView.setPadding(mFirstItemLeftPadding, 0, mItemPadding, 0);
        } else {
            textView.setPadding(mItemPadding, 0, mItemPadding, 0);
        }
        addTab(position, textView);
    }

    /**
     * A click only moves the pager; highlighting then follows from the page listener callbacks,
     * not from this handler.
     */
    private void addTab(final int position, View tabView) {
        tabView.setFocusable(true);
        tabView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewPager.setCurrentItem(position);
            }
        });

        // In scrollable mode the tab keeps the WRAP_CONTENT params set in addTextTab; fixed mode
        // uses the shared weighted params.
        if (mTabMode == MODE_SCROLLABLE) {
            mTabsContainer.addView(tabView, position);
        } else {
            mTabsContainer.addView(tabView, position, mTabLayoutParams);
        }
    }

    /**
     * Every tab gets the selected size as its real text size and unselected ones are shrunk by
     * view scale (f = 0 gives mTabTextMinScale), so size changes animate by scaling without
     * re-measuring text.
     */
    private void updateTabTextStyle(TextView tabView, boolean isSelect){
        tabView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTabTextSelectedSize);
        tabView.setTypeface(mTabTypeface, isSelect ? mTabSelectedTextStyle : Typeface.NORMAL);
        tabView.setTextColor(isSelect ? mTabSelectedTextColor : mTabTextColor);
        if (getContext() != null) {
            tabView.setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
        }
        setTextScale(tabView, isSelect ? 1.0f : 0.0f);
    }
    /**
     * A tab may be a TextView or a FrameLayout; for a FrameLayout only its first TextView child is
     * styled.
     */
    private void updateTabStyles(int selectPosition) {
        for (int i = 0; i < mTabCount; i++) {
            View view = mTabsContainer.getChildAt(i);
            boolean isSelect = (i == selectPosition);
            if (view instanceof TextView) {
                updateTabTextStyle((TextView) view,isSelect);
            } else if (view instanceof FrameLayout) {
                FrameLayout frameLayout = (FrameLayout) view;
                int childCount = frameLayout.getChildCount();
                for (int j = 0; j < childCount; j++) {
                    Logger.e("FrameLayout child" + frameLayout.getChildAt(j).getClass());
                    View view1 = frameLayout.getChildAt(j);
                    if (view1 instanceof TextView){
                        updateTabTextStyle((TextView) view1, isSelect);
                        break;
                    }

                }
            }
        }
    }

    /**
     * Target X is the tab's left edge plus the swipe offset; mScrollOffset is subtracted except at
     * position 0 with no offset, so the first tab stays flush left. Example: left 300, offset 40,
     * mScrollOffset 100 gives scrollTo(240).
     */
    private void scrollToChild(int position, int offset) {
        // Without tabs there is no child to measure.
        if (mTabCount == 0) {
            return;
        }
        int newScrollX = mTabsContainer.getChildAt(position).getLeft() + offset;
        if (position > 0 || offset > 0) {
            newScrollX -= mScrollOffset;
        }
        if (newScrollX != mLastScrollX) {
            mLastScrollX = newScrollX;
            mScrollView.scrollTo(newScrollX, 0);
        }

    }

    /**
     * Inner class so it can draw the indicator and save state using the outer view's fields.
     */
    private class TabScrollView extends HorizontalScrollView {


        public TabScrollView(Context context) {
            super(context);
        }

        public TabScrollView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public TabScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }


        /**
         * Drawing on this view's canvas makes the indicator move with the scrolled tabs.
         */
        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);

            if (isInEditMode() || mTabCount == 0) {
                return;
            }

            if (!mShowIndicator) {
                return;
            }

            int height = getHeight();

            // 画指示器
            mIndicatorPaint.setColor(mIndicatorColor);

            // 默认是mCurrentPosition position位置的left和right
            View currentTab = mTabsContainer.getChildAt(mCurrentPosition);
            float lineLeft;
            float lineRight;
            // Example with a fixed width: tab 120px wide and indicator 40px give cap 40, so the
            // line runs from left+40 to right-40; a tab narrower than the indicator gets cap 0 and
            // a full-width line.
            if (mIndicatorWidth == 0) {
                lineLeft = currentTab.getLeft() + currentTab.getPaddingLeft();
                lineRight = currentTab.getRight() - currentTab.getPaddingRight();
            } else {
                int cap = (currentTab.getWidth() - mIndicatorWidth) / 2;
                if (cap < 0) {
                    cap = 0;
                }
                lineLeft = currentTab.getLeft() + cap;
                lineRight = currentTab.getRight() - cap;
            }

            // 当前position的offset不为0，而且不是最后一个position
            if (mCurrentPositionOffset > 0f && mCurrentPosition < mTabCount - 1) {

                // 将要到达的下一个view
                View nextTab = mTabsContainer.getChildAt(mCurrentPosition + 1);

                float nextTabLeft;
                float nextTabRight;
                if (mIndicatorWidth == 0) {
                    nextTabLeft = nextTab.getLeft() + nextTab.getPaddingLeft();
                    nextTabRight = nextTab.getRight() - nextTab.getPaddingLeft();
                } else {
                    int cap = (nextTab.getWidth() - mIndicatorWidth) / 2;
                    if (cap < 0) {
                        cap = 0;
                    }
                    nextTabLeft = nextTab.getLeft() + cap;
                    nextTabRight = nextTab.getRight() - cap;
                }
                // 根据当前的滚动位置变换left和right
                lineLeft = nextTabLeft * mCurrentPositionOffset + (1.0f - mCurrentPositionOffset) * lineLeft;
                lineRight = nextTabRight * mCurrentPositionOffset + (1.0f - mCurrentPositionOffset) * lineRight;
            }

            // Drawn as a strip mIndicatorHeight tall along the bottom of the view.
            canvas.drawRect(lineLeft, height - mIndicatorHeight, lineRight, height, mIndicatorPaint);

        }

        /**
         * Needs at least one tab, since both the first and last children are read.
         */
        @Override
        protected void onScrollChanged(int l, int t, int oldl, int oldt) {
            super.onScrollChanged(l, t, oldl, oldt);
            View firstView = mTabsContainer.getChildAt(0);
            // 最后一个view的右边
            int rightMost = mTabsContainer.getChildAt(mTabCount - 1).getRight();

            // True once the scroll X reaches rightMost minus the visible width, the furthest the
            // row can scroll.
            boolean isAppearRight = l >= (rightMost - getWidth());

            // 如果超过最大能滚动到距离，说明滚动到了最右边，footerview消失
            if (mFooterMaskView != null)
                mFooterMaskView.setVisibility(isAppearRight ? GONE : VISIBLE);

            // The header mask stays hidden while the scroll X is less than the first tab's left
            // padding.
            boolean isLeftGone = (getScrollX() < firstView.getPaddingLeft());

            // 滚动到了最左边，headerview消失
            if (mHeaderMaskView != null)
                mHeaderMaskView.setVisibility(isLeftGone ? GONE : VISIBLE);

        }

        /**
         * The state must be a SavedState built by onSaveInstanceState below; the layout request
         * makes the restored position take effect.
         */
        @Override
        public void onRestoreInstanceState(Parcelable state) {
            SavedState savedState = (SavedState) state;
            super.onRestoreInstanceState(savedState.getSuperState());
            mCurrentPosition = savedState.currentPosition;
            requestLayout();
        }

        @Override
        public Parcelable onSaveInstanceState() {
            Parcelable superState = super.onSaveInstanceState();
            SavedState savedState = new SavedState(superState);
            savedState.currentPosition = mCurrentPosition;
            return savedState;
        }
    }


    /**
     * Holds the selected position on top of the scroll view's own state.
     */
    private static class SavedState extends BaseSavedState {

        int currentPosition;

        private SavedState(Parcelable superState) {
            super(superState);
        }

        /**
         * Reads in the same order writeToParcel writes: superclass state first, then the position.
         */
        private SavedState(Parcel in) {
            super(in);
            currentPosition = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(currentPosition);
        }

// Parcelable 样板代码 START ----------------------------------------------------------

        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };

        // Parcelable 样板代码 END ----------------------------------------------------------

    }

    public int getTextSize() {
        return mTabTextSize;
    }

    /**
     * Recomputes the ratio against the unchanged selected size and restyles; the real text size
     * stays the selected size, only the scale changes. Example: selected 16, new 8 gives 0.5.
     */
    public void setTextSize(int textSize) {
        this.mTabTextSize = textSize;
        mTabTextMinScale = mTabTextSize * 1.0f / mTabTextSelectedSize;
        updateTabStyles(mCurrentPosition);
}
    public void setSelectedTextColor(int textSelectedColor) {
        this.mTabSelectedTextColor = textSelectedColor;
        updateTabStyles(mCurrentPosition);
    }


    public int getTextColor() {
        return mTabTextColor;
    }

    public void setTextColor(int textColor) {
        this.mTabTextColor = textColor;
        updateTabStyles(mCurrentPosition);
    }


    /**
     * Only a tab that is itself a TextView is changed; the next notifyDataSetChanged brings back
     * the adapter's title.
     */
    public void setText(String text, int position) {

        for (int i = 0; i < mTabCount; i++) {
            View view = mTabsContainer.getChildAt(i);
            boolean isSelect = (i == position);

            if (view instanceof TextView) {
                if (isSelect) {
                    ((TextView) view).setText(text);
                }
            }
        }
    }
    /**
     * A TextView tab gets a new BadgeView on each call; for a FrameLayout tab the count is set on
     * its first BadgeView child.
     */
    public void setBadge(int position, int badge) {
        for (int i = 0; i < mTabCount; i++) {
            View view = mTabsContainer.getChildAt(i);
            boolean isSelect = (i == position);

            if (isSelect) {
                if (view instanceof TextView) {
                    View target = view;
                    BadgeView badgeView = new BadgeView(getContext());
                    badgeView.setTargetView(target);
                    badgeView.setBadgeMargin(0, 5, 20, 0);
                    badgeView.setBadgeCount(badge);
                } else if (view instanceof FrameLayout) {
                    FrameLayout frameLayout = (FrameLayout) view;
                    int childCount = frameLayout.getChildCount();
                    for (int j = 0; j < childCount; j++) {
                        View view1 = frameLayout.getChildAt(j);
                        if (view1 instanceof BadgeView) {
                            BadgeView badgeView = (BadgeView) view1;
                            badgeView.setBadgeCount(badge);
                            break;

                        }

                    }
                }
            }
        }
    }

    /**
     * Tabs already added keep their old params until notifyDataSetChanged rebuilds them.
     */
    public void setTabMode(int mTabMode) {
        this.mTabMode = mTabMode;
        if (mTabMode == MODE_SCROLLABLE) {
            mTabLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        } else {
            mTabLayoutParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f);
        }
    }

    /**
     * Any exception from the superclass restore is caught and dropped, leaving the current state
     * in place.
     */
    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        try {
            super.onRestoreInstanceState(state);
        }catch (Exception e){

        }
    }

    /**
     * Drives all swipe-time updates; registered only by setupWithViewPager.
     */
    private final ViewPager.OnPageChangeListener mPageListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int offset) {
            mCurrentPosition = position;

            // A rising offset means moving toward position + 1: at 0.3 the current title sits at
            // 70% of its scale range and the next at 30%.
            if (mCurrentPositionOffset < positionOffset) {
                View goneView = mTabsContainer.getChildAt(position);
                View appearView = mTabsContainer.getChildAt(position + 1);
                setTextScale(goneView, (1.0f - positionOffset));
                setTextScale(appearView, positionOffset);
            } else if (mCurrentPositionOffset > positionOffset && positionOffset > 0f) {
                View goneView = mTabsContainer.getChildAt(position + 1);
                View appearView = mTabsContainer.getChildAt(position);
                setTextScale(goneView, positionOffset);
                setTextScale(appearView, (1.0f - positionOffset));
            }

            // Stored after the comparison so the next frame can detect direction.
            mCurrentPositionOffset = positionOffset;

            // The scroll offset is that fraction of the current tab's width: 0.5 on a 200px tab
            // gives 100px.
            scrollToChild(position, (int) (positionOffset * mTabsContainer.getChildAt(position).getWidth()));

            // Redraws the indicator at the new interpolated place.
            mScrollView.invalidate();
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // When the swipe ends, snaps the row to the exact left edge of the current item.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                scrollToChild(mViewPager.getCurrentItem(), 0);
            }
        }

        // Final colours, typeface and scale are applied once the page is selected.
        @Override
        public void onPageSelected(int position) {
            updateTabStyles(position);
        }

    };

    /**
     * Maps f from 0 to 1 onto mTabTextMinScale to 1; with a minimum of 0.75 and f = 0.4, scale is
     * 0.75 + 0.25*0.4 = 0.85.
     */
    private void setTextScale(View goneView, float f) {

        float scale = mTabTextMinScale + (1 - mTabTextMinScale) * f;

        goneView.setScaleX(scale);
        goneView.setScaleY(scale);
    }
}
