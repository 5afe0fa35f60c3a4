/*
 * Holds a list of session entries plus a sys_rid string, alongside the BaseBean fields.
 */
package com.ixtevan.tt.retrofit.model.im;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.im.SessionBean;

import java.util.ArrayList;
import java.util.List;

/***
 * 会话列表返回数据
 */
public class SessionListBean extends BaseBean {

    List<SessionBean> data;

    String sys_rid;


    public String getSys_rid() {
        return sys_rid;
    }

    public void setSys_rid(String sys_rid) {
        this.sys_rid = sys_rid;
    }

    /**
     * These accessors are named DataList but read and write the data field. A null list is
     * returned as a new empty list.
     */
    public List<SessionBean> getDataList() {
        if(data==null) return new ArrayList<>();
        return data;
    }

    public void setDataList(List<SessionBean> data) {
        this.data = data;
    }
}
