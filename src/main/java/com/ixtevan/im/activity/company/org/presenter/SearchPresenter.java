/*
 * Runs the two searches of this screen and reports each to ISearchView: company members filtered
 * by name or phone, and groups matched by keyword. Both build a parameter map, call HttpCompanyApi
 * with a DefaultObserver and forward results only while mView is non-null. Member-search failures
 * go to companyListError, while group-search failures go to the general showError, so the view can
 * tell which search failed.
 */
package com.ixtevan.im.activity.company.org.presenter;

import android.content.Context;

import com.ixtevan.zenbenix.presenter.BasePresenter;
import com.ixtevan.zenbenix.utils.StringUtils;
import com.ixtevan.im.activity.company.mode.HttpCompanyApi;
import com.ixtevan.im.activity.company.org.bean.OrgMemberBean;
import com.ixtevan.im.activity.company.org.bean.SearchGroupBean;
import com.ixtevan.im.activity.company.org.viewholder.ISearchView;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

public class SearchPresenter extends BasePresenter<ISearchView> {

    public SearchPresenter(ISearchView mView) {
        attach(mView);
    }

    /**
     * Builds the same parameters as DepartmentPresenter's search overload: an empty name or mobile
     * is left out and size is fixed at 1000. So name "Ann" with an empty mobile on page 1 sends
     * page=1, memberName=Ann, size=1000.
     */
    public void getUserCompanyInfoList(Context context, String companyUuid,
                                       String uuid, String name, String mobile, int page) {
        Map<String, Object> requestParam = new HashMap<>();
        requestParam.put("page", page);
        if (!StringUtils.isEmpty(name)) {
            requestParam.put("memberName", name);
        }
        if (!StringUtils.isEmpty(mobile)) {
            requestParam.put("memberPhone", mobile);
        }
        requestParam.put("size", 1000);
        HttpCompanyApi.getUserCompanyInfoSearch(context, companyUuid, uuid, requestParam, new DefaultObserver<OrgMemberBean>() {
            @Override
            public void onFail(int errorCode, String failMessage) {
                if (mView != null) {
                    mView.companyListError(failMessage);
                }
            }

            @Override
            public void onSuccess(OrgMemberBean orgMemberBean) {
                if (mView != null) {
                    mView.onCompanyListSuccess(orgMemberBean);
                }
            }
        });
    }

    public void getSearchGroup(Context context, String keyword, String companyUuid) {
        Map<String, Object> param = new HashMap<>();
        // keyword is put in as given with no emptiness check, unlike the member-search filters.
        param.put("keyword", keyword);
        // The company uuid is sent under the usergroup key, and only_by_cname is set to true on
        // every call.
        param.put("usergroup", companyUuid);
        param.put("only_by_cname", true);
        HttpCompanyApi.getSearchGroup(context, param, new DefaultObserver<SearchGroupBean>() {
            @Override
            public void onFail(int errorCode, String failMessage) {
                if (mView != null) {
                    mView.showError(failMessage);
                }
            }

            @Override
            public void onSuccess(SearchGroupBean searchGroupBean) {
                if (mView != null) {
                    mView.onGroupListSuccess(searchGroupBean);
                }
            }
        });

    }
}
