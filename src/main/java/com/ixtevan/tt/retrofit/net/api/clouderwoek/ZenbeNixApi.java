/*
 * Maps each endpoint of the ZenbeNixRestApi interface to a static call that takes a typed
 * DefaultObserver. A single ZenbeNixRestApi instance is created when the class is initialised and
 * supplies the Observable for every call. Each wrapper hands that Observable straight to one of
 * three inherited request overloads: the two-argument form, a form with a boolean, or a form with
 * a Context. The shared interface is the only state, and no wrapper depends on another having run
 * first. Arguments are forwarded unchanged and unchecked, so a null map or observer reaches
 * ZenbeNixRestApi or request exactly as given.
 */
package com.ixtevan.tt.retrofit.net.api.clouderwoek;

import android.content.Context;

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
import com.ixtevan.tt.retrofit.model.zenbenix.TenderRecommandBean;
import com.ixtevan.tt.retrofit.model.zenbenix.UserAntchainTwcBean;
import com.ixtevan.tt.retrofit.model.zenbenix.UserProfileMsgBean;
import com.ixtevan.tt.retrofit.model.zenbenix.UserProjectBean;
import com.ixtevan.tt.retrofit.model.zenbenix.UserProjectStatsBean;
import com.ixtevan.tt.retrofit.model.zenbenix.UserResumeBean;
import com.ixtevan.tt.retrofit.model.zenbenix.VersionBean;
import com.ixtevan.tt.retrofit.model.zenbenix.WalletBean;
import com.ixtevan.tt.retrofit.net.ApiConnection;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;
import com.ixtevan.tt.retrofit.net.interactor.UseCase;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

/**
 * Static wrappers with no state of their own apart from the shared REST interface below. Every
 * method follows one pattern: get an Observable from ZenbeNixRestApi, then pass it with the
 * caller's observer to one of the inherited request overloads. Nothing is returned, so results and
 * errors reach the caller only through the observer.
 */
public class ZenbeNixApi extends UseCase {

    /**
     * Base address for every endpoint declared in ZenbeNixRestApi. No method here uses a
     * different base, so changing this value moves every call in the class at once.
     */
    private static final String work_url = "https://www.jobplatform.example/";
    /**
     * Created once during class initialisation from work_url. Every wrapper reads this field at
     * call time, so assigning another instance to it redirects all later calls, while calls
     * already made keep the Observable they were given.
     */
    public static ZenbeNixRestApi zenbeNixRestApi = ApiConnection.getInstance().getInterface(work_url, ZenbeNixRestApi.class);

    public static void getBanners(DefaultObserver<BannerBean> observer) {
        // Observable is a raw type throughout this class, so the compiler does not check that the
        // observer's bean type matches what the REST method emits. Keep each observer's type
        // argument in step with the return type declared in ZenbeNixRestApi. A mismatch only
        // shows up when a response is delivered.
        Observable observable = zenbeNixRestApi.get_banners();
        // This is the two-argument overload, the form used when a wrapper passes neither a flag
        // nor a Context. Where two wrappers call the same REST method, the overload chosen can be
        // their only difference, as with attachment and attachmentNoToast.
        request(observable, observer);
    }

    //检查是否有更新
    public static void checkVersion(Context context, DefaultObserver<VersionBean> observer) {
        // Uses the Context overload. Only checkVersion, checkVersionv2 and get_static_locale use
        // it in this class, so they are the only wrappers that need a Context from the caller.
        Observable observable = zenbeNixRestApi.check_version();
        request(observable, observer, context);
    }

    //检查是否有更新 v2
    public static void checkVersionv2(Context context, DefaultObserver<VersionBean> observer) {
        // check_version_v2 is a separate REST method from check_version, yet both are read into
        // VersionBean, so one observer type serves either call.
        Observable observable = zenbeNixRestApi.check_version_v2();
        request(observable, observer, context);
    }

    //密码登录 图形验证
    public static void login(String usename, String password, String cadd, boolean isTouristLogin, DefaultObserver<LoginBean> observer) {
        // Arguments are forwarded by position, so their order here must match
        // ZenbeNixRestApi.login; cadd and isTouristLogin pass through untouched. login_quick
        // follows the same rule, with vcode where password is here.
        Observable observable = zenbeNixRestApi.login(usename, password, cadd, isTouristLogin);
        request(observable, observer);
    }

    //验证码登录 图形验证
    public static void login_quick(String usename, String vcode, String cadd, boolean isTouristLogin, DefaultObserver<LoginBean> observer) {
        Observable observable = zenbeNixRestApi.login_quick(usename, vcode, cadd, isTouristLogin);
        request(observable, observer);
    }

    //获取验证码
    public static void verifycode(String mobile, String cadd, String client_key, String token, String lang,
                                  String os,
                                  DefaultObserver<BaseBean> observer) {
        // Six Strings go out by position as mobile, cadd, client_key, token, lang, os. Since every
        // one is a String, swapping two at a call site still compiles and sends the wrong value in
        // each slot.
        Observable observable = zenbeNixRestApi.verifycode(mobile, cadd, client_key, token, lang, os);
        // Uses the boolean overload with false; get_verifycode below passes false as well.
        request(observable, observer, false);
    }


    //校验验证码
    public static void pose_verifycode_check(String mobile, String cadd, String vcode, String lang, String
            access_token, DefaultObserver<BaseBean> observer) {
        // The wrapper is spelled pose_verifycode_check but calls post_verifycode_check, so look up
        // the latter in ZenbeNixRestApi. access_token is passed last, after lang.
        Observable observable = zenbeNixRestApi.post_verifycode_check(mobile, cadd, vcode, lang, access_token);
        request(observable, observer);
    }

