/*
 * Declares, as a Retrofit interface, the HTTP calls the client makes: each method ties a verb and
 * path to its parameters and returns an RxJava Observable that emits the reply parsed into a model
 * class, or the raw ResponseBody for the locale file. An implementation comes from a Retrofit
 * instance that must have an RxJava 2 call adapter and a converter for these models. No request is
 * sent until the Observable is subscribed, and each subscription sends it again. The session token
 * goes either as a session_token query parameter or as an entry the caller adds to the map.
 */
package com.ixtevan.tt.retrofit.net.api.clouderwoek;

import com.ixtevan.tt.retrofit.base.clouderwoek.AccountCheck;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.CaptchaBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.CertificateResultBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.ContastsBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.MedalBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.MemberBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.PromotionBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.QRBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.ResultStringBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.ScoreBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.ScoreMonthBean;
import com.ixtevan.tt.retrofit.model.zenbenix.AdBean;
import com.ixtevan.tt.retrofit.model.zenbenix.AddressesListBean;
import com.ixtevan.tt.retrofit.model.zenbenix.AttachmentBean;
import com.ixtevan.tt.retrofit.model.zenbenix.BankListBean;
import com.ixtevan.tt.retrofit.model.zenbenix.BannerBean;
import com.ixtevan.tt.retrofit.model.zenbenix.CarryCountBean;
import com.ixtevan.tt.retrofit.model.zenbenix.CarryMenuBean;
import com.ixtevan.tt.retrofit.model.zenbenix.ChargeBean;
import com.ixtevan.tt.retrofit.model.zenbenix.CheckinBean;
import com.ixtevan.tt.retrofit.model.zenbenix.ContractEvlsBean;
import com.ixtevan.tt.retrofit.model.zenbenix.ContractPostBean;
import com.ixtevan.tt.retrofit.model.zenbenix.ContractTradeBean;
import com.ixtevan.tt.retrofit.model.zenbenix.DiscoverBean;
import com.ixtevan.tt.retrofit.model.zenbenix.DiscoverTypeBean;
import com.ixtevan.tt.retrofit.model.zenbenix.EnterpriseverifyBean;
import com.ixtevan.tt.retrofit.model.zenbenix.EvaluateBean;
import com.ixtevan.tt.retrofit.model.zenbenix.EvaluateListBean;
import com.ixtevan.tt.retrofit.model.zenbenix.FavoriteListBean;
import com.ixtevan.tt.retrofit.model.zenbenix.FlowBean;
import com.ixtevan.tt.retrofit.model.zenbenix.ImContractBean;
import com.ixtevan.tt.retrofit.model.zenbenix.JobCotractBean;
import com.ixtevan.tt.retrofit.model.zenbenix.JobsBean;
import com.ixtevan.tt.retrofit.model.zenbenix.JobsClientBean;
import com.ixtevan.tt.retrofit.model.zenbenix.JobsCountBean;
import com.ixtevan.tt.retrofit.model.zenbenix.JobsDetitleBean;
import com.ixtevan.tt.retrofit.model.zenbenix.JobsInviteBean;
import com.ixtevan.tt.retrofit.model.zenbenix.JobsPatternBean;
import com.ixtevan.tt.retrofit.model.zenbenix.JobsRecommandFreelancreBean;
import com.ixtevan.tt.retrofit.model.zenbenix.LevelBean;
import com.ixtevan.tt.retrofit.model.zenbenix.LoginBean;
import com.ixtevan.tt.retrofit.model.zenbenix.LotteryBean;
import com.ixtevan.tt.retrofit.model.zenbenix.MyBankBean;
import com.ixtevan.tt.retrofit.model.zenbenix.MyFundBean;
import com.ixtevan.tt.retrofit.model.zenbenix.MyNewTeamBean;
import com.ixtevan.tt.retrofit.model.zenbenix.MyTeamBean;
import com.ixtevan.tt.retrofit.model.zenbenix.NavsBean;
import com.ixtevan.tt.retrofit.model.zenbenix.NotifyProjectBean;
import com.ixtevan.tt.retrofit.model.zenbenix.OrderMsgBean;
import com.ixtevan.tt.retrofit.model.zenbenix.PersonZxingBean;
import com.ixtevan.tt.retrofit.model.zenbenix.PostImGroupBean;
import com.ixtevan.tt.retrofit.model.zenbenix.ProposalListBean;
import com.ixtevan.tt.retrofit.model.zenbenix.ProposalTeamBean;
import com.ixtevan.tt.retrofit.model.zenbenix.QuestionListBean;
import com.ixtevan.tt.retrofit.model.zenbenix.RedpackBean;
import com.ixtevan.tt.retrofit.model.zenbenix.RedpackShareBean;
import com.ixtevan.tt.retrofit.model.zenbenix.RemainBean;
import com.ixtevan.tt.retrofit.model.zenbenix.ScopeListBean;
import com.ixtevan.tt.retrofit.model.zenbenix.SearchJobsBean;
import com.ixtevan.tt.retrofit.model.zenbenix.SkillsBean;
import com.ixtevan.tt.retrofit.model.zenbenix.SubscribeBean;
import com.ixtevan.tt.retrofit.model.zenbenix.TallNewnavBean;
import com.ixtevan.tt.retrofit.model.zenbenix.TeamInviteMemberBean;
import com.ixtevan.tt.retrofit.model.zenbenix.TeamProfileBean;
import com.ixtevan.tt.retrofit.model.zenbenix.TeamProfileInsideBean;
import com.ixtevan.tt.retrofit.model.zenbenix.TeamProjectBean;
import com.ixtevan.tt.retrofit.model.zenbenix.TeamPutBean;
import com.ixtevan.tt.retrofit.model.zenbenix.TeamResumeBean;
import com.ixtevan.tt.retrofit.model.zenbenix.TenderRecommandBean;
import com.ixtevan.tt.retrofit.model.zenbenix.UserAntchainTwcBean;
import com.ixtevan.tt.retrofit.model.zenbenix.UserProfileMsgBean;
import com.ixtevan.tt.retrofit.model.zenbenix.UserProjectBean;
import com.ixtevan.tt.retrofit.model.zenbenix.UserProjectStatsBean;
import com.ixtevan.tt.retrofit.model.zenbenix.UserResumeBean;
import com.ixtevan.tt.retrofit.model.zenbenix.VersionBean;
import com.ixtevan.tt.retrofit.model.zenbenix.WalletBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Retrofit reads only the annotations here; method names never reach the wire. Several methods
 * share a verb and path but parse into different models: the two GET api/v2/jobs/carry/count
 * methods (CarryCountBean and JobsCountBean), the two GET api/v3/notify methods and the two GET
 * /api/v2/activity/popup methods. Three methods also POST to api/v2/verifycode with different
 * field sets. Editing one of these annotations changes only that method, not its siblings. Paths
 * without a leading slash resolve under the base URL's path. Paths with one keep only the base
 * URL's scheme and host.
 */
