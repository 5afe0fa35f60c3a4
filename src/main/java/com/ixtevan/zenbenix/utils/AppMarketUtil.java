package com.ixtevan.zenbenix.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import java.util.List;

/**
 * 获取应用商店并跳转到应用详情界面
 */

public class AppMarketUtil {

    /**
     * Lowercased once at class load so the `contains` checks match regardless of case; "HUAWEI"
     * becomes "huawei".
     */
    private static final String MARK = Build.MANUFACTURER.toLowerCase();
    private static final String XIAOMI = "com.xiaomi.market";
    private static final String BAIDU = "com.baidu.appsearch";
    private static final String QIHOO = "com.qihoo.appstore";
    private static final String HUAWEI = "com.huawei.appmarket";
    private static final String QQ = "com.tencent.android.qqdownloader";
    private static final String OPPO = "com.oppo.market";
    private static final String VIVO = "com.bbk.appstore";
    private static final String SAMSUNG = "com.sec.android.app.samsungapps";
    private static final String LENOVO = "com.lenovo.leos.appstore";

    /**
     * 发现手机里的应用商店
     */
    public static void gotoMarket(Context context) {
        // Order decides the store: four manufacturer-matched stores are checked only on their own
        // devices, then three stores are tried on any device, then two more manufacturer-matched
        // ones. The first installed match wins, and no match passes null so any app that handles
        // the link may open it.
        if (isHUAWEI() && isApplicationAvilible(context, HUAWEI)) {
            gotoMarket(context, HUAWEI);
        } else if (isXIAOMI() && isApplicationAvilible(context, XIAOMI)) {
            gotoMarket(context, XIAOMI);
        } else if (isOPPO() && isApplicationAvilible(context, OPPO)) {
            gotoMarket(context, OPPO);
        } else if (isVIVO() && isApplicationAvilible(context, VIVO)) {
            gotoMarket(context, VIVO);
        } else if (isApplicationAvilible(context, QQ)) {
            gotoMarket(context, QQ);
        } else if (isApplicationAvilible(context, QIHOO)) {
            gotoMarket(context, QIHOO);
        } else if (isApplicationAvilible(context, BAIDU)) {
            gotoMarket(context, BAIDU);
        } else if (isSAMSUNG() && isApplicationAvilible(context, SAMSUNG)) {
            // This branch opens an explicit activity with a web link instead of going through
            // `gotoMarketIntent`.
            goToSamsungMarket(context);
        } else if (isLENOVO() && isApplicationAvilible(context, LENOVO)) {
            gotoMarket(context, LENOVO);
        } else{
            gotoMarket(context, null);
        }
    }

    /**
     * 跳转到应用商店
     */
    public static void gotoMarket(Context context, String market) {
        // If the chosen store cannot open the link, retry without a package. If no app can open
        // the link, the retry is dropped.
        try {
            context.startActivity(gotoMarketIntent(context, market));
        } catch (Exception e) {
            e.printStackTrace();
            try {
                context.startActivity(gotoMarketIntent(context, null));
            } catch (ActivityNotFoundException e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * 跳转到应用商店
     */
    public static Intent gotoMarketIntent(Context context, String market) {
        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // A null or empty `market` leaves the intent open to any handler.
        if (!TextUtils.isEmpty(market)) {
            intent.setPackage(market);
        }
        // Needed because starting an activity from a non-activity context, such as the application
        // context, requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * 跳转到三星应用商店，链接后面跟上包名
     *
     * @param context
     */
    public static void goToSamsungMarket(Context context) {
        Uri uri = Uri.parse("http://www.samsungapps.com/appquery/appDetail.as?appId=" + context.getPackageName());
        Intent goToMarket = new Intent();
        // Targets the store's main activity directly; if it is missing, the failure is only
        // printed.
        goToMarket.setClassName("com.sec.android.app.samsungapps", "com.sec.android.app.samsungapps.Main");
        goToMarket.setData(uri);
        try {
            context.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 手机中是否安装了该应用
     *
     * @param context
     * @param packageName
     */
    public static boolean isApplicationAvilible(Context context, String packageName) {
        // Scans the packages visible to the caller one by one; `packageName` must be non-null,
        // since `equals` is called on it.
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                if (packageName.equals(packageInfos.get(i).packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Each manufacturer check is a substring test on the lowercased `MARK`.
     */
    public static boolean isOPPO() {
        return MARK.contains("oppo");
    }

    public static boolean isVIVO() {
        return MARK.contains("vivo");
    }

    public static boolean isHUAWEI() {
        return MARK.contains("huawei");
    }

    public static boolean isXIAOMI() {
        return MARK.contains("xiaomi");
    }

    public static boolean isLENOVO() {
        return MARK.contains("lenovo");
    }

    public static boolean isSAMSUNG() {
        return MARK.contains("samsung");
    }

}
