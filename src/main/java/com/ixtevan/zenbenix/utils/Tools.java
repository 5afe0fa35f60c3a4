/*
 * Static helpers shared across screens: reading nested values from the server configuration JSON
 * cached by ApiConnection, building and showing modal and bottom-sheet dialogs, turning a server
 * charge response into a payment request, attaching drawables to a TextView, and querying
 * installed packages and Wi-Fi state. Every dialog helper follows one pattern. It inflates a
 * layout, wraps it in AlertDialog or BottomDialog, fills or hides the views, and wires clicks that
 * dismiss the dialog first and then pass the clicked view to a caller listener. It then calls
 * builder() before show(). A few static fields hold process-wide values that other code reads and
 * writes.
 */
package com.ixtevan.zenbenix.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.dialog.AlertDialog;
import com.ixtevan.zenbenix.view.dialog.BottomDialog;
import com.ixtevan.tt.retrofit.model.zenbenix.ChargeBean;
import com.ixtevan.tt.retrofit.net.ApiConnection;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Tools {
    /**
     * Process-wide token slot, null until some caller assigns it; nothing in this class reads it.
     */
    public static String pushToken;

    /**
     * Shared timestamp slot that starts at zero; this class only stores it for other callers.
     */
    public static long vcodeSendTime = 0L;
    /**
     * Cross-screen flag, false until setIsRefreshMyProject(true) is called; reading it through the
     * getter never clears it, so readers must reset it themselves.
     */
    private static boolean isRefreshMyProject = false;

    public static boolean isRefreshMyProject() {
        return isRefreshMyProject;
    }

    public synchronized static void setIsRefreshMyProject(boolean isRefreshMyPvalueroject) {
        isRefreshMyProject = isRefreshMyPvalueroject;
    }

    /**
     * Walks COMMONS, then commonsName, then key in the cached config. It returns "" when no config
     * is loaded and also when any of the three levels is missing, because the JSONException is
     * logged and swallowed. Callers therefore cannot tell "not loaded" from "absent"; for example,
     * a missing key simply yields "".
     */
    public static String getConfigCommonsString(String commonsName, String key) {
        JSONObject cofigJson = ApiConnection.getInstance().getCode_json();
        if (cofigJson != null) {
            try {
                return cofigJson.getJSONObject("COMMONS").getJSONObject(commonsName).getString(key);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Follows the same lookup path as getConfigCommonsString, also under COMMONS, with the same ""
     * fallback when the config or any level is missing.
     */
    public static String getConfigDegreeString(String commonsName, String key) {
        JSONObject cofigJson = ApiConnection.getInstance().getCode_json();
        if (cofigJson != null) {
            try {
                return cofigJson.getJSONObject("COMMONS").getJSONObject(commonsName).getString(key);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * 通用弹窗
     *
     * @param title
     * @param msg
     * @param leftName
     * @param rightName
     * @param cancleListener
     * @param okclickListener
     */
    public static void showAlertDialog(Context context, String title, String msg, String leftName,
                                       String rightName, final View.OnClickListener cancleListener,
                                       final View.OnClickListener okclickListener) {
        // Delegates with cancel set to true, so dialogs shown through this overload can be
        // cancelled with the back button.
        showAlertDialog(context, title, msg, leftName, rightName, cancleListener, okclickListener, true);
    }

    /**
     * 通用弹窗
     *
     * @param title
     * @param msg
     * @param cancelText
     * @param okText
     * @param cancleListener
     * @param okclickListener
     */
    public static void showAlertDialog(Context context, String title, String msg, String cancelText,
                                       String okText, final View.OnClickListener cancleListener,
                                       final View.OnClickListener okclickListener, boolean cancel) {
        // The layout must contain tv_msg_title, tv_cancel, tv_ok and tv_msg, otherwise
        // findViewById returns null and the setText and setVisibility calls below throw.
        View view1 = ContextUtils.inflate(context, R.layout.dialog_common_add);
        final AlertDialog dialog = new AlertDialog(context, view1);

        TextView tv_title = view1.findViewById(R.id.tv_msg_title);
        TextView tv_cancel = view1.findViewById(R.id.tv_cancel);
        TextView tv_ok = view1.findViewById(R.id.tv_ok);
        TextView tv_msg = view1.findViewById(R.id.tv_msg);

        // A null or empty title hides the title view rather than leaving a blank row.
        if (TextUtils.isEmpty(title)) {
            tv_title.setVisibility(View.GONE);
        } else {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(title);
        }
        tv_msg.setText(msg);

        if (TextUtils.isEmpty(msg)) {
            tv_msg.setVisibility(View.GONE);
        } else {
            tv_msg.setVisibility(View.VISIBLE);
        }

        // With no cancelText the cancel button is hidden and gets no listener, giving a
        // single-button dialog; the ok button below is always shown, even when okText is empty.
        if (TextUtils.isEmpty(cancelText)) {
            tv_cancel.setVisibility(View.GONE);
        } else {
            tv_cancel.setVisibility(View.VISIBLE);
            tv_cancel.setText(cancelText);
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing before the callback closes the dialog even if the listener throws
                    // or opens another screen.
                    dialog.dismiss();
                    if (cancleListener != null) cancleListener.onClick(v);
                }
            });
        }

        tv_ok.setText(okText);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (okclickListener != null) okclickListener.onClick(v);
            }
        });

        // builder() runs before setCancelable and show; cancel decides whether the back button can
        // close the dialog.
        dialog.builder().setCancelable(cancel).show();
    }

    /**
     * 通用弹窗
     *
     * @param title
     * @param msg
     * @param leftName
     * @param rightName
     * @param cancleListener
     * @param okclickListener
     */
    public static void showAlertDialogCommon(Context context, String title, String msg, String leftName,
                                             String rightName, final View.OnClickListener cancleListener,
                                             final View.OnClickListener okclickListener) {
        // Same flow as showAlertDialog but on the dialog_common layout and without setCancelable,
        // so cancellability stays at whatever builder() sets.
        View view1 = ContextUtils.inflate(context, R.layout.dialog_common);
        final AlertDialog dialog = new AlertDialog(context, view1);

        TextView tv_title = view1.findViewById(R.id.tv_msg_title);
        TextView tv_cancel = view1.findViewById(R.id.tv_cancel);
        TextView tv_ok = view1.findViewById(R.id.tv_ok);
        TextView tv_msg = view1.findViewById(R.id.tv_msg);

        if (TextUtils.isEmpty(title)) {
            tv_title.setVisibility(View.GONE);
        } else {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(title);
        }
        // Unlike showAlertDialog, the message text is assigned only when it is non-empty.
        if (TextUtils.isEmpty(msg)) {
            tv_msg.setVisibility(View.GONE);
        } else {
            tv_msg.setText(msg);
            tv_msg.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(leftName)) {
            tv_cancel.setVisibility(View.GONE);
        } else {
            tv_cancel.setVisibility(View.VISIBLE);

            tv_cancel.setText(leftName);
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (cancleListener != null) cancleListener.onClick(v);
                }
            });
        }

        tv_ok.setText(rightName);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (okclickListener != null) okclickListener.onClick(v);
            }
        });

        dialog.builder().show();
    }

    /**
     * 通用弹窗
     *
     * @param cancleListener
     * @param okclickListener
     */
    public static void showAlertDialogEdit(Context context, String title, String msg, String hint,
                                           String leftName, String rightName,
                                           final View.OnClickListener cancleListener,
                                           final View.OnClickListener okclickListener) {
        // The dialog_common_edit layout must also provide an EditText with id ed_msg.
        View view1 = ContextUtils.inflate(context, R.layout.dialog_common_edit);
        final AlertDialog dialog = new AlertDialog(context, view1);

        TextView tv_title = view1.findViewById(R.id.tv_msg_title);
        TextView tv_cancel = view1.findViewById(R.id.tv_cancel);
        TextView tv_ok = view1.findViewById(R.id.tv_ok);
        TextView tv_msg = view1.findViewById(R.id.tv_msg);

        // The title is set unconditionally and never hidden here, unlike the other dialogs, so a
        // null title shows an empty row.
        tv_title.setText(title);
        tv_msg.setText(msg);

        if (TextUtils.isEmpty(msg)) {
            tv_msg.setVisibility(View.GONE);
        } else {
            tv_msg.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(leftName)) {
            tv_cancel.setVisibility(View.GONE);
        } else {
            tv_cancel.setVisibility(View.VISIBLE);

            tv_cancel.setText(leftName);
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (cancleListener != null) cancleListener.onClick(v);
                }
            });
        }

        final EditText editText = view1.findViewById(R.id.ed_msg);
        // A null or empty hint clears any hint the layout declares.
        if (TextUtils.isEmpty(hint)) {
            editText.setHint("");
        } else {
            editText.setHint(hint);
        }

        tv_ok.setText(rightName);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The typed text is stored on the clicked view's tag before the callback runs, so
                // the ok listener reads it as a String through v.getTag(). For example, typing abc
                // gives getTag() equal to "abc". The cancel listener receives no text.
                v.setTag(editText.getText().toString());
                if (okclickListener != null) okclickListener.onClick(v);
            }
        });

        dialog.builder().show();
    }

    /**
     * Shows a version prompt with a coloured title line, an optional description, a back image
     * that only dismisses, and a confirm button that dismisses and then notifies okclickListener.
     */
    public static void showVersionDialog(Context context, String version, int percentage,
                                         String describe, final View.OnClickListener okclickListener) {
        View view1 = ContextUtils.inflate(context, R.layout.dialog_update_version);
        final AlertDialog dialog = new AlertDialog(context, view1);
        TextView title = view1.findViewById(R.id.tv_title);
        TextView content = view1.findViewById(R.id.tv_describe);
        TextView confirm = view1.findViewById(R.id.tv_confirm);
        if (!TextUtils.isEmpty(version)) {
            // "已有 " is 3 characters, so the span starts at 3 and covers the percentage's digits
            // plus the "%": "85%" for 85, "100%" for 100, "5%" for 5.
            String text = "已有 " + percentage + "% 的用户更新了新版本 V " + version;
            SpannableStringBuilder style = new SpannableStringBuilder(text);
            style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context,R.color.main)), 3, 4 + String.valueOf(percentage).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置指定位置文字的颜色
            // The second span colours the trailing "V " plus the version. For version "2.1.0" (5
            // characters) it starts at text.length() minus 7 and covers exactly "V 2.1.0".
            style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context,R.color.main)),
                    text.length() - (version.length() + 2), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置指定位置文字的颜色
            title.setText(style);
        }
        // With no describe, tv_describe keeps whatever text the layout gives it.
        if (!TextUtils.isEmpty(describe)) {
            content.setText(describe);
        }
        // The back image only closes the dialog and never reaches okclickListener.
        view1.findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (okclickListener != null) {
                    okclickListener.onClick(v);
                }
            }
        });
        dialog.builder().setCancelable(true).show();
    }


    /**
     * 将服务器返回的json转换成PayReq
     *
     * @param bean
     */
    public static PayReq getWinXinPayReq(ChargeBean bean) {
        // The prepay id, nonce, timestamp and signature are copied unchanged from bean.getData(),
        // while appId, partnerId and packageValue are fixed here. bean and its data must be
        // non-null, since getData() results are dereferenced directly.
        PayReq req = new PayReq();
        req.appId = "YOUR_WECHAT_APP_ID";
        req.partnerId = "YOUR_WECHAT_PARTNER_ID";
        req.prepayId = bean.getData().getPrepay_id();
        req.packageValue = "Sign=WXPay";
        req.nonceStr = bean.getData().getNoncestr();
        req.timeStamp = bean.getData().getTimestamp();
        req.sign = bean.getData().getSign();
        return req;
    }

    /**
     * @param resId     要设置的资源 图片
     * @param tv        控件
     * @param direction 方向 0 1 2 3（顺时针，左上右下）
     */
    public static void setTextDrawable(Context context, @DrawableRes int resId, TextView tv, int direction) {
        // A null context or view makes this a no-op, as does a drawable lookup that returns null.
        if (context == null || tv == null) {
            return;
        }
        Drawable dwLeft = context.getResources().getDrawable(resId);
        if (dwLeft == null) {
            return;
        }
        // setCompoundDrawables draws using the drawable's current bounds, which default to empty.
        // Setting them to the minimum size is what makes the icon visible at all.
        dwLeft.setBounds(0, 0, dwLeft.getMinimumWidth(), dwLeft.getMinimumHeight());
        // Directions 0 to 3 map to left, top, right and bottom. Any other value, such as -1 or 4,
        // clears all four compound drawables.
        if (direction == 0) {
            tv.setCompoundDrawables(dwLeft, null, null, null);
        } else if (direction == 1) {
            tv.setCompoundDrawables(null, dwLeft, null, null);
        } else if (direction == 2) {
            tv.setCompoundDrawables(null, null, dwLeft, null);
        } else if (direction == 3) {
            tv.setCompoundDrawables(null, null, null, dwLeft);
        } else {
            tv.setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * 从推送过来回到主页
     */
    public static void pushGotoMain(Context context) {
        PackageManager packageManager = context.getPackageManager();
        // Requires "com.ixtevan.tt" to be installed with a launcher activity. Otherwise
        // getLaunchIntentForPackage returns null and setFlags throws.
        Intent intent = packageManager.getLaunchIntentForPackage("com.ixtevan.tt");
        // NEW_TASK is required when context is not an Activity, such as a push receiver. Combined
        // with RESET_TASK_IF_NEEDED, this mimics a launcher start that brings an existing task
        // forward.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        context.startActivity(intent);
    }

    /**
     * 判断微信是否安装
     *
     * @return
     */
    public static boolean isWeixinAvilible(Context context) {
        // Linearly scans every installed package for the exact name com.tencent.mm; a null list
        // yields false.
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 判断QQ是否安装
     *
     * @return
     */
    public static boolean isQQClientAvailable(Context context) {
        // Performs the same scan as isWeixinAvilible, matching the package name
        // com.tencent.mobileqq instead.
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 退出编辑弹窗
     *
     * @param title
     * @param leftName
     * @param rightName
     * @param cancleListener
     * @param okclickListener
     * @param cancelable
     */
    public static void showExitEditDialog(Context context, String title, String leftName,
                                          String rightName, final View.OnClickListener cancleListener,
                                          final View.OnClickListener okclickListener, boolean cancelable) {
        // The dialog_exit_edit layout supplies title, tv_exit and tv_edit. Both buttons are always
        // shown, and cancelable decides whether the back button closes the dialog.
        View view1 = ContextUtils.inflate(context, R.layout.dialog_exit_edit);
        final com.ixtevan.zenbenix.view.dialog.AlertDialog dialog = new com.ixtevan.zenbenix.view.dialog.AlertDialog(context, view1);
        TextView tv_title = view1.findViewById(R.id.title);
        TextView tv_cancel = view1.findViewById(R.id.tv_exit);
        TextView tv_ok = view1.findViewById(R.id.tv_edit);
        tv_title.setText(title);
        tv_cancel.setText(leftName);
        tv_ok.setText(rightName);

        // tv_exit triggers cancleListener and tv_edit triggers okclickListener, each after
        // dismissing.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (cancleListener != null) cancleListener.onClick(v);
            }
        });

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (okclickListener != null) okclickListener.onClick(v);
            }
        });
        dialog.builder().setCancelable(cancelable).show();
    }

    /**
     * 更换头像弹窗
     *
     * @param name
     * @param cancelable
     * @param okclickListener
     */
    public static void ChangeAvatarDialog(Context context, String name,
                                          boolean cancelable, final View.OnClickListener okclickListener) {
        // Bottom sheet with a name label and four choices plus a cancel button that only
        // dismisses.
        View bottomSheet = LayoutInflater.from(context).inflate(R.layout.dialog_bottom_change_avatar, null);
        final BottomDialog dialog = new BottomDialog(context, bottomSheet);
        TextView cancel = bottomSheet.findViewById(R.id.tv_cancel);
        TextView photo = bottomSheet.findViewById(R.id.tv_photo);
        TextView take_photo = bottomSheet.findViewById(R.id.tv_take_photo);
        TextView tv_name = bottomSheet.findViewById(R.id.tv_name);
        TextView tv_take_file = bottomSheet.findViewById(R.id.tv_take_file);
        TextView tv_cloud_disk = bottomSheet.findViewById(R.id.tv_cloud_disk);
        tv_name.setText(name);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // All four choices forward to the same okclickListener, so it must distinguish them by
        // v.getId(). It is invoked without a null check, so callers must pass a non-null listener.
        photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                okclickListener.onClick(v);
            }
        });
        take_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                okclickListener.onClick(v);
            }
        });
        tv_take_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                okclickListener.onClick(v);
            }
        });
        tv_cloud_disk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                okclickListener.onClick(v);
            }
        });
        // cancelable controls both the back button and touches outside the sheet.
        dialog.builder().setCancelable(cancelable).setCanceledOnTouchOutside(cancelable).show();
    }

    /**
     * 获取WIFISSID
     *
     * @return
     */
    public static String getWifiSSID(Context context) {
        // The application context is used to obtain the Wi-Fi service, so the service holds no
        // reference to the caller's Activity.
        WifiManager wifiMgr = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiMgr.isWifiEnabled()) {
            WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
            String wifiId = wifiInfo.getSSID();
            // getSSID returns a readable network name wrapped in double quotes, so the first and
            // last characters are dropped; a quoted Home becomes Home.
            wifiId = wifiId.substring(1, wifiId.length() - 1);
            return wifiId == null ? "" : wifiId;
        }
        // When Wi-Fi is disabled, "" is returned without querying the connection.
        return "";
    }


    /**
     * 获取WIFIBSSID
     *
     * @return
     */
    public static String getWifiBSSID(Context context) {
        WifiManager wifiMgr = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiMgr.isWifiEnabled()) {
            WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
            String mac = wifiInfo.getBSSID();
            // getBSSID gives null when not associated with an access point; that case and Wi-Fi
            // being off both produce "".
            return mac == null ? "" : mac;
        }
        return "";
    }


}
