/*
 * Supplies a banner pager that can be swiped almost endlessly: the count is Integer.MAX_VALUE, and
 * every position inflates the same discover banner layout with no data bound. Each page is added
 * to and removed from the container directly, with no reuse between positions.
 */
package com.ixtevan.zenbenix.view.adapter.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.ixtevan.zenbenix.R;

public class DiscoverBannerAdapter extends PagerAdapter{

    Context context;

    public DiscoverBannerAdapter(Context context){
        this.context = context;
    }

    @Override
    public int getCount() {
        //页数近乎无限，可一直滑动
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The layout is inflated without a parent, so the root's XML layout params are not
        // applied, and a fresh view is built for each position.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_discover_banner_item, null);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }


}
