// Stand-in for the Jitsi Meet SDK (not served): host lifecycle hooks of the meeting engine (nothing to do here).
package org.jitsi.meet.sdk;

import android.app.Activity;

public class JitsiMeetActivityDelegate {
    public static void onHostPause(Activity activity) {
    }

    public static void onHostResume(Activity activity) {
    }
}
