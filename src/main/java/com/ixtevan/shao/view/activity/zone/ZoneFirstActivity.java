/*
 * Shows the first-time zone screen: up to twelve popular zones spread over three swipeable pages,
 * with dot indicators and an open button. onCreate builds three page fragments and then requests
 * the hot list. The response is sliced into pages of four and given to the fragments before the
 * adapter is attached. checkIsNext keeps the button look and the isNext flag in step with whether
 * any returned zone is followed. A click on the enabled button posts to the server, and on success
 * it moves to the dynamic main screen and closes this one.
 */
package com.ixtevan.shao.view.activity.zone;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.shao.view.activity.BaseActivity;
import com.ixtevan.shao.view.adapter.discover.ZoneFirstViewpagerAdapter;
import com.ixtevan.shao.view.fragment.zone.ZoneFirstFragment;
import com.ixtevan.tt.retrofit.base.find.BaseBean;
import com.ixtevan.tt.retrofit.base.find.ZoneBean;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.find.ZoneHotsBean;
import com.ixtevan.tt.retrofit.net.api.find.FindApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 圈子第一次打开界面
 */

public class ZoneFirstActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.zone_first_viewpager)
    ViewPager viewpager;

    private ZoneFirstViewpagerAdapter viewpagerAdapter;
    @BindView(R.id.zone_first_viewpager_guide1Img)
    ImageView guide1Img;
    @BindView(R.id.zone_first_viewpager_guide2Img)
    ImageView guide2Img;
    @BindView(R.id.zone_first_viewpager_guide3Img)
    ImageView guide3Img;
    @BindView(R.id.zone_first_openText)
    TextView openText;
    /**
     * Last hot-zone response; checkIsNext reads it, so it must be stored before that check runs.
     */
    private ZoneHotsBean zoneHotsBean;
    /**
     * Gates the open button: true only when at least one returned zone has is_followed equal to 1.
     */
    private boolean isNext;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("圈子");
        List<Fragment> firstFragments = new ArrayList<>();
        // Exactly three pages are built, matching the three indicator dots and the three slices
        // made in initView.
        for (int i = 0; i < 3; i++) {
            ZoneFirstFragment fragment = new ZoneFirstFragment();
            firstFragments.add(fragment);
        }
        viewpagerAdapter = new ZoneFirstViewpagerAdapter(getSupportFragmentManager(), firstFragments);
        // Removing before adding keeps this activity from being registered twice as a page
        // listener.
        viewpager.removeOnPageChangeListener(this);
        viewpager.addOnPageChangeListener(this);
        loadData();
        // Sets the button state from whatever response is stored; with none yet, the button stays
        // grey and isNext stays false.
        checkIsNext();
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_zone_first;
    }

    private void loadData() {
        Map<String, String> map = new HashMap<>();
        // Asks for twelve zones, which is exactly what three pages of four can show.
        map.put("count", "12");
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        FindApi.getZoneHotNew(map, new DefaultObserver<ZoneHotsBean>() {
            @Override
            public void onSuccess(ZoneHotsBean zoneHotsBean) {
                initView(zoneHotsBean);

            }

            // On a failed request nothing is set, so the pager gets no adapter and the button
            // stays disabled.
            @Override
            public void onFail() {

            }
        });
    }

    private void initView(ZoneHotsBean zoneHotsBean) {
        this.zoneHotsBean = zoneHotsBean;
        List<ZoneBean> zonelist1 = new ArrayList<>();//前四个
        List<ZoneBean> zonelist2 = new ArrayList<>();//第二页
        List<ZoneBean> zonelist3 = new ArrayList<>();//第三页
        int i = 0;
        // The page is i / 4. For example, i=0..3 go to page one, i=5 gives 1 and goes to page two,
        // and i=9 gives 2 and goes to page three. Items past index 11 are dropped, and with only
        // six items the third list stays empty.
        for (i = 0; i < zoneHotsBean.getData().size() && i <= 11; i++) {
            ZoneBean zoneBean = zoneHotsBean.getData().get(i);
            if (i / 4 == 0) {
                zonelist1.add(zoneBean);
            } else if (i / 4 == 1) {
                zonelist2.add(zoneBean);
            } else {
                zonelist3.add(zoneBean);
            }
        }
        // Gives each fragment from the adapter its slice by position; every position after 1 gets
        // the third list.
        for (i = 0; i < viewpagerAdapter.getCount(); i++) {
            Fragment fragment = viewpagerAdapter.getItem(i);
            if (fragment instanceof ZoneFirstFragment) {
                ZoneFirstFragment zonefirstFragment = (ZoneFirstFragment) fragment;
                if (i == 0) {
                    zonefirstFragment.setZoneBeanList(zonelist1);
                } else if (i == 1) {
                    zonefirstFragment.setZoneBeanList(zonelist2);

                } else {
                    zonefirstFragment.setZoneBeanList(zonelist3);
                }
            }
        }
        // The adapter is attached only after the fragments hold their lists.
        viewpager.setAdapter(viewpagerAdapter);
        // Re-checks the button now that the new response is stored.
        checkIsNext();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        guide1Img.setImageResource(R.drawable.discovery_icon_circle_switch);
        guide2Img.setImageResource(R.drawable.discovery_icon_circle_switch);
        guide3Img.setImageResource(R.drawable.discovery_icon_circle_switch);
        if (position == 0) {
            guide1Img.setImageResource(R.drawable.discovery_icon_circle_switch_s);
        } else if (position == 1) {
            guide2Img.setImageResource(R.drawable.discovery_icon_circle_switch_s);
        } else {
            guide3Img.setImageResource(R.drawable.discovery_icon_circle_switch_s);
        }
    }

    @OnClick({R.id.zone_first_openText})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.zone_first_openText:
                // A click while isNext is false does nothing, with no request and no message.
                if (isNext) {
                    Map<String, String> map = new HashMap<>();
                    map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
                    // The progress dialog is opened here; neither callback below closes it in this
                    // class.
                    MyProgressUtil.showProgress(this);
                    FindApi.post_zone_use(map, new DefaultObserver<BaseBean>() {
                        @Override
                        public void onSuccess(BaseBean baseBean) {
                            startIntent(DynamicMainActivity.class);
                            // Finishing removes this screen from the back stack, so Back from the
                            // next screen does not return here.
                            finish();
                        }

                        @Override
                        public void onFail() {
                        }
                    });

                }
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
    /**
     * Loops over all returned zones and stops at the first followed one. With a null or empty list
     * the button stays grey.
     */
    public void checkIsNext() {
        openText.setBackgroundResource(R.drawable.layout_yuanjiao4_hui5);
        isNext = false;
        if (zoneHotsBean != null &&
                zoneHotsBean.getData() != null &&
                zoneHotsBean.getData().size() != 0) {
            for (ZoneBean zoneBean : zoneHotsBean.getData()) {
                if (zoneBean.getIs_followed() == 1) {
                    openText.setBackgroundResource(R.drawable.layout_login_lan);
                    isNext = true;
                    break;
                }
            }
        }
    }
}
