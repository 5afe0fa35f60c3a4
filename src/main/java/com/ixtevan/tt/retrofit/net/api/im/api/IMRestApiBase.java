/*
 * Declares the client's HTTP endpoints for the chat service as a Retrofit interface, covering
 * users and devices, conversations and groups, messages, files, reminders, threads, video
 * conferences and search. Each method maps to one request and holds no state of its own. Arguments
 * become query parameters through @Query and @QueryMap, a serialized body through @Body, a
 * multipart part, or a path segment. The returned RxJava Observable emits the parsed response
 * bean, so callers chain and subscribe to these calls rather than reading results directly.
 */
package com.ixtevan.tt.retrofit.net.api.im.api;

import com.ixtevan.tt.retrofit.base.clouderwoek.AddAttentionBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.AllFileBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.AllPokeBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.ConversationIdBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.DeleteFileBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.FileIconPath;
import com.ixtevan.tt.retrofit.base.clouderwoek.FileUrlBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.PersonInfoBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.PokeDetailBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.ProjectInfoBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.ReaderListBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.ReadstatInfo;
import com.ixtevan.tt.retrofit.base.clouderwoek.RecentContacts;
import com.ixtevan.tt.retrofit.base.clouderwoek.RecentConversations;
import com.ixtevan.tt.retrofit.base.clouderwoek.SearchFileBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.SearchMsgBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UpFileBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UpFileBeans;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserStateCountBean;
import com.ixtevan.tt.retrofit.base.im.AddUserBean;
import com.ixtevan.tt.retrofit.base.im.AtListBean;
import com.ixtevan.tt.retrofit.base.im.AtListPagingBean;
import com.ixtevan.tt.retrofit.base.im.ColleResultBean;
import com.ixtevan.tt.retrofit.base.im.CollectListBean;
import com.ixtevan.tt.retrofit.base.im.ConversationProjectBean;
import com.ixtevan.tt.retrofit.base.im.HandleListBean;
import com.ixtevan.tt.retrofit.base.im.HrefBean;
import com.ixtevan.tt.retrofit.base.im.NoticeBean;
import com.ixtevan.tt.retrofit.base.im.PinListBean;
import com.ixtevan.tt.retrofit.base.im.ThreadBean;
import com.ixtevan.tt.retrofit.base.im.UserGroupListBean;
import com.ixtevan.tt.retrofit.base.im.search.SearchAllResultBean;
import com.ixtevan.tt.retrofit.base.im.search.SearchOtherResultBean;
import com.ixtevan.tt.retrofit.model.dao.bean.MyAttentionCollect;
import com.ixtevan.tt.retrofit.model.dao.bean.MyFriendBeanCollect;
import com.ixtevan.tt.retrofit.model.dao.bean.MyGroupBeanCollect;
import com.ixtevan.tt.retrofit.model.dao.bean.VideoMemberCountBean;
import com.ixtevan.tt.retrofit.model.im.bean.AliToken;
import com.ixtevan.tt.retrofit.model.im.bean.ChatInfoBean;
import com.ixtevan.tt.retrofit.model.im.bean.GroupNoticeBean;
import com.ixtevan.tt.retrofit.model.im.bean.MsgListBean;
import com.ixtevan.tt.retrofit.model.im.bean.OneMsgThreadsBean;
import com.ixtevan.tt.retrofit.model.im.bean.SendReplyMsgBean;
import com.ixtevan.tt.retrofit.model.im.bean.ServiceNotificationConvListBean;
import com.ixtevan.tt.retrofit.model.im.bean.SocketUrlBean;
import com.ixtevan.tt.retrofit.model.im.bean.TeamADListBean;
import com.ixtevan.tt.retrofit.model.im.bean.TeamCreatBean;
import com.ixtevan.tt.retrofit.model.im.bean.TeamEditBean;
import com.ixtevan.tt.retrofit.model.im.bean.TeamIdBean;
import com.ixtevan.tt.retrofit.model.im.bean.TeamInfoBean;
import com.ixtevan.tt.retrofit.model.im.bean.TeamNewBean;
import com.ixtevan.tt.retrofit.model.im.bean.ThreadFollowBean;
import com.ixtevan.tt.retrofit.model.im.bean.VideoConferenceBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit builds an implementation of this interface at runtime, and each method call returns a
 * new Observable for one request. Paths that start with "/" resolve against the host root and
 * ignore any path in the base URL. Paths without it, such as "api/v1/conversation.info", append to
 * the base URL's path. Both forms are mixed below, so changing the base URL's path affects only
 * the relative ones.
 */
