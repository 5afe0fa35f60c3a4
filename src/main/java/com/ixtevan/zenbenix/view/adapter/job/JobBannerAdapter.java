/*
 * Shows up to five job banners in a swipeable pager, each an image that fills its page and, when
 * the banner has a link, opens that link in a web page on tap. setData swaps the list and forces
 * every page to be rebuilt. instantiateItem and destroyItem share one pool of removed page
 * containers: destroyItem puts a page into the pool, and instantiateItem takes one back out before
 * it builds a new one.
 */
package com.ixtevan.zenbenix.view.adapter.job;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.zenbenix.analysys.Analysys;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.im.common.IMRouter;
import com.ixtevan.tt.retrofit.model.job.JobBannerBean;

import java.util.LinkedList;
import java.util.List;

public class JobBannerAdapter extends PagerAdapter implements View.OnClickListener {
    private Context mContext;
    /**
     * Pool of page containers that destroyItem removed; instantiateItem reuses them so each swipe
     * does not allocate new views.
     */
    private LinkedList<Object> mDestroyViewCache;
    private List<JobBannerBean.BannersBean> mDataList;

    public JobBannerAdapter(Context context) {
        mContext = context;
        mDestroyViewCache = new LinkedList<>();
    }

    public void setData(List<JobBannerBean.BannersBean> dataList) {
        // Only a new list instance refreshes the pager, so changing the current list in place and
        // passing it again does nothing.
        if (mDataList == dataList) {
            return;
        }

        mDataList = dataList;
        // The pool is emptied so pages built for the old list are not reused for the new one.
        mDestroyViewCache.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (mDataList != null) {
            // A list of 8 banners shows 5 pages, and a list of 3 shows 3.
            return mDataList.size() <= 5 ? mDataList.size() : 5;//最多显示5个轮播
        }
        return 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Because this returns POSITION_NONE, notifyDataSetChanged drops every page and rebuilds
        // it through instantiateItem.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final JobBannerBean.BannersBean dataItem = mDataList.get(position);
        ImageView imageView = null;
        RelativeLayout view = null;

        if (mDestroyViewCache.size() > 0) {
            // A reused container still holds its old image view as child 0; that child is kept and
            // the container is emptied so the image can be re-added with fresh layout params.
            view = (RelativeLayout) mDestroyViewCache.remove();
            imageView = (ImageView) view.getChildAt(0);
            view.removeAllViews();
        } else {
            view = new RelativeLayout(mContext);
            imageView = new ImageView(mContext);
        }
        if (imageView != null) {
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            GlideUtils.loadBigImage(dataItem.getPath(), imageView);
            view.addView(imageView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            if (!TextUtils.isEmpty(dataItem.getLink())) {
                // The tag and listener are set on every pass because a reused container may still
                // carry the click state of an earlier banner.
                view.setTag(dataItem.getLink());
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(dataItem.getLink())) {
                            // Records the banner click for analytics, then opens the link in the
                            // shared web page.
                            Analysys.instance().trackBtnClick("btn_hdnc_banner", "黄豆纳才-banner");
                            IMRouter.startCommonWebActivity(mContext, dataItem.getLink());
                        }
                    }
                });
            } else {
                // A banner with no link clears the tag and listener left by any earlier use of
                // this container, so tapping it does nothing.
                view.setTag(null);
                view.setOnClickListener(null);
                view.setClickable(false);
            }

        }
        container.addView(view);
        return view;
    }

    @Override
    public void onClick(View view) {
        if (view.getTag() == null || !(view.getTag() instanceof String)) {
            return;
        }
        String link = (String) view.getTag();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // The removed container goes back into the pool for the next instantiateItem.
        mDestroyViewCache.add(object);
    }
}