public interface ZenbeNixRestApi {


    //认证账户
    @POST("api/v2/user/idverify")
    @FormUrlEncoded
    Observable<BaseBean> post_user_idverify(@FieldMap Map<String, String> text);

    //添加／编辑 雇主认证信息
    @POST("api/v2/user/enterpriseverify")
    @FormUrlEncoded
    Observable<BaseBean> post_user_enterpriseverify(@FieldMap Map<String, Object> text);

    //雇主认证信息
    @GET("api/v2/user/enterpriseverify")
    Observable<EnterpriseverifyBean> get_user_enterpriseverify(@Query("session_token") String access);

    //刷新页面
    @PUT("api/v2/jobs/status")
    @FormUrlEncoded
    Observable<BaseBean> put_jobs_status(@FieldMap Map<String, String> text);

    //账号密码登录
    @POST("api/v2/user/signin")
    @FormUrlEncoded
    Observable<LoginBean> login(@Field("username") String username, @Field("password") String password, @Field("push_token") String push_token, @Field("remember") boolean remember);

    //验证码登录
    @POST("api/v2/user/signin/quick")
    @FormUrlEncoded
    Observable<LoginBean>login_quick(@Field("phone") String phone, @Field("vcode") String vcode, @Field("push_token") String push_token, @Field("remember") boolean remember);

    /**
     * 绑定用户
     */
    @POST("api/v2/user/bind")
    @FormUrlEncoded
    Observable<BaseBean> put_user_bind(@FieldMap Map<String, String> text);

    /**
     * 获取第三方登录账号信息
     */
    @POST("api/v2/user/third/signin")
    @FormUrlEncoded
    Observable<LoginBean> post_third_signin(@FieldMap Map<String, Object> text);

    /**
     * 解绑、绑定第三方账号
     */
    @POST("api/v2/user/third/bind")
    @FormUrlEncoded
    Observable<LoginBean> post_third_bind(@FieldMap Map<String, String> text);

    /**
     * 提交会员签到
     */
    @POST("api/member/checkin")
    @FormUrlEncoded
    Observable<BaseBean> post_member_checkin(@Query("session_token") String sessionToken, @FieldMap Map<String, String> text);

    /**
     * 领取签到奖励
     */
    @POST("api/member/checkin/award")
    @FormUrlEncoded
    Observable<BaseBean> post_member_award(@FieldMap Map<String, String> text);

    /**
     * 获取会员签到日历
     */
    @GET("api/member/checkin")
    Observable<CheckinBean> get_member_checkin(@QueryMap Map<String, String> text);

    /**
     * 提交会员红包
     */
    @POST("api/member/redpack")
    @FormUrlEncoded
    Observable<BaseBean> post_member_redpack(@FieldMap Map<String, String> text);

    /**
     * 获取会员红包
     */
    @GET("api/member/redpack")
    Observable<RedpackBean> get_member_redpack(@QueryMap Map<String, String> text);

    /**
     * 获取推荐领取红包
     */
    @GET("api/member/redpack/share")
    Observable<RedpackShareBean> get_redpack_share(@Query("session_token") String sessionToken);

