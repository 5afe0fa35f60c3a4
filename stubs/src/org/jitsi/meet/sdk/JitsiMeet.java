// Stand-in for the Jitsi Meet SDK (not served): default meeting options (accepted; there is no meeting server here).
package org.jitsi.meet.sdk;

public class JitsiMeet {
    public static void setDefaultConferenceOptions(JitsiMeetConferenceOptions options) {
    }

    public static void showDevOptions() {
    }
}
