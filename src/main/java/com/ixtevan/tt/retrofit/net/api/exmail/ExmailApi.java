/*
 * Wraps the enterprise-mail endpoints as static calls: each method builds an Observable from an
 * ExmailRestApi proxy and passes it, with the caller's DefaultObserver, to the inherited request
 * helper, always with false as the third argument. One interface is bound to three hosts, so each
 * method must use the proxy whose host serves its path.
 */
package com.ixtevan.tt.retrofit.net.api.exmail;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.model.exmail.ExMailCorpInfo;
import com.ixtevan.tt.retrofit.model.exmail.QQMailBean;
import com.ixtevan.tt.retrofit.net.ApiConnection;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;
import com.ixtevan.tt.retrofit.net.interactor.UseCase;

import java.util.Map;

public class ExmailApi extends UseCase {
    /**
     * Bound to the exmail.qq.com base; in this class only the token and login-URL paths are called
     * through it.
     */
    public static ExmailRestApi qqExmailRestApi = ApiConnection.getInstance().getInterface(ExmailUrlConstant.QQ_EXMAIL_API_BASEURL, ExmailRestApi.class);
    /**
     * In this class used only for the bind request, whose relative path resolves against this
     * host.
     */
    public static ExmailRestApi IMRestApi = ApiConnection.getInstance().getInterface("https://im.sample-corp.example/", ExmailRestApi.class);
    /**
     * In this class used only for the company-info request, whose path template resolves against
     * this host.
     */
    public static ExmailRestApi organizationApi = ApiConnection.getInstance().getInterface("https://org.sample-corp.example/", ExmailRestApi.class);

    /**
     * 获取openid和token
     *
     * @param queryParams
     * @param observer
     */
    public static void getQQExmailToken(Map<String, Object> queryParams, DefaultObserver<QQMailBean> observer) {
        request(
                qqExmailRestApi.getQQMailToken(queryParams),
                observer,
                false
        );
    }

    /**
     * 获取登录url
     *
     * @param queryParams
     * @param observer
     */
    public static void getQQExmailLogin(Map<String, Object> queryParams, DefaultObserver<QQMailBean> observer) {
        request(
                qqExmailRestApi.getQQMailLogin(queryParams),
                observer,
                false
        );
    }

    /**
     * 绑定邮箱
     *
     * @param body
     * @param observer
     */
    public static void bindQQExmail(Map<String, Object> body, DefaultObserver<BaseBean> observer) {
        request(
                IMRestApi.bindExmail(body),
                observer,
                false
        );
    }

    /**
     * 获取邮箱公司信息
     * @param entityUuid
     * @param observer
     */
    public static void getCorpInfo(String entityUuid, DefaultObserver<ExMailCorpInfo> observer)
    {
        // entityUuid fills the {entityUuid} segment, e.g. "abc" gives api/v1.3/entities/abc/email
        // on the organization host.
        request(organizationApi.getCorpInfo(entityUuid), observer,false);
    }

}
