/*
 * Shows a cover image above a two-tab pager of ArticleFragment pages for the item whose id arrives
 * in the intent extra "uuid", with a row of radio buttons acting as the tabs. onCreate inflates
 * the layout, binds views through ButterKnife and calls initViewPager, which builds the tabs, the
 * fragments and the adapter. Tapping a tab moves the pager. Each page change checks the matching
 * tab and scrolls the tab row so that tab stays in view. Both the down arrow and the finish
 * layout's callback close the activity.
 */
package com.ixtevan.zenbenix.view.activity.discover;

import android.os.Bundle;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.ContextUtils;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.view.activity.BaseAppCompatActivityFixOBug;
import com.ixtevan.zenbenix.view.activity.person.TopToBottomFinishLayout;
import com.ixtevan.zenbenix.view.adapter.main.FragmentPagerAdapter;
import com.ixtevan.zenbenix.view.fragment.discover.ArticleFragment;

import java.util.ArrayList;
import java.util.List;

public class ArticleActivity extends BaseAppCompatActivityFixOBug implements TopToBottomFinishLayout.OnFinishListener {
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.rg_rradio)
    RadioGroup mRradio;
    @BindView(R.id.horizontal_scroll_view)
    HorizontalScrollView mHorizontalScrollView;
    @BindView(R.id.finish_layout)
    TopToBottomFinishLayout mFinishLayout;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.img_down)
    ImageView imgDown;
    @BindView(R.id.img_carousel)
    ImageView imgBg;
    /**
     * Horizontal distance this class believes the tab row has scrolled; only onPageSelected reads
     * and updates it.
     */
    private int offset = 0;
    private int scrollViewWidth = 0;
    private List<Fragment> mListFrament = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.refresh_recyclerview_layout);
        ButterKnife.bind(this);
        initViewPager();
    }

    private void initViewPager() {
        // The cover loads even when the id is missing, but then no tabs or pages are built and the
        // finish layout's listener is never registered.
        String cid = getIntent().getStringExtra("uuid");
        String cover = getIntent().getStringExtra("cover");

        GlideUtils.loadImage(cover, imgBg);
        if (cid == null) {
            return;
        }
        List nameList = new ArrayList();
        nameList.add("最新");
        nameList.add("最热");
        addRadioView(nameList);
        // One fragment per tab label, each given the shared id as "cid" and its tab index as
        // "key", so fragment 0 pairs with the first tab and fragment 1 with the second.
        for (int i = 0; i < nameList.size(); i++) {
            ArticleFragment fragment = new ArticleFragment();
            Bundle bundle = new Bundle();
            bundle.putString("cid", cid);
            bundle.putInt("key", i);
            fragment.setArguments(bundle);
            mListFrament.add(fragment);
        }
        FragmentPagerAdapter mFragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager(), mListFrament);
        mViewPager.setAdapter(mFragmentPagerAdapter);
        // With only two pages, a limit of 2 keeps both fragments alive while switching tabs.
        mViewPager.setOffscreenPageLimit(2);
        mFinishLayout.setOnFinishListener(this);

    }

    private void addRadioView(final List nameList) {
        // Clearing first leaves exactly one button per label, so a button's child index equals its
        // page index when onPageSelected calls getChildAt.
        mRradio.removeAllViews();
        int size = nameList.size();
        // An empty list returns before getChildAt(0), which would find no child, and before the
        // page listener is attached.
        if (size == 0) {
            return;
        }
        RadioButton itemview = null;
        for (int i = 0; i < size; i++) {
            // Copied into a final local so each click listener keeps its own page index.
            final int finalI = i;
            itemview = (RadioButton) ContextUtils.inflate(this, R.layout.layout_discoverl_rail);
            itemview.setText((String) nameList.get(i));
            itemview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mViewPager.setCurrentItem(finalI);
                }
            });
            mRradio.addView(itemview);
        }
        RadioButton childAt = (RadioButton) mRradio.getChildAt(0);
        childAt.setChecked(true);
        addPageListener();
    }

    private void addPageListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Worked example: with a 300 px row, offset 0 and a tab whose right edge is at
                // 360, the first branch scrolls by 80 (the 60 px gap plus 20) and sets offset to
                // 60. A tab whose left edge lies below offset takes the second branch and scrolls
                // back by that gap plus 20.
                RadioButton childAt = (RadioButton) mRradio.getChildAt(position);
                childAt.setChecked(true);
                scrollViewWidth = mHorizontalScrollView.getWidth();
                if (scrollViewWidth + offset < childAt.getRight()) {
                    mHorizontalScrollView.smoothScrollBy(childAt.getRight() - (scrollViewWidth + offset) + +20, 0);
                    offset += (childAt.getRight() - (scrollViewWidth + offset));
                }
                if (offset > childAt.getLeft()) {
                    mHorizontalScrollView.smoothScrollBy(childAt.getLeft() - offset - 20, 0);
                    offset += (childAt.getLeft() - offset);
                }

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    @Override
    public void onFinish() {
        finish();
    }

    @OnClick(R.id.img_down)
    public void onClick() {
        onFinish();
    }
}
