package com.ixtevan.im.broadcast;

import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

/** Routes meeting audio to the headset while one is plugged in or connected, else to the speaker. */
public class HeadsetPlugReceiver extends BroadcastReceiver {

    public static void initHeadsetStatsu(Context context) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        setHeadsetOn(context, am.isWiredHeadsetOn() || am.isBluetoothA2dpOn() || am.isBluetoothScoOn());
    }

    private static void setHeadsetOn(Context context, boolean headsetOn) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        am.setSpeakerphoneOn(!headsetOn);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (Intent.ACTION_HEADSET_PLUG.equals(action)) {
            setHeadsetOn(context, intent.getIntExtra("state", 0) == 1);
        } else if (BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED.equals(action)) {
            int state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, BluetoothProfile.STATE_DISCONNECTED);
            if (state == BluetoothProfile.STATE_CONNECTED) setHeadsetOn(context, true);
            else if (state == BluetoothProfile.STATE_DISCONNECTED) setHeadsetOn(context, false);
        }
    }
}