    //验证码登录获取验证码
    public static void get_verifycode(Map<String, String> map, DefaultObserver<BaseBean> observer) {
        // The map is passed on whole, and nothing here checks that any particular key is present
        // or non-empty.
        Observable observable = zenbeNixRestApi.get_verifycode(map);
        request(observable, observer, false);
    }

    //注册
    public static void register(String mobile, String password, String code, DefaultObserver<LoginBean> observer) {
        // Three Strings are forwarded as mobile, password, code. A mix-up between password and
        // code at a call site compiles without complaint.
        Observable observable = zenbeNixRestApi.register(mobile, password, code);
        request(observable, observer);
    }

    //修改密码
    public static void password_reset(String password, String vcode, String cadd, DefaultObserver<BaseBean> observer) {
        // The order here is password, vcode, cadd, which differs from register's mobile, password,
        // code. Do not copy argument order from one call site to the other.
        Observable observable = zenbeNixRestApi.password_reset(password, vcode, cadd);
        request(observable, observer);
    }

    //更新用户信息
    public static void put_user_profile(String id, Map<String, String> map, DefaultObserver<BaseBean> observer) {
        // id travels as its own argument beside the map, so putting the id inside the map instead
        // would leave this parameter unfilled.
        Observable observable = zenbeNixRestApi.put_user_profile(id, map);
        request(observable, observer);
    }

    //获取用户信息
    public static void get_user_profile(Map<String, String> map, DefaultObserver<UserProfileMsgBean> observer) {
        Observable observable = zenbeNixRestApi.get_user_profile(map);
        // Uses the boolean overload with true, as do user_antchain_twc, get_user_antchain_twc,
        // user_project_stats and get_mayi_auth_url that follow.
        request(observable, observer, true);
    }

    //获取认证链标签
    public static void user_antchain_twc(DefaultObserver<UserAntchainTwcBean> observer) {
        Observable observable = zenbeNixRestApi.user_antchain_twc();
        request(observable, observer, true);
    }

    //获取指定用户认证链标签
    public static void get_user_antchain_twc(Map<String, String> map, DefaultObserver<UserAntchainTwcBean>
            observer) {
        // Reads into the same bean as user_antchain_twc, but this variant sends a map while that
        // one sends nothing, so any selection must be carried in the map.
        Observable observable = zenbeNixRestApi.get_user_antchain_twc(map);
        request(observable, observer, true);
    }

    //用户项目统计
    public static void user_project_stats(Map<String, String> map, DefaultObserver<UserProjectStatsBean>
            observer) {
        Observable observable = zenbeNixRestApi.user_project_stats(map);
        request(observable, observer, true);
    }

    //获取认证跳转链接
    public static void get_mayi_auth_url(String id, DefaultObserver<ResultStringBean> observer) {
        // ResultStringBean is also the result type of userAddResumeCertificate, so one observer
        // class can serve both calls.
        Observable observable = zenbeNixRestApi.get_mayi_auth_url(id);
        request(observable, observer, true);
    }

    //搜索类别列表
    public static void get_search_nav(DefaultObserver<NavsBean> observer) {
        Observable observable = zenbeNixRestApi.get_search_nav();
        request(observable, observer);
    }

    //上传附件
    public static void attachment(String id, MultipartBody.Part file, String title,
                                  Map<String, String> map,
                                  DefaultObserver<AttachmentBean> observer) {
        // The file must already be a MultipartBody.Part built by the caller. title and map are
        // sent in the same attachment call.
        Observable observable = zenbeNixRestApi.attachment(id, file, title, map);
        request(observable, observer);
    }

    //上传附件 不提示
    public static void attachmentNoToast(String id, MultipartBody.Part file, String title,
                                         Map<String, String> map,
                                         DefaultObserver<AttachmentBean> observer) {
        Observable observable = zenbeNixRestApi.attachment(id, file, title, map);
        // Makes the same REST call as attachment, but with the false overload instead of the
        // two-argument one. Keep both wrappers in step if the upload parameters change.
        request(observable, observer, false);
    }

    //获取静态语言资源
    public static void get_static_locale(Context context, DefaultObserver<ResponseBody> observer) {
        Observable observable = zenbeNixRestApi.get_static_locale();
        // The observer receives the raw ResponseBody rather than a parsed bean, so reading the
        // locale data is left to that observer.
        request(observable, observer, context);
    }

    //发布页的分页数据
    public static void getPublish(DefaultObserver<JobsPatternBean> observer) {
        // getPublish calls jobspattern. Search ZenbeNixRestApi by the REST name, not the wrapper
        // name, when changing this endpoint.
        Observable observable = zenbeNixRestApi.jobspattern();
        request(observable, observer);
    }

    //发布岗位
    public static void postjobs(Map<String, Object> map, DefaultObserver<JobsBean> observer) {
        // Map<String, Object> lets callers put non-String values into the request. The true
        // overload is chosen here.
        Observable observable = zenbeNixRestApi.postjobs(map);
        request(observable, observer, true);
    }

    //找自由工作者
    public static void getNav(DefaultObserver<DiscoverBean> observer) {
        // getNav calls GetFreelancers, so the wrapper and REST names share nothing. The observer
        // must be typed DiscoverBean.
        Observable observable = zenbeNixRestApi.GetFreelancers();
        request(observable, observer);

    }

    //找自由工作者 -scope选择
    public static void getScope(Map<String, String> map, DefaultObserver<DiscoverTypeBean> observer) {
        // GetScope differs from get_scopes further down. That one takes a single type String and
        // yields ScopeListBean, while this one takes a map and yields DiscoverTypeBean.
        Observable observable = zenbeNixRestApi.GetScope(map);
        request(observable, observer);
    }

    //工作流管理
    public static void get_jobs_carray(Map<String, String> map, DefaultObserver<UserProjectBean> observer) {
        // get_jobs_carray calls get_user_project, and getMyProjectDetail calls
        // get_user_project_detail, so both sit under user_project names in the REST interface.
        Observable observable = zenbeNixRestApi.get_user_project(map);
        request(observable, observer);
    }

