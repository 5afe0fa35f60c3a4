// Stand-in for the Jitsi Meet SDK (not served): meeting view; no meeting engine here, it shows the room and a hang-up button.
package org.jitsi.meet.sdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class JitsiMeetView extends LinearLayout {
    final TextView hangUp;

    public JitsiMeetView(Context context, String room) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.BLACK);
        TextView title = new TextView(context);
        title.setTextColor(Color.WHITE);
        title.setText("会议 " + (room == null ? "" : room) + "：无法连接视频服务");
        addView(title);
        hangUp = new TextView(context);
        hangUp.setTextColor(Color.RED);
        hangUp.setPadding(40, 40, 40, 40);
        hangUp.setText("挂断");
        addView(hangUp);
    }

    public void enterPictureInPicture() {
    }
}