    /**
     * 获取会员积分详情
     */
    @GET("api/member/score")
    Observable<ScoreBean> get_member_score(@QueryMap Map<String, String> text);

    /**
     * 获取会员月积分详情
     */
    @GET("api/member/score/month")
    Observable<ScoreMonthBean> get_member_score_month(@Query("session_token") String sessionToken);

    /**
     * 获取会员勋章
     */
    @GET("api/member/medal")
    Observable<MedalBean> get_member_medal(@Query("session_token") String sessionToken);

    /**
     * 获取会员等级
     */
    @GET("api/member/level")
    Observable<LevelBean> get_member_level(@Query("session_token") String sessionToken);

    /**
     * 获取会员金额
     */
    @GET("api/v2/margin/basic")
    Observable<WalletBean> get_margin_basic(@QueryMap Map<String, String> text);

    /**
     * 获取绑定银行卡信息详情
     */
    @GET("api/v2/margin/card")
    Observable<MyBankBean> get_margin_card(@Query("session_token") String sessionToken);

    /**
     * 获取银行卡
     */
    @GET("api/v2/margin/bank")
    Observable<BankListBean> get_margin_bank(@Query("session_token") String sessionToken);

    /**
     * 获取支付宝授权链接
     */
    @GET
    Observable<ResultStringBean> get_mayi_auth_url(@Url String url);

    /**
     * 拉取流水记录
     */
    @GET("api/v2/margin/record")
    Observable<MyFundBean> get_margin_record(@QueryMap Map<String, Object> text);

    /**
     * 获取收件人
     */
    @GET("api/v2/address")
    Observable<AddressesListBean> get_address(@QueryMap Map<String, String> text);

    /**
     * 获取最新的App版本信息
     */
    @GET("api/v2/device/version")
    Observable<VersionBean> check_version_v2();

    /**
     *  App检查版本号
     */
    @GET("api/device/version")
    Observable<VersionBean> check_version();

    /**
     * 获取充值金额
     */
    @FormUrlEncoded
    @POST("api/margin/deposit")
    Observable<ChargeBean> post_margin_deposit(@FieldMap Map<String, Object> text);

    /**
     * 添加提现账户，或更新已有提现账户
     */
    @FormUrlEncoded
    @POST("api/v2/margin/card")
    Observable<BaseBean> post_margin_card(@FieldMap Map<String, String> text);

    /**
     * 删除提现账户
     */
    @DELETE("api/v2/margin/card")
    Observable<BaseBean> delete_margin_card(@Query("card_id") int access, @Query("session_token") String sessionToken);

    /**
     * 设置支付宝提现账号
     */
    @PUT("api/v2/margin/alipay")
    @FormUrlEncoded
    Observable<BaseBean> put_margin_alipay(@FieldMap Map<String, String> text);

    /**
     * 提交提现申请
     */
    @FormUrlEncoded
    @POST("api/v2/margin/withdraw")
    Observable<BaseBean> post_margin_withdraw(@FieldMap Map<String, String> text);

    /**
     * 获取人员的个人二维码 保存到相册
     */
    @GET("api/v2/user/invite/qrcode")
    Observable<PersonZxingBean> get_invite_qrcode(@QueryMap Map<String, String> text);

    /**
     * 给邀请人发邀请
     */
    @FormUrlEncoded
    @POST("api/v2/user/contacts/invite")
    Observable<BaseBean> post_contacts_invite(@FieldMap Map<String, String> text);

    /**
     * 获取/搜索人员列表
     */
    @GET("api/v2/user/contacts")
    Observable<ContastsBean> get_contacts(@QueryMap Map<String, String> text);

    /**
     * php获取三方token
     */
    @POST("api/v2/user/antchain-twc")
    Observable<UserAntchainTwcBean> user_antchain_twc();

    /**
     * 获取phpSDK 信息
     */
    @GET("api/v2/user/antchain-twc")
    Observable<UserAntchainTwcBean> get_user_antchain_twc(@QueryMap Map<String, String> text);

    /**
     * 获取Proposals
     */
    @GET("api/v2/proposal/jobs")
    Observable<ProposalListBean> get_proposals(@QueryMap Map<String, String> text);

    /**
     * 邀请码邀请用户
     */
    @GET("api/v2/qrcode/invite")
    Observable<QRBean> get_qrcode_invite(@QueryMap Map<String, String> text);

    /**
     * 注册
     */
    @FormUrlEncoded
    @POST("api/v2/user/signup")
    Observable<LoginBean>register(@Field("phone") String phone, @Field("password") String password, @Field("vcode") String vcode);

    /**
     * 重置密码
     */
    @FormUrlEncoded
    @POST("api/v2/user/password/reset")
    Observable<BaseBean>password_reset(@Field("username") String username, @Field("password") String password, @Field("vcode") String vCode);


    /**
     * 拉取最新消息
     */
    @POST("/api/v2/new-im/communication")
    Observable<BaseBean> im_communication(@Query("proposal_id") String proposal_id, @Query("session_token") String sessionToken);

