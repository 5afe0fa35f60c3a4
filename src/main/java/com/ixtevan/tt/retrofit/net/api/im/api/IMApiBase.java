/*
 * Wraps each server call of the instant-messaging client in a static method. Each method asks one
 * of three shared interface proxies to build the call object from its arguments, then hands that
 * call and the caller's DefaultObserver to the inherited request method, which passes the decoded
 * bean to the observer. The three proxies are created once, when the class is loaded. They share
 * the IMRestApiBase interface and differ only in base URL, so the field a wrapper uses decides
 * which host gets the request. Three wrappers add a default to_usergroup_id taken from Workspace
 * before building the call. The wrappers keep no state between calls, and the class adds no retry
 * or ordering logic of its own.
 */
package com.ixtevan.tt.retrofit.net.api.im.api;

import android.content.Context;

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
import com.ixtevan.tt.retrofit.net.ApiConnection;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;
import com.ixtevan.tt.retrofit.net.interactor.UseCase;
import com.ixtevan.tt.retrofit.utils.Workspace;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * UseCase supplies the three request overloads used below: one taking a Context, one taking a
 * Context and a boolean flag, and one taking only the flag. Each wrapper's choice of overload is
 * part of its behaviour, so keep it when you edit a wrapper.
 */
public class IMApiBase extends UseCase {
    /**
     * Each of the three fields is initialised in a static initialiser. If
     * ApiConnection.getInstance() or getInterface throws, class initialisation fails, and every
     * later use of IMApiBase fails with it. Every wrapper except judgeTask, projectInfo and
     * recommendApplyContact builds its call through this proxy. The field is public, static and
     * not final, so assigning it elsewhere would redirect all of those wrappers at once.
     */
    public static IMRestApiBase IMRestApi = ApiConnection.getInstance().getInterface(
            "https://im.api.example/", IMRestApiBase.class);
    /**
     * Has the same interface type as IMRestApi but a different base URL. Only judgeTask and
     * projectInfo build their calls through it, so those two requests go to this host.
     */
    public static IMRestApiBase CompanyBaseurl = ApiConnection.getInstance().getInterface(
            "https://company.api.example/", IMRestApiBase.class);
    /**
     * Has the same interface type again, bound to a third base URL. Only recommendApplyContact
     * uses it.
     */
    public static IMRestApiBase huangdounacaiApi = ApiConnection.getInstance().getInterface(
            "https://jobs.api.example/", IMRestApiBase.class);

    /**
     * 获取长链接地址
     */
    public static void getSocketURL(Context context, DefaultObserver<SocketUrlBean> socketUrlBeanDefaultObserver) {
        // Sends no request data at all; the interface method alone defines the call, and the
        // observer receives a SocketUrlBean.
        request(IMRestApi.getSocketURL(), socketUrlBeanDefaultObserver, context);
    }

    /**
     * 添加好友
     *
     * @param params
     * @param socketUrlBeanDefaultObserver
     */
    public static void addFriend(Context context, Map<String, String> params, DefaultObserver<AddUserBean> socketUrlBeanDefaultObserver) {
        // The params map goes to the interface unchanged, so its keys must already be the ones the
        // addFriend endpoint expects. The result arrives as AddUserBean.
        request(IMRestApi.addFriend(params), socketUrlBeanDefaultObserver, context);
    }

    /**
     * 获取用户通讯录中的好友
     *
     * @param params
     * @param socketUrlBeanDefaultObserver
     */
    public static void getUserContactsList(Context context, Map<String, String> params, DefaultObserver<MyFriendBeanCollect> socketUrlBeanDefaultObserver) {
        // Passes the map through like addFriend. It delivers MyFriendBeanCollect, the same type
        // getMemberList delivers, so one observer class can handle either list.
        request(IMRestApi.getUserContactsList(params), socketUrlBeanDefaultObserver, context);
    }

    /**
     * 获取用户所有人接口
     *
     * @param params
     * @param socketUrlBeanDefaultObserver
     */
    public static void getMemberList(Context context, Map<String, String> params, DefaultObserver<MyFriendBeanCollect> socketUrlBeanDefaultObserver) {
        // Differs from getUserContactsList only in the interface method that builds the call; the
        // map type and the result type are the same.
        request(IMRestApi.getMemberList(params), socketUrlBeanDefaultObserver, context);
    }

    /***
     * 获取我加入的群和公开群
     */
    public static void getGroupAll(Context context, Map<String, String> params, DefaultObserver<TeamCreatBean> socketUrlBeanDefaultObserver) {
        // getGroupAll, getGroupMyJoin, getGroupMyJoin1 and getGroupMyCreate all take a String map
        // and deliver TeamCreatBean. Only the interface method they call differs.
        request(IMRestApi.getGroupAll(params), socketUrlBeanDefaultObserver, context);
    }

    /**
     * 我加入的群列表
     *
     * @param params
     * @param socketUrlBeanDefaultObserver
     */
    public static void getGroupMyJoin(Context context, Map<String, String> params, DefaultObserver<TeamCreatBean> socketUrlBeanDefaultObserver) {
        // Uses the Context overload of request with no flag, as most wrappers in this class do.
        request(IMRestApi.getGroupMyJoin(params), socketUrlBeanDefaultObserver, context);
    }

    /**
     * Has the same signature and result type as getGroupMyJoin but calls the interface method
     * getGroupMyJoin1, so the two wrappers can reach different endpoints.
     */
    public static void getGroupMyJoin1(Context context, Map<String, String> params, DefaultObserver<TeamCreatBean> socketUrlBeanDefaultObserver) {
        request(IMRestApi.getGroupMyJoin1(params), socketUrlBeanDefaultObserver, context);
    }

