// Stand-in for the Jitsi Meet SDK (not served): meeting screen; hang-up ends the meeting through onConferenceTerminated.
package org.jitsi.meet.sdk;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import java.util.HashMap;
import java.util.Map;

public class JitsiMeetActivity extends FragmentActivity {
    private JitsiMeetView jitsiView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JitsiMeetConferenceOptions options = getIntent().getParcelableExtra("JitsiMeetConferenceOptions");
        jitsiView = new JitsiMeetView(this, options == null ? null : options.getRoom());
        // Unlike the SDK, no meeting is joined here; onConferenceTerminated is reached only by
        // tapping hang-up.
        jitsiView.hangUp.setOnClickListener(v -> {
            Map<String, Object> extraData = new HashMap<>();
            extraData.put("url", options == null ? "" : options.getRoom());
            onConferenceTerminated(extraData);
        });
        setContentView(jitsiView);
    }

    protected JitsiMeetView getJitsiView() {
        return jitsiView;
    }

    protected void onConferenceTerminated(Map<String, Object> extraData) {
        finish();
    }
}
