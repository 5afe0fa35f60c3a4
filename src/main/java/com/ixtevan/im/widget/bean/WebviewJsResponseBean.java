/*
 * Builds the JSON reply that native code sends back to the page's JSBridge. Both getRespone
 * overloads wrap a payload string and a responseId into this bean, with error_code fixed at 0, and
 * serialize it with one shared static Gson.
 */
package com.ixtevan.im.widget.bean;

import com.google.gson.Gson;

import org.json.JSONObject;

public class WebviewJsResponseBean {
    public static Gson gson = new Gson();

    /**
     * responseId : 回调id
     */

    private ResponseData responseData;
    private String responseId;

    public ResponseData getResponseData() {
        return responseData;
    }

    public void setResponseData(ResponseData responseData) {
        this.responseData = responseData;
    }

    public String getResponseId() {
        return responseId;
    }

    public void setResponseId(String responseId) {
        this.responseId = responseId;
    }

    public static class ResponseData {
        /**
         * error_code : 0
         */

        private int error_code;
        /**
         * Always a string, so a JSON payload is stored as its text and reaches the page as an
         * escaped string, not as a nested object.
         */
        private String data;

        public int getError_code() {
            return error_code;
        }

        public void setError_code(int error_code) {
            this.error_code = error_code;
        }

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }
    }


    /**
     * Given {"a":1} and "cb1", data becomes the text {"a":1} and the result is
     * {"responseData":{"error_code":0,"data":"{\"a\":1}"},"responseId":"cb1"}. A null jsonObject
     * throws on toString.
     */
    public  static String getRespone(JSONObject jsonObject , String responseId){
        WebviewJsResponseBean webviewJsResponseBean = new WebviewJsResponseBean();
        ResponseData responseData = new ResponseData();
        responseData.setError_code(0);
        responseData.setData(jsonObject.toString());
        webviewJsResponseBean.setResponseId(responseId);
        webviewJsResponseBean.setResponseData(responseData);
        return gson.toJson(webviewJsResponseBean);
    }


    /**
     * Takes the payload text as given. Gson leaves out null fields by default, so a null str drops
     * data and a null responseId drops responseId from the output.
     */
    public  static String getRespone(String str , String responseId){
        WebviewJsResponseBean webviewJsResponseBean = new WebviewJsResponseBean();
        ResponseData responseData = new ResponseData();
        responseData.setError_code(0);
        responseData.setData(str);
        webviewJsResponseBean.setResponseId(responseId);
        webviewJsResponseBean.setResponseData(responseData);
        return gson.toJson(webviewJsResponseBean);
    }
}
