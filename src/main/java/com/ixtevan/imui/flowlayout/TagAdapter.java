/*
 * Holds the item list for a TagFlowLayout and leaves building each item's view to the subclass. A
 * null list becomes an empty one, so getCount is 0. The given list is kept by reference, so
 * changes to it appear on the next setAdapter.
 */
package com.ixtevan.imui.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies one tag view per item to a TagFlowLayout.
 */
public abstract class TagAdapter<T> {

    private final List<T> mTagDatas;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas == null ? new ArrayList<T>() : datas;
    }

    public int getCount() {
        return mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
