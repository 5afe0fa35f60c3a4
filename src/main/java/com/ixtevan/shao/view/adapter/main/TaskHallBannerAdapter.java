/*
 * Shows banner images in a ViewPager that seems to scroll without end: the page count is
 * Integer.MAX_VALUE and each page position is folded back onto the banner list by modulo. Each
 * page is inflated fresh, added to the container and returned as its own key, which
 * isViewFromObject compares and destroyItem removes. Tapping a banner whose link is non-empty
 * opens WebViewActivity with that link as the "url" extra.
 */
package com.ixtevan.shao.view.adapter.main;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.GlideUtils;
import com.ixtevan.shao.view.activity.main.WebViewActivity;
import com.ixtevan.tt.retrofit.model.clouderwoek.BannerBean;

public class TaskHallBannerAdapter extends PagerAdapter {
    Context context;
    BannerBean bannerBean;


    public TaskHallBannerAdapter(Context context, BannerBean bannerBean) {
        this.context = context;
        this.bannerBean = bannerBean;

    }

    @Override
    public int getCount() {
        // The pager sees a practically endless page range, and instantiateItem maps each position
        // back to a real banner.
        return Integer.MAX_VALUE;
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated page view itself as the key, so an identity check
        // is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_taskhall_banner_item, null);
        // The page is added before any data checks, so it exists even when there are no banners to
        // show.
        container.addView(view);

        if (bannerBean != null) {

            int bannersize = bannerBean.getBanners() == null ? 0 : bannerBean.getBanners().size();
            // Keeps the modulo below from dividing by zero when the list is null or empty. Such
            // pages are returned blank by the check further down.
            if (bannersize == 0) bannersize = 1;
            // With 3 banners, position 7 gives index 1, so pages cycle through banners 0, 1, 2, 0
            // and so on.
            int index = position % bannersize;
            if (index < 0) index += bannersize;

            ImageView imageView = (ImageView) view.findViewById(R.id.viewpager_adapter_image);

            if (bannerBean == null || bannerBean.getBanners() == null || bannerBean.getBanners().size() == 0)
                return view;


            if (bannerBean != null)
                GlideUtils.loadImageFillet(bannerBean.getBanners().get(index).getImage(), imageView);
            final String mLink = bannerBean.getBanners().get(index).getLink();
            if (!TextUtils.isEmpty(mLink)) {
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, WebViewActivity.class);
                        intent.putExtra("url", mLink);
                        context.startActivity(intent);
                    }
                });
            }

        }
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view that instantiateItem added and returned for this position.
        container.removeView((View) object);
    }
}
