/*
 * Backs a workspace screen by holding weak references to several independent views and sending
 * remote requests whose results go to the matching view. Each view is registered through its own
 * setter, which wraps it in a new WeakReference so the presenter does not keep the view alive.
 * Getters return null when no view was set or its referent is gone. Each request method starts one
 * asynchronous call with a DefaultObserver and forwards success, and for some requests failure, to
 * a single view. A view must be set before its response arrives to receive it, and onDestory
 * clears most of the stored references.
 */
package com.ixtevan.im.activity.company.present;

import android.content.Context;

import com.ixtevan.zenbenix.AndroidApplication;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.im.activity.company.mode.HttpCompanyApi;
import com.ixtevan.im.activity.company.mode.bean.UserCompanyListBean;
import com.ixtevan.im.activity.company.present.view.APPListAllView;
import com.ixtevan.im.activity.company.present.view.AccountOverviewView;
import com.ixtevan.im.activity.company.present.view.CompanyAllListInfoView;
import com.ixtevan.im.activity.company.present.view.CompanyInfoView;
import com.ixtevan.im.activity.company.present.view.IntegralInfoView;
import com.ixtevan.im.activity.company.present.view.NoticeView;
import com.ixtevan.im.activity.company.present.view.SwitchJobShenFenView;
import com.ixtevan.im.activity.company.present.view.TasdDaiBanInfoView;
import com.ixtevan.im.activity.company.present.view.TaskJiXiaoInfoView;
import com.ixtevan.im.activity.company.present.view.TaskZhaoPinTongJiView;
import com.ixtevan.im.presenter.IUPBasePresenter;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.model.zenbenix.AppListAllBean;
import com.ixtevan.tt.retrofit.model.zenbenix.IntegralInfoBean;
import com.ixtevan.tt.retrofit.model.zenbenix.NoticeBean;
import com.ixtevan.tt.retrofit.model.shop.AccountOverviewBean;
import com.ixtevan.tt.retrofit.net.api.im.api.IMApiBase;
import com.ixtevan.tt.retrofit.net.api.integral.IntegralApi;
import com.ixtevan.tt.retrofit.net.api.shop.ShopApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;
import com.ixtevan.tt.retrofit.utils.Workspace;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * desc:工作台presenter
 */
public class WorkLinePresent implements IUPBasePresenter {

    /**
     * Each field is null until its setter is called; after that the field stays non-null and only
     * its referent can become null.
     */
    protected WeakReference<TasdDaiBanInfoView> mTaskDaiBanInfoView;
    protected WeakReference<TaskJiXiaoInfoView> mTaskJiXiaoView;
    protected WeakReference<CompanyAllListInfoView> mCompanyAllListInfoView;
    protected WeakReference<TaskZhaoPinTongJiView> mZhaoPinTongJiView;
    protected WeakReference<SwitchJobShenFenView> mSwitchJobShenFenView;
    protected WeakReference<APPListAllView> mAPPListAllView;
    protected WeakReference<NoticeView> mNoticeView;
    protected WeakReference<CompanyInfoView> mCompanyInfoView;
    protected WeakReference<AccountOverviewView> mAccountOverviewView;
    protected WeakReference<IntegralInfoView> mIntegralInfoView;




    @Override
    public void unbindView() {
    }

    /**
     * Returns null in two cases: when no view was ever set, and when the weak referent has been
     * cleared or collected.
     */
    public IntegralInfoView getIntegralInfoView() {
        if(mIntegralInfoView!=null){
            return mIntegralInfoView.get();
        }
        return  null;
    }

    public void setIntegralInfoView(IntegralInfoView integralInfoView) {
        // Each call replaces the whole reference; passing null stores a non-null WeakReference
        // that refers to nothing.
        this.mIntegralInfoView = new WeakReference<>(integralInfoView);
    }

    public NoticeView getmNoticeView() {
        if(mNoticeView!=null){
            return mNoticeView.get();
        }
        return  null;
    }

    public void setmNoticeView(NoticeView mNoticeView) {
        this.mNoticeView = new WeakReference<>(mNoticeView);
    }

