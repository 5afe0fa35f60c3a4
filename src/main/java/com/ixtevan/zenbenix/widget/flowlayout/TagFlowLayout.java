/*
 * Lays out one child view per adapter item and turns taps into selection toggles with an optional
 * cap. setAdaper registers this layout as the adapter's data-change listener and rebuilds at once.
 * Each rebuild removes all children, so any selection is lost. Selection is held only in each
 * child's selected flag. Positions reported to the adapter are child indices, which match item
 * indices because children are added in item order.
 */
package com.ixtevan.zenbenix.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class TagFlowLayout extends MFlowLayout implements TagAdapter.OnDataSetChangedListener {
    private TagAdapter tagAdapter;
    /**
     * A value of zero or less means no cap and no selection toggling at all, so clicks are only
     * passed on to the adapter.
     */
    private int mMaxSeletedCount = 0;

    public void setMaxSeletedCount(int mMaxSeletedCount) {
        this.mMaxSeletedCount = mMaxSeletedCount;
    }

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setAdaper(TagAdapter tagAdapter) {
        this.tagAdapter = tagAdapter;
        this.tagAdapter.setOnDataSetChangedListener(this);
        onDataSetChanged();
    }

    @Override
    public void onDataSetChanged() {
        if (tagAdapter == null) return;
        removeAllViews();
        TagAdapter adapter = tagAdapter;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            View tagView = adapter.createView(LayoutInflater.from(getContext()), this, i);
            adapter.bindView(tagView, i);
            addView(tagView);
            bindViewMethod(i, tagView);
        }
    }

    private void bindViewMethod(final int position, final View tagView) {
        tagView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter sees every click before any change to selection, including clicks
                // that are then refused.
                tagAdapter.onItemClickListener(v, position);
                if (mMaxSeletedCount <= 0) return;
                // A selection past the cap is handled in one of two ways. With exactly one view
                // already selected, which means the cap is 1, the old view is deselected, so the
                // group acts as a single choice. Otherwise the adapter shows a tip and nothing
                // changes. For example, with a cap of 3 and three views selected, tapping a fourth
                // only calls tipForSelectMax.
                if (!v.isSelected() && getSelectedViewCount() >= mMaxSeletedCount) {
                    if (getSelectedViewCount() == 1) {
                        View selecedView = getSelectedView();
                        if (selecedView != null) {
                            selecedView.setSelected(false);
                            tagAdapter.onItemUnSelected(selecedView, getPositionForView(selecedView));
                        }
                    } else {
                        tagAdapter.tipForSelectMax(v, mMaxSeletedCount);
                        return;
                    }
                }
                if (v.isSelected()) {
                    v.setSelected(false);
                    tagAdapter.onItemUnSelected(v, getPositionForView(v));
                } else {
                    v.setSelected(true);
                    tagAdapter.onItemSelected(v, getPositionForView(v));
                }
            }
        });
    }

    public List<Integer> getSelectedPositions() {
        List<Integer> set = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).isSelected()) {
                set.add(i);
            }
        }
        return set;
    }

    /**
     * Returns the view's child index, or 0 when the view is not a child.
     */
    private int getPositionForView(View view) {
        for (int i = 0; i < getChildCount(); i++) {
            if (view == getChildAt(i)) {
                return i;
            }
        }
        return 0;
    }

    private View getSelectedView() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).isSelected()) {
                return getChildAt(i);
            }
        }
        return null;
    }

    private int getSelectedViewCount() {
        int num = 0;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).isSelected()) {
                num++;
            }
        }
        return num;
    }
}
