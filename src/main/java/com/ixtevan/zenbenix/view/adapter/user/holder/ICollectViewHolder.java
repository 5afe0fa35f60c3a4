/*
 * Declares the single callback a collection row holder implements to render one entry at its
 * position.
 */
package com.ixtevan.zenbenix.view.adapter.user.holder;

import com.ixtevan.tt.retrofit.base.im.CollectAllBean;

public interface ICollectViewHolder {
    /**
     * 集合中的每一条
     *
     * @param bean
     */
    abstract void convert(CollectAllBean bean, int position);
}
