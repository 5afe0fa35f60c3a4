/*
 * Shows a full-screen volume dialog while a RecordVoiceButton records, and turns touch, countdown
 * and volume callbacks into dialog and button-label changes. A small state machine in
 * mCurrentState tracks whether the pointer is over the button or dragged above it, and whether a
 * countdown has begun. onActionDown opens the dialog, onActionMove switches between normal and
 * cancel displays, and onActionUp picks between setRecording(false) and cancelRecord before
 * closing it. setRecordButton must be called before any touch method, since each one dereferences
 * mRecordVoiceBtn.
 */
package com.ixtevan.imui.chatinput.record;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtevan.imui.R;
import com.ixtevan.imui.utils.DisplayUtil;

/**
 * 录音控制视图
 */

public class RecordControllerView extends View implements Handler.Callback {

    private final static String TAG = "RecordControllerView";

    // 初始状态
    private final static int INIT_STATE = 0;
    // 移入
    private final static int MOVE_IN = 1;
    // 移出
    private final static int MOVE_OUT = 2;
    //倒计时
    private final static int COUNT_DOWN = 3;
    //倒计时移出
    private final static int COUNT_DOWN_OUT = 4;

    private Dialog soundVolumeDialog = null;

    private LinearLayout soundVolumeLayout;
    private ImageView soundVolumeImg;
    private TextView tvCountdown;
    private RelativeLayout rlCountdown;

    /**
     * Holds one of the five state constants; once a countdown state is entered, moves only toggle
     * between COUNT_DOWN and COUNT_DOWN_OUT until onActionUp, countUp or resetState returns it to
     * INIT_STATE.
     */
    private int mCurrentState;

    private Context mContext;

    private Handler mUIHandler;

    /**
     * Cancel threshold, fixed when setRecordButton runs; getTop is read then, so it reflects the
     * button's layout at that moment only.
     */
    private int mRecordBtnTop;
    private RecordVoiceButton mRecordVoiceBtn;

