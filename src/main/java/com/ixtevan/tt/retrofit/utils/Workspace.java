/*
 * Keeps process-wide workspace state in static fields. The current workspace ID starts as the
 * default personal ID and is not final, so it can be reassigned. A company flag and a company name
 * sit alongside it. check compares a given ID against the current one.
 */
package com.ixtevan.tt.retrofit.utils;

import android.text.TextUtils;

public class Workspace {
    //使用者
    public static String WORKSPACE_USER = "yunxun_999999999";

    //个人
    public static final String WoRKSPACE_DEFAULT = "yunxun_999999999";
    //个人——自建群虚拟web_id
    public static final String WORKSPACE_PERSONAL_VIRTUAL = "yunxun_888888888";
    //个人——自建群虚拟web_id
    public static final String WORKSPACE_SELF_VIRTUAL = "yunxun_777777777";

    public static boolean isCompany;
    public static String companyName;

    /**
     * 是否为所选工作范围
     */
    public static boolean check(String workspaceID) {
        if (TextUtils.isEmpty(workspaceID))
            return false;
        // Whitespace around the argument is trimmed first, so " x " matches a current ID of "x". A
        // null or empty argument returns false.
        return WORKSPACE_USER.equals(workspaceID.trim());
    }

    public static String getWorkspaceId() {
        return WORKSPACE_USER;
    }

    public static String getWorkspaceName() {
        return companyName;
    }

}
