/*
 * Fetches a paged member list for another user's company and passes it to IOtherMemberView through
 * onOtherMemberSuccess, or passes the failure message through showError. The request goes through
 * HttpCompanyApi with a DefaultObserver, and both callbacks check mView for null before
 * forwarding.
 */
package com.ixtevan.im.activity.company.org.presenter;

import android.content.Context;

import com.ixtevan.zenbenix.presenter.BasePresenter;
import com.ixtevan.im.activity.company.mode.HttpCompanyApi;
import com.ixtevan.im.activity.company.org.bean.OrgMemberBean;
import com.ixtevan.im.activity.company.org.viewholder.IOtherMemberView;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

public class OtherMemberPresenter extends BasePresenter<IOtherMemberView> {

    public OtherMemberPresenter(IOtherMemberView mView) {
        attach(mView);
    }

    /**
     * Takes uuid before companyUuid, the reverse of the company methods in the other presenters,
     * and passes them on in that same order.
     */
    public void getOtherUserCompanyInfoList(Context context, String uuid, String companyUuid, int page) {
        Map<String, Object> requestParam = new HashMap<>();
        requestParam.put("page", page);
        // Size is fixed at 20, so page 2 sends page=2, size=20, and the three fixed integers below
        // are passed unchanged on every call.
        requestParam.put("size", 20);
        HttpCompanyApi.getOtherUserCompanyInfoList(context, uuid, companyUuid,
                3, 4, 5, requestParam, new DefaultObserver<OrgMemberBean>() {
                    @Override
                    public void onFail(int errorCode, String failMessage) {
                        if (mView != null) {
                            mView.showError(failMessage);
                        }
                    }

                    @Override
                    public void onSuccess(OrgMemberBean orgMemberBean) {
                        if (mView != null) {
                            mView.onOtherMemberSuccess(orgMemberBean);
                        }
                    }
                });
    }
}