    /**
     * 我创建的群组的列表
     *
     * @param params
     * @param socketUrlBeanDefaultObserver
     */
    public static void getGroupMyCreate(Context context, Map<String, String> params, DefaultObserver<TeamCreatBean> socketUrlBeanDefaultObserver) {
        // Passes the map through unchanged and delivers the same TeamCreatBean as the other
        // group-list wrappers.
        request(IMRestApi.getGroupMyCreate(params), socketUrlBeanDefaultObserver, context);
    }

    /**
     * 创建群第一次创建
     *
     * @param params
     * @param socketUrlBeanDefaultObserver
     */
    public static void postTeamCreatList(Context context, Map<String, String> params, DefaultObserver<TeamNewBean> socketUrlBeanDefaultObserver) {
        // Passes true to the four-argument request overload. Only four wrappers do this: this one,
        // collectFile, cancelCollectFile and fileRename.
        request(IMRestApi.postTeamCreatList(params), socketUrlBeanDefaultObserver, context, true);
    }
    /**
     * Delivers TeamNewBean, as postTeamCreatList does, but uses the three-argument Context
     * overload with no flag.
     */
    public static void postTeamInvite(Context context, Map<String, String> params, DefaultObserver<TeamNewBean> socketUrlBeanDefaultObserver) {
        request(IMRestApi.postTeamInvite(params), socketUrlBeanDefaultObserver, context);
    }

    /**
     * Also delivers TeamNewBean; the map reaches the interface as given.
     */
    public static void postTeamDelList(Context context, Map<String, String> params, DefaultObserver<TeamNewBean> socketUrlBeanDefaultObserver) {
        request(IMRestApi.postTeamDelList(params), socketUrlBeanDefaultObserver, context);
    }

    /**
     * Adds a default to_usergroup_id only when the key is missing. A key the caller already set is
     * kept, even if it maps to null, because containsKey then reports it as present.
     */
    public static void getTeamInfo(Context context, Map<String, String> params, DefaultObserver<TeamInfoBean> socketUrlBeanDefaultObserver) {
        // A null map skips the defaulting and reaches the interface call as null. Otherwise put
        // writes into the caller's own map, so the map must be mutable (an unmodifiable map would
        // throw UnsupportedOperationException), and the caller sees the added key afterwards. For
        // example, a map holding only one entry leaves here with two, the second being the current
        // workspace id.
        if (params != null && !params.containsKey("to_usergroup_id")) {
            params.put("to_usergroup_id", Workspace.getWorkspaceId());
        }
        request(IMRestApi.getTeamInfo(params), socketUrlBeanDefaultObserver, context);
    }

    /**
     * Unlike the other team wrappers, this takes Map<String, Object>, so its values need not be
     * strings.
     */
    public static void postTeamReceiveset(Context context, Map<String, Object> params, DefaultObserver<TeamEditBean> socketUrlBeanDefaultObserver) {
        request(IMRestApi.postTeamReceiveset(params), socketUrlBeanDefaultObserver, context);
    }

    /**
     * postTeamaArchive and postTeamUnArchive take the same String map and both deliver
     * TeamEditBean; only the interface method differs.
     */
    public static void postTeamaArchive(Context context, Map<String, String> params, DefaultObserver<TeamEditBean> socketUrlBeanDefaultObserver) {
        request(IMRestApi.postTeamaArchive(params), socketUrlBeanDefaultObserver, context);
    }

    /**
     * Mirrors postTeamaArchive, calling the unarchive interface method with the same map type.
     */
    public static void postTeamUnArchive(Context context, Map<String, String> params, DefaultObserver<TeamEditBean> socketUrlBeanDefaultObserver) {
        request(IMRestApi.postTeamUnArchive(params), socketUrlBeanDefaultObserver, context);
    }

    /**
     * Passes the edit map straight through and delivers TeamEditBean, like most of the team
     * mutations here.
     */
    public static void postTeamedit(Context context, Map<String, String> params, DefaultObserver<TeamEditBean> socketUrlBeanDefaultObserver) {
        request(IMRestApi.postTeamedit(params), socketUrlBeanDefaultObserver, context);
    }

    /**
     * The only wrapper in this class that delivers TeamADListBean; the map is passed through
     * unchanged.
     */
    public static void getTeamAddDellist(Context context, Map<String, String> params, DefaultObserver<TeamADListBean> socketUrlBeanDefaultObserver) {
        request(IMRestApi.getTeamAddDellist(params), socketUrlBeanDefaultObserver, context);
    }

    /**
     * Delivers TeamEditBean. Unlike postTeamDelList, which delivers TeamNewBean, it calls the
     * interface method postTeamDel.
     */
    public static void postTeamDel(Context context, Map<String, String> params, DefaultObserver<TeamEditBean> socketUrlBeanDefaultObserver) {
        request(IMRestApi.postTeamDel(params), socketUrlBeanDefaultObserver, context);
    }

    /**
     * postTeamManager and postTeamCalManager form a map-based pair delivering TeamEditBean.
     * setGroupManager and cancelGroupManager further down take the group and user ids as strings
     * and call different interface methods.
     */
    public static void postTeamManager(Context context, Map<String, String> params, DefaultObserver<TeamEditBean> socketUrlBeanDefaultObserver) {
        request(IMRestApi.postTeamManager(params), socketUrlBeanDefaultObserver, context);
    }

    /**
     * Uses the same map shape as postTeamManager and calls postTeamCalManager.
     */
    public static void postTeamCalManager(Context context, Map<String, String> params, DefaultObserver<TeamEditBean> socketUrlBeanDefaultObserver) {
        request(IMRestApi.postTeamCalManager(params), socketUrlBeanDefaultObserver, context);
    }

