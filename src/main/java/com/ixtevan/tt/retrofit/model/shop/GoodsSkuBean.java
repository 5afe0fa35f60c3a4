/*
 * Holds one stock-keeping unit record as a mutable, Serializable value object: identifiers, three
 * image slots, sale unit, brand, up to four attribute levels, stock bounds, prices and status
 * flags. Every accessor is a plain get or set with no validation, conversion or defaulting, so
 * callers get back exactly what was stored, including null. Identity for equals and hashCode rests
 * only on id and code, so any hashed collection keyed on these beans depends on those two fields
 * staying fixed.
 */
package com.ixtevan.tt.retrofit.model.shop;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape. Adding,
 * removing or retyping members changes it, and bytes written before such a change then fail to
 * deserialize.
 */
public class GoodsSkuBean implements Serializable {
    /**
     * sku_id is kept apart from id, and only id takes part in equality, so two beans can be equal
     * while naming different sku_id values.
     */
    private String sku_id;
    private String id;
    private String headimage;
    private String secondimage;
    private String thirdimage;
    private String local_id;
    private String unit_name;//商品销售单位
    private String unit_id;//商品单位id
    /**
     * Prices are whole-number longs with no scaling applied anywhere in this class, so whatever
     * unit convention they use is up to the code that fills and reads them.
     */
    private long unit_cost_price;
    private String brand_name;
    /**
     * Attribute levels come as class and name pairs; nothing here checks that a level's class and
     * name are set together, or that level 3 is set only when levels 1 and 2 are.
     */
    private String attr_level1_class;
    private String attr_level2_class;
    private String attr_level3_class;
    /**
     * attr_ids is a single string that is stored and returned as-is; any list structure inside it
     * is not parsed here.
     */
    private String attr_ids;

    private String attr_level1_name;
    private String attr_level2_name;
    private String attr_level3_name;


    /**
     * Level 4 follows the same class and name pattern as levels 1 to 3, declared after them.
     */
    private String attr_level4_class;
    private String attr_level4_name;

    public String getAttr_level1_class() {
        return attr_level1_class;
    }

    public void setAttr_level1_class(String attr_level1_class) {
        this.attr_level1_class = attr_level1_class;
    }

    public String getAttr_level2_class() {
        return attr_level2_class;
    }

    public void setAttr_level2_class(String attr_level2_class) {
        this.attr_level2_class = attr_level2_class;
    }

    public String getAttr_level3_class() {
        return attr_level3_class;
    }

    public void setAttr_level3_class(String attr_level3_class) {
        this.attr_level3_class = attr_level3_class;
    }

    public String getAttr_level4_class() {
        return attr_level4_class;
    }

    public void setAttr_level4_class(String attr_level4_class) {
        this.attr_level4_class = attr_level4_class;
    }

    public String getAttr_level4_name() {
        return attr_level4_name;
    }

    public void setAttr_level4_name(String attr_level4_name) {
        this.attr_level4_name = attr_level4_name;
    }

    public long getUnit_cost_price() {
        return unit_cost_price;
    }

    public void setUnit_cost_price(long unit_cost_price) {
        this.unit_cost_price = unit_cost_price;
    }

    public String getHeadimage() {
        return headimage;
    }

    public void setHeadimage(String headimage) {
        this.headimage = headimage;
    }

    /**
     * The getter returns this same list reference and the setter stores the caller's list without
     * copying, so changes made through either side show up in the bean. The field stays null until
     * it is set.
     */
    private List<String> multi_category_names;

    private String attr_names;
    /**
     * Nothing enforces inventory_min <= inventory_max, and both default to 0 when unset.
     */
    private long inventory_min;
    private long inventory_max;
    private String bar_code;
    private String code;
    private String spu_id;
    private String name;
    /**
     * status and is_delete are integer codes whose meaning is not defined in this class; an unset
     * bean reports 0 for both.
     */
    private int status;
    private int is_delete;
    /**
     * Defaults to false when never set.
     */
    private boolean can_forbid;
    private long retail_price;
    /**
     * inventory_total is an int while the min and max bounds are longs, so comparing it with them
     * widens it to long.
     */
    private int inventory_total;


    public String getUnit_name() {
        return unit_name;
    }