public interface IMRestApiBase {

    /**
     * 登录上报状态
     */
    @GET("/api/v1/user.prepare")
    Observable<BaseBean> loginToReport();

    /**
     * 注册设备
     */
    @POST("api/v1/deveice.registration")
    Observable<BaseBean> deveiceRegistration(@QueryMap Map<String, String> param);

    /**
     * 解除注册设备
     */
    @POST("/api/v1/deveice.unbound")
    Observable<BaseBean> deveiceUnRegistration(@QueryMap Map<String, String> param);

    /**
     * 上传文件
     */
    @POST("api/v1/file.upload")
    @Multipart
    Observable<UpFileBean> upFile(@Part MultipartBody.Part file, @QueryMap Map<String, String> params);

    /**
     * 上传 会话文件 ID
     */
    @POST("/api/v1/file.conversation.upload")
    @Multipart
    Observable<UpFileBean> uploadConversationFile(@Part MultipartBody.Part file);


    /**
     * 分享文件
     */
    @POST("/api/v1/file.conversation.sendmsg")
    Observable<UpFileBean> conversationSendMsg(@Body Map<String, Object> param);

    /**
     * 分享多个文件
     */
    @POST("/api/v1/file.conversation.sendmsgs")
    Observable<UpFileBeans> conversationSendMsgs(@Body Map<String, Object> param);

    /**
     * 文件绑定消息
     */
    @POST("/api/v1/file.bind.msg")
    Observable<BaseBean> bing_msg(@Body Map<String, Object> param);

    /**
     * 收藏文件
     */
    @POST("/api/v1/file.stars.add")
    Observable<BaseBean> colloctFile(@Query("conversation_id") String conversation_id, @Query("file_id") String file_id);

    /**
     * 取消收藏文件
     */
    @POST("/api/v1/file.stars.remove")
    Observable<BaseBean> cancelColloctFile(@Query("conversation_id") String conversation_id, @Query("file_id") String file_id);


    /**
     * 获取可访问的公共群聊
     */
    @GET("/api/v1/conversation.visiblelist")
    Observable<TeamCreatBean> getCompanyGroupAll(@QueryMap Map<String, String> param);

    /**
     * 获取群聊的信息
     */
    @GET("api/v1/conversation.info")
    Observable<TeamInfoBean> getTeamInfo(@QueryMap Map<String, String> param);

    /**
     * 获取首页最近聊天记录单聊 一对一
     */
    @GET("/api/v1/conversation.recent.direct")
    Observable<RecentContacts> getRecentContacts();

    /**
     * 获取首页最近聊天记录群聊 多人
     */
    @GET("/api/v1/conversation.recent.channel")
    Observable<RecentConversations> getRecentConversations();


    /**
     * 获取会话内消息列表
     */
    @GET("/api/v1/message.list")
    Observable<MsgListBean> getConversationMsgList(@QueryMap Map<String, String> map);

    /**
     * 发送消息
     */
    @POST("/api/v1/message.send")
    Observable<SendReplyMsgBean> sendMessage(@Body Map<String, Object> body);

    /**
     * 获取在线全部用户
     */
    @GET("/api/v1/userassociate.list")
    Observable<MyFriendBeanCollect> getUserContactsList(@QueryMap Map<String, String> param);

    /**
     * 获取团队全部用户
     */
    @GET("/api/v1/usercontact.list")
    Observable<MyFriendBeanCollect> getMemberList(@QueryMap Map<String, String> param);

