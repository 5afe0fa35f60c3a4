/*
 * Holds the server root, which ends in a slash, and relative endpoint paths grouped by feature.
 * Each path is meant to follow the root, so base_url followed by banners gives the root plus
 * api/banners. Most paths sit under api/v2, a few under api alone or api/v3. Each constant is a
 * static final String, so Java copies its value into every class that references it.
 */
package com.ixtevan.tt.retrofit.entity;

public class UrlConstant {
    /**
     * The trailing slash lets the relative paths below be appended directly.
     */
    public static final String base_url = "https://www.workhub.example/";
    /**
     * A static JSON resource under static/locale rather than an api route.
     */
    public static final String static_locale = "static/locale/locale-zh-cn.json";
    public static final String banners = "api/banners";
    /**
     * 个人中心 6
     */
    public static final String api_member_checkin = "api/member/checkin";//用户签到detail
    /**
     * Extends the api_member_checkin path by one award segment. The other member routes sit beside
     * it under api/member with no version.
     */
    public static final String api_member_award = "api/member/checkin/award";//签到
    public static final String api_member_level = "api/member/level";//用户等级信息
    public static final String api_member_medal = "api/member/medal";//用户勋章信息
    public static final String api_member_profile = "api/member/profile";
    public static final String api_member_redpack = "api/member/redpack";//用户红包信息

    public static final String api_activity_lottery = "api/activity/lottery";
    /**
     * Unlike its neighbours, this path begins with a slash.
     */
    public static final String api_activity_lottery_status = "/api/activity/lottery/status";

    /**
     * This path has no version, whereas the margin routes further down all sit under
     * api/v2/margin.
     */
    public static final String margin_deposit = "api/margin/deposit";

    /**
     * v2_signin_quick extends v2_signin, and v2_verifycode_check extends v2_verifycode, each by
     * one segment.
     */
    public static final String v2_signin = "api/v2/user/signin";//账号密码登陆
    public static final String v2_signin_quick = "api/v2/user/signin/quick";//验证码登录
    public static final String v2_signup = "api/v2/user/signup";//注册
    public static final String v2_verifycode = "api/v2/verifycode";//验证码生成
    public static final String v2_verifycode_check = "api/v2/verifycode/check";//验证码验证

    /**
     * jobs_carry below names api/v2/jobs/carry directly, and the count, detail and menu routes
     * each add one segment to it.
     */
    public static final String get_carry_count = "api/v2/jobs/carry/count";
    public static final String get_proposal = "api/v2/proposal/jobs";
    public static final String get_team = "api/v2/team";
    public static final String get_notify = "api/v2/notify";

    public static final String jobs_checkclose = "api/v2/jobs/checkclose";

    /**
     * 分享
     */
    public static final String invite_qrcode = "api/v2/user/invite/qrcode";

    /**
     * 约投搜索
     */
    public static final String jobs_search_newnav = "api/v2/jobs/search/newnav";
    /**
     * Holds the same string as API_jOBS.
     */
    public static final String jobs = "api/v2/jobs";

    /**
     * 项目收藏
     */
    public static final String favorite = "api/v2/favorite";

    /**
     * 搜索及发布类型等
     */
    public static final String API_SKILL = "api/v2/skills";
    public static final String API_JOBSPATTERN = "api/v2/jobspattern";

    public static final String API_BIIKING = "api/v2/jobs/booking";
    public static final String API_jOBS = "api/v2/jobs";
    /**
     * Points at freelancer search navigation, while search_nav below targets the jobs equivalent.
     */
    public static final String API_FREELANCERS = "api/v2/freelancers/search/nav";
    /**
     * 自由人主页部分
     */
    public static final String search_nav = "api/v2/jobs/search/nav";
    /**
     * API_FREELANCERS above is this path plus a nav segment.
     */
    public static final String API_SEARCH = "api/v2/freelancers/search";


    /**
     * device_version
     */

    public static final String device_version = "api/device/version";


    /**
     * 项目管理部分
     */
    public static final String jobs_client = "api/v2/jobs/client";//老板项目列表
    /**
     * The status, recommendation and invitation routes hang off api/v2/jobs. The proposal routes
     * here share api/v2/proposal with get_proposal above.
     */
    public static final String jobs_status = "api/v2/jobs/status";
    public static final String proposal_team = "api/v2/proposal/team";
    public static final String proposal_remain = "api/v2/proposal/remain";//申请信息
    public static final String scopes = "api/v2/scopes";//能力领域
    public static final String proposal_view = "api/v2/proposal/view";
    public static final String jobs_recommand = "api/v2/jobs/recommand";//别的项目推荐
    public static final String carry_detail = "api/v2/jobs/carry/detail"; /*搬砖项目详情*/
    public static final String carry_menu = "api/v2/jobs/carry/menu"; /*搬砖项目菜单*/
    public static final String jobs_invite = "api/v2/jobs/invite"; //活儿列表邀请

