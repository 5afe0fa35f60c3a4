/*
 * Static helpers for screens: reading nested strings from the cached config JSON held by
 * ApiConnection, showing confirm, edit and version-update dialogs built on AlertDialog, filling a
 * payment request from a charge response, attaching compound drawables, routing a push payload to
 * a screen, and checking whether given packages are installed. The dialog helpers share one
 * pattern: inflate a layout, look up views by id, hide optional parts whose text is empty, and
 * wrap each button so the dialog is dismissed before the caller's listener runs. The only mutable
 * state is a few public or private static fields.
 */
package com.ixtevan.shao.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.ixtevan.shao.R;
import com.ixtevan.shao.view.activity.inform.InformProjectActivity;
import com.ixtevan.shao.view.activity.main.WebViewActivity;
import com.ixtevan.shao.view.activity.task.TaskDetitleActivity;
import com.ixtevan.shao.view.dialog.AlertDialog;
import com.ixtevan.tt.retrofit.model.clouderwoek.ChargeBean;
import com.ixtevan.tt.retrofit.net.ApiConnection;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Tools {
    /**
     * Process-wide flag that starts false; it is written through the synchronized setter but read
     * by the getter without locking.
     */
    private static boolean isRefreshMyProject = false;
    public static String pushToken;
    public static long vcodeSendTime;

    public static boolean isRefreshMyProject() {
        return isRefreshMyProject;
    }

    public static synchronized void setIsRefreshMyProject(boolean isRefreshMyProject) {
        Tools.isRefreshMyProject = isRefreshMyProject;
    }

    /**
     * Reads code_json.COMMONS.name.key, for example name "a" and key "b" gives the string at
     * COMMONS.a.b. Returns the empty string when the config is not loaded yet or when any level is
     * missing or of the wrong type, since the JSONException is only printed.
     */
    public static String getConfigCommonsString(String name, String key) {
        String value = "";
        JSONObject code_json = ApiConnection.getInstance().getCode_json();
        if (code_json != null) {
            try {
                value = code_json.getJSONObject("COMMONS").getJSONObject(name).getString(key);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return value;
    }

    /**
     * Same lookup path and fallbacks as getConfigCommonsString: it also reads from the COMMONS
     * section and returns the empty string on a null config or a JSONException.
     */
    public static String getConfigDegreeString(String name, String key) {
        String value = "";
        JSONObject code_json = ApiConnection.getInstance().getCode_json();
        if (code_json != null) {
            try {
                value = code_json.getJSONObject("COMMONS").getJSONObject(name).getString(key);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return value;
    }

    public static void showAlertDialog(Context context, String title, String content, String
            buttoncancleStr, String buttonOkStr, View.OnClickListener cancleListener, View
                                               .OnClickListener okclickListener){
        // Delegates with isBack set to true, so this dialog can be dismissed by back or an outside
        // touch.
        showAlertDialog(context,title,content,buttoncancleStr,buttonOkStr,cancleListener,okclickListener,true);
    }


    /**
     * 确认对话框 （取消，蓝色确定）
     * @param context
     * @param title
     * @param content
     * @param buttoncancleStr
     * @param buttonOkStr
     * @param cancleListener
     * @param okclickListener
     */
    public static void showAlertDialog(Context context, String title, String content, String
            buttoncancleStr, String buttonOkStr, View.OnClickListener cancleListener, View
            .OnClickListener okclickListener,boolean isBack) {
        // Title, message and cancel button are each hidden when their text is null or empty; the
        // OK button is always shown, even with empty text.
        View layout = ContextUtils.inflate(context, R.layout.dialog_common_add);
        final AlertDialog dialog = new AlertDialog(context, layout);
        TextView tvTitle = ButterKnife.findById(layout, R.id.tv_msg_title);
        TextView tvCancel = ButterKnife.findById(layout, R.id.tv_cancel);
        TextView tvOk = ButterKnife.findById(layout, R.id.tv_ok);
        TextView tvMsg = ButterKnife.findById(layout, R.id.tv_msg);
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }
        tvMsg.setText(content);
        if (TextUtils.isEmpty(content)) {
            tvMsg.setVisibility(View.GONE);
        } else {
            tvMsg.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(buttoncancleStr)) {
            tvCancel.setVisibility(View.GONE);
        } else {
            tvCancel.setVisibility(View.VISIBLE);
            tvCancel.setText(buttoncancleStr);
            // The dialog is dismissed before the caller's listener runs, and a null listener just
            // closes the dialog.
            tvCancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    if (cancleListener != null) {
                        cancleListener.onClick(view);
                    }
                }
            });
        }
        tvOk.setText(buttonOkStr);
        tvOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (okclickListener != null) {
                    okclickListener.onClick(v);
                }
            }
        });
        // isBack is passed to setCancelable, so false keeps the dialog open until one of its
        // buttons is pressed.
        dialog.builder().setCancelable(isBack).show();
    }

    /**
     * 确认对话框 （取消，蓝色确定）
     * @param context
     * @param title
     * @param content
     * @param buttoncancleStr
     * @param buttonOkStr
     * @param cancleListener
     * @param okclickListener
     */
    public static void showAlertDialogCommon(Context context, String title, String content, String
            buttoncancleStr, String buttonOkStr, View.OnClickListener cancleListener, View
                                                     .OnClickListener okclickListener) {
        // Same behaviour as showAlertDialog but on the dialog_common layout, and setCancelable is
        // never called, so cancelability is whatever AlertDialog's builder defaults to.
        View layout = ContextUtils.inflate(context, R.layout.dialog_common);
        final AlertDialog dialog = new AlertDialog(context, layout);
        TextView tvTitle = ButterKnife.findById(layout, R.id.tv_msg_title);
        TextView tvCancel = ButterKnife.findById(layout, R.id.tv_cancel);
        TextView tvOk = ButterKnife.findById(layout, R.id.tv_ok);
        TextView tvMsg = ButterKnife.findById(layout, R.id.tv_msg);
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }
        if (TextUtils.isEmpty(content)) {
            tvMsg.setVisibility(View.GONE);
        } else {
            // The message text is only set when it is non-empty, unlike showAlertDialog, which
            // sets it before checking.
            tvMsg.setText(content);
            tvMsg.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(buttoncancleStr)) {
            tvCancel.setVisibility(View.GONE);
        } else {
            tvCancel.setVisibility(View.VISIBLE);
            tvCancel.setText(buttoncancleStr);
            tvCancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    if (cancleListener != null) {
                        cancleListener.onClick(view);
                    }
                }
            });
        }
        tvOk.setText(buttonOkStr);
        tvOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (okclickListener != null) {
                    okclickListener.onClick(v);
                }
            }
        });
        dialog.builder().show();
    }

    /**
     * 确认对话框 （取消，蓝色确定）
     * @param context
     * @param title
     * @param content
     * @param editHint
     * @param buttonOkStr
     * @param cancleListener
     * @param okclickListener
     */
    public static void showAlertDialogEdit(Context context, String title, String content, String
            editHint, String buttoncancleStr, String buttonOkStr, View.OnClickListener cancleListener, View
                                                    .OnClickListener okclickListener) {
        // Unlike the other confirm dialogs, the title view is never hidden here: an empty title
        // just leaves it blank.
        View layout = ContextUtils.inflate(context, R.layout.dialog_common_edit);
        final AlertDialog dialog = new AlertDialog(context, layout);
        TextView tvTitle = ButterKnife.findById(layout, R.id.tv_msg_title);
        TextView tvCancel = ButterKnife.findById(layout, R.id.tv_cancel);
        TextView tvOk = ButterKnife.findById(layout, R.id.tv_ok);
        TextView tvMsg = ButterKnife.findById(layout, R.id.tv_msg);
        tvTitle.setText(title);
        tvMsg.setText(content);
        if (TextUtils.isEmpty(content)) {
            tvMsg.setVisibility(View.GONE);
        } else {
            tvMsg.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(buttoncancleStr)) {
            tvCancel.setVisibility(View.GONE);
        } else {
            tvCancel.setVisibility(View.VISIBLE);
            tvCancel.setText(buttoncancleStr);
            tvCancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    if (cancleListener != null) {
                        cancleListener.onClick(view);
                    }
                }
            });
        }
        final EditText editText=ButterKnife.findById(layout,R.id.ed_msg);
        // A null or empty hint becomes an explicit empty hint, which clears any hint given in the
        // layout.
        if (TextUtils.isEmpty(editHint)){
            editText.setHint("");
        }else {
            editText.setHint(editHint);
        }
        tvOk.setText(buttonOkStr);
        tvOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The typed text is put on the clicked view's tag before the listener runs, so the
                // OK listener reads the input with v.getTag(); the tag is always a String,
                // possibly empty.
                v.setTag(editText.getText().toString());
                if (okclickListener != null) {
                    okclickListener.onClick(v);
                }
            }
        });
        dialog.builder().show();
    }

    /**
     * 版本更新信息
     *
     */
    public static void showVersionDialog(Context context, String version, int up_rate,String describe,
                                          View.OnClickListener okclickListener) {
        // The headline is only filled when version is non-empty, and the description only when
        // describe is non-empty; otherwise both keep their layout text.
        View layout = ContextUtils.inflate(context, R.layout.dialog_update_version);
        final AlertDialog dialog = new AlertDialog(context, layout);
        TextView tvTitle = ButterKnife.findById(layout, R.id.tv_title);
        TextView tvDescribe = ButterKnife.findById(layout, R.id.tv_describe);
        TextView tvConfirm = ButterKnife.findById(layout, R.id.tv_confirm);
        if (!TextUtils.isEmpty(version)){
            // For example up_rate 85 and version "2.1" give "已有 85% 的用户更新了新版本 V 2.1", from which
            // the two spans below are counted.
            String str = "已有 " + up_rate + "% 的用户更新了新版本 V " + version;
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder(str);
            // The span starts at index 3, after "已有 ", and covers the rate's digits plus the "%",
            // for example "85%".
            stringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.main)), 3, 4 + String.valueOf(up_rate).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The second span covers the last version.length()+2 characters: for "2.1" that is the
            // last 5 characters, "V 2.1", the letter and its space included.
            stringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.main)), str.length()-(version.length()+2), str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvTitle.setText(stringBuilder);
        }
        if (!TextUtils.isEmpty(describe)){
            tvDescribe.setText(describe);
        }

        // The back image only dismisses the dialog and never calls okclickListener.
        ButterKnife.findById(layout, R.id.img_back).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Dismissed first, so a listener that starts a download or another screen runs
                // with the dialog already gone.
                dialog.dismiss();
                if (okclickListener != null) {
                    okclickListener.onClick(v);
                }
            }
        });
        dialog.builder().setCancelable(true).show();
    }

    /**
     * 微信支付信息
     * @param chargeBean
     * @return
     */
    public static PayReq getWinXinPayReq(ChargeBean chargeBean){
        // Builds the payment SDK's request from the charge response; chargeBean and its getData()
        // must be non-null, since each field is read through them without checks.
        PayReq request=new PayReq();
        request.appId="YOUR_WECHAT_APP_ID";
        request.partnerId="YOUR_WECHAT_PARTNER_ID";
        request.prepayId=chargeBean.getData().getPrepay_id();
        // The package value is a fixed string, while prepay id, nonce, timestamp and signature all
        // come from the server's charge data.
        request.packageValue="Sign=WXPay";
        request.nonceStr=chargeBean.getData().getNoncestr();
        request.timeStamp=chargeBean.getData().getTimestamp();
        request.sign=chargeBean.getData().getSign();
        return request;
    }
    public static void setTextDrawable(Context context, @DrawableRes int resId, TextView tv_status, int direction) {
        // setCompoundDrawables does not size the drawable itself, so bounds are set to the
        // drawable's minimum size first; without them it would draw with zero size.
        Drawable tag = context.getResources().getDrawable(resId);
        tag.setBounds(0, 0, tag.getMinimumWidth(), tag.getMinimumHeight());
        // direction 0 puts the drawable on the left, 1 on top, 2 on the right, and any other value
        // on the bottom; the other three slots are cleared.
        if (direction == 0) {
            tv_status.setCompoundDrawables(tag, null, null, null);
        } else if (direction == 1) {
            tv_status.setCompoundDrawables(null, tag, null, null);
        } else if (direction == 2) {
            tv_status.setCompoundDrawables(null, null, tag, null);
        } else {
            tv_status.setCompoundDrawables(null, null, null, tag);
        }
    }

    /**
     * 推送消息跳转界面
     * @param context
     */
    public static void pushGotoActivity(final Context context, String pushStr){
        // Starts from the launch intent for the app package so the app's main task is brought up
        // or created; NEW_TASK is needed because the context may not be an activity.
        Intent push_activty = context.getPackageManager()
                .getLaunchIntentForPackage("com.ixtevan.tt");
        push_activty.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        String mType=null;
        String mUrl=null;
        String mUuid = null;
        try {
            // A payload is only used when it has a "type" key; its "type", "uuid" and "url"
            // strings are copied into a Bundle passed as the "push" extra of the launch intent.
            JSONObject mJsonObject=new JSONObject(pushStr);
            if(mJsonObject.has("type")){
                mType=mJsonObject.getString("type");
                Bundle mBundle=new Bundle();
                mBundle.putString("type",mType);
                if(mJsonObject.has("uuid")){
                    mUuid=mJsonObject.getString("uuid");
                    mBundle.putString("uuid", mUuid);
                }
                if(mJsonObject.has("url")){
                    mUrl=mJsonObject.getString("url");
                    mBundle.putString("url",mUrl);
                }
                push_activty.putExtra("push", mBundle);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }finally {
            // With a type present, the launch intent is started first and the target screen after
            // it. For example {"type":"job","uuid":"42"} opens the task detail with job_id "42",
            // while "job" without a uuid falls through to the plain launch branches.
            if (mType!=null){
                context.startActivity(push_activty);
                if(mType.equals("job") && mUuid != null){
                    Intent intent = new Intent(context, TaskDetitleActivity.class);
                    intent.putExtra("job_id", mUuid);
                    intent.setFlags(335544320);
                    context.startActivity(intent);
                }else if (mType.equals("notify")) {
                    Intent intent = new Intent(context, InformProjectActivity.class);
                    // "notify" and "notify_sys" both open InformProjectActivity, told apart only
                    // by the "type" extra, "project" or "sys".
                    intent.putExtra("type", "project");
                    intent.setFlags(335544320);
                    context.startActivity(intent);
                }else if (mType.equals("notify_sys")) {
                    Intent intent = new Intent(context, InformProjectActivity.class);
                    intent.putExtra("type", "sys");
                    intent.setFlags(335544320);
                    context.startActivity(intent);
                }else if (mType.equals("link") && mUrl != null){
                    Intent intent = new Intent(context, WebViewActivity.class);
                    intent.setFlags(335544320);
                    // The link URL is passed under the key "job_id", which is the key this screen
                    // receives it by.
                    intent.putExtra("job_id", mUrl);
                    context.startActivity(intent);
                }else if (mType.equals("freelancer")) {
                    context.startActivity(push_activty);
                }else {
                    context.startActivity(push_activty);
                }
            }else {
                // No type, because the key was absent or parsing failed first, means only the app
                // itself is opened.
                context.startActivity(push_activty);
            }
        }
    }

    /**
     * Scans every installed package reported by PackageManager for one exact package name and
     * returns true on the first match; an empty or null list gives false.
     */
    public static boolean isWeixinAvilible(Context context) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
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
     * Same linear scan as isWeixinAvilible, matching a different package name.
     */
    public static boolean isQQClientAvailable(Context context) {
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

}
