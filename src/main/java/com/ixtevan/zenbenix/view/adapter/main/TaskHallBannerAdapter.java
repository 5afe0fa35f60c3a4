/*
 * Shows a banner carousel in a ViewPager. It reports Integer.MAX_VALUE pages and folds each page
 * position onto the banner list with a modulo, so swiping seems endless. Each page inflates its
 * own image view and loads the banner image through GlideUtils. A tap routes by the link text:
 * "/company/antpay" opens Web3Activity, "project_detail_id=" opens a job detail page, and anything
 * else opens a common web page.
 */
package com.ixtevan.zenbenix.view.adapter.main;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.zenbenix.analysys.Analysys;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.utils.StartActivityUtil;
import com.ixtevan.zenbenix.view.activity.user.Web3Activity;
import com.ixtevan.im.common.IMRouter;
import com.ixtevan.tt.retrofit.model.zenbenix.BannerBean;

/**
 * 首页banner
 */

public class TaskHallBannerAdapter extends PagerAdapter {

    /**
     * May be null, in which case every page stays a blank inflated view with no image or click.
     */
    BannerBean bannerBean;
    Context context;

    public TaskHallBannerAdapter(Context context, BannerBean bannerBeans) {
        this.context = context;
        this.bannerBean = bannerBeans;
    }

    @Override
    public int getCount() {
//        无限
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key object, so an identity check is
        // enough here.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // Inflated without a parent, then attached by hand below so destroyItem can detach the
        // same view.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_taskhall_banner_item, null);
        container.addView(view);
        if (null == bannerBean) {
            return view;
        }
        int mSize = null == bannerBean.getBanners() ? 0 : bannerBean.getBanners().size();
        // An empty or missing list counts as size 1 so the modulo below never divides by zero.
        mSize = mSize == 0 ? 1 : mSize;
        int mPos;
        // 将任意位置映射到 [0, mSize) 区间
        mPos = position % mSize < 0 ? mSize + (position % mSize) : position % mSize;
        ImageView imageView = view.findViewById(R.id.viewpager_adapter_image);
        // With no banners nothing is loaded and no click is set, leaving an empty page.
        if (null != bannerBean && null != bannerBean.getBanners() && 0 != bannerBean.getBanners().size()) {
//        只要不是空，就显示图片
            if (null != bannerBean) {
                Log.d("banner图片地址=", bannerBean.getBanners().get(mPos).getImage());
                GlideUtils.loadImageFillet(bannerBean.getBanners().get(mPos).getImage(), imageView);
            }
//            点击事件
            final String mLink = bannerBean.getBanners().get(mPos).getLink();
            if (!TextUtils.isEmpty(mLink)) {
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mLink.contains("/company/antpay")) {
                            Web3Activity.open(context);
                            return;
                        } else if (mLink.contains("project_detail_id=")) {
                            // 18 is the length of "project_detail_id=", so the id starts right
                            // after it; for "a?project_detail_id=42" this gives "42", and any text
                            // after the id is kept.
                            String jobId = mLink.substring(mLink.indexOf("project_detail_id=") + 18);
                            if (!TextUtils.isEmpty(jobId)) {
                                jobId = jobId.trim();
                                StartActivityUtil.gotoJobDetil(context, jobId);
                            }
                        } else {
                            IMRouter.startCommonWebActivity(context, mLink);
                        }
                        // Reached for the job-detail and web routes only, because the antpay
                        // branch returns before it.
                        Analysys.instance().trackBtnClick("btn_zxsj_banner", "在线商机banner");
                    }
                });
            }
        }
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