    public APPListAllView getmAPPListAllView() {
        if(mAPPListAllView!=null){
            return mAPPListAllView.get();
        }
        return null;
    }

    public void setmAPPListAllView(APPListAllView mAPPListAllView) {
        this.mAPPListAllView = new WeakReference<>(mAPPListAllView);
    }

    public CompanyInfoView getmCompanyInfoView() {
        if(mCompanyInfoView!=null){
            return mCompanyInfoView.get();
        }
        return  null;
    }

    public void setmCompanyInfoView(CompanyInfoView mCompanyInfoView) {
        this.mCompanyInfoView = new WeakReference<>(mCompanyInfoView);
    }

    public SwitchJobShenFenView getSwitchJobShenFenView() {

        if(mSwitchJobShenFenView!=null){
            return mSwitchJobShenFenView.get();
        }
        return  null;

    }
    public void setSwitchJobShenFenView(SwitchJobShenFenView shenFenView) {

        this.mSwitchJobShenFenView = new WeakReference<>(shenFenView);

    }


    public TaskZhaoPinTongJiView getTaskZhaoPinTongJiView() {
        if(mZhaoPinTongJiView!=null){
            return mZhaoPinTongJiView.get();
        }
        return  null;
    }


    public void setTaskZhaoPinTongJiView(TaskZhaoPinTongJiView taskZhaoPinTongJiView) {
        this.mZhaoPinTongJiView = new WeakReference<>(taskZhaoPinTongJiView);
    }


    public TasdDaiBanInfoView getTaskDaiBanInfoView() {
        if(mTaskDaiBanInfoView!=null){
            return mTaskDaiBanInfoView.get();
        }
        return  null;
    }

    public void setTaskDaiBanInfoView(TasdDaiBanInfoView taskDaiBanInfoView) {
        this.mTaskDaiBanInfoView = new WeakReference<>(taskDaiBanInfoView);
    }

    public TaskJiXiaoInfoView getTaskJiXiaoView() {
        if(mTaskJiXiaoView!=null){
            return mTaskJiXiaoView.get();
        }
        return null;
    }

    public void setTaskJiXiaoView(TaskJiXiaoInfoView taskJiXiaoView) {
        this.mTaskJiXiaoView = new WeakReference<TaskJiXiaoInfoView>(taskJiXiaoView);
    }

    /**
     * Despite its name, this returns the CompanyAllListInfoView used by getCompanyListInfo; the
     * separate mCompanyInfoView is read through getmCompanyInfoView.
     */
    public CompanyAllListInfoView getCompanyInfoView() {
        if (mCompanyAllListInfoView != null) {
            return mCompanyAllListInfoView.get();
        } else {
            return null;
        }

    }

    public void setCompanyInfoView(CompanyAllListInfoView companyInfoView) {
        this.mCompanyAllListInfoView = new WeakReference<>(companyInfoView);
    }

    /**
     * Clearing keeps the WeakReference objects but drops their referents, so the getters return
     * null afterwards instead of a stale view; mCompanyInfoView is left as set.
     */
    @Override
    public void onDestory() {

        if(mTaskDaiBanInfoView!=null){
            mTaskDaiBanInfoView.clear();
        }
        if(mTaskJiXiaoView!=null){
            mTaskJiXiaoView.clear();
        }
        if(mCompanyAllListInfoView!=null){
            mCompanyAllListInfoView.clear();
        }
        if(mZhaoPinTongJiView!=null){
            mZhaoPinTongJiView.clear();
        }
        if(mSwitchJobShenFenView!=null){
            mSwitchJobShenFenView.clear();
        }
        if(mAPPListAllView!=null){
            mAPPListAllView.clear();
        }
        if(mNoticeView!=null){
            mNoticeView.clear();
        }
        if(mAccountOverviewView!=null){
            mAccountOverviewView.clear();
        }
        if(mIntegralInfoView!=null){
            mIntegralInfoView.clear();
        }

    }



