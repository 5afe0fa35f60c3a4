/*
 * Routes taps on work-console app tiles and sub-tabs to web pages, native screens or permission
 * flows. A tile click goes to onClick, which first passes the tile through a paid-access gate
 * (chargeStatustWithAppServiceType, then chargeStatus for non-base apps) and only then dispatches
 * by app name in onAppClick. Sub-tab taps are dispatched by onSubAppClick, where some entries
 * first ask the server whether the user may open them (companyIsActivied, monitorIsActivied) and
 * show a blocking dialog otherwise. Every path uses the shared mContext, which is cast to
 * FragmentActivity or Activity, so the object must be built with an activity.
 */
package com.ixtevan.im.fragment.company.utils;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.zenbenix.analysys.Analysys;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.UserProvider;
import com.ixtevan.zenbenix.utils.ContextUtils;
import com.ixtevan.zenbenix.utils.ScreenUtil;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.view.workconsole.WorkLineAppStoreView;
import com.ixtevan.im.activity.attendance.AttendanceActivity;
import com.ixtevan.im.activity.company.LoadingSwitchActivity;
import com.ixtevan.im.activity.company.PaidNoticeHasExpiredActivity;
import com.ixtevan.im.activity.company.PaidNoticeHasNotPayActivity;
import com.ixtevan.im.activity.company.constant.AppVersionType;
import com.ixtevan.im.activity.company.constant.WebUrl;
import com.ixtevan.im.activity.company.mode.HttpCompanyApi;
import com.ixtevan.im.activity.company.mode.bean.HuangDouUserInfoBean;
import com.ixtevan.im.activity.company.mode.bean.JiXiaoManagerUserInfoBean;
import com.ixtevan.im.activity.exmail.ExmailEngine;
import com.ixtevan.im.activity.onlineshop.AccountInfoMainActivity;
import com.ixtevan.im.activity.onlineshop.GoodsManagerActivity;
import com.ixtevan.im.activity.onlineshop.InventoryManagerActivity;
import com.ixtevan.im.activity.onlineshop.ShopManagerAppsActivity;
import com.ixtevan.im.common.IMRouter;
import com.ixtevan.im.rxpermission.RxPermissions;
import com.ixtevan.im.utils.AppTool;
import com.ixtevan.im.utils.PermissionDialog;
import com.ixtevan.im.utils.Utils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.zenbenix.AppListAllBean;
import com.ixtevan.tt.retrofit.model.zenbenix.ChargeStatusBean;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

/**
 * 点击item进入的哪个页面
 */

public class WorkLineProx implements WorkLineAppStoreView.AppListClick {
    /**
     * Used to start screens, build dialogs, show toasts and progress, and cast to Activity for
     * window size and the permission dialog, so it must be an activity context.
     */
    private Context mContext;
    /**
     * Created once in the constructor and bound to the activity; checkLocationPermission is its
     * only user here.
     */
    private RxPermissions rxPermissions;
    /**
     * Held only for outside code through the getter and setter; its onTabClikc receives a tab tag
     * and that tab's data.
     */
    private CallBack mCallback;

    public CallBack getCallback() {
        return mCallback;
    }

    public void setCallback(CallBack callback) {
        this.mCallback = callback;
    }

    /**
     * The cast requires a FragmentActivity; passing an application or service context throws
     * ClassCastException here, at construction time.
     */
    public WorkLineProx(Context context) {
        this.mContext = context;
        rxPermissions = new RxPermissions((FragmentActivity) mContext);
    }

    /**
     * Entry point for a tile tap: the app name must be non-null, because equals is called on it.
     */
    @Override
    public void onClick(AppListAllBean.ContentBean data) {
        /** 全部按钮不需要做上商家判断直接进入*/
        if (data.getAppName().equals("全部")) {
            // The "全部" tile skips the paid-access gate and goes straight to onAppClick, which
            // opens the all-apps screen for that name.
            onAppClick(data);
            return;
        }

        /** 需要分baseapp 和service app是否已经上架  */
        chargeStatustWithAppServiceType(new ChargeStatusCallBack() {
            @Override
            public void callBack() {
                onAppClick(data);
            }
        }, data.getAppName(), data.getAppServiceType());

    }

