/*
 * Binds the search screen's views into a SearchMessageActivity: the base binding runs first, then
 * this class looks up the search field, pager, tab layout and title bar, and routes back-button
 * clicks to the activity's onClick. unbind reverses this: it nulls the same fields, detaches the
 * click listener and then lets the base class release its part.
 */
package com.ixtevan.im.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;
import com.ixtevan.zenbenix.widget.TabLayout;
import com.ixtevan.zenbenix.widget.sort.SearchEditText;

public class SearchMessageActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SearchMessageActivity target;

    private View ivBackView;

    @UiThread
    public SearchMessageActivity_ViewBinding(SearchMessageActivity target) {
        // Uses the window's decor view as the root, so the lookups search the activity's whole
        // view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchMessageActivity_ViewBinding(SearchMessageActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mSearchEditText = Utils.findRequiredViewAsType(source, R.id.et_searh, "field 'mSearchEditText'", SearchEditText.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.mTabView = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabView'", TabLayout.class);
        target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", LinearLayout.class);
        // Kept in a field so unbind can remove the listener it sets below.
        ivBackView = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        // DebouncingOnClickListener drops rapid repeat clicks before forwarding to the activity.
        ivBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        SearchMessageActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSearchEditText = null;
        target.mViewPager = null;
        target.mTabView = null;
        target.title_bar = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;

        super.unbind();
    }
}