    //工作流数量
    public static void get_carry_count(Map<String, String> map, DefaultObserver<CarryCountBean> observer) {
        // Reads into CarryCountBean, while get_jobs_carry_count just below uses JobsCountBean, so
        // the two observers cannot be swapped.
        Observable observable = zenbeNixRestApi.get_carry_count(map);
        request(observable, observer);
    }

    //岗位工作流数量
    public static void get_jobs_carry_count(Map<String, String> map, DefaultObserver<JobsCountBean> observer) {
        Observable observable = zenbeNixRestApi.get_jobs_carry_count(map);
        request(observable, observer);
    }

    //工作流管理详情
    public static void getMyProjectDetail(Map<String, String> map, DefaultObserver<FlowBean> observer) {
        Observable observable = zenbeNixRestApi.get_user_project_detail(map);
        request(observable, observer);
    }

    //判断是否可以关闭
    public static void get_jobs_checkclose(Map<String, String> map, DefaultObserver<BaseBean> observer) {
        // Uses the false overload, and the reply is read into BaseBean.
        Observable observable = zenbeNixRestApi.get_jobs_checkclose(map);
        request(observable, observer, false);
    }

    //选择类别更多技能
    public static void getMoreSkill(String name, DefaultObserver<SkillsBean> observer) {
        // Takes one name String rather than a map, unlike the map-based getScope above.
        Observable observable = zenbeNixRestApi.getMoreSkill(name);
        request(observable, observer);
    }

    //找订阅
    public static void getSubscribe(Map<String, String> map, DefaultObserver<JobsBean> observer) {
        // getSubscribe reads its result into JobsBean, the same bean that postjobs uses.
        Observable observable = zenbeNixRestApi.getSubscribe(map);
        request(observable, observer);
    }

    //找项目->推荐
    public static void recommand_jobs(Map<String, String> map, DefaultObserver<SearchJobsBean> observer) {
        // recommand_jobs and jobs_recommand below call different REST methods but both yield
        // SearchJobsBean. This one uses the two-argument overload and that one passes false.
        Observable observable = zenbeNixRestApi.recommand_jobs(map);
        request(observable, observer);
    }

    //广场->推荐
    public static void jobs_recommand(Map<String, String> map, DefaultObserver<SearchJobsBean> observer) {
        Observable observable = zenbeNixRestApi.jobs_recommand(map);
        request(observable, observer, false);
    }

    //找项目->搜索
    public static void search_jobs(Map<String, ?> map, DefaultObserver<SearchJobsBean> observer) {
        // The cast is unchecked because generics are erased at run time. Any Map passes, and its
        // values reach search_jobs as Object whatever their real type.
        Observable observable = zenbeNixRestApi.search_jobs((Map<String, Object>) map);
        request(observable, observer);
    }

    //找项目->合约交易
    public static void contract_trade_jobs(Map<String, String> map, DefaultObserver<ContractTradeBean> observer) {
        Observable observable = zenbeNixRestApi.contract_trade_jobs(map);
        request(observable, observer);
    }

    //广场 最新岗位
    public static void jobs_search_newnav(DefaultObserver<TallNewnavBean> observer) {
        Observable observable = zenbeNixRestApi.jobs_search_newnav();
        request(observable, observer);
    }

    //岗位详情
    public static void jobs_detitle(Map<String, String> map, DefaultObserver<JobsDetitleBean> observer) {
        Observable observable = zenbeNixRestApi.jobs_detitle(map);
        request(observable, observer);
    }

    //岗位投标详情
    public static void get_proposals(Map<String, String> map, DefaultObserver<ProposalListBean> observer) {
        // get_proposals yields ProposalListBean, whereas get_teamProposal calls get_proposals2 and
        // yields MyNewTeamBean. Pick the wrapper whose bean the observer expects.
        Observable observable = zenbeNixRestApi.get_proposals(map);
        request(observable, observer);
    }

    //获取团队
    public static void get_team(Map<String, String> map, DefaultObserver<MyTeamBean> observer) {
        // get_team takes Map<String, String>, but put_team_member takes Map<String, Object>, so a
        // map filled for one cannot be handed to the other without copying.
        Observable observable = zenbeNixRestApi.get_team(map);
        request(observable, observer);
    }

    //修改团队成员
    public static void put_team_member(Map<String, Object> map, DefaultObserver<BaseBean> observer) {
        Observable observable = zenbeNixRestApi.put_team_member(map);
        request(observable, observer);
    }

    //通知
    public static void get_notify(Map<String, Object> map, DefaultObserver<JobsCountBean> observer) {
        // get_notify reads into JobsCountBean, the bean also used by get_jobs_carry_count, while
        // get_notify_data below uses NotifyProjectBean.
        Observable observable = zenbeNixRestApi.get_notify(map);
        request(observable, observer);
    }

    //通知项目
    public static void get_notify_data(Map<String, Object> map, DefaultObserver<NotifyProjectBean> observer) {
        Observable observable = zenbeNixRestApi.get_notify_data(map);
        request(observable, observer);
    }

    // 删除通知
    public static void delete_notify(int id, String bulk, DefaultObserver<BaseBean> observer) {
        // id is a primitive int, so it cannot be null, and bulk is forwarded beside it.
        // delete_margin_card, delete_user_employment and delete_user_education take the same int
        // id and String bulk pair.
        Observable observable = zenbeNixRestApi.delete_notify(id, bulk);
        request(observable, observer);
    }

    // 删除银行卡
    public static void delete_margin_card(int id, String bulk, DefaultObserver<BaseBean> observer) {
        Observable observable = zenbeNixRestApi.delete_margin_card(id, bulk);
        request(observable, observer);
    }

