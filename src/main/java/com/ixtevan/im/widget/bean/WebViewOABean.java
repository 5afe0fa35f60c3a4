/*
 * Holds one bridge message made of a handler name, a callback id and a WebviewOACallbackData
 * payload. The getters and setters only read and write these three fields and do no checks.
 */
package com.ixtevan.im.widget.bean;

public class WebViewOABean {

    private WebviewOACallbackData callbackData;
    private String callbackId;
    private String handlerName;

    public String getCallbackId() {
        return callbackId;
    }

    public void setCallbackId(String callbackId) {
        this.callbackId = callbackId;
    }

    public WebviewOACallbackData getCallbackData() {
        return callbackData;
    }

    public void setCallbackData(WebviewOACallbackData callbackData) {
        this.callbackData = callbackData;
    }

    public String getHandlerName() {
        return handlerName;
    }

    public void setHandlerName(String handlerName) {
        this.handlerName = handlerName;
    }

}
