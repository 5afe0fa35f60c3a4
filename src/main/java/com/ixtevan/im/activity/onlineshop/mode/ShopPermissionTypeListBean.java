/*
 * Groups PermissionType entries under a name with its own select flag; nothing here keeps that
 * flag in step with the entries' flags, so callers must update both.
 */
package com.ixtevan.im.activity.onlineshop.mode;

import java.util.List;

public class ShopPermissionTypeListBean {
    private String name;
    private boolean select;
    private List<PermissionType> typeList;
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public boolean isSelect() { return select; }
    public void setSelect(boolean select) { this.select = select; }
    public List<PermissionType> getTypeList() { return typeList; }
    public void setTypeList(List<PermissionType> typeList) { this.typeList = typeList; }
}
