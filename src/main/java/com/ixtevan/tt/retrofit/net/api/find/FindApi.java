/*
 * Exposes the finder community features (zones, messages, comments, votes) as static methods that
 * each take a parameter map and a typed DefaultObserver. Each method calls one FindRestApi method
 * with the map unchanged, then hands the resulting Observable and observer to the inherited
 * request helper. The two vote methods pass false as an extra argument; all others use the
 * two-argument form. Whether a map travels as query string or form body is decided by the
 * FindRestApi annotation, not here.
 */
package com.ixtevan.tt.retrofit.net.api.find;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.model.find.CommentListBean;
import com.ixtevan.tt.retrofit.model.find.FeedListBean;
import com.ixtevan.tt.retrofit.model.find.MessageListBean;
import com.ixtevan.tt.retrofit.model.find.UpBean;
import com.ixtevan.tt.retrofit.model.find.ZoneFollowBean;
import com.ixtevan.tt.retrofit.model.find.ZoneHotsBean;
import com.ixtevan.tt.retrofit.model.find.ZoneUseBean;
import com.ixtevan.tt.retrofit.net.ApiConnection;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;
import com.ixtevan.tt.retrofit.net.interactor.UseCase;

import java.util.Map;

public class FindApi extends UseCase {
    /**
     * Assigned at class initialization against FindUrlConstant.baseUrl and shared by every method
     * below.
     */
    public static FindRestApi findRestApi = ApiConnection.getInstance().getInterface(FindUrlConstant.baseUrl, FindRestApi.class);

    /**
     * 获取热门圈子
     */
    public static void getZoneHotNew(Map<String, String> params, DefaultObserver<ZoneHotsBean> observer) {
        request(
                findRestApi.get_zone_hot(params),
                observer
        );
    }

    /**
     * 获取消息
     */
    public static void get_message_message(Map<String, String> params, DefaultObserver<MessageListBean> observer) {
        request(
                findRestApi.get_message_message(params),
                observer
        );
    }

    /**
     * 删除某条消息
     */
    public static void delete_message_message(Map<String, String> params, DefaultObserver<BaseBean> observer) {
        // Sent as an HTTP DELETE on api/finder/message, with the map as query parameters.
        request(
                findRestApi.delete_message_message(params),
                observer
        );
    }

    /**
     * 获取圈子消息
     */
    public static void get_message_zone(Map<String, String> params, DefaultObserver<MessageListBean> observer) {
        request(
                findRestApi.get_message_zone(params),
                observer
        );
    }

    /**
     * 获取评论
     */
    public static void get_comment_comment(Map<String, String> params, DefaultObserver<CommentListBean> observer) {
        // Maps to comment_comment, a GET whose response is parsed as CommentListBean.
        request(
                findRestApi.comment_comment(params),
                observer
        );
    }

    /**
     * 删除某条评论
     */
    public static void delete_comment_comment(Map<String, String> params, DefaultObserver<BaseBean> observer) {
        request(
                findRestApi.delete_comment_comment(params),
                observer
        );
    }


    /**
     * 获取圈子使用信息
     */
    public static void get_zone_use(Map<String, String> params, DefaultObserver<ZoneUseBean> observer) {
        // GET on api/finder/zone/use; post_zone_use below targets the same path with POST.
        request(
                findRestApi.get_zone_use(params),
                observer
        );
    }


    /**
     * 关注圈子
     */
    public static void post_zone_follow(Map<String, String> params, DefaultObserver<ZoneFollowBean> observer) {
        // Follow and unfollow share api/finder/zone/follow: POST sends the map as a form body,
        // DELETE as query parameters, and both parse a ZoneFollowBean.
        request(
                findRestApi.post_zone_follow(params),
                observer
        );
    }
    /**
     * 取消关注圈子
     */
    public static void delete_zone_follow(Map<String, String> params, DefaultObserver<ZoneFollowBean> observer) {
        request(
                findRestApi.delete_zone_follow(params),
                observer
        );
    }


    /**
     * 更新圈子使用信息
     */
    public static void post_zone_use(Map<String, String> params, DefaultObserver<BaseBean> observer) {
        // Although a POST, the map goes into the query string, since FindRestApi declares it with
        // @QueryMap and no form encoding.
        request(
                findRestApi.post_zone_use(params),
                observer
        );
    }

    /**
     * 发送评论
     */
    public static void post_comment(Map<String, String> params, DefaultObserver<BaseBean> observer) {
        // Form-encoded POST to api/finder/comment, the same path the comment list is read from
        // with GET.
        request(
                findRestApi.post_comment_comment(params),
                observer
        );
    }

    /**
     * 点赞
     */
    public static void post_message_up(Map<String, String> params, DefaultObserver<UpBean> observer) {
        // Unlike most calls here, passes false to request; delete_message_up below does the same.
        request(
                findRestApi.post_message_up(params),
                observer,
                false
        );
    }

    /**
     * 取消点赞
     */
    public static void delete_message_up(Map<String, String> params, DefaultObserver<UpBean> observer) {
        request(
                findRestApi.delete_message_up(params),
                observer,
                false
        );
    }

    /**
     * 获取圈子信息
     */
    public static void get_zone_info(Map<String, String> params, DefaultObserver<ZoneHotsBean> observer) {
        // GET on api/finder/zone; the reply is parsed as ZoneHotsBean, the same type as the
        // hot-zone list.
        request(
                findRestApi.get_zone_info(params),
                observer
        );
    }

    /**
     * 获取信息流
     */
    public static void get_finder_feed(Map<String, String> params, DefaultObserver<FeedListBean> observer) {
        request(
                findRestApi.get_finder_feed(params),
                observer
        );
    }

    /**
     * 更新消息状态
     */
    public static void put_message_status(Map<String, String> params, DefaultObserver<BaseBean> observer) {
        // Form-encoded PUT, so the map entries go in the request body.
        request(
                findRestApi.put_message_status(params),
                observer
        );
    }

    /**
     * 发送消息
     */
    public static void post_message_message(Map<String, String> params, DefaultObserver<BaseBean> observer) {
        // Form-encoded POST to api/finder/message; deleting a message uses the same path with
        // DELETE.
        request(
                findRestApi.post_message_message(params),
                observer
        );
    }


}
