/*
 * Shows one zone's details and its posts. onCreate reads zone_id from the launching Intent, builds
 * two ZoneDynamicFragment pages (sort 1 and sort 2) in a tabbed ViewPager, then asks FindApi for
 * the zone info. The first ZoneBean returned is kept in the zoneBean field and rendered by
 * initView, which also wires the follow button. A follow or unfollow tap calls the matching
 * FindApi endpoint; on success the local bean is updated, the header is re-rendered through
 * initView, and an RxBus event carrying zone_id is posted. After each render, a one-shot pre-draw
 * listener limits the overview text to three lines.
 */
package com.ixtevan.zenbenix.view.activity.zone;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.hwangjr.rxbus.RxBus;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.view.adapter.discover.ZoneDynamicViewpagerAdapter;
import com.ixtevan.zenbenix.view.fragment.zone.ZoneDynamicFragment;
import com.ixtevan.tt.retrofit.base.find.ZoneBean;
import com.ixtevan.tt.retrofit.model.find.ZoneFollowBean;
import com.ixtevan.tt.retrofit.model.find.ZoneHotsBean;
import com.ixtevan.tt.retrofit.net.api.find.FindApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//圈子界面
public class ZoneDetailActivity extends BaseActivity {
    @BindView(R.id.zone_detail_avatarImg)
    ImageView avatarImg;
    @BindView(R.id.zone_detail_nameText)
    TextView nameText;
    @BindView(R.id.zone_detail_followNumText)
    TextView followNumText;
    @BindView(R.id.zone_detail_dynamicNumText)
    TextView dynamicNumText;
    @BindView(R.id.zone_detail_followText)
    TextView followText;
    @BindView(R.id.zone_detail_overviewText)
    TextView overviewText;
    @BindView(R.id.zone_detail_overviewLabelText)
    ImageView overviewLabelText;
    //tab布局
    @BindView(R.id.zone_detail_tablayout)
    TabLayout tablayout;
    //内容
    @BindView(R.id.zone_detail_viewpager)
    ViewPager viewpager;

