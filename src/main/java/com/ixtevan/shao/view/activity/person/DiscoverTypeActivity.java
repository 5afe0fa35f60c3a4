/*
 * Builds a tabbed pager of discovery scopes from the DiscoverBean.NavsBean held as a sticky RxBus
 * event. That bean supplies the title, one radio tab and one DiscoverTypeFragment per scope, and a
 * header image chosen by its name. Tabs and pages stay in step both ways: tapping a radio sets the
 * pager's item, and selecting a page checks its radio and scrolls the HorizontalScrollView so the
 * radio is visible, with offset tracking that scroll. If no sticky bean exists, nothing is set up.
 * The finish layout's callback and the down arrow both close the activity.
 */
package com.ixtevan.shao.view.activity.person;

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
import com.ixtevan.shao.utils.rxbus.RxBus;
import com.ixtevan.shao.view.adapter.main.FragmentPagerAdapter;
import com.ixtevan.shao.view.fragment.person.DiscoverTypeFragment;
import com.ixtevan.tt.retrofit.model.clouderwoek.DiscoverBean;

import java.util.ArrayList;
import java.util.List;

public class DiscoverTypeActivity extends FragmentActivity implements TopToBottomFinishLayout.OnFinishListener {
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.rg_rradio)
    RadioGroup mRradio;
    /**
     * Scroll distance in pixels that the page listener has applied to the tab strip; only
     * onPageSelected changes it.
     */
    private int offset = 0;
    private int scrollViewWidth = 0;
    /**
     * One fragment per scope in scope order, so page i and radio child i refer to the same scope.
     */
    private List<Fragment> mListFrament = new ArrayList<>();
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.refresh_recyclerview_layout);
        ButterKnife.bind(this);
        initViewPager();
    }

    private void initViewPager() {
        // On null, no tabs, pages, image or finish listener are set up.
        DiscoverBean.NavsBean mScopeBean = RxBus.getDefault().getStickyEvent(DiscoverBean.NavsBean.class);
        if (mScopeBean != null) {
            tvName.setText(mScopeBean.getName());
            addRadioView(mScopeBean.getScopes());
            for (int i = 0; i < mScopeBean.getScopes().size(); i++) {
                DiscoverTypeFragment toutiao = new DiscoverTypeFragment();
                Bundle bundle1 = new Bundle();
                // Each fragment receives its scope id under the key "scopesId".
                bundle1.putInt("scopesId", mScopeBean.getScopes().get(i).getId());
                toutiao.setArguments(bundle1);
                mListFrament.add(toutiao);
            }
            FragmentPagerAdapter fragmentAdapter = new FragmentPagerAdapter(getSupportFragmentManager(), mListFrament);
            mViewPager.setAdapter(fragmentAdapter);
            // A limit equal to the page count keeps every fragment alive, so with 5 scopes no page
            // is rebuilt when tabs change.
            mViewPager.setOffscreenPageLimit(mScopeBean.getScopes().size());
            mFinishLayout.setOnFinishListener(this);
            // Names must match exactly; any other name falls back to the final drawable.
            if (mScopeBean.getName().equals("Web网站")) {
                imgBg.setImageResource(R.drawable.rencai_img_web_small);
            } else if (mScopeBean.getName().equals("移动APP")) {
                imgBg.setImageResource(R.drawable.rencai_img_app_small);
            } else if (mScopeBean.getName().equals("微信相关")) {
                imgBg.setImageResource(R.drawable.rencai_img_wechat_small);
            } else if (mScopeBean.getName().equals("HTML5开发")) {
                imgBg.setImageResource(R.drawable.rencai_img_html_small);
            } else if (mScopeBean.getName().equals("桌面应用")) {
                imgBg.setImageResource(R.drawable.rencai_img_zhuomian_small);
            } else if (mScopeBean.getName().equals("设计方案")) {
                imgBg.setImageResource(R.drawable.rencai_img_design_small);
            } else if (mScopeBean.getName().equals("产品管理")) {
                imgBg.setImageResource(R.drawable.rencai_img_product_small);
            } else {
                imgBg.setImageResource(R.drawable.rencai_img_qita_small);
            }
        }
    }

    /**
     * 添加radio控件作为viewpager的标题
     */
    private void addRadioView(List<DiscoverBean.NavsBean.ScopesBean> name) {
        // Clearing first keeps repeated calls from duplicating radios.
        mRradio.removeAllViews();
        int size = name.size();
        // With no scopes this returns before child 0 is read (it would be null) and before the
        // page listener is added.
        if (size == 0) {
            return;
        }
        RadioButton mView;
        for (int i = 0; i < size; i++) {
            mView = (RadioButton) ContextUtils.inflate(this, R.layout.layout_discoverl_rail);
            mView.setText(name.get(i).getName());//设置此页的标题
            // A final copy of the index for the click listener to capture.
            final int finalI = i;
            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击radio控件时，viewpager切换到该页面显示
                    mViewPager.setCurrentItem(finalI);
                }
            });
            mRradio.addView(mView);
        }
        //设置默认第一个radio（即viewpager的第一页）处于选中状态
        ((RadioButton) mRradio.getChildAt(0)).setChecked(true);
        // Adds a new listener on each call that reaches this point.
        addPageListener();
    }

    /**
     * viewpager的滚动监听，当切换viewpager的页面时，需要让radioButton联动起来，并滚动到合适位置
     */
    private void addPageListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Example: strip width 300, offset 0, radio right edge 420 → scroll by 420-300+20 =
            // 140, offset 140. Then selecting a radio whose left is 0: 140 > 0 → scroll by
            // 0-140-20 = -160, offset max(0, -20) = 0.
            public void onPageSelected(int position) {
                //根据当前位置获取对应位置的radioButton
                RadioButton radioBtn = (RadioButton) mRradio.getChildAt(position);
                // Checking a child lets the RadioGroup uncheck the others; it fires no click, so
                // setCurrentItem is not called again.
                radioBtn.setChecked(true);
                //获取HorizontalScrollView的宽度
                scrollViewWidth = mHorizontalScrollView.getWidth();
                //如果当前radioButton超出了可见区域的右侧
                if (scrollViewWidth + offset < radioBtn.getRight()) {
                    //radio控件整体移动（右移）一定的位置，这个位置的偏移值 = 目标radio右侧到可见区域右侧的距离+20个像素作为缓冲
                    mHorizontalScrollView.smoothScrollBy(radioBtn.getRight() - (scrollViewWidth + offset) + 20, 0);
                    //重新设置偏移位置
                    offset = offset + (radioBtn.getRight() - (scrollViewWidth + offset)) + 20;
                }
                //如果当前radioButton超出了可见区域的左侧
                if (offset > radioBtn.getLeft()) {
                    //往左移动一定的位置，这个位置的偏移值 = 目标radio左侧到可见区域左侧的距离+20个像素作为缓冲
                    mHorizontalScrollView.smoothScrollBy(radioBtn.getLeft() - offset - 20, 0);
                    //重新设置偏移位置
                    offset = Math.max(0, offset + (radioBtn.getLeft() - offset) - 20);
                }
            }

            // Only page selection drives the tab strip; drag progress and state changes do
            // nothing.
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            public void onPageScrollStateChanged(int arg0) {

            }
        });
    }

    @Override
    public void onFinish() {
        // Called by the finish layout and by the down-arrow click.
        finish();
    }

    @OnClick(R.id.img_down)
    public void onClick() {
        onFinish();
    }
}
