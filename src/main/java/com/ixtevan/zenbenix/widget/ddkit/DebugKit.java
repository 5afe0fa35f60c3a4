/*
 * Registers a DoraemonKit tool entry that shows the launcher icon and the kit_debug label and,
 * when tapped, opens DebugActivity.
 */
package com.ixtevan.zenbenix.widget.ddkit;

import android.content.Context;
import android.content.Intent;

import com.didichuxing.doraemonkit.kit.AbstractKit;
import com.ixtevan.zenbenix.R;
import com.ixtevan.tt.debug.DebugActivity;

public class DebugKit extends AbstractKit{
    @Override
    public int getIcon() {
        return R.mipmap.ic_launcher;
    }

    @Override
    public int getName() {
        return R.string.kit_debug;
    }

    @Override
    public void onAppInit(Context context) {

    }

    @Override
    public void onClick(Context context) {

        final Intent intent = new Intent(context, DebugActivity.class);

        // The given Context need not be an Activity, so the new-task flag is set to allow starting
        // an activity from it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

    }
}
