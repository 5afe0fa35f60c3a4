/*
 * Stateless list item whose only behaviour is reporting item type 1 to a multi-type adapter.
 */
package com.ixtevan.zenbenix.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class InventoryManagerViewPagerBean implements MultiItemEntity {

    @Override
    public int getItemType() {
        return 1;
    }
}
