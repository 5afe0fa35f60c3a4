// Stand-in for the Jitsi Meet SDK (not served): the local user of a meeting.
package org.jitsi.meet.sdk;

import android.os.Bundle;

import java.net.URL;

public class JitsiMeetUserInfo {
    final Bundle bundle = new Bundle();

    /**
     * The setters here only store values in the bundle, and nothing in this stub reads them back,
     * unlike the SDK, which shows the user in the meeting.
     */
    public void setDisplayName(String displayName) { bundle.putString("displayName", displayName); }

    public void setAvatar(URL avatar) { bundle.putString("avatarURL", String.valueOf(avatar)); }

    public void setUserId(String userId) { bundle.putString("userId", userId); }

    public void setDeviceId(String deviceId) { bundle.putString("deviceId", deviceId); }

    public void setCwssoToken(String cwssoToken) { bundle.putString("cwssoToken", cwssoToken); }

    public void setUsergroupId(String usergroupId) { bundle.putString("usergroupId", usergroupId); }

    public void setPlatform(int platform) { bundle.putInt("platform", platform); }

    public void setInviter(Bundle inviter) { bundle.putBundle("inviter", inviter); }

    public void setInvitee(Bundle invitee) { bundle.putBundle("invitee", invitee); }
}
