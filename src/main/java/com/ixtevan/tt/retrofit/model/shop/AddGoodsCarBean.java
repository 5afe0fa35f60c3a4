/*
 * Describes one SKU line with a quantity, a unit price and a total price, and identifies the line
 * by its skuId alone. Neither constructor sets skuId, so it has to come through setSkuId.
 */
package com.ixtevan.tt.retrofit.model.shop;

import androidx.annotation.Nullable;

import java.io.Serializable;

public class AddGoodsCarBean implements Serializable {
    public AddGoodsCarBean() {
    }

    /**
     * Stores the total as given and does not compute it from count times onePrice. For example,
     * count 3 and onePrice 2.5 leave totalPrice at whatever value the caller passed.
     */
    public AddGoodsCarBean(int count, double onePrice, double totalPrice, GoodsSkuBean goodsSkuBean) {
        this.count = count;
        this.onePrice = onePrice;
        this.totalPrice = totalPrice;
        this.goodsSkuBean = goodsSkuBean;
    }

    /**
     * Leaves count at its default of 1 and both prices at 0.0.
     */
    public AddGoodsCarBean(GoodsSkuBean goodsSkuBean) {
        this.goodsSkuBean = goodsSkuBean;
    }

    private static final long serialVersionUID = 2171325317066778839L;
    private GoodsSkuBean goodsSkuBean;
    private int count = 1;
    private double onePrice;
    private double totalPrice;
    private String skuId;

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public GoodsSkuBean getGoodsSkuBean() {
        return goodsSkuBean;
    }

    public void setGoodsSkuBean(GoodsSkuBean goodsSkuBean) {
        this.goodsSkuBean = goodsSkuBean;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public double getOnePrice() {
        return onePrice;
    }

    public void setOnePrice(double onePrice) {
        this.onePrice = onePrice;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    /**
     * Hashing and equality use only skuId, so two lines for the same SKU with different counts or
     * prices are equal. skuId is dereferenced here, so it must be set before the bean goes into a
     * set or map.
     */
    @Override
    public int hashCode() {
        return skuId.hashCode();
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means an instance of a subclass never
        // equals an AddGoodsCarBean.
        if (o == null || getClass() != o.getClass()) return false;
        AddGoodsCarBean that = (AddGoodsCarBean) o;
        return skuId.equals(that.getSkuId());
    }
}
