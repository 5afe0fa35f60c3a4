/*
 * Keeps app settings, login state and search history in one private SharedPreferences file behind
 * a lazily created singleton. Callers get the object through instance() and must call
 * init(context) once before anything else, because every reader and writer goes through the
 * sharedPreferences field that init sets. Each writer opens its own editor; some commit
 * synchronously and others apply in the background. Lists are stored as Gson JSON under a caller
 * tag, and search history as a JSON array of at most five distinct strings, newest last.
 */
package com.ixtevan.shao.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixtevan.tt.retrofit.model.clouderwoek.LoginBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class SharedPreferencesUtil {
    private final String FILENAME = "config.ini";
    Context context;
    /**
     * Volatile, so a thread that sees a non-null value in the unlocked check of instance() also
     * sees a fully constructed object.
     */
    static volatile SharedPreferencesUtil preferencesUtil = null;

    //单例，通过instance()获取
    private SharedPreferencesUtil() {
    }

    /**
     * The first null check skips locking once the instance exists; the second, under the lock,
     * stops two threads that both saw null from creating two instances.
     */
    public static SharedPreferencesUtil instance() {
        if (preferencesUtil == null) {
            synchronized (SharedPreferencesUtil.class) {
                if (preferencesUtil == null) {
                    preferencesUtil = new SharedPreferencesUtil();
                }
            }
        }
        return preferencesUtil;
    }

    /**
     * Until this runs, sharedPreferences is null and every other method throws
     * NullPointerException; calling it again reopens the same config.ini file.
     */
    public void init(Context context) {
        this.context = context;
        sharedPreferences = context.getSharedPreferences(FILENAME, Context.MODE_PRIVATE);
    }

    SharedPreferences sharedPreferences;
    private final String SESSION_TOKEN = "session_token";
    private final String EXPIRE_AT = "expire_at";
    private final String UUID = "uuid";
    private final String USERNAME = "username";
    private final String PASSWORD = "password";
    private final String WALLET_LOOK = "wallet_look";
    private final String TEAM_CONTASTS_NUM = "team_contasts_num";
    private final String GUIDE_FIRST = "guide_first";
    private final String CODE_NONCE = "nonce";
    private final String SEARCH_HISTORY = "search_history";
    private final String INFORM = "inform";

    //将列表转成json按tag保存，保存前会清空该tag已存的数据
    public <T> void setDataList(String tag, List<T> datalist) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // A null or empty list returns before anything is written, so any list already stored
        // under tag stays as it was.
        if (null == datalist || datalist.size() <= 0)
            return;

        Gson gson = new Gson();
        //转换成json数据，再保存
        String strJson = gson.toJson(datalist);
        // Remove and put sit in one editor, and the put takes effect, so the tag ends up holding
        // the new JSON.
        editor.remove(tag);
        editor.putString(tag, strJson);
        editor.commit();
    }

    //读取tag对应的列表，clazz为列表元素的类型
    public <T> List<T> getDataList(String tag, Class<T> clazz) {
        List<T> datalist = new ArrayList<T>();
        // A tag that was never saved gives a new empty list rather than null.
        String strJson = sharedPreferences.getString(tag, null);
        if (null == strJson) {
            return datalist;
        }
        Gson gson = new Gson();
        // getParameterized builds the type List<clazz>, so Gson creates elements of clazz instead
        // of generic maps.
        datalist = gson.fromJson(strJson, TypeToken.getParameterized(List.class, clazz).getType());
        return datalist;
    }

    /**
     * Uses commit, so the token and expiry are on disk before the method returns.
     */
    public void saveSession_token(String session_token, int expire_at) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(SESSION_TOKEN, session_token);
        editor.putInt(EXPIRE_AT, expire_at);
        editor.commit();
    }

    public void saveUsername(String username, String password) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(USERNAME, username);
        editor.putString(PASSWORD, password);
        editor.commit();
    }

    public void saveLoginInfo(LoginBean loginBean) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(SESSION_TOKEN, loginBean.getSession_token());
        editor.putInt(EXPIRE_AT, loginBean.getExpire_at());
        editor.putString(UUID, loginBean.getId());
        editor.commit();
    }

    //清空登录信息
    public void cleanData() {
        // Writes blank values instead of removing keys and leaves USERNAME in place, so the
        // username survives logout; the edits are applied in the background.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(SESSION_TOKEN, "");
        editor.putInt(EXPIRE_AT, 0);
        editor.putString(UUID, "");
        editor.putString(PASSWORD, "");
        editor.putInt(TEAM_CONTASTS_NUM, 0);
        // Also blanks the contastsBean and bannerBean entries through ContextUtils, which receives
        // the context saved by init.
        ContextUtils.putBean(context, "contastsBean", "");
        ContextUtils.putBean(context, "bannerBean", "");
        editor.apply();
    }


    public String getSession_token() {
        String session_token = sharedPreferences.getString(SESSION_TOKEN, null);
        // An empty string counts as absent, so after cleanData this returns null rather than "".
        if (TextUtils.isEmpty(session_token)) session_token = null;
        return session_token;
    }

    public String getUsername() {
        String username = sharedPreferences.getString(USERNAME, null);
        if (TextUtils.isEmpty(username)) username = null;
        return username;
    }

    public String getPassword() {
        String username = sharedPreferences.getString(PASSWORD, null);
        if (TextUtils.isEmpty(username)) username = null;
        return username;
    }

    public int getInformCloseNum() {
        return sharedPreferences.getInt(INFORM, 0);
    }

    public void saveInformCloseNum(int num) {
        SharedPreferences.Editor sp = sharedPreferences.edit();
        sp.putInt(INFORM, num);
        sp.apply();

    }

    public String getNonce() {
        // Returns a fixed default until setNonce stores a value.
        return sharedPreferences.getString(CODE_NONCE, "yzjke");
    }

    public void setNonce(String nonce) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(CODE_NONCE, nonce);
        editor.apply();
    }

    public String getUUid() {
        // Unlike getSession_token, this returns "" rather than null when the id is unset or
        // cleared.
        return sharedPreferences.getString(UUID, "");
    }

    public int getExpire_at() {
        return sharedPreferences.getInt(EXPIRE_AT, 0);
    }

    /**
     * Any key can be written here, including the named keys above, since they share one file.
     */
    public void saveString(String key, String value) {
        SharedPreferences.Editor sp = sharedPreferences.edit();
        sp.putString(key, value).commit();
    }

    public String getString(String key, String defValue) {
        return sharedPreferences.getString(key, defValue);
    }

    public int getTeamContastsNum() {
        return sharedPreferences.getInt(TEAM_CONTASTS_NUM, 0);
    }

    /**
     * Both flags read as true until a setter stores false.
     */
    public boolean isWalletLook() {
        return this.sharedPreferences.getBoolean(WALLET_LOOK, true);
    }

    public boolean isGuide_First() {
        return this.sharedPreferences.getBoolean(GUIDE_FIRST, true);
    }

    public void setTeamContastsNum(int num) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(TEAM_CONTASTS_NUM, num);
        editor.apply();
    }

    public void setWallet_Look(boolean islook) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(WALLET_LOOK, islook);
        editor.commit();
    }

    public void setGuide_First(boolean isfirst) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(GUIDE_FIRST, isfirst);
        editor.commit();
    }


    /*
     * 保存数据
     */
    public boolean saveSearchHistory(String search_str) {
        // Entries equal to search_str are filtered out first, then search_str is appended, so a
        // repeated search moves to the end instead of appearing twice.
        String search_history = getSearchHistory();
        if (TextUtils.isEmpty(search_history)) {
            JSONArray array = new JSONArray();
            array.put(search_str);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(SEARCH_HISTORY, array.toString());
            editor.commit();
        } else {
            try {
                JSONArray array = new JSONArray(search_history);

                JSONArray array1 = new JSONArray();
                for (int i = 0; i < array.length(); i++) {
                    String history = array.getString(i);
                    if (!history.equals(search_str)) {
                        array1.put(history);
                    }
                }
                array = array1;
                // With five entries left after filtering, appending gives six and the copy from
                // index 1 drops the oldest; for example ["a","b","c","d","e"] plus "f" becomes
                // ["b","c","d","e","f"], while saving "c" gives ["a","b","d","e","c"].
                if (array.length() >= 5) {
                    JSONArray newJsonarray = new JSONArray();
                    array.put(search_str);
                    for (int i = 1; i < array.length(); i++) {
                        String history = array.getString(i);
                        newJsonarray.put(history);
                    }
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString(SEARCH_HISTORY, newJsonarray.toString());
                    editor.commit();
                } else {
                    array.put(search_str);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString(SEARCH_HISTORY, array.toString());
                    editor.commit();
                }
            } catch (JSONException e) {
                // If the stored text is not a JSON array, nothing is written, yet the method still
                // returns true.
                e.printStackTrace();
            }
        }
        return true;
    }

    /*
     * 删除搜索历史
     */
    public void deleteSearchHistory(String search_str) {
        String search_history = getSearchHistory();
        // An empty search_str leaves the history unchanged.
        if (TextUtils.isEmpty(search_str)) {
        } else {
            try {
                JSONArray newJsonarray = new JSONArray();
                // When no history is stored, parsing "" throws JSONException, which is caught
                // below, so nothing is written.
                JSONArray jsonArray = new JSONArray(search_history);
                for (int i = 0; i < jsonArray.length(); i++) {
                    String history = jsonArray.getString(i);
                    if (!history.equals(search_str)) {
                        newJsonarray.put(history);
                    }
                }
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString(SEARCH_HISTORY, newJsonarray.toString());
                editor.commit();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 读取数据
     */
    public String getSearchHistory() {
        // Returns "" when nothing is stored, which saveSearchHistory treats as an empty history.
        return sharedPreferences.getString(SEARCH_HISTORY, "");
    }
}
