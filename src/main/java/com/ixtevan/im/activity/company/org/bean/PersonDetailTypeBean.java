/*
 * Holds an int type with title and des strings; it extends no base class and is not Serializable.
 */
package com.ixtevan.im.activity.company.org.bean;

public class PersonDetailTypeBean {
    /**
     * Reads 0 until set, so an unset type is the same as type 0.
     */
    private int type;
    private String title;
    private String des;
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getDes() { return des; }
    public void setDes(String des) { this.des = des; }
}