    /**
     * The only wrapper delivering TeamIdBean; the map goes through unchanged.
     */
    public static void getTeamChange(Context context, Map<String, String> params, DefaultObserver<TeamIdBean> socketUrlBeanDefaultObserver) {
        request(IMRestApi.getTeamChange(params), socketUrlBeanDefaultObserver, context);
    }

    /**
     * 获取消息
     *
     * @param params
     * @param socketUrlBeanDefaultObserver
     */
    public static void getConversationMsgList(Context context, Map<String, String> params, DefaultObserver<MsgListBean> socketUrlBeanDefaultObserver) {
        // Passes the String map through to getConversationMsgList, and the observer gets
        // MsgListBean, the same type getMessageNocticesList delivers.
        request(IMRestApi.getConversationMsgList(params), socketUrlBeanDefaultObserver, context);
    }

    /**
     * 请求聊天详细信息
     *
     * @param params
     * @param socketUrlBeanDefaultObserver
     */
    public static void getConversationInfo(Context context, Map<String, Object> params, DefaultObserver<ChatInfoBean> socketUrlBeanDefaultObserver) {
        // Applies the same to_usergroup_id defaulting as getTeamInfo, here on a Map<String,
        // Object>. The workspace id is stored as an Object value, and the same rules about null
        // maps, existing keys and mutability hold.
        if (params != null && !params.containsKey("to_usergroup_id")) {
            params.put("to_usergroup_id", Workspace.getWorkspaceId());
        }
        request(IMRestApi.getConversationInfo(params), socketUrlBeanDefaultObserver, context);
    }


    /**
     * 请求聊天详细信息
     *
     * @param params
     * @param socketUrlBeanDefaultObserver
     */
    public static void checkConversationInfo(Context context, Map<String, Object> params, DefaultObserver<ChatInfoBean> socketUrlBeanDefaultObserver) {
        // Fills in the same default as the wrapper above and calls the same interface method,
        // getConversationInfo. The only difference is the false flag passed to request, so callers
        // choose between the two by the request behaviour they want, not by endpoint.
        if (params != null && !params.containsKey("to_usergroup_id")) {
            params.put("to_usergroup_id", Workspace.getWorkspaceId());
        }
        request(IMRestApi.getConversationInfo(params), socketUrlBeanDefaultObserver, context, false);
    }

    public static void getPersonInfo(Context context, Map<String, String> params, DefaultObserver<PersonInfoBean> socketUrlBeanDefaultObserver) {
        // getPersonInfo and modifyPersonInfo both deliver PersonInfoBean, so a profile screen can
        // handle the read and the update with one observer type.
        request(IMRestApi.getPersonInfo(params), socketUrlBeanDefaultObserver, context);
    }

    public static void upFile(Context context, Map<String, String> contentType, MultipartBody.Part file, DefaultObserver<UpFileBean> socketUrlBeanDefaultObserver) {
        // The wrapper takes contentType before file, but the interface method takes file first.
        // The two are different types, so a mismatch after a signature change would fail to
        // compile rather than swap the values silently.
        request(IMRestApi.upFile(file, contentType), socketUrlBeanDefaultObserver, context);
    }

    public static void modifyPersonInfo(Context context, Map<String, String> params, DefaultObserver<PersonInfoBean> socketUrlBeanDefaultObserver) {
        // Passes the String map through unchanged. The result type matches getPersonInfo.
        request(IMRestApi.modifyPersonInfo(params), socketUrlBeanDefaultObserver, context);
    }

    /**
     * 上传聊天文件图片
     */
    public static void uploadConversationFile(Context context, MultipartBody.Part file, DefaultObserver<UpFileBean> socketUrlBeanDefaultObserver) {
        // Sends only the multipart part, with no extra map, and delivers UpFileBean, the same type
        // as upFile and conversationSendMsg.
        request(IMRestApi.uploadConversationFile(file), socketUrlBeanDefaultObserver, context);
    }

    public static void getPubAndPriGroup(Context context, Map<String, String> params, DefaultObserver<MyGroupBeanCollect> socketUrlBeanDefaultObserver) {
        // The only wrapper delivering MyGroupBeanCollect; the map is passed through.
        request(IMRestApi.getPubAndPriGroup(params), socketUrlBeanDefaultObserver, context);
    }

    /**
     * 开启视频会议
     *
     * @param context
     */
    public static void startVideoconference(Context context, Map<String, Object> params, DefaultObserver<VideoConferenceBean> videoConferenceBeanDefaultObserver) {
        // startVideoconference, joinVideoconference, leaveVideoconference and
        // rejectVideoconference all take Map<String, Object> and deliver VideoConferenceBean, so
        // one observer type can follow every step of a conference.
        request(IMRestApi.startVideoconference(params), videoConferenceBeanDefaultObserver, context);
    }

    /**
     * 加入视频会议
     *
     * @param params
     * @param videoConferenceBeanDefaultObserver
     */
    public static void joinVideoconference(Context context, Map<String, Object> params, DefaultObserver<VideoConferenceBean> videoConferenceBeanDefaultObserver) {
        // Has the same map type and result as startVideoconference; only the interface method
        // differs.
        request(IMRestApi.joinVideoconference(params), videoConferenceBeanDefaultObserver, context);
    }

    /**
     * 查询会议中的成员以及自己的信息--
     *
     * @param videoConferenceBeanDefaultObserver
     * @param videoId
     */
    public static void videoConferenceMembers(Context context, String videoId, DefaultObserver<VideoConferenceBean> videoConferenceBeanDefaultObserver) {
        // videoId goes to the interface as a single String argument rather than inside a map.
        request(IMRestApi.videoConferenceMembers(videoId), videoConferenceBeanDefaultObserver, context);
    }


