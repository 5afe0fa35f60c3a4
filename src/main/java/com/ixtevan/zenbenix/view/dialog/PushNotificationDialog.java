/*
 * Fragment dialog that asks the user to turn on notifications. canShowDialog checks a disk cache
 * key that the ignore button writes, so callers can skip the dialog while that entry is present.
 * The open button sends the user to the system notification settings without writing the key.
 */
package com.ixtevan.zenbenix.view.dialog;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixtevan.zenbenix.R;
import com.ixtevan.imui.utils.CacheDiskUtils;
import com.ixtevan.tt.utils.NotificationUtils;

public class PushNotificationDialog extends BaseFragmentDialog {

    public static PushNotificationDialog newInstance() {
        PushNotificationDialog pushNotificationDialog = new PushNotificationDialog();
        return pushNotificationDialog;
    }

    /**
     * Any non-empty stored value hides the dialog; a missing entry yields the empty default and
     * allows it.
     */
    public static boolean canShowDialog(){
        String key = "push_notification_dialog_show";
        String result = CacheDiskUtils.getInstance().getString(key,"");

        //2周内不展示。
        if(TextUtils.isEmpty(result)){
            return true;
        }else{
            return false;
        }
    }

    @Override
    protected View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_push_notification, null);
        TextView openButton = view.findViewById(R.id.btn_open);
        TextView ignoreButton = view.findViewById(R.id.btn_ignore);
        openButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NotificationUtils.goToNotificationSetting(getContext());
                PushNotificationDialog.this.dismiss();
            }
        });
        ignoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes the key that canShowDialog reads, passing 1209600 as the third argument
                // along with the value.
                String key = "push_notification_dialog_show";
                CacheDiskUtils.getInstance().put(key,"true",1209600);
                PushNotificationDialog.this.dismiss();
            }
        });
        return view;
    }
}
