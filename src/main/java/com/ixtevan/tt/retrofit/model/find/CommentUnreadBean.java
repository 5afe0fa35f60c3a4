/*
 * Carries an unread count together with the user it belongs to, on top of the shared BaseBean
 * fields. It only stores and returns values, and unread is 0 until set.
 */
package com.ixtevan.tt.retrofit.model.find;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.find.UserBean;

public class CommentUnreadBean extends BaseBean{

    private UserBean user;
    private int unread;

    public int getUnread() {
        return unread;
    }

    public void setUnread(int unread) {
        this.unread = unread;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }
}