    /**
     * 查询自己的状态，有没有在会议中
     *
     * @param videoConferenceBeanDefaultObserver
     */
    public static void videoConferenceSelf(Context context, DefaultObserver<VideoConferenceBean> videoConferenceBeanDefaultObserver) {
        // Sends no request data; the call comes from the interface method alone.
        request(IMRestApi.videoConferenceSelf(), videoConferenceBeanDefaultObserver, context);
    }

    /**
     * 离开视频会议
     *
     * @param params
     * @param videoConferenceBeanDefaultObserver
     */
    public static void leaveVideoconference(Context context, Map<String, Object> params, DefaultObserver<VideoConferenceBean> videoConferenceBeanDefaultObserver) {
        // Uses the same map-in, VideoConferenceBean-out shape as join and start.
        request(IMRestApi.leaveVideoconference(params), videoConferenceBeanDefaultObserver, context);
    }

    /**
     * 拒绝视频会议
     *
     * @param params
     * @param videoConferenceBeanDefaultObserver
     */
    public static void rejectVideoconference(Context context, Map<String, Object> params, DefaultObserver<VideoConferenceBean> videoConferenceBeanDefaultObserver) {
        // Completes the group of four map-based conference wrappers.
        request(IMRestApi.rejectVideoconference(params), videoConferenceBeanDefaultObserver, context);
    }


    /**
     * 修改群信息
     *
     * @param params
     * @param videoConferenceBeanDefaultObserver
     */
    public static void modifyConversationInfo(Context context, Map<String, Object> params, DefaultObserver<BaseBean> videoConferenceBeanDefaultObserver) {
        // Delivers only BaseBean, so the observer gets no updated conversation data back from this
        // call.
        request(IMRestApi.modifyConversationInfo(params), videoConferenceBeanDefaultObserver, context);
    }

    public static void getVideoconferenceStatus(Context context, String session_id, String video_id,
                                                DefaultObserver<VideoConferenceBean> videoConferenceBeanDefaultObserver) {
        // session_id and video_id go to the interface in that order, as two separate String
        // arguments.
        request(IMRestApi.getVideoconferenceStatus(session_id, video_id), videoConferenceBeanDefaultObserver, context);
    }

    public static void getAliToken(Context context, DefaultObserver<AliToken> socketUrlBeanDefaultObserver) {
        // Sends no request data; the observer receives the AliToken bean.
        request(IMRestApi.getAliToken(), socketUrlBeanDefaultObserver, context);
    }


    public static void conversationSendMsg(Context context, Map<String, Object> params,
                                           DefaultObserver<UpFileBean> videoConferenceBeanDefaultObserver) {
        // Calls conversationSendMsg and delivers a single UpFileBean.
        request(IMRestApi.conversationSendMsg(params),
                videoConferenceBeanDefaultObserver, context);
    }

    public static void conversationSendMsgS(Context context, Map<String, Object> params,
                                            DefaultObserver<UpFileBeans> videoConferenceBeanDefaultObserver) {
        // Calls the interface method conversationSendMsgs, with a lowercase s, and delivers
        // UpFileBeans rather than UpFileBean. Both message-send wrappers take the same Map<String,
        // Object>.
        request(IMRestApi.conversationSendMsgs(params),
                videoConferenceBeanDefaultObserver, context);
    }

    public static void getAllFile(Context context, String session_id, String user_id, int page,
                                  DefaultObserver<AllFileBean> videoConferenceBeanDefaultObserver) {
        // session_id, user_id and page go through in that order. The int page is passed unchanged,
        // so which value counts as the first page is decided by the endpoint.
        request(IMRestApi.getAllFile(session_id, user_id, page),
                videoConferenceBeanDefaultObserver, context);
    }

    public static void getReaderList(Context context, String user_id, String user_document_id,
                                     DefaultObserver<ReaderListBean> videoConferenceBeanDefaultObserver) {
        // user_id and user_document_id go to getReaderList in the same order. The result type
        // ReaderListBean is shared with remindinfouserlist.
        request(IMRestApi.getReaderList(user_id, user_document_id),
                videoConferenceBeanDefaultObserver, context);
    }

    public static void getFileId2FileUrl(Context context, String file_id,
                                         DefaultObserver<FileUrlBean> videoConferenceBeanDefaultObserver) {
        // Uses the overload that takes the false flag and no Context, so the context argument does
        // not reach request here.
        request(IMRestApi.getFileId2FileUrl(file_id),
                videoConferenceBeanDefaultObserver, false);
    }

    /**
     * 获取文件类型
     *
     * @param context
     * @param videoConferenceBeanDefaultObserver
     */

    public static void getFileIconPath(Context context,
                                       DefaultObserver<FileIconPath> videoConferenceBeanDefaultObserver) {
        // Sends no request data and delivers FileIconPath.
        request(IMRestApi.getFileIconPath(),
                videoConferenceBeanDefaultObserver, context);
    }

    public static void messageWithdraw(Context context, Map<String, String> params,
                                       DefaultObserver<BaseBean> videoConferenceBeanDefaultObserver) {
        // Passes the String map to messageWithdraw; the observer gets only BaseBean.
        request(IMRestApi.messageWithdraw(params),
                videoConferenceBeanDefaultObserver, context);
    }

    public static void getFileDetail(Context context, String file_id,
                                     DefaultObserver<AllFileBean> videoConferenceBeanDefaultObserver) {
        // Delivers AllFileBean, the same type getAllFile delivers, so one parser serves both the
        // file list and a single file's detail.
        request(IMRestApi.getFileDetail(file_id),
                videoConferenceBeanDefaultObserver, context);
    }

    public static void readstatinfo(Context context, Map<String, String[]> params,
                                    DefaultObserver<ReadstatInfo> videoConferenceBeanDefaultObserver) {
        // The only wrapper whose map values are String arrays, so each key can carry several
        // values.
        request(IMRestApi.readstatinfo(params),
                videoConferenceBeanDefaultObserver, context);
    }