    /**
     * 获取我的关注
     */
    @GET("/api/v1/conversation.starslist")
    Observable<MyAttentionCollect> getMyAttention();

    /**
     * 获取公共群组
     */
    @GET("api/v1/conversation.group.visiblelist")
    Observable<TeamCreatBean> getGroupAll(@QueryMap Map<String, String> param);

    /**
     * 获取我加入了的公共聊天
     */
    @GET("/api/v1/conversation.joinedlist")
    Observable<TeamCreatBean> getCompanyGroupMyJoin(@QueryMap Map<String, String> param);

    /**
     * 获取我加入了的群组
     */
    @GET("/api/v1/conversation.group.joinedlist")
    Observable<TeamCreatBean> getGroupMyJoin(@QueryMap Map<String, String> param);

    /**
     * 获取我加入了的公开和私有群组
     */
    @GET("/api/v1/conversation.group.joinedlist")
    Observable<MyGroupBeanCollect> getPubAndPriGroup(@QueryMap Map<String, String> param);

    /**
     * 获取通知消息列表
     */
    @GET("/api/v1/message.noticeslist")
    Observable<MsgListBean> getMessageNocticesList();

    /**
     * 获取我的私有群
     */
    @GET("/api/v1/conversation.createlist")
    Observable<TeamCreatBean> getGroupMyCreate(@QueryMap Map<String, String> param);

    /**
     * 修改个人信息
     */
    @POST("/api/v1/user.setinfo")
    Observable<PersonInfoBean> modifyPersonInfo(@QueryMap Map<String, String> param);

    /**
     * 获取自己信息
     */
    @GET("/api/v1/user.info")
    Observable<PersonInfoBean> getPersonInfo(@QueryMap Map<String, String> param);

    /**
     * 获取公告
     */
    @GET("/api/v1/userworkspace.getnotice")
    Observable<NoticeBean> getNotice();

    /**
     * 设置公告
     */
    @POST("/api/v1/userworkspace.setnotice")
    Observable<BaseBean> setNotice(@Query("notice_data") String notice_data);

    /**
     * 设置通知方式
     */
    @POST("/api/v1/userworkspace.setnoticeway")
    Observable<BaseBean> setNoticeWay(@Query("way") int way);

    /**
     * 公告未读数上报
     */
    @POST("/api/v1/userworkspace.unreadup")
    Observable<BaseBean> unreadup(@Body Map<String, Integer> param);

    /**
     * 修改群名称
     */
    @POST("/api/v1/conversation.update.info")
    Observable<BaseBean> modifyConversationInfo(@Body Map<String, Object> body);

    /**
     * 获取群公告
     */
    @GET("/api/v1/conversation.notice.info")
    Observable<GroupNoticeBean> getGroupNotice(@QueryMap Map<String, String> map);

    /**
     * 使用群号码加群
     */
    @POST("/api/v1/conversation.channel.join")
    Observable<BaseBean> joinGroup(@Body Map<String, String> map);

    /**
     * 访问频道
     */
    @POST("/api/v1/conversation.channel.visit")
    Observable<BaseBean> visitConversation(@Query("conversation_id") String conversation_id);


    /**
     * 撤回邀请
     */
    @POST("/api/v1/conversation.withdraw.invite")
    Observable<BaseBean> inviteRevoke(@Query("invite_key") String invite_key);

    /**
     * 删除群内消息非个人聚聊
     */
    @POST("/api/v1/message.delete")
    Observable<BaseBean> deleteMsg(@Body Map<String, Object> body);

    /**
     * 群内消息撤回
     */
    @POST("api/v1/message.withdraw")
    Observable<BaseBean> messageWithdraw(@QueryMap Map<String, String> map);


    /**
     * 删除群公告
     */
    @POST("/api/v1/conversation.notice.delete")
    Observable<BaseBean> delGroupNotice(@QueryMap Map<String, String> map);


