/*
 * Wraps the platform's company and organisation HTTP endpoints as static helpers that return
 * nothing and deliver results only through the caller's DefaultObserver. Nine CompanyApiBase
 * proxies are created when the class is first loaded, each bound to its own host. Every method
 * picks one proxy and passes its arguments as path values or as a map built on the spot. It then
 * hands the resulting call and the observer to one of the request overloads inherited from
 * UseCase. Some methods read session state instead of taking arguments: the stored user UUID from
 * SharedPreferencesUtil, the company id from UserProvider, the role from Utils and
 * Workspace.WORKSPACE_USER.
 */
package com.ixtevan.im.activity.company.mode;

import android.content.Context;

import com.google.gson.JsonObject;
import com.ixtevan.zenbenix.UserProvider;
import com.ixtevan.zenbenix.utils.FileUtil;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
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
import com.ixtevan.im.utils.Utils;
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
import com.ixtevan.tt.retrofit.net.ApiConnection;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;
import com.ixtevan.tt.retrofit.net.interactor.UseCase;
import com.ixtevan.tt.retrofit.utils.Workspace;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 云组聚Api接口管理
 */
public class HttpCompanyApi extends UseCase {
    /**********************************************
     * 0、retrofit搭建
     ***********************************************/
    public static CompanyApiBase httpApi = ApiConnection.getInstance().getInterface("https://e.platform.example/", CompanyApiBase.class);// 自己的接口
    /**
     * Passport host; only the sign-in and verification-code helpers use it.
     */
    public static CompanyApiBase mainApi = ApiConnection.getInstance().getInterface("https://passport.platform.example/", CompanyApiBase.class);// 主站的接口

    /**
     * Organisation host, used by most helpers below: company selection and creation, membership,
     * apps, charge status, tips and the default-entity lookup.
     */
    public static CompanyApiBase organizationApi = ApiConnection.getInstance().getInterface("https://org.platform.example/", CompanyApiBase.class);//组织接口

    /**
     * Recruitment host; used for the recruitment statistics and the identity-switch and user-info
     * calls, all of which send the current role.
     */
    public static CompanyApiBase huangdounacaiApi = ApiConnection.getInstance().getInterface("https://zhaopin.platform.example/", CompanyApiBase.class);//工单接口

    /**
     * Performance host, used for the weekly report, subordinate review and efficiency-hours calls.
     */
    public static CompanyApiBase performanceApi = ApiConnection.getInstance().getInterface("https://em.platform.example/", CompanyApiBase.class);//绩效接口

    /**
     * Only getCrmQuanXian goes through this proxy.
     */
    public static CompanyApiBase crmApi = ApiConnection.getInstance().getInterface("https://h5-crm2.platform.example", CompanyApiBase.class);//客户关系接口

    /**
     * IM REST host; both group-search helpers send their caller-built map here.
     */
    public static CompanyApiBase IMRestApi = ApiConnection.getInstance().getInterface("https://i.platform.example/", CompanyApiBase.class);//IM Rest接口

    /**
     * Used for the approval count, notice list and attendance template list.
     */
    public static CompanyApiBase OAHub = ApiConnection.getInstance().getInterface("https://oahub.platform.example", CompanyApiBase.class);//oaHup 接口

    /**
     * Only h5PreviewUrl uses this proxy.
     */
    public static CompanyApiBase ossUrl = ApiConnection.getInstance().getInterface("https://oss.platform.example", CompanyApiBase.class);//获取预览地址


    /**========================注册登录========================*/
    /*快速登录*/
    public static void quickLogin(Context context, String phone, String vcode, DefaultObserver<LoginBean> defaultObserver) {
        // The keys "phone" and "vcode" are the field names the passport endpoint receives;
        // renaming them changes the request, not just local code.
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("vcode", vcode);
        request(mainApi.quickLogin(map), defaultObserver, context);
    }

