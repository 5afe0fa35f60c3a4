/*
 * Defines the string tags that RxBus publishers and subscribers in the SDK use to route events to
 * each other; a post reaches only subscribers registered under exactly the same tag string. Each
 * field is a compile-time String constant, so classes that reference it get the value inlined and
 * must be recompiled if a value changes. Each value equals its constant's name except
 * GROUP_NOTICE_ADD, and no two constants share a value, so no two tags collide. IMAuthService, for
 * instance, posts SOCKET_CONNECT_STATUS with "1" once the server answers authentication, and
 * KICKEDOUT_TAG with the raw kicked-out payload.
 */
package com.ixtevan.imsdk.event;

/**
 * Carries no instance state or methods, so every tag is read statically as EventTagDef.NAME.
 */
public class EventTagDef {

    //#######Rxbus 消息标签#######
    public static final String UPDATE_AT_TIP_INFO = "UPDATE_AT_TIP_INFO";//更新@相关信息展示
    public static final String UPDATE_DEAL_LATER_TIP_INFO = "UPDATE_DEAL_LATER_TIP_INFO";//更新稍后处理相关tip

//  socket start

    public static final String HAVED_READ_CHUO = "HAVED_READ_CHUO";//阅读到相关消息
    public static final String READ_CHUO_FORONE = "READ_CHUO_FORONE";//阅读到相关消息
    public static final String UPDATE_INNERNUM_FOR_POKE = "UPDATE_INNERNUM_FOR_POKE";//更新编号
    public static final String UN_READ_THREAD_INFO = "UN_READ_THREAD_INFO";//thread未读
    public static final String CHUO_RECEIVERS = "CHUO_RECEIVERS";//更新啾一个的接收人
    public static final String COVER_MSGS = "COVER_MSGS";//更新啾一堆

    public static final String UPDATE_CHUO_UNREAD_NUM = "UPDATE_CHUO_UNREAD_NUM";//更新啾消息的未读人数

    public static final String UPDATE_CHUO_DELETE = "UPDATE_CHUO_DELETE";

    public static final String AUTH_TAG = "AUTH_TAG";

    public static final String SEND_REPLY_HREF_MSG_COMPLETE = "SEND_REPLY_HREF_MSG_COMPLETE";//关联完成存储数据库

    public static final String SERVICE_NOTIFY_SUBSCIBE_TAG = "SERVICE_NOTIFY_SUBSCIBE_TAG";

    public static final String PLATE_EDIT = "PLATE_EDIT";

    public static final String HEARTBEAT_TAG = "HEARTBEAT_TAG";

    /**
     * Posted by IMAuthService.onKickedoutReceive with the kicked-out frame's String payload as the
     * event, so a subscriber on this tag receives that String.
     */
    public static final String KICKEDOUT_TAG = "KICKEDOUT_TAG";

    public static final String PUSH_CHAT_TAG = "PUSH_CHAT_TAG";

    public static final String RECEIVE_STATUS_CHANGED_TAG = "RECEIVE_STATUS_CHANGED_TAG";

    public static final String UPDATE_MESSAGE_CHUO_REPLY_COUNT = "UPDATE_MESSAGE_CHUO_REPLY_COUNT";


    public static final String GET_TARGET_CONVERSATION = "GET_TARGET_CONVERSATION";//跳转到指定session停留
    public static final String GET_SORT_CONVERSATIONS_TAG = "GET_SORT_CONVERSATIONS_TAG";

    /**
     * FIRST_GET_MOST_NEW_MSGS_TAG, GET_MORE_NEW_MSGS_TAG and GET_MOST_NEW_MSGS_TAG are three
     * separate tags. RxBus matches whole strings, so a subscriber on one receives none of the
     * posts made on the other two.
     */
    public static final String FIRST_GET_MOST_NEW_MSGS_TAG ="FIRST_GET_MOST_NEW_MSGS_TAG";
    public static final String GET_MORE_NEW_MSGS_TAG = "GET_MORE_NEW_MSGS_TAG";

    public static final String NETWORK_CHANGE_NOTICE = "NETWORK_CHANGE_NOTICE";//网络变化通知

    public static final String COLLECT_UPDATE = "COLLECT_UPDATE";
    public static final String COLLECT_UPDATE_FILE = "COLLECT_UPDATE_FILE";
    public static final String GOODS_ADD_EDIT_DONE = "GOODS_ADD_EDIT_DONE";
    public static final String GOODS_ADD_PIC_DELETE = "GOODS_ADD_PIC_DELETE";
    public static final String MEMBER_CHANGE_SELF = "MEMBER_CHANGE_SELF";
    public static final String COLLECT_UPDATE_MSG = "COLLECT_UPDATE_MSG";

