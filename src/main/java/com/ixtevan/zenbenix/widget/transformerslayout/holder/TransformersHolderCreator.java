/*
 * Supplies the layout resource id and builds a Holder for each inflated view.
 */
package com.ixtevan.zenbenix.widget.transformerslayout.holder;

import android.view.View;

public interface TransformersHolderCreator<T> {
    //创建ItemHolder
    Holder<T> createHolder(View view);
    //创建Layout资源
    int getLayoutId();
}