    /*获取验证码*/
    public static void getAuthCode(Context context, String phone, String vtype, DefaultObserver<BaseBean> defaultObserver) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        // vtype is forwarded unchanged, so the caller decides which kind of code is requested.
        map.put("vtype", vtype);
        request(mainApi.getAuthCode(map), defaultObserver, context);
    }

    /*精英登录*/
    public static void login(Context context, String userName, String password, DefaultObserver<LoginBean> defaultObserver) {
        Map<String, Object> map = new HashMap<>();
        map.put("username", userName);
        map.put("password", password);
        request(mainApi.login(map), defaultObserver, context);
    }

    /*云组织*/
    public static void getUserCompanyListInfo(Context context, String memberId, DefaultObserver<UserCompanyListBean> defaultObserver) {
        // The member id goes straight to the organisation host with no map and no extra
        // parameters.
        request(organizationApi.getUserCompanyList(memberId), defaultObserver, context);
    }

    /*获取审批数量*/
    public static void getUserApplyNumInfo(Context context, String entityUuid, String memberUuid, DefaultObserver<ApproveBean> defaultObserver) {
        request(OAHub.getUserApplyNumInfo(entityUuid, memberUuid), defaultObserver, context);
    }

    /* 快捷创建云组织接口*/
    public static void quickCreateCompany(Context context, int funcTemplate, String name, DefaultObserver<CreateCompanyBean> defaultObserver) {
        Map<String, Object> map = new HashMap<>();
        map.put("entityName", name);
        // funcTemplate is stored as a boxed Integer next to the name; nothing here checks either
        // value.
        map.put("funcTemplate", funcTemplate);
        request(organizationApi.quickCreateCompany(map), defaultObserver, context);
    }

    // =============================================注册新加============================================

    /*获取城市列表*/
    public static void getCitysList(Context context, DefaultObserver<CitysBean> defaultObserver) {
        request(organizationApi.getCityList(), defaultObserver, context);
    }

    /* 创建含有 acticode的云组织接口*/
    public static void createCompany(Context context, Map<String, Object> map, DefaultObserver<CreateCompanyBean> defaultObserver) {
        // The caller supplies the complete body map, so every field, including the activation
        // code, must already be in it.
        request(organizationApi.createCompany(map), defaultObserver, context);
    }

    /* 获取用户信息*/
    public static void getUserinfoInCompany(Context context, String companyId, String memberId, DefaultObserver<UserInfoInCompanyBean> defaultObserver) {
        request(organizationApi.getUserInfoInCompany(companyId, memberId), defaultObserver, context);
    }

    /* 获取用户信息*/
    public static void getUserinfoInCompany(Context context, String companyId, String memberId, int type, DefaultObserver<UserInfoInCompanyBean> defaultObserver) {
        // Same endpoint name as the overload above but with an extra int type argument, which
        // CompanyApiBase receives as a third parameter.
        request(organizationApi.getUserInfoInCompany(companyId, memberId, type), defaultObserver, context);
    }

    // ========================================招聘统计======================================
    public static void getZhaoPinTongJi(DefaultObserver<ZhaoPinTongJiBean> defaultObserver) {
        Map<String, String> params = new HashMap<>();
        // The role is read when the method runs, so the statistics follow whatever role is current
        // at that moment; without a Context the two-argument request overload is used.
        params.put("role", Utils.getRole());

        request(huangdounacaiApi.getZhaoPinTongJi(params), defaultObserver);
    }

    /* 选择云组织接口*/
    public static void selectCompany(Context context, String userUuid, String entityUuid, DefaultObserver<SelectCompanyBean> defaultObserver) {
        // Both UUIDs are path values, matching the two placeholders in
        // HttpCompanyUrl.SELETE_COMPANY.
        request(organizationApi.selectCompany(userUuid, entityUuid), defaultObserver, context);
    }

    /* 查询云组织是否收费*/
    public static void checkCompanyCharge(Context context, String entityUuid, DefaultObserver<BaseBeanTwo> defaultObserver) {
        // Checks charge status through the organisation host with the entity UUID as the only
        // input.
        request(organizationApi.checkCompanyCharge(entityUuid), defaultObserver, context);
    }


    /********************************************组织结构********************************************/
    public static void getUserCompanyInfo(Context context, String comuuid, String orguuid, Map<String, Object> map, DefaultObserver<OrgOriginalBean> defaultObserver) {
        // comuuid and orguuid fill the entity and group slots of the member-statistics path; the
        // caller's map carries any extra query values.
        request(organizationApi.getUserCompanyInfo(comuuid, orguuid, map), defaultObserver, context);
    }

    public static void getUserCompanyInfoList(Context context, String comuuid, String orguuid, int page, int pageSize, Map<String, Object> map, DefaultObserver<OrgMemberBean> defaultObserver) {
        // Paged variant: page and pageSize go to CompanyApiBase alongside the same entity, group
        // and map values.
        request(organizationApi.getUserCompanyInfoList(comuuid, orguuid, page, pageSize, map), defaultObserver, context);
    }

    /**新版新加转移组员*/
    public static void getMembers(Context context, String comuuid, Map<String, Object> map, DefaultObserver<MemberListBean> defaultObserver) {
        // Returns a MemberListBean, while getMembers1 below calls a different endpoint with the
        // same inputs and returns an OrgGroupsMemberBean.
        request(organizationApi.getMembers(comuuid, map), defaultObserver, context);
    }
    public static void getMembers1(Context context, String comuuid, Map<String, Object> map, DefaultObserver<OrgGroupsMemberBean> defaultObserver) {
        request(organizationApi.getMembers1(comuuid, map), defaultObserver, context);
    }

    /* 获取个人详情*/
    public static void getPersionDetail(Context context, String entityUuid, String uuid, DefaultObserver<PersonDetailBean> defaultObserver) {
        // Both identifiers are forwarded as they are; entityUuid selects the organisation and uuid
        // the person within it.
        request(organizationApi.getPersionDetail(entityUuid, uuid), defaultObserver, context);
    }


    //搜索
    public static void getUserCompanyInfoSearch(Context context, String companyId, String deptName, Map<String, Object> map, DefaultObserver<OrgMemberBean> defaultObserver) {
        // deptName is passed as its own argument, separate from the map.
        request(organizationApi.getUserCompanyInfoSearch(companyId, deptName, map), defaultObserver, context);
    }

    /* 获取搜索群聊接口*/
    public static void getSearchGroup(Context context, Map<String, Object> map, DefaultObserver<SearchGroupBean> defaultObserver) {
        request(IMRestApi.getSearchGroup(map), defaultObserver, context);
    }

    /* 获取搜索群分享接口*/
    public static void getSearchGroupForJoin(Context context, Map<String, Object> map, DefaultObserver<SearchGroupBean> defaultObserver) {
        request(IMRestApi.getSearchGroupForJoin(map), defaultObserver, context);
    }

    //获取部门列表
    public static void getOtherUserCompanyInfoList(Context context, String comuuid, String orguuid, int page, int pageSize, int type, Map<String, Object> map, DefaultObserver<OrgMemberBean> defaultObserver) {
        // Same shape as getUserCompanyInfoList plus an int type argument, on a different endpoint
        // method.
        request(organizationApi.getOtherUserCompanyInfoList(comuuid, orguuid, page, pageSize, type, map), defaultObserver, context);
    }

    /* 判断云组织是否是认证*/
    public static void getCompanyIsRenZheng(Context context, String entityUuid, DefaultObserver<CompanyIsRenZhengBean> defaultObserver) {
        request(organizationApi.getCompanyIsRenZheng(entityUuid), defaultObserver, context);
    }
    /**========================================工作圈========================================*/

    /* 获取工作圈是否显示任务*/
    public static void getWorkLineIsVisible(Context context, String entityUuid, String appname, String memberUuid, DefaultObserver<WorkLineVisibleBean> defaultObserver) {
        // The three strings fill the entity, app and member placeholders of
        // HttpCompanyUrl.WORKLINE_IS_VISIBLE.
        request(organizationApi.getWorkLineIsVisible(entityUuid, appname, memberUuid), defaultObserver, context);
    }

    /* 获取工作圈任务数量*/
    public static void getWorkLineTaskData(DefaultObserver<WorkLineTaskDataBean> defaultObserver) {
        // No parameters at all: the request carries no entity or member, and no Context is passed
        // to request.
        request(httpApi.getWorkLineTaskData(), defaultObserver);
    }

    /** ========================================设置========================================*/
    /* 获取公司信息*/
    public static void getCompanyInfo(Context context, String uuid, DefaultObserver<CompanyInfoBean> defaultObserver) {
        request(organizationApi.getCompanyInfo(uuid), defaultObserver, context);
    }

    /* 获取周报数据*/
    public static void getJiXiaoZhouBaoData(DefaultObserver<JiXiaoZhouBaoBean> defaultObserver) {
        request(performanceApi.getJiXiaoZhouBaoData(), defaultObserver);
    }

    /* 获取自动化业务和基础设施接口*/
    public static void getCompanyInfoEnums(Context context, String enums, DefaultObserver<CompanyFinanceAndStuffsBean> defaultObserver) {
        // enums is a single enum name placed in the path, not a list.
        request(organizationApi.getCompanyInfoEnums(enums), defaultObserver, context);
    }

    /* 更新公司信息*/
    public static void updateCompanyInfo(Context context, String uuid, Map<String, Object> map, DefaultObserver<CompanyInfoBean> defaultObserver) {
        // uuid names the company to update, and the map holds the changed fields; the response is
        // a CompanyInfoBean.
        request(organizationApi.updateCompanyInfo(uuid, map), defaultObserver, context);
    }

    /* 上传文件*/
    public static void org2UploadFile(Context context, String file, DefaultObserver<UploadOrgFileBean> defaultObserver) {
        // The media type is "image/" plus whatever FileUtil.getFormatName returns for the absolute
        // path, so every file sent here is labelled as an image.
        File fils = new File(file);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        //根据文件的后缀名，获得文件类型
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/" + FileUtil.getFormatName(fils.getAbsolutePath())), fils);
        // The form field is "objUploadUri", and the filename sent is the last path segment of the
        // given path.
        builder.addFormDataPart("objUploadUri", fils.getName(), fileBody); //引入文件
        // The multipart body is built only to take its parts, because org2UploadFile accepts a
        // list of parts rather than a whole body.
        List<MultipartBody.Part> parts = builder.build().parts();
        request(organizationApi.org2UploadFile(parts), defaultObserver, context);
    }


    /** ======================绩效管理 下属评定===========================*/
    /* 绩效下属评定数据*/
    public static void getJiXiaoXiaShuPanDing(Context context, DefaultObserver<JiXiaoManagerUserInfoBean> defaultObserver) {
        // Takes no filter arguments; the performance host receives the request with nothing added
        // here.
        request(performanceApi.getJiXiaoXiaShuPanDing(), defaultObserver, context);
    }
    /*=======================认证进度条==========================*/

    /* 获取认证进度条*/
    public static void getCompanyInfoPersent(Context context, String company_uuid, DefaultObserver<CompanyInfoPersentBean> defaultObserver) {
        // company_uuid is forwarded unchanged to the app's own host.
        request(httpApi.getCompanyInfoPersent(company_uuid), defaultObserver, context);
    }

    /* 认证发送工单*/
    public static void companyBidSend(Context context, Map<String, Object> paras, DefaultObserver<CompanyBidStatusBean> defaultObserver) {
        request(httpApi.companyBidSend(paras), defaultObserver, context);
    }

    /* 认证推荐人才*/
    public static void jobs_recommand_for_company(Map<String, String> paras, DefaultObserver<SearchJobsBean> defaultObserver) {
        // Runs without a Context and passes false as the third argument of request, unlike most
        // helpers, which pass the Context there.
        request(httpApi.jobs_recommand_for_company(paras), defaultObserver, false);
    }

    /* 获取应用列表*/
    public static void getAppListAll(Context context, String entityUuid, String memberUuid, Map<String, Object> map, DefaultObserver<AppListAllBean> defaultObserver) {
        // The map is forwarded as extra request values next to the two path UUIDs.
        request(organizationApi.getAppListAll(entityUuid, memberUuid, map), defaultObserver, context);
    }

    /* 获取CRM权限*/
    public static void getCrmQuanXian(Context context, String entityUuid, String userUuid, DefaultObserver<BaseBean> defaultObserver) {
        // Sends the entity and user UUIDs to the CRM host; the answer comes back as a plain
        // BaseBean.
        request(crmApi.getCrmQuanXian(entityUuid, userUuid), defaultObserver, context);
    }

    /* 修改员工权限*/
    public static void modifyCompanyMemberInfo(Context context, String entityUuid, String memberUuid, Map<String, String> map, DefaultObserver<BaseBeanTwo> defaultObserver) {
        // Unlike most helpers, the map here is typed String to String, so callers must convert
        // numbers and flags to strings first.
        request(organizationApi.modifyCompanyMemberInfo(entityUuid, memberUuid, map), defaultObserver, context);
    }

    /**================================职位管理============================*/

    /* 切换岗位身份统计*/
    public static void switchJobShenFen(Context context, DefaultObserver<HuangDouUserInfoBean> defaultObserver) {
        Map<String, Object> map = new HashMap<>();
        // The company id and role are read at call time; the four-argument request overload is
        // used with a Context and false.
        map.put("active_company_uuid", UserProvider.getCompanyId());
        map.put("role", Utils.getRole());
        request(huangdounacaiApi.switchJobShenFen(map), defaultObserver, context, false);
    }

    /* 切换获取用户信息*/
    public static void getHuangDouUserInfo(Context context, DefaultObserver<HuangDouUserInfoBean> defaultObserver) {
        Map<String, Object> map = new HashMap<>();
        // The map always carries the key active_person next to the role.
        map.put("active_person", "");
        map.put("role", Utils.getRole());
        request(huangdounacaiApi.getCompanyAuthorizationInfo(map), defaultObserver, context);
    }

    /* 获取群公告数据*/
    public static void getGroupNotice(Context context, DefaultObserver<NoticeBean> defaultObserver) {
        Map<String, Object> map = new HashMap<>();
        // Always asks for the first page of five notices; the pubDisplay and source flags are
        // fixed here and cannot be set by callers.
        map.put("pageNum", 1);
        map.put("pageSize", 5);
        map.put("pubDisplay", 1);
        map.put("source", 1);
        // Scoped to Workspace.WORKSPACE_USER and the stored user UUID rather than to any argument.
        map.put("entityUuid", Workspace.WORKSPACE_USER);
        map.put("memberUuid", SharedPreferencesUtil.instance().getUUid());
        request(OAHub.getGroupNotice(map), defaultObserver, context, false);
    }

    /* 返回用户默认云组织*/
    public static void getDefaultEntity(Context context, DefaultObserver<DepartureTipBean> defaultObserver) {
        Map<String, Object> map = new HashMap<>();
        String res = "";
        String key = "YOUR_SIGN_KEY";
        String sign_app_name = "app";
        // The timestamp is taken once and used both in the signed string and in the map at the
        // sign_timestamp key, so the two always match.
        long sign_timestamp = System.currentTimeMillis();
        String sign_timestamp_fromat = "&sign_timestamp=" + sign_timestamp;
        String userId_format = "&userUuid=" + SharedPreferencesUtil.instance().getUUid();
        // For user UUID u and timestamp t the string is
        // "sign_app_name=app&sign_timestamp=t&userUuid=u&key=" followed by the key; changing the
        // order, separators or any value changes the digest.
        String str = "sign_app_name=" + sign_app_name + sign_timestamp_fromat + userId_format + "&key=" + key;
        try {
            //创建一个提供信息摘要算法的对象，初始化为md5算法对象
            MessageDigest md = MessageDigest.getInstance("MD5");
            // MD5 of the UTF-8 bytes gives 16 bytes, which the loop turns into 32 lowercase hex
            // characters.
            byte[] bytes = md.digest(str.getBytes("UTF8"));
            for (int i = 0; i < bytes.length; i++) {
                // Masking with 0xff gives 0 to 255. ORing with 0xffffff00 makes the hex string
                // always eight characters long, so substring(6) keeps exactly two digits with any
                // leading zero. For example, byte 0x0A gives "ffffff0a" and then "0a".
                int index = bytes[i] & 0xff;
                int temp = 0xffffff00 | index;
                String getHex = Integer.toHexString(temp).substring(6);
                res += getHex;
            }
        } catch (Exception e) {
        }
        // The map carries the same app name, timestamp and user UUID that were signed, plus the
        // digest, but not the key itself.
        map.put("sign_app_name", sign_app_name);
        map.put("sign_timestamp", sign_timestamp);
        map.put("userUuid", SharedPreferencesUtil.instance().getUUid());
        map.put("sign", res);
        // The stored user UUID is also used as the path value, so it appears in both the path and
        // the map.
        request(organizationApi.getDefaultEntity(SharedPreferencesUtil.instance().getUUid(), map), defaultObserver, context);
    }

    /* 保存应用排序*/
    public static void seqTabs(Context context, String type, JsonObject[] appNames, DefaultObserver<BaseBeanTwo> defaultObserver) {
        // Entity and member come from Workspace.WORKSPACE_USER and stored preferences; type and
        // the app-name objects are passed through unchanged.
        request(organizationApi.seqTabs(Workspace.WORKSPACE_USER, SharedPreferencesUtil.instance().getUUid(), type, appNames), defaultObserver, context);

    }


    /********************************************绩效部分********************************************/
    /* 绩效-效率工时*/
    public static void getEfficiency(Map<String, Object> map, DefaultObserver<EfficiencyTimeBean> defaultObserver) {
        // The caller's map is sent as is, and the two-argument request overload is used.
        request(performanceApi.getEfficiency(map), defaultObserver);
    }


    /********************************************OkR部分********************************************/
    /* OkR-自己的Okr*/
    public static void myTargets(Map<String,Object> paras, DefaultObserver<OkrDetailBean> defaultObserver) {
        // The caller's map is forwarded as is; no Context is passed to request.
        request(httpApi.myTargets(paras), defaultObserver);
    }

    /********************************************首页部分********************************************/
    /* 获取首页菜单*/
    public static void getMenus(DefaultObserver<MenusBean> defaultObserver) {
        // Takes no arguments; the menu request goes to the app's own host with nothing added here.
        request(httpApi.getMenus(), defaultObserver);
    }

    /********************************************===api四期===********************************************/
    /* 获取禁用应用信息*/
    public static void loginInfos(DefaultObserver<OrgLoginInfoBean> defaultObserver) {
        // Takes no arguments; the response is an OrgLoginInfoBean from the organisation host.
        request(organizationApi.loginInfos(), defaultObserver);
    }

      /* 查询云组织是否收费*/
    public static void getChargeStatus(String entityUuid, DefaultObserver<ChargeStatusBean> paras) {
        // Despite its name, paras is the observer that receives the ChargeStatusBean.
        request(organizationApi.getChargeStatus(entityUuid), paras);
    }

    /* 获取付费应用列表*/
    public static void getPayAppsList(DefaultObserver<PayAppsBean> defaultObserver) {
        // A fixed argument of 2 is passed, so callers cannot request any other value.
        request(organizationApi.getPayAppsList(2), defaultObserver);
    }

    /* 获取云组织价格*/
    public static void getPayPrice(DefaultObserver<PayPriceBean> defaultObserver) {
        // Takes no arguments and reads the price from the app's own host.
        request(httpApi.getPayPrice(), defaultObserver);
    }

    /* 入职不提醒	*/
    public static void getTips(String entityUuid, String memberUuid, DefaultObserver<MemberTipsBean> defaultObserver) {
        // Reads the tip setting for one member of one entity; setTips below writes the same path.
        request(organizationApi.getTips(entityUuid, memberUuid), defaultObserver);
    }

    /* 入职不提醒	*/
    public static void setTips(String entityUuid, String memberUuid, int isTip, DefaultObserver<BaseBeanTwo> defaultObserver) {
        Map<String, Object> paras = new HashMap<>();
        // isTip is sent under the key isTippedCharge; the int is passed through unchanged.
        paras.put("isTippedCharge", isTip);
        request(organizationApi.setTips(entityUuid, memberUuid, paras), defaultObserver);
    }


    /****************************考勤模板********************************/
    public static void templateList(String entityUuid, DefaultObserver<TemPlateNameBean> defaultObserver) {
        // The entity UUID is the only input; the template list comes back as a TemPlateNameBean.
        request(OAHub.templateList(entityUuid), defaultObserver);
    }

    /****************************OKR工作待办********************************/
    public static void getOkrTodoCount(DefaultObserver<OkrTodoCountBean> defaultObserver) {
        // Takes no arguments and returns the to-do count from the app's own host.
        request(httpApi.getOkrTodoCount(), defaultObserver);

    }
    /****************************获取预览地址********************************/
    public static void h5PreviewUrl(String userUuid, String key, DefaultObserver<OssFilePreviewBean> defaultObserver) {
        // encodeKey starts as the raw key, so if encoding throws, the unencoded key is sent.
        String encodeKey = key;
        try {
            // Form encoding turns spaces into "+" and "/" into "%2F"; for example, "docs/a b.pdf"
            // becomes "docs%2Fa+b.pdf".
            encodeKey = URLEncoder.encode(key, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        request(ossUrl.h5PreviewUrl(userUuid, encodeKey), defaultObserver);
    }

}