    public static final String ATTENTION_OR_CANCEL = "ATTENTION_OR_CANCEL";

    public static final String RELOAD_MSG_LIST = "RELOAD_MSG_LIST";

    public static final String GET_MOST_NEW_MSGS_TAG = "GET_MOST_NEW_MSGS_TAG";
    public static final String UPDATE_REPLY_VOICE_PLAY = "UPDATE_REPLY_VOICE_PLAY";
    public static final String UPDATE_REPLY_MESSAGE = "UPDATE_REPLY_MESSAGE";
    public static final String UPDATE_SINGLE_REPLY_MESSAGE = "UPDATE_SINGLE_REPLY_MESSAGE";

    public static final String UPDATE_MESSAGE_INFO = "UPDATE_MESSAGE_INFO";

    public static final String UPDATE_MESSAGE_INFO_PIN = "UPDATE_MESSAGE_INFO_PIN";
    public static final String CATEGROY_MODIFY_SUCCESS = "CATEGROY_MODIFY_SUCCESS";

    public static final String CATEGROY_SORT_SUCCESS = "CATEGROY_SORT_SUCCESS";

    public static final String CATEGROY_CREATE_SUCCESS = "CATEGROY_CREATE_SUCCESS";

    public static final String CATEGROY_DELETE_SUCCESS = "CATEGROY_DELETE_SUCCESS";

    public static final String UPDATE_MEMBER_CHANGE_STATUS = "UPDATE_MEMBER_CHANGE_STATUS";
    public static final String EXMAIL_CLOSE = "EXMAIL_CLOSE";

    public static final String CLOSE_READERS = "CLOSE_READERS";

    public static final String WORKSPACE_ONOFF = "WORKSPACE_ONOFF";

    public static final String GROUP_CLOSE = "GROUP_CLOSE";

    public static final String GROUP_LEAVE = "GROUP_LEAVE";

    public static final String LEAVE_COMPANY_SELF = "LEAVE_COMPANY_SELF";
    public static final String GROUP_JOIN = "GROUP_JOIN";
    public static final String USERGROUP_UNREADNUM_CHANGE = "USERGROUP_UNREADNUM_CHANGE";
    /**
     * The string value here is "NOTICE_ADD", not the constant's name, so any code that matches
     * this event by a literal instead of the constant must use "NOTICE_ADD". GROUP_NOTICE_DEL
     * below does keep the GROUP_ prefix in its value.
     */
    public static final String GROUP_NOTICE_ADD = "NOTICE_ADD";

    public static final String GROUP_NOTICE_DEL = "GROUP_NOTICE_DEL";


    public static final String IM_DB_CREATE_SUCCESS = "IM_DB_CREATE_SUCCESS";

    public static final String SHARE_FILE_INFO = "SHARE_FILE_INFO";

    public static final String COLLECT_FILE_INFO = "COLLECT_FILE_INFO";
    public static final String UPDATE_CONVERSATION_TAG = "UPDATE_CONVERSATION_TAG";
    public static final String UPDATE_CONVERSATION_STATUS = "UPDATE_CONVERSATION_STATUS";
    public static final String UPDATE_CONVERSATION_SUCCESS = "UPDATE_CONVERSATION_SUCCESS";
    public static final String FILE_DELETE = "FILE_DELETE";
    public static final String FILE_RENAME = "FILE_RENAME";
    public static final String FILE_SELETE_CANCEL = "FILE_SELETE_CANCEL";
    public static final String ENTITY_AUTH = "ENTITY_AUTH";
    public static final String UPDATE_USERINFO_CONVERSATIONS_TAG = "UPDATE_USERINFO_CONVERSATIONS_TAG";
    public static final String DELETE_MESSAGE = "DELETE_MESSAGE";
    public static final String DELETE_MESSAGE_LIST = "DELETE_MESSAGE_LIST";
    public static final String MEMBER_CHANGE = "MEMBER_CHANGE";
    public static final String SIP_JOIN = "SIP_JOIN";
    public static final String SIP_LEAVE = "SIP_LEAVE";
    public static final String PIP_ERROR = "PIP_ERROR";
    public static final String ENTITY_TEMPLATE_CHANGE = "ENTITY_TEMPLATE_CHANGE";
    public static final String ADD_SUPPLIER_SUCCESS = "ADD_SUPPLIER_SUCCESS";

