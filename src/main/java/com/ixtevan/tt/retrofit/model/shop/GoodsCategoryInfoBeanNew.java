/*
 * A category node that can nest: child holds further nodes of this same type, with level and
 * has_child kept alongside. This lets a tree of any depth be built from one class.
 */
package com.ixtevan.tt.retrofit.model.shop;

import java.io.Serializable;
import java.util.List;

public class GoodsCategoryInfoBeanNew implements Serializable {

    private int id;
    private String name;
    private int has_child;
    private int level;
    /**
     * Stays null until set, so code walking the tree must check it before iterating.
     */
    private List<GoodsCategoryInfoBeanNew> child;
    private boolean open;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getHas_child() {
        return has_child;
    }

    public void setHas_child(int has_child) {
        this.has_child = has_child;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public List<GoodsCategoryInfoBeanNew> getChild() {
        return child;
    }

    public void setChild(List<GoodsCategoryInfoBeanNew> child) {
        this.child = child;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}
