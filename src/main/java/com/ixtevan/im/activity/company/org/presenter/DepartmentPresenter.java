/*
 * Builds request parameters for company organisation queries and sends them to HttpCompanyApi with
 * a DefaultObserver, then forwards each outcome to the attached IDepartmentView. Every method
 * follows the same path: a fresh parameter map, one asynchronous request, then either showError
 * with the failure message or a success callback specific to that query. The view set up in the
 * constructor is read through mView, and each callback checks it for null, so a result that
 * arrives with no view attached is dropped.
 */
package com.ixtevan.im.activity.company.org.presenter;

import android.content.Context;

import com.ixtevan.zenbenix.presenter.BasePresenter;
import com.ixtevan.zenbenix.utils.StringUtils;
import com.ixtevan.im.activity.company.mode.HttpCompanyApi;
import com.ixtevan.im.activity.company.org.bean.MemberListBean;
import com.ixtevan.im.activity.company.org.bean.OrgMemberBean;
import com.ixtevan.im.activity.company.org.bean.OrgOriginalBean;
import com.ixtevan.im.activity.company.org.viewholder.IDepartmentView;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

public class DepartmentPresenter extends BasePresenter<IDepartmentView> {

    /**
     * Attaches the view before any request can be issued, since every observer below reads mView
     * when its result comes back.
     */
    public DepartmentPresenter(IDepartmentView mView) {
        attach(mView);
    }

    public void getUserCompanyInfo(Context context, String companyUuid, final String uuid){
        Map<String,Object> requestParam = new HashMap<>();
        // The recursive flag is sent as the integer 1 rather than as a boolean.
        requestParam.put("recursive",1);
        HttpCompanyApi.getUserCompanyInfo(context, companyUuid, uuid, requestParam, new DefaultObserver<OrgOriginalBean>() {
            @Override
            public void onFail(int errorCode, String failMessage) {
                if (mView != null){
                    mView.showError(failMessage);
                }
            }

            @Override
            public void onSuccess(OrgOriginalBean orgMemberBean) {
                if (mView != null){
                    mView.onCompanyListSuccess(orgMemberBean);
                }
            }
        });
    }

    /**
     * Paged member listing in which both page and size come from the caller, unlike the
     * OrganizationPresenter variant that fixes size at 20.
     */
    public void getUserCompanyInfoList(Context context, String companyUuid, final String uuid, int page, int size){
        Map<String,Object> requestParam = new HashMap<>();
        requestParam.put("page",page);
        requestParam.put("size",size);
        // The two fixed integer arguments are passed unchanged on every call, so only page and
        // size vary between requests.
        HttpCompanyApi.getUserCompanyInfoList(context, companyUuid, uuid,1, 2, requestParam, new DefaultObserver<OrgMemberBean>() {
            @Override
            public void onFail(int errorCode, String failMessage) {
                if (mView != null){
                    mView.showError(failMessage);
                }
            }

            @Override
            public void onSuccess(OrgMemberBean orgMemberBean) {
                if (mView != null){
                    mView.onCompanyMemberListSuccess(orgMemberBean);
                }
            }
        });
    }

    /**
     * This overload shares its name with the paged listing but calls the search endpoint, and its
     * results arrive in searchCompanyMemberListSuccess rather than onCompanyMemberListSuccess.
     */
    public void getUserCompanyInfoList(Context context, String companyUuid,
                                       String uuid, String name, String mobile, int page){
        Map<String,Object> requestParam = new HashMap<>();
        requestParam.put("page",page);
        // A filter is added only when StringUtils.isEmpty says it is not empty, so a search with
        // both name and mobile empty sends only page and size.
        if (!StringUtils.isEmpty(name)){
            requestParam.put("memberName",name);
        }
        if (!StringUtils.isEmpty(mobile)){
            requestParam.put("memberPhone",mobile);
        }
        // Page size is fixed at 1000 whatever the caller wants: page 2 with name "Ann" and an
        // empty mobile sends page=2, memberName=Ann, size=1000.
        requestParam.put("size",1000);
        HttpCompanyApi.getUserCompanyInfoSearch(context, companyUuid, uuid, requestParam, new DefaultObserver<OrgMemberBean>() {
            @Override
            public void onFail(int errorCode, String failMessage) {
                if (mView != null){
                    mView.showError(failMessage);
                }
            }

            @Override
            public void onSuccess(OrgMemberBean orgMemberBean) {
                if (mView != null){
                    mView.searchCompanyMemberListSuccess(orgMemberBean);
                }
            }
        });
    }

    public void getMembers(Context context, String groupUuids, final String uuid) {
        Map<String, Object> map = new HashMap<>();
        // groupUuids goes into the map as a single string entry, while uuid is passed to the API
        // call directly rather than through the map.
        map.put("groupUuids", groupUuids);
        HttpCompanyApi.getMembers(context, uuid, map, new DefaultObserver<MemberListBean>() {
            @Override
            public void onFail(int errorCode, String failMessage) {
                if (mView != null) {
                    mView.showError(failMessage);
                }
            }

            @Override
            public void onSuccess(MemberListBean bean) {
                if (mView != null) {
                    mView.onMemberSuccess(bean);
                }
            }
        });
    }
}
