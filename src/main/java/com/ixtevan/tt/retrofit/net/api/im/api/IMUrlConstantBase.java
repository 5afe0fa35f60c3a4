/*
 * Collects the IM client's network addresses as compile-time constants: a host with a separate
 * port, three HTTPS base URLs that differ only in host, many relative endpoint paths and one
 * absolute upload URL. Nothing here records which base each path belongs with. Every field is a
 * static final String set from a literal, so javac copies the value into each class that reads it.
 * Changing a value therefore means recompiling those readers too.
 */
package com.ixtevan.tt.retrofit.net.api.im.api;

public class IMUrlConstantBase {
    /**
     * The host has no scheme, so a caller needing host:port must join it with port itself.
     */
    public static final String priorIP = "im.chatcorp.example";
    public static final int port = 9000;

    /**
     * Every base ends in "/" with no further path, so "/api/v1/message.send" and
     * "api/v1/message.send" both resolve to the same host-root address. If a base gained a path
     * segment, the slash-prefixed paths would drop that segment and the others would keep it.
     */
    public static final String im_api_baseUrl = "https://i.chatcorp.example/";

    public static final String api_company_baseurl = "https://e.chatcorp.example/";

    public static final String IM_FileServer = "https://imapi.chatcorp.example/";

    /**
     * Most paths take the form /api/v1/<resource>.<action>.
     */
    public static final String DEVEICE_REGISTRATION = "api/v1/deveice.registration";
    public static final String PERSON_INFO_DETAIL = "/api/v1/user.info";
    public static final String CONVERSATION_MSG_LIST_URL = "/api/v1/message.list";
    public static final String CONVERSATION_FROM_INFO = "/api/v1/conversation.frominfo";
    public static final String CONVERSATION_INFO_URL = "/api/v1/conversation.info";
    public static final String GET_CONVERSATION_ID = "/api/v1/conversation.id";
    public static final String MODIFY_CONVERSATION_INFO="/api/v1/conversation.update.info";
    public static final String CONVERSATION_FILEID_2_FILEURL="api/v1/file.get.url";

    /**
     * There are three distinct joined-list paths: this one, COMPANY_GROUP_MY_JOIN and
     * JOINED_PUBANDPRI_GROUP_LIST_URL1. Choose among them by exact path, not by name.
     */
    public static final String JOINED_PUBANDPRI_GROUP_LIST_URL="/api/v1/conversation.group.joinedlist";
    public static final String GROUP_MY_CREATE="/api/v1/conversation.createlist";

    public static final String DEVEICE_UNREGISTRATION="/api/v1/deveice.unbound";

    public static final String SEND_MESSAGE="/api/v1/message.send";
    public static final String COLLECT_MESSAGE_LIST = "/api/v1/message.stars.list";
    public static final String COLLECT_MSG = "/api/v1/message.stars.add";
    public static final String SHARE_MSG = "/api/v1/message.share";
    public static final String REMOVE_COLLECT_MSG = "/api/v1/message.stars.remove";
    public static final String MODIFY_PERSON_INFO="/api/v1/user.setinfo";
    public static final String FRIENDS_URL = "/api/v1/usercontact.list";
    public static final String USER_CONTACTS_LIST = "/api/v1/userassociate.list";
    public static final String ADD_USER_URL = "/api/v1/usercontact.addlist";
    public static final String DELETE_MSG = "/api/v1/message.delete";

    /**
     * TEAM_ADD_URL and TEAM_CREAT_URL hold identical strings, so editing one leaves the other
     * unchanged.
     */
    public static final String TEAM_ADD_URL = "api/v1/conversation.channel.create";
    public static final String TEAM_DEL_URL = "api/v1/conversation.channel.kick";
    public static final String TEAM_TEAMDEL_URL = "api/v1/conversation.channel.leave";
    /**
     * Resolves to the same address as CONVERSATION_INFO_URL, differing only in the leading slash;
     * TEAM_EDIT_URL matches MODIFY_CONVERSATION_INFO in the same way.
     */
    public static final String TEAM_INFO_URL = "api/v1/conversation.info";
    public static final String TEAM_ADDREDLIST_URL = "api/v1/conversation.memberlist";
    public static final String TEAM_EDIT_URL = "api/v1/conversation.update.info";
    public static final String TEAM_RECEIVE_URL = "api/v1/conversation.receiveset";
    public static final String TEAM_ARCHIVE_URL = "api/v1/conversation.archive";
    /**
     * The grant and revoke paths appear again as SET_GROUP_MANAGER and CANCEL_GROUP_MANAGER, so a
     * change to the server path must be made in all four.
     */
    public static final String TEAM_MANAGER_URL = "api/v1/user.role.grantmanager";
    public static final String TEAM_CALMANAGER_URL = "api/v1/user.role.revokemanager";
    /**
     * Differs from COMPANY_GROUP_MY_VISIBLE, which has no group segment.
     */
    public static final String TEAM_BOOKVI_URL = "api/v1/conversation.group.visiblelist";
    public static final String TEAM_INVITE_URL = "api/v1/conversation.channel.invite";
    public static final String TEAM_CREAT_URL = "api/v1/conversation.channel.create";
    public static final String TEAM_UNARCHIVE_URL = "api/v1/conversation.unarchive";
    public static final String TEAM_CHANGE_URL = "api/v1/conversation.info.messagelist";
    public static final String CONVERSATION_ALL_File="/api/v1/file.list.all";

