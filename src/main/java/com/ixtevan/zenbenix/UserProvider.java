package com.ixtevan.zenbenix;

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
