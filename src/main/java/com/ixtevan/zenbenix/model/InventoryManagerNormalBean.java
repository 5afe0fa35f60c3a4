/*
 * List item for a multi-type adapter that carries one StockKanBanBean.ResultBean. Its item type 0
 * sets it apart from InventoryManagerViewPagerBean's 1.
 */
package com.ixtevan.zenbenix.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ixtevan.tt.retrofit.model.shop.StockKanBanBean;

public class InventoryManagerNormalBean implements MultiItemEntity {
    public StockKanBanBean.ResultBean getResultBean() {
        return resultBean;
    }

    public void setResultBean(StockKanBanBean.ResultBean resultBean) {
        this.resultBean = resultBean;
    }

    /**
     * Null until setResultBean runs, and the getter returns the stored reference, not a copy.
     */
    private StockKanBanBean.ResultBean resultBean;

    @Override
    public int getItemType() {
        return 0;
    }
}
