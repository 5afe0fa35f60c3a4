/*
 * Declares the Retrofit service for the ZaiMe endpoints. Each method is bound to a path constant
 * from `ZaiMeUrlConstant` and returns an RxJava Observable of the named bean, converted from the
 * response body by the Retrofit instance. Seven methods are GET requests that take either no
 * arguments or a `QueryMap` whose entries become query parameters. Only the comment push is a
 * POST.
 */
package com.ixtevan.tt.retrofit.net.api.zaime;

import com.ixtevan.tt.retrofit.model.zaime.ArticleDetitleBean;
import com.ixtevan.tt.retrofit.model.zaime.ArticleListsBean;
import com.ixtevan.tt.retrofit.model.zaime.ArticleMenPushBean;
import com.ixtevan.tt.retrofit.model.zaime.CategoryBean;
import com.ixtevan.tt.retrofit.model.zaime.CommentsListBean;
import com.ixtevan.tt.retrofit.model.zaime.DiscoverTop10Bean;
import com.ixtevan.tt.retrofit.model.zaime.FlashBean;
import com.ixtevan.tt.retrofit.model.zaime.PraiseBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ZaiMeRestApi {
    /*
    * 文章分类
    * */
    @GET(value = ZaiMeUrlConstant.article_category)
    Observable<CategoryBean> article_category();

    /*
     * 快讯列表
     * */
    @GET(value = ZaiMeUrlConstant.flash_lists)
    Observable<FlashBean> flash_lists(@QueryMap Map<String, String> params);

    /*
    * 文章详情页面
    * */
    @GET(value = ZaiMeUrlConstant.article_detail)
    Observable<ArticleDetitleBean> article_detail(@QueryMap Map<String, String> params);

    /*
     * 文章列表
     * */
    @GET(value = ZaiMeUrlConstant.article_lists)
    Observable<ArticleListsBean> article_lists(@QueryMap Map<String, String> params);

    /*
    * 文章点赞
    * */
    @GET(value = ZaiMeUrlConstant.article_toggle_like)
    Observable<PraiseBean> article_toggle_like(@QueryMap Map<String, String> params);

    /*
     * 获取评论内容
     * */
    @GET(value = ZaiMeUrlConstant.article_query_comment)
    Observable<CommentsListBean> article_query_comment(@QueryMap Map<String, String> params);

    /*
    * 发现置顶10 条
    * */
    @GET(value = ZaiMeUrlConstant.article_top10)
    Observable<DiscoverTop10Bean> article_top10();

    /*
    * 文章评论
    * */
    @FormUrlEncoded
    @POST(ZaiMeUrlConstant.article_push_comment)
    Observable<ArticleMenPushBean> post_article_push_comment(@FieldMap Map<String, String> params, @Query(value = "session_token") String session_token);


}
