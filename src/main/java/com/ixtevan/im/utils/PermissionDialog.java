/*
 * Shows two kinds of dialog: a non-cancelable alert whose positive button opens this app's system
 * details settings page, and a debug-text dialog. The debug dialog is kept in a static field, so
 * repeated calls for the same activity update its text instead of building a new one. The first
 * debug dialog built for an activity is sized to 95% of screen width and half of screen height,
 * then centered.
 */
package com.ixtevan.im.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.Display;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ixtevan.imsdk.R;

public class PermissionDialog {

    /**
     * Shared across all calls; it holds the last debug dialog built, tied to the activity that
     * owns it.
     */
    private static Dialog locationDialog;


    /**
     * Needs an Activity because the settings screen is opened with startActivityForResult, using
     * request code 0.
     */
    public static void showPermissionDialog(final Activity context, String title) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.setPositiveButton("前往",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // A "package:<name>" URI tells the settings screen which app's details
                        // page to open.
                        Uri uri = Uri.fromParts("package", context.getApplicationContext().getPackageName(), null);
                        intent.setData(uri);
                        context.startActivityForResult(intent, 0);
                    }
                });
        // Back presses and outside touches do not close it, so the user must press one of the two
        // buttons.
        builder.setCancelable(false);
        builder.create().show();
    }

    /**
     * The context must be an Activity, since it is cast to one below; any other Context throws
     * ClassCastException.
     */
    public static void showDebugInfoDialog(Context context, String content) {
        // A dialog built for another activity is not reused.
        if (locationDialog != null && locationDialog.getOwnerActivity() == context) {
            if (!locationDialog.isShowing()) {
                ((TextView) locationDialog.findViewById(R.id.tv_content)).setText(content);
                locationDialog.show();
            } else {
                ((TextView) locationDialog.findViewById(R.id.tv_content)).setText(content);
            }
            return;
        }

        // Reached on the first call or for a new activity; the dialog kept for the previous
        // activity is dropped.
        locationDialog = new Dialog(context);
        locationDialog.setOwnerActivity((Activity) context);
        locationDialog.setContentView(com.ixtevan.zenbenix.R.layout.dialog_location_debug);
        locationDialog.setCancelable(true);
        locationDialog.setCanceledOnTouchOutside(true);
        locationDialog.show();

        // With a 1080x1920 display the dialog becomes 1026 px wide (1080*0.95) and 960 px high
        // (1920*0.5), with fractions truncated by the int cast.
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        int width = d.getWidth();
        int height = d.getHeight();


        WindowManager.LayoutParams p = locationDialog.getWindow().getAttributes();  //获取对话框当前的参
        p.width = (int) (width * 0.95);    //宽度设置为屏幕的0.95

        p.height = (int) (height * 0.5);   //高度设置为屏幕的0.5
        locationDialog.getWindow().setAttributes(p);     //设置生效

        locationDialog.getWindow().setGravity(Gravity.CENTER);
    }

}