    /**
     * Sends Map<String, String> with the true overload. put_proposals takes Map<String, Object>
     * instead, so the two cannot share a map variable.
     */
    public static void post_proposals(Map<String, String> map, DefaultObserver<BaseBean> observer) {
        Observable observable = zenbeNixRestApi.post_proposals(map);
        request(observable, observer, true);
        //应征
    }

    /**
     * post_contacts_invite and post_contacts further down are separate REST methods. This one
     * takes String values and that one takes Object values.
     */
    public static void post_contacts_invite(Map<String, String> map, DefaultObserver<BaseBean> observer) {
        Observable observable = zenbeNixRestApi.post_contacts_invite(map);
        request(observable, observer);
        //通讯录邀请好友
    }

    /**
     * The observer is typed BaseBean even though this is a search, and the REST method's declared
     * return type must match that.
     */
    public static void get_user_search(Map<String, String> map, DefaultObserver<BaseBean> observer) {
        Observable observable = zenbeNixRestApi.get_user_search(map);
        request(observable, observer);
        //搜索
    }

    public static void put_proposals(Map<String, Object> map, DefaultObserver<BaseBean> observer) {
        Observable observable = zenbeNixRestApi.put_proposals(map);
        request(observable, observer, true);
        //修改应征
    }

    /**
     * Third-party sign-in yields LoginBean, like login, login_quick and register, so one observer
     * class can handle each of them. It uses the two-argument overload, whereas post_third_bind
     * uses true.
     */
    public static void post_third_signin(Map<String, Object> map, DefaultObserver<LoginBean> observer) {
        Observable observable = zenbeNixRestApi.post_third_signin(map);
        request(observable, observer);
        //第三方登录
    }

    public static void get_jobs_freelancers_recommand(Map<String, String> map, DefaultObserver<JobsRecommandFreelancreBean> observer) {
        Observable observable = zenbeNixRestApi.get_jobs_freelancers_recommand(map);
        request(observable, observer, true);
        //找人
    }

    /**
     * The body is the same as get_jobs_freelancers_recommand: same REST method, same map, same
     * true overload. A change meant for one of them has to be copied to the other.
     */
    public static void get_jobs_freelancers_recommand_no(Map<String, String> map, DefaultObserver<JobsRecommandFreelancreBean> observer) {
        Observable observable = zenbeNixRestApi.get_jobs_freelancers_recommand(map);
        request(observable, observer, true);
        //找人
    }

    /**
     * post_contract, post_contract_repay, post_contract_nextweek and post_milestone all yield
     * ContractPostBean. Only post_contract_repay takes Map<String, String>; the others take
     * Map<String, Object>.
     */
    public static void post_contract(Map<String, Object> map, DefaultObserver<ContractPostBean> observer) {
        Observable observable = zenbeNixRestApi.post_contract(map);
        request(observable, observer);
        //发布合约
    }

    public static void post_contract_repay(Map<String, String> map, DefaultObserver<ContractPostBean> observer) {
        Observable observable = zenbeNixRestApi.post_contract_repay(map);
        request(observable, observer);
    }

    public static void post_contract_nextweek(Map<String, Object> map, DefaultObserver<ContractPostBean>
            observer) {
        Observable observable = zenbeNixRestApi.post_contract_nextweek(map);
        request(observable, observer);
        //续签
    }

    /**
     * id is an int and members a single String, both forwarded in that order to
     * post_friends_group.
     */
    public static void post_friends_group(int id, String members, DefaultObserver<PostImGroupBean> observer) {
        Observable observable = zenbeNixRestApi.post_friends_group(id, members);
        request(observable, observer);
    }

    /**
     * put_contract, delete_contract and post_contract_finish all take Map<String, String>, yield
     * BaseBean and use the two-argument overload.
     */
    public static void put_contract(Map<String, String> map, DefaultObserver<BaseBean> observer) {
        Observable observable = zenbeNixRestApi.put_contract(map);
        request(observable, observer);
    }

    public static void delete_contract(Map<String, String> map, DefaultObserver<BaseBean> observer) {
        Observable observable = zenbeNixRestApi.delete_contract(map);
        request(observable, observer);
    }

    public static void post_contract_finish(Map<String, String> map, DefaultObserver<BaseBean> observer) {
        Observable observable = zenbeNixRestApi.post_contract_finish(map);
        request(observable, observer);
    }

    /**
     * get_contract_checkattach, put_contract_audit and post_contract_audit all take Map<String,
     * Object> and use the false overload.
     */
    public static void get_contract_checkattach(Map<String, Object> map, DefaultObserver<BaseBean> observer) {
        Observable observable = zenbeNixRestApi.get_contract_checkattach(map);
        request(observable, observer, false);
    }


    public static void put_contract_audit(Map<String, Object> map, DefaultObserver<BaseBean> observer) {
        Observable observable = zenbeNixRestApi.get_contract_audit(map);
        request(observable, observer, false);
    }


    public static void post_contract_audit(Map<String, Object> map, DefaultObserver<BaseBean> observer) {
        Observable observable = zenbeNixRestApi.post_contract_audit(map);
        request(observable, observer, false);
    }

    public static void post_milestone(Map<String, Object> map, DefaultObserver<ContractPostBean> observer) {
        Observable observable = zenbeNixRestApi.post_milestone(map);
        request(observable, observer);
    }

    public static void post_contacts(Map<String, Object> map, DefaultObserver<BaseBean> observer) {
        Observable observable = zenbeNixRestApi.post_contacts(map);
        request(observable, observer);
    }

    /**
     * post_margin_deposit is read into ChargeBean, not BaseBean, so its observer must be typed
     * ChargeBean.
     */
    public static void post_margin_deposit(Map<String, Object> map, DefaultObserver<ChargeBean> observer) {
        Observable observable = zenbeNixRestApi.post_margin_deposit(map);
        request(observable, observer);
    }

