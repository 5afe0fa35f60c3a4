/*
 * A selectable tree node with an id, a name, a selected flag, a type code and an optional list of
 * child nodes. All fields are settable, so callers can build and toggle a tree in place.
 */
package com.ixtevan.tt.retrofit.model.shop;

import java.io.Serializable;
import java.util.List;

public class CommonSelectedBean implements Serializable {

    private String name;
    private String id;
    private boolean selected;
    private int type;
    /**
     * Stored separately from child. setChild does not update it, so a caller changing one must set
     * the other.
     */
    private int child_count;
    private List<CommonSelectedBean> child;

    public CommonSelectedBean() {
    }

    /**
     * Leaves type and child_count at 0 and child null.
     */
    public CommonSelectedBean(String id, String name, boolean selected) {
        this.id = id;
        this.name = name;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getChild_count() {
        return child_count;
    }

    public void setChild_count(int child_count) {
        this.child_count = child_count;
    }

    public List<CommonSelectedBean> getChild() {
        return child;
    }

    public void setChild(List<CommonSelectedBean> child) {
        this.child = child;
    }
}
