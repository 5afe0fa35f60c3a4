/*
 * Keeps per-phone login choices, selected company id and app version, in SharedPreferences as one
 * JSON array of PersonInfoForAppBean under a single key, plus per-phone third-party binding
 * strings under their own keys. It is a lazily built singleton, and setSharedPreferences must run
 * before any read or write. Each save reads and decodes the whole list, then adds the entry or
 * updates the one matched through the bean's equals, and writes the list back with commit. If
 * decoding fails, the list is replaced by the new entry alone, dropping earlier history.
 */
package com.ixtevan.im.common;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.ixtevan.im.activity.company.constant.AppVersionType;
import com.ixtevan.tt.retrofit.utils.GsonUtils;

import java.util.ArrayList;
import java.util.List;

public class PersonInfoHelper {

    /**
     * volatile so the double-checked locking in instance() never publishes a half-built object.
     */
    private static volatile PersonInfoHelper personInfoHelper;
    private SharedPreferences mSharedPreferences;
    /**
     * Key holding the JSON array of all saved entries.
     */
    private final String LOGIN_PHONE_HISTORY = "login_phone_history";
    /**
     * Prefix only; the real key is this plus "_" and the phone.
     */
    private final String LOGIN_PHONE_THIRD = "LOGIN_PHONE_THIRD";

    public PersonInfoHelper() {
    }

    /**
     * Until this is called, every read and write fails on a null preferences object.
     */
    public void setSharedPreferences(SharedPreferences sharedPreferences) {
        this.mSharedPreferences = sharedPreferences;
    }

    public static PersonInfoHelper instance() {
        if (personInfoHelper == null) {
            synchronized (PersonInfoHelper.class) {
                if (personInfoHelper == null) {
                    personInfoHelper = new PersonInfoHelper();
                }
            }
        }
        return personInfoHelper;
    }

    public String getLoginPhoneHistory() {
        // Returns "" when nothing is stored, which callers treat as an empty history.
        return mSharedPreferences.getString(LOGIN_PHONE_HISTORY, "");
    }