    public static void get_question(Map<String, String> map, DefaultObserver<QuestionListBean> observer) {
        Observable observable = zenbeNixRestApi.get_question(map);
        request(observable, observer);
    }


    /**
     * get_margin_basic yields WalletBean. The margin bank, card and record calls below each have
     * their own bean type.
     */
    public static void get_margin_basic(Map<String, String> map, DefaultObserver<WalletBean> observer) {
        Observable observable = zenbeNixRestApi.get_margin_basic(map);
        request(observable, observer);
    }

    /**
     * The GET side takes a single name String, while post_user_enterpriseverify below takes
     * Map<String, Object>.
     */
    public static void get_user_enterpriseverify(String name, DefaultObserver<EnterpriseverifyBean> observer) {
        Observable observable = zenbeNixRestApi.get_user_enterpriseverify(name);
        request(observable, observer);
    }

    public static void post_user_enterpriseverify(Map<String, Object> map, DefaultObserver<BaseBean> observer) {
        Observable observable = zenbeNixRestApi.post_user_enterpriseverify(map);
        request(observable, observer);
    }


    /**
     * post_user_idverify takes Map<String, String>, unlike the Object values of the enterprise
     * variant above.
     */
    public static void post_user_idverify(Map<String, String> map, DefaultObserver<BaseBean> observer) {
        Observable observable = zenbeNixRestApi.post_user_idverify(map);
        request(observable, observer);
    }

    public static void get_contract(Map<String, String> map, DefaultObserver<JobCotractBean> observer) {
        Observable observable = zenbeNixRestApi.get_contract(map);
        request(observable, observer);
    }

    public static void get_user_resume(Map<String, String> map, DefaultObserver<UserResumeBean> observer) {
        Observable observable = zenbeNixRestApi.get_user_resume(map);
        request(observable, observer);
    }

    public static void get_scopes(String type, DefaultObserver<ScopeListBean> observer) {
        Observable observable = zenbeNixRestApi.get_scopes(type);
        request(observable, observer);
    }

    public static void get_address(Map<String, String> map, DefaultObserver<AddressesListBean> observer) {
        Observable observable = zenbeNixRestApi.get_address(map);
        request(observable, observer);
    }

    /**
     * Employment and education follow one pattern: post and put take Map<String, Object>, and
     * delete takes an int id with a String bulk.
     */
    public static void post_user_employment(Map<String, Object> map, DefaultObserver<BaseBean> observer) {
        Observable observable = zenbeNixRestApi.post_user_employment(map);
        request(observable, observer);
    }

    public static void put_user_employment(Map<String, Object> map, DefaultObserver<BaseBean> observer) {
        Observable observable = zenbeNixRestApi.put_user_employment(map);
        request(observable, observer);
    }

    public static void delete_user_employment(int id, String bulk, DefaultObserver<BaseBean> observer) {
        Observable observable = zenbeNixRestApi.delete_user_employment(id, bulk);
        request(observable, observer);
    }

    public static void post_user_education(Map<String, Object> map, DefaultObserver<BaseBean> observer) {
        Observable observable = zenbeNixRestApi.post_user_education(map);
        request(observable, observer);
    }

    public static void put_user_education(Map<String, Object> map, DefaultObserver<BaseBean> observer) {
        Observable observable = zenbeNixRestApi.put_user_education(map);
        request(observable, observer);
    }

    public static void delete_user_education(int id, String bulk, DefaultObserver<BaseBean> observer) {
        Observable observable = zenbeNixRestApi.delete_user_education(id, bulk);
        request(observable, observer);
    }

    /**
     * Every user and team portfolio call here takes Map<String, String> and uses the two-argument
     * overload.
     */
    public static void put_user_portfolio(Map<String, String> map, DefaultObserver<BaseBean> observer) {
        Observable observable = zenbeNixRestApi.put_user_portfolio(map);
        request(observable, observer);
    }

    /**
     * get_team_portfolio reads into TeamProjectBean, whereas get_user_portfolio reads into
     * UserResumeBean, so team and user portfolio observers are not interchangeable.
     */
    public static void get_team_portfolio(Map<String, String> map, DefaultObserver<TeamProjectBean> observer) {
        Observable observable = zenbeNixRestApi.get_team_portfolio(map);
        request(observable, observer);
    }

    public static void post_user_portfolio(Map<String, String> map, DefaultObserver<BaseBean> observer) {
        Observable observable = zenbeNixRestApi.post_user_portfolio(map);
        request(observable, observer);
    }

    public static void delete_user_portfolio(Map<String, String> map, DefaultObserver<BaseBean> observer) {
        Observable observable = zenbeNixRestApi.delete_user_portfolio(map);
        request(observable, observer);
    }

    public static void put_team_portfolio(Map<String, String> map, DefaultObserver<BaseBean> observer) {
        Observable observable = zenbeNixRestApi.put_team_portfolio(map);
        request(observable, observer);
    }

    public static void post_team_portfolio(Map<String, String> map, DefaultObserver<BaseBean> observer) {
        Observable observable = zenbeNixRestApi.post_team_portfolio(map);
        request(observable, observer);
    }

    public static void delete_team_portfolio(Map<String, String> map, DefaultObserver<BaseBean> observer) {
        Observable observable = zenbeNixRestApi.delete_team_portfolio(map);
        request(observable, observer);
    }

    /**
     * put_jobs_status uses the true overload, while deletejobs just below uses the two-argument
     * one.
     */
    public static void put_jobs_status(Map<String, String> map, DefaultObserver<BaseBean> observer) {
        Observable observable = zenbeNixRestApi.put_jobs_status(map);
        request(observable, observer, true);
    }

    public static void deletejobs(Map<String, String> map, DefaultObserver<BaseBean> observer) {
        Observable observable = zenbeNixRestApi.deletejobs(map);
        request(observable, observer);
    }

