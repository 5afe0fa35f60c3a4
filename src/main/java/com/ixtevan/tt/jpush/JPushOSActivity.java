/*
 * Transient activity opened when a notification delivered through a phone vendor's push channel is
 * tapped. It takes the JSON payload from the intent's data URI, or from the JMessageExtra extra
 * when the URI is empty, reports the open to JPush with the message id and channel byte, then asks
 * the push service to launch the app with the payload's n_extras content. It finishes at once with
 * no transition animation.
 */
package com.ixtevan.tt.jpush;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import cn.jpush.android.api.JPushInterface;

import com.ixtevan.tt.PushModuleManager;
import com.ixtevan.tt.R;

import org.json.JSONException;
import org.json.JSONObject;

public class JPushOSActivity extends AppCompatActivity {
    private static final String TAG = "----PushRouteUtils----";

    /**
     * msg_id
     */
    private static final String KEY_MSGID = "msg_id";
    /**
     * n_title
     */
    private static final String KEY_TITLE = "n_title";
    /**
     * n_content
     */
    private static final String KEY_CONTENT = "n_content";
    /**
     * n_extras
     */
    private static final String KEY_EXTRAS = "n_extras";
    /**
     * rom_type
     */
    private static final String KEY_WHICH_PUSH_SDK = "rom_type";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jpush_os);
        handleOpenClick();
    }

    private void handleOpenClick() {
        Log.d(TAG, "用户点击打开了通知");
        String data = null;
        if (getIntent().getData() != null) {
            data = getIntent().getData().toString();
        }
        if (TextUtils.isEmpty(data)&&getIntent().getExtras()!= null){
            data = getIntent().getExtras().getString("JMessageExtra");
        }

        String msg_content = "";
        try {
            Log.d(TAG, "JPushOSActivity---msg content ："+data);
            if (!TextUtils.isEmpty(data)) {
                JSONObject jsonObject = new JSONObject(data);
                msg_content = jsonObject.optString(KEY_EXTRAS);
                final String msgId = jsonObject.optString(KEY_MSGID);
                // A missing rom_type reads as 0, and the int is narrowed to a byte for the SDK
                // call.
                final int which = jsonObject.optInt(KEY_WHICH_PUSH_SDK);
                JPushInterface.reportNotificationOpened(this, msgId, (byte) which);
            }
        } catch (JSONException e) {
            Log.e(TAG, "JPushOSActivity---parse notification error");
        }finally {

            // Being in finally, this runs even when parsing failed or no payload was found, in
            // which case msg_content is an empty string; the activity finishes either way.
            if (PushModuleManager.getPushService() != null) {
                PushModuleManager.getPushService().launchApp(this, msg_content);
            }
            finish();
            overridePendingTransition(0, 0);
        }
    }

    /**
     * 根据 rom_type 返回推送通道名称
     */
    private String getPushSDKName(byte which) {

        // Codes without a case, 0 included, keep jpush; note 4 maps to oppo and 5 to vivo.
        String result = "jpush";

        switch (which) {
            case 0:
                break;
            case 1:
            result = "xiaomi";
                break;
            case 2:
            result = "huawei";
                break;
            case 3:
            result = "meizu";
                break;
            case 5:
            result = "vivo";
                break;
            case 4:
            result = "oppo";
                break;
            case 8:
            result = "fcm";
                break;
            default:
                break;
        }

        return result;
    }

}