    /**
     * The {id} segment must be substituted before this is a usable path, and the path sits outside
     * /api/v1/.
     */
    public static final String task_card="/api/tasks/{id}";

    /**
     * Uses slash-separated segments instead of the dotted action style, like the search paths.
     */
    public static final String IM_GATEWAY = "/api/v1/nodes/weighted";
    public static final String SEND_HREF = "/api/v1/message.sendhref";
    public static final String UP_FILE = "api/v1/file.upload";
    /**
     * GET_FILE_LIST equals SEARCH_FILE_LIST, and GET_MESSAGE_LIST equals SEARCH_MESSAGE_LIST.
     */
    public static final String GET_FILE_LIST="/api/v1/search/file.list";
    public static final String ONE_MSG_THREAD_INFOS="/api/v1/thread.info";
    public static final String GET_MESSAGE_LIST="/api/v1/search/message.list";

    public static final String SEARCH_CONVERSATION_LIST = "/api/v1/search/conversation.list";
    public static final String SEARCH_MEMBER_LIST = "/api/v1/search/member.list";



    public static final String ALI_TOKEN = "/api/v1/file.get.sts";
    public static final String FILE_ICON_PATH= " api/v1/file.iconpath";
    public static final String FILE_DETAIL="/api/v1/file.info";
    public static final String FILE_RENAME="/api/v1/file.rename";
    public static final String FILE_DELETE="/api/v1/file.delete";

    public static final String upreadup="/api/v1/userworkspace.unreadup";
    /**
     * Like PROJECT_INFO and task_card, this path lies outside the /api/v1/ prefix.
     */
    public static final String RECOMMEND_APPLY="/api/recommend/apply";



    public static final String LOGIN_REPLY = "/api/v1/user.prepare";


    public static final String READER_LIST="/api/v1/message.readerlist";

    //项目首页数据
    public static final String PROJECT_INFO = "/api/internal/job";

    //会议相关
    public static final String VIDEO_CONFERENCE_STATUS = "/api/v1/videoconference.occupants";

    //会议相关
    public static final String VIDEO_CONFERENCE_MAX_COUNT = "/api/v1/videoconference.maxmemberscount";

    //开始会议
    public static final String START_VIDEO_CONFERENCE = "/api/v1/videoconference.start";

    //加入会议
    public static final String JOIN_VIDEO_CONFERENCE = "/api/v1/videoconference.join";

    //退出会议
    public static final String LEAVE_VIDEO_CONFERENCE = "/api/v1/videoconference.leave";

    //拒绝会议
    public static final String REJECT_VIDEO_CONFERENCE = "/api/v1/videoconference.reject";

    public static final String VIDEO_CONFERENCE_SELF = "/api/v1/videoconference.self";

    //搜索所有结果
    public static final String SEARCH_ALL = "/api/v1/search/all";
    public static final String SEARCH_FILE_LIST="/api/v1/search/file.list";
    public static final String SEARCH_MESSAGE_LIST="/api/v1/search/message.list";

    public static final String VIDEO_CONFERENCE_MEMBERS = "/api/v1/videoconference.members";

    //收藏群文件
    public static final String COLLOCT_FILE="/api/v1/file.stars.add";
    public static final String CANCEL_COLLOCT_FILE="/api/v1/file.stars.remove";
    public static final String COMPANY_GROUP_MY_JOIN="/api/v1/conversation.joinedlist";
    public static final String USERGROUP_LIST="/api/v1/usergroup.list";


    public static final String SET_GROUP_MANAGER="/api/v1/user.role.grantmanager";
    public static final String CANCEL_GROUP_MANAGER="/api/v1/user.role.revokemanager";

    public static final String CONVERSATION_NOTIFICATION_SUBSCIBE ="/api/v1/conversation.notification.subscibe";


    public static final String CONVERSATION_SENDMSG= "/api/v1/file.conversation.sendmsg";
    public static final String UPLOAD_CONVERSATION_FILE_URL= "/api/v1/file.conversation.upload";
    /**
     * This absolute URL is im_api_baseUrl followed by UPLOAD_CONVERSATION_FILE_URL without its
     * slash. Resolving an absolute URL ignores any base, and a later edit to im_api_baseUrl does
     * not reach it.
     */
    public static final String UPLOAD_CONVERSATION_FILE_URL2= "https://i.chatcorp.example/api/v1/file.conversation.upload";
    /**
     * Differs from CONVERSATION_SENDMSG only by the trailing s.
     */
    public static final String CONVERSATION_SENDMSG_S= "/api/v1/file.conversation.sendmsgs";