    public RecordControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCurrentState = INIT_STATE;
        init(context);
    }

    public RecordControllerView(Context context) {
        super(context);
        mCurrentState = INIT_STATE;
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        initSoundVolumeDlg(context);
        // Handler(Callback) binds to the constructing thread's looper, so countdown text posted
        // through onCountdown is applied on that thread.
        mUIHandler = new Handler(this);
    }

    private void initSoundVolumeDlg(Context context) {
        soundVolumeDialog = new Dialog(context, R.style.IMSoundVolumeStyle);
        soundVolumeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        soundVolumeDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        soundVolumeDialog.setContentView(R.layout.sound_volume_dialog);
        soundVolumeDialog.setCanceledOnTouchOutside(true);
        soundVolumeImg = soundVolumeDialog.findViewById(R.id.sound_volume_img);
        soundVolumeLayout = soundVolumeDialog.findViewById(R.id.sound_volume_bk);
        rlCountdown = soundVolumeDialog.findViewById(R.id.rl_countdown);
        tvCountdown = soundVolumeDialog.findViewById(R.id.tv_countdown);
    }

    public void onActionDown() {
        mCurrentState = MOVE_IN;
        soundVolumeImg.setImageResource(R.drawable.sound_volume_01);
        soundVolumeImg.setVisibility(View.VISIBLE);
        soundVolumeDialog.show();
        mRecordVoiceBtn.setText(mContext.getString(R.string.im_recording_cancel_send1));
    }

    public void onActionMove(float x, float y) {

        // For example, with the button top at 500 px and 30 dp equal to 60 px, the threshold is
        // 440, so y = 400 shows the cancel display and y = 460 does not.
        if (y < mRecordBtnTop) {
            soundVolumeLayout.setVisibility(View.VISIBLE);
            rlCountdown.setVisibility(View.GONE);
            soundVolumeImg.setVisibility(View.GONE);
            soundVolumeLayout.setBackgroundResource(R.drawable.sound_volume_cancel_bk);
            // A countdown in progress keeps its countdown flavour when dragged out, so release
            // still cancels rather than falling back to plain MOVE_OUT.
            if (mCurrentState == COUNT_DOWN_OUT || mCurrentState == COUNT_DOWN) {
                mCurrentState = COUNT_DOWN_OUT;
            } else {
                mCurrentState = MOVE_OUT;
            }
            mRecordVoiceBtn.setText(mContext.getString(R.string.im_recording_cancel_send2));
        } else {
            // Back inside during a countdown, the countdown panel stays visible instead of the
            // volume image.
            if (mCurrentState == COUNT_DOWN_OUT || mCurrentState == COUNT_DOWN) {
                mCurrentState = COUNT_DOWN;
                soundVolumeLayout.setVisibility(View.GONE);
                rlCountdown.setVisibility(View.VISIBLE);
            } else {
                soundVolumeLayout.setVisibility(View.VISIBLE);
                rlCountdown.setVisibility(View.GONE);
                mCurrentState = MOVE_IN;
                soundVolumeImg.setVisibility(View.VISIBLE);
                soundVolumeLayout.setBackgroundResource(R.drawable.sound_volume_default_bk);
            }
            mRecordVoiceBtn.setText(mContext.getString(R.string.im_recording_cancel_send1));
        }
    }

    public void onActionUp() {
        // Inside states stop recording through setRecording(false); outside states call
        // cancelRecord; INIT_STATE does neither.
        switch (mCurrentState) {
            case MOVE_IN:
                mRecordVoiceBtn.setRecording(false);
                break;
            case MOVE_OUT:  //超出了
                mRecordVoiceBtn.cancelRecord();
                break;
            case COUNT_DOWN:
                mRecordVoiceBtn.setRecording(false);
                break;
            case COUNT_DOWN_OUT:
                mRecordVoiceBtn.cancelRecord();
                break;
            default:
                break;
        }

        mCurrentState = INIT_STATE;
        soundVolumeDialog.dismiss();
        mRecordVoiceBtn.setText(mContext.getString(R.string.im_press_speak));
    }


    /**
     * Ends the session without a touch release; the label change is posted to the view's queue,
     * while finishRecord(false) runs immediately on the calling thread.
     */
    public void countUp() {
        mCurrentState = INIT_STATE;
        soundVolumeDialog.dismiss();
        post(new Runnable() {
            @Override
            public void run() {
                mRecordVoiceBtn.setText(mContext.getString(R.string.im_press_speak));
            }
        });
        mRecordVoiceBtn.finishRecord(false);
    }

    /**
     * Safe to call from a non-UI thread: the text travels as the message object with what = 0 and
     * is applied in handleMessage.
     */
    public void onCountdown(String time) {
        Message message = mUIHandler.obtainMessage(0, time);
        mUIHandler.sendMessage(message);
    }


    public void resetState() {
        mCurrentState = INIT_STATE;
        soundVolumeDialog.dismiss();
        mRecordVoiceBtn.setText(mContext.getString(R.string.im_press_speak));
    }

    public void setRecordButton(RecordVoiceButton recordBtn) {
        // Offsets the threshold 30 dp above the button's top edge, so small upward drifts do not
        // trigger cancel.
        mRecordBtnTop = recordBtn.getTop() - DisplayUtil.dp2px(getContext(), 30);
        mRecordVoiceBtn = recordBtn;
    }


    /**
     * Levels 0 to 6 map to seven images in order; any other value leaves the current image
     * unchanged.
     */
    public void onReceiveMaxVolume(int vol) {
        if (vol == 0) {
            soundVolumeImg.setImageResource(R.drawable.sound_volume_01);
        } else if (vol == 1) {
            soundVolumeImg.setImageResource(R.drawable.sound_volume_02);
        } else if (vol == 2) {
            soundVolumeImg.setImageResource(R.drawable.sound_volume_03);
        } else if (vol == 3) {
            soundVolumeImg.setImageResource(R.drawable.sound_volume_04);
        } else if (vol == 4) {
            soundVolumeImg.setImageResource(R.drawable.sound_volume_05);
        } else if (vol == 5) {
            soundVolumeImg.setImageResource(R.drawable.sound_volume_06);
        } else if (vol == 6) {
            soundVolumeImg.setImageResource(R.drawable.sound_volume_07);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 0) {
            String time = msg.obj.toString();
            // The first countdown tick while inside swaps the volume panel for the countdown
            // panel; when outside, only the state changes so the cancel display stays.
            if (mCurrentState == MOVE_IN) {
                mCurrentState = COUNT_DOWN;
                soundVolumeLayout.setVisibility(View.GONE);
                rlCountdown.setVisibility(View.VISIBLE);
            } else if (mCurrentState == MOVE_OUT) {
                mCurrentState = COUNT_DOWN_OUT;
            }
            tvCountdown.setText(time);
        }
        // Returning false lets the Handler also run its own handleMessage after this callback.
        return false;
    }
}
