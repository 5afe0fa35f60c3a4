/*
 * Declares the work-circle HTTP endpoints as a Retrofit service. Each method maps an annotated
 * verb and path to a response bean wrapped in an RxJava Observable, and Retrofit builds the
 * request from the @Path, @Query, @QueryMap, @Body, @FieldMap and @Part arguments. With Retrofit's
 * RxJava call adapter, the request goes out when the Observable is subscribed, and each new
 * subscription sends it again. Paths that begin with a slash resolve from the host root of the
 * base URL, while paths without one resolve under the base URL's own path. Several paths are bound
 * by more than one method, which differ by verb, response type or extra parameters.
 */
package com.ixtevan.im.activity.company.mode;

import com.google.gson.JsonObject;
import com.ixtevan.im.activity.company.mode.bean.CitysBean;
import com.ixtevan.im.activity.company.mode.bean.CompanyFinanceAndStuffsBean;
import com.ixtevan.im.activity.company.mode.bean.CompanyInfoBean;
import com.ixtevan.im.activity.company.mode.bean.CompanyIsRenZhengBean;
import com.ixtevan.im.activity.company.mode.bean.CreateCompanyBean;
import com.ixtevan.im.activity.company.mode.bean.HuangDouUserInfoBean;
import com.ixtevan.im.activity.company.mode.bean.JiXiaoManagerUserInfoBean;
import com.ixtevan.im.activity.company.mode.bean.JiXiaoZhouBaoBean;
import com.ixtevan.im.activity.company.mode.bean.MenusBean;
import com.ixtevan.im.activity.company.mode.bean.PayPriceBean;
import com.ixtevan.im.activity.company.mode.bean.PersonDetailBean;
import com.ixtevan.im.activity.company.mode.bean.SelectCompanyBean;
import com.ixtevan.im.activity.company.mode.bean.UploadOrgFileBean;
import com.ixtevan.im.activity.company.mode.bean.UserCompanyListBean;
import com.ixtevan.im.activity.company.mode.bean.UserInfoInCompanyBean;
import com.ixtevan.im.activity.company.mode.bean.WorkLineTaskDataBean;
import com.ixtevan.im.activity.company.mode.bean.WorkLineVisibleBean;
import com.ixtevan.im.activity.company.mode.bean.ZhaoPinTongJiBean;
import com.ixtevan.im.activity.company.org.bean.MemberListBean;
import com.ixtevan.im.activity.company.org.bean.OrgGroupsMemberBean;
import com.ixtevan.im.activity.company.org.bean.OrgMemberBean;
import com.ixtevan.im.activity.company.org.bean.OrgOriginalBean;
import com.ixtevan.im.activity.company.org.bean.SearchGroupBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBeanTwo;
import com.ixtevan.tt.retrofit.base.clouderwoek.CompanyBidStatusBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.CompanyInfoPersentBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.OkrTodoCountBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.OssFilePreviewBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.TemPlateNameBean;
import com.ixtevan.tt.retrofit.model.zenbenix.AppListAllBean;
import com.ixtevan.tt.retrofit.model.zenbenix.ChargeStatusBean;
import com.ixtevan.tt.retrofit.model.zenbenix.DepartureTipBean;
import com.ixtevan.tt.retrofit.model.zenbenix.EfficiencyTimeBean;
import com.ixtevan.tt.retrofit.model.zenbenix.LoginBean;
import com.ixtevan.tt.retrofit.model.zenbenix.MemberTipsBean;
import com.ixtevan.tt.retrofit.model.zenbenix.NoticeBean;
import com.ixtevan.tt.retrofit.model.zenbenix.OkrDetailBean;
import com.ixtevan.tt.retrofit.model.zenbenix.OrgLoginInfoBean;
import com.ixtevan.tt.retrofit.model.zenbenix.PayAppsBean;
import com.ixtevan.tt.retrofit.model.zenbenix.SearchJobsBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 类描述：工作圈api
 */
public interface CompanyApiBase {
    //账号权限校验
    @GET("api/v1.0/entities/{entityUuid}/users/{userUuid}/hasRole")
    Observable<BaseBean> getCrmQuanXian(
            @Path("entityUuid") String entityUuid,
            @Path("userUuid") String userUuid
    );

    //登录
    @FormUrlEncoded
    @POST("/api/v2/user/signin")
    Observable<LoginBean> login(@FieldMap Map<String, Object> map);