    /**
     * 获取会话合同信息
     */
    @GET("api/v2/im/contract")
    Observable<ImContractBean> get_im_contract(@QueryMap Map<String, String> text);

    /**
     * 获取订单联系人信息
     */
    @GET("api/v2/order")
    Observable<OrderMsgBean> get_order(@QueryMap Map<String, String> text);

    /**
     * 获取账户信息
     */
    @GET("api/v2/user/profile")
    Observable<UserProfileMsgBean> get_user_profile(@QueryMap Map<String, String> text);

    /**
     * 编辑账户
     */
    @PUT("api/v2/user/profile")
    @FormUrlEncoded
    Observable<BaseBean> put_user_profile(@Query("session_token") String sessionToken, @FieldMap Map<String, String> text);

    /**
     * 获取中文语言包
     */
    @GET("static/locale/locale-zh-cn.json")
    Observable<ResponseBody> get_static_locale();

    /**
     * 获取项目类型
     */
    @GET("api/v2/scopes")
    Observable<ScopeListBean> get_scopes(@Query("session_token") String sessionToken);

    /**
     * 获取问题答案列表
     */
    @GET("api/v2/question")
    Observable<QuestionListBean> get_question(@QueryMap Map<String, String> text);


    /**
     * 获取签到摇奖
     */
    @GET("api/activity/lottery")
    Observable<LotteryBean> get_activity_lottery(@QueryMap Map<String, String> text);

    /**
     * 反馈意见
     */
    @FormUrlEncoded
    @POST("api/v2/feedback")
    Observable<BaseBean> post_feedback(@FieldMap Map<String, String> text);

    /**
     * 摇奖完成
     */
    @FormUrlEncoded
    @POST("/api/activity/lottery/status")
    Observable<BaseBean> post_lottery_status(@FieldMap Map<String, String> text);

    /**
     * Sends a GET to api/v2/recommand/jobs, turning each entry of the caller's map into one query
     * parameter. jobs_recommand targets the different path api/v2/jobs/recommand yet parses into
     * the same SearchJobsBean, and so does search_jobs, so code that renders a SearchJobsBean can
     * take the reply of any of the three. Retrofit throws when it builds the request if the map
     * holds a null key or null value, so callers must leave absent parameters out rather than put
     * nulls in. An empty map sends the bare path with no query string.
     */
    @GET("api/v2/recommand/jobs")
    Observable<SearchJobsBean> recommand_jobs(@QueryMap Map<String, String> text);

    //获取Freelancers
    @GET("api/v2/freelancers/search/nav")
    Observable<DiscoverBean> GetFreelancers();

    //获取分类具体信息
    @GET("api/v2/freelancers/search")
    Observable<DiscoverTypeBean> GetScope(@QueryMap Map<String, String> text);

    //后台上传接口
    @Multipart
    @POST("api/v2/attachment")
    Observable<AttachmentBean> attachment(@Query("session_token") String sessionToken, @Part MultipartBody.Part file, @Query("t") String t, @QueryMap Map<String, String> text);

    //提交分享任务
    @FormUrlEncoded
    @POST("/api/v2/share")
    Observable<BaseBean> post_share(@Query("session_token") String sessionToken, @Field("t") String t);

    /**
     * 加群
     */
    @FormUrlEncoded
    @POST("api/v2/im/group")
    Observable<PostImGroupBean> post_friends_group(@Field("proposal_id") int proposalId, @Field("session_token") String sessionToken);

    /**
     * 检测是否绑定用户
     */
    @GET("api/v2/user/password/verify")
    Observable<BaseBean> get_password_verify(@QueryMap Map<String, String> text);

    /**
     * 获取剩余提案数
     */
    @GET("api/v2/proposal/remain")
    Observable<RemainBean> get_proposal_remain(@Query("session_token") String sessionToken);

    /**
     * 检测项目队列发布/编辑
     */
    @GET("api/v2/jobs/checkclose")
    Observable<BaseBean> get_jobs_checkclose(@QueryMap Map<String, String> text);

    /**
     * 修改密码
     */
    @POST("api/v2/user/password/change")
    @FormUrlEncoded
    Observable<BaseBean> post_password_change(@FieldMap Map<String, String> text);

    /**
     * 检测密码
     */
    @POST("api/v2/user/password/quick")
    @FormUrlEncoded
    Observable<BaseBean> post_password_quick(@FieldMap Map<String, String> text);

    /**
     * 验证验证码
     */
    @POST("api/v2/verifycode")
    @FormUrlEncoded
    Observable<BaseBean> post_verifycode_check(@Field("vtype") String vtype, @Field("phone") String phone, @Query("session_token") String sessionToken, @Field("ts") String ts, @Field("sign") String sign);

    /**
     * 获取验证码
     */
    @POST("api/v2/verifycode")
    @FormUrlEncoded
    Observable<BaseBean> verifycode(@Field("phone") String phone, @Field("vtype") String vtype, @Field("ts") String ts, @Field("sign") String sign, @Field("hashkey") String hashkey, @Field("answer") String answer);

