/*
 * A write-only record of one goods line: it has setters but no getters. Callers build it field by
 * field, and its values can only be read by code that accesses the fields directly.
 */
package com.ixtevan.tt.retrofit.model.shop;

import java.io.Serializable;

public class ApiStockInOutGoodsBean implements Serializable {

    private String goods_spu_id;
    private String goods_sku_id;
    private int quantity;
    private String goods_sku_code;
    private String sku;
    /**
     * Prices are longs, and total_price is set independently; nothing here computes it from
     * cost_price and quantity.
     */
    private long cost_price;
    private long total_price;

    public void setGoods_spu_id(String goods_spu_id) {
        this.goods_spu_id = goods_spu_id;
    }

    public void setGoods_sku_id(String goods_sku_id) {
        this.goods_sku_id = goods_sku_id;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setGoods_sku_code(String goods_sku_code) {
        this.goods_sku_code = goods_sku_code;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setCost_price(long cost_price) {
        this.cost_price = cost_price;
    }

    public void setTotal_price(long total_price) {
        this.total_price = total_price;
    }
}
