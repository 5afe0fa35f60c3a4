/*
 * Pages a list of strings in a ViewPager, one page per entry. Each page inflates a layout and
 * loads its string into the header image through GlideUtils.loadImageCircle. The constructor keeps
 * the given list reference, and a null list gives no pages.
 */
package com.ixtevan.zenbenix.view.adapter.task;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.ContextUtils;
import com.ixtevan.zenbenix.utils.GlideUtils;

import java.util.List;

public class ContractPagerAdapter extends PagerAdapter {
    Context context;
    List<String> mList;

    public ContractPagerAdapter(Context context, List<String> header) {
        this.context = context;
        this.mList = header;

    }

    @Override
    public int getCount() {
        // A null list yields zero pages, so instantiateItem never reads from it.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The page is added to the container by hand and returned as its own key, matching the
        // identity test in isViewFromObject.
        View inflate = ContextUtils.inflate(context, R.layout.adapter_contract_pager_item);
        ImageView imgHeader = (ImageView) inflate.findViewById(R.id.img_header);
        GlideUtils.loadImageCircle(mList.get(position), imgHeader);
        container.addView(inflate);
        return inflate;
    }
}