    public static void get_jobs_invite(Map<String, String> map, DefaultObserver<JobsInviteBean> observer) {
        Observable observable = zenbeNixRestApi.get_jobs_invite(map);
        request(observable, observer);
    }

    /**
     * The ios String is forwarded as is. get_margin_card takes the same kind of argument but
     * yields MyBankBean instead of BankListBean.
     */
    public static void get_margin_bank(String ios, DefaultObserver<BankListBean> observer) {
        Observable observable = zenbeNixRestApi.get_margin_bank(ios);
        request(observable, observer);
    }

    public static void get_margin_card(String ios, DefaultObserver<MyBankBean> observer) {
        Observable observable = zenbeNixRestApi.get_margin_card(ios);
        request(observable, observer);
    }

    /**
     * The parameter is typed HashMap, not Map, so a caller holding another Map implementation must
     * copy it into a HashMap first.
     */
    public static void get_margin_record(HashMap<String, Object> map, DefaultObserver<MyFundBean>
            observer) {
        Observable observable = zenbeNixRestApi.get_margin_record(map);
        request(observable, observer);
    }

    public static void get_contract_finish(String id, String authosParam, int pageNo, int pageSize, DefaultObserver<EvaluateListBean>
            observer) {
        // id, authosParam and the page are forwarded in this order to get_contract_finish and go
        // out unchanged.
        Observable observable = zenbeNixRestApi.get_contract_finish(id, authosParam, pageNo, pageSize);
        request(observable, observer);
    }

    /**
     * akey is a single String forwarded to get_contract_evaluate_tags. The result is EvaluateBean,
     * distinct from the ContractEvlsBean that get_contract_evaluate yields.
     */
    public static void get_contract_evaluate_tags(String akey, DefaultObserver<EvaluateBean>
            observer) {
        Observable observable = zenbeNixRestApi.get_contract_evaluate_tags(akey);
        request(observable, observer);
    }

    public static void post_contract_evaluate(Map<String, Object> map, DefaultObserver<BaseBean> observer) {
        Observable observable = zenbeNixRestApi.post_contract_evaluate(map);
        request(observable, observer);
    }

    /**
     * put_margin_alipay, post_margin_card and post_margin_withdraw take Map<String, String> and
     * use the two-argument overload. Deleting a card goes through delete_margin_card with an int
     * id instead.
     */
    public static void put_margin_alipay(Map<String, String> map, DefaultObserver<BaseBean> observer) {
        Observable observable = zenbeNixRestApi.put_margin_alipay(map);
        request(observable, observer);
    }

    public static void post_margin_card(Map<String, String> map, DefaultObserver<BaseBean> observer) {
        Observable observable = zenbeNixRestApi.post_margin_card(map);
        request(observable, observer);
    }

    public static void post_margin_withdraw(Map<String, String> map, DefaultObserver<BaseBean> observer) {
        Observable observable = zenbeNixRestApi.post_margin_withdraw(map);
        request(observable, observer);
    }

    public static void post_feedback(Map<String, String> map, DefaultObserver<BaseBean> observer) {
        Observable observable = zenbeNixRestApi.post_feedback(map);
        request(observable, observer);
    }

    /**
     * get_password_verify and post_password_change are separate calls with no link in this class,
     * so any order between them is left to the caller.
     */
    public static void get_password_verify(Map<String, String> map, DefaultObserver<BaseBean> observer) {
        Observable observable = zenbeNixRestApi.get_password_verify(map);
        request(observable, observer);
    }

    public static void post_password_change(Map<String, String> map, DefaultObserver<BaseBean> observer) {
        Observable observable = zenbeNixRestApi.post_password_change(map);
        request(observable, observer);
    }

    /**
     * post_third_bind yields LoginBean and uses the true overload, unlike post_third_signin, which
     * uses the two-argument one.
     */
    public static void post_third_bind(Map<String, String> map, DefaultObserver<LoginBean> observer) {
        Observable observable = zenbeNixRestApi.post_third_bind(map);
        request(observable, observer, true);
    }

    public static void post_proposal_invite(Map<String, String> map, DefaultObserver<BaseBean> observer) {
        Observable observable = zenbeNixRestApi.post_proposal_invite(map);
        request(observable, observer);
    }

    /**
     * id is a separate argument beside the map, as in put_user_profile, while delete_favorite
     * takes only a map.
     */
    public static void post_favorite(String id, Map<String, String> map, DefaultObserver<BaseBean> observer) {
        Observable observable = zenbeNixRestApi.post_favorite(id, map);
        request(observable, observer);
    }

    public static void delete_favorite(Map<String, String> map, DefaultObserver<BaseBean> observer) {
        Observable observable = zenbeNixRestApi.delete_favorite(map);
        request(observable, observer);
    }

    public static void put_user_bind(Map<String, String> map, DefaultObserver<BaseBean> observer) {
        Observable observable = zenbeNixRestApi.put_user_bind(map);
        request(observable, observer);
    }

    public static void get_im_contract(Map<String, String> map, DefaultObserver<ImContractBean> observer) {
        Observable observable = zenbeNixRestApi.get_im_contract(map);
        request(observable, observer);
    }


    public static void post_proposal_view(Map<String, String> map, DefaultObserver<BaseBean> observer) {
        Observable observable = zenbeNixRestApi.get_proposal_view(map);
        request(observable, observer, false);
    }


    public static void get_contract_evaluate(Map<String, String> map, DefaultObserver<ContractEvlsBean> observer) {
        Observable observable = zenbeNixRestApi.get_contract_evaluate(map);
        request(observable, observer);
    }


    public static void get_contacts(Map<String, String> map, DefaultObserver<ContastsBean> observer) {
        Observable observable = zenbeNixRestApi.get_contacts(map);
        request(observable, observer);
    }