    //推送离在线状态
    public static final String USERONOFF = "/api/v1/user.onoff";

    public static final String GROUP_TO_JOIN = "/api/v1/conversation.channel.join";

    public static final String GROUP_NOTICE_ADD = "/api/v1/conversation.notice.add";
    public static final String GROUP_NOTICE_DELETE = "/api/v1/conversation.notice.delete";
    public static final String GROUP_NOTICE_INFO = "/api/v1/conversation.notice.info";
    public static final String GROUP_NOTICE_UPDATE = "/api/v1/conversation.notice.update";

    public static final String HIDE_CONVERSATION = "/api/v1/conversation.hide";
    public static final String INVITE_REVOKE = "/api/v1/conversation.withdraw.invite";
    public static final String GET_RECENT_CONTACTS = "/api/v1/conversation.recent.direct";
    public static final String GET_RECENT_CONVERSATIONS = "/api/v1/conversation.recent.channel";

    public static final String CONVERSATION_STARS_ADD = "/api/v1/conversation.stars.add";
    public static final String CONVERSATION_STARS_REMOVE = "/api/v1/conversation.stars.remove";

    /**
     * The four handle paths share one prefix and differ only in the final action.
     */
    public static final String MESSAGE_HANDLE_ADD= "/api/v1/message.handle.add";
    public static final String MESSAGE_HANDLE_REMOVE = "/api/v1/message.handle.remove";
    public static final String MESSAGE_HANDLE_LIST = "/api/v1/message.handle.list";
    public static final String MESSAGE_HANDLE_RESET = "/api/v1/message.handle.reset";
    public static final String MESSAGE_NOCTICESLIST = "/api/v1/message.noticeslist";
    public static final String VISIT_CONVERSATION = "/api/v1/conversation.channel.visit";
    public static final String GETATTENTIONUSER = "/api/v1/conversation.starslist";
    public static final String COMPANY_GROUP_MY_VISIBLE="/api/v1/conversation.visiblelist";


    public static final String SERVICE_NOTIFICATION_LIST= "/api/v1/conversation.notification.list";
    public static final String JOINED_PUBANDPRI_GROUP_LIST_URL1="/api/v1/conversation.joinedlist.notcreator";


    /**
     * The pin paths mirror the handle group's add, remove and list actions, with no reset.
     */
    public static final String MESSAGE_PIN_ADD = "/api/v1/message.pin.add";
    public static final String MESSAGE_PIN_REMOVE = "/api/v1/message.pin.remove";
    public static final String MESSAGE_PIN_LIST = "/api/v1/message.pin.list";
    public static final String READ_STAT_INFO = "/api/v1/message.readstatinfo";
    public static final String REMIND_FOUSERLIST = "/api/v1/message.remindinfouserlist";

    //所有@我的记录
    public static final String MESSAGE_AT_LIST = "/api/v1/message.at.list";
    /**
     * A separate endpoint from MESSAGE_AT_LIST, named with a .paging suffix.
     */
    public static final String MESSAGE_AT_LIST_PAGING = "/api/v1/message.at.list.paging";

    //自动回复
    public static final String GET_NOTICE = "/api/v1/userworkspace.getnotice";
    public static final String SET_NOTICE = "/api/v1/userworkspace.setnotice";
    public static final String SET_NOTICE_WAY = "/api/v1/userworkspace.setnoticeway";


    public static final String MESSAGE_THREAD_UNREAD_RESET = "/api/v1/message.thread.unread.reset";

    /**
     * Written without a leading slash, as are POKE_DETELE and POKE_READED. POKE_DETAIL, All_POKE
     * and NEW_POKE have one, which makes no difference against the current bases.
     */
    public static final String MESSAGE_WITHDRAW="api/v1/message.withdraw";

    public static final String POKE_DETAIL = "/api/v1/message.remindinfo";
    public static final String POKE_DETELE = "api/v1/message.remind.delete";
    public static final String POKE_READED = "api/v1/message.remindconfirm";

    public static final String All_POKE = "/api/v1/message.remindlist";


    public static final String NEW_POKE = "/api/v1/message.remind";

    public static final String BINGING_MSG="/api/v1/file.bind.msg";

    public static final String GET_USER_STATE_NUM = "/api/v1/user.state.count";


    /**
     * The three thread paths omit the leading slash, while ONE_MSG_THREAD_INFOS and
     * MESSAGE_THREAD_UNREAD_RESET include it.
     */
    public static final String THREAD_FOLLOW = "api/v1/thread.follow";
    public static final String GET_THREAD_FOLLOW_STATUS = "api/v1/thread.follow.status";
    public static final String THREAD_LIST = "api/v1/thread.list.splitmsg";

}
