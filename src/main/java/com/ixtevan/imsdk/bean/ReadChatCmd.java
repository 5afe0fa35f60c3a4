package com.ixtevan.imsdk.bean;

/**
 * Whole-conversation read command (resetunread) and message read notice (read).
 */
public class ReadChatCmd extends BaseCmd {
    private int scene;

    public void setScene(int scene) {
        this.scene = scene;
    }
}
