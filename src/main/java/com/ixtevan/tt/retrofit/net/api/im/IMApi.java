/*
 * Wraps each instant-messaging HTTP endpoint in a static method. Each method asks a Retrofit
 * interface instance for an Observable, then hands it, with the caller's DefaultObserver, to the
 * inherited request helper, which decides how it runs. Two interface instances are built once,
 * when the class initializes: one on the chat API host and one on the file host. Every call except
 * upload_file goes through the first. Most methods pass a session token that ends up as a query
 * parameter, a few expect it inside a map, and post_friend sends a cookie instead; methods without
 * a Context use a second request overload.
 */
package com.ixtevan.tt.retrofit.net.api.im;

import android.content.Context;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.im.AddUserBean;
import com.ixtevan.tt.retrofit.base.im.CodeBean;
import com.ixtevan.tt.retrofit.model.im.CollectsBean;
import com.ixtevan.tt.retrofit.model.im.FriendInfoBean;
import com.ixtevan.tt.retrofit.model.im.FriendListBean;
import com.ixtevan.tt.retrofit.model.im.FriendMathBean;
import com.ixtevan.tt.retrofit.model.im.FriendNewBean;
import com.ixtevan.tt.retrofit.model.im.GroupCreateBean;
import com.ixtevan.tt.retrofit.model.im.GroupInfoBean;
import com.ixtevan.tt.retrofit.model.im.GroupListBean;
import com.ixtevan.tt.retrofit.model.im.MessageListBean;
import com.ixtevan.tt.retrofit.model.im.PokeReadUserBean;
import com.ixtevan.tt.retrofit.model.im.PokeRecvBean;
import com.ixtevan.tt.retrofit.model.im.PokeSendBean;
import com.ixtevan.tt.retrofit.model.im.PokeSummaryBean;
import com.ixtevan.tt.retrofit.model.im.QustionListBean;
import com.ixtevan.tt.retrofit.model.im.SessionListBean;
import com.ixtevan.tt.retrofit.model.im.UploadBean;
import com.ixtevan.tt.retrofit.model.im.UserProfileMyBean;
import com.ixtevan.tt.retrofit.model.im.UserProfilesBean;
import com.ixtevan.tt.retrofit.net.ApiConnection;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;
import com.ixtevan.tt.retrofit.net.interactor.UseCase;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * Static-only facade; the UseCase superclass supplies the static request overloads, with and
 * without a Context, that every method here calls.
 */
public class IMApi extends UseCase {
    /**
     * Retrofit client for im_api_baseUrl. The field has the same name as the interface type, and
     * Java resolves a simple name as a variable before a type, so every IMRestApi.x(...) call
     * below is an instance call on this field. It is public, so other classes reach the same
     * instance.
     */
    public static IMRestApi IMRestApi = ApiConnection.getInstance().getInterface(IMUrlConstant.im_api_baseUrl, IMRestApi.class);
    /**
     * Package-private client on the file host; only upload_file uses it, under the same
     * name-over-type rule as the field above.
     */
    static IMFileRestApi IMFileRestApi = ApiConnection.getInstance().getInterface(IMUrlConstant.IM_FileServer, IMFileRestApi.class);

    /*
     * 获取会话列表 /sessions  *
     */
    public static void getSessionList(Context context, String session_token, DefaultObserver<SessionListBean> observer) {
        // The token travels as ?session_token=... on GET v1/sessions.
        request(IMRestApi.get_session_list(session_token), observer, context);
    }

    /*
     * 删除会话 /sessions/{sid}
     */
    public static void deleteSession(Context context, String sid, String session_token, DefaultObserver<BaseBean> observer) {
        // sid fills the {sid} segment, e.g. sid "s1" gives DELETE v1/sessions/s1 with the token in
        // the query string.
        request(IMRestApi.delete_session(sid, session_token), observer, context);
    }

    /*
     * 清空会话消息 /unreads/{cid}  *
     */
    public static void delete_session_unread(Context context, String cid, String session_token, DefaultObserver<BaseBean> observer) {
        // Sent as a GET to v1/unreads/{cid}, with cid as the path segment and the token as a query
        // parameter.
        request(IMRestApi.delete_session_unread(cid, session_token), observer, context);
    }

    /*
     * 获取好友列表 *
     */
    public static void getFriendList(Context context, String session_token, DefaultObserver<FriendListBean> observer) {
        request(IMRestApi.get_friend_list(session_token), observer, context);
    }

    /*
     * 获取好友个人资料  /friends/{cid}  *
     */
    public static void getFriendCid(Context context, String cid, String session_token, DefaultObserver<FriendInfoBean> observer) {
        // cid fills the {cid} segment of v1/friends/{cid}.
        request(IMRestApi.get_friend_cid(cid, session_token), observer, context);
    }

    /**
     * 获取群组列表 *
     */
    public static void getGroupList(Context context, String session_token, DefaultObserver<GroupListBean> observer) {
        request(IMRestApi.get_group_list(session_token), observer, context);
    }

