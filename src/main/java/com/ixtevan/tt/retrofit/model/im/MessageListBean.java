/*
 * Holds a list of im MessageBean entries next to the BaseBean fields.
 */
package com.ixtevan.tt.retrofit.model.im;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.im.MessageBean;

import java.util.ArrayList;
import java.util.List;

public class MessageListBean extends BaseBean {
    private List<MessageBean> data;

    public List<MessageBean> getData() {
        // When data is null, a new empty list is returned so loops need no check. Anything added
        // to that list is dropped.
        if(data==null) return new ArrayList<>();
        return data;
    }

    public void setData(List<MessageBean> data) {
        this.data = data;
    }
}
