/*
 * Collects the endpoint paths of a second web service together with its base URL. Only base_url is
 * public; every path constant is package-private, so only code in this package can refer to them.
 * None of the paths contains a brace placeholder, so each string names a fixed route.
 */
package com.ixtevan.tt.retrofit.net.api.clouderwoek;

public class ZenbeNixUrlConstant {
    /**
     * Among these first three, only api_activity_lottery_status starts with a slash; how both
     * forms resolve is described at base_url.
     */
    static final String api_redpack_share = "api/member/redpack/share";
    static final String api_activity_lottery = "api/activity/lottery";
    static final String api_activity_lottery_status = "/api/activity/lottery/status";

    /**
     * Ends with a slash, so relative paths such as api/v2/jobs resolve under it; because its path
     * is only the root, paths with a leading slash such as /api/v2/share reach the same place. If
     * a path segment were ever added here, the leading-slash constants would skip it while the
     * others would keep it.
     */
    public static final String base_url = "https://www.platform.example/";
    static final String proposal_batch = "api/v2/jobs/proposal/batch";
    /**
     * Points to a static JSON file for the zh-cn locale rather than to an api route.
     */
    static final String static_locale = "static/locale/locale-zh-cn.json";
    static final String user_resume = "api/v2/user/resume";
    static final String jobs_status = "api/v2/jobs/status";
    static final String favorite = "api/v2/favorite";
    static final String search_jobs = "api/v2/jobs/search";
    static final String jobs_client = "api/v2/jobs/client";
    static final String api_member_profile = "api/member/profile";
    static final String api_member_medal = "api/member/medal";
    static final String api_member_level = "api/member/level";
    static final String api_member_redpack = "api/member/redpack";
    static final String jobs_freelancers_recommand = "api/v2/jobs/freelancers/recommand";
    static final String search_nav = "api/v2/jobs/search/nav";
    /**
     * Holds the same value as get_jobs_carry_count below, so both names reach one endpoint.
     */
    static final String get_carry_count = "api/v2/jobs/carry/count";
    static final String jobs_invite = "api/v2/jobs/invite";
    /**
     * Identical to API_jOBS further down; editing one does not change the other.
     */
    static final String jobs = "api/v2/jobs";
    static final String get_team = "api/v2/team";
    /**
     * put_team_member and team_member hold the same path; the name alone does not set the HTTP
     * method, which comes from wherever the constant is used.
     */
    static final String put_team_member = "api/v2/team/member";
    static final String team_member = "api/v2/team/member";
    static final String user_bind = "api/v2/user/bind";
    static final String team_portfolio = "api/v2/team/portfolio";
    static final String team_resume = "api/v2/team/resume";
    static final String team_profile = "api/v2/team/profile";
    static final String user_portfolio = "api/v2/user/portfolio";
    static final String post_third_signin = "api/v2/user/third/signin";
    /**
     * device_version has no version segment and differs from v2_device_version below.
     */
    static final String device_version = "api/device/version";
    static final String get_jobs_carry_count = "api/v2/jobs/carry/count";
    static final String user_subscribe = "api/v2/user/subscribe";
    static final String jobs_search_newnav = "api/v2/jobs/search/newnav";
    static final String jobs_recommand = "api/v2/jobs/recommand";
    static final String api_ad_detail = "/api/v2/activity/popup";
    static final String recommand_jobs = "api/v2/recommand/jobs";
    static final String proposal_remain = "api/v2/proposal/remain";
    static final String jobs_checkclose = "api/v2/jobs/checkclose";
    static final String api_check_wallet = "/api/v2/user/wallet/check";
    static final String qrcode_invite = "api/v2/qrcode/invite";
    static final String margin_basic = "api/v2/margin/basic";
    static final String proposal_team = "api/v2/proposal/team";
    /**
     * team_profile_inside extends team_profile by one segment, /inside.
     */
    static final String team_profile_inside = "api/v2/team/profile/inside";
    /**
     * The api/member paths carry no version segment, unlike the api/v2 and api/v3 groups.
     */
    static final String api_member_checkin = "api/member/checkin";
    static final String get_proposal = "api/v2/proposal/jobs";
    static final String post_proposal = "api/v2/jobs/proposal";
    static final String proposal_invite = "api/v2/proposal/invite";
    /**
     * One of the few v3 paths, alongside contract_evaluate and contract_evaluate_tags.
     */
    static final String get_notify = "api/v3/notify";
    static final String contacts = "api/v2/user/contacts";
    static final String v2_signin = "api/v2/user/signin";
    static final String v2_signup = "api/v2/user/signup";
    static final String password_reset = "api/v2/user/password/reset";
    static final String v2_verifycode_check = "api/v2/verifycode/check";
    static final String v2_verifycode = "api/v2/verifycode";
    static final String contacts_invite = "api/v2/user/contacts/invite";
    /**
     * The constants from here to api_user_search carry leading slashes; they match the relative
     * ones only while base_url has no path of its own.
     */
    static final String api_im_communication = "/api/v2/new-im/communication";
    static final String api_captcha_image = "/api/v2/captcha/image";
    static final String api_captcha_image_verify = "/api/v2/captcha/image/verify";
    static final String api_check_user_type = "/api/v2/user/type/check";
    static final String api_user_search = "/api/v2/user/search";
    static final String user_profile = "api/v2/user/profile";
    static final String user_enterpriseverify = "api/v2/user/enterpriseverify";
    static final String contract_trade = "api/v2/contract/trade";
    /**
     * milestone, order, address and question hold just api/v2 plus one word; no id or sub-path is
     * part of the string.
     */
    static final String milestone = "api/v2/milestone";
    static final String contract_repay = "api/v2/contract/repay";
    static final String order = "api/v2/order";
    static final String invite_qrcode = "api/v2/user/invite/qrcode";
    static final String jobs_carry = "api/v2/jobs/carry";
    static final String password_quick = "api/v2/user/password/quick";
    static final String v2_device_version = "api/v2/device/version";
    static final String margin_withdraw = "api/v2/margin/withdraw";
    static final String address = "api/v2/address";
    static final String proposal_view = "api/v2/proposal/view";
    static final String api_check_work = "/api/v2/user/work/check";
    static final String user_project_stats = "api/v2/user/project/stats";
    /**
     * api_member_award sits one segment below the api_member_checkin path.
     */
    static final String api_member_award = "api/member/checkin/award";
    static final String question = "api/v2/question";
    static final String third_bind = "api/v2/user/third/bind";
    static final String carry_menu = "api/v2/jobs/carry/menu";
    static final String attachment = "api/v2/attachment";
    static final String password_change = "api/v2/user/password/change";
    static final String API_JOBSPATTERN = "api/v2/jobspattern";
    static final String carry_detail = "api/v2/jobs/carry/detail";
    static final String api_extend = "/api/v2/topics";
    static final String banners = "api/v2/banners";
    static final String contract_finish = "api/v2/contract/finish";
    static final String tender_recommand = "/api/v2/jobs/tender/recommand";
    static final String contract_evaluate = "api/v3/contract/evaluate";
    static final String contract_evaluate_tags = "api/v3/contract/evaluate/tags";
    static final String api_member_score = "api/member/score";
    static final String api_member_score_month = "api/member/score/month";
    static final String password_verify = "api/v2/user/password/verify";
    static final String im_contract = "api/v2/im/contract";
    static final String user_antchain_twc = "api/v2/user/antchain-twc";
    static final String api_cancel_account = "/api/v2/user/cancel";
    static final String im_group = "api/v2/im/group";
    static final String API_jOBS = "api/v2/jobs";
    static final String scopes = "api/v2/scopes";
    static final String user_idverify = "api/v2/user/idverify";
    static final String contract = "api/v2/contract";
    static final String margin_card = "api/v2/margin/card";
    /**
     * API_SEARCH and API_FREELANCERS share the freelancers search prefix; the latter adds /nav, as
     * search_nav does for jobs.
     */
    static final String API_SEARCH = "api/v2/freelancers/search";
    static final String API_FREELANCERS = "api/v2/freelancers/search/nav";
    static final String API_SKILL = "api/v2/skills";
    static final String contract_checkattach = "api/v2/contract/checkattach";
    static final String user_employment = "api/v2/user/employment";
    static final String user_education = "api/v2/user/education";
    static final String api_user_resume_certificate = "/api/v2/user/resume/certificate";
    /**
     * v2_signin_quick extends the v2_signin path by one segment.
     */
    static final String v2_signin_quick = "api/v2/user/signin/quick";
    static final String contract_audit = "api/v2/contract/audit";
    static final String api_share = "/api/v2/share";
    static final String contract_nextweek = "api/v2/contract/nextweek";
    static final String feedback = "api/v2/feedback";
    /**
     * Unlike the other margin paths, margin_deposit has no v2 segment.
     */
    static final String margin_deposit = "api/margin/deposit";
    static final String API_BIIKING = "api/v2/jobs/booking";
    static final String margin_alipay = "api/v2/margin/alipay";
    static final String margin_record = "api/v2/margin/record";
    static final String margin_bank = "api/v2/margin/bank";

}
