/*
 * Exposes the points-service endpoints as static calls that each pair a Retrofit Observable with a
 * caller's DefaultObserver. A single IntegralRestApi proxy is created once, when the class
 * initializes, from the base URL in IntegralUrlConstant. Each method asks that proxy for the
 * Observable of its endpoint and passes it, with the observer and Context, to the inherited
 * request method. The methods share no other state, and none has to be called before another.
 */
package com.ixtevan.tt.retrofit.net.api.integral;

import android.content.Context;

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
import com.ixtevan.tt.retrofit.net.ApiConnection;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;
import com.ixtevan.tt.retrofit.net.interactor.UseCase;

import java.util.Map;

public class IntegralApi extends UseCase{

    /**
     * The field has the same name as its type, so inside this class IntegralRestApi.xxx() resolves
     * to this instance rather than to the interface, because Java prefers a variable when a simple
     * name could mean either.
     */
    public static IntegralRestApi IntegralRestApi = ApiConnection.getInstance().getInterface(IntegralUrlConstant.integral_api_baseUrl, IntegralRestApi.class);



    /**
     * 获取任务列表
     * @param type  任务列表类型  0-日任务  1-周任务
     * @param observer
     */
    public static void getTaskList(Context context, int type, DefaultObserver<IntegralTaskBean> observer){
        // Only 0 selects the daily list. Every other value, including 1 and unexpected ones such
        // as 2 or -1, falls through to the weekly list. Both endpoints return IntegralTaskBean, so
        // the observer needs no branching.
        if (type == 0) {
            //日任务
            request(IntegralRestApi.getDayTaskList(),observer,context);
        }else {
            //周任务
            request(IntegralRestApi.getWeekTaskList(),observer,context);
        }
    }


    /**
     *   获取组织等级
     * @param observer
     */
    public static void getGrades(Context context,DefaultObserver<IntegralGradesBean> observer){
        request(IntegralRestApi.getGrades(),observer,context);
    }

    /**
     * 获取勋章
     * @param userId
     * @param observer
     */
    public static void getMedalsList(Context context,String userId,DefaultObserver<IntegralMedalsBean> observer){
        request(IntegralRestApi.getMedalsList(userId),observer,context);
    }

    /**
     * 获取行为
     * @param userId
     * @param observer
     */
    public static void getBehaviorsList(Context context,String userId,DefaultObserver<IntegralBehaviorsBean> observer){
        request(IntegralRestApi.getBehaviorsList(userId),observer,context);
    }

    /**
     * 获取默认背景和个人头像列表
     * @param observer
     */
    public static void getAvatarsList(Context context,DefaultObserver<IntegralAvatarsBean> observer){
        request(IntegralRestApi.getAvatarsList(),observer,context);
    }


    /**
     * 头像更新
     * @param observer
     */
    public static void avatarUpdate(Context context, Map<String,String> map,DefaultObserver<BaseBean> observer){
        // The map entries become the POST body of avatar_update as given, and the keys the server
        // expects are not checked here.
        request(IntegralRestApi.avatarUpdate(map),observer,context);
    }

    /**
     * 积分获取记录
     * @param observer
     */
    public static void getIntegralRecord(Context context,DefaultObserver<IntegralRecordDataBean> observer){
        request(IntegralRestApi.getIntegralRecord(),observer,context);
    }


    /**
     * 个人积分总览
     * @param userId
     * @param observer
     */
    public static void getPerIntegralPreview(Context context, String userId, DefaultObserver<PerIntegralPreviewBean> observer){
        request(IntegralRestApi.getPerIntegralPreview(userId),observer,context);
    }

    /**
     * 获取组织下所有成员
     * @param observer
     */
    public static void getIntegralCompanyOrg(Context context, DefaultObserver<IntegralCompanyOrg> observer){
        // The first_group query parameter is fixed at 1, so every call sends first_group=1 and
        // callers cannot choose another value.
        request(IntegralRestApi.getCompanyOrg(1),observer,context);
    }

    /**
     * 组织下的排名
     * @param observer
     */
    public static void getDepartmentsRank(Context context, int pageNum, int pageSize, String department,
                                    String mode,String modeValue, DefaultObserver<DepartsmentRankBean> observer){
        // Arguments go, in order, to the query keys pagenum, pagesize, department, mode and
        // mode_value. For example, (1, 20, "d", "week", "3") yields
        // ?pagenum=1&pagesize=20&department=d&mode=week&mode_value=3. Retrofit leaves out any
        // query parameter whose String value is null.
        request(IntegralRestApi.getDepartmentsRank(pageNum, pageSize, department, mode, modeValue),observer,context);
    }

    /**
     * 获取年度的周起始末天
     * @param observer
     */
    public static void getWeeks(Context context, String year, DefaultObserver<IntegralWeeksBean> observer){
        request(IntegralRestApi.getWeeks(year),observer,context);
    }


    /**
     * 获取个人积分概览
     * @param uuid
     * @param observer
     */
    public static void getIntegralInfo(Context context, String uuid, DefaultObserver<IntegralInfoBean> observer){
        // The uuid fills the {uuid} placeholder of the simple overview path, unlike the
        // {user_uuid} placeholder used by the medal, behavior and preview calls.
        request(IntegralRestApi.getIntegralInfo(uuid),observer,context);
    }

}
