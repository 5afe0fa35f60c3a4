/*
 * Holds the web page addresses the app opens, as string constants built by joining a few base
 * hosts with fixed paths. Every field is public, static and not final, so any code can reassign
 * it. Derived fields are joined once, when the class initializes, and keep the base value they saw
 * then. Entries containing %s are String.format templates whose placeholders are filled in order;
 * the rest are complete addresses.
 */
package com.ixtevan.im.activity.company.constant;

public class WebUrl {
    public static String CrmBaseUrl = "https://h5-crm2.portal.example";                      /*crm域名*/

    /**
     * Has no trailing slash, so every path appended to it below starts with a slash.
     */
    public static String WebBaseUrl = "https://app.portal.example";

    /**
     * Unlike WebBaseUrl, this base and the next two end with a slash, so a path appended to them
     * must not start with one, or the result contains a double slash.
     */
    public static String api_baseIrl = "https://www.portal.example/";

    public static String  ent_url ="https://ent.portal.example/";
    public static String k_eamh_url = "https://h5-eam.portal.example/";
    /*元宇宙*/
    public static String  metaverse = WebBaseUrl + "/web3/universe-home?uuid=%s&token=%s";

    //oa模块请求根地址
    public static String OAWebBaseUrl = "https://oahub.portal.example";


    /*云筑家  我的 待办*/
    public static String houxuanren = WebBaseUrl + "/zhaopin/candidate";
    public static String zhaorencai = WebBaseUrl + "/zhaopin/resumes/list";
    public static String mytoudi = WebBaseUrl + "/resident/delivery";
    public static String myjianli = WebBaseUrl + "/resident/resumes/detail/%s";
    /**
     * Same path as resume_details_show_contact plus the query parameters hideInfo=1 and
     * hideConnect=1; the single %s is the path segment just before the query string.
     */
    public static String resume_details_hide_contact = WebBaseUrl + "/zhaopin/resumes/detail/%s?hideInfo=1&hideConnect=1";
    public static String resume_details_show_contact = WebBaseUrl + "/zhaopin/resumes/detail/%s";
    public static String myjianli_preview = WebBaseUrl + "/resident/resumes/online";
    public static String zhiweixiangqin = WebBaseUrl + "/resident/jobdetail/%s";
    public static String projectlist = WebBaseUrl + "/company/project/list";          /*项目列表*/
    public static String my_task = WebBaseUrl + "/company/mytask";                               /*我的任务*/
    public static String legal = WebBaseUrl + "/company/applegal";
    public static String privacy = WebBaseUrl + "/company/privacy";
    public static String app_privacy = WebBaseUrl + "/company/appprivacy";
    public static String app_cancel_protocol = WebBaseUrl + "/resident/logout/protocol";             /*云筑工作 注销协议*/
    public static String work_xiaolv = WebBaseUrl + "/monitor/dashboard";                         /*我的工作*/
    public static String work_jixiao_report = WebBaseUrl + "/monitor/report";                         /*绩效周报*/
    public static String zhiwei_manager = WebBaseUrl + "/zhaopin/job/list";                  /*职位管理*/
    public static String fabu_zhiwei = WebBaseUrl + "/zhaopin/position";                          /*发布职位*/
    /**
     * Ends with a slash and has no %s, so String.format leaves it unchanged; any id has to be
     * concatenated after the trailing slash.
     */
    public static String task_card = WebBaseUrl + "/company/task/detail/";                       /*任务卡片*/
    public static String myjianli_atta = WebBaseUrl + "/resident/resumes/annex";                       /*我的简历附件*/
    public static String project_detail = WebBaseUrl + "/company/project/detail/%s";                       /*项目详情*/
    public static String oa_approval_url = OAWebBaseUrl + "/oa/app/h5/ApprovalIndex/wkx";//审批
    public static String oa_log_url = OAWebBaseUrl + "/oa/app/h5/log/index/wkx";//日志
    public static String okr = WebBaseUrl + "/okr/list";//okr
    /**
     * Holds the same string as CrmBaseUrl, copied when the class initializes; reassigning
     * CrmBaseUrl later does not change it.
     */
    public static String crm = CrmBaseUrl;//crm
    public static String my_liezhiwei = WebBaseUrl + "/zhaopin/huntjob/person";                   /*我的猎职位*/
    public static String company_liezhiwei = WebBaseUrl + "/zhaopin/huntjob/company";       /*公司猎职位*/
    public static String company_shangji = WebBaseUrl + "/zhaopin/business";       /*公司招聘商机*/
    /**
     * Built from ent_url, whose trailing slash supplies the separator before this path.
     */
    public static String promotion = ent_url + "ment/act/promotion";       /* 活动详情*/

    /**
     * The %s sits inside the path, before the trailing /wkx segment, not in a query string.
     */
    public static String notice_detail = OAWebBaseUrl + "/oa/app/h5/APPhtml/%s/wkx";            /*通知详情*/
    public static String notice_list = OAWebBaseUrl + "/oa/app/h5/APPnotice/wkx";                    /*通知列表*/
    public static String auth_company = WebBaseUrl + "/company/authcompany";                         /*公司认证*/
    public static String initiateApproval = OAWebBaseUrl + "/oa/app/h5/InitiateApproval/%s/wkx";

    /**
     * The /3/ segment is fixed; only the templateIdsStr query value is formatted in.
     */
    public static String aPProvalInit = OAWebBaseUrl + "/oa/app/h5/APProvalInit/3/wkx?templateIdsStr=%s";

    public static String workbench = WebBaseUrl + "/company/instruction/workbench";              /*工作台*/

    public static String oa_open_cloud_disk = OAWebBaseUrl + "/oa/app/h5/cloud-disk/select-file/0";//云盘
    public static String oa_save_cloud_disk = OAWebBaseUrl + "/oa/app/h5/cloud-disk/file-trayd-copy/0/wkx";//保存到云盘
}
