/*
 * Shows one discover category, read from a sticky NavsBean event on RxBus. For each scope it
 * builds a radio button and a DiscoverTypeFragment in the same order, so index i links a button to
 * a page. A button click moves the ViewPager, and a page change checks the matching button and
 * scrolls the tab strip by an offset this class tracks itself. The header image is chosen from the
 * category name, and both the finish layout and the cancel button close the activity through
 * onFinish.
 */
package com.ixtevan.zenbenix.view.activity.person;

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
import com.ixtevan.zenbenix.utils.rxbus.RxBus;
import com.ixtevan.zenbenix.view.activity.BaseAppCompatActivityFixOBug;
import com.ixtevan.zenbenix.view.adapter.main.FragmentPagerAdapter;
import com.ixtevan.zenbenix.view.fragment.person.DiscoverTypeFragment;
import com.ixtevan.tt.retrofit.model.zenbenix.DiscoverBean;

import java.util.ArrayList;
import java.util.List;

public class DiscoverTypeActivity extends BaseAppCompatActivityFixOBug implements TopToBottomFinishLayout.OnFinishListener {
    @BindView(R.id.img_carousel)
    ImageView imgBg;
    @BindView(R.id.img_down)
    ImageView imgDown;
    @BindView(R.id.finish_layout)
    TopToBottomFinishLayout mFinishLayout;
    @BindView(R.id.horizontal_scroll_view)
    HorizontalScrollView mHorizontalScrollView;
    @BindView(R.id.rg_rradio)
    RadioGroup mRradio;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.tv_name)
    TextView tvName;
    /**
     * Holds the horizontal scroll this class believes it has applied; it changes only in
     * onPageSelected and is never read back from the scroll view.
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
        // The event must be posted as sticky before this activity starts; if it is absent, the
        // pager stays empty and no finish listener is set, though cancel still works.
        DiscoverBean.NavsBean navsBean = RxBus.getDefault().getStickyEvent(DiscoverBean.NavsBean.class);
        if (navsBean == null) {
            return;
        }
        this.tvName.setText(navsBean.getName());
        // The buttons and fragments are built from the same scopes list in the same order, which
        // keeps button index equal to page index.
        addRadioView(navsBean.getScopes());
        for (int i = 0; i < navsBean.getScopes().size(); i++) {
            DiscoverTypeFragment itemFragment = new DiscoverTypeFragment();
            Bundle bundle = new Bundle();
            // Each fragment learns its scope from this argument.
            bundle.putInt("scopesId", navsBean.getScopes().get(i).getId());
            itemFragment.setArguments(bundle);
            this.mListFrament.add(itemFragment);
        }
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager(), this.mListFrament);
        this.mViewPager.setAdapter(adapter);
        // The limit equals the page count, so every page is kept alive once it has been created.
        this.mViewPager.setOffscreenPageLimit(navsBean.getScopes().size());
        this.mFinishLayout.setOnFinishListener(this);
        // Only exact name matches get a specific image; any other name falls through to the
        // generic one.
        if (navsBean.getName().equals("Web网站")) {
            this.imgBg.setImageResource(R.drawable.rencai_img_web_small);
        } else if (navsBean.getName().equals("移动APP")) {
            this.imgBg.setImageResource(R.drawable.rencai_img_app_small);
        } else if (navsBean.getName().equals("微信相关")) {
            this.imgBg.setImageResource(R.drawable.rencai_img_wechat_small);
        } else if (navsBean.getName().equals("HTML5开发")) {
            this.imgBg.setImageResource(R.drawable.rencai_img_html_small);
        } else if (navsBean.getName().equals("桌面应用")) {
            this.imgBg.setImageResource(R.drawable.rencai_img_zhuomian_small);
        } else if (navsBean.getName().equals("设计方案")) {
            this.imgBg.setImageResource(R.drawable.rencai_img_design_small);
        } else if (navsBean.getName().equals("产品管理")) {
            this.imgBg.setImageResource(R.drawable.rencai_img_product_small);
        } else {
            this.imgBg.setImageResource(R.drawable.rencai_img_qita_small);
        }
    }

    private void addRadioView(List<DiscoverBean.NavsBean.ScopesBean> catalogList) {
        this.mRradio.removeAllViews();
        int size = catalogList.size();
        // The early return comes before checking child 0 and before adding the page listener, so
        // an empty scope list gets no listener.
        if (size == 0) {
            return;
        }
        for (int i = 0; i < size; i++) {
            // This copy gives each click listener its own fixed page index.
            final int finalI = i;
            RadioButton button = (RadioButton) ContextUtils.inflate(this, R.layout.layout_discoverl_rail);
            button.setText(catalogList.get(i).getName());
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DiscoverTypeActivity.this.mViewPager.setCurrentItem(finalI);
                }
            });
            this.mRradio.addView(button);
        }
        ((RadioButton) this.mRradio.getChildAt(0)).setChecked(true);
        addPageListener();
    }

    private void addPageListener() {
        this.mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The cast is valid because there is one button per page, in the same order.
                RadioButton radioButton = (RadioButton) DiscoverTypeActivity.this.mRradio.getChildAt(position);
                radioButton.setChecked(true);
                // scroll the tab strip so the selected tab stays visible
                DiscoverTypeActivity.this.scrollViewWidth = DiscoverTypeActivity.this.mHorizontalScrollView.getWidth();
                // Example: width 300, offset 0, button right 380 scrolls by 80 + 20 = 100 and sets
                // offset to 100, the 20 px margin included.
                if (DiscoverTypeActivity.this.scrollViewWidth + DiscoverTypeActivity.this.offset < radioButton.getRight()) {
                    DiscoverTypeActivity.this.mHorizontalScrollView.smoothScrollBy((radioButton.getRight() - (DiscoverTypeActivity.this.scrollViewWidth + DiscoverTypeActivity.this.offset)) + 20, 0);
                    DiscoverTypeActivity.this.offset += radioButton.getRight() - (DiscoverTypeActivity.this.scrollViewWidth + DiscoverTypeActivity.this.offset) + 20;
                }
                // Example: offset 80, button left 50 scrolls by -30 - 20 = -50 and sets offset to
                // 30; the scroll view stops at 0, and so does offset.
                if (DiscoverTypeActivity.this.offset > radioButton.getLeft()) {
                    DiscoverTypeActivity.this.mHorizontalScrollView.smoothScrollBy((radioButton.getLeft() - DiscoverTypeActivity.this.offset) - 20, 0);
                    DiscoverTypeActivity.this.offset = Math.max(0, DiscoverTypeActivity.this.offset + (radioButton.getLeft() - DiscoverTypeActivity.this.offset) - 20);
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

    @OnClick({R.id.tv_cancel})
    public void onClick() {
        onFinish();
    }
}