    public static void newPoke(Context context, String session_id, String to_user_id, String type,
                               String ding_time, String content,
                               int poke_number, DefaultObserver<BaseBean> videoConferenceBeanDefaultObserver) {
        // All six arguments go to newPoke in their declared order. poke_number is an int and the
        // other five are Strings, so reordering arguments of equal type would compile and send
        // wrong values.
        request(IMRestApi.newPoke(session_id, to_user_id, type, ding_time, content, poke_number),
                videoConferenceBeanDefaultObserver, context);
    }

    public static void getAllPoke(Context context, String types, int page_size, int page,
                                  DefaultObserver<AllPokeBean> videoConferenceBeanDefaultObserver) {
        // types, page_size and page go through in that order; the two ints sit next to each other,
        // so swapping them would still compile.
        request(IMRestApi.getAllPoke(types, page_size, page),
                videoConferenceBeanDefaultObserver, context);
    }

    public static void getPokeDetail(Context context, String poke_id,
                                     DefaultObserver<PokeDetailBean> videoConferenceBeanDefaultObserver) {
        // Looks a poke up by its poke_id string and delivers PokeDetailBean.
        request(IMRestApi.getPokeDetail(poke_id),
                videoConferenceBeanDefaultObserver, context);
    }

    public static void remindinfouserlist(Context context, Map<String, Object> map,
                                          DefaultObserver<ReaderListBean> videoConferenceBeanDefaultObserver) {
        // Delivers ReaderListBean from an Object map, unlike getReaderList, which takes two
        // strings.
        request(IMRestApi.remindinfouserlist(map),
                videoConferenceBeanDefaultObserver, context);
    }

    public static void postPokeReaded(Context context, String poke_id,
                                      DefaultObserver<BaseBean> videoConferenceBeanDefaultObserver) {
        // Sends only poke_id and delivers BaseBean.
        request(IMRestApi.postPokeReaded(poke_id),
                videoConferenceBeanDefaultObserver, context);
    }

    public static void deletePoke(Context context, String poke_id,
                                  DefaultObserver<BaseBean> videoConferenceBeanDefaultObserver) {
        // Sends only poke_id and delivers BaseBean, like postPokeReaded.
        request(IMRestApi.deletePoke(poke_id), videoConferenceBeanDefaultObserver, context);
    }

    public static void getConversationId(Context context, Map<String, Object> map,
                                         DefaultObserver<ConversationIdBean> videoConferenceBeanDefaultObserver) {
        // Passes the Object map through and delivers ConversationIdBean.
        request(IMRestApi.getConversationId(map), videoConferenceBeanDefaultObserver, context);

    }

    public static void unreadup(Context context, Map<String, Integer> params,
                                DefaultObserver<BaseBean> videoConferenceBeanDefaultObserver) {
        // The only wrapper whose map values are Integer.
        request(IMRestApi.unreadup(params), videoConferenceBeanDefaultObserver, context);
    }

    public static void setNoticeWay(Context context, int type,
                                    DefaultObserver<BaseBean> videoConferenceBeanDefaultObserver) {
        // type is an int passed straight to setNoticeWay.
        request(IMRestApi.setNoticeWay(type), videoConferenceBeanDefaultObserver, context);
    }

    public static void getUserUnReadNum(Context context,
                                        DefaultObserver<UserStateCountBean> videoConferenceBeanDefaultObserver) {
        // The wrapper name mentions unread counts, but the interface method it calls is
        // getUserStateNum, which delivers UserStateCountBean.
        request(IMRestApi.getUserStateNum(), videoConferenceBeanDefaultObserver, context);
    }

    public static void conversatinoStarsAdd(Context context, String obj_id,
                                            DefaultObserver<AddAttentionBean> videoConferenceBeanDefaultObserver) {
        // Adding a star takes obj_id and delivers AddAttentionBean; removing one takes star_id.
        // The two calls use different identifiers.
        request(IMRestApi.conversatinoStarsAdd(obj_id), videoConferenceBeanDefaultObserver, context);
    }

    public static void conversatinoStarsRemove(Context context, String star_id,
                                               DefaultObserver<BaseBean> videoConferenceBeanDefaultObserver) {
        // Passes star_id as its single argument and delivers BaseBean.
        request(IMRestApi.conversatinoStarsRemove(star_id), videoConferenceBeanDefaultObserver, context);
    }

    public static void setOnOff(Context context, int state,
                                DefaultObserver<BaseBean> videoConferenceBeanDefaultObserver) {
        // Calls the interface method userOnOff with the int state unchanged.
        request(IMRestApi.userOnOff(state), videoConferenceBeanDefaultObserver, context);
    }

    public static void getMyAttention(Context context,
                                      DefaultObserver<MyAttentionCollect> videoConferenceBeanDefaultObserver) {
        // Sends no request data and delivers MyAttentionCollect.
        request(IMRestApi.getMyAttention(), videoConferenceBeanDefaultObserver, context);
    }

    public static void deleteFile(Context context, List<String> filelist, DefaultObserver<DeleteFileBean> socketUrlBeanDefaultObserver) {
        // The only wrapper that takes a List. filelist goes to deleteFile unchanged, and the
        // result is DeleteFileBean.
        request(IMRestApi.deleteFile(filelist), socketUrlBeanDefaultObserver, context);

    }

    public static void getRecentContacts(Context context, DefaultObserver<RecentContacts> socketUrlBeanDefaultObserver) {
        // Sends no request data and delivers RecentContacts.
        request(IMRestApi.getRecentContacts(), socketUrlBeanDefaultObserver, context);
    }

