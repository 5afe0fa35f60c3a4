/*
 * Holds string constants that name application events, covering user info, conversations, app
 * foreground and background state, calls, video conferences, groups, bills, login and navigation
 * tab clicks. Code that sends and receives an event matches it on these exact strings, so each
 * value must stay distinct and unchanged.
 */
package com.ixtevan.im.eventbus;

public class EventTag {

    /**
     * These values are lowercase while most later tags are uppercase, and string equality is
     * case-sensitive, so always refer to a tag through its constant rather than retyping the text.
     */
    public static final String MODIFY_USER_INFO_SUCCESS = "modify_user_info_success";
    public static final String SYNC_USER_INFO_SUCCESS = "sync_user_info_success";

    public static final String JOIN_CONVERSATION = "join_conversation";
    public static final String CLOSE_CONVERSATION = "close_conversation";

    /**
     * These two tags form a pair, and a receiver tells foreground from background only by which of
     * the two strings arrived.
     */
    public static final String APP_BACKGROUND = "APP_BACKGROUND";
    public static final String APP_FOREGROUND = "APP_FOREGROUND";

    public static final String CALL_STATE_OFFHOOK = "CALL_STATE_OFFHOOK"; //通话

    public static final String VIDEO_HEARTBEAT = "VIDEO_HEARTBEAT";


    public static final String ADD_CONTACT_SUCCESS = "add_contact_success"; //添加联系人成功

    public static final String CREAT_GROUP_SUCCES = "CREAT_GROUP_SUCCES"; //创建群组成功
    /**
     * The string differs from the constant name, so code that spells the name as text instead of
     * using the constant will not match this event.
     */
    public static final String GROUP_GUIDANG_CANCEL = "group_guidang_quxiao"; // 群组归档取消
    public static final String GROUP_GUIDANG_SUCCESS = "group_guidang_success"; //  群组归档成功
    public static final String EXMAIL_BIND_SUCCESS = "EXMAIL_BIND_SUCCESS"; // 邮箱绑定成功

    public static final String SEARCH_GROUP ="SEARCH_GROUP";

    public static final String SELETE_COMPANY_MANAGER_TYPE ="SELETE_COMPANY_MANAGER_TYPE";//企业选中管理的类型


    /**
     * Starting, joining and clearing a video conference use three separate strings, so each
     * arrives as its own event.
     */
    public static final String SIP_START_VIDEO_CONFERENCE = "SIP_START_VIDEO_CONFERENCE";
    public static final String SIP_JOIN_VIDEO_CONFERENCE = "SIP_JOIN_VIDEO_CONFERENCE";
    public static final String CLEAR_VIDEO_IN_CALL = "CLEAR_VIDEO_IN_CALL";

    public static final String SEND_IMG = "SEND_IMG";

    public static final String JOB_SEARCH = "JOB_SEARCH";



    /**
     * Values equal their constant names here, so one string alone identifies each completed bill
     * or account action.
     */
    public static final String BILL_DELETE_DONE = "BILL_DELETE_DONE";
    public static final String BILL_UPDATE_DONE = "BILL_UPDATE_DONE";
    public static final String ACCOUNT_CREATE_DONE = "ACCOUNT_CREATE_DONE";

    public static final String CHECK_LOGIN_SUCCESS = "CHECK_LOGIN_SUCCESS";

    public static final String WEB_VIEW_PAGENOTICE = "WEB_VIEW_PAGENOTICE"; // 业务公告页面数据

    // 切换选中底部导航栏消息页面
    public static final String MAIN_SWITCH_MESSAGE_TAB = "MAIN_SWITCH_MESSAGE_TAB";
    // 更新红点数量
    public static final String UPDATE_RED_POINT = "UPDATE_RED_POINT";

    // 应用推广页面
    public static final String PROMOTION_INFO = "PROMOTION_INFO";


    // 公司模式底部导航消息栏选中
    public static final String COMPANY_MESSEAGE_SELECT_CLICK = "COMPANY_MESSEAGE_SELECT_CLICK";
    // 公司模式底部导航工作栏选中
    public static final String COMPANY_WORKLIN_SELECT_CLICK = "COMPANY_WORKLIN_SELECT_CLICK";
    // 公司模式底部导航联系人栏选中
    public static final String COMPANY_CONACT_SELECT_CLICK = "COMPANY_CONACT_SELECT_CLICK";
    // 公司模式底部导航我的栏选中
    public static final String COMPANY_MY_SELECT_CLICK = "COMPANY_MY_SELECT_CLICK";

    // 个人模式底部导航消息栏选中
    public static final String PERSON_MESSEAGE_SELECT_CLICK = "PERSON_MESSEAGE_SELECT_CLICK";
    // 个人模式底部导航工作栏选中
    public static final String PERSON_JOB_SELECT_CLICK = "PERSON_JOB_SELECT_CLICK";
    // 个人模式底部导航项目栏选中
    public static final String PERSON_PROJECT_SELECT_CLICK = "PERSON_PROJECT_SELECT_CLICK";
    // 个人模式底部导航我的栏选中
    public static final String PERSON_MY_SELECT_CLICK = "PERSON_MY_SELECT_CLICK";


}