    /**
     * 获取社区群组列表 *
     */
    public static void get_teams_list(Context context, String session_token, DefaultObserver<GroupListBean> observer) {
        // Same GroupListBean result type as getGroupList, but read from v1/teams instead of
        // v1/groups.
        request(IMRestApi.get_teams_list(session_token), observer, context);
    }


    /**
     * 获取群组详情  /groups/{gid}  *
     */
    public static void getGroupByGid(Context context, String gid, String session_token, DefaultObserver<GroupInfoBean> observer) {
        request(IMRestApi.get_group_info(gid, session_token), observer, context);
    }

    /**
     * 创建群组  /groups  *
     */
    public static void post_group_create(Context context, String session_token, Map<String, String> map, DefaultObserver<GroupCreateBean> observer) {
        // Each map entry becomes a form field of the POST body, while the token stays in the query
        // string.
        request(IMRestApi.post_group_create(session_token, map), observer, context);
    }

    /**
     * 踢除群成员  /groups/{gid}/remove  *
     */
    public static void delete_group_remove(Context context, String gid, String session_token, String member, DefaultObserver<BaseBean> observer) {
        // Issued as a POST to v1/groups/{gid}/remove with both token and member in the query
        // string, not the body; e.g. gid "7" and member "u9" give
        // v1/groups/7/remove?session_token=...&member=u9.
        request(IMRestApi.delete_group_remove(gid, session_token, member), observer, context);
    }

    /**
     * 退出群组  *
     */
    public static void delete_group_quit(Context context, String gid, String session_token, DefaultObserver<BaseBean> observer) {
        // gid fills v1/groups/{gid}/quit, sent as a DELETE with only the token as a query
        // parameter.
        request(IMRestApi.delete_group_quit(gid, session_token), observer, context);
    }

    /**
     * 解散群组  /groups/{gid}/dismiss  *
     */
    public static void delete_group_dismiss(Context context, String gid, String session_token, DefaultObserver<BaseBean> observer) {
        request(IMRestApi.delete_group_dismiss(gid, session_token), observer, context);
    }

    /**
     * 群组重命名  /groups/{gid}/name  *
     */
    public static void put_group_rename(Context context, String gid, String session_token, String name, DefaultObserver<BaseBean> observer) {
        // The new name goes as the form field "name" of a PUT, while gid fills the path.
        request(IMRestApi.put_group_rename(gid, session_token, name), observer, context);
    }

    /**
     * 添加群成员  /groups/{gid}/add  *
     */
    public static void post_group_add(Context context, String gid, String session_token, String member, DefaultObserver<BaseBean> observer) {
        // Unlike removal, member here is a form field in the POST body, not a query parameter.
        request(IMRestApi.post_group_add(gid, session_token, member), observer, context);
    }

    /**
     * 查看用户本人的信息  *
     */
    public static void getSelfProfile(Context context, String session_token, DefaultObserver<UserProfileMyBean> observer) {
        // Reads v1/profile for the user the token belongs to; no user id is passed.
        request(IMRestApi.get_user_profile(session_token), observer, context);
    }

    /**
     * 好友聊天记录  /messages/{cid}  *
     */
    public static void get_message_list(Context context, String cid, Map<String, String> map, DefaultObserver<MessageListBean> observer) {
        // There is no separate token argument: every map entry, including a token if the server
        // needs one, becomes a query parameter next to cid in v1/messages/{cid}.
        request(IMRestApi.get_message_list(cid, map), observer, context);
    }

    /**
     * 获取某些用户的profile  *
     */
    public static void get_user_profiles(Context context, String session_token,String ids, DefaultObserver<UserProfilesBean> observer) {
        // ids is sent as a single query value exactly as given, so any joining of several ids is
        // the caller's job.
        request(IMRestApi.get_user_profiles(session_token,ids), observer, context);
    }


    //查看是否有新好友  /friend/new  *
    public static void get_friend_new(Context context, String session_token, DefaultObserver<FriendNewBean> observer) {
        request(IMRestApi.get_friend_new(session_token), observer, context);
    }

    //通过手机号添加好友  /friend/match  *
    public static void post_friend_new(Context context, String session_token, String phones, DefaultObserver<FriendMathBean> observer) {
        // phones is sent as one form field value, as given.
        request(IMRestApi.post_friend_new(session_token, phones), observer, context);
    }

    //发送添加好友验证消息
    public static void post_friend(Context context, String cwsso_token, Map<String, String> params, DefaultObserver<AddUserBean> observer) {
        // This endpoint authenticates with a Cookie header instead of a query token, so the header
        // value is built as name=value. For example, token "abc" gives "cwsso_token=abc", and a
        // null token still gives "cwsso_token=null" because string concatenation prints null.
        String token = "cwsso_token=" + cwsso_token;
        // params go as the request body through whatever converter the Retrofit instance uses; the
        // path starts with a slash, so Retrofit resolves it from the host root.
        request(IMRestApi.post_friend(token, params), observer, context);
    }


