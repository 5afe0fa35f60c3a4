/*
 * Shows a zone's detail screen. It reads the zone id from the launching intent, builds two
 * dynamic-list fragments in a tabbed pager, and fetches the zone info to fill the header. The
 * follow button picks follow or unfollow from the bean's is_followed flag. After either succeeds,
 * the bean is adjusted locally, the header is re-rendered through initView without a refetch, and
 * the change is posted on RxBus with the zone id. A one-shot pre-draw listener clips the overview
 * to three lines and shows the expand label when the text is longer.
 */
package com.ixtevan.shao.view.activity.zone;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.hwangjr.rxbus.RxBus;
import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.GlideUtils;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.shao.view.activity.BaseActivity;
import com.ixtevan.shao.view.adapter.discover.ZoneDynamicViewpagerAdapter;
import com.ixtevan.shao.view.fragment.zone.ZoneDynamicFragment;
import com.ixtevan.tt.retrofit.base.find.ZoneBean;
import com.ixtevan.tt.retrofit.model.find.ZoneFollowBean;
import com.ixtevan.tt.retrofit.model.find.ZoneHotsBean;
import com.ixtevan.tt.retrofit.net.api.find.FindApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * function:圈子详情
 */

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
    @BindView(R.id.zone_detail_tablayout)
    TabLayout tablayout;
    @BindView(R.id.zone_detail_viewpager)
    ViewPager viewpager;
    private ZoneDynamicViewpagerAdapter viewpagerAdapter;

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_zone_detail;
    }

    private String zone_id;
    private boolean isZhankai;
    /**
     * Set by initView from the first successful load. The follow click listener exists only after
     * that, so the follow and unfollow calls always find it non-null.
     */
    private ZoneBean zoneBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("圈子详情");
        zone_id = getIntent().getStringExtra("zone_id");
        List<Fragment> fragments = new ArrayList<>();
        // The two tabs differ only in sort: i=0 gives sort 1 and i=1 gives sort 2, both for the
        // same zone id.
        for (int i = 0; i < 2; i++) {
            ZoneDynamicFragment fragment = new ZoneDynamicFragment();
            fragment.setZone_id(zone_id);
            fragment.setSort(i + 1);
            fragments.add(fragment);
        }
        viewpagerAdapter = new ZoneDynamicViewpagerAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(viewpagerAdapter);
        tablayout.setupWithViewPager(viewpager);
        // The header request runs after the pager is wired, so the tabs load independently of the
        // header data.
        loadData();
    }


    private void loadData() {

        Map<String, String> map = new HashMap<>();
        map.put("zone_id", zone_id);
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        FindApi.get_zone_info(map, new DefaultObserver<ZoneHotsBean>() {
            @Override
            public void onFail() {

            }

            @Override
            public void onSuccess(ZoneHotsBean zoneHotsBean) {
                // A null or empty response leaves the header unfilled and the follow button
                // without a listener. Only the first element is shown.
                if (zoneHotsBean == null || zoneHotsBean.getData().size() == 0)
                    return;
                initView(zoneHotsBean.getData().get(0));
            }
        });
    }

    /**
     * Runs on the first load and again after each follow change. Each call replaces the click
     * listener and adds a fresh pre-draw listener to re-measure the overview.
     */
    private void initView(ZoneBean zone) {
        this.zoneBean = zone;
        if (!TextUtils.isEmpty(zoneBean.getIcon())) {
            GlideUtils.loadImage(zoneBean.getIcon(), avatarImg);
        }
        nameText.setText(zoneBean.getName());
        // Concatenating with an empty string passes text. Passing the bare int would make setText
        // treat it as a string resource id.
        followNumText.setText("" + zoneBean.getFollows_count());
        dynamicNumText.setText("" + zoneBean.getMessage_count());
        // 0 means not followed. Any other value renders the followed style.
        if (zoneBean.getIs_followed() == 0) {
            followText.setText("关注");
            followText.setBackgroundResource(R.drawable.layout_edittext_lan);
            followText.setTextColor(getResources().getColor(R.color.lan));
        } else {
            followText.setText("已关注");
            followText.setBackgroundResource(R.drawable.layout_yuanjiao4_hui6);
            followText.setTextColor(getResources().getColor(R.color.hui4));
        }
        followText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the flag at click time, so after a successful toggle the next click takes
                // the opposite branch.
                if (zoneBean.getIs_followed() == 0) {
                    postfollowZone();
                } else {
                    deletefollowZone();
                }
            }
        });
        if (!TextUtils.isEmpty(zoneBean.getOverview())) {
            overviewText.setText(zoneBean.getOverview());
        } else {
            overviewText.setText("");
        }
        // The label is hidden until the overview has been laid out and its line count is known.
        overviewLabelText.setVisibility(View.GONE);
        overviewText.getViewTreeObserver().addOnPreDrawListener(onPreDrawListener);
    }

    private ViewTreeObserver.OnPreDrawListener onPreDrawListener = new ViewTreeObserver.OnPreDrawListener() {
        @Override
        public boolean onPreDraw() {
            // The line count is only valid once layout has run, which is why this happens in
            // pre-draw rather than in initView. For example, five lines get capped to three and
            // the label is shown.
            int line = overviewText.getLineCount();
            if (line > 3) {
                overviewText.setMaxLines(3);
                overviewLabelText.setVisibility(View.VISIBLE);
            } else {
                overviewLabelText.setVisibility(View.GONE);
            }
            // Removing the listener here makes each registration fire once. Returning false
            // cancels this frame, so the next draw uses the clipped line count.
            overviewText.getViewTreeObserver().removeOnPreDrawListener(this);
            return false;
        }
    };


    private void postfollowZone() {
        Map<String, String> map = new HashMap<>();
        // Uses the id from the loaded bean, not the intent's zone_id string.
        map.put("zone_id", "" + zoneBean.getId());
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());

        FindApi.post_zone_follow(map, new DefaultObserver<ZoneFollowBean>() {
            @Override
            public void onFail() {

            }

            @Override
            public void onSuccess(ZoneFollowBean zoneFollowBean) {
                // Updates the bean locally instead of refetching. A count of 10 becomes 11, and
                // the button switches to the followed style.
                zoneBean.setIs_followed(1);
                zoneBean.setFollows_count(zoneBean.getFollows_count() + 1);
                initView(zoneBean);
                // Other screens can react to the follow through the "zone_up_post" tag. The
                // payload is the intent's zone id.
                RxBus.get().post("zone_up_post", zone_id);
            }
        });
    }

    private void deletefollowZone() {
        Map<String, String> map = new HashMap<>();
        map.put("zone_id", "" + zoneBean.getId());
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());

        FindApi.delete_zone_follow(map, new DefaultObserver<ZoneFollowBean>() {
            @Override
            public void onFail() {

            }

            @Override
            public void onSuccess(ZoneFollowBean zoneFollowBean) {
                zoneBean.setIs_followed(0);
                // Mirrors the follow path: a count of 11 drops back to 10, and the button returns
                // to the unfollowed style.
                zoneBean.setFollows_count(zoneBean.getFollows_count() - 1);
                initView(zoneBean);
                // The unfollow is posted under its own tag, "zone_up_delete", with the same intent
                // zone id.
                RxBus.get().post("zone_up_delete", zone_id);
            }
        });
    }
}