    //快速登录
    @FormUrlEncoded
    @POST("/api/v2/user/signin/quick")
    Observable<LoginBean> quickLogin(@FieldMap Map<String, Object> map);

    //获取验证码
    @FormUrlEncoded
    @POST("/api/v2/verifycode")
    Observable<BaseBean> getAuthCode(@FieldMap Map<String, Object> map);

    //获取城市列表
    @GET("/api/adc/v1.0/areadata")
    Observable<CitysBean> getCityList();

    //创建公司
    @POST("/api/v1.1/entities")
    Observable<CreateCompanyBean> createCompany(@Body Map<String, Object> body);

    //用户是否加入了公司
    @GET("api/v1.1/entities/idents/{entityUuid}")
    Observable<CompanyIsRenZhengBean> getCompanyIsRenZheng(@Path("entityUuid") String id);

    //获取公司财务和人数，年份(注册公司页面)
    @GET("api/v1.3/sys/enums/{enumName}")
    Observable<CompanyFinanceAndStuffsBean> getCompanyInfoEnums(@Path("enumName") String enumName);

    //获取公司信息
    @GET("api/v1.1/entities/{uuid}")
    Observable<CompanyInfoBean> getCompanyInfo(
            @Path("uuid") String uuid
    );




    //云筑公社
    //快速注册公司
    @POST("/api/v1.1/entities")
    Observable<CreateCompanyBean> quickCreateCompany(@Body Map<String, Object> body);

    //获取用户加入的公司列表
    @GET("/api/v1.0/users/{userUuid}/entities/listall")
    Observable<UserCompanyListBean> getUserCompanyList(@Path("userUuid") String id);

    //选择用户公司里的一项公司
    @POST("/api/v1.0/users/{userUuid}/entities/{entityUuid}")
    Observable<SelectCompanyBean> selectCompany(@Path("userUuid") String userUuid, @Path("entityUuid") String entityUuid);

    //切换身份
    @FormUrlEncoded
    @PUT("/api/user")
    Observable<HuangDouUserInfoBean> switchJobShenFen(@FieldMap Map<String, Object> map);

    //获取菜单（公司版）
    @GET("/api/menus/new")
    Observable<MenusBean> getMenus();

    //获取当前用户在公司中的基本信息
    @GET("/api/v1.1/entities/{entityUuid}/members/{uuid}")
    Observable<UserInfoInCompanyBean> getUserInfoInCompany(
            @Path("entityUuid") String entityUuid,
            @Path("uuid") String uuid
    );

    @GET("/api/v1.1/entities/{entityUuid}/members/{uuid}")
    Observable<UserInfoInCompanyBean> getUserInfoInCompany(
            @Path("entityUuid") String entityUuid,
            @Path("uuid") String uuid,
            @Query("deleteFlag") int deleteFlag
    );

    //公司认证
    @PATCH("api/v1.1/entities/{uuid}")
    Observable<CompanyInfoBean> updateCompanyInfo(
            @Path("uuid") String uuid,
            @Body Map<String, Object> body
    );

    //获取登录用户在公司中 的  其它  基本信息
    @GET("api/v1.3/entities/{entityUuid}/group/{groupUuid}/members/list")
    Observable<OrgMemberBean> getOtherUserCompanyInfoList(
            @Path("entityUuid") String entityUuid,
            @Path("groupUuid") String groupUuid,
            @Query("memberType") int one,
            @Query("memberType") int two,
            @Query("memberType") int three,
            @QueryMap Map<String, Object> params);

    //获取当前用户在公司中的其它基本信息
    @GET("api/v1.3/entities/{entityUuid}/group/{groupUuid}/members/list")
    Observable<OrgMemberBean> getUserCompanyInfoList(
            @Path("entityUuid") String entityUuid,
            @Path("groupUuid") String groupUuid,
            @Query("memberType") int one,
            @Query("memberType") int two,
            @QueryMap Map<String, Object> params);

    //获取当前用户在公司中的其它基本信息
    @GET("api/v1.3/entities/{entityUuid}/group/{groupUuid}/members/list")
    Observable<OrgMemberBean> getUserCompanyInfoSearch(
            @Path("entityUuid") String entityUuid,
            @Path("groupUuid") String groupUuid,
            @QueryMap Map<String, Object> params);

    /**
     * Takes the same entity and group path parameters as the list queries above but calls the
     * stats endpoint. Every QueryMap entry becomes a query parameter, and Retrofit rejects a null
     * key or value in the map with an IllegalArgumentException.
     */
    @GET("api/v1.3/entities/{entityUuid}/group/{groupUuid}/members/stats")
    Observable<OrgOriginalBean> getUserCompanyInfo(
            @Path("entityUuid") String entityUuid,
            @Path("groupUuid") String groupUuid,
            @QueryMap Map<String, Object> params
    );