    //同意或拒绝好友
    public static void put_apply_friends(Context context, String session_token, Map<String, String> params, DefaultObserver<BaseBean> observer) {
        // Despite the put_ name, the interface sends a form-encoded POST to v1/apply/friends, with
        // params as form fields.
        request(IMRestApi.put_apply_friends(session_token, params), observer, context);
    }


    //获取收藏消息  /message/collects  *
    public static void get_collects(Context context, Map<String, String> params, DefaultObserver<CollectsBean> observer) {
        // A token, if needed, must be inside params, because every entry becomes a query parameter
        // of GET v1/message/collects.
        request(IMRestApi.get_collects(params), observer, context);
    }

    //收藏消息  /message/collects  *
    public static void post_collects(Context context, String session_token, Map<String, String> params, DefaultObserver<BaseBean> observer) {
        // Same URL as get_collects, but as a form POST: the token goes in the query string and the
        // map entries in the body.
        request(IMRestApi.post_collects(session_token, params), observer, context);
    }

    /**
     * 转发消息  /message/forward  *
     */
    public static void message_forward(Context context, Map<String, String> params, DefaultObserver<BaseBean> observer) {
        // A GET whose query parameters all come from params; nothing else is added.
        request(IMRestApi.message_forward(params), observer, context);
    }

    /**
     * 取消收藏  /message/collects  *
     */
    public static void delete_collects(Context context, String session_token, Map<String, String> params, DefaultObserver<BaseBean> observer) {
        // A DELETE that carries the token and every map entry in the query string; the interface
        // gives it no form body.
        request(IMRestApi.delete_collects(session_token, params), observer, context);
    }

    //上传文件UploadBean
    public static void upload_file(Context context, String session_token, String cid, String t, MultipartBody.Part fileparts, DefaultObserver<UploadBean> observer) {
        request(IMFileRestApi.uploadFile(session_token, cid, t, fileparts), observer, context);
    }

    /**
     * This method and the poke and pin methods below call the request overload that takes no
     * Context.
     */
    public static void get_faqs(String session_token, DefaultObserver<QustionListBean> observer) {
        request(IMRestApi.get_faqs(session_token), observer);
    }

    public static void get_faqs_q(String session_token, String q, DefaultObserver<BaseBean> observer) {
        // q fills the {q1} segment of v1/faq/{q1}.
        request(IMRestApi.get_faqs_q(q, session_token), observer);
    }

    public static void delete_pin_sid(String session_token, String sid, DefaultObserver<BaseBean> observer) {
        // Same v1/pin/{sid} path as get_pin_sid; only the HTTP verb, DELETE here and GET there,
        // selects the action.
        request(IMRestApi.delete_pin_sid(sid, session_token), observer);
    }

    public static void get_pin_sid(String session_token, String sid, DefaultObserver<BaseBean> observer) {
        request(IMRestApi.get_pin_sid(sid, session_token), observer);
    }

    /**
     * Entries become form fields. Retrofit converts each Object value to a string and rejects a
     * null key or value with IllegalArgumentException when the call is built.
     */
    public static void post_pokes(String session_token, Map<String, Object> params, DefaultObserver<CodeBean> observer) {
        request(IMRestApi.post_pokes(session_token, params), observer);
    }

    public static void get_poke_recv(String session_token, DefaultObserver<PokeRecvBean> observer) {
        request(IMRestApi.get_poke_recv(session_token), observer);
    }

    public static void get_poke_send(String session_token, DefaultObserver<PokeSendBean> observer) {
        request(IMRestApi.get_poke_send(session_token), observer);
    }

    public static void get_poke_rcv_summary(String session_token, DefaultObserver<PokeSummaryBean> observer) {
        request(IMRestApi.get_poke_rcv_summary(session_token), observer);
    }

    /**
     * pid fills the {pid} segment of v1/pokes/{pid}.
     */
    public static void get_pokes_pid(String pid, String session_token, DefaultObserver<PokeReadUserBean> observer) {
        request(IMRestApi.get_pokes_pid(pid, session_token), observer);
    }

    /**
     * poke_id fills v1/pokes/{poke_id}/confirm, and params follow the same form-field rules as
     * post_pokes.
     */
    public static void post_poke_confirm(String poke_id, String session_token, HashMap<String, Object> params, DefaultObserver<CodeBean> observer) {
        request(IMRestApi.post_poke_confirm(poke_id, session_token, params), observer);
    }

    /**
     * is_sender goes as a single form field, as given, to v1/pokes/{poke_id}/del.
     */
    public static void post_poke_del(String poke_id, String session_token, String is_sender, DefaultObserver<CodeBean> observer) {
        request(IMRestApi.post_poke_del(poke_id, session_token, is_sender), observer);
    }

    /**
     * 获取临时会话好友列表 *
     */
    public static void getTempFriendList(Context context, String session_token, DefaultObserver<FriendListBean> observer) {
        // Sends exactly the same v1/friends request that getFriendList sends.
        request(IMRestApi.get_friend_list(session_token), observer, context);
    }




}
