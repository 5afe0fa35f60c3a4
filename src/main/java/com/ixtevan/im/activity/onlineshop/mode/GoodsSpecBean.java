/*
 * Serializable pair of a spec name and its list of property strings; serializing it needs the List
 * instance to be serializable too.
 */
package com.ixtevan.im.activity.onlineshop.mode;

import java.io.Serializable;
import java.util.List;

public class GoodsSpecBean implements Serializable {
    private String name;
    private List<String> property;
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public List<String> getProperty() { return property; }
    public void setProperty(List<String> property) { this.property = property; }
}