    /**
     * 获取验证码
     */
    @POST("api/v2/verifycode")
    @FormUrlEncoded
    Observable<BaseBean> get_verifycode(@FieldMap Map<String, String> text);

    /**
     * The leading slash resolves this path from the host root. With a base URL whose path is
     * /app/, the request goes to /api/v2/captcha/image/verify on that host, not to
     * /app/api/v2/captcha/image/verify. hashkey and answer go as form fields, the same two names
     * verifycode sends next to phone, vtype, ts and sign. A null argument for either field is left
     * out of the form body rather than sent as an empty value. The reply is typed only as
     * BaseBean, so callers read just what BaseBean exposes.
     */
    @POST("/api/v2/captcha/image/verify")
    @FormUrlEncoded
    Observable<BaseBean> post_captcha_verify(@Field("hashkey") String hashkey, @Field("answer") String answer);

    /**
     * Sends a GET to /api/v2/captcha/image from the host root, with the token as the session_token
     * query parameter. A null token drops that parameter, and the request is still sent without
     * it. The reply is parsed into CaptchaBean. This interface keeps no state between calls, so
     * any value that later goes into the hashkey field of post_captcha_verify or verifycode has to
     * be kept and passed in by the caller.
     */
    @GET("/api/v2/captcha/image")
    Observable<CaptchaBean> get_captcha_image(@Query("session_token") String session_token);

    /**
     * Another host-root path, so a base URL path prefix is not applied here. Every search
     * criterion, and the session token if one is needed, must be put into params by the caller.
     * Keys become query names verbatim, and values are sent as given after Retrofit URL-encodes
     * them. A null key or value makes Retrofit throw before anything is sent. The reply is typed
     * as BaseBean rather than a dedicated result model, so callers can read only what BaseBean
     * exposes.
     */
    @GET("/api/v2/user/search")
    Observable<BaseBean> get_user_search(@QueryMap Map<String, String> params);

    /**
     * 设置联系人
     */
    @POST("api/v2/user/contacts")
    @FormUrlEncoded
    Observable<BaseBean> post_contacts(@FieldMap Map<String, Object> text);

    /**
     * 拉取全局搜索nav分类的数据
     */
    @GET("api/v2/jobs/search/nav")
    Observable<NavsBean> get_search_nav();

    /**
     * 报价提案
     */
    @POST("api/v2/jobs/proposal")
    @FormUrlEncoded
    Observable<BaseBean> post_proposals(@FieldMap Map<String, String> text);

    /**
     * 批量报价提案
     */
    @POST("api/v2/jobs/proposal/batch")
    @FormUrlEncoded
    Observable<BaseBean> post_proposal_batch(@FieldMap Map<String, String> text);

    //获取招标报名信息
    @POST("api/v2/proposal/view")
    @FormUrlEncoded
    Observable<BaseBean> get_proposal_view(@FieldMap Map<String, String> text);

    /**
     * 会员金额
     */
    @GET("api/member/profile")
    Observable<MemberBean> get_member_profile(@Query("session_token") String sessionToken);

    /**
     * 获取项目列表
     */
    @GET("api/v2/jobs/carry")
    Observable<UserProjectBean> get_user_project(@QueryMap Map<String, String> text);

    /**
     * 获取项目统计
     */
    @GET("api/v2/user/project/stats")
    Observable<UserProjectStatsBean> user_project_stats(@QueryMap Map<String, String> text);

    /**
     * 获取推荐人员
     */
    @GET("api/v2/jobs/freelancers/recommand")
    Observable<JobsRecommandFreelancreBean> get_jobs_freelancers_recommand(@QueryMap Map<String, String> text);


    /**
     * 获取状态数量
     */
    @GET("api/v2/jobs/carry/count")
    Observable<CarryCountBean> get_carry_count(@QueryMap Map<String, String> text);

    /**
     * 获取最新项目类型
     */
    @GET("api/v2/jobs/carry/menu")
    Observable<CarryMenuBean> get_carry_menu(@QueryMap Map<String, String> text);

    /**
     * 经典拉取
     */
    @GET("api/v2/jobs/recommand")
    Observable<SearchJobsBean> jobs_recommand(@QueryMap Map<String, String> text);

    /**
     * 获取状态数量
     */
    @GET("api/v2/jobs/carry/count")
    Observable<JobsCountBean> get_jobs_carry_count(@QueryMap Map<String, String> text);

    /**
     * 邀请信息拉取
     */
    @GET("api/v2/jobs/invite")
    Observable<JobsInviteBean> get_jobs_invite(@QueryMap Map<String, String> text);

    /**
     * 获取流程信息
     */
    @GET("api/v2/jobs/carry/detail")
    Observable<FlowBean> get_user_project_detail(@QueryMap Map<String, String> text);

    /**
     * 进度提交
     */
    @POST("api/v2/milestone")
    @FormUrlEncoded
    Observable<ContractPostBean> post_milestone(@FieldMap Map<String, Object> text);

