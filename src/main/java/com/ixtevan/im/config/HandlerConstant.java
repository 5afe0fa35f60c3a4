/*
 * Holds integer message codes for recording, playback, received messages and contact-tab clicks;
 * every value is distinct, so one switch can tell them apart.
 */
package com.ixtevan.im.config;

public class HandlerConstant {

    public static final int HANDLER_RECORD_FINISHED = 1;// 录音完成通知
    public static final int HANDLER_STOP_PLAY = 2;// 停止播放通知
    public static final int RECEIVE_MAX_VOLUME = 3;// 同步录音最大音量通知
    public static final int RECORD_AUDIO_TOO_LONG = 4;// 录音时间过长
    public static final int MSG_RECEIVED_MESSAGE = 5;
    public static final int MSG_RECEIVED_OTHER_MESSAGE = 6;
    public static final int HANDLER_CHANGE_CONTACT_TAB = 16;//联系人选项点击事件

}
