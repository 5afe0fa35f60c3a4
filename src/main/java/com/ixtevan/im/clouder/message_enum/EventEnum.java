package com.ixtevan.im.clouder.message_enum;

public enum EventEnum {
    e_msg_read,//已读event
    e_friend_added,//新朋友
    e_friend_refused,//拒绝添加好友
    e_friend_removed,//删除好友
    e_chuo_confirmed,//戳一戳响应的event
    e_chuo_rcv,//接收戳一戳event
    e_group_changed,//群组变化
    e_file_saved
}
