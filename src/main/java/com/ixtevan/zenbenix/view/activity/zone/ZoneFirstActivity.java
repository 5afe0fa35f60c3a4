/*
 * Onboarding screen for zones that lists up to twelve hot zones over three ViewPager pages, four
 * per page, with three dot images marking the current page. onCreate builds the three
 * ZoneFirstFragment pages and the adapter, then requests hot zones from FindApi. initView splits
 * the result among the fragments and only then attaches the adapter. checkIsNext turns the open
 * button on when any zone in the loaded list is followed; a tap then calls post_zone_use and moves
 * on to DynamicMainActivity.
 */
package com.ixtevan.zenbenix.view.activity.zone;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.view.adapter.discover.ZoneFirstViewpagerAdapter;
import com.ixtevan.zenbenix.view.fragment.zone.ZoneFirstFragment;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.find.ZoneBean;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.find.ZoneHotsBean;
import com.ixtevan.tt.retrofit.net.api.find.FindApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//首次进入圈子界面
public class ZoneFirstActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.zone_first_viewpager)
    ViewPager viewpager;
    @BindView(R.id.zone_first_viewpager_guide1Img)
    ImageView guide1Img;
    @BindView(R.id.zone_first_viewpager_guide2Img)
    ImageView guide2Img;
    @BindView(R.id.zone_first_viewpager_guide3Img)
    ImageView guide3Img;
    @BindView(R.id.zone_first_openText)
    TextView openText;

    /**
     * Created in onCreate but attached to the pager only in initView, so the pager stays empty
     * until data arrives.
     */
    private ZoneFirstViewpagerAdapter viewpagerAdapter;
    /**
     * Latest response; checkIsNext scans its follow flags.
     */
    private ZoneHotsBean zoneHotsBean;
    /**
     * True only while checkIsNext has found a followed zone; it gates the open button.
     */
    private boolean isNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("圈子");
        List<Fragment> list = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            ZoneFirstFragment zoneFirstFragment = new ZoneFirstFragment();
            list.add(zoneFirstFragment);
        }
        viewpagerAdapter = new ZoneFirstViewpagerAdapter(getSupportFragmentManager(), list);
        // Removing first keeps the activity registered as a listener only once.
        viewpager.removeOnPageChangeListener(this);
        viewpager.addOnPageChangeListener(this);
        loadData();
        // zoneHotsBean is still null here, so this greys the button and sets isNext false until
        // data loads.
        checkIsNext();
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_zone_first;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    private void loadData() {
        Map map = new HashMap();
        // Twelve matches three pages of four zones.
        map.put("count", 12 + "");
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        FindApi.getZoneHotNew(map, new DefaultObserver<ZoneHotsBean>() {
            @Override
            public void onSuccess(ZoneHotsBean zoneHotsBeanOut) {
                initView(zoneHotsBeanOut);
            }

            @Override
            public void onFail(int code, String msg) {
                // On failure only the server message is shown; the pager is left without an
                // adapter.
                Toast.makeText(ZoneFirstActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void initView(ZoneHotsBean zoneHotsBeanOut) {
        zoneHotsBean = zoneHotsBeanOut;
        List<ZoneBean> list1 = new ArrayList<>();
        List<ZoneBean> list2 = new ArrayList<>();
        List<ZoneBean> list3 = new ArrayList<>();
        // The i <= 11 bound caps the list at twelve even if the server returns more.
        for (int i = 0; i < zoneHotsBean.getData().size() && i <= 11; i++) {
            ZoneBean zoneBean = zoneHotsBean.getData().get(i);
            // Integer division places indexes 0–3 on page 0, 4–7 on page 1 and 8–11 on page 2; for
            // example, index 9 gives 9 / 4 = 2, which goes to list3.
            int pageNum = i / 4;
            if (pageNum == 0) {
                list1.add(zoneBean);
            } else if (pageNum == 1) {
                list2.add(zoneBean);
            } else {
                list3.add(zoneBean);
            }
        }
        // Gives list1, list2 and list3 to pages 0, 1 and 2; any index past 1 gets list3.
        for (int i = 0; i < viewpagerAdapter.getCount(); i++) {
            Fragment fragment = viewpagerAdapter.getItem(i);
            if (fragment instanceof ZoneFirstFragment) {
                ZoneFirstFragment zoneFirstFragment = (ZoneFirstFragment) fragment;
                if (i == 0) {
                    zoneFirstFragment.setZoneBeanList(list1);
                } else if (i == 1) {
                    zoneFirstFragment.setZoneBeanList(list2);
                } else {
                    zoneFirstFragment.setZoneBeanList(list3);
                }
            }
        }
        // Attached only after every fragment has received its list.
        viewpager.setAdapter(viewpagerAdapter);
        // Re-checks using the follow flags of the new data.
        checkIsNext();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        // All three dots are reset before one is highlighted, so only one is ever marked; any
        // position other than 0 or 1 marks the third dot.
        guide1Img.setImageResource(R.drawable.discovery_icon_circle_switch);
        guide2Img.setImageResource(R.drawable.discovery_icon_circle_switch);
        guide3Img.setImageResource(R.drawable.discovery_icon_circle_switch);

        if (position == 0) {
            guide1Img.setImageResource(R.drawable.discovery_icon_circle_switch_s);
        } else if (position == 1) {
            guide2Img.setImageResource(R.drawable.discovery_icon_circle_switch_s);
        } else {//2
            guide3Img.setImageResource(R.drawable.discovery_icon_circle_switch_s);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @OnClick({R.id.zone_first_openText})
    public void onclick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.zone_first_openText) {
            //至少关注了一个圈子
            if (isNext) {
                //发送接口请求，表示开启使用
                Map map = new HashMap();
                map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
                // Shows a progress indicator while the request is pending.
                MyProgressUtil.showProgress(this);
                // Only reached when isNext is true, so a grey button ignores taps.
                FindApi.post_zone_use(map, new DefaultObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        //跳转到动态界面
                        startIntent(DynamicMainActivity.class);
                        // Finishing removes this screen so Back from the posts screen does not
                        // return to it.
                        finish();
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
            }

        }
    }

    //校验是否可以下一步
    public void checkIsNext() {
        // Resets to the grey, disabled state before scanning, so a stale true cannot survive when
        // no zone is followed any more.
        openText.setBackgroundResource(R.drawable.layout_yuanjiao4_hui5);
        isNext = false;
        if (zoneHotsBean != null && zoneHotsBean.getData() != null && zoneHotsBean.getData().size() != 0) {
            for (ZoneBean zoneBean : zoneHotsBean.getData()) {
                // Stops at the first followed zone; one is enough to enable the button.
                if (zoneBean.getIs_followed() == 1) {
                    openText.setBackgroundResource(R.drawable.layout_login_lan);
                    isNext = true;
                    break;
                }
            }
        }
    }
}
