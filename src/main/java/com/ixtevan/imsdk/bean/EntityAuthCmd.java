package com.ixtevan.imsdk.bean;

public class EntityAuthCmd extends BaseCmd {
    private String entity_id;

    public String getEntity_id() {
        return entity_id;
    }
}