    /**
     * Has no group segment, unlike the list and stats calls, so any filtering comes only from the
     * query map.
     */
    @GET("api/v1.3/entities/{entityUuid}/group/members/listall")
    Observable<OrgGroupsMemberBean> getMembers1 (
            @Path("entityUuid") String entityUuid,
            @QueryMap Map<String, Object> params
    );


    /**
     * Differs from getMembers1 only in its path, which ends in group/members instead of
     * group/members/listall, and in its MemberListBean response.
     */
    @GET("api/v1.3/entities/{entityUuid}/group/members")
    Observable<MemberListBean> getMembers(
            @Path("entityUuid") String entityUuid,
            @QueryMap Map<String, Object> params
    );
    //获取公司当前人员详细信息
    @GET("api/v1.1/entities/{entityUuid}/members/{uuid}")
    Observable<PersonDetailBean> getPersionDetail(@Path("uuid") String uuid,
                                                  @Path("entityUuid") String entityUuid
    );


    //云筑公社 - 工作圈

    //招聘统计
    @GET("/api/delivery/stat/app")
    Observable<ZhaoPinTongJiBean> getZhaoPinTongJi(
            @QueryMap Map<String, String> map
    );

    //获取绩效当前用户登陆信息
    @GET("api/user")
    Observable<JiXiaoManagerUserInfoBean> getJiXiaoXiaShuPanDing();

    /**
     * Takes no arguments; the path has no leading slash, so it is resolved under the base URL's
     * path.
     */
    @GET("api/tasks/app/count")
    Observable<WorkLineTaskDataBean> getWorkLineTaskData();

    //获取工作圈可见信息
    @GET("api/v1.3/app/entities/{entityUuid}/app/{appname}/members/{memberuuid}")
    Observable<WorkLineVisibleBean> getWorkLineIsVisible(
            @Path("entityUuid") String entityUuid,
            @Path("appname") String appname,
            @Path("memberuuid") String memberuuid);


    /**
     * Query values are typed String here, while most QueryMap methods in this interface take
     * Object values that Retrofit turns into strings.
     */
    @GET("api/job/recommand")
    Observable<SearchJobsBean> jobs_recommand_for_company(
            @QueryMap Map<String, String> params
    );

    /**
     * 云筑工作 中 OA 考勤 打卡
     */
    @GET("/api/oa/v1.0/app/approval/entities/{entityUuid}/attendance/type/template/list")
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    Observable<TemPlateNameBean> templateList(@Path("entityUuid") String entityUuid);

    //将群的消息置顶到app顶部
    @GET("/api/oa/v1.0/notice/list")
    Observable<NoticeBean> getGroupNotice(@QueryMap Map<String, Object> map);

    //验证权限参数接口
    @GET("/api/oa/v1.0/app/entities/{entityUuid}/memberUuid/{memberUuid}/userApplyNumInfo")
    @Headers({"Content-Type:application/json"})
    Observable<ApproveBean> getUserApplyNumInfo(
            @Path("entityUuid") String entityUuid,
            @Path("memberUuid") String memberUuid
    );

    //公司认证情况
    @GET("api/v1.1/sys/loginInfos")
    Observable<OrgLoginInfoBean> loginInfos();

    //获取服务号信息
    @GET("api/v1.3/apps/list")
    Observable<PayAppsBean> getPayAppsList(@Query("appServiceType") int appServiceType);

    /**
     * Takes no arguments, so every subscription requests the same URL.
     */
    @GET("api/sys/config/price")
    Observable<PayPriceBean> getPayPrice();

    //获取用户状态
    @GET("api/v1.3/entities/{entityUuid}/chargeStatus")
    Observable<ChargeStatusBean> getChargeStatus(@Path("entityUuid") String entityUuid);

    @GET("api/v1.3/entities/{entityUuid}/members/{memberUuid}/apps/listall")
    Observable<AppListAllBean> getAppListAll(
            @Path("entityUuid") String entityUuid,
            @Path("memberUuid") String memberUuid,
            @QueryMap Map<String, Object> map
    );

    /**
     * GET counterpart of setTips on the same path; it only reads and sends no body or query.
     */
    @GET("api/v1.3/entities/{entityUuid}/members/{memberUuid}/tip")
    Observable<MemberTipsBean> getTips(
            @Path("entityUuid") String entityUuid,
            @Path("memberUuid") String memberUuid
    );