    /**
     * 邀请成员
     */
    @POST("api/v1/conversation.channel.invite")
    Observable<TeamNewBean> postTeamInvite(@Body Map<String, String> body);

    /**
     * 邀请成员列表
     */
    @GET("api/v1/conversation.memberlist")
    Observable<TeamADListBean> getTeamAddDellist(@QueryMap Map<String, String> map);

    /**
     * 创建会话
     */
    @POST("api/v1/conversation.channel.create")
    Observable<TeamNewBean> postTeamCreatList(@Body Map<String, String> body);

    /**
     * 创建 添加群成员创建
     */
    @POST("api/v1/conversation.channel.create")
    Observable<TeamNewBean> postTeamAdd(@Body Map<String, String> body);

    /**
     * 添加管理员
     */
    @POST("api/v1/user.role.grantmanager")
    Observable<TeamEditBean> postTeamManager(@Body Map<String, String> body);

    /**
     * 取消管理员
     */
    @POST("api/v1/user.role.revokemanager")
    Observable<TeamEditBean> postTeamCalManager(@Body Map<String, String> body);

    /**
     * 添加踢出群聊成员
     */
    @POST("api/v1/conversation.channel.kick")
    Observable<TeamNewBean> postTeamDelList(@Body Map<String, String> body);

    /**
     * 编辑公共群聊信息
     */
    @POST("api/v1/conversation.update.info")
    Observable<TeamEditBean> postTeamedit(@Body Map<String, String> body);

    /**
     * 编辑 公司归档
     */
    @POST("api/v1/conversation.archive")
    Observable<TeamEditBean> postTeamaArchive(@Body Map<String, String> body);

    /**
     * 编辑 公司反归档
     */
    @POST("api/v1/conversation.unarchive")
    Observable<TeamEditBean> postTeamUnArchive(@Body Map<String, String> body);

    /**
     * 删除群
     */
    @POST("api/v1/conversation.channel.leave")
    Observable<TeamEditBean> postTeamDel(@Body Map<String, String> body);

    /**
     * Takes an Object-valued map as the body, so strings, numbers and booleans can be mixed, and
     * the configured converter serializes them. The path has no leading slash, so it resolves
     * relative to the base URL. The result is parsed as TeamEditBean, the same type as the other
     * team edit calls above it.
     */
    @POST("api/v1/conversation.receiveset")
    Observable<TeamEditBean> postTeamReceiveset(@Body Map<String, Object> param);



    /**
     * 查询文件
     */
    @GET("/api/v1/search/file.list")
    Observable<SearchFileBean> getFileList(@QueryMap Map<String, Object> param);


    /**
     * 查询消息
     */
    @GET("/api/v1/search/message.list")
    Observable<SearchMsgBean> getMessageList(@QueryMap Map<String, Object> param);


    /**
     * 删除文件
     */
    @POST("/api/v1/file.delete")
    Observable<DeleteFileBean> deleteFile(@Query("file_ids") List<String> file_ids);


    /**
     * 文件重命名
     */
    @POST("/api/v1/file.rename")
    Observable<BaseBean> fileRename(@Query("file_newname") String fileName,
                                    @Query("file_id") String file_id);


    /**
     * 判断群聊是否有权限
     */
    @GET("/api/v1/conversation.info")
    Observable<ChatInfoBean> getConversationInfo(@QueryMap Map<String, Object> map);


    /**
     * 添加 取消好友
     */
    @POST("/api/v1/usercontact.addlist")
    Observable<AddUserBean> addFriend(@Body Map<String, String> map);

    /**
     * 新增群公告
     */
    @POST("/api/v1/conversation.notice.add")
    Observable<BaseBean> addGroupNotice(@Body Map<String, String> map);


    /**
     * 获取会话信息变更消息列表
     */
    @GET("api/v1/conversation.info.messagelist")
    Observable<TeamIdBean> getTeamChange(@QueryMap Map<String, String> map);

