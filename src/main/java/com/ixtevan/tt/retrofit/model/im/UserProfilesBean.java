/*
 * Holds a list of im UserProfileBean entries next to the BaseBean fields. getData returns the
 * stored list unchanged, or null if it was never set.
 */
package com.ixtevan.tt.retrofit.model.im;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.im.UserProfileBean;

import java.util.List;

/***
 * 所有的 用户信息列表 通用
 */
public class UserProfilesBean extends BaseBean {
    List<UserProfileBean> data;

    public List<UserProfileBean> getData() {
        return data;
    }

    public void setData(List<UserProfileBean> data) {
        this.data = data;
    }
}