    /**
     * 合同
     */
    @GET("api/v2/contract")
    Observable<JobCotractBean> get_contract(@QueryMap Map<String, String> text);

    /**
     * 对账单
     */
    @GET("api/v2/contract/trade")
    Observable<ContractTradeBean> contract_trade_jobs(@QueryMap Map<String, String> text);

    /**
     * 编辑提案
     */
    @PUT("api/v2/jobs/proposal")
    @FormUrlEncoded
    Observable<BaseBean> put_proposals(@FieldMap Map<String, Object> text);

    /**
     * 邀请确立合同
     */
    @POST("api/v2/contract")
    @FormUrlEncoded
    Observable<ContractPostBean> post_contract(@FieldMap Map<String, Object> text);

    /**
     * 提交上一个完成合同
     */
    @POST("api/v2/contract/finish")
    @FormUrlEncoded
    Observable<BaseBean> post_contract_finish(@FieldMap Map<String, String> text);

    /**
     * 提前完成(请求)
     */
    @POST("api/v2/contract/repay")
    @FormUrlEncoded
    Observable<ContractPostBean> post_contract_repay(@FieldMap Map<String, String> text);

    /**
     * 接受提前完成(请求)
     */
    @POST("api/v2/contract/nextweek")
    @FormUrlEncoded
    Observable<ContractPostBean> post_contract_nextweek(@FieldMap Map<String, Object> text);

    /**
     * 合同完成评论
     */
    @GET("api/v2/contract/finish")
    Observable<EvaluateListBean> get_contract_finish(@Query("session_token") String sessionToken, @Query("job_id") String jobId, @Query("pagenum") int pageNo, @Query("pagesize") int pageSize);

    /**
     * 获取评价标签
     */
    @GET("api/v3/contract/evaluate/tags")
    Observable<EvaluateBean> get_contract_evaluate_tags(@Query("session_token") String sessionToken);

    /**
     * 支付
     */
    @GET("api/v2/contract/checkattach")
    Observable<BaseBean> get_contract_checkattach(@QueryMap Map<String, Object> text);

    /**
     * 获取双方互评
     */
    @GET("api/v3/contract/evaluate")
    Observable<ContractEvlsBean> get_contract_evaluate(@QueryMap Map<String, String> text);

    /**
     * 提交甲方双方互评
     */
    @POST("api/v3/contract/evaluate")
    @FormUrlEncoded
    Observable<BaseBean> post_contract_evaluate(@FieldMap Map<String, Object> text);
    /**
     * 提交保证金
     */
    @PUT("api/v2/contract/audit")
    @FormUrlEncoded
    Observable<BaseBean> get_contract_audit(@FieldMap Map<String, Object> text);

    /**
     * 提交资料审核
     */
    @POST("api/v2/contract/audit")
    @FormUrlEncoded
    Observable<BaseBean> post_contract_audit(@FieldMap Map<String, Object> text);

    /**
     * 提交订单
     */
    @PUT("api/v2/contract")
    @FormUrlEncoded
    Observable<BaseBean> put_contract(@FieldMap Map<String, String> text);

    /**
     * 个人简历获取技能列表
     */
    @GET("api/v2/skills")
    Observable<SkillsBean> getMoreSkill(@Query("session_token")String access);

    /**
     * Sends a GET to /api/v2/topics from the host root with a single name query parameter. Unlike
     * most reads in this interface, it takes no session token parameter, so the client can build
     * this request without a signed-in token. A null name omits the parameter entirely and sends a
     * bare /api/v2/topics request. The reply is parsed into PromotionBean.
     */
    @GET("/api/v2/topics")
    Observable<PromotionBean> getPromotion(@Query("name") String name);

    /**
     * 获取全部简历
     */
    @GET("api/v2/user/portfolio")
    Observable<UserResumeBean> get_user_portfolio(@QueryMap Map<String, String> text);

    /**
     * 信息
     */
    @GET("api/v2/team/profile")
    Observable<TeamProfileBean> get_team_profile(@QueryMap Map<String, String> text);

    /**
     * 修改简历
     */
    @PUT("api/v2/user/portfolio")
    @FormUrlEncoded
    Observable<BaseBean> put_user_portfolio(@FieldMap Map<String, String> text);

    /**
     * 创建人简历
     */
    @POST("api/v2/user/portfolio")
    @FormUrlEncoded
    Observable<BaseBean> post_user_portfolio(@FieldMap Map<String, String> text);

    /**
     * 删除教育简历
     */
    @DELETE("api/v2/user/education")
    Observable<BaseBean> delete_user_education(@Query("id") int id,
                                               @Query("session_token") String sessionToken);

    /**
     * 删除工作经验简历
     */
    @DELETE("api/v2/user/employment")
    Observable<BaseBean> delete_user_employment(@Query("id") int id,
                                                @Query("session_token") String sessionToken);

    /**
     * 修改工作经验简历
     */
    @PUT("api/v2/user/employment")
    @FormUrlEncoded
    Observable<BaseBean> put_user_employment(@FieldMap Map<String, Object> text);

