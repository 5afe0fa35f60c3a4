/*
 * Holds the base URL and the relative endpoint paths that the `ZaiMeRestApi` annotations refer to.
 */
package com.ixtevan.tt.retrofit.net.api.zaime;

public class ZaiMeUrlConstant {
    /**
     * The base URL ends with "/", as Retrofit requires. The paths below have no leading slash, so
     * each one resolves beneath the base path instead of replacing it.
     */
    public static final String base_url = "https://community.example/";//base_url
    public static final String article_category = "api/article/category";//文章分类
    public static final String flash_lists = "api/flash-news/lists";//快讯列表
    public static final String article_detail = "api/article/detail";//文章详情
    public static final String article_lists = "api/article/lists";//文章列表
    public static final String article_toggle_like = "api/article/toggle-like";//文章点赞
    public static final String article_query_comment = "api/article/query-comment";//获取评论内容
    public static final String article_top10 = "api/article/top10";//发现置顶10条
    public static final String article_push_comment = "api/article/push-comment";//文章评论
}
