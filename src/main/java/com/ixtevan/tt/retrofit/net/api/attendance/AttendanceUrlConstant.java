/*
 * Holds the base URL and path templates for the attendance endpoints; the brace placeholders are
 * filled by the @Path parameters of AttendanceRestApi.
 */
package com.ixtevan.tt.retrofit.net.api.attendance;

public class AttendanceUrlConstant {


    /**
     * Every path below begins with a slash, so each resolves from the root of this host.
     */
    public static final String attendance_api_baseUrl = "https://oahub.example";
    /**
     * Shared prefix of six sign endpoints; changing it moves all of them, but not replace_card_id
     * or get_sms_code, which are written out in full.
     */
    private static final String sign_common_url = "/api/sign";
    public static final String current_day_data = sign_common_url + "/v2.2/app/sign/entities/{entityUuid}/member/{memberUuid}/current/day/sign/data";
    public static final String check_device_code = sign_common_url + "/v2.0/app/sign/entities/{entityUuid}/member/{memberUuid}/checkDeviceCode";
    public static final String sign_clock_in = sign_common_url + "/v2.1/app/sign/entities/{entityUuid}/member/{memberUuid}/sign";
    public static final String server_time = sign_common_url + "/v1.0/app/sign/entities/{entityUuid}/get/serverTime";
    public static final String sign_rule_detail = sign_common_url + "/v1.0/app/sign/entities/{entityUuid}/sign/rule/detail";
    public static final String replace_card_id = "/api/oa/v1.0/app/approval/entities/{entityUuid}/get/patch/card/template/id";
    public static final String get_sms_code = "/api/sms/v1.0/verifycodes";
    public static final String self_gen_sign_record_bysch = sign_common_url + "/v2.2/entities/{entityUuid}/memberUuid/{memberUuid}/schId/{schId}/signInfoId/{signInfoId}/selfGenSignRecordBySch";

}
