/*
 * Declares the Retrofit endpoints of the finder service under FindUrlConstant paths, each
 * returning an RxJava Observable of a parsed response type. The annotations decide how the
 * parameter map travels: @FormUrlEncoded methods send it as a form body via @FieldMap, while GET
 * and DELETE methods, and post_zone_use, append it as query parameters via @QueryMap. Several
 * paths serve more than one method, told apart only by the HTTP verb.
 */
package com.ixtevan.tt.retrofit.net.api.find;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.entity.find.ZoneHotsEntity;
import com.ixtevan.tt.retrofit.model.find.CommentListBean;
import com.ixtevan.tt.retrofit.model.find.CommentMeListBean;
import com.ixtevan.tt.retrofit.model.find.CommentUnreadBean;
import com.ixtevan.tt.retrofit.model.find.FeedListBean;
import com.ixtevan.tt.retrofit.model.find.MessageListBean;
import com.ixtevan.tt.retrofit.model.find.MessageUpListBean;
import com.ixtevan.tt.retrofit.model.find.ReplyListBean;
import com.ixtevan.tt.retrofit.model.find.UpBean;
import com.ixtevan.tt.retrofit.model.find.ZoneFollowBean;
import com.ixtevan.tt.retrofit.model.find.ZoneFollowedIdBean;
import com.ixtevan.tt.retrofit.model.find.ZoneHotsBean;
import com.ixtevan.tt.retrofit.model.find.ZoneUseBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface FindRestApi {
    @GET(FindUrlConstant.comment_unread)
    Observable<CommentUnreadBean> comment_unread(@QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST(FindUrlConstant.message_up)
    Observable<UpBean> post_message_up(@FieldMap Map<String, String> params);

    /**
     * DELETE carries no form body here, so the vote parameters go in the query string instead.
     */
    @DELETE(FindUrlConstant.message_up)
    Observable<UpBean> delete_message_up(@QueryMap Map<String, String> params);


    @GET(FindUrlConstant.message_ups)
    Observable<MessageUpListBean> message_ups(@QueryMap Map<String, String> params);

    /**
     * 发送动态
     */
    @FormUrlEncoded
    @POST(FindUrlConstant.message_message)
    Observable<BaseBean> post_message(@FieldMap Map<String, String> params);



    /**
     * Shares api/finder/comment with the DELETE and form POST declared further down.
     */
    @GET(FindUrlConstant.comment_comment)
    Observable<CommentListBean> comment_comment(@QueryMap Map<String, String> params);

    @GET(FindUrlConstant.comment_commentme)
    Observable<CommentMeListBean> comment_commentme(@QueryMap Map<String, String> params);

    @DELETE(FindUrlConstant.comment_comment)
    Observable<BaseBean> delete_comment_comment(@QueryMap Map<String, String> params);

    /**
     * session_token goes in the query string while the remaining parameters go in the form body; a
     * session_token key in the map would also be sent as a form field.
     */
    @FormUrlEncoded
    @POST(FindUrlConstant.reply_reply)
    Observable<BaseBean> post_reply_reply(@Query("session_token") String session_token, @FieldMap Map<String, String> params);

    @GET(FindUrlConstant.reply_reply)
    Observable<ReplyListBean> reply_reply(@QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST(FindUrlConstant.comment_up)
    Observable<UpBean> comment_up(@FieldMap Map<String, String> params);

    @DELETE(FindUrlConstant.comment_up)
    Observable<UpBean> comment_up_delete(@QueryMap Map<String, String> params);

    /**
     * Both this and get_zone_hot request the same path; they differ only in the type the response
     * body is converted to.
     */
    @GET(FindUrlConstant.zone_hot)
    Observable<ZoneHotsEntity> get_zone_hots(@QueryMap Map<String, String> params);

    @GET(FindUrlConstant.zone_hot)
    Observable<ZoneHotsBean> get_zone_hot(@QueryMap Map<String, String> params);

    @GET(FindUrlConstant.zone_followed)
    Observable<ZoneFollowedIdBean> get_zone_followed(@QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST(FindUrlConstant.zone_follow)
    Observable<ZoneFollowBean> post_zone_follow(@FieldMap Map<String, String> params);

    @DELETE(FindUrlConstant.zone_follow)
    Observable<ZoneFollowBean> delete_zone_follow(@QueryMap Map<String, String> params);

    @GET(FindUrlConstant.zone_use)
    Observable<ZoneUseBean> get_zone_use(@QueryMap Map<String, String> params);

    @POST(FindUrlConstant.zone_use)
    Observable<BaseBean> post_zone_use(@QueryMap Map<String, String> params);

    @GET(FindUrlConstant.message_message)
    Observable<MessageListBean> get_message_message(@QueryMap Map<String, String> params);

    @GET(FindUrlConstant.message_zone)
    Observable<MessageListBean> get_message_zone(@QueryMap Map<String, String> params);

    @DELETE(FindUrlConstant.message_message)
    Observable<BaseBean> delete_message_message(@QueryMap Map<String, String> params);

    /**
     * Form POST to the same path that comment_comment reads and delete_comment_comment deletes.
     */
    @FormUrlEncoded
    @POST(FindUrlConstant.comment_comment)
    Observable<BaseBean> post_comment_comment(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(FindUrlConstant.reply_up)
    Observable<UpBean> reply_up(@FieldMap Map<String, String> params);

    @DELETE(FindUrlConstant.reply_up)
    Observable<UpBean> reply_up_delete(@QueryMap Map<String, String> params);

    /**
     * Parsed as ZoneHotsBean, the type also used for the hot-zone list.
     */
    @GET(FindUrlConstant.zone_info)
    Observable<ZoneHotsBean> get_zone_info(@QueryMap Map<String, String> queryParams);

    @GET(FindUrlConstant.finder_feed)
    Observable<FeedListBean> get_finder_feed(@QueryMap Map<String, String> queryParams);

    /**
     * Form-encoded PUT; the field map becomes the request body.
     */
    @FormUrlEncoded
    @PUT(FindUrlConstant.message_status)
    Observable<BaseBean> put_message_status(@FieldMap Map<String, String>  field);

    /**
     * Same path and encoding as post_message above; both send the map as form fields and parse a
     * BaseBean.
     */
    @FormUrlEncoded
    @POST(FindUrlConstant.message_message)
    Observable<BaseBean> post_message_message(@FieldMap Map<String, String>  field);


}
