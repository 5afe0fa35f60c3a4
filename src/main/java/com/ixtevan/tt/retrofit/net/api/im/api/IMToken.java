/*
 * Holds one process-wide login session for the IM client. The SSO token and UUID are cached in
 * static fields, and their save methods also stage the values into a SharedPreferences editor that
 * the caller supplies. Reads fall back to the preferences set through setSharedPreferences when
 * the cached value is empty. The device token lives only in memory. The name, avatar and phone
 * getters read a profile object that the caller sets, and each returns an empty string until it is
 * set.
 */
package com.ixtevan.tt.retrofit.net.api.im.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;

public class IMToken {

    private static String DEVICE = "";

    public IMToken() {
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * These caches are static, so every IMToken instance sees the same token and UUID.
     */
    private static String S_CWSSO_TOKEN = "";
    private static String S_UUID = "";
    /**
     * getCwssoToken prepends this prefix, so a stored token "abc" comes back as "cwsso_token=abc".
     */
    private static String CWSSO_TOKEN_TAG = "cwsso_token=";
    /**
     * This is the preference key shared by saveCwssoToken, clearCwssoToken and the three token
     * readers.
     */
    private final String CWSSO_TOKEN = "cwsso_token";
    private final String WORK_SPACE_ID = "work_space_id";
    private final String UUID = "uuid";
    private UserProfileBean personInfoBean;
    private SharedPreferences sharedPreferences;
    private Context context;

    static IMToken mInstance;

    /**
     * Creates the instance lazily under a class lock, and checks again inside the lock so that two
     * callers racing on the first call do not each build one.
     */
    public static IMToken init() {
        if (mInstance == null) {
            synchronized (IMToken.class) {
                if (mInstance == null) {
                    mInstance = new IMToken();
                }
            }
        }
        return mInstance;
    }

    public void setSharedPreferences(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    public String getDEVICE() {
        return DEVICE;
    }

    public void setDEVICE(String deviceToken) {
        DEVICE = deviceToken;
    }

    public UserProfileBean getPersonInfoBean() {
        return personInfoBean;
    }

    public void setPersonInfoBean(UserProfileBean personInfoBean) {
        this.personInfoBean = personInfoBean;
    }

    /**
     * The static cache changes at once, but the preference write is only staged, so nothing
     * persists until the caller commits or applies the returned editor.
     */
    public SharedPreferences.Editor saveCwssoToken(SharedPreferences.Editor editor, String token) {
        S_CWSSO_TOKEN = token;
        editor.putString(CWSSO_TOKEN, token);
        return editor;
    }

    /**
     * Stores an empty string rather than removing the key, so that after a commit the readers find
     * "" and isLogin reports false.
     */
    public SharedPreferences.Editor clearCwssoToken(SharedPreferences.Editor editor) {
        S_CWSSO_TOKEN = "";
        editor.putString(CWSSO_TOKEN, "");
        return editor;
    }

    /**
     * The prefix is returned even with no token, giving just "cwsso_token=".
     */
    public String getCwssoToken() {

        String s = S_CWSSO_TOKEN;

        // A value found in preferences is not written back into the cache, so each call made while
        // the cache is empty reads preferences again.
        if (TextUtils.isEmpty(s) && sharedPreferences != null) {
            s = sharedPreferences.getString(CWSSO_TOKEN, "");
        }
        return CWSSO_TOKEN_TAG + s;
    }

    public String getCwssoTokenVal() {

        String s = S_CWSSO_TOKEN;

        if (TextUtils.isEmpty(s) && sharedPreferences != null) {
            s = sharedPreferences.getString(CWSSO_TOKEN, "");
        }
        return s;
    }

    /**
     * Returns false when the cache is empty and no preferences were set, even if a token was
     * persisted earlier.
     */
    public boolean isLogin() {
        String s = S_CWSSO_TOKEN;

        if (TextUtils.isEmpty(s) && sharedPreferences != null) {
            s = sharedPreferences.getString(CWSSO_TOKEN, "");
        }
        return !TextUtils.isEmpty(s);
    }

    public SharedPreferences.Editor saveUUID(SharedPreferences.Editor editor, String uuid) {
        S_UUID = uuid;
        editor.putString(UUID,uuid);
        return editor;
    }

    public String getUUID(){
        String s = S_UUID;
        if (TextUtils.isEmpty(s) && sharedPreferences != null) {
            s = sharedPreferences.getString(UUID, "");
        }
        return s;
    }

    public String getUserName() {
        if (personInfoBean == null) {
            return "";
        }
        return personInfoBean.getName();
    }

    public String getUserAvatar() {
        if (personInfoBean == null) {
            return "";
        }
        return personInfoBean.getAvatar();
    }


    public String getUserPhone() {
        if (personInfoBean == null) {
            return "";
        }
        return personInfoBean.getPhone();
    }

    /**
     * Matches the literal "all" without regard to case; a null id gives false.
     */
    public boolean isAtAllUserId(String id) {
        if ("all".equalsIgnoreCase(id)) {
            return true;
        }
        return false;
    }
}
