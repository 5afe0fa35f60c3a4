/*
 * Static entry points for the article, category and flash-news endpoints. Each method takes an
 * Observable from the shared Retrofit proxy `zaimeRestApi` and passes it, with the caller's
 * `DefaultObserver`, to the `request` method inherited from `UseCase`. Callers build the parameter
 * map themselves; these methods add nothing to it. Results come back only through the observer, so
 * every method returns void.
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
import com.ixtevan.tt.retrofit.net.ApiConnection;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;
import com.ixtevan.tt.retrofit.net.interactor.UseCase;

import java.util.Map;

public class ZaiMeApi extends UseCase {
    /**
     * Built once when the class is loaded, from the shared `ApiConnection` instance, the base URL
     * constant and the `ZaiMeRestApi` interface. Every method below reuses this single proxy.
     */
    public static ZaiMeRestApi zaimeRestApi = ApiConnection.getInstance().getInterface(ZaiMeUrlConstant.base_url, ZaiMeRestApi.class);

    /*
    * 发现置顶10 条
    * */
    public static void get_article_top10(DefaultObserver<DiscoverTop10Bean> observer) {
        request(zaimeRestApi.article_top10(), observer);
    }

    /*
     * 文章分类
     * */
    public static void get_article_category(DefaultObserver<CategoryBean> observer) {
        request(zaimeRestApi.article_category(), observer);
    }
    /*
     * 文章详情页面
     * */
    public static void get_article_detail(Map<String, String> params, DefaultObserver<ArticleDetitleBean> observer) {
        // The map's entries become URL query parameters through `@QueryMap`, and an empty map
        // requests the bare endpoint path.
        request(zaimeRestApi.article_detail(params), observer);
    }

    /*
     * 文章列表
     * */
    public static void get_article_lists(Map<String, String> params, DefaultObserver<ArticleListsBean> observer) {
        request(zaimeRestApi.article_lists(params), observer);
    }

    /*
     * 快讯列表
     * */
    public static void get_flash_lists(Map<String, String> params, DefaultObserver<FlashBean> observer) {
        request(zaimeRestApi.flash_lists(params), observer);
    }

    /*
     * 文章点赞
     * */
    public static void get_article_toggle_like(Map<String, String> params, DefaultObserver<PraiseBean> observer) {
        request(zaimeRestApi.article_toggle_like(params), observer);
    }

    /*
     * 获取评论内容
     * */
    public static void get_article_query_comment(Map<String, String> params, DefaultObserver<CommentsListBean> observer) {
        request(zaimeRestApi.article_query_comment(params), observer);
    }

    /*
     * 文章评论
     * */
    public static void post_article_push_comment(Map<String, String> params, String session_token, DefaultObserver<ArticleMenPushBean> observer) {
        // This is the only call here where the map goes into a form-encoded POST body.
        // `session_token` is appended to the URL as a query parameter, as `ZaiMeRestApi` declares.
        request(zaimeRestApi.post_article_push_comment(params, session_token), observer);
    }
}
