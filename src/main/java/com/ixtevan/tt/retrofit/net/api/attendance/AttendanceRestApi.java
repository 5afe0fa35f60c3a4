/*
 * Declares the Retrofit endpoints for attendance: each method pairs an HTTP verb and a path
 * template from AttendanceUrlConstant with parameters that fill its placeholders, query string or
 * body, and returns an RxJava Observable of the parsed response. Retrofit builds the
 * implementation, and each @Path name must match a brace placeholder in its template.
 */
package com.ixtevan.tt.retrofit.net.api.attendance;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBeanTwo;
import com.ixtevan.tt.retrofit.model.zenbenix.DayClockInRecordBean;
import com.ixtevan.tt.retrofit.model.zenbenix.OAServerTimeBean;
import com.ixtevan.tt.retrofit.model.zenbenix.OASignRuleBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface AttendanceRestApi {


    /**
     * 获取当前一天的考勤记录
     */
    @GET(AttendanceUrlConstant.current_day_data)
    Observable<DayClockInRecordBean> getCurrentDayData(@Path("entityUuid") String entityUuid, @Path("memberUuid") String memberUuid,
                                                       @QueryMap Map<String, Object> params);

    /**
     * 校验设备码
     */
    @POST(AttendanceUrlConstant.check_device_code)
    @Headers({"Content-Type: application/json"})
    Observable<BaseBean> checkDeviceCode(@Path("entityUuid") String entityUuid, @Path("memberUuid") String memberUuid, @Body Map<String, Object> params);

    /**
     * 签到打卡
     */
    @POST(AttendanceUrlConstant.sign_clock_in)
    Observable<BaseBeanTwo> signClockIn(@Path("entityUuid") String entityUuid, @Path("memberUuid") String memberUuid, @Body RequestBody params);

    /**
     * 获取服务器时间
     */
    @GET(AttendanceUrlConstant.server_time)
    Observable<OAServerTimeBean> getServerTime(@Path("entityUuid") String entityUuid);

    /**
     * 获取签到规则详情
     */
    @GET(AttendanceUrlConstant.sign_rule_detail)
    Observable<OASignRuleBean> getSignRuleDetail(@Path("entityUuid") String entityUuid, @Query("id") String id);


    /**
     * 获取补打卡id
     */
    @GET(AttendanceUrlConstant.replace_card_id)
    Observable<BaseBean<String>> getReplaceCardId(@Path("entityUuid") String entityUuid);

    /**
     * 获取短信验证码
     */
    @POST(AttendanceUrlConstant.get_sms_code)
    @Headers({"Content-Type: application/json"})
    Observable<BaseBeanTwo> getSmsCode(@Body Map<String, Object> params);

    /**
     * 按排班生成打卡记录
     */
    @POST(AttendanceUrlConstant.self_gen_sign_record_bysch)
    @Headers({"Content-Type: application/json"})
    Observable<BaseBean> selfGenSignRecordBySch(@Path("entityUuid") String entityUuid, @Path("memberUuid") String memberUuid,
                                                @Path("schId") String schId, @Path("signInfoId") String signInfoId);

}
