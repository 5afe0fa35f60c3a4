/*
 * One stock snapshot row: spu and sku ids, cover image, name, brand, unit, spec, current quantity,
 * inventory bounds, a cost price String and an int warning type. It stands alone rather than
 * inside a BaseBean subclass.
 */
package com.ixtevan.tt.retrofit.model.shop;

import java.io.Serializable;

public class StockSnapshopListBean implements Serializable {

    private String spu;
    private String cover_image;
    private String name;
    private String brand_name;
    private String unit;
    /**
     * quantity and the inventory bounds are Strings, so comparing stock against them needs parsing
     * first.
     */
    private String quantity;
    private String inventory_min;
    private String inventory_max;
    private String sku;
    private String spec;
    private String cost_price_str;
    /**
     * The only int field; this class defines no meanings for its values.
     */
    private int warning_type;

    public String getSpu() {
        return spu;
    }

    public String getCover_image() {
        return cover_image;
    }

    public String getName() {
        return name;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public String getUnit() {
        return unit;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getInventory_min() {
        return inventory_min;
    }

    public String getInventory_max() {
        return inventory_max;
    }

    public String getSku() {
        return sku;
    }

    public String getSpec() {
        return spec;
    }

    public String getCost_price_str() {
        return cost_price_str;
    }

    public int getWarning_type() {
        return warning_type;
    }
}
