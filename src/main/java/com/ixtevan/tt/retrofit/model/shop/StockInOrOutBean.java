/*
 * Holds one stock-in or stock-out record made of identifiers, types, creator and operator, times,
 * supplier details and totals. Each value is stored and returned unchanged, with no validation and
 * no derived values. Numeric fields are primitives, so absent values read as 0, while string
 * fields read as null.
 */
package com.ixtevan.tt.retrofit.model.shop;

public class StockInOrOutBean {
    private String id;
    private String in_id;
    /**
     * out_type is a String while in_type is an int, so the two are compared differently: this one
     * with equals and in_type with ==.
     */
    private String out_type;
    private String creator;
    private String remark;
    private String operator;
    /**
     * create_at and oper_time are plain strings, so any date parsing or ordering has to happen in
     * the caller.
     */
    private String create_at;
    private String serial_number;
    /**
     * total_price and total_pay are separate longs; neither is computed from the other or from the
     * quantities here.
     */
    private long total_price;
    /**
     * total_quantity and item_quantity are independent ints, and nothing keeps one in step with
     * the other.
     */
    private int total_quantity;
    private int item_quantity;
    private int in_type;
    /**
     * The supplier uuid, name and phone are three separate strings, and no link between them is
     * enforced.
     */
    private String supplier_uuid;
    private String supplier_name;
    private String supplier_phone;
    private long total_pay;
    private String oper_time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOut_type() {
        return out_type;
    }

    public void setOut_type(String out_type) {
        this.out_type = out_type;
    }

    public int getItem_quantity() {
        return item_quantity;
    }

    public void setItem_quantity(int item_quantity) {
        this.item_quantity = item_quantity;
    }

    public long getTotal_price() {
        return total_price;
    }

    public void setTotal_price(long total_price) {
        this.total_price = total_price;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getSerial_number() {
        return serial_number;
    }

    public void setSerial_number(String serial_number) {
        this.serial_number = serial_number;
    }

    public int getTotal_quantity() {
        return total_quantity;
    }

    public void setTotal_quantity(int total_quantity) {
        this.total_quantity = total_quantity;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getCreate_at() {
        return create_at;
    }

    public void setCreate_at(String create_at) {
        this.create_at = create_at;
    }

    public String getIn_id() {
        return in_id;
    }

    public void setIn_id(String in_id) {
        this.in_id = in_id;
    }

    public int getIn_type() {
        return in_type;
    }

    public void setIn_type(int in_type) {
        this.in_type = in_type;
    }

    public String getSupplier_uuid() {
        return supplier_uuid;
    }

    public void setSupplier_uuid(String supplier_uuid) {
        this.supplier_uuid = supplier_uuid;
    }

    public String getSupplier_name() {
        return supplier_name;
    }

    public void setSupplier_name(String supplier_name) {
        this.supplier_name = supplier_name;
    }

    public String getSupplier_phone() {
        return supplier_phone;
    }

    public void setSupplier_phone(String supplier_phone) {
        this.supplier_phone = supplier_phone;
    }

    public long getTotal_pay() {
        return total_pay;
    }

    public void setTotal_pay(long total_pay) {
        this.total_pay = total_pay;
    }

    public String getOper_time() {
        return oper_time;
    }

    public void setOper_time(String oper_time) {
        this.oper_time = oper_time;
    }
}