    /**
     * Uses the application context rather than a caller's, so it needs no screen; both outcomes
     * are ignored.
     */
    public void loginToReport() {

        IMApiBase.loginToReport(AndroidApplication.getContext(), new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int code, String msg) {

            }

            @Override
            public void onSuccess(BaseBean bean) {

            }
        });
    }

    /**
     * 获取加入的公司列表
     *
     * @param oid
     */
    public void getCompanyListInfo(Context oid) {
        // The user id comes from the uuid stored in SharedPreferencesUtil, not from a parameter.
        HttpCompanyApi.getUserCompanyListInfo(oid, SharedPreferencesUtil.instance().getUUid(),new DefaultObserver<UserCompanyListBean>(){
            @Override
            public void onFail(int code, String msg) {
                // Checking both the reference and its referent means a response that arrives after
                // onDestory, or after the view was collected, does nothing.
                if(mCompanyAllListInfoView!=null && mCompanyAllListInfoView.get()!=null){
                    mCompanyAllListInfoView.get().companyInfoFail();
                }
            }

            @Override
            public void onSuccess(UserCompanyListBean userCompanyListBean) {
                if (mCompanyAllListInfoView!=null && mCompanyAllListInfoView.get()!=null){
                    mCompanyAllListInfoView.get().companyInfoSuccess(userCompanyListBean);
                }
            }
        });
    }


    /**
     * 获取应用数据
     *
     * @param oid
     */
    public void getAppListAll(Context oid) {
        Map<String, Object> args = new HashMap<>();
        // Both filter values are fixed strings and are passed through unchanged in args.
        args.put("clientTypes", "1,3");
        args.put("sortType", "2");

        // The request is scoped to Workspace.WORKSPACE_USER and to the stored uuid.
        HttpCompanyApi.getAppListAll(oid, Workspace.WORKSPACE_USER, SharedPreferencesUtil.instance().getUUid(), args,new DefaultObserver<AppListAllBean>(){

            @Override
            public void onSuccess(AppListAllBean appListAllBean) {
                // Success reaches the view only if setmAPPListAllView has been called; failures
                // are ignored.
                if (mAPPListAllView!=null){
                    mAPPListAllView.get().getAppListAllSuccess(appListAllBean);
                }
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    /**
     * 得到通知
     *
     * @param oid
     */
    public void getNotice(Context oid) {

        // Takes no user id, unlike the other workspace requests; only a successful result reaches
        // the notice view.
        HttpCompanyApi.getGroupNotice(oid,new DefaultObserver<NoticeBean>(){
            @Override
            public void onSuccess(NoticeBean noticeBean) {
                if (mNoticeView!=null){
                    mNoticeView.get().onNoticeSuccess(noticeBean);
                }
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }




    /**
     * 获取用户的积分钱包等信息
     * @param oid
     */
    public void getIntegralInfo(Context oid){
        // The wallet and points request uses the stored uuid; a failure produces no view call.
        IntegralApi.getIntegralInfo(oid,SharedPreferencesUtil.instance().getUUid(),new DefaultObserver<IntegralInfoBean>(){
            @Override
            public void onSuccess(IntegralInfoBean integralInfoBean) {
                if(mIntegralInfoView!=null){
                    mIntegralInfoView.get().onIntegralInfoSuccess(integralInfoBean);
                }
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }


    /**
     * 获取账户概览信息
     * @param oid
     */
    public void getAccountOverview(String oid){
        // Takes the id as a String rather than a Context and passes it straight to ShopApi. Like
        // getCompanyListInfo, both outcomes reach the view, but the failure callback forwards only
        // msg and drops code.
        ShopApi.getAccountOverview(oid,new DefaultObserver<AccountOverviewBean>(){
            @Override
            public void onFail(int code, String msg) {
                if(mAccountOverviewView!=null){
                    mAccountOverviewView.get().accountOverviewlFail(msg);
                }
            }

            @Override
            public void onSuccess(AccountOverviewBean accountOverviewBean) {
                if (mAccountOverviewView!=null){
                    mAccountOverviewView.get().accountOverviewSuccess(accountOverviewBean);

                }
            }
        });


    }

}
