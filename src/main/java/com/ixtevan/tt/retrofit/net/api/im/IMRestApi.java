/*
 * Declares the chat API endpoints as Retrofit methods; IMApi creates the implementation on
 * im_api_baseUrl and wraps each method. Relative paths come from IMUrlConstant or inline literals,
 * with {sid}, {gid}, {cid}, {q1}, {pid} and {poke_id} filled from @Path arguments. Methods marked
 * @FormUrlEncoded send their @Field and @FieldMap values as a form body. Elsewhere arguments
 * travel as query parameters, except for the Cookie header and @Body map of post_friend. Each
 * method returns an RxJava Observable, which IMApi passes on together with its observer.
 */
package com.ixtevan.tt.retrofit.net.api.im;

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
import com.ixtevan.tt.retrofit.model.im.UserProfileMyBean;
import com.ixtevan.tt.retrofit.model.im.UserProfilesBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface IMRestApi {
    /**
     * 获取会话列表 /sessions  *
     */
    @GET(IMUrlConstant.session)
    Observable<SessionListBean> get_session_list(@Query("session_token") String session_token);

    /**
     * 删除会话 /sessions/{sid}
     */
    @DELETE(IMUrlConstant.session + "/{sid}")
    Observable<BaseBean> delete_session(@Path("sid") String sid,
                                        @Query("session_token") String session_token);

    /**
     * 清空会话消息 /unreads/{cid}  *
     */
    @GET(IMUrlConstant.unread + "/{cid}")
    Observable<BaseBean> delete_session_unread(@Path("cid") String cid,
                                               @Query("session_token") String session_token);

    /**
     * 获取好友列表 *
     */
    @GET(IMUrlConstant.friends)
    Observable<FriendListBean> get_friend_list(@Query("session_token") String session_token);

    /**
     * 获取好友个人资料  /friends/{cid}  *
     */
    @GET(IMUrlConstant.friends_cid)
    Observable<FriendInfoBean> get_friend_cid(@Path("cid") String cid,
                                              @Query("session_token") String session_token);

    /**
     * 获取群组列表 *
     */
    @GET(IMUrlConstant.group)
    Observable<GroupListBean> get_group_list(@Query("session_token") String session_token);

    /**
     * 获取社区群组列表 /teams  *
     */
    @GET(IMUrlConstant.teams)
    Observable<GroupListBean> get_teams_list(@Query("session_token") String session_token);

    /**
     * 获取群组详情  /groups/{gid}  *
     */
    @GET(IMUrlConstant.group + "/{gid}")
    Observable<GroupInfoBean> get_group_info(@Path("gid") String gid,
                                             @Query("session_token") String session_token);

    /**
     * 创建群组  /groups  *
     */
    @FormUrlEncoded
    @POST(IMUrlConstant.group)
    Observable<GroupCreateBean> post_group_create(@Query("session_token") String session_token,
                                                  @FieldMap Map<String, String> map);

    /**
     * 踢除群成员  /groups/{gid}/remove  *
     */

    @POST(IMUrlConstant.group_remove)
    Observable<BaseBean> delete_group_remove(@Path("gid") String gid,
                                             @Query("session_token") String session_token,
                                             @Query("member") String member);

    /**
     * 退出群组  *
     */
    @DELETE(IMUrlConstant.group_quit)
    Observable<BaseBean> delete_group_quit(@Path("gid") String gid,
                                           @Query("session_token") String session_token);

    /**
     * 解散群组  /groups/{gid}/dismiss  *
     */
    @DELETE(IMUrlConstant.group_dismiss)
    Observable<BaseBean> delete_group_dismiss(@Path("gid") String gid,
                                              @Query("session_token") String session_token);

    /**
     * 群组重命名  /groups/{gid}/name  *
     */
    @FormUrlEncoded
    @PUT(IMUrlConstant.group_rename)
    Observable<BaseBean> put_group_rename(@Path("gid") String gid,
                                          @Query("session_token") String session_token,
                                          @Field("name") String name);

    /**
     * 添加群成员  /groups/{gid}/add  *
     */
    @FormUrlEncoded
    @POST(IMUrlConstant.group_add)
    Observable<BaseBean> post_group_add(@Path("gid") String gid,
                                        @Query("session_token") String session_token,
                                        @Field("member") String member);

    /**
     * 查看用户本人的信息  *
     */
    @GET(IMUrlConstant.user_profile)
    Observable<UserProfileMyBean> get_user_profile(@Query("session_token") String session_token);

    /**
     * 好友聊天记录  /messages/{cid}  *
     */
    @GET(IMUrlConstant.message + "/{cid}")
    Observable<MessageListBean> get_message_list(@Path("cid") String cid,
                                                 @QueryMap Map<String, String> map);

    /**
     * 获取某些用户的profile  *
     */
    @GET(IMUrlConstant.user_profiles)
    Observable<UserProfilesBean> get_user_profiles(@Query("session_token") String session_token,
                                                   @Query("ids") String ids);

    /*
     *
     *查看是否有新好友  /friend/new  *
     */
    @GET(IMUrlConstant.friend_new)
    Observable<FriendNewBean> get_friend_new(@Query("session_token") String session_token);

    /*
     * 通过手机号添加好友  /friend/match  *
     * */
    @FormUrlEncoded
    @POST(IMUrlConstant.friend_match)
    Observable<FriendMathBean> post_friend_new(@Query("session_token") String session_token,
                                               @Field("phones") String phones);


    //发送添加好友验证消息
    @POST(IMUrlConstant.ADD_USER_URL)
    Observable<AddUserBean> post_friend(
            @Header("Cookie") String cookie,
            @Body Map<String, String> params);


    //同意或拒绝好友
    @FormUrlEncoded
    @POST(IMUrlConstant.apply_friends)
    Observable<BaseBean> put_apply_friends(@Query("session_token") String session_token,
                                           @FieldMap Map<String, String> map);

    /**
     * 获取收藏消息  /message/collects  *
     */
    @GET(IMUrlConstant.collects)
    Observable<CollectsBean> get_collects(@QueryMap Map<String, String> map);

    /**
     * 收藏消息  /message/collects  *
     */
    @FormUrlEncoded
    @POST(IMUrlConstant.collects)
    Observable<BaseBean> post_collects(@Query("session_token") String session_token,
                                       @FieldMap Map<String, String> map);

    /**
     * 转发消息  /message/forward  *
     */
    @GET(IMUrlConstant.message_forward)
    Observable<BaseBean> message_forward(@QueryMap Map<String, String> map);

    /**
     * 取消收藏  /message/collects  *
     */
    @DELETE(IMUrlConstant.collects)
    Observable<BaseBean> delete_collects(@Query("session_token") String session_token,
                                         @QueryMap Map<String, String> map);

    /**
     * 获取常见问题 *
     */
    @GET("v1/faqs")
    Observable<QustionListBean> get_faqs(@Query("session_token") String session_token);

    /**
     * 获取某个常见问题详情  *
     */
    @GET(IMUrlConstant.faq_q)
    Observable<BaseBean> get_faqs_q(@Path("q1") String q1,
                                    @Query("session_token") String session_token);

    /**
     * 删除置顶会话  *
     */
    @DELETE(IMUrlConstant.pin_sid)
    Observable<BaseBean> delete_pin_sid(@Path("sid") String sid,
                                        @Query("session_token") String session_token);

    /**
     * 添加会话置顶  *
     */
    @GET(IMUrlConstant.pin_sid)
    Observable<BaseBean> get_pin_sid(@Path("sid") String sid,
                                     @Query("session_token") String session_token);

    /**
     * poke  *
     */
    @FormUrlEncoded
    @POST("v1/pokes")
    Observable<CodeBean> post_pokes(@Query("session_token") String session_token, @FieldMap Map<String, Object> params);

    /**
     * 收到的poke  *
     */
    @GET("v1/poke/recv")
    Observable<PokeRecvBean> get_poke_recv(@Query("session_token") String session_token);

    /**
     * 我的poke  *
     */
    @GET("v1/poke/send")
    Observable<PokeSendBean> get_poke_send(@Query("session_token") String session_token);

    /**
     * poke summary  *
     */
    @GET("v1/rcv/summary")
    Observable<PokeSummaryBean> get_poke_rcv_summary(@Query("session_token") String session_token);

    /**
     * 获得poke读取对象  *
     */
    @GET("v1/pokes/{pid}")
    Observable<PokeReadUserBean> get_pokes_pid(@Path("pid") String pid, @Query("session_token") String session_token);

    /**
     * 确认poke  *
     */
    @FormUrlEncoded
    @POST("v1/pokes/{poke_id}/confirm")
    Observable<CodeBean> post_poke_confirm(@Path(value = "poke_id") String poke_id,
                                           @Query("session_token") String session_token,
                                           @FieldMap Map<String, Object> params);


    /**
     * 删除poke  *
     */
    @FormUrlEncoded
    @POST("v1/pokes/{poke_id}/del")
    Observable<CodeBean> post_poke_del(@Path(value = "poke_id") String poke_id,
                                       @Query("session_token") String session_token,
                                       @Field("is_sender") String is_sender);

}
