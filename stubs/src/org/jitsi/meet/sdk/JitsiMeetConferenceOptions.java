// Stand-in for the Jitsi Meet SDK (not served): meeting options (server, room, audio only, user), parcelable for the Intent.
package org.jitsi.meet.sdk;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.net.URL;

/**
 * Only the room is read back from these options in this stub, to title the view; the server,
 * audio-only, welcome-page and user settings are stored in the bundle but never acted on, unlike
 * the SDK, which uses them to set up the meeting.
 */
public class JitsiMeetConferenceOptions implements Parcelable {
    final Bundle bundle;

    JitsiMeetConferenceOptions(Bundle bundle) {
        this.bundle = bundle;
    }

    public String getRoom() {
        return bundle.getString("room");
    }

    public static class Builder {
        private final Bundle bundle = new Bundle();

        public Builder setServerURL(URL serverURL) { bundle.putString("serverURL", String.valueOf(serverURL)); return this; }

        public Builder setRoom(String room) { bundle.putString("room", room); return this; }

        public Builder setAudioOnly(boolean audioOnly) { bundle.putBoolean("audioOnly", audioOnly); return this; }

        public Builder setWelcomePageEnabled(boolean enabled) { bundle.putBoolean("welcomePageEnabled", enabled); return this; }

        public Builder setUserInfo(JitsiMeetUserInfo userInfo) { bundle.putBundle("userInfo", userInfo.bundle); return this; }

        public JitsiMeetConferenceOptions build() {
            return new JitsiMeetConferenceOptions(new Bundle(bundle));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(bundle);
    }

    public static final Creator<JitsiMeetConferenceOptions> CREATOR = new Creator<JitsiMeetConferenceOptions>() {
        @Override
        public JitsiMeetConferenceOptions createFromParcel(Parcel in) {
            return new JitsiMeetConferenceOptions(in.readBundle(JitsiMeetConferenceOptions.class.getClassLoader()));
        }

        @Override
        public JitsiMeetConferenceOptions[] newArray(int size) {
            return new JitsiMeetConferenceOptions[size];
        }
    };
}