    /**
     * Holds the two post fragments, one per tab.
     */
    private ZoneDynamicViewpagerAdapter viewpagerAdapter;
    /**
     * Read from the "zone_id" extra (null if the extra is absent) and passed to each fragment, to
     * the info request and to the RxBus events.
     */
    private String zone_id;
    private boolean isZhankai;
    /**
     * Set only by initView, and the follow button's listener is attached there too, so a follow or
     * unfollow request can only start after a successful load.
     */
    private ZoneBean zoneBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("圈子详情");
        zone_id = getIntent().getStringExtra("zone_id");
        List<Fragment> list = new ArrayList<>();
        // Page i gets sort i + 1, so the first tab requests sort 1 and the second sort 2.
        for (int i = 0; i < 2; i++) {
            ZoneDynamicFragment zoneDynamicFragment = new ZoneDynamicFragment();
            zoneDynamicFragment.setZone_id(zone_id);
            zoneDynamicFragment.setSort(i + 1);
            list.add(zoneDynamicFragment);
        }
        viewpagerAdapter = new ZoneDynamicViewpagerAdapter(getSupportFragmentManager(), list);
        viewpager.setAdapter(viewpagerAdapter);
        // The tabs are created from the adapter's pages, so this must follow setAdapter.
        tablayout.setupWithViewPager(viewpager);
        // The pager is already usable; the header fills in later, when the request returns.
        loadData();
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_zone_detail;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    private void loadData() {
        Map map = new HashMap();
        map.put("zone_id", zone_id);
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        FindApi.get_zone_info(map, new DefaultObserver<ZoneHotsBean>() {
            @Override
            public void onSuccess(ZoneHotsBean zoneHotsBean) {
                // Only the first element is used; an empty list leaves the header unfilled.
                if (zoneHotsBean != null && zoneHotsBean.getData().size() != 0) {
                    ZoneBean zoneBean = zoneHotsBean.getData().get(0);
                    initView(zoneBean);
                }
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    private void initView(ZoneBean zoneBean) {
        // Stored on the activity so the click listener reads the current follow state on each tap,
        // not the state from when it was attached.
        this.zoneBean = zoneBean;
        if (!TextUtils.isEmpty(this.zoneBean.getIcon())) {
            GlideUtils.loadImage(this.zoneBean.getIcon(), avatarImg);
        }
        nameText.setText(this.zoneBean.getName());
        // Appending "" turns the int into a String; setText(int) would treat the number as a
        // resource id.
        followNumText.setText(this.zoneBean.getFollows_count() + "");
        dynamicNumText.setText(this.zoneBean.getMessage_count() + "");
        // 0 means not followed; any other value is shown as followed.
        if (this.zoneBean.getIs_followed() == 0) {
            followText.setText("关注");
            followText.setBackgroundResource(R.drawable.layout_edittext_lan);
            followText.setTextColor(getResources().getColor(R.color.lan));
        } else {
            followText.setText("已关注");
            followText.setBackgroundResource(R.drawable.layout_yuanjiao4_hui6);
            followText.setTextColor(getResources().getColor(R.color.hui4));
        }
        // setOnClickListener keeps one listener, so each re-render replaces the previous one
        // rather than stacking.
        followText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
//                关注和取消关注圈子
                if (ZoneDetailActivity.this.zoneBean.getIs_followed() == 0) {
                    //未关注,调用接口关注
                    postfollowZone();
                } else {
                    //移除关注
                    deletefollowZone();
                }
            }
        });
        // A null or empty overview sets "" so text from an earlier render is cleared.
        if (!TextUtils.isEmpty(this.zoneBean.getOverview())) {
            overviewText.setText(this.zoneBean.getOverview());
        } else {
            overviewText.setText("");
        }
        // Hidden here; the pre-draw listener decides whether to show it once the new text has been
        // laid out.
        overviewLabelText.setVisibility(View.GONE);
        // Registered again on every render; the listener removes itself after one run.
        overviewText.getViewTreeObserver().addOnPreDrawListener(onPreDrawListener);
    }

    //关注圈子
    private void postfollowZone() {
        Map map = new HashMap();
        map.put("zone_id", zoneBean.getId() + "");
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        FindApi.post_zone_follow(map, new DefaultObserver<ZoneFollowBean>() {
            @Override
            public void onSuccess(ZoneFollowBean bean) {
                // Updates the local copy instead of refetching; for example follows_count 10
                // becomes 11 before the header is redrawn.
                zoneBean.setIs_followed(1);
                zoneBean.setFollows_count(zoneBean.getFollows_count() + 1);
                initView(zoneBean);
                //通知圈子关注状态已变更
                RxBus.get().post("zone_up_post", zone_id);
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    //取消关注
    private void deletefollowZone() {
        Map map = new HashMap();
        map.put("zone_id", zoneBean.getId() + "");
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        FindApi.delete_zone_follow(map, new DefaultObserver<ZoneFollowBean>() {
            @Override
            public void onSuccess(ZoneFollowBean bean) {
                zoneBean.setIs_followed(0);
                // Mirrors the follow case: follows_count 11 becomes 10 and the button reverts to
                // the unfollowed style.
                zoneBean.setFollows_count(zoneBean.getFollows_count() - 1);
                initView(zoneBean);
                //通知圈子关注状态已变更
                RxBus.get().post("zone_up_delete", zone_id);
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    private ViewTreeObserver.OnPreDrawListener onPreDrawListener = new ViewTreeObserver.OnPreDrawListener() {

        @Override
        public boolean onPreDraw() {

            // getLineCount is only meaningful after layout, which is why the check runs just
            // before drawing rather than in initView; a five-line overview is cut to three and the
            // label is shown.
            if (overviewText.getLineCount() > 3) {
                overviewText.setMaxLines(3);
                overviewLabelText.setVisibility(View.VISIBLE);
            } else {
                overviewLabelText.setVisibility(View.GONE);
            }
            overviewText.getViewTreeObserver().removeOnPreDrawListener(this);
            // Returning false cancels this draw pass, so the view is laid out again with the new
            // line limit before it is shown.
            return false;
        }
    };
}
