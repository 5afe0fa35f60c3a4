package com.ixtevan.im.widget.bean;

public class WebviewOACallbackData {
    private int error_code;
    private WebviewOAData data;

    public int getError_code() { return error_code; }
    public void setError_code(int error_code) { this.error_code = error_code; }
    public WebviewOAData getData() { return data; }
    public void setData(WebviewOAData data) { this.data = data; }
}
