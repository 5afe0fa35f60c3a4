/*
 * Records voice with MediaRecorder into an .m4a file while the button is held, and hands touch
 * states to a RecordControllerView. ACTION_DOWN checks permission and starts the recorder. A
 * main-thread ticker then pushes volume and countdown every 200 ms. finishRecord, reached directly
 * or through setRecording(false) or cancelRecord, stops the recorder and either deletes the file
 * or passes it to the listener. setRecordController must be called before the first touch, because
 * the touch and ticker paths call the controller directly.
 */
package com.ixtevan.imui.chatinput.record;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import com.ixtevan.imui.chatinput.listener.RecordVoiceListener;

import java.io.File;

/**
 * Press-and-hold record button: records while pressed (at most 60 s, the last 10 s counted down),
 * sliding above the button cancels, releasing sends the file through the listener.
 */
public class RecordVoiceButton extends AppCompatButton {

    private static final int MAX_SECONDS = 60;
    private static final int COUNTDOWN_SECONDS = 10;

    private RecordControllerView mController;
    private RecordVoiceListener mListener;
    private MediaRecorder mRecorder;
    private File mFile;
    private String mFilePath;
    private String mFileName;
    private long mStartTime;
    private boolean mIsRecording;
    /**
     * The handler is bound to the main looper, so the ticker runs on the UI thread where the
     * controller's views may be updated.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Each tick counts whole elapsed seconds. At 60 it calls countUp and stops rescheduling
     * itself. From 50 on it also shows the seconds left, so 55 s elapsed shows "5".
     */
    private final Runnable mTicker = new Runnable() {
        @Override
        public void run() {
            if (!mIsRecording) {
                return;
            }
            int seconds = (int) ((System.currentTimeMillis() - mStartTime) / 1000);
            if (seconds >= MAX_SECONDS) {
                mController.countUp();
                return;
            }
            if (seconds >= MAX_SECONDS - COUNTDOWN_SECONDS) {
                mController.onCountdown(String.valueOf(MAX_SECONDS - seconds));
            }
            try {
                // Maps amplitude onto levels 0 to 6: 32767*7/32768 gives 6 and 16384*7/32768 gives
                // 3. A recorder error skips only this update, and the tick still reschedules.
                mController.onReceiveMaxVolume(Math.min(6, mRecorder.getMaxAmplitude() * 7 / 32768));
            } catch (Exception ignored) {
            }
            mHandler.postDelayed(this, 200);
        }
    };

    public RecordVoiceButton(Context context) {
        super(context);
    }

    public RecordVoiceButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRecordController(RecordControllerView controller) {
        mController = controller;
    }

    public void setRecordVoiceListener(RecordVoiceListener listener) {
        mListener = listener;
    }

    /**
     * Directory and base name of the next recording.
     */
    public void setVoiceFilePath(String path, String fileName) {
        mFilePath = path;
        mFileName = fileName;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Without permission the press is consumed and nothing starts.
                if (mListener != null && !mListener.hasVoicePermission()) {
                    return true;
                }
                mController.setRecordButton(this);
                // The controller enters its pressed state only if the recorder really started.
                if (startRecord()) {
                    mController.onActionDown();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moves and releases are ignored unless recording, for example after a failed
                // start.
                if (mIsRecording) {
                    mController.onActionMove(event.getX(), event.getY());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mIsRecording) {
                    mController.onActionUp();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    private boolean startRecord() {
        // Without a set path the app cache dir is used; without a set name the current time in
        // milliseconds becomes the base name.
        File dir = new File(mFilePath == null ? getContext().getCacheDir().getPath() : mFilePath);
        dir.mkdirs();
        mFile = new File(dir, (mFileName == null ? String.valueOf(System.currentTimeMillis()) : mFileName) + ".m4a");
        try {
            mRecorder = new MediaRecorder();
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mRecorder.setOutputFile(mFile.getAbsolutePath());
            mRecorder.prepare();
            mRecorder.start();
        } catch (Exception e) {
            releaseRecorder();
            return false;
        }
        // The start time is taken only after start() succeeds, so the elapsed seconds count real
        // recording.
        mIsRecording = true;
        mStartTime = System.currentTimeMillis();
        if (mListener != null) {
            mListener.onStartRecord();
        }
        mHandler.post(mTicker);
        return true;
    }

    /**
     * false stops the recording and sends it.
     */
    public void setRecording(boolean recording) {
        if (!recording) {
            finishRecord(false);
        }
    }

    public void cancelRecord() {
        finishRecord(true);
    }

    /**
     * Stops recording; a cancelled or shorter than one second recording is deleted, any other is
     * handed to the listener with its length in seconds.
     */
    public void finishRecord(boolean cancel) {
        // This guard makes every call after the first a no-op, for example a release followed by
        // setRecording(false).
        if (!mIsRecording) {
            return;
        }
        mIsRecording = false;
        mHandler.removeCallbacks(mTicker);
        // Seconds are truncated: 1.9 s counts as 1 and is sent, while 0.9 s counts as 0 and is
        // deleted.
        int seconds = (int) ((System.currentTimeMillis() - mStartTime) / 1000);
        releaseRecorder();
        if (cancel || seconds < 1) {
            mFile.delete();
            if (!cancel) {
                Toast.makeText(getContext(), "说话时间太短", Toast.LENGTH_SHORT).show();
            }
            if (mListener != null) {
                mListener.onCancelRecord();
            }
        } else if (mListener != null) {
            mListener.onFinishRecord(mFile, seconds);
        }
    }

    private void releaseRecorder() {
        if (mRecorder != null) {
            try {
                // stop() can throw when nothing usable was recorded; that is ignored so release()
                // still runs and the field is cleared.
                mRecorder.stop();
            } catch (Exception ignored) {
            }
            mRecorder.release();
            mRecorder = null;
        }
    }
}
