/*
 * Holds a friend list in data, which starts as an empty ArrayList.
 */
package com.ixtevan.tt.retrofit.model.im;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.im.FriendBean;

import java.util.ArrayList;
import java.util.List;

public class FriendListBean extends BaseBean {
    List<FriendBean> data = new ArrayList<>();

    public List<FriendBean> getData() {
        // setData can still store null, so in that case the getter returns a new empty list;
        // adding to that list does not change the bean.
        if(data==null) return new ArrayList<>();
        return data;
    }

    public void setData(List<FriendBean> data) {
        this.data = data;
    }
}
