package com.ixtevan.imui.chatinput;

/**
 * Bottom panel state of the chat input.
 */
public enum State {
    /**
     * 默认状态
     */
    NONE,
    /**
     * 底部面板显示的是 语音
     */
    VOICE,
    /**
     * 底部面板显示的是 表情
     */
    EMOJI,
    /**
     * 底部面板显示的是 key board
     */
    KEYBOARD
}
