package com.ixtevan.imsdk.bean;

/**
 * Online status of a member (creator_id) in the workspace.
 */
public class WorkspaceOnOffCmd extends BaseCmd {
    private int status;

    public int getStatus() {
        return status;
    }
}
