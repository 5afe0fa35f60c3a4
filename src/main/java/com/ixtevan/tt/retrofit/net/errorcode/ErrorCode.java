/*
 * Numeric server error codes. `DefaultSubscriber` switches on several of them to suppress
 * callbacks or to raise the token-expired event.
 */
package com.ixtevan.tt.retrofit.net.errorcode;

public class ErrorCode {
    // 拒绝/申请 未通过
    public static final int REJECT_ERRORHCODE = 96001;
    public static final int JOIN_ERRORCODE = 96002;

    /**
     * 当前圈子不存在该好友
     */
    public static final int ERRORCODE_96004 = 96004;//当前圈子不存在该好友
    public static final int ERRORCODE_91003 = 91003;//工作圈不存在
    /**
     * 当前会话已隐藏
     */
    public static final int ERRORCODE_CONVERSATION_HIDE = 90042;
    /**
     * 服务器异常
     */
    public static final int ERRORCODE_SYSTEM_BUSY = 80006;
    /**
     * token 过期
     */
    public static final int ERRORCODE_TOKEN_INVALID = 80001;


}