    /**
     * 隐藏会话
     */
    @POST("/api/v1/conversation.hide")
    Observable<BaseBean> hideConversation(@Query("conversation_id") String conversation_id);

    /**
     * 收藏消息
     */
    @POST("/api/v1/message.stars.add")
    Observable<ColleResultBean> collectMsg(@Body Map<String, Object> map);

    @GET("/api/v1/conversation.id")
    Observable<ConversationIdBean> getConversationId(@QueryMap Map<String, Object> map);

    /**
     * 我的关注
     */
    @POST("/api/v1/conversation.stars.add")
    Observable<AddAttentionBean> conversatinoStarsAdd(@Query("conversation_id") String conversation_id);

    /**
     * 取消关注
     */
    @POST("/api/v1/conversation.stars.remove")
    Observable<BaseBean> conversatinoStarsRemove(@Query("conversation_id") String conversation_id);

    /**
     * Counterpart of collectMsg: same body shape and same ColleResultBean result, but a different
     * endpoint, so one result handler can serve both adding and removing a saved message.
     */
    @POST("/api/v1/message.stars.remove")
    Observable<ColleResultBean> cancelCollectMsg(@Body Map<String, Object> map);

    /**
     * Posts an Object-valued body and parses the reply as HrefBean, which differs from the
     * SendReplyMsgBean that sendMessage returns.
     */
    @POST("/api/v1/message.sendhref")
    Observable<HrefBean> sendHref(@Body Map<String, Object> map);

    /**
     * 获取收藏消息列表
     */
    @GET("/api/v1/message.stars.list")
    Observable<CollectListBean> getCollectMsgList(@QueryMap Map<String, Object> map);

    /**
     * The four int parameters are primitives, so they are always sent, even when zero. A null
     * usergroup_id is left out of the URL. For example, offset 0, limit 20, msg_limit 3,
     * last_msg_seq 0 and a null group give
     * "api/v1/thread.list.splitmsg?offset=0&limit=20&msg_limit=3&last_msg_seq=0", resolved
     * relative to the base URL.
     */
    @GET("api/v1/thread.list.splitmsg")
    Observable<ThreadBean> getThreadList(@Query("offset") int offset,
                                         @Query("limit") int limit,
                                         @Query("msg_limit") int msg_limit,
                                         @Query("last_msg_seq") int last_msg_seq,
                                         @Query("usergroup_id") String usergroup_id);

    /**
     * Returns the same ThreadFollowBean as getThreadFollowStatus, so the follow toggle and the
     * status query can update the same view state.
     */
    @POST("api/v1/thread.follow")
    Observable<ThreadFollowBean> threadFollow(@Body Map<String, Object> body);

    /**
     * 获取话题关注状态
     */
    @GET("api/v1/thread.follow.status")
    Observable<ThreadFollowBean> getThreadFollowStatus(@QueryMap Map<String, String> map);

    /**
     * The video conference calls for join, leave, reject, self, occupants, start and members all
     * parse into VideoConferenceBean. Join, leave, reject and start take their arguments as a
     * serialized body map rather than query parameters.
     */
    @POST("/api/v1/videoconference.join")
    Observable<VideoConferenceBean> joinVideoconference(@Body Map<String, Object> body);

    /**
     * Same body-map form and result type as joinVideoconference.
     */
    @POST("/api/v1/videoconference.leave")
    Observable<VideoConferenceBean> leaveVideoconference(@Body Map<String, Object> body);

    /**
     * Same body-map form and result type as joinVideoconference.
     */
    @POST("/api/v1/videoconference.reject")
    Observable<VideoConferenceBean> rejectVideoconference(@Body Map<String, Object> body);

    /**
     * Takes no arguments, so the request carries only the path, with no query string.
     */
    @GET("/api/v1/videoconference.self")
    Observable<VideoConferenceBean> videoConferenceSelf();

    /**
     * Both values are query strings, and a null for either leaves that parameter out instead of
     * sending an empty value.
     */
    @GET("/api/v1/videoconference.occupants")
    Observable<VideoConferenceBean> getVideoconferenceStatus(@Query("room") String room, @Query("request_type") String request_type);

