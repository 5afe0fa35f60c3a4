/*
 * Shows an article category screen: a cover image, a row of tab radio buttons and a swipeable
 * pager with one list fragment per tab. The category id and cover URL come from the launching
 * intent's "uuid" and "cover" extras. Each tab button at index i is tied to pager page i, so a
 * click moves the pager and a page change checks the matching button and scrolls the tab strip to
 * show it. The screen closes either when the finish layout reports a swipe-down finish or when the
 * down arrow is tapped.
 */
package com.ixtevan.shao.view.activity.discover;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.ContextUtils;
import com.ixtevan.shao.utils.GlideUtils;
import com.ixtevan.shao.view.activity.person.TopToBottomFinishLayout;
import com.ixtevan.shao.view.adapter.main.FragmentPagerAdapter;
import com.ixtevan.shao.view.fragment.discover.ArticleFragment;

import java.util.ArrayList;
import java.util.List;

public class ArticleActivity extends FragmentActivity implements TopToBottomFinishLayout.OnFinishListener {

    @BindView(R.id.finish_layout)
    TopToBottomFinishLayout mFinishLayout;
    @BindView(R.id.img_carousel)
    ImageView imgBg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.img_down)
    ImageView imgDown;
    @BindView(R.id.horizontal_scroll_view)
    HorizontalScrollView mHorizontalScrollView;
    @BindView(R.id.rg_rradio)
    RadioGroup mRradio;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    /**
     * Pixel scroll position the tab strip is assumed to be at; only onPageSelected changes it, so
     * a user dragging the strip by hand is not reflected here.
     */
    private int offset = 0;
    private int scrollViewWidth = 0;
    private List<Fragment> mListFrament=new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.refresh_recyclerview_layout);
        ButterKnife.bind(this);
        initViewPager();
    }

    private void initViewPager() {
        // The cover image loads even without a "uuid" extra, but then no tabs, pages or finish
        // listener are set up.
        String cid = getIntent().getStringExtra("uuid");
        String cover = getIntent().getStringExtra("cover");
        GlideUtils.loadImage(cover, imgBg);
        if ((cid != null)) {
            List<String> list = new ArrayList<>();
            list.add("最新");
            list.add("最热");
            // Two labels give two buttons and, in the loop below, two fragments, so button index
            // and page index stay equal.
            addRadioView(list);
            for (int i = 0; i < list.size(); i++) {
                ArticleFragment toutiao = new ArticleFragment();
                Bundle bundle = new Bundle();
                bundle.putString("cid", cid);
                // Every fragment shares the same cid and is told its own tab index under "key".
                bundle.putInt("key", i);
                toutiao.setArguments(bundle);
                mListFrament.add(toutiao);
            }
            FragmentPagerAdapter fragmentAdapter = new FragmentPagerAdapter(getSupportFragmentManager(), mListFrament);
            mViewPager.setAdapter(fragmentAdapter);
            // With only two pages, a limit of 2 keeps both fragments alive while switching tabs.
            mViewPager.setOffscreenPageLimit(2);
            mFinishLayout.setOnFinishListener(this);
        }
    }

    private void addRadioView(List<String> name) {
        // Clearing first keeps a repeated call from stacking duplicate buttons.
        mRradio.removeAllViews();
        int size = name.size();
        if (size != 0) {
            for (int i = 0; i < size; i++) {
                RadioButton mView = (RadioButton) ContextUtils.inflate(this, R.layout.layout_discoverl_rail);
                mView.setText(name.get(i));
                // The loop index is copied to a final local so the click listener can capture
                // which page it selects.
                final int finalI = i;
                mView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(finalI);
                    }
                });
                mRradio.addView(mView);
            }
            ((RadioButton) mRradio.getChildAt(0)).setChecked(true);
            addPageListener();
        }
    }

    private void addPageListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The page position doubles as the child index because the buttons were added in
                // the same order as the fragments.
                RadioButton radioBtn = (RadioButton) mRradio.getChildAt(position);
                radioBtn.setChecked(true);

                scrollViewWidth = mHorizontalScrollView.getWidth();
                // Scroll right when the button's right edge is past the visible area, with a 20px
                // margin. Example: width 300, offset 0, right edge 360 gives smoothScrollBy(80),
                // but offset becomes 60 because the margin is not added to it.
                if (scrollViewWidth + offset < radioBtn.getRight()) {
                    mHorizontalScrollView.smoothScrollBy
                            (radioBtn.getRight() - (scrollViewWidth + offset) + 20, 0);
                    offset = offset + (radioBtn.getRight() - (scrollViewWidth + offset));
                }
                // Scroll left when the button's left edge is before the visible area. Example:
                // offset 60, left edge 40 gives smoothScrollBy(-40) including the margin, and
                // offset becomes 40.
                if (offset > radioBtn.getLeft()) {
                    mHorizontalScrollView.smoothScrollBy
                            (radioBtn.getLeft() - offset - 20, 0);
                    offset = offset + (radioBtn.getLeft() - offset);

                }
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

    /**
     * The down arrow closes the screen through the same path as the swipe-down finish.
     */
    @OnClick(R.id.img_down)
    public void onClick() {
        onFinish();
    }
}
