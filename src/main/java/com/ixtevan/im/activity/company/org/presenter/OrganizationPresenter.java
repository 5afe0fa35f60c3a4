/*
 * Presenter that turns five independent network requests into callbacks on an attached view. Each
 * public method builds its request parameters and calls IMApiBase or HttpCompanyApi with an
 * anonymous DefaultObserver. That observer forwards either the parsed bean or the failure message
 * to mView. The only state the methods share is the view. Each callback checks mView for null
 * first, so a response that arrives while it is null is dropped.
 */
package com.ixtevan.im.activity.company.org.presenter;

import android.content.Context;

import com.ixtevan.zenbenix.presenter.BasePresenter;
import com.ixtevan.im.activity.company.mode.HttpCompanyApi;
import com.ixtevan.im.activity.company.org.bean.OrgMemberBean;
import com.ixtevan.im.activity.company.org.bean.OrgOriginalBean;
import com.ixtevan.im.activity.company.org.viewholder.IOrganizationView;
import com.ixtevan.tt.retrofit.model.dao.bean.MyAttentionCollect;
import com.ixtevan.tt.retrofit.model.im.bean.TeamCreatBean;
import com.ixtevan.tt.retrofit.net.api.im.api.IMApiBase;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

public class OrganizationPresenter extends BasePresenter<IOrganizationView> {

    /**
     * Attaches the view at construction, so requests can be made as soon as the presenter exists.
     */
    public OrganizationPresenter(IOrganizationView mView) {
        attach(mView);
    }

    public void getAttentionUsers(final Context context){
        IMApiBase.getMyAttention(context, new DefaultObserver<MyAttentionCollect>() {
            @Override
            public void onFail(int errorCode, String failMessage) {
                // Failures from every request in this class reach the same showError, and only the
                // message is passed on, so errorCode is discarded.
                if (mView != null){
                    mView.showError(failMessage);
                }
            }

            @Override
            public void onSuccess(MyAttentionCollect bean) {
                if (mView != null){
                    mView.getAttentionListSuccess(bean);
                }
            }
        });
    }

    public void getUserCompanyInfo(Context context, String companyUuid, final String uuid){
        Map<String,Object> requestParam = new HashMap<>();
        requestParam.put("recursive",1);
        // The response is an OrgOriginalBean, not the OrgMemberBean used by the member-list
        // methods, and it goes to a separate view callback.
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

    public void getUserCompanyInfoList(Context context, String companyUuid, final String uuid, int page){
        Map<String,Object> requestParam = new HashMap<>();
        // The caller supplies the page number and the page size is fixed at 20, so loading more
        // means calling again with the next page.
        requestParam.put("page",page);
        requestParam.put("size",20);
        // The two int arguments are the same as in getAllCompanyMember, so these two methods
        // differ only in their paging parameters.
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
                    mView.onCompanyMemberSuccess(orgMemberBean);
                }
            }
        });
    }

    public void getAllCompanyMember(Context context, String companyUuid, final String uuid){
        Map<String,Object> requestParam = new HashMap<>();
        requestParam.put("page",1);
        // Differs from getUserCompanyInfoList only in page fixed at 1 and size 0. Both deliver to
        // onCompanyMemberSuccess, so the view cannot tell which request produced a given result.
        requestParam.put("size",0);
        HttpCompanyApi.getUserCompanyInfoList(context, companyUuid, uuid,1,  2,requestParam, new DefaultObserver<OrgMemberBean>() {
            @Override
            public void onFail(int errorCode, String failMessage) {
                if (mView != null){
                    mView.showError(failMessage);
                }
            }

            @Override
            public void onSuccess(OrgMemberBean orgMemberBean) {
                if (mView != null){
                    mView.onCompanyMemberSuccess(orgMemberBean);
                }
            }
        });
    }

    public void getGroupMyJoin(Context context){
        // The parameter map is left empty, so the request carries no extra query values.
        HashMap<String, String> param = new HashMap<>();
        IMApiBase.getGroupMyJoin(context, param, new DefaultObserver<TeamCreatBean>() {
            @Override
            public void onFail(int errorCode, String failMessage) {
                if (mView != null){
                    mView.showError(failMessage);
                }
            }

            @Override
            public void onSuccess(TeamCreatBean teamCreatBean) {
                if (mView != null){
                    mView.getGroupJoinSuccess(teamCreatBean);
                }
            }
        });
    }
}