    /**
     * Same body-map form and result type as joinVideoconference.
     */
    @POST("/api/v1/videoconference.start")
    Observable<VideoConferenceBean> startVideoconference(@Body Map<String, Object> body);

    /**
     * Every target user travels in the single user_ids string, unlike deleteFile, whose list adds
     * one file_ids parameter per element. A null string argument is left out of the URL. The int
     * remind_type is always sent.
     */
    @POST("/api/v1/message.remind")
    Observable<BaseBean> newPoke(@Query("conversation_id") String conversation_id, @Query("thread_id") String thread_id,
                                 @Query("msg_id") String msg_id, @Query("user_ids") String user_ids,
                                 @Query("remind_content") String remind_content, @Query("remind_type") int remind_type);


    /**
     * Looks a reminder up by its id alone and parses the reply as PokeDetailBean.
     */
    @GET("/api/v1/message.remindinfo")
    Observable<PokeDetailBean> getPokeDetail(@Query("remind_id") String remind_id);

    /**
     * Unlike the neighbouring reminder calls, this path has no leading slash, so it resolves under
     * the base URL's path rather than at the host root.
     */
    @POST("api/v1/message.remindconfirm")
    Observable<BaseBean> postPokeReaded(@Query("remind_id") String remind_id);

    /**
     * Also relative, like postPokeReaded, so it resolves under the base URL's path.
     */
    @POST("api/v1/message.remind.delete")
    Observable<BaseBean> deletePoke(@Query("remind_id") String remind_id);


    /**
     * offset is a String, so a null offset is left out, while limit and rtype are ints and always
     * sent. For example, a null offset with limit 20 and rtype 1 yields "?limit=20&rtype=1".
     */
    @GET("/api/v1/message.remindlist")
    Observable<AllPokeBean> getAllPoke(@Query("offset") String offset, @Query("limit") int limit, @Query("rtype") int rtype);


    /**
     * Takes no parameters, and the whole reply is parsed into an AliToken.
     */
    @GET("/api/v1/file.get.sts")
    Observable<AliToken> getAliToken();


    /**
     * Search entry points all take Object-valued query maps, so the same null-value rule as
     * getConversationId applies. This one parses into SearchAllResultBean, while the narrower
     * searches below share SearchOtherResultBean.
     */
    @GET("/api/v1/search/all")
    Observable<SearchAllResultBean> searchAll(@QueryMap Map<String, Object> param);

    /**
     * Member search, one of the narrower searches that share SearchOtherResultBean.
     */
    @GET("/api/v1/search/member.list")
    Observable<SearchOtherResultBean> searchMemberList(@QueryMap Map<String, Object> param);


    /**
     * Same path as getMessageList. Only the response type differs, so the JSON is bound to
     * SearchOtherResultBean here and to SearchMsgBean there.
     */
    @GET("/api/v1/search/message.list")
    Observable<SearchOtherResultBean> searchMessageList(@QueryMap Map<String, Object> param);


    /**
     * Same path as getFileList, bound to SearchOtherResultBean instead of SearchFileBean.
     */
    @GET("/api/v1/search/file.list")
    Observable<SearchOtherResultBean> searchFileList(@QueryMap Map<String, Object> param);


    /**
     * Conversation search, parsed into the shared SearchOtherResultBean.
     */
    @GET("/api/v1/search/conversation.list")
    Observable<SearchOtherResultBean> searchConversationList(@QueryMap Map<String, Object> param);

    /**
     * Parses into TeamCreatBean like getGroupMyJoin, but calls a different endpoint, so the two
     * are not interchangeable even though their signatures match.
     */
    @GET("/api/v1/conversation.joinedlist.notcreator")
    Observable<TeamCreatBean> getGroupMyJoin1(@QueryMap Map<String, String> param);

