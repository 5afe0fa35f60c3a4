/*
 * Holds a type name and a select flag that starts false; it extends nothing and is not
 * Serializable.
 */
package com.ixtevan.im.activity.onlineshop.mode;

public class PermissionType {
    private String typeName;
    private boolean select;
    public String getTypeName() { return typeName; }
    public void setTypeName(String typeName) { this.typeName = typeName; }
    public boolean isSelect() { return select; }
    public void setSelect(boolean select) { this.select = select; }
}