    public static void getRecentConversations(Context context, DefaultObserver<RecentConversations> socketUrlBeanDefaultObserver) {
        // Sends no request data and delivers RecentConversations.
        request(IMRestApi.getRecentConversations(), socketUrlBeanDefaultObserver, context);
    }

    public static void getMessageList(Context context, Map<String, Object> params, DefaultObserver<SearchMsgBean> socketUrlBeanDefaultObserver) {
        // Passes an Object map and delivers SearchMsgBean, which is separate from the
        // SearchOtherResultBean used by searchMessageList.
        request(IMRestApi.getMessageList(params), socketUrlBeanDefaultObserver, context);
    }

    public static void getFileList(Context context, Map<String, Object> params, DefaultObserver<SearchFileBean> defaultObserver) {
        // Passes an Object map and delivers SearchFileBean.
        request(IMRestApi.getFileList(params), defaultObserver, context);
    }

    public static void collectMsg(Context context, Map<String, Object> params, DefaultObserver<ColleResultBean> defaultObserver) {
        // collectMsg and cancelCollectMsg both deliver ColleResultBean. collectMsg uses the
        // Context overload; cancelCollectMsg passes false.
        request(IMRestApi.collectMsg(params), defaultObserver, context);
    }

    public static void getCollectMsgList(Context context, Map<String, Object> params, DefaultObserver<CollectListBean> defaultObserver) {
        // Passes the map through and delivers CollectListBean.
        request(IMRestApi.getCollectMsgList(params), defaultObserver, context);
    }

    public static void cancelCollectMsg(Context context, Map<String, Object> params, DefaultObserver<ColleResultBean> defaultObserver) {
        // Passes false to the four-argument overload.
        request(IMRestApi.cancelCollectMsg(params), defaultObserver, context, false);
    }

    public static void shareMsg(Context context, String receiver, String to_session_id,
                                String to_project_id, String ids, DefaultObserver<BaseBean> defaultObserver) {
        // The four strings go to shareMsg in order. ids is one String, so any list of ids must
        // already be joined by the caller.
        request(IMRestApi.shareMsg(receiver, to_session_id, to_project_id, ids), defaultObserver, context);
    }

    public static void collectFile(Context context, String filename, String fileid, DefaultObserver<BaseBean> defaultObserver) {
        // Calls the interface method colloctFile, spelled differently from this wrapper, and
        // passes true to request.
        request(IMRestApi.colloctFile(filename, fileid), defaultObserver, context, true);
    }

    public static void cancelCollectFile(Context context, String fileid, String fileloadId,
                                         DefaultObserver<BaseBean> defaultObserver) {
        // Calls cancelColloctFile with fileid and fileloadId in that order, and also passes true.
        request(IMRestApi.cancelColloctFile(fileid, fileloadId), defaultObserver, context, true);
    }

    public static void joinToGroup(Context context, String groupid, DefaultObserver<BaseBean> baseBeanDefaultObserver) {
        // Builds a new HashMap on every call, so no request map is shared between calls.
        Map<String, String> maps = new HashMap<>();
        // groupid becomes the value of conversation_id. HashMap accepts a null value, so a null
        // groupid is stored as null rather than rejected here.
        maps.put("conversation_id", groupid);
        request(IMRestApi.joinGroup(maps), baseBeanDefaultObserver, context);
    }

    public static void visitConversation(Context context, String conversation_id, DefaultObserver<BaseBean> defaultObserver) {
        // Sends only conversation_id and delivers BaseBean.
        request(IMRestApi.visitConversation(conversation_id), defaultObserver, context);
    }

    public static void getNotice(Context context, DefaultObserver<NoticeBean> defaultObserver) {
        // Sends no request data and delivers NoticeBean.
        request(IMRestApi.getNotice(), defaultObserver, context);
    }

    public static void setNotice(Context context, String content, DefaultObserver<BaseBean> defaultObserver) {
        // Sends content as a single String and delivers BaseBean.
        request(IMRestApi.setNotice(content), defaultObserver, context);
    }

    public static void judgeTask(Context context, String taskid, DefaultObserver<BaseBean> defaultObserver) {
        // Goes through CompanyBaseurl, so this request reaches the company host rather than the IM
        // host.
        request(CompanyBaseurl.judgeTask(taskid), defaultObserver, context);
    }

    public static void setGroupManager(Context context, String groupId, String target_user_ids,
                                       DefaultObserver<BaseBean> defaultObserver) {
        // target_user_ids is one String, so several users must already be combined by the caller.
        // groupId goes first.
        request(IMRestApi.setGroupManager(groupId, target_user_ids), defaultObserver, context);
    }

    public static void cancelGroupManager(Context context, String groupId, String target_user_ids,
                                          DefaultObserver<BaseBean> defaultObserver) {
        // Takes the same two String arguments as setGroupManager and calls the cancel method.
        request(IMRestApi.cancelGroupManager(groupId, target_user_ids), defaultObserver, context);
    }

    public static void addGroupNotice(Context context, Map<String, String> params, DefaultObserver<BaseBean> defaultObserver) {
        // Add, update and delete of group notices each pass a String map and deliver BaseBean;
        // only getGroupNotice delivers GroupNoticeBean.
        request(IMRestApi.addGroupNotice(params), defaultObserver, context);
    }

    public static void getGroupNotice(Context context, Map<String, String> params, DefaultObserver<GroupNoticeBean> defaultObserver) {
        // Passes the String map through and delivers GroupNoticeBean.
        request(IMRestApi.getGroupNotice(params), defaultObserver, context);
    }

    public static void updateGroupNotice(Context context, Map<String, String> params, DefaultObserver<BaseBean> defaultObserver) {
        // Passes the String map through and delivers BaseBean.
        request(IMRestApi.updateGroupNotice(params), defaultObserver, context);
    }