    /**
     * 添加工作经验简历
     */
    @POST("api/v2/user/employment")
    @FormUrlEncoded
    Observable<BaseBean> post_user_employment(@FieldMap Map<String, Object> text);

    /**
     * 修改教育简历
     */
    @PUT("api/v2/user/education")
    @FormUrlEncoded
    Observable<BaseBean> put_user_education(@FieldMap Map<String, Object> text);

    /**
     * 创建教育简历
     */
    @POST("api/v2/user/education")
    @FormUrlEncoded
    Observable<BaseBean> post_user_education(@FieldMap Map<String, Object> text);

    /**
     * 删除作品集
     */
    @DELETE("api/v2/user/portfolio")
    Observable<BaseBean> delete_user_portfolio(@QueryMap Map<String, String> text);

    /**
     * 预约
     */
    @GET("api/v2/user/subscribe")
    Observable<SubscribeBean> get_user_subscribe(@Query("session_token")String access);

    /**
     * 修改预约
     */
    @POST("api/v2/user/subscribe")
    @FormUrlEncoded
    Observable<BaseBean> post_user_subscribe(@FieldMap Map<String, String> text);

    /**
     * Despite its name, this sends a POST with a form-encoded body, built from every map entry, to
     * api/v2/jobs/booking. It parses into JobsBean, the same model postjobs gets from POST
     * api/v2/jobs, so code that reads a JobsBean can handle either reply. An empty map still sends
     * the POST with an empty form body, and a null key or value makes Retrofit throw before
     * sending. The session token has to be an entry in the map, because no separate parameter
     * carries it.
     */
    @FormUrlEncoded
    @POST("api/v2/jobs/booking")
    Observable<JobsBean>getSubscribe(@FieldMap Map<String, String> text);

    /**
     * 获取会员尊享
     */
    @GET("api/v2/banners")
    Observable<BannerBean>get_banners();

    /**
     * 人员id
     */
    @GET("api/v2/user/resume")
    Observable<UserResumeBean>get_user_resume(@QueryMap Map<String, String>text);

    /**
     * 团队获取全部简历
     */
    @GET("api/v2/team/portfolio")
    Observable<TeamProjectBean> get_team_portfolio(@QueryMap Map<String, String> text);

    /**
     * 团队修改简历
     */
    @PUT("api/v2/team/portfolio")
    @FormUrlEncoded
    Observable<BaseBean> put_team_portfolio(@FieldMap Map<String, String> text);

    /**
     * 团队创建人简历
     */
    @POST("api/v2/team/portfolio")
    @FormUrlEncoded
    Observable<BaseBean> post_team_portfolio(@FieldMap Map<String, String> text);

    /**
     * 团队删除作品集
     */
    @DELETE("api/v2/team/portfolio")
    Observable<BaseBean> delete_team_portfolio(@QueryMap Map<String, String> text);

    /**
     * 团队信息
     */
    @GET("api/v2/team/profile/inside")
    Observable<TeamProfileInsideBean> get_team_profile_inside(@QueryMap Map<String, String> text);

    /**
     * 修改团队信息
     */
    @PUT("api/v2/team/profile")
    @FormUrlEncoded
    Observable<TeamPutBean> put_team_profile(@FieldMap Map<String, String> text);

    /**
     * 团队所有人员
     */
    @GET("api/v2/team/member")
    Observable<TeamInviteMemberBean> get_team_member(@QueryMap Map<String, String> text);

    /**
     * 团队修改人员
     */
    @PUT("api/v2/team/member")
    @FormUrlEncoded
    Observable<BaseBean> put_team_member(@FieldMap Map<String, Object> text);

    /**
     * 团队邀请人员
     */
    @POST("api/v2/team/member")
    @FormUrlEncoded
    Observable<BaseBean> post_team_member(@FieldMap Map<String, String> text);

    /**
     * 团队信息
     */
    @GET("api/v2/team/resume")
    Observable<TeamResumeBean> get_team_resume(@QueryMap Map<String, String> text);

    /**
     * 订单（工作室）简历获取
     */
    @GET("api/v2/jobs/client")
    Observable<JobsClientBean> get_jobs_client(@QueryMap Map<String, String> text);

    /**
     * 获取团队
     */
    @GET("api/v2/team")
    Observable<MyTeamBean> get_team(@QueryMap Map<String, String> text);

    /**
     * 团队收藏
     */
    @POST("api/v2/favorite")
    @FormUrlEncoded
    Observable<BaseBean> post_favorite(@Query("session_token")String access,@FieldMap Map<String, String> text);

    /**
     * 人员获取
     */
    @GET("api/v2/favorite")
    Observable<FavoriteListBean> get_favorite(@QueryMap Map<String,Object> text);

    /**
     * 项目删除
     */
    @DELETE("api/v2/favorite")
    Observable<BaseBean> delete_favorite(@QueryMap Map<String, String> text);

    /**
     * 删除合同签买
     */
    @DELETE("api/v2/contract")
    Observable<BaseBean> delete_contract(@QueryMap Map<String, String> text);

