/*
 * Shows a modal message dialog from the dialog_ensure layout with a single confirm button. The
 * three-argument overload passes cancelable as true, so taps outside the dialog close it.
 */
package com.ixtevan.im.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.ContextUtils;
import com.ixtevan.zenbenix.utils.ScreenUtil;

public class DialogUtils {


    public static void showDialog(Context context,String msg,DialogOnClick dialogOnClick){
        showDialog(context,msg,dialogOnClick,true);
    }
    /**
     * @param ：Context 上下文
     *  @param：String 提示语
     *  @param：DialogOnClick 回调方法
     *  @param：boolean 点击外部是否可取消
     *
     * @Description ：显示一个带确定按钮的dialog
     */
    public static void showDialog(Context context, String msg, DialogOnClick dialogOnClick, boolean cancelable) {
        final View view = ContextUtils.inflate(context, R.layout.dialog_ensure);
        final Dialog dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        // Only taps outside the dialog depend on cancelable; the back key keeps the Dialog
        // default.
        dialog.setCanceledOnTouchOutside(cancelable);
        TextView tv_msg = view.findViewById(R.id.tv_msg);
        TextView tv_ensure = view.findViewById(R.id.tv_ensure);
        tv_msg.setText(msg);
        // The content view is 70% of the screen width, e.g. 756 px on a 1080 px screen, and its
        // height wraps the message.
        FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams((int) (ScreenUtil.getScreenWidth() * 0.7), FrameLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(frameLayoutParams);

        tv_ensure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before onEnsure runs. dialogOnClick is called with no
                // null check, so callers must pass one. Closing by an outside tap never calls
                // onEnsure.
                dialog.dismiss();
                dialogOnClick.onEnsure();
            }
        });
        dialog.show();
    }


    public interface DialogOnClick {
        void onEnsure();
    }
}
