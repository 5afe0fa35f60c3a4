/*
 * Holds one shop's name, serial, authorization flag, ecommerce details, type, id and a selection
 * value. Public fields sit alongside getters and setters that reach the same values.
 */
package com.ixtevan.tt.retrofit.model.shop;

public class ShopBean {
    public boolean is_authorize;
    public String shop_name;
    public String shop_sn;
    public EcommerceBean ecommerce;
    /**
     * Starts at 1 rather than 0 when nothing sets it.
     */
    public int type = 1;
    /**
     * An Integer, so it can be null and getShop_id can return null. Unboxing that null into an int
     * throws NullPointerException.
     */
    public Integer shop_id;
    /**
     * Private, unlike the other fields, and defaults to 0; only getSelect and setSelect reach it.
     */
    private int select;

    public boolean isIs_authorize() {
        return is_authorize;
    }

    public void setIs_authorize(boolean is_authorize) {
        this.is_authorize = is_authorize;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getShop_sn() {
        return shop_sn;
    }

    public void setShop_sn(String shop_sn) {
        this.shop_sn = shop_sn;
    }

    public EcommerceBean getEcommerce() {
        return ecommerce;
    }

    public void setEcommerce(EcommerceBean ecommerce) {
        this.ecommerce = ecommerce;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Integer getShop_id() {
        return shop_id;
    }

    public void setShop_id(Integer shop_id) {
        this.shop_id = shop_id;
    }

    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
    }
}
