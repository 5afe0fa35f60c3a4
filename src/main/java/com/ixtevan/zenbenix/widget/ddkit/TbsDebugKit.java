/*
 * Adds a DoraemonKit tool entry, labelled by the tbs_debug string, that opens a fixed debug page
 * in WorkLineWebActivity.
 */
package com.ixtevan.zenbenix.widget.ddkit;

import android.content.Context;
import android.content.Intent;

import com.didichuxing.doraemonkit.kit.AbstractKit;
import com.ixtevan.zenbenix.R;
import com.ixtevan.im.activity.company.WorkLineWebActivity;

public class TbsDebugKit extends AbstractKit {
    @Override
    public int getIcon() {
        return R.mipmap.ic_launcher;
    }

    @Override
    public int getName() {
        return R.string.tbs_debug;
    }

    @Override
    public void onAppInit(Context context) {

    }

    @Override
    public void onClick(Context context) {

        final Intent intent = new Intent(context, WorkLineWebActivity.class);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The page address is passed under the url extra key; the new-task flag above lets a
        // non-Activity Context start the screen.
        intent.putExtra("url","http://debugtbs.qq.com");
        context.startActivity(intent);
    }
}