    /**
     * A service type of exactly 1 counts as a base app and runs the callback synchronously; any
     * other value, including 0, triggers the network check. Example: type 1 opens the app at once,
     * while type 2 waits for chargeStatus.
     */
    public void chargeStatustWithAppServiceType(ChargeStatusCallBack chargeStatusCallBack, String appName, int type) {
        if (type == 1) {
            chargeStatusCallBack.callBack();
        } else {
            chargeStatus(chargeStatusCallBack, appName);
        }
    }

    /**
     * Overload taking the whole bean; a null bean opens the not-paid notice with argument 1 and
     * never runs the callback.
     */
    public void chargeStatustWithAppServiceType(ChargeStatusCallBack chargeStatusCallBack, AppListAllBean.ContentBean data) {
        if (data == null) {
            PaidNoticeHasNotPayActivity.open(mContext, 1);
            return;
        }
        chargeStatustWithAppServiceType(chargeStatusCallBack, data.getAppName(), data.getAppServiceType());

    }

    /**
     * 获取商家支付信息 是否上架
     */
    public void chargeStatus(final ChargeStatusCallBack chargeStatusCallBack, final String appName) {
        // The progress indicator is shown before the request. The callback runs only when the
        // company has paid, the app name is in the paid list and the purchase has not expired.
        // Example: hasCharged 1, paid list ["crm"], appName "crm", hasExpired 0 runs the callback;
        // with hasExpired 1 the expired notice opens instead.
        MyProgressUtil.showProgress(mContext);
        HttpCompanyApi.getChargeStatus(UserProvider.getCompanyId(), new DefaultObserver<ChargeStatusBean>() {
            @Override
            public void onSuccess(ChargeStatusBean chargeStatusBean) {
                // A null response or null content ends the check with no screen opened and no
                // callback.
                if (null != chargeStatusBean && chargeStatusBean.getContent() != null) {
                    // Only 0 means unpaid; any other hasCharged value is treated as paid.
                    if (chargeStatusBean.getContent().getHasCharged() == 0) {    //hasCharged 0否 1是
                        PaidNoticeHasNotPayActivity.open(mContext);
                    } else {
                        //hasCharged  1是
                        if (chargeStatusBean.getContent().getPaidAppNameList() == null || chargeStatusBean.getContent().getPaidAppNameList().isEmpty()) {
                            return;
                        }
                        // Membership is an exact string match of the app name against the paid
                        // list.
                        if (chargeStatusBean.getContent().getPaidAppNameList().contains(appName)) {
                            if (chargeStatusBean.getContent().getHasExpired() == 1) {  // 是否过期 0否 1是
                                //已过期
                                PaidNoticeHasExpiredActivity.open(mContext, chargeStatusBean.getContent().getPurchaseExpirationTime());

                            } else {
                                //未过期
                                chargeStatusCallBack.callBack();
                            }
                        } else {
                            // A paid company that did not buy this app gets the not-paid notice
                            // with argument 1, unlike the bare open used for an unpaid company.
                            PaidNoticeHasNotPayActivity.open(mContext, 1);

                        }
                    }
                }
            }

            @Override
            public void onFail(int errorCode, String msg) {

            }
        });
    }

    /**
     * The action to run once access is granted; each check invokes it at most once.
     */
    public interface ChargeStatusCallBack {
        void callBack();
    }


    public interface CallBack {
        void onTabClikc(String tag, AppListAllBean.ContentBean.OrgAppEntityTabVoBean data);
    }

