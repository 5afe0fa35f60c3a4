/*
 * Declares the Retrofit calls for enterprise-mail token, login URL, binding and company lookup;
 * each returns an RxJava Observable, and the relative paths come from ExmailUrlConstant, so the
 * host is whichever base URL the proxy was created with.
 */
package com.ixtevan.tt.retrofit.net.api.exmail;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.model.exmail.ExMailCorpInfo;
import com.ixtevan.tt.retrofit.model.exmail.QQMailBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface ExmailRestApi {
    /**
     * 获取openid和token
     *
     * @param queryParams
     * @return Observable<QQMailBean>
     */
    @GET(ExmailUrlConstant.QQ_EXMAIL_GET_TOKEN)
    Observable<QQMailBean> getQQMailToken(@QueryMap Map<String, Object> queryParams);

    /**
     * 获取登录url
     *
     * @param queryParams 登录所需参数
     * @return 返回登录url
     */
    @GET(ExmailUrlConstant.QQ_EXMAIL_GET_LOGIN_URL)
    Observable<QQMailBean> getQQMailLogin(@QueryMap Map<String, Object> queryParams);

    /**
     * 绑定腾讯企业邮箱
     *
     * @param body 绑定所需参数
     * @return 返回绑定状态
     */
    @Headers("Content-Type:application/json")
    @POST(ExmailUrlConstant.QQ_EXMAIL_BIND_URL)
    Observable<BaseBean> bindExmail(@Body Map<String, Object> body);

    /**
     * 获取腾讯邮箱所属公司信息
     * @param entityUuid
     */
    @GET(ExmailUrlConstant.QQ_EXMAIL_CORP_INFO_URL)
    Observable<ExMailCorpInfo> getCorpInfo(@Path("entityUuid") String entityUuid);
}