    public static void get_jobs_client(Map<String, String> map, DefaultObserver<JobsClientBean> observer) {
        Observable observable = zenbeNixRestApi.get_jobs_client(map);
        request(observable, observer);
    }


    public static void post_password_quick(Map<String, String> map, DefaultObserver<BaseBean> observer) {
        Observable observable = zenbeNixRestApi.post_password_quick(map);
        request(observable, observer);
    }


    /**
     * get_favorite takes Map<String, Object>, unlike get_contacts and get_jobs_client above, which
     * take Map<String, String>.
     */
    public static void get_favorite(Map<String, Object> map, DefaultObserver<FavoriteListBean> observer) {
        Observable observable = zenbeNixRestApi.get_favorite(map);
        request(observable, observer);
    }

    /**
     * post_user_subscribe uses the false overload, while get_user_subscribe takes a single skey
     * String and the two-argument form.
     */
    public static void post_user_subscribe(Map<String, String> map, DefaultObserver<BaseBean> observer) {
        Observable observable = zenbeNixRestApi.post_user_subscribe(map);
        request(observable, observer, false);
    }

    public static void get_user_subscribe(String skey, DefaultObserver<SubscribeBean> observer) {
        Observable observable = zenbeNixRestApi.get_user_subscribe(skey);
        request(observable, observer);
    }

    /**
     * skey is forwarded as a single String, and the result is RemainBean.
     */
    public static void get_proposal_remain(String skey, DefaultObserver<RemainBean> observer) {
        Observable observable = zenbeNixRestApi.get_proposal_remain(skey);
        request(observable, observer);
    }


    public static void tender_success_recommand(Map<String, String> map, DefaultObserver<TenderRecommandBean> observer) {
        Observable observable = zenbeNixRestApi.tender_success_recommand(map);
        request(observable, observer);
    }

    public static void get_carry_menu(Map<String, String> map, DefaultObserver<CarryMenuBean> observer) {
        Observable observable = zenbeNixRestApi.get_carry_menu(map);
        request(observable, observer);
    }


    public static void get_user_portfolio(Map<String, String> map, DefaultObserver<UserResumeBean> observer) {
        Observable observable = zenbeNixRestApi.get_user_portfolio(map);
        request(observable, observer);
    }


    /**
     * get_invite_qrcode and get_qrcode_invite call different REST methods and yield
     * PersonZxingBean and QRBean respectively. Check which bean the observer expects before
     * choosing one.
     */
    public static void get_invite_qrcode(Map<String, String> map, DefaultObserver<PersonZxingBean> observer) {
        Observable observable = zenbeNixRestApi.get_invite_qrcode(map);
        request(observable, observer);
    }


    public static void get_qrcode_invite(Map<String, String> map, DefaultObserver<QRBean> observer) {
        Observable observable = zenbeNixRestApi.get_qrcode_invite(map);
        request(observable, observer);
    }

    /**
     * put_team_profile uses the true overload and yields TeamPutBean rather than BaseBean.
     */
    public static void put_team_profile(Map<String, String> map, DefaultObserver<TeamPutBean> observer) {
        Observable observable = zenbeNixRestApi.put_team_profile(map);
        request(observable, observer,true);
    }

    public static void get_team_profile_inside(Map<String, String> map, DefaultObserver<TeamProfileInsideBean> observer) {
        Observable observable = zenbeNixRestApi.get_team_profile_inside(map);
        request(observable, observer);
    }

    public static void get_team_profile(Map<String, String> map, DefaultObserver<TeamProfileBean> observer) {
        Observable observable = zenbeNixRestApi.get_team_profile(map);
        request(observable, observer);
    }

    /**
     * get_team_member, post_team_member and get_proposal_team all use the false overload.
     */
    public static void get_team_member(Map<String, String> map, DefaultObserver<TeamInviteMemberBean> observer) {
        Observable observable = zenbeNixRestApi.get_team_member(map);
        request(observable, observer,false);
    }

    public static void post_team_member(Map<String, String> map, DefaultObserver<BaseBean> observer) {
        Observable observable = zenbeNixRestApi.post_team_member(map);
        request(observable, observer,false);
    }

    public static void get_proposal_team(Map<String, String> map, DefaultObserver<ProposalTeamBean> observer) {
        Observable observable = zenbeNixRestApi.get_proposal_team(map);
        request(observable, observer,false);
    }


    public static void post_proposal_batch(Map<String, String> map, DefaultObserver<BaseBean> observer) {
        Observable observable = zenbeNixRestApi.post_proposal_batch(map);
        request(observable, observer);
    }


    public static void get_activity_lottery(Map<String, String> map, DefaultObserver<LotteryBean> observer) {
        Observable observable = zenbeNixRestApi.get_activity_lottery(map);
        request(observable, observer);
    }

    /**
     * The member profile, medal, check-in and level calls use the false overload.
     * get_member_profile, get_member_medal and get_member_level each take a single id String.
     */
    public static void get_member_profile(String id, DefaultObserver<MemberBean> observer) {
        Observable observable = zenbeNixRestApi.get_member_profile(id);
        request(observable, observer,false);
    }

    public static void get_member_medal(String id, DefaultObserver<MedalBean> observer) {
        Observable observable = zenbeNixRestApi.get_member_medal(id);
        request(observable, observer,false);
    }

    public static void get_member_checkin(Map<String, String> map, DefaultObserver<CheckinBean> observer) {
        Observable observable = zenbeNixRestApi.get_member_checkin(map);
        request(observable, observer,false);
    }

    /**
     * post_member_award uses the two-argument overload, while post_member_checkin below uses false
     * and takes an id beside the map.
     */
    public static void post_member_award(Map<String, String> map, DefaultObserver<BaseBean> observer) {
        Observable observable = zenbeNixRestApi.post_member_award(map);
        request(observable, observer);
    }