    public void saveLoginedPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        PersonInfoForAppBean personInfoForAppBean = new PersonInfoForAppBean();
        personInfoForAppBean.setPhone(phone);
        String phoneHistory = getLoginPhoneHistory();
        List<PersonInfoForAppBean> infoBeen;
        try {
            if (!TextUtils.isEmpty(phoneHistory)) {
                infoBeen = GsonUtils.fromJson(phoneHistory, new TypeToken<ArrayList<PersonInfoForAppBean>>() {
                }.getType());
                // A matching entry is left as is, so its stored company id and app version
                // survive.
                if (!infoBeen.contains(personInfoForAppBean)) {
                    infoBeen.add(personInfoForAppBean);
                }
            } else {
                infoBeen = new ArrayList<>();
                infoBeen.add(personInfoForAppBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
            infoBeen = new ArrayList<>();
            infoBeen.add(personInfoForAppBean);
        }
        save(infoBeen);
    }

    public void saveSelectCompanyId(String phone, String companyId) {
        // Only the company id is checked; an empty phone is still stored.
        if (TextUtils.isEmpty(companyId)) {
            return;
        }
        PersonInfoForAppBean personInfo = new PersonInfoForAppBean();
        personInfo.setCompanyId(companyId);
        personInfo.setPhone(phone);
        String personInfoBeanList = getLoginPhoneHistory();
        List<PersonInfoForAppBean> infoBeen;
        try {
            if (!TextUtils.isEmpty(personInfoBeanList)) {
                infoBeen = GsonUtils.fromJson(personInfoBeanList, new TypeToken<ArrayList<PersonInfoForAppBean>>() {
                }.getType());
                if (!infoBeen.contains(personInfo)) {
                    infoBeen.add(personInfo);
                } else {
                    // Only the company id of the matched stored entry changes; its other fields
                    // are kept.
                    infoBeen.get(infoBeen.indexOf(personInfo)).setCompanyId(personInfo.getCompanyId());
                }
            } else {
                infoBeen = new ArrayList<>();
                infoBeen.add(personInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
            infoBeen = new ArrayList<>();
            infoBeen.add(personInfo);
        }
        save(infoBeen);
    }

    public void saveSelectAppversion(String phone, AppVersionType appVersionType) {
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        PersonInfoForAppBean personInfo = new PersonInfoForAppBean();
        // The enum's int value is stored; getAppVersion maps it back.
        personInfo.setSelectedAppversion(appVersionType.value());
        personInfo.setPhone(phone);
        String personInfoBeanList = getLoginPhoneHistory();
        List<PersonInfoForAppBean> infoBeen;
        try {
            if (!TextUtils.isEmpty(personInfoBeanList)) {
                infoBeen = GsonUtils.fromJson(personInfoBeanList, new TypeToken<ArrayList<PersonInfoForAppBean>>() {
                }.getType());
                if (!infoBeen.contains(personInfo)) {
                    infoBeen.add(personInfo);
                } else {
                    // Only the app version of the matched stored entry changes.
                    infoBeen.get(infoBeen.indexOf(personInfo)).setSelectedAppversion(personInfo.getSelectedAppversion());
                }
            } else {
                infoBeen = new ArrayList<>();
                infoBeen.add(personInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
            infoBeen = new ArrayList<>();
            infoBeen.add(personInfo);
        }
        save(infoBeen);
    }

    public PersonInfoForAppBean getPersonInfoForAppBean(String phone) {
        PersonInfoForAppBean personInfoForAppBean = new PersonInfoForAppBean();
        personInfoForAppBean.setPhone(phone);
        String personInfoBeanList = getLoginPhoneHistory();
        List<PersonInfoForAppBean> personInfoBeen;

        if (TextUtils.isEmpty(personInfoBeanList)) {
            return personInfoForAppBean;
        }
        // This decode is not guarded, so malformed stored JSON throws to the caller here, unlike
        // the save methods.
        personInfoBeen = GsonUtils.fromJson(personInfoBeanList, new TypeToken<List<PersonInfoForAppBean>>() {
        }.getType());
        if (personInfoBeen.contains(personInfoForAppBean)) {
            return personInfoBeen.get(personInfoBeen.indexOf(personInfoForAppBean));
        }
        // With no match, a fresh bean holding only the phone is returned, so callers never get
        // null.
        return personInfoForAppBean;
    }

    public String getSelectCompanyId(String phone) {
        String companyId = "";
        PersonInfoForAppBean personInfo = getPersonInfoForAppBean(phone);
        // A null or empty company id yields "".
        if (TextUtils.isEmpty(personInfo.getCompanyId())) {
            return companyId;
        }
        // Reads and decodes the preferences a second time to return the same value.
        return getPersonInfoForAppBean(phone).getCompanyId();
    }

    public AppVersionType getAppVersion(String phone) {
        int selectedAppversion = getPersonInfoForAppBean(phone).getSelectedAppversion();
        AppVersionType type = AppVersionType.unknown;
        // Stored 0, 1 and 2 map to unknown, person and company, and any other value stays unknown;
        // a stored 2 gives company.
        switch (selectedAppversion) {
            case 0:
                type = AppVersionType.unknown;
                break;
            case 1:
                type = AppVersionType.person;
                break;
            case 2:
                type = AppVersionType.company;
                break;
        }
        return type;
    }

    private void updatePersonInfo(PersonInfoForAppBean personInfoForAppBean) {

    }

    private void save(List<PersonInfoForAppBean> personInfoBeen) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        // The whole list is rewritten each time, and commit writes it before returning.
        editor.putString(LOGIN_PHONE_HISTORY, GsonUtils.toJson(personInfoBeen));
        editor.commit();
    }


    /**
     * @param phone         手机号
     */
    public void saveThirdLoginPhone(String phone, String wx_bingStatus) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        // The status string is stored as given under a per-phone key; phone "123" uses
        // "LOGIN_PHONE_THIRD_123".
        editor.putString(LOGIN_PHONE_THIRD + "_" + phone, wx_bingStatus);
        editor.commit();
    }

    public String getThirdLoginPhone(String phone) {
        // Returns "" when nothing has been saved for this phone.
        return mSharedPreferences.getString(LOGIN_PHONE_THIRD + "_" + phone, "");
    }
}
