/*
 * BaseCmd subclass adding an entity_id string and a func_template integer, which stays 0 when
 * never set.
 */
package com.ixtevan.imsdk.bean;

public class EntityTemplateCmd extends BaseCmd {
    private int func_template;
    private String entity_id;

    public int getFunc_template() {
        return func_template;
    }

    public void setFunc_template(int func_template) {
        this.func_template = func_template;
    }

    public String getEntity_id() {
        return entity_id;
    }

    public void setEntity_id(String entity_id) {
        this.entity_id = entity_id;
    }
}
