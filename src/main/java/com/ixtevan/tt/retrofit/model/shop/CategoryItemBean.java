/*
 * A category node with an icon, a name and an id, whose child list holds nested CategoryItemBean
 * nodes to form a tree.
 */
package com.ixtevan.tt.retrofit.model.shop;

import java.io.Serializable;
import java.util.List;

public class CategoryItemBean implements Serializable {

    private String icon;
    private String name;
    private int id;
    private List<CategoryItemBean> child;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * There is no setter for child, so the subtree can only be changed through the returned list
     * itself.
     */
    public List<CategoryItemBean> getChild() {
        return child;
    }
}