    public static void delGroupNotice(Context context, Map<String, String> params, DefaultObserver<BaseBean> defaultObserver) {
        // Passes the String map through and delivers BaseBean.
        request(IMRestApi.delGroupNotice(params), defaultObserver, context);
    }

    public static void deleteMsg(Context context, Map<String, Object> params, DefaultObserver<BaseBean> defaultObserver) {
        // Passes an Object map and delivers BaseBean.
        request(IMRestApi.deleteMsg(params), defaultObserver, context);
    }

    public static void oneMsgThreadInfos(Context context, int thread_num, String ids, DefaultObserver<OneMsgThreadsBean> defaultObserver) {
        // thread_num is an int and ids one String, both passed unchanged. It uses the false flag.
        request(IMRestApi.oneMsgThreadInfos(thread_num, ids), defaultObserver, context, false);
    }

    public static void sendMessage(Context context, Map<String, Object> params, DefaultObserver<SendReplyMsgBean> defaultObserver) {
        // Passes the map through and delivers SendReplyMsgBean.
        request(IMRestApi.sendMessage(params), defaultObserver, context);
    }

    public static void threadFollow(Context context, Map<String, Object> params, DefaultObserver<ThreadFollowBean> defaultObserver) {
        // threadFollow and getThreadFollowStatus both deliver ThreadFollowBean, but this one takes
        // an Object map and the status call takes a String map.
        request(IMRestApi.threadFollow(params), defaultObserver, context);
    }

    public static void getThreadList(Context context, int page, int size, int unRead, int isFirst, String ids, DefaultObserver<ThreadBean> defaultObserver) {
        // page, size, unRead and isFirst are four adjacent ints passed in that order, followed by
        // ids. Swapping any two ints would still compile, so keep the order aligned with the
        // interface.
        request(IMRestApi.getThreadList(page, size, unRead, isFirst, ids), defaultObserver, context);
    }

    public static void messageThreadUnreadReset(Context context, Map<String, Object> params, DefaultObserver<BaseBean> defaultObserver) {
        // Passes an Object map and delivers BaseBean.
        request(IMRestApi.messageThreadUnreadReset(params), defaultObserver, context);
    }

    public static void getThreadFollowStatus(Context context, Map<String, String> params, DefaultObserver<ThreadFollowBean> defaultObserver) {
        // Takes a String map, unlike threadFollow above.
        request(IMRestApi.getThreadFollowStatus(params), defaultObserver, context);
    }

    public static void conversationNotificationSubscibe(Context context, Map<String, Object> params, DefaultObserver<BaseBean> defaultObserver) {
        // Passes an Object map and delivers BaseBean.
        request(IMRestApi.conversationNotificationSubscibe(params), defaultObserver, context);
    }

    public static void serviceNotificationConversationList(Context context, DefaultObserver<ServiceNotificationConvListBean> defaultObserver) {
        // Sends no request data and delivers ServiceNotificationConvListBean.
        request(IMRestApi.serviceNotificationConversationList(), defaultObserver, context);
    }


    public static void recommendApplyContact(Context context, Map<String, Object> params, DefaultObserver<BaseBean> baseBeanDefaultObserver) {
        // The only wrapper that goes through huangdounacaiApi.
        request(huangdounacaiApi.recommendApplyContact(params), baseBeanDefaultObserver, context);
    }

    /**
     * 获得关联企业信息
     *
     * @param context
     * @param type            关联产品类型
     * @param defaultObserver
     */
    public static void projectInfo(Context context, String type, DefaultObserver<ProjectInfoBean> defaultObserver) {
        // Goes through CompanyBaseurl, like judgeTask.
        request(CompanyBaseurl.projectInfo(type), defaultObserver, context);
    }

    public static void loginToReport(Context context, DefaultObserver<BaseBean> defaultObserver) {
        // Sends no request data and delivers BaseBean.
        request(IMRestApi.loginToReport(), defaultObserver, context);
    }

    public static void getVideoconferenceMaxCount(Context context, boolean is, DefaultObserver<VideoMemberCountBean> defaultObserver) {
        // The boolean is passed straight through as the single argument, and the result is
        // VideoMemberCountBean.
        request(IMRestApi.getVideoconferenceMaxCount(is), defaultObserver, context);
    }


    public static void getConversationFrom(Context context, String id, DefaultObserver<ConversationProjectBean> defaultObserver) {
        // Sends one id string and delivers ConversationProjectBean.
        request(IMRestApi.getConversationFrom(id), defaultObserver, context);
    }

    public static void hideConversation(Context context, String id, DefaultObserver<BaseBean> defaultObserver) {
        // Sends one id string and delivers BaseBean.
        request(IMRestApi.hideConversation(id), defaultObserver, context);
    }

    public static void bingMsg(Context context, Map<String, Object> params, DefaultObserver<BaseBean> defaultObserver) {
        // Calls the interface method bing_msg.
        request(IMRestApi.bing_msg(params), defaultObserver, context);
    }

    public static void fileRename(Context context, String id, String filename, DefaultObserver<BaseBean> defaultObserver) {
        // Passes id and filename in that order and uses the true flag.
        request(IMRestApi.fileRename(id, filename), defaultObserver, context, true);
    }

    public static void sendHref(Context context, Map<String, Object> params, DefaultObserver<HrefBean> defaultObserver) {
        // Delivers HrefBean and uses the false flag.
        request(IMRestApi.sendHref(params), defaultObserver, context, false);
    }

    /**
     * Every wrapper from here through messagePinRemove passes false to the four-argument overload.
     * markType is an int passed unchanged.
     */
    public static void messageHandleList(Context context, String session_id, int markType, DefaultObserver<HandleListBean> defaultObserver) {
        request(IMRestApi.messageHandleList(session_id, markType), defaultObserver, context, false);
    }