    public static final String MSG_VIBARTOR_VOICE = "MSG_VIBARTOR_VOICE";

    public static final String CRM_TAG = "CRM_TAG";

    public static final String DELETE_SERVICE_NOTIFICATION_MESSAGE= "DELETE_SERVICE_NOTIFICATION_MESSAGE";

    public static final String SYNC_CONVERSATIONS = "SYNC_CONVERSATIONS";

    public static final String GET_CONVERSATIONS_TAG = "GET_CONVERSATIONS_TAG";

    public static final String CONVERSATION_PROJECT_ID = "CONVERSATION_PROJECT_ID";

    /**
     * This tag and the next two differ only in their middle word, yet RxBus treats them as
     * unrelated strings. A subscriber must register on each one whose posts it wants.
     */
    public static final String GET_CONVERSATION_MSGS_TAG = "GET_CONVERSATION_MSGS_TAG";

    public static final String GET_CONVERSATION_NETWORK_MSGS_TAG = "GET_CONVERSATION_NETWORK_MSGS_TAG";

    public static final String GET_CONVERSATION_SERVICENOTIFY_MSGS_TAG = "GET_CONVERSATION_SERVICENOTIFY_MSGS_TAG";

    public static final String GET_CONVERSATION_INFO_TAG = "GET_CONVERSATION_INFO_TAG";

    public static final String SEND_MESSAGE_TAG = "SEND_MESSAGE_TAG";

    public static final String SEND_MESSAGE_REPLY_TAG = "SEND_MESSAGE_REPLY_TAG";

    public static final String SEND_MESSAGE_SUCCESS = "SEND_MESSAGE_SUCCESS";

    public static final String GET_SERVICE_NOTIFY_MSG_TAG = "GET_SERVICE_NOTIFY_MSG_TAG";

    public static final String GET_LOCATION_MSGS_TAG = "GET_LOCATION_MSGS_TAG";

    public static final String UPDATE_PERSON_INFO = "UPDATE_PERSON_INFO";

    public static final String CONVERSATION_USER_INFO_UPDATE ="CONVERSATION_USER_INFO_UPDATE";

    public static final String DELETE_CHAT_ALL_MSGS = "DELETE_CHAT_ALL_MSGS";

    public static final String IS_HAS_MESSEAGE = "IS_HAS_MESSEAGE";

    public static final String GET_NETWORK_MSGS_FAILED_TAG = "GET_NETWORK_MSGS_FAILED_TAG";

    public static final String UPDATE_MSGS_AND_REQ_NETWORK = "UPDATE_MSGS_AND_REQ_NETWORK";

    public static final String CONVERSATION_SYNC_FINISH = "CONVERSATION_SYNC_FINISH";
    public static final String UPDATE_MESSAGE_LIST_TAG = "UPDATE_MESSAGE_LIST_TAG";

    public static final String UPDATE_CONVERSATION_JOIN = "UPDATE_CONVERSATION_JOIN";
    public static final String WITHDRAW_UPDATE_MESSAGE_LIST_TAG = "WITHDRAW_UPDATE_MESSAGE_LIST_TAG";

    public static final String CLOSE_CONVERSATION_DETAIL = "CLOSE_CONVERSATION_DETAIL";

    public static final String UPDATE_MESSAGE_LIST_INFO = "UPDATE_MESSAGE_LIST_INFO";

    public static final String USER_INFO_UPDATE = "USER_INFO_UPDATE";

    public static final String UPDATE_REPLY_MSG_INFO = "UPDATE_REPLY_MSG_INFO";


    public static final String CONVERSATION_INFO_UPDATE = "CONVERSATION_INFO_UPDATE";

    /**
     * 开启视频通话
     */
    public static final String START_VIDEO_IN_CALL = "START_VIDEO_IN_CALL";
    /**
     * START_VIDEO_IN_CALL and this tag are distinct strings, so a listener that needs both events
     * must subscribe to each.
     */
    public static final String CLOSE_VIDEO_IN_CALL = "CLOSE_VIDEO_IN_CALL";


    /**
     * 群聊视频通话需要的开关
     */
    public static final String GROUP_VIDEO_MEMBER_CHANGE = "GROUP_VIDEO_MEMBER_CHANGE";

    /**
     * socket重连后拉取消息
     */
    public static final String SOCKET_CONNECT_STATUS = "SOCKET_CONNECT_STATUS";

}
