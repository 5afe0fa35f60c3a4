/*
 * Holds the endpoint paths used for the company, organisation, recruitment, performance and
 * preview calls, as string constants grouped by the host they are sent to. Segments in braces,
 * such as {entityUuid}, are placeholders that each request fills in. Most paths are relative; one
 * constant is a full URL.
 */
package com.ixtevan.im.activity.company.mode;

/**
 * 线下http请求相关管理
 */
public class HttpCompanyUrl {

    /*****=============================主站检验====================*/
    public final static String GET_AUTH_CODE = "/api/v2/verifycode";//获取验证码
    /**
     * Sign-in path under the passport host's v2 API; QUICK_SIGN_IN extends it with "/quick".
     */
    public final static String SIGN_IN = "/api/v2/user/signin";//登录登录
    public final static String QUICK_SIGN_IN = "/api/v2/user/signin/quick";//快速登录
    /**
     * Takes two placeholders, the user and then the entity, both filled from the selectCompany
     * arguments.
     */
    public final static String SELETE_COMPANY = "/api/v1.0/users/{userUuid}/entities/{entityUuid}";//选中云组织
    public final static String COMPANY_LOGIN = "/sso/login";//登录登录
    public final static String CREATE_COMPANY = "/api/v1.1/entities";//创建云组织
    /**
     * Same string as CREATE_COMPANY, so changing one path does not change the other.
     */
    public final static String QUICK_CREATE_COMPANY = "/api/v1.1/entities";//快速创建云组织
    public final static String CITY_LIST = "/api/adc/v1.0/areadata";//获取城市列表

    /*****===============================组织接口================*/
    public final static String CHECK_COMPANY_CHARGE = "/api/v1.3/entities/{entityUuid}/charge/check";//检查云组织是否收费
    // ================通讯录===================
    public final static String user_company_info = "api/v1.3/entities/{entityUuid}/group/{groupUuid}/members/stats";//组织成员信息统计
    public final static String user_company_info_list = "api/v1.3/entities/{entityUuid}/group/{groupUuid}/members/list";//组织成员信息列表
    public final static String members = "api/v1.3/entities/{entityUuid}/group/members";//通讯录   转移组员用这个
    public final static String members1 = "api/v1.3/entities/{entityUuid}/group/members/listall";//组织信息列表
    /**
     * This path has no leading slash, but the share-list path below has one, even though both
     * belong to the same search API.
     */
    public final static String SEARCH_GROUP = "api/v1/search/conversation.list";//获取搜索群聊列表
    public final static String SEARCH_GROUP_FOR_JOIN = "/api/v1/search/conversation.sharelist";//获取搜索群分享列表

    /**
     * The uuid placeholder names the person inside the organisation given by entityUuid.
     */
    public final static String persion_detail = "api/v1.1/entities/{entityUuid}/members/{uuid}";//获取个人详情(或升级后的个人详情

    /**
     * Path for changing a member's details inside one entity.
     */
    public final static String modify_company_member_info = "api/v1.3/entities/{entityUuid}/members/{memberUuid}";//修改员工权限
    public final static String group_notie = "/api/oa/v1.0/notice/list";//获取通告列表
    /**
     * A fixed path with no placeholders.
     */
    public final static String loginInfos = "api/v1.1/sys/loginInfos";//获取登录成功全局配置


    /*===============================招聘接口================*/
    public final static String ZHAOPING_TONGJI = "/api/delivery/stat/app";//招聘统计接口
    /**
     * The same "api/user" text as JIXIAO_Subordinate but with a leading slash.
     */
    public final static String JOB_SWTICH_PERSON = "/api/user";//切换岗位真是姓名

    /*===============================认证接口================*/
    public final static String GET_COMPANY_INFO = "api/v1.1/entities/{uuid}";//获取公司信息


    /**
     * =============================绩效接口================*
     */
    public final static String JIXIAO_Subordinate = "api/user";//查询下属
    /**
     * Fixed path with no placeholders; the weekly report call sends no values of its own.
     */
    public final static String GET_JIXIAOZHOUBAO_DATA = "api/setting/weekly/app/report";//获取周报数据

    public final static String okrTodoCount = "/api/okr/todo/count";//OkR工作代办数量


    /**
     * =====================================自己的接口================
     */
    public final static String WORKLINE_IS_VISIBLE = "api/v1.3/app/entities/{entityUuid}/app/{appname}/members/{memberuuid}";//工作圈是否显示任务 true 是显示
    public final static String WORKLINE_TASK_DATA = "api/tasks/app/count";//获取工作圈任务数量
    public final static String GET_COMPANY_INFO_ENUMS = "api/v1.3/sys/enums/{enumName}";//获取自动化业务和基础设施接口
    public final static String COMPANY_IS_RENZHENG = "api/v1.1/entities/idents/{entityUuid}";//判断云组织是否是认证
    public final static String UPDATE_COMPANY_INFO = "api/v1.1/entities/{uuid}";//更新公司信息
    public final static String UPLOAD_FILE = "api/obj/v1.0/objects";//上传文件
    /**
     * The placeholder is company_uuid, matching the parameter name that getCompanyInfoPersent
     * forwards.
     */
    public final static String COMPANY_INFO_PERSENT = "/api/company/qualification/proportion/{company_uuid}";//获取局人进度条认证
    public final static String COMPANY_BID_SEND = "/api/outsource/proposal";//发送工单
    public final static String jobs_recommand_for_company = "api/job/recommand";//推荐人才（公司认证）
    public final static String getMenus = "/api/menus/new";//首页应用接口
    public final static String getEfficiency = "api/efficiency";//效率工时
    public final static String myTargets = "api/okr/targets";//OKR（个人目标）

    /**
     * Takes entity and user placeholders and is the only path here under v1.0 entities.
     */
    public final static String crm_quanxian = "api/v1.0/entities/{entityUuid}/users/{userUuid}/hasRole";//获取CRM权限
    /*============新版获取应用列表================*/
    public final static String APP_LISTALL = "api/v1.3/entities/{entityUuid}/members/{memberUuid}/apps/listall";//获取应用列表
    public final static String payAppsList = "api/v1.3/apps/list";//获取付费应用列表

    /*============获取模板================*/
    public final static String templateList = "/api/oa/v1.0/app/approval/entities/{entityUuid}/attendance/type/template/list";//获取考勤班次列表

    /*
    获取OSS文件预览地址
    */
    public final static String h5PreviewUrl = "/v1/3rd/preview";


    /**====================新版api==================*/
    public static final String getPayPrice = "api/sys/config/price";// 获取云组织制定价格
    /**
     * The same string as setTips below.
     */
    public static final String getTips = "api/v1.3/entities/{entityUuid}/members/{memberUuid}/tip";// 查询离职与入职是否提醒
    public static final String setTips = "api/v1.3/entities/{entityUuid}/members/{memberUuid}/tip";// 更新离职与入职是否提醒

    /**
     * A full URL ending in "/", unlike the relative paths, so anything appended becomes the last
     * path segment.
     */
    public static final String avatar = "https://www.platform.example/api/v2/user/avatar/";// 获取头像

    /**
     * The seqType placeholder sits last, after the entity and member.
     */
    public static final String seqTabs = "api/v1.3/entities/{entityUuid}/members/{memberUuid}/seqApps/{seqType}";//顺序集合
    public static final String chargeStatus = "api/v1.3/entities/{entityUuid}/chargeStatus";//云组织状态切换
    /**
     * The placeholder is userId, although the caller passes the stored user UUID.
     */
    public static final String getDefaultEntity = "api/users/{userId}/getDefaultEntity";//返回用户默认云组织

}
