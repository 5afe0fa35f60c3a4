/*
 * Declares the points-service HTTP endpoints for Retrofit, which generates the implementation that
 * IntegralApi obtains through ApiConnection. Each annotation names a path constant from
 * IntegralUrlConstant, and each method returns an RxJava Observable of the parsed response bean;
 * no request is sent until that Observable is subscribed. @Path arguments replace the brace
 * placeholder of the same name, URL-encoded, so getMedalsList("u1") targets
 * /api/integral/overview/u1/medals. @Query arguments are appended to the query string, and a @Body
 * map is serialized as the request body by the configured converter.
 */
package com.ixtevan.tt.retrofit.net.api.integral;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.model.zenbenix.DepartsmentRankBean;
import com.ixtevan.tt.retrofit.model.zenbenix.IntegralCompanyOrg;
import com.ixtevan.tt.retrofit.model.zenbenix.IntegralInfoBean;
import com.ixtevan.tt.retrofit.model.zenbenix.IntegralRecordDataBean;
import com.ixtevan.tt.retrofit.model.zenbenix.PerIntegralPreviewBean;
import com.ixtevan.tt.retrofit.model.integral.IntegralAvatarsBean;
import com.ixtevan.tt.retrofit.model.integral.IntegralBehaviorsBean;
import com.ixtevan.tt.retrofit.model.integral.IntegralGradesBean;
import com.ixtevan.tt.retrofit.model.integral.IntegralMedalsBean;
import com.ixtevan.tt.retrofit.model.integral.IntegralTaskBean;
import com.ixtevan.tt.retrofit.model.integral.IntegralWeeksBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface IntegralRestApi {


    /**
     * 获取日任务列表
     * @return
     */
    @GET(IntegralUrlConstant.day_task)
    Observable<IntegralTaskBean> getDayTaskList();


    /**
     * 获取周任务列表
     * @return
     */
    @GET(IntegralUrlConstant.week_task)
    Observable<IntegralTaskBean> getWeekTaskList();


    /**
     * 获取组织等级
     * @return
     */
    @GET(IntegralUrlConstant.grades)
    Observable<IntegralGradesBean> getGrades();


    /**
     * 获取个人勋章列表
     * @param userId
     * @return
     */
    @GET(IntegralUrlConstant.medals)
    Observable<IntegralMedalsBean> getMedalsList(@Path("user_uuid") String userId);


    /**
     *  获取个人行为列表
     * @param userId
     * @return
     */
    @GET(IntegralUrlConstant.behaviors)
    Observable<IntegralBehaviorsBean> getBehaviorsList(@Path("user_uuid") String userId);


    /**
     * 获取默认背景和个人头像列表
     * @return
     */
    @GET(IntegralUrlConstant.avatars)
    Observable<IntegralAvatarsBean> getAvatarsList();

    /**
     * 头像更新
     * @param map
     * @return
     */
    @POST(IntegralUrlConstant.avatar_update)
    Observable<BaseBean> avatarUpdate(@Body Map<String,String> map);


    /**
     * 积分获取记录
     * @return
     */
    @GET(IntegralUrlConstant.integral_record)
    Observable<IntegralRecordDataBean> getIntegralRecord();


    /**
     * 个人积分总览
     * @param userId
     * @return
     */
    @GET(IntegralUrlConstant.per_record_detail)
    Observable<PerIntegralPreviewBean> getPerIntegralPreview(@Path("user_uuid") String userId);

    /**
     * 组织下的所有成员
     * @return
     */
    @GET(IntegralUrlConstant.get_company_org)
    Observable<IntegralCompanyOrg> getCompanyOrg(@Query("first_group") int pagenum);

    /**
     * 组织下的排名
     * @param pageNum
     * @param pagesize
     * @return
     */
    @GET(IntegralUrlConstant.departments_rank)
    Observable<DepartsmentRankBean> getDepartmentsRank(@Query("pagenum")int pageNum,@Query("pagesize") int pagesize, @Query("department") String department,
                                                       @Query("mode")String mode, @Query("mode_value")String modeValue);

    /**
     * 获取年度的周起始末天
     * @param year
     * @return
     */
    @GET(IntegralUrlConstant.week_for_year)
    Observable<IntegralWeeksBean> getWeeks(@Query("year")String year);

    /**
     * 获取个人积分概览
     * @param uuid
     * @return
     */
    @GET(IntegralUrlConstant.getIntegralInfo)
    Observable<IntegralInfoBean> getIntegralInfo(@Path("uuid") String uuid);
}
