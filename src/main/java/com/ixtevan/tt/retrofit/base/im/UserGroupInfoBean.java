/*
 * Describes one user group by id, name and unread count, extending BaseBean and Serializable. The
 * three-argument constructor fills all three fields at once.
 */
package com.ixtevan.tt.retrofit.base.im;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;

import java.io.Serializable;

/**
 * Description:群组信息
 */
public class UserGroupInfoBean extends BaseBean implements Serializable {
    /**
     * Declaring the three-argument constructor removes Java's implicit default one, so this empty
     * constructor keeps a no-argument form available, leaving fields null and zero.
     */
    public UserGroupInfoBean() {
    }
    public UserGroupInfoBean(String name, String usergroup_id, int unread_num) {
        this.name = name;
        this.usergroup_id = usergroup_id;
        this.unread_num = unread_num;
    }
    /**
     * name : 测试UPDATE群组
     * usergroup_id : 9178d2d0-0355-11ea-8af7-12ad59972a1b
     * unread_num : 0
     */

    private String usergroup_id;//usergroup:用户组
    private String name;
    /**
     * Zero by default, and set from the constructor or setter.
     */
    private int unread_num;

    public String getUsergroup_id() {
        return usergroup_id;
    }

    public void setUsergroup_id(String usergroup_id) {
        this.usergroup_id = usergroup_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getUnread_num() {
        return unread_num;
    }

    public void setUnread_num(int unread_num) {
        this.unread_num = unread_num;
    }
}
