/*
 * Shows an in-app alert as a full-width panel at the top of an activity's window, then vibrates
 * and plays the default notification sound. The left button only dismisses it, and the right
 * button dismisses it and then runs the caller's listener. Two static fields hold the panel
 * currently shown and the WindowManager it was added through. Adding a panel first removes the
 * previous one, so at most one panel is tracked at a time.
 */
package com.ixtevan.zenbenix.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.ixtevan.zenbenix.R;

/**
 * 使用WindowManager实现全局消息提醒弹窗
 */
public class WindowManagerDialogUtils {
    private static WindowManager windowManager;
    private static View tipsView;

    /**
     * 立即查看或者稍后
     *
     */
    public static void showCrmTips(Activity activity, String title, String msg, final View.OnClickListener onClickListener) {
        // The view is inflated from the activity's LayoutInflater, so its context is that
        // activity; onActivityDestroyed compares against it.
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_wmdialog_crm_tips, null);
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_msg = view.findViewById(R.id.tv_content);
        Button btnLeft = view.findViewById(R.id.btn_left);
        Button btnRight = view.findViewById(R.id.btn_right);
        if (!TextUtils.isEmpty(title)) tv_title.setText(title);
        if (!TextUtils.isEmpty(msg)) tv_msg.setText(msg);
        if (!TextUtils.isEmpty("稍后")) {
            btnLeft.setText("稍后");
            btnLeft.setVisibility(View.VISIBLE);
        } else {
            btnLeft.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty("立即查看")) {
            btnRight.setText("立即查看");
            btnRight.setVisibility(View.VISIBLE);
        } else {
            btnRight.setVisibility(View.GONE);
        }
        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissTips();
            }
        });
        // The panel is removed before the caller's listener runs, so the listener may safely show
        // a new one.
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissTips();
                if (onClickListener != null) {
                    onClickListener.onClick(v);
                }
            }
        });
        // 添加到窗口
        addView2Window(activity, view);
        // 震动并播放提示音
        showVibartorAndVoice(activity);
    }

    private static void addView2Window(Activity activity, View view) {
        if (activity == null || view == null) return;
        // Removing the previous panel first matters because overwriting tipsView would leave the
        // old view attached with no reference left to remove it.
        dismissTips();
        tipsView = view;
        // A sub-panel window sits above its parent application window; adding it through the
        // activity's own WindowManager ties it to that window. FLAG_NOT_FOCUSABLE leaves key focus
        // with the activity underneath.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL);
        int flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;
        params.flags = flags;
        // 不设置这个弹出框的透明遮罩显示为黑色
        params.format = PixelFormat.RGBA_8888;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.TOP;
        params.windowAnimations = R.style.AnimTop;
        windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        windowManager.addView(tipsView, params);
    }

    /** Removes the tip when the activity it was shown over is destroyed; the application calls this. */
    public static void onActivityDestroyed(Activity activity) {
        if (tipsView != null && tipsView.getContext() == activity) dismissTips();
    }

    public static void dismissTips() {
        try {
            // If removeView throws, the exception is only printed and both fields keep their
            // values, so a later call tries the same removal again.
            if (windowManager != null && tipsView != null) {
                windowManager.removeView(tipsView);
                tipsView = null;
                windowManager = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void showVibartorAndVoice(Context context) {
        try {
            // Vibration and sound share one try block, so an exception while vibrating also skips
            // the sound; nothing reaches showCrmTips.
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator.hasVibrator()) {
                vibrator.vibrate(500L);
            }
            Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Ringtone r = RingtoneManager.getRingtone(context, uri);
            r.play();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
