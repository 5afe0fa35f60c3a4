/*
 * Builds in code a horizontal bar with a status text, a join button and a close button. The bar is
 * visible only after setData receives a meeting; null data or a tap on close hides it again. Join
 * and close taps are forwarded to the registered OnMenuClickListener, if any.
 */
package com.ixtevan.im.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtevan.tt.retrofit.model.im.bean.VideoConferenceBean;

/** Bar shown while a voice/video meeting of the conversation is running: "join" and close. Hidden by default. */
public class VideoConfrenceView extends LinearLayout {
    private final TextView tvStatus;
    private OnMenuClickListener onMenuClickListener;

    public interface OnMenuClickListener {
        void onJoinVideoconference();

        void onCloseClick();
    }

    public VideoConfrenceView(Context context) {
        this(context, null);
    }

    public VideoConfrenceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // dp converts with the display density: 12 dp at density 3.0 is 36 px.
        int pad = dp(12);
        setPadding(pad, dp(8), pad, dp(8));
        setBackgroundColor(Color.parseColor("#EAF2FF"));
        tvStatus = text("", Color.parseColor("#333333"));
        // Width 0 with weight 1 lets the status text take the remaining space, so join and close
        // sit at the right.
        addView(tvStatus, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView join = text("加入", Color.parseColor("#2D7CF6"));
        join.setPadding(pad, 0, pad, 0);
        join.setOnClickListener(v -> {
            if (onMenuClickListener != null) onMenuClickListener.onJoinVideoconference();
        });
        addView(join);
        TextView close = text("×", Color.parseColor("#999999"));
        close.setOnClickListener(v -> {
            // The bar hides itself before the listener is told, so closing works with no listener
            // set.
            hideVideoconferenceStatusView();
            if (onMenuClickListener != null) onMenuClickListener.onCloseClick();
        });
        addView(close);
        setVisibility(GONE);
    }

    private int dp(int v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    private TextView text(String s, int color) {
        TextView tv = new TextView(getContext());
        tv.setText(s);
        tv.setTextColor(color);
        tv.setTextSize(14);
        return tv;
    }

    public void setOnMenuClickListener(OnMenuClickListener onMenuClickListener) {
        this.onMenuClickListener = onMenuClickListener;
    }

    public void setData(VideoConferenceBean.DataBean data) {
        if (data == null) {
            hideVideoconferenceStatusView();
            return;
        }
        // audio_only equal to 1 shows the voice-meeting text; any other value shows the
        // video-meeting text.
        tvStatus.setText(data.getAudio_only() == 1 ? "语音会议进行中" : "视频会议进行中");
        setVisibility(VISIBLE);
    }

    public void hideVideoconferenceStatusView() {
        setVisibility(GONE);
    }
}
