package com.ixtevan.imsdk.bean;

/**
 * Unread count of a workspace (usergroup_id).
 */
public class UcreadStatCmd extends BaseCmd {
    private int usergroup_num;

    public int getUsergroup_num() {
        return usergroup_num;
    }
}