    /**
     * POST to the same path as getTips. The converter serializes the map as the request body, and
     * the response is BaseBeanTwo rather than MemberTipsBean.
     */
    @POST("api/v1.3/entities/{entityUuid}/members/{memberUuid}/tip")
    Observable<BaseBeanTwo> setTips(
            @Path("entityUuid") String entityUuid,
            @Path("memberUuid") String memberUuid,
            @Body Map<String, Object> map
    );

    /**
     * The header fixes the content type to JSON. The converter writes the JsonObject array as a
     * JSON array in array order, and seqType becomes the last path segment.
     */
    @Headers({"Content-Type:application/json"})
    @PUT("api/v1.3/entities/{entityUuid}/members/{memberUuid}/seqApps/{seqType}")
    Observable<BaseBeanTwo> seqTabs(
            @Path("entityUuid") String entityUuid,
            @Path("memberUuid") String memberUuid,
            @Path("seqType") String seqType,
            @Body JsonObject[] map);


    /**
     * The leading slash makes this path resolve from the host root and ignore any path on the base
     * URL.
     */
    @GET("/api/okr/todo/count")
    Observable<OkrTodoCountBean> getOkrTodoCount();

    @GET("/api/company/qualification/proportion/{company_uuid}")
    Observable<CompanyInfoPersentBean> getCompanyInfoPersent(@Path("company_uuid") String company_uuid);

    /**
     * Returns the same SearchGroupBean as getSearchGroup but calls the sharelist endpoint and,
     * because of its leading slash, resolves from the host root.
     */
    @GET("/api/v1/search/conversation.sharelist")
    Observable<SearchGroupBean> getSearchGroupForJoin(@QueryMap Map<String, Object> map);



    //OKR
    @GET("api/okr/targets")
    Observable<OkrDetailBean> myTargets(@QueryMap Map<String, Object> map);

    //外部人员接口
    @GET("api/setting/weekly/app/report")
    Observable<JiXiaoZhouBaoBean> getJiXiaoZhouBaoData();

    //上传文件
    @Multipart
    @POST("api/obj/v1.0/objects")
    Observable<UploadOrgFileBean> org2UploadFile(@Part() List<MultipartBody.Part> files);

    /**
     * Has no leading slash, so unlike getSearchGroupForJoin this path is resolved under the base
     * URL's path.
     */
    @GET("api/v1/search/conversation.list")
    Observable<SearchGroupBean> getSearchGroup(@QueryMap Map<String, Object> map);


    //修改公司成员信息
    @PATCH("api/v1.3/entities/{entityUuid}/members/{memberUuid}")
    Observable<BaseBeanTwo> modifyCompanyMemberInfo(
            @Path("entityUuid") String entityUuid,
            @Path("memberUuid") String memberUuid,
            @Body Map<String, String> map
    );

    //WEB  申诉完成  h5
    @GET("api/users/{userId}/getDefaultEntity")
    Observable<DepartureTipBean> getDefaultEntity(@Path("userId") String userId, @QueryMap Map<String, Object> defaultEntity);


    //检测公司账号是否过期
    @GET("/api/v1.3/entities/{entityUuid}/charge/check")
    Observable<BaseBeanTwo> checkCompanyCharge(@Path("entityUuid") String entityUuid);

    /**
     * Same /api/user path that switchJobShenFen writes with PUT and form fields; this GET reads it
     * as HuangDouUserInfoBean, with optional query parameters. getJiXiaoXiaShuPanDing reads the
     * same path without the leading slash.
     */
    @GET("/api/user")
    Observable<HuangDouUserInfoBean> getCompanyAuthorizationInfo(@QueryMap Map<String, Object> map);


    //h5预览地址
    @GET("/v1/3rd/preview")
    Observable<OssFilePreviewBean> h5PreviewUrl(
            @Query("file_url") String file_url,
            @Query("file_name") String file_name
    );

    /**
     * Query parameters come only from the map, so an empty map sends the bare path.
     */
    @GET("api/efficiency")
    Observable<EfficiencyTimeBean> getEfficiency(@QueryMap Map<String, Object> map);

    /**
     * The map is sent as the serialized request body, not as form fields as in the login calls.
     */
    @POST("/api/outsource/proposal")
    Observable<CompanyBidStatusBean> companyBidSend(@Body Map<String, Object> map);
}