    public static void post_member_checkin(String id, Map<String, String> map, DefaultObserver<BaseBean> observer) {
        Observable observable = zenbeNixRestApi.post_member_checkin(id,map);
        request(observable, observer,false);
    }

    public static void get_member_level(String id, DefaultObserver<LevelBean> observer) {
        Observable observable = zenbeNixRestApi.get_member_level(id);
        request(observable, observer,false);
    }

    /**
     * The red-pack and score calls here take either a map or a single id String, and all use the
     * two-argument overload.
     */
    public static void get_member_redpack(Map<String, String> map, DefaultObserver<RedpackBean> observer) {
        Observable observable = zenbeNixRestApi.get_member_redpack(map);
        request(observable, observer);
    }

    public static void get_member_score(Map<String, String> map, DefaultObserver<ScoreBean> observer) {
        Observable observable = zenbeNixRestApi.get_member_score(map);
        request(observable, observer);
    }

    public static void post_member_redpack(Map<String, String> map, DefaultObserver<BaseBean> observer) {
        Observable observable = zenbeNixRestApi.post_member_redpack(map);
        request(observable, observer);
    }


    public static void get_redpack_share(String id, DefaultObserver<RedpackShareBean> observer) {
        Observable observable = zenbeNixRestApi.get_redpack_share(id);
        request(observable, observer);
    }

    public static void get_member_score_month(String id, DefaultObserver<ScoreMonthBean> observer) {
        Observable observable = zenbeNixRestApi.get_member_score_month(id);
        request(observable, observer);
    }

    /**
     * id and type are both Strings forwarded in that order, so swapping them at a call site still
     * compiles.
     */
    public static void post_share(String id, String type, DefaultObserver<BaseBean> observer) {
        Observable observable = zenbeNixRestApi.post_share(id,type);
        request(observable, observer);
    }

    /**
     * get_captcha_image yields CaptchaBean. post_captcha_verify takes an id and cadd, both
     * Strings, in that order.
     */
    public static void get_captcha_image(String id, DefaultObserver<CaptchaBean> observer) {
        Observable observable = zenbeNixRestApi.get_captcha_image(id);
        request(observable, observer);
    }

    public static void post_captcha_verify(String id, String cadd, DefaultObserver<BaseBean> observer) {
        Observable observable = zenbeNixRestApi.post_captcha_verify(id,cadd);
        request(observable, observer);
    }

    /**
     * Calls get_proposals2, not get_proposals, and uses the true overload. The result is
     * MyNewTeamBean.
     */
    public static void get_teamProposal(Map<String, String> map, DefaultObserver<MyNewTeamBean> observer) {
        Observable observable = zenbeNixRestApi.get_proposals2(map);
        request(observable, observer,true);
    }

    /**
     * getAd and adClick both read into AdBean, so a single observer type serves both.
     */
    public static void getAd(DefaultObserver<AdBean> observer) {
        Observable observable = zenbeNixRestApi.getAd();
        request(observable, observer);
    }

    public static void adClick(String id, DefaultObserver<AdBean> observer) {
        Observable observable = zenbeNixRestApi.adClick(id);
        request(observable, observer);
    }

    /**
     * clientId and property are Strings forwarded in that order, so a swap at a call site compiles
     * silently.
     */
    public static void im_communication(String clientId, String property, DefaultObserver<BaseBean> observer) {
        Observable observable = zenbeNixRestApi.im_communication(clientId,property);
        request(observable, observer);
    }


    /**
     * Sends a single source String and uses the false overload.
     */
    public static void getPromotion(String source, DefaultObserver<PromotionBean> observer) {
        Observable observable = zenbeNixRestApi.getPromotion(source);
        request(observable, observer,false);
    }

    // 检查是否有个人钱包
    public static void checkWallet(DefaultObserver<AccountCheck> observer) {
        // checkWallet, checkUserType and checkWork call three REST methods but share AccountCheck
        // and the false overload, so an observer written for one fits the others.
        Observable observable = zenbeNixRestApi.checkWallet();
        request(observable, observer,false);
    }
    // 检查当前用户是否为个体/团队
    public static void checkUserType(DefaultObserver<AccountCheck> observer) {
        Observable observable = zenbeNixRestApi.checkUserType();
        request(observable, observer,false);
    }
    // 检查当前用户是否为个体
    public static void checkWork(DefaultObserver<AccountCheck> observer) {
        Observable observable = zenbeNixRestApi.checkWork();
        request(observable, observer,false);
    }

    //注销账号
    public static void cancelAccount(Map<String, String> map, DefaultObserver<BaseBean> observer) {
        // Account cancellation uses the false overload and sends its map unchanged.
        Observable observable = zenbeNixRestApi.cancelAccount(map);
        request(observable, observer,false);
    }
    //拉认证链参数接口
    public static void getUserResumeCertificate(String id, DefaultObserver<CertificateResultBean> observer) {
        // The certificate calls take their id differently. getUserResumeCertificate takes a String
        // id, userAddResumeCertificate a String cid with a map, and userDeleteResumeCertificate an
        // int cid, so callers must convert between them.
        Observable observable = zenbeNixRestApi.getUserResumeCertificate(id);
        request(observable, observer, true);
    }
    //同步个人简历
    public static void userAddResumeCertificate(String cid, Map<String, Object> map, DefaultObserver<ResultStringBean> observer) {
        Observable observable = zenbeNixRestApi.userAddResumeCertificate(cid,map);
        request(observable, observer, true);
    }
  //删除认证链上证书
    public static void userDeleteResumeCertificate(int cid, DefaultObserver<BaseBean> observer) {
        // Deleting uses the false overload, while fetching and adding certificates use true.
        Observable observable = zenbeNixRestApi.userDeleteResumeCertificate(cid);
        request(observable, observer, false);
    }




}
