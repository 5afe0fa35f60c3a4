/*
 * Runs the attendance client calls: each static method takes the caller's arguments, gets an
 * Observable from the shared Retrofit interface, and hands that Observable, the caller's
 * DefaultObserver and the Context to the request helper inherited from UseCase. No method returns
 * a value; results reach the caller only through the observer passed in. Most calls are scoped by
 * an entity UUID and several also by a member UUID, which fill the path placeholders defined in
 * AttendanceUrlConstant.
 */
package com.ixtevan.tt.retrofit.net.api.attendance;

import android.content.Context;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBeanTwo;
import com.ixtevan.tt.retrofit.model.zenbenix.DayClockInRecordBean;
import com.ixtevan.tt.retrofit.model.zenbenix.OAServerTimeBean;
import com.ixtevan.tt.retrofit.model.zenbenix.OASignRuleBean;
import com.ixtevan.tt.retrofit.net.ApiConnection;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;
import com.ixtevan.tt.retrofit.net.interactor.UseCase;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AttendanceApi extends UseCase {

    /**
     * Built once, when the class is first loaded, from the attendance base URL and the
     * AttendanceRestApi interface, and every method below uses this one instance. It is public,
     * static and not final, so any code can replace it, and all later calls would then go through
     * the replacement.
     */
    public static AttendanceRestApi attendanceRestApi = ApiConnection.getInstance().getInterface(AttendanceUrlConstant.attendance_api_baseUrl, AttendanceRestApi.class);

    /**
     * 获取当前一天排班和考勤记录
     */
    public static void getCurrentDayData(Context context, String entityUuid, String memberUuid, Map<String, Object> map, DefaultObserver<DayClockInRecordBean> observable) {
        // The entries of map become URL query parameters, not a request body.
        Observable<DayClockInRecordBean> observableNext = attendanceRestApi.getCurrentDayData(entityUuid, memberUuid, map);
        request(observableNext, observable, context);
    }

    /**
     * 签到打卡
     */
    public static void signClockIn(Context context, String entityUuid, String memberUuid, String map, DefaultObserver<BaseBeanTwo> observable) {
        // Despite its name, the map argument is already a JSON string; it is wrapped as-is in a
        // body typed application/json with UTF-8, so the caller must serialize the clock-in
        // payload before calling.
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json;charset=UTF-8"), map);
        Observable<BaseBeanTwo> observableNext = attendanceRestApi.signClockIn(entityUuid, memberUuid, requestBody);
        request(observableNext, observable, context);
    }

    /**
     * 获取服务器时间
     */
    public static void getServerTime(Context context, String entityUuid, DefaultObserver<OAServerTimeBean> observable) {
        Observable<OAServerTimeBean> observableNext = attendanceRestApi.getServerTime(entityUuid);
        request(observableNext, observable, context);
    }

    /**
     * 获取考勤组配置规则
     */
    public static void getSignRuleDetail(Context context, String entityUuid, String id, DefaultObserver<OASignRuleBean> observable) {
        Observable<OASignRuleBean> observableNext = attendanceRestApi.getSignRuleDetail(entityUuid, id);
        request(observableNext, observable, context);
    }

    /**
     * 获取补打卡的id
     */
    public static void getReplaceCardId(Context context, String entityUuid, DefaultObserver<BaseBean<String>> observable) {
        // The id arrives as the String payload of a BaseBean.
        Observable<BaseBean<String>> observableNext = attendanceRestApi.getReplaceCardId(entityUuid);
        request(observableNext, observable, context);
    }

    /**
     * 获取短信验证码
     */
    public static void getSmsCode(Context context, String phone, DefaultObserver<BaseBeanTwo> observable) {
        // The phone number is the only field in the JSON body, under the key smsPhone; this call
        // takes no entity or member UUID.
        Map<String, Object> map = new HashMap<>();
        map.put("smsPhone", phone);
        Observable<BaseBeanTwo> observableNext = attendanceRestApi.getSmsCode(map);
        request(observableNext, observable, context);
    }

    /**
     * 校验设备码
     */
    public static void checkDeviceCode(Context context, String entityUuid, String memberUuid, Map<String, Object> map, DefaultObserver<BaseBean> observable) {
        Observable<BaseBean> observableNext = attendanceRestApi.checkDeviceCode(entityUuid, memberUuid, map);
        request(observableNext, observable, context);
    }

    /**
     * 按排班生成打卡记录
     */
    public static void selfGenSignRecordBySch(Context context, String entityUuid, String memberUuid,
                                              String schId, String signInfoId, DefaultObserver<BaseBean> observable) {
        Observable<BaseBean> observableNext = attendanceRestApi.selfGenSignRecordBySch(entityUuid, memberUuid, schId, signInfoId);
        request(observableNext, observable, context);
    }
}