    /**
     * The switch on a String matches names exactly and is case-sensitive; a null name throws
     * NullPointerException. Most entries record an analytics click before navigating, and any
     * unlisted name falls to the default, which opens the tile's app link in the work-line web
     * page.
     */
    private void onAppClick(AppListAllBean.ContentBean data) {
        switch (data.getAppName()) {
            case "daily":    // 日志
                Analysys.instance().trackBtnClick("btn_qywork_rizhi", "日志");
                IMRouter.startWorkLineWebActivity(mContext, data.getAppLinkForApp());
                break;
            case "approval":      // 审批
                Analysys.instance().trackBtnClick("btn_qywork_shenpi", "审批");
                IMRouter.startWorkLineWebActivity(mContext, data.getAppLinkForApp());
                break;
            case "notices":   // 公告
                Analysys.instance().trackBtnClick("btn_qywork_gonggao", "公告");
                IMRouter.startWorkLineWebActivity(mContext, data.getAppLinkForApp());
                break;
            case "eam":        // 资产
                Analysys.instance().trackBtnClick("btn_qywork_jzichan", "佳资产");
                IMRouter.startWorkLineWebActivity(mContext, data.getAppLinkForApp());
                break;
            case "stats":
                IMRouter.startShopDataStatisticsActivity(mContext);    //流量
                break;
            case "crm":            // 客户
                Analysys.instance().trackBtnClick("btn_qywork_crm", "客户CRM");
                // Customer tiles need a second server check: the page opens only when the response
                // content equals the string "1". A null response or any other content shows the
                // no-authentication dialog, and a failed request shows the server message as a
                // toast.
                HttpCompanyApi.getCrmQuanXian(mContext, UserProvider.getCompanyId(), SharedPreferencesUtil.instance().getUUid(), new DefaultObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if (baseBean == null || !"1".equals(baseBean.getContent())) {
                            showIsShouquan();
                        } else {
                            IMRouter.startWorkLineWebActivity(mContext, data.getAppLinkForApp());
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                    }
                });
                break;
            case "business":      // 商机
                Analysys.instance().trackBtnClick("btn_qywork_shangji", "商机");
                IMRouter.startWorkLineWebActivity(mContext, data.getAppLinkForApp());
                break;
            case "okr":           // okr
                Analysys.instance().trackBtnClick("btn_qywork_okr", "目标OKR");
                IMRouter.startWorkLineWebActivity(mContext, data.getAppLinkForApp());
                break;
            case "search":    // 订单
                IMRouter.startShopOrderActivity(mContext);
                break;
            case "storehouse":      // 库存
                InventoryManagerActivity.open(mContext);
                break;
            case "account":         //账户信息
                AccountInfoMainActivity.open(mContext);
                break;
            case "signin":        //考勤
                // Attendance is not opened directly; it first goes through the location-service
                // and runtime-permission checks.
                checkLocationPermission();
                break;

            case "education":        //微课堂
                IMRouter.startWorkLineWebActivity(mContext, data.getAppLinkForApp());
                break;

            case "mailbox":        // 邮箱
                ExmailEngine.getInstance().open(mContext);
                break;
            case "personal":
                // Opens the loading/switch screen for the person version type with a fixed
                // identifier string.
                LoadingSwitchActivity.open(mContext, AppVersionType.person, "yunxun_999999999");
                break;
            case "全部":          // 所有功能
                // Reached from onClick's early return, so the all-apps screen never needs a paid
                // check.
                ShopManagerAppsActivity.open(mContext);
                break;
            case "mdse":        //商品
                GoodsManagerActivity.open(mContext);
                break;
            default:
                IMRouter.startWorkLineWebActivity(mContext, data.getAppLinkForApp());
                break;
        }

    }

    /**
     * Dispatch for sub-tabs, matched on their exact display labels. Four recruiting entries go
     * through companyIsActivied, the efficiency report goes through monitorIsActivied, and the
     * rest open the sub-app link directly.
     */
    private void onSubAppClick(AppListAllBean.ContentBean.OrgAppEntityTabVoBean.OrgAppTabSubVoListBean data) {
        switch (data.getSubAppName()) {
            case "新建目标":   // 新建目标
                IMRouter.startWorkLineWebActivity(mContext, data.getSubAppLink());
                break;
            case "我的任务":   // 我的任务
                Analysys.instance().trackBtnClick("btn_qywork_renwu", "我的任务");
                IMRouter.startWorkLineWebActivity(mContext, data.getSubAppLink());
                break;
            case "全部目标":  // 全部目标
                Analysys.instance().trackBtnClick("btn_qywork_okr", "目标OKR");
                IMRouter.startWorkLineWebActivity(mContext, data.getSubAppLink());
                break;
            case "找人才":  // 找人才
                Analysys.instance().trackBtnClick("btn_qywork_zrencai", "找人才");
                companyIsActivied(data.getSubAppLink());
                break;

            case "工作效率":  // 工作效率
                Analysys.instance().trackBtnClick("btn_qywork_gzxiaolv", "工作效率");
                IMRouter.startWorkLineWebActivity(mContext, data.getSubAppLink());
                break;
            case "效率报告":  // 效率报告
                /**监控高管和主管是否兼任下属角色*/
                monitorIsActivied(data.getSubAppLink());
                Analysys.instance().trackBtnClick("btn_qywork_xlbaogao", "效率报告");
                break;
            case "全部项目":  /**全部项目*/
                Analysys.instance().trackBtnClick("btn_qywork_xiangmu", "项目");
                IMRouter.startWorkLineWebActivity(mContext, data.getSubAppLink());
                break;

            case "发布职位":  // 发布职位
                Analysys.instance().trackBtnClick("btn_qywork_fazhiwei", "发布职位");
                companyIsActivied(data.getSubAppLink());
                break;
            case "猎职位":  /**猎职位*/
                Analysys.instance().trackBtnClick("btn_qywork_lzhiwei", "猎职位");
                IMRouter.startWorkLineWebActivity(mContext, data.getSubAppLink());
                break;

            case "职位管理":    // 职位管理
                //接口，验证人员是否具有发布职位功能
                Analysys.instance().trackBtnClick("btn_qywork_zwguanli", "职位管理");
                companyIsActivied(data.getSubAppLink());
                break;


            case "候选人":  // 候选人
                Analysys.instance().trackBtnClick("btn_qywork_hxuanren", "候选人");
                companyIsActivied(data.getSubAppLink());
                break;

            default:
                IMRouter.startWorkLineWebActivity(mContext, data.getSubAppLink());
                break;
        }
    }

    /**
     * Shows progress and asks the server for the user's job identity. A response or failure
     * carrying error code 30001 or 30002 shows the no-authentication dialog.
     */
    private void companyIsActivied(final String url) {
        MyProgressUtil.showProgress(mContext);
        Map<String, Object> params = new HashMap<>();
        params.put("active_company_uuid", UserProvider.getCompanyId());
        params.put("role", Utils.getRole());
        HttpCompanyApi.switchJobShenFen(mContext, new DefaultObserver<HuangDouUserInfoBean>() {
            @Override
            public void onSuccess(HuangDouUserInfoBean huangDouUserInfoBean) {
                // Any other error code in a successful response opens the given url, so a zero or
                // missing code counts as allowed.
                if (huangDouUserInfoBean.getError_code() == 30002 || huangDouUserInfoBean.getError_code() == 30001) {
                    showIsShouquan();

                } else {
                    IMRouter.startWorkLineWebActivity(mContext, url);
                    return;
                }
            }

            @Override
            public void onFail(int errorCode, String msg) {
                // A failure with any other code shows nothing, and the page is not opened.
                if (errorCode == 30002 || errorCode == 30001) {
                    showIsShouquan();
                }

            }
        });
    }

    /**
     * 监控高管和主管是否兼任下属角色
     */
    private void monitorIsActivied(final String url) {
        // Opens the report only when the returned permission is something other than "self"; a
        // null response or "self" shows the dialog built by showIsHasXiaShu. A failed request
        // shows nothing. A null permission string inside a non-null response throws
        // NullPointerException from equals.
        MyProgressUtil.showProgress(mContext);
        HttpCompanyApi.getJiXiaoXiaShuPanDing(mContext, new DefaultObserver<JiXiaoManagerUserInfoBean>() {
            @Override
            public void onSuccess(JiXiaoManagerUserInfoBean jiXiaoManagerUserInfoBean) {
                if (jiXiaoManagerUserInfoBean != null && !jiXiaoManagerUserInfoBean.getPermission().equals("self")) {
                    // 打开效率报告页面
                    IMRouter.startWorkLineWebActivity(mContext, WebUrl.work_jixiao_report);
                } else {
                    showIsHasXiaShu();
                }
            }

            @Override
            public void onFail(int errorCode, String msg) {

            }
        });

    }

    /**
     * Builds a closable dialog from the no-authentication layout; tapping outside, back, or the
     * close image dismisses it.
     */
    private void showIsShouquan() {
        final Dialog dialog = new Dialog(mContext);
        //填充对话框的布局
        dialog.setContentView(R.layout.dialog_no_authentication);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        //初始化控件
        dialog.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // Sizing is applied after show() and overrides the layout's own dimensions, based on the
        // activity's default display.
        dialog.show();//显示对话框
        //获取当前Activity所在的窗体
        Display d = ((Activity) mContext).getWindowManager().getDefaultDisplay();
        //获得窗口宽度
        int width = d.getWidth();
        int height = d.getHeight();
        //获取对话框当前的参值数
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        // Example: on a 1080x1920 display the dialog becomes 1026 wide (1080 × 0.95) and 1536 high
        // (1920 × 0.8), with fractions truncated by the int cast.
        p.width = (int) (width * 0.95);
        p.height = (int) (height * 0.8);
        dialog.getWindow().setAttributes(p);
        dialog.getWindow().setGravity(Gravity.CENTER);
    }

    /**
     * Same construction and 95%/80% sizing as showIsShouquan, but with the layout named
     * dialog_no_xiashu.
     */
    private void showIsHasXiaShu() {
        final Dialog dialog = new Dialog(mContext);
        //填充对话框的布局
        dialog.setContentView(R.layout.dialog_no_xiashu);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        //初始化控件
        dialog.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();//显示对话框
        //获取当前Activity所在的窗体
        Display d = ((Activity) mContext).getWindowManager().getDefaultDisplay();
        //获得窗口宽度
        int width = d.getWidth();
        int height = d.getHeight();
        //获取对话框当前的参值数
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        p.width = (int) (width * 0.95);
        p.height = (int) (height * 0.8);
        dialog.getWindow().setAttributes(p);
        dialog.getWindow().setGravity(Gravity.CENTER);

    }


    /**
     * 验证定位权限
     */
    public void checkLocationPermission() {
        // Checks run in order: the device location service first, then the three runtime
        // permissions. With location off, the settings prompt is shown and no permission request
        // is made.
        if (!AppTool.isLocationEnabled()) {
            showDialog("定位服务未开启,请前往设置中开启");
            return;
        }
        if (rxPermissions.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)
                && rxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)
                && rxPermissions.isGranted(Manifest.permission.READ_PHONE_STATE)
                ) {
            // Everything is already granted, so the attendance screen opens without prompting.
            AttendanceActivity.open(mContext);
        } else {
            // Requests all three permissions together; the single Boolean delivered to accept
            // decides the outcome.
            rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION
                    , Manifest.permission.ACCESS_FINE_LOCATION
                    , Manifest.permission.READ_PHONE_STATE
            ).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean granted) throws Exception {
                    if (granted) {
                        AttendanceActivity.open(mContext);

                    } else {
                        // On refusal, shows a dialog telling the user to enable location or
                        // phone-state permission in settings; attendance stays closed.
                        PermissionDialog.showPermissionDialog((Activity) mContext,
                                "定位或手机状态权限被拒绝,请前往设置开启");

                    }
                }
            });

        }

    }

    private void showDialog(String content) {
        // Builds a one-button prompt from the ensure layout, using the alert dialog style.
        View view = ContextUtils.inflate(mContext, R.layout.dialog_ensure);
        final Dialog dialog = new Dialog(mContext, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        TextView tvMsg = view.findViewById(R.id.tv_msg);
        TextView tvEnsure = view.findViewById(R.id.tv_ensure);
        tvMsg.setText(content);
        // Width is 70% of the screen width and -2 is WRAP_CONTENT for the height. Example: a
        // 1080-wide screen gives a 756-wide view.
        view.setLayoutParams(new FrameLayout.LayoutParams((int) (ScreenUtil.getScreenWidth() * 0.7), -2));
        tvEnsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The confirm button sends the user to the system location-source settings, then
                // closes the prompt; the dialog sets no other action.
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                mContext.startActivity(intent);
                dialog.dismiss();
            }
        });
        dialog.show();
    }


}