    /**
     * Both ids are optional query strings that are dropped when null. The result type
     * ReaderListBean is shared with remindinfouserlist.
     */
    @GET("/api/v1/message.readerlist")
    Observable<ReaderListBean> getReaderList(@Query("msg_id") String msg_id, @Query("conversation_id") String conversation_id);

    /**
     * Takes no parameters, and the reply is parsed into SocketUrlBean.
     */
    @GET("/api/v1/nodes/weighted")
    Observable<SocketUrlBean> getSocketURL();


    /**
     * name and offset are strings and omitted when null, while limit is an int and always sent.
     * The reply type AllFileBean is shared with getFileDetail.
     */
    @GET("/api/v1/file.list.all")
    Observable<AllFileBean> getAllFile(@Query("name") String name, @Query("offset") String offset, @Query("limit") int limit);

    /**
     * file_ids is one String here, so several ids must already be joined into one value. In
     * deleteFile the ids are a List and become repeated parameters.
     */
    @GET("/api/v1/file.info")
    Observable<AllFileBean> getFileDetail(@Query("file_ids") String file_ids);


    /**
     * Takes no parameters, and the reply is parsed into UserGroupListBean.
     */
    @GET("/api/v1/usergroup.list")
    Observable<UserGroupListBean> getUsergroupList();

    /**
     * Identifies the message by conversation, thread and message id, the same three parameters
     * that messagePinAdd takes.
     */
    @POST("/api/v1/message.handle.add")
    Observable<BaseBean> messageHandleAdd(@Query("conversation_id") String conversation_id, @Query("thread_id") String thread_id, @Query("msg_id") String msg_id);

    /**
     * Pages with a String offset, which is omitted when null, and an int limit, which is always
     * sent.
     */
    @GET("/api/v1/message.handle.list")
    Observable<HandleListBean> messageHandleList(@Query("offset") String offset, @Query("limit") int limit);

    /**
     * Removal needs the handle_id as well as msg_id, unlike messageHandleAdd, which takes the
     * message's location.
     */
    @POST("/api/v1/message.handle.remove")
    Observable<BaseBean> messageHandleRemove(@Query("handle_id") String handle_id, @Query("msg_id") String msg_id);

    @POST("/api/v1/message.handle.reset")
    Observable<BaseBean> messageHandleReset();

    /**
     * Same parameter set as messageHandleAdd, but the result is only a BaseBean.
     */
    @POST("/api/v1/message.pin.add")
    Observable<BaseBean> messagePinAdd(@Query("conversation_id") String conversation_id, @Query("thread_id") String thread_id, @Query("msg_id") String msg_id);

    /**
     * Removal takes pin_id plus msg_id, mirroring messageHandleRemove.
     */
    @POST("/api/v1/message.pin.remove")
    Observable<BaseBean> messagePinRemove(@Query("pin_id") String pin_id, @Query("msg_id") String msg_id);

    /**
     * The reset arguments go in a serialized body map rather than in the query string.
     */
    @POST("/api/v1/message.thread.unread.reset")
    Observable<BaseBean> messageThreadUnreadReset(@Body Map<String, Object> body);

    /**
     * Unlike the other paged calls, limit is a String here, so a null limit is omitted instead of
     * always sent.
     */
    @GET("/api/v1/message.pin.list")
    Observable<PinListBean> messagePinList(@Query("offset") String offset, @Query("limit") String limit, @Query("conversation_id") String conversation_id);

    /**
     * Fetches the whole list in one call with no paging parameters.
     */
    @GET("/api/v1/message.at.list")
    Observable<AtListBean> messageAtList();
    /**
     * Paged form of messageAtList. Both offset and limit are Strings, so either is dropped from
     * the URL when null.
     */
    @GET("/api/v1/message.at.list.paging")
    Observable<AtListPagingBean> messageAtListPaging(@Query("offset") String offset, @Query("limit") String limit);

    /**
     * 添加管理员
     */
    @POST("/api/v1/user.role.grantmanager")
    Observable<BaseBean> setGroupManager(@Query("conversation_id") String conversation_id, @Query("user_id") String user_id);

