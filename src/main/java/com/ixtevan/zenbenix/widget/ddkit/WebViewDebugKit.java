/*
 * Adds a DoraemonKit tool entry, labelled by the web_debug string, that opens another fixed debug
 * page in WorkLineWebActivity; it differs from TbsDebugKit only in label and address.
 */
package com.ixtevan.zenbenix.widget.ddkit;

import android.content.Context;
import android.content.Intent;

import com.didichuxing.doraemonkit.kit.AbstractKit;
import com.ixtevan.zenbenix.R;
import com.ixtevan.im.activity.company.WorkLineWebActivity;

public class WebViewDebugKit extends AbstractKit {
    @Override
    public int getIcon() {
        return R.mipmap.ic_launcher;
    }

    @Override
    public int getName() {
        return R.string.web_debug;
    }

    @Override
    public void onAppInit(Context context) {

    }

    @Override
    public void onClick(Context context) {
        final Intent intent = new Intent(context, WorkLineWebActivity.class);

        // The new-task flag lets the Context passed in, which may not be an Activity, start the
        // screen, and the address goes in the url extra.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("url","http://debugx5.qq.com");
        context.startActivity(intent);
    }
}
