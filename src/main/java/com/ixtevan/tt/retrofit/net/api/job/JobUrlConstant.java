/*
 * Holds the job-service base URL and the endpoint paths referenced by JobRestApi's annotations.
 */
package com.ixtevan.tt.retrofit.net.api.job;

public class JobUrlConstant {
    /**
     * Paths without a leading '/' are appended to this base URL's path, while
     * job_user_resume_detail's leading '/' resolves from the host root. Because this base has no
     * path segment, both give the same URL.
     */
    public static final String job_api_baseUrl = "https://jobs.service.example/";

    /**
     * 岗位列表
     */
    public static final String job_list = "api/offers";


    /**
     * 职位的Banner列表
     */
    public static final String job_banner_list = "api/banners";

    /**
     * 职位地区列表
     */
    public static final String job_area_list = "api/citys";

    /**
     * 搜索条件
     */
    public static final String job_seach_params_list = "api/params";


    /**
     * 热门搜索标签接口
     */
    public static final String job_search_hot_tag = "api/hot-offer-tag";

    /**
     * 获取我的简历
     */
    public static final String job_user_resume_detail = "/api/user/resume";


    /**
     * 创建简历
     */
    public static final String job_resume_detail = "api/resumes";

    /**
     * 企业端上传简历接口文件
     */
    public static final String job_upload_resume = "api/company/resume-parse";

    /**
     * 企业端批量上传简历
     * company/import/resumes
     */
    public static final String job_upload_resume_list = "api/company/import/resumes";


}
