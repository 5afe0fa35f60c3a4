/*
 * Callbacks for a recording's start, cancellation and finish (with its file and seconds), plus a
 * permission query.
 */
package com.ixtevan.imui.chatinput.listener;

import java.io.File;

/**
 * 录音回调接口
 */
public interface RecordVoiceListener {
    void onFinishRecord(File file, int seconds);

    void onStartRecord();

    void onCancelRecord();

    boolean hasVoicePermission();
}
