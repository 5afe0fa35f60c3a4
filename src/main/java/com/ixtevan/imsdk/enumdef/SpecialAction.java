/*
 * Special action strings, each identical to its constant's name except unsport, which maps to the
 * empty string, so name() and value() agree for every other constant. Only value() is tied to the
 * text itself: renaming a constant leaves its string unchanged, while editing a string changes
 * what is matched. Close spellings such as readstat, utreadstat and ucreadstat are separate
 * constants, so each must be matched exactly.
 */
package com.ixtevan.imsdk.enumdef;

public enum SpecialAction {
    unsport(""),
    welcome("welcome"),
    typing("typing"),
    remind("remind"),//标记是否提醒
    remind_confirmed("remind_confirmed"),//群助手点击提醒确认
    read("read"),
    readstat("readstat"),
    at("at"),
    update_conversation_status("update_conversation_status"),
    member_kick("member_kick"),
    workspace_onoff("workspace_onoff"),
    withdraw("withdraw"),

    star("star"),
    updateuser("updateuser"),
    updateconversation("updateconversation"),
    resetunread("resetunread"),
    utreadstat("utreadstat"),
    delete("delete"),

    subscibe_change("subscibe_change"),
    apply_contact_finished("apply_contact_finished"),//申请联系方式后，被动方同意后，申请方收到
    play("play"),
    hide_conversation("hide_conversation"),
    update_extra("update_extra"),
    handle("handle"), //客户端在同人会话中操作了另一端的助手按钮,已收到提醒，已处理，不能立即安排。。。

    pin("pin"),

    unconfirmed_at_changed("unconfirmed_at_changed"),//群会话清除at
    handle_msgs_changed("handle_msgs_changed"),//客户端在主会话操作完助手按钮--- 确认查看、取消............................................

    entity_verify("entity_verify"),
    crm_custom_notify("crm_custom_notify"),
    receive_status_changed("receive_status_changed"),//群接收权限变更
    info_changed("info_changed"),

    entity_template("entity_template"),//创建模板
    member_leave("member_leave"),//退群
    ucreadstat("ucreadstat"),

    mailbox_close("mailbox_close"),
    ;

    private String value = "";
    private SpecialAction(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }
}
