// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served): default load-more footer, built in code.
package com.chad.library.adapter.base.loadmore;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class SimpleLoadMoreView extends LoadMoreView {
    private static final int LOADING = View.generateViewId(), FAIL = View.generateViewId(), END = View.generateViewId();

    @Override
    public View createView(ViewGroup parent) {
        FrameLayout layout = new FrameLayout(parent.getContext());
        int height = (int) (40 * parent.getResources().getDisplayMetrics().density);
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        String[] texts = {"正在加载中...", "加载失败，请点我重试", "没有更多数据了"};
        int[] ids = {LOADING, FAIL, END};
        for (int i = 0; i < ids.length; i++) {
            TextView text = new TextView(parent.getContext());
            text.setId(ids[i]);
            text.setText(texts[i]);
            text.setGravity(Gravity.CENTER);
            text.setVisibility(View.GONE);
            layout.addView(text, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return layout;
    }

    /**
     * Returns 0 because createView builds the footer in code, unlike the library's class, which
     * returns its own layout resource and shows a progress spinner while loading.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected int getLoadingViewId() {
        return LOADING;
    }

    @Override
    protected int getLoadFailViewId() {
        return FAIL;
    }

    @Override
    protected int getLoadEndViewId() {
        return END;
    }
}