    /**
     * 查询数量
     */
    @GET("api/v3/notify")
    Observable<JobsCountBean> get_notify(@QueryMap Map<String,Object> text);

    /**
     * 进度
     */
    @GET("api/v3/notify")
    Observable<NotifyProjectBean> get_notify_data(@QueryMap Map<String,Object> text);


    /**
     * 删除
     */
    @DELETE("api/v3/notify")
    Observable<BaseBean> delete_notify(@Query("notify_id")int notify_id,@Query("session_token")String access);

    /**
     * 报名项目
     */
    @GET("api/v2/proposal/team")
    Observable<ProposalTeamBean> get_proposal_team(@QueryMap Map<String, String> text);

    /**
     * 报名项目
     */
    @GET("api/v2/jobs/proposal")
    Observable<MyNewTeamBean> get_proposals2(@QueryMap Map<String, String> text);

    /**
     * 团队邀请人员
     */
    @POST("api/v2/proposal/invite")
    @FormUrlEncoded
    Observable<BaseBean> post_proposal_invite(@FieldMap Map<String, String> text);

    /**
     * 项目详情
     */
    @GET("api/v2/jobs")
    Observable<JobsDetitleBean> jobs_detitle(@QueryMap Map<String, String> text);

    /**
     * 加载指定id的详情
     */
    @GET(" ")
    Observable<BaseBean> get_qrcode(@QueryMap Map<String, String> text);

    /**
     * 删除项目
     */
    @DELETE("api/v2/jobs")
    Observable<BaseBean> deletejobs(@QueryMap Map<String, String> text);

    /**
     * 复制
     */
    @FormUrlEncoded
    @POST("api/v2/jobs")
    Observable<JobsBean>postjobs(@FieldMap Map<String, Object> text);

    /**
     * Takes no arguments and adds no session token or query of its own, so every call sends the
     * identical request. The path has no leading slash and resolves under the base URL's path. The
     * reply is parsed into JobsPatternBean. Each subscription to the returned Observable sends the
     * request again, so if callers want to reuse one result they must cache it themselves.
     */
    @GET("api/v2/jobspattern")
    Observable<JobsPatternBean>jobspattern();

    /**
     * Reads api/v2/jobs/search/newnav into TallNewnavBean. get_search_nav reads the neighbouring
     * path api/v2/jobs/search/nav into NavsBean, so the two are separate endpoints with separate
     * models and one cannot stand in for the other without changing how its reply is read. Like
     * jobspattern, it takes no parameters and sends no session token, and its relative path
     * resolves under the base URL's path.
     */
    @GET("api/v2/jobs/search/newnav")
    Observable<TallNewnavBean> jobs_search_newnav();

    /**
     * Takes an Object-valued query map, and Retrofit turns each value into text with the default
     * string conversion. For example, a key holding Integer 2 goes out as key=2, and a Boolean
     * true goes out as key=true. Any other object is sent as whatever its toString returns. A null
     * key or value makes Retrofit throw instead of sending. The reply shares SearchJobsBean with
     * recommand_jobs and jobs_recommand.
     */
    @GET("api/v2/jobs/search")
    Observable<SearchJobsBean> search_jobs(@QueryMap Map<String, Object> text);

    /**
     * Reads /api/v2/jobs/tender/recommand. Because of the leading slash, this path resolves from
     * the host root and ignores any path in the base URL, unlike the relative api/v2/jobs paths
     * nearby. Query entries are taken from the map as they are, with the session token included
     * only if the caller puts it there. The reply parses into TenderRecommandBean.
     */
    @GET("/api/v2/jobs/tender/recommand")
    Observable<TenderRecommandBean> tender_success_recommand(@QueryMap Map<String, String> text);

    //检测是否提交过用户类型
    @GET("/api/v2/user/type/check")
    Observable<AccountCheck> checkUserType();

    //检测是否提交过工作信息
    @GET("/api/v2/user/work/check")
    Observable<AccountCheck> checkWork();

    //检测是否提交过保证金
    @GET("/api/v2/user/wallet/check")
    Observable<AccountCheck> checkWallet();

    //账户注销
    @POST("/api/v2/user/cancel")
    Observable<BaseBean> cancelAccount(@Body Map<String, String> map);

    //添加简历中的证书
    @POST("/api/v2/user/resume/certificate")
    @FormUrlEncoded
    Observable<ResultStringBean> userAddResumeCertificate(@Query("session_token") String sessionToken, @FieldMap Map<String, Object> text);

    //删除简历中的证书
    @DELETE("/api/v2/user/resume/certificate")
    Observable<BaseBean> userDeleteResumeCertificate(@Query("id") int id);

    //获取简历中的证书
    @GET("/api/v2/user/resume/certificate")
    Observable<CertificateResultBean> getUserResumeCertificate(@Query("user_id") String userId);

    //广告弹框
    @GET("/api/v2/activity/popup")
    Observable<AdBean> getAd();

    //广告点击数量
    @GET("/api/v2/activity/popup")
    Observable<AdBean> adClick(@Query("popup_id") String popup_id);

}
