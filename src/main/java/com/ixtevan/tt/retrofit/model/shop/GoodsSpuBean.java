/*
 * A goods summary record with an id, item number, cover image, name, brand, valid and invalid SKU
 * counts and a retail price. Its fields have the same names and types as the matching ones in
 * GoodInfoBean.ResultBean.
 */
package com.ixtevan.tt.retrofit.model.shop;

import java.io.Serializable;

public class GoodsSpuBean implements Serializable {

    private String id;
    private String item_no;
    private String headimage;
    private String name;
    private String brand_name;
    private String valid_sku_total;
    private String invalid_sku_total;
    /**
     * This is the only numeric field; the SKU counts above are Strings.
     */
    private int retail_price;

    public String getId() {
        return id;
    }

    public String getItem_no() {
        return item_no;
    }

    public String getHeadimage() {
        return headimage;
    }

    public String getName() {
        return name;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public String getValid_sku_total() {
        return valid_sku_total;
    }

    public String getInvalid_sku_total() {
        return invalid_sku_total;
    }

    public int getRetail_price() {
        return retail_price;
    }
}
