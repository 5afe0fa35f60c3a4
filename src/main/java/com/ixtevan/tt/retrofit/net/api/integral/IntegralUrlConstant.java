/*
 * Holds the base URL and endpoint paths that IntegralRestApi's annotations reference, which is why
 * they must stay compile-time constants.
 */
package com.ixtevan.tt.retrofit.net.api.integral;

public class IntegralUrlConstant {

    public static final String integral_api_baseUrl = "https://points.service.example/";

    /**
     * 获取日任务列表
     */
    public static final String day_task = "/api/integral/missions/daily";

    /**
     * 获取周任务列表
     */
    public static final String week_task = "/api/integral/missions/week";

    /**
     * 获取组织等级
     */
    public static final String grades = "/api/integral/org/grades";

    /**
     * 获取个人勋章列表
     */
    public static final String medals = "/api/integral/overview/{user_uuid}/medals";


    /**
     * 获取个人行为列表
     */
    public static final String behaviors = "/api/integral/overview/{user_uuid}/behaviors";


    /**
     * 获取默认背景和头像列表
     */
    public static final String avatars = "/api/integral/backgrounds/avatars";


    /**
     * 头像更新
     */
    public static final String avatar_update = "/api/integral/profile/avatar-bg";

    /**
     * 积分获取记录
     */
    public static final String integral_record = "/api/integral/records";

    /**
     * 个人积分总览
     */
    public static final String per_record_detail = "/api/integral/overview/{user_uuid}";

    /**
     * 获取组织下所有成员
     */
    public static final String get_company_org = "/api/company/group-tree";

    /**
     * 获取组织下的排名
     */
    public static final String departments_rank = "/api/integral/ranking/members";

    /**
     * 获取年度的周起始末天列表
     */
    public static final String week_for_year = "/api/integral/week-dates";


    /**
     * 获取个人积分概览
     */
    public static final String getIntegralInfo = "/api/integral/overview/{uuid}/simple";


}