    public static void messageHandleReset(Context context, DefaultObserver<BaseBean> defaultObserver) {
        // Sends no request data and uses the false flag.
        request(IMRestApi.messageHandleReset(), defaultObserver, context, false);
    }

    public static void messageHandleRemove(Context context, String handle_list_id, String session_id, DefaultObserver<BaseBean> defaultObserver) {
        // handle_list_id comes before session_id.
        request(IMRestApi.messageHandleRemove(handle_list_id, session_id), defaultObserver, context, false);
    }

    public static void messageHandleAdd(Context context, String session_id, String channel, String poke_id, DefaultObserver<BaseBean> defaultObserver) {
        // session_id, channel and poke_id are three Strings in a row, so their order must match
        // the interface.
        request(IMRestApi.messageHandleAdd(session_id, channel, poke_id), defaultObserver, context, false);
    }

    public static void messageAtList(Context context, DefaultObserver<AtListBean> defaultObserver) {
        // Sends no request data and delivers AtListBean.
        request(IMRestApi.messageAtList(), defaultObserver, context, false);
    }

    public static void messageAtListPaging(Context context, String page, String mark_id, DefaultObserver<AtListPagingBean> defaultObserver) {
        // page is a String here, unlike the int page in getThreadList.
        request(IMRestApi.messageAtListPaging(page, mark_id), defaultObserver, context, false);
    }

    public static void messagePinList(Context context, String page, String session_id, String mark_id, DefaultObserver<PinListBean> defaultObserver) {
        // page, session_id and mark_id are all Strings, so keep their order aligned with the
        // interface.
        request(IMRestApi.messagePinList(page, session_id, mark_id), defaultObserver, context, false);
    }

    public static void messagePinAdd(Context context, String pin_id, String session_id, String show_name, DefaultObserver<BaseBean> defaultObserver) {
        // pin_id, session_id and show_name go through in that order.
        request(IMRestApi.messagePinAdd(pin_id, session_id, show_name), defaultObserver, context, false);
    }

    public static void messagePinRemove(Context context, String mark_list_id, String session_id, DefaultObserver<BaseBean> defaultObserver) {
        // mark_list_id comes before session_id.
        request(IMRestApi.messagePinRemove(mark_list_id, session_id), defaultObserver, context, false);
    }

    /**
     * 撤回邀请
     *
     * @param mainUserGroupId
     * @param defaultObserver
     */
    public static void inviteRevoke(String mainUserGroupId, DefaultObserver<BaseBean> defaultObserver) {
        // From here through searchFileList the wrappers take no Context and use the overload that
        // takes only the false flag.
        request(IMRestApi.inviteRevoke(mainUserGroupId), defaultObserver, false);
    }

    /**
     * 接受所有通知-获取通知
     *
     * @param defaultObserver
     */
    public static void getMessageNocticesList(DefaultObserver<MsgListBean> defaultObserver) {
        // Sends no request data and delivers MsgListBean, the type getConversationMsgList also
        // delivers.
        request(IMRestApi.getMessageNocticesList(), defaultObserver, false);
    }

    /**
     * 获取当前加入的工作空间接口
     */
    public static void getUsergroupList(DefaultObserver<UserGroupListBean> defaultObserver) {
        // Sends no request data and delivers UserGroupListBean.
        request(IMRestApi.getUsergroupList(), defaultObserver, false);
    }

    /**
     * 全站搜索
     *
     * @param text
     * @param defaultObserver
     */
    public static void searchAll(Map<String, Object> text, DefaultObserver<SearchAllResultBean> defaultObserver) {
        // The Object map, named text, is passed unchanged. Of the five search wrappers, only this
        // one delivers SearchAllResultBean.
        request(IMRestApi.searchAll(text), defaultObserver, false);
    }

    /**
     * 成员详情页
     *
     * @param text
     * @param defaultObserver
     */
    public static void searchMemberList(Map<String, Object> text, DefaultObserver<SearchOtherResultBean> defaultObserver) {
        // Delivers SearchOtherResultBean, like the other three single-category searches.
        request(IMRestApi.searchMemberList(text), defaultObserver, false);
    }

    /**
     * 会话、群详情页搜索
     *
     * @param text
     * @param defaultObserver
     */
    public static void searchConversationList(Map<String, Object> text, DefaultObserver<SearchOtherResultBean> defaultObserver) {
        // Same map and result shape as searchMemberList.
        request(IMRestApi.searchConversationList(text), defaultObserver, false);
    }

    /**
     * 查找聊天记录
     *
     * @param text
     * @param defaultObserver
     */
    public static void searchMessageList(Map<String, Object> text, DefaultObserver<SearchOtherResultBean> defaultObserver) {
        // Same map and result shape as searchMemberList.
        request(IMRestApi.searchMessageList(text), defaultObserver, false);
    }

    /**
     * 查找文件列表
     *
     * @param text
     * @param defaultObserver
     */
    public static void searchFileList(Map<String, Object> text, DefaultObserver<SearchOtherResultBean> defaultObserver) {
        // Same map and result shape as searchMemberList.
        request(IMRestApi.searchFileList(text), defaultObserver, false);
    }

    public static void deveiceRegistration(Context context, Map<String, String> params, DefaultObserver<BaseBean> defaultObserver) {
        // deveiceRegistration and deveiceUnRegistration go back to the Context overload, each
        // passing a String map and delivering BaseBean.
        request(IMRestApi.deveiceRegistration(params), defaultObserver, context);
    }

    public static void deveiceUnRegistration(Context context, Map<String, String> params, DefaultObserver<BaseBean> defaultObserver) {
        // Mirrors deveiceRegistration with the unregistration interface method.
        request(IMRestApi.deveiceUnRegistration(params), defaultObserver, context);
    }

}
