package com.ixtevan.zenbenix;

import android.text.TextUtils;

import com.ixtevan.im.activity.company.utils.CpySharedPreferencesUtil;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.ixtevan.tt.retrofit.net.api.im.api.IMToken;
import com.ixtevan.tt.retrofit.utils.Workspace;

/**
 * The signed-in user as the current workspace sees it: the workspace (company) id, whether it is a
 * company workspace, and the member's name, avatar, phone and member type in it.
 */
public class UserProvider {

    public static String getCompanyId() {
        return Workspace.getWorkspaceId();
    }

    public static boolean isCompany() {
        return Workspace.isCompany;
    }

    /**
     * Whether the workspace id names a company, not the personal workspace or one of its virtual ids.
     */
    public static boolean isCompany(String workspaceId) {
        return !TextUtils.isEmpty(workspaceId) && !Workspace.WoRKSPACE_DEFAULT.equals(workspaceId)
                && !Workspace.WORKSPACE_PERSONAL_VIRTUAL.equals(workspaceId) && !Workspace.WORKSPACE_SELF_VIRTUAL.equals(workspaceId);
    }

    public static void savaPersonInfo(String name, String avatar, String phone) {
        UserProfileBean bean = profile();
        bean.setName(name);
        bean.setAvatar(avatar);
        bean.setPhone(phone);
    }

    public static void savaPersonAvatar(String avatar) {
        profile().setAvatar(avatar);
    }

    public static void savaPersonMemberType(int memberType) {
        CpySharedPreferencesUtil.instance().setCompanyMemberType(memberType);
    }

    private static UserProfileBean profile() {
        UserProfileBean bean = IMToken.init().getPersonInfoBean();
        if (bean == null) {
            bean = new UserProfileBean();
            IMToken.init().setPersonInfoBean(bean);
        }
        return bean;
    }
}
