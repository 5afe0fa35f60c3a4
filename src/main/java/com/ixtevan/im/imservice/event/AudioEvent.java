/*
 * Enum with one constant, AUDIO_STOP_PLAY, for a playback-stop event.
 */
package com.ixtevan.im.imservice.event;

public enum AudioEvent {

    AUDIO_STOP_PLAY,
}
