package com.ixtevan.imui.enumdef;

/**
 * Audio route events: loudspeaker or earpiece, headset plugged or unplugged.
 */
public enum AudioSensorEnum {
    speakerMode, receiverMode, TConnect, TDisconnect, WiredAccessoriesChanged
}