    /**
     * 取消管理员
     */
    @POST("/api/v1/user.role.revokemanager")
    Observable<BaseBean> cancelGroupManager(@Query("conversation_id") String conversation_id, @Query("user_id") String user_id);
    /**
     * Object-valued query map, so null values are rejected as in getConversationId. The reply is
     * parsed as ReaderListBean, the same type getReaderList uses.
     */
    @GET("/api/v1/message.remindinfouserlist")
    Observable<ReaderListBean> remindinfouserlist(@QueryMap Map<String, Object> param);

    /**
     * 查询视频会议人数是否达到限制
     */
    @GET("/api/v1/videoconference.maxmemberscount")
    Observable<VideoMemberCountBean> getVideoconferenceMaxCount(@Query("audio_only") boolean isAudioOnly);

    /**
     * 获取当前在线成员
     */
    @GET("/api/v1/videoconference.members")
    Observable<VideoConferenceBean> videoConferenceMembers(@Query("conversation") String conversation);


    /**
     * 消息转发
     */
    @POST("/api/v1/message.share")
    Observable<BaseBean> shareMsg(@Query("msg_id") String msg_id,@Query("share_conversation_id") String share_conversation_id,
                                  @Query("share_receiver_ids") String share_receiver_ids,@Query("desc") String desc);


    /**
     * 获取文件id转换成文件下载地址
     */
    @GET("api/v1/file.get.url")
    Observable<FileUrlBean> getFileId2FileUrl(@Query("file_ids") String file_ids);

    /**
     * 群公告已读上报
     */
    @POST("/api/v1/conversation.notice.update")
    Observable<BaseBean> updateGroupNotice(@Body Map<String, String> map);


    /**
     * 查询文件所在会话，如果有权则返回频道id
     */
    @GET("/api/v1/conversation.frominfo")
    Observable<ConversationProjectBean> getConversationFrom(@Query("conversation_id") String conversationId);

    /**
     * 消息已读
     */
    @POST("/api/v1/message.readstatinfo")
    Observable<ReadstatInfo> readstatinfo(@Body Map<String, String[]> param);

    /**
     * Lives under /api/internal rather than /api/v1, and resolves from the host root because of
     * the leading slash.
     */
    @GET("/api/internal/job")
    Observable<ProjectInfoBean> projectInfo(@Query("job_id") String job_id);

    /**
     * Takes no parameters, and the reply is parsed into FileIconPath.
     */
    @GET(" api/v1/file.iconpath")
    Observable<FileIconPath> getFileIconPath();

    /**
     * member_max is a primitive int and always sent. A null thread_id is left out of the query.
     */
    @GET("/api/v1/thread.info")
    Observable<OneMsgThreadsBean> oneMsgThreadInfos(@Query("member_max") int member_max, @Query("thread_id") String thread_id);

    /**
     * Takes no parameters, and the reply is parsed into ServiceNotificationConvListBean.
     */
    @GET("/api/v1/conversation.notification.list")
    Observable<ServiceNotificationConvListBean> serviceNotificationConversationList();

    /**
     * Subscription arguments go in a serialized Object-valued body map.
     */
    @POST("/api/v1/conversation.notification.subscibe")
    Observable<BaseBean> conversationNotificationSubscibe(@Body Map<String, Object> param);

    /**
     * status is an int and always present in the query.
     */
    @POST("/api/v1/user.onoff")
    Observable<BaseBean> userOnOff(@Query("status") int status);

    @GET("/api/tasks/{id}")
    Observable<BaseBean> judgeTask(@Path("id") String id);

    /**
     * Posts an Object-valued body to a path outside /api/v1, resolved from the host root.
     */
    @POST("/api/recommend/apply")
    Observable<BaseBean> recommendApplyContact(@Body Map<String, Object> param);

    /**
     * 获取用户状态数量
     */
    @GET("/api/v1/user.state.count")
    Observable<UserStateCountBean> getUserStateNum();
}