    public void setUnit_name(String unit_name) {
        this.unit_name = unit_name;
    }

    public String getUnit_id() {
        return unit_id;
    }

    public void setUnit_id(String unit_id) {
        this.unit_id = unit_id;
    }

    public int getInventory_total() {
        return inventory_total;
    }

    public void setInventory_total(int inventory_total) {
        this.inventory_total = inventory_total;
    }

    public String getLocal_id() {
        return local_id;
    }

    public void setLocal_id(String local_id) {
        this.local_id = local_id;
    }

    public String getSecondimage() {
        return secondimage;
    }

    public void setSecondimage(String secondimage) {
        this.secondimage = secondimage;
    }

    public String getThirdimage() {
        return thirdimage;
    }

    public void setThirdimage(String thirdimage) {
        this.thirdimage = thirdimage;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public List<String> getMulti_category_names() {
        return multi_category_names;
    }

    public void setMulti_category_names(List<String> multi_category_names) {
        this.multi_category_names = multi_category_names;
    }

    public int getIs_delete() {
        return is_delete;
    }

    public void setIs_delete(int is_delete) {
        this.is_delete = is_delete;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getAttr_names() {
        return attr_names;
    }

    public void setAttr_names(String attr_names) {
        this.attr_names = attr_names;
    }

    public String getBar_code() {
        return bar_code;
    }

    public void setBar_code(String bar_code) {
        this.bar_code = bar_code;
    }

    public long getRetail_price() {
        return retail_price;
    }

    public void setRetail_price(long retail_price) {
        this.retail_price = retail_price;
    }

    public String getSpu_id() {
        return spu_id;
    }

    public void setSpu_id(String spu_id) {
        this.spu_id = spu_id;
    }

    public long getInventory_min() {
        return inventory_min;
    }

    public void setInventory_min(long inventory_min) {
        this.inventory_min = inventory_min;
    }

    public long getInventory_max() {
        return inventory_max;
    }

    public void setInventory_max(long inventory_max) {
        this.inventory_max = inventory_max;
    }

    public String getCode() {
        return code;
    }

    /**
     * Changing code changes equals and hashCode. A bean already stored in a HashSet or used as a
     * HashMap key will no longer be found after this call.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public String getSku_id() {
        return sku_id;
    }

    public void setSku_id(String sku_id) {
        this.sku_id = sku_id;
    }

    public String getId() {
        return id;
    }

    /**
     * Same hazard as setCode: id feeds the hash, so set it before the bean enters any hashed
     * collection.
     */
    public void setId(String id) {
        this.id = id;
    }

    public boolean isCan_forbid() {
        return can_forbid;
    }

    public void setCan_forbid(boolean can_forbid) {
        this.can_forbid = can_forbid;
    }

    public String getAttr_ids() {
        return attr_ids;
    }

    public void setAttr_ids(String attr_ids) {
        this.attr_ids = attr_ids;
    }

    public String getAttr_level1_name() {
        return attr_level1_name;
    }

    public void setAttr_level1_name(String attr_level1_name) {
        this.attr_level1_name = attr_level1_name;
    }

    public String getAttr_level2_name() {
        return attr_level2_name;
    }

    public void setAttr_level2_name(String attr_level2_name) {
        this.attr_level2_name = attr_level2_name;
    }

    public String getAttr_level3_name() {
        return attr_level3_name;
    }

    public void setAttr_level3_name(String attr_level3_name) {
        this.attr_level3_name = attr_level3_name;
    }

    /**
     * Equality uses id and code only. sku_id, name, prices and stock are ignored, so two beans
     * with the same id and code are equal even if their sku_id differs. Null id or code values
     * are compared as values, so two nulls match and a null never matches a non-null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means an instance of a subclass is never equal to a plain
        // GoodsSkuBean, even when id and code match.
        if (o == null || getClass() != o.getClass()) return false;
        GoodsSkuBean that = (GoodsSkuBean) o;
        return Objects.equals(id, that.id) &&
                Objects.equals(code, that.code);
    }

    /**
     * Hashes the same two fields as equals, so equal beans share a hash. Like equals,
     * Objects.hash accepts nulls.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id, code);
    }
}