    /**
     * 发布项目部分
     */

    public static final String jobs_carry = "api/v2/jobs/carry";//搬砖项目列表
    public static final String jobs_freelancers_recommand = "api/v2/jobs/freelancers/recommand";//推荐自由人
    public static final String recommand_jobs = "api/v2/recommand/jobs";//推荐项目
    public static final String proposal_invite = "api/v2/proposal/invite";//邀请自由人


    /**
     * 参加提案提交材料
     */
    public static final String post_proposal = "api/v2/jobs/proposal";
    //提交自有团队提案
    public static final String proposal_batch = "api/v2/jobs/proposal/batch";


    /**
     * proposal_batch just above is post_proposal plus a batch segment.
     */
    public static final String user_employment = "api/v2/user/employment";

    //保证金信息
    public static final String margin_basic = "api/v2/margin/basic";
    public static final String margin_card = "api/v2/margin/card";
    public static final String margin_alipay = "api/v2/margin/alipay";
    public static final String margin_bank = "api/v2/margin/bank";
    public static final String margin_record = "api/v2/margin/record";
    public static final String margin_withdraw = "api/v2/margin/withdraw";


    /**
     * 搬砖 中的人员安排
     */
    public static final String put_team_member = "api/v2/team/member";
    /**
     * Holds the same string as put_team_member.
     */
    public static final String team_member = "api/v2/team/member";

    /**
     * 搬砖 中的文件上传
     */
    public static final String attachment = "api/attachment";

    /**
     * 【二级】发现
     */
    public static final String milestone = "api/v2/milestone";
    /**
     * The discovery routes split between api/v2/jobs/search and api/v2/team, and
     * team_profile_inside extends team_profile.
     */
    public static final String search_jobs = "api/v2/jobs/search";
    public static final String team_portfolio = "api/v2/team/portfolio";
    public static final String team_profile = "api/v2/team/profile";
    public static final String team_profile_inside = "api/v2/team/profile/inside";
    public static final String team_resume = "api/v2/team/resume";
    /**
     * 【二级】保证金和余额
     */
    public static final String order = "api/order";
    /**
     * 合约
     * 及会话列表
     */
    public static final String contract = "api/v2/contract";
    /**
     * contract_audit and most other contract routes use api/v2, but the two evaluation routes use
     * api/v3.
     */
    public static final String contract_audit = "api/v2/contract/audit";
    public static final String contract_checkattach = "api/v2/contract/checkattach";
    public static final String contract_evaluate = "api/v3/contract/evaluate";
    public static final String contract_evaluate_tags = "api/v3/contract/evaluate/tags";
    public static final String contract_finish = "api/v2/contract/finish";
    public static final String contract_nextweek = "api/v2/contract/nextweek";
    public static final String contract_repay = "api/v2/contract/repay";
    public static final String contract_trade = "api/v2/contract/trade";
    /**
     * The chat routes sit under api/v2/im rather than under the contract path.
     */
    public static final String im_contract = "api/v2/im/contract";
    public static final String im_group = "api/v2/im/group";


    /**
     * 联系人
     */
    public static final String contacts = "api/v2/user/contacts";
    /**
     * Extends contacts by an invite segment.
     */
    public static final String contacts_invite = "api/v2/user/contacts/invite";

    public static final String address = "api/address";

    /**
     * 【二级】企业认证
     */
    public static final String user_enterpriseverify = "api/v2/user/enterpriseverify";
    /**
     * Identity verification and enterprise verification both sit directly under api/v2/user.
     */
    public static final String user_idverify = "api/v2/user/idverify";

    public static final String feedback = "api/v2/feedback";


    /**
     * The api/v2 counterpart of device_version.
     */
    public static final String v2_device_version = "api/v2/device/version";

    public static final String question = "api/v2/question";

    public static final String user_bind = "api/v2/user/bind";
    public static final String user_education = "api/v2/user/education";
    public static final String user_portfolio = "api/v2/user/portfolio";
    public static final String user_resume = "api/v2/user/resume";
    public static final String user_subscribe = "api/v2/user/subscribe";


    /**
     * 登陆
     * 三方登陆
     */
    public static final String third_bind = "api/v2/user/third/bind";
    /**
     * Shares api/v2/user/third with third_bind.
     */
    public static final String post_third_signin = "api/v2/user/third/signin";



    /**
     * The four password routes share api/v2/user/password and differ only in their last segment.
     */
    public static final String password_change = "api/v2/user/password/change";
    public static final String password_reset = "api/v2/user/password/reset";
    public static final String password_verify = "api/v2/user/password/verify";
    public static final String password_quick = "api/v2/user/password/quick";

}
