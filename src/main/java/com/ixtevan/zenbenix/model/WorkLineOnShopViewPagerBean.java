/*
 * Stateless list item whose only behaviour is reporting item type 2 to a multi-type adapter.
 */
package com.ixtevan.zenbenix.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class WorkLineOnShopViewPagerBean implements MultiItemEntity {
    @Override
    public int getItemType() {
        return 2;
    }
}
