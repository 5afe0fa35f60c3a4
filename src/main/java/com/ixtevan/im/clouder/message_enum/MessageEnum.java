package com.ixtevan.im.clouder.message_enum;

public enum MessageEnum {
    m_common,//普通消息
    m_bot,//bot message
    m_bot_added,//bot message
    m_bot_removed,//bot message
    m_image,//图片消息
    m_file_sharing,//文件消息
    m_audio,//音频消息
    m_friend_added,//新朋友通知
    m_friend_removed,//被删除好友消息
    m_group_changed,//群消息
    m_warning,
    m_system_qa,//系统问答消息
    m_system,//系统消息，通知用的
    MessageEnum
}
