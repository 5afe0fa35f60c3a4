/*
 * Keeps the payload as an untyped Object and returns it either raw or as an org.json JSONObject.
 */
package com.ixtevan.tt.retrofit.model.im;

import com.google.gson.Gson;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;

import org.json.JSONObject;

/***
 * 待回复问题列表
 */
public class QustionListBean extends BaseBean {


    private Object data;

    public JSONObject getDataJson() {
        if(data==null) return null;
        JSONObject qustionJson = null;
        // Converts data to a JSON string with Gson and parses it again. The result is null if data
        // is null, or if the string is not a JSON object, such as when data is a list; in that
        // case the stack trace is printed first.
        try {
            Gson gson = new Gson();
            String jsonString = gson.toJson(data);
            qustionJson = new JSONObject(jsonString);
        }catch (Exception e){
            e.printStackTrace();
        }
        return qustionJson;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
