/*
 * Wraps one private SharedPreferences file in a process-wide singleton and exposes typed getters
 * and setters for the login session, flags, counters, search histories and per-company selections.
 * init must run before any other method, because it creates the preferences handle and also hands
 * that same handle to IMToken, CpySharedPreferencesUtil and PersonInfoHelper, so their data lands
 * in this file too. Login data enters through saveLoginInfo, which threads one editor through
 * IMToken before a single commit, and cleanData resets those keys on logout. Several lists are
 * kept as JSON strings and rewritten whole on every change: company message types and job searches
 * through Gson, and plain search words through org.json JSONArray.
 */
package com.ixtevan.zenbenix.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.ArraySet;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.ixtevan.zenbenix.AndroidApplication;
import com.ixtevan.zenbenix.UserProvider;
import com.ixtevan.im.activity.company.mode.bean.CompanyManagerTypeInfo;
import com.ixtevan.im.activity.company.mode.bean.CompanyMesseageTypeInfo;
import com.ixtevan.im.activity.company.utils.CpySharedPreferencesUtil;
import com.ixtevan.im.common.PersonInfoHelper;
import com.ixtevan.im.enumtype.CompanyManagerType;
import com.ixtevan.tt.push.PushManager;
import com.ixtevan.tt.retrofit.model.zenbenix.LoginBean;
import com.ixtevan.tt.retrofit.model.job.JobAreaBean;
import com.ixtevan.tt.retrofit.model.job.JobParamsBean;
import com.ixtevan.tt.retrofit.net.api.im.api.IMToken;
import com.ixtevan.tt.retrofit.utils.GsonUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 本地数据的管理类
 */
public class SharedPreferencesUtil {


    /**
     * Name of the preferences file opened in init; every key below is stored in this one file.
     */
    private final String FILENAME = "config.ini";
    private final String SESSION_TOKEN = "session_token";
    private final String EXPIRE_AT = "expire_at";
    private final String UUID = "uuid";
    private final String USERNAME = "username";
    private final String WALLET_LOOK = "wallet_look";
    private final String TEAM_CONTASTS_NUM = "team_contasts_num";
    /**
     * Prefix only; the app's package code is appended, so each installed version gets its own
     * guide flag.
     */
    private final String GUIDE_FIRST = "guide_first_";
    private final String CODE_NONCE = "nonce";
    private final String SEARCH_HISTORY = "search_history";
    private final String INFORM = "inform";
    private final String TEAMID = "conversation_id";
    private final String NOTIFICATION_ENABLE = "NOTIFICATION_ENABLE";
    private final String SELF_START_ENABLE = "SELF_START_ENABLE";
    private final String DEFALUT_VERSIONTYPE = "DEFALUT_VERSIONTYPE";
    private final String TONGJI_TYPE = "tongjitype";
    private final String JOB_SEARCH_HISTORY = "job_search_history";

    /**
     * Public, unlike the other keys, so other classes can address this key directly through the
     * public sharedPreferences field.
     */
    public static final String COMPANY_UUID = "COMPANY_UUID";
    private final String WORK_SPACE_ID = "work_space_id";
    /**
     * Prefix; setAdFlag and getAdFlag append the ad position, so position 2 uses the key
     * AD_FLAG_2.
     */
    private final String AD_FLAG = "AD_FLAG_";
    private final String LOCATION_DEFAULT = "location_default";
    private final String LOCATION_SELECT = "location_select";
    private final String COMPANY_MANAGER_TYPE_DATA = "company_manager_type";
    private final String AVATAR_UPDATE = "avatar_update";
    private final String UNREAD_THREAD_NUM = "unread_thread_num";
    /**
     * Prefix; the notify type number is appended, so types 0 and 1 use subscribe_sn_0 and
     * subscribe_sn_1.
     */
    private final String SUBSCRIBE_SN_ = "subscribe_sn_";
    private final String COMPANY_MESSEAGE_TYPE = "company_messeage_type";
    private final String GROUP_NOTICE_TYPE = "GROUP_NOTICE_TYPE";
    private final String CLEAN_302_PARENT ="CLEAN_302_PARENT";

    Context context;
    /**
     * Null until init runs, and every accessor dereferences it, so calling any of them before init
     * throws NullPointerException.
     */
    public SharedPreferences sharedPreferences;


    static SharedPreferencesUtil preferencesUtil;

    private SharedPreferencesUtil(){}

    /**
     * Returns the shared object, creating it when the static field is still null; it holds no
     * preferences until init is called on it.
     */
    public static SharedPreferencesUtil instance(){
        if (preferencesUtil == null) {
            synchronized (SharedPreferencesUtil.class) {
                preferencesUtil = new SharedPreferencesUtil();
            }
        }
        return preferencesUtil;
    }

    /**
     * The same SharedPreferences object is passed to three helpers, so tokens, company data and
     * person info saved through them share this file with the keys here.
     */
    public  void init(Context context){
        this.context = context;
        sharedPreferences = context.getSharedPreferences(FILENAME, Context.MODE_PRIVATE);
        IMToken.init().setSharedPreferences(sharedPreferences);
        CpySharedPreferencesUtil.instance().setSharedPreferences(sharedPreferences);
        PersonInfoHelper.instance().setSharedPreferences(sharedPreferences);
    }

    public boolean isCleanParent(){
        return sharedPreferences.getBoolean(CLEAN_302_PARENT,false);
    }

    /**
     * commit writes synchronously, so isCleanParent sees the new value as soon as this returns.
     */
    public void setCleanParent( boolean isClean){
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putBoolean(CLEAN_302_PARENT,isClean);
        edit.commit();
    }

    /**
     * Registers the uuid with PushManager first, then puts token, expiry, uuid and phone into one
     * editor. IMToken.saveUUID and saveCwssoToken each take an editor and return one, and the
     * editor that comes back is committed, so all of these values are written in one synchronous
     * commit.
     */
    public void saveLoginInfo(String phone , LoginBean bean){

        PushManager.login(context,bean.getUuid());
        Log.d("userid返回=", bean.getUuid() );
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString(SESSION_TOKEN, bean.getToken());
        edit.putInt(EXPIRE_AT, bean.getExpire_at());
        edit.putString(UUID, bean.getUuid());
        edit.putString(USERNAME, phone);
        saveCwssoToken(IMToken.init().saveUUID(edit,bean.getUuid()),bean.getToken()).commit();

    }

    public String getCwssoToken(){
        return IMToken.init().getCwssoTokenVal();
    }

    public String getPhoneNum(){
        return sharedPreferences.getString(USERNAME, "");
    }

    /**
     * Login state depends only on the token held by IMToken, not on SESSION_TOKEN; a null or empty
     * token means logged out.
     */
    public boolean isLogin() {
        return !TextUtils.isEmpty(getCwssoToken());
    }

    /**
     * Local logout: blanks the token, expiry and uuid and zeroes the contact and unread counters,
     * but leaves USERNAME, so getPhoneNum still returns the last phone number.
     */
    public void cleanData(){
        Log.e("------","cleanData");
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString(SESSION_TOKEN, "");
        edit.putInt(EXPIRE_AT, 0);
        edit.putString(UUID, "");
        edit.putInt(TEAM_CONTASTS_NUM, 0);
        edit.putInt(UNREAD_THREAD_NUM, 0);
        //清除订阅数据
        edit.putBoolean(SUBSCRIBE_SN_ + 0, true);
        // Writing true matches the default that isSubscribeServiceNotify returns for a missing
        // key, so types 0 and 1 read as subscribed after logout.
        edit.putBoolean(SUBSCRIBE_SN_ + 1, true);

        // Cached beans are blanked through ContextUtils rather than through this file's editor.
        ContextUtils.putBean(context,"contastsBean", "");

        ContextUtils.putBean(context, "bannerBean", "");
        // The uuid blanking and the token clear ride on the same editor chain as the puts above,
        // and apply writes them all asynchronously, unlike the commit in saveLoginInfo.
        clearCwssoToken(IMToken.init().saveUUID(edit,"")).apply();
    }

    /**
     * Blanks only the uuid that IMToken keeps; the local UUID key is left unchanged.
     */
    public void cleanIMUUID(){
        SharedPreferences.Editor edit = sharedPreferences.edit();
        IMToken.init().saveUUID(edit,"").apply();
    }

    /**
     * Thin delegate that returns whatever editor IMToken gives back, so callers can keep chaining
     * before committing.
     */
    private  SharedPreferences.Editor saveCwssoToken( SharedPreferences.Editor editor,String token){
        return IMToken.init().saveCwssoToken(editor,token);
    }

    private  SharedPreferences.Editor clearCwssoToken( SharedPreferences.Editor editor){
        return IMToken.init().clearCwssoToken(editor);
    }

    //zenbenix token
    public String getSession_token() {
        // A missing key and an empty stored value both come back as "", so callers never receive
        // null.
        String token = sharedPreferences.getString(SESSION_TOKEN, null);
        return TextUtils.isEmpty(token) ? "" : token;
    }

    public String getUsername() {
        // The opposite of getSession_token: an empty name is turned into null.
        String name = sharedPreferences.getString(USERNAME, null);
        return TextUtils.isEmpty(name) ? null : name;
    }

    //用户不再显示通知次数
    public int getInformCloseNum() {
        return sharedPreferences.getInt(INFORM, 0);
    }

    public void saveInformCloseNum(int num) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(INFORM, num);
        editor.apply();
    }

    public String getNonce() {
        // Returns the fixed default string when no nonce has been saved.
        return sharedPreferences.getString(CODE_NONCE, "yzjke");
    }

    public void setNonce(String nonce) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(CODE_NONCE, nonce);
        editor.apply();
    }
    public int getPokeNum() {
        // setPokeNum stores text, so a stored value that is not a decimal integer makes this throw
        // NumberFormatException.
        return Integer.parseInt(sharedPreferences.getString("poke_num", "0"));
    }
    public void setPokeNum(String pokeNum) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("poke_num", pokeNum);
        editor.apply();
    }

    public String getUUid() {
        return sharedPreferences.getString(UUID, "");
    }
    public boolean isHasShowPay() {
        return sharedPreferences.getBoolean("ishowPay",false);
    }

    public void setIsHasShowPay(boolean ishowPay) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("ishowPay",ishowPay);
        editor.apply();
    }

    /**
     * Returns 0 when the key is absent or after cleanData has zeroed it.
     */
    public int getExpire_at() {
        return sharedPreferences.getInt(EXPIRE_AT, 0);
    }



    /**
     * Generic string write for any key, committed synchronously.
     */
    public void saveString(String key, String binder) {
        sharedPreferences.edit().putString(key, binder).commit();
    }

    public String getString(String key, String defValue) {
        return sharedPreferences.getString(key, defValue);
    }

    public int getTeamContastsNum() {
        return   sharedPreferences.getInt(TEAM_CONTASTS_NUM, 0);
    }

    public boolean isWalletLook() {
        // Defaults to true when the flag has never been set.
        return   sharedPreferences.getBoolean(WALLET_LOOK, true);
    }

    public boolean isGuide_First() {
        // The key carries the package code, so a package code of 25 reads guide_first_25; after an
        // update changes the code, the flag reads true again until setGuide_First stores it.
        String versionName = AndroidApplication.packageCode(AndroidApplication.getContext());

        return   sharedPreferences.getBoolean(GUIDE_FIRST + versionName, true);
    }


    public void setTeamContastsNum(int num) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(TEAM_CONTASTS_NUM, num);
        editor.apply();
    }


    public void setWallet_Look(boolean itHasLook) {
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putBoolean(WALLET_LOOK, itHasLook);
        edit.commit();
    }

    public void setGuide_First(boolean isFirst) {
        String versionName = AndroidApplication.packageCode(AndroidApplication.getContext());

        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putBoolean(GUIDE_FIRST + versionName, isFirst);
        edit.commit();
    }

    /**
     * ==========================企业消息单独分页====================
     */
    public void saveMesseageType(CompanyMesseageTypeInfo companyManagerTypeInfo) {
        // Upserts one entry into the JSON set under COMPANY_MESSEAGE_TYPE, reading the stored
        // string, parsing it into a HashSet and writing the whole set back. A null argument leaves
        // the store unchanged.
        if (companyManagerTypeInfo == null) {
            return;
        }
        SharedPreferences.Editor editor = sharedPreferences.edit();
        String companyMessageTypeListStr = getCompanyMesseageType();
        Set<CompanyMesseageTypeInfo> companyManagerTypeInfoList;
        try {
            if (!TextUtils.isEmpty(companyMessageTypeListStr)) {
                companyManagerTypeInfoList = GsonUtils.
                        fromJson(companyMessageTypeListStr, new TypeToken<HashSet<CompanyMesseageTypeInfo>>() {
                        }.getType());
                if (companyManagerTypeInfoList == null) {
                    companyManagerTypeInfoList = new HashSet<>();
                }
                // HashSet.add keeps an existing equal element, so the old entry must be removed
                // first or its stale message type would survive this save.
                companyManagerTypeInfoList.remove(companyManagerTypeInfo);
                companyManagerTypeInfoList.add(companyManagerTypeInfo);
            } else {
                companyManagerTypeInfoList = new HashSet<>();
                companyManagerTypeInfoList.add(companyManagerTypeInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // If parsing fails, the stored set is dropped and replaced by a set holding only the
            // new entry.
            companyManagerTypeInfoList = new HashSet<>();
            companyManagerTypeInfoList.add(companyManagerTypeInfo);
        }
        editor.putString(COMPANY_MESSEAGE_TYPE, GsonUtils.toJson(companyManagerTypeInfoList));
        editor.commit();
    }


    /**
     * Builds a probe from the current company id and user uuid and returns the message type of the
     * first stored entry equal to it. It returns 0 when nothing is stored or nothing matches. The
     * set was saved as a JSON array, so it parses as a List here.
     */
    public int getSelectMesseageType() {
        CompanyMesseageTypeInfo companyMesseageTypeInfo = new CompanyMesseageTypeInfo();
        companyMesseageTypeInfo.setCompanyId(UserProvider.getCompanyId());
        companyMesseageTypeInfo.setUserId(SharedPreferencesUtil.instance().getUUid());
        List<CompanyMesseageTypeInfo> companyMesseageTypeInfos = GsonUtils.fromJson(getCompanyMesseageType(), new TypeToken<List<CompanyMesseageTypeInfo>>() {
        }.getType());
        if (companyMesseageTypeInfos != null && !companyMesseageTypeInfos.isEmpty()) {
            for (CompanyMesseageTypeInfo messeageTypeInfo : companyMesseageTypeInfos) {
                if (messeageTypeInfo.equals(companyMesseageTypeInfo)) {
                    return messeageTypeInfo.getMesseageType();
                }
            }
        }
        return 0;
    }

    /**
     * ================================企业管理者==================================
     */
    public String getCompanyManagerType() {
        return sharedPreferences.getString(COMPANY_MANAGER_TYPE_DATA, "");
    }


    /**
     * 获取企业消息界面保存的分页值
     *
     * @return 分页类型列表
     */
    public String getCompanyMesseageType() {
        return sharedPreferences.getString(COMPANY_MESSEAGE_TYPE, "");
    }




    /**
     * 是否选择过公司管理者
     */
    public boolean isSelectCompanyManagerType(String companyId) {
        // The probe carries only the company id; a match depends on how
        // CompanyManagerTypeInfo.equals compares entries. An empty stored string returns false
        // without parsing.
        CompanyManagerTypeInfo companyManagerTypeInfo = new CompanyManagerTypeInfo();
        companyManagerTypeInfo.setCompanyId(companyId);
        String companyManager = getCompanyManagerType();
        if (TextUtils.isEmpty(companyManager)) {
            return false;
        }
        Set<CompanyManagerTypeInfo> companyManagerTypeInfoList = GsonUtils.
                fromJson(companyManager, new TypeToken<ArraySet<CompanyManagerTypeInfo>>() {
                }.getType());
        return companyManagerTypeInfoList.contains(companyManagerTypeInfo) ? true : false;
    }

    /**
     * 得到当前公司选择的管理员type
     */
    public CompanyManagerType getSelectCompanyManager(String companyId) {
        // Parses the stored set twice, once inside isSelectCompanyManagerType and again here to
        // read the manager type.
        CompanyManagerType selectCompanyManagerType = CompanyManagerType.unkown;//默认为未知，不显示
        if (isSelectCompanyManagerType(companyId)) {
            CompanyManagerTypeInfo companyManagerTypeInfo = new CompanyManagerTypeInfo();
            companyManagerTypeInfo.setCompanyId(companyId);
            Set<CompanyManagerTypeInfo> companyManagerTypeInfoList = GsonUtils.
                    fromJson(getCompanyManagerType(), new TypeToken<ArraySet<CompanyManagerTypeInfo>>() {
                    }.getType());
            // This lookup matches on company id string equality and copies the manager type of the
            // first matching entry into the probe.
            for (CompanyManagerTypeInfo companyManagerTypeInfo1 : companyManagerTypeInfoList) {
                if (companyManagerTypeInfo1.getCompanyId().equals(companyId)) {
                    companyManagerTypeInfo.setManagerType(companyManagerTypeInfo1.getManagerType());
                    break;
                }
            }
            // Maps stored codes to the enum; for example, a stored managerType of 2 gives
            // xiangmuguanli, and 0 or any value outside 1 to 3 gives unkown.
            switch (companyManagerTypeInfo.getManagerType()) {
                //招聘这么管理
                case 1:
                    selectCompanyManagerType = CompanyManagerType.zhaoxiannashi;
                    break;
                //项目管理员
                case 2:
                    selectCompanyManagerType = CompanyManagerType.xiangmuguanli;
                    break;
                //绩效管理
                case 3:
                    selectCompanyManagerType = CompanyManagerType.jixiaoguanli;
                    break;
                //未知，或未选择
                case 0:
                default:
                    selectCompanyManagerType = CompanyManagerType.unkown;

            }
        } else {
            selectCompanyManagerType = CompanyManagerType.unkown;
        }
        return selectCompanyManagerType;
    }

    /**
     * 存储搜索的词
     */
    public void saveJobSearchHistory(JobParamsBean.ParamsBean.NameBean searchInfo) {
        // Keeps at most ten job searches, most recent first. A null argument leaves the store
        // unchanged.
        if (searchInfo == null) {
            return;
        }
        SharedPreferences.Editor editor = sharedPreferences.edit();
        String companyManagerTypeInfoStr = getJobSearchHistory();
        List<JobParamsBean.ParamsBean.NameBean> searchInfoList;
        try {
            if (!TextUtils.isEmpty(companyManagerTypeInfoStr)) {
                searchInfoList = GsonUtils.
                        fromJson(companyManagerTypeInfoStr, new TypeToken<List<JobParamsBean.ParamsBean.NameBean>>() {
                        }.getType());
                if (searchInfoList == null) {
                    searchInfoList = new ArrayList<>();
                }
                // Removal relies on NameBean.equals; re-saving an existing term moves it to the
                // front instead of adding a duplicate.
                if (searchInfoList.contains(searchInfo)) {
                    searchInfoList.remove(searchInfo);
                }
                searchInfoList.add(0,searchInfo);

                // With ten stored terms a to j, saving k gives eleven, k then a to j, and the cut
                // to ten drops j, the oldest.
                if (searchInfoList.size()>10){
                    searchInfoList = searchInfoList.subList(0,10);
                }
            } else {
                searchInfoList = new ArrayList<>();
                searchInfoList.add(searchInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // If parsing fails, the stored history is replaced by a list holding only the new
            // term.
            searchInfoList = new ArrayList<>();
            searchInfoList.add(searchInfo);
        }

        editor.putString(JOB_SEARCH_HISTORY, GsonUtils.toJson(searchInfoList));
        editor.commit();
    }

    public String getJobSearchHistory() {
        return sharedPreferences.getString(JOB_SEARCH_HISTORY, "");
    }

    /**
     * Stores "" instead of removing the key, so getJobSearchHistory returns "" and the next save
     * starts a new list.
     */
    public void clearJobSearchHistory() {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(JOB_SEARCH_HISTORY, "");
        editor.commit();
    }

    /**
     * Keeps up to five words, oldest first and newest last, after first dropping any copy of the
     * new word. With a, b, c, d, e stored, saving c gives a, b, d, e, c. The method returns true
     * whenever it returns, and on JSONException nothing is written.
     */
    public boolean saveSearchHistory(String history) {
        String searchHistory = getSearchHistory();
        if (TextUtils.isEmpty(searchHistory)) {
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(history);

            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(SEARCH_HISTORY, jsonArray.toString());
            editor.commit();
        } else {
            try {
                JSONArray hitoryArray = new JSONArray(searchHistory);
                JSONArray newhitoryArray = new JSONArray();
                for (int i = 0; i < hitoryArray.length(); i++) {
                    String value = hitoryArray.getString(i);
                    if (!value.equals(history)) {
                        newhitoryArray.put(value);
                    }
                }
                // With five other words left, the new word is appended and index 0 is skipped:
                // saving f over a to e stores b, c, d, e, f.
                if (newhitoryArray.length() >= 5) {//用户存储5个搜索关键字
                    JSONArray array = new JSONArray();
                    newhitoryArray.put(history);
                    for (int i =1;i<newhitoryArray.length();i++) {
                        array.put(newhitoryArray.getString(i));
                    }
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString(SEARCH_HISTORY, array.toString());
                    editor.commit();
                } else {
                    newhitoryArray.put(history);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString(SEARCH_HISTORY, newhitoryArray.toString());
                    editor.commit();
                }
            }  catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    public void deleteSearchHistory(String history) {
        String searchHistory = getSearchHistory();
        // The guard checks the word being deleted, not the stored history. When the history is "",
        // new JSONArray("") throws JSONException, which is caught, so nothing is written.
        if (!TextUtils.isEmpty(history)) {
            try {
                JSONArray array = new JSONArray();
                JSONArray hitoryArray = new JSONArray(searchHistory);
                for (int i = 0; i < hitoryArray.length(); i++) {
                    String value = hitoryArray.getString(i);
                    if (!value.equals(history)) {
                        array.put(value);
                    }
                }
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString(SEARCH_HISTORY, array.toString());
                editor.commit();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public String getSearchHistory() {
        return sharedPreferences.getString(SEARCH_HISTORY, "");
    }

    public void setSelfStartPrompt(int enable) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(SELF_START_ENABLE, enable);
        editor.commit();
    }

    public int getSelfStartPrompt() {
        // Returns 0 when no value has been set.
        return sharedPreferences.getInt(SELF_START_ENABLE, 0);
    }

    public void setCompanyUUid(String companyUserUuid) {
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString(COMPANY_UUID, companyUserUuid);
        edit.commit();
    }

    public String getCompanyUUid() {
        // An empty stored id is turned into null, matching a missing key.
        String workSpaceId = sharedPreferences.getString(COMPANY_UUID, null);
        return TextUtils.isEmpty(workSpaceId) ? null : workSpaceId;
    }

    public void setAdFlag(int position) {
        String flag = AD_FLAG + position;
        SharedPreferences.Editor edit = sharedPreferences.edit();
        // Records the current time in milliseconds for this position, and getAdFlag returns 0 if
        // the position was never recorded.
        edit.putLong(flag, System.currentTimeMillis());
        edit.commit();
    }

    public long getAdFlag(int position) {
        String flag = AD_FLAG + position;
        return sharedPreferences.getLong(flag, 0);
    }

    /**
     * 设置默认地址
     */
    public void setDefaultLocation(String defaultLocation) {
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString(LOCATION_DEFAULT, defaultLocation);
        edit.commit();
    }
    /**
     * 获取默认地址
     */
    public String getDefaultLocation() {
        return sharedPreferences.getString(LOCATION_DEFAULT, "");
    }
    /**
     * 设置地址
     */
    public void setLocation(String location) {
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString(LOCATION_SELECT, location);
        edit.commit();
    }
    /**
     * Builds an area bean and stores it as JSON through setLocation(String). An id of -1 ignores
     * the given name and stores the fixed name 全国.
     */
    public void setLocation(int id,String name) {
        JobAreaBean.CitysBean.ChildrenBean data = new JobAreaBean.CitysBean.ChildrenBean();
        data.setId(id);
        if(id==-1){
            data.setName("全国");
        }else {
            data.setName(name);
        }
        setLocation(GsonUtils.toJson(data));
    }

    /**
     * 获取地址
     */
    public String getLocation() {
        return sharedPreferences.getString(LOCATION_SELECT, "");
    }

    /**
     * 更新头像，用于更新头像
     */
    public void setAvatarUpdata() {
        SharedPreferences.Editor edit = sharedPreferences.edit();
        // Each call stores the current time in milliseconds as text, so the value is different
        // after every avatar update.
        edit.putString(AVATAR_UPDATE, String.valueOf(System.currentTimeMillis()));
        edit.commit();
    }

    public String getAvatarUpdata() {
        return sharedPreferences.getString(AVATAR_UPDATE, "");
    }

    public int getUnReadThreadNum(){
        return sharedPreferences.getInt(UNREAD_THREAD_NUM,0);
    }

    public void setUnReadThreadNum(int unReadThreadNum){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(UNREAD_THREAD_NUM,unReadThreadNum);
        // apply writes asynchronously, so the call returns before the count reaches disk.
        editor.apply();
    }

    /**
     * ===============================版本更新相关===============================
     * 是否忽略当前版本更新
     */
    public boolean isIgnoreCurrentUpdate(int min_version){
        // The key combines the app version code and min_version; for example, code 30 with
        // min_version 28 gives isIgnoreUpdate30-28. An ignore choice therefore holds only for that
        // pair and no longer applies once the version code changes.
        String strIgnoreCurrentUpdate = "isIgnoreUpdate"+ContextUtils.getVersionCode(AndroidApplication.getContext())+"-"+min_version;
        return sharedPreferences.getBoolean(strIgnoreCurrentUpdate,false);
    }

    /**
     * 是否忽略当前版本更新
     */
    public void setIgnoreCurrentUpdate(boolean isChecked, int min_version){
        String strIgnoreCurrentUpdate = "isIgnoreUpdate"+ContextUtils.getVersionCode(AndroidApplication.getContext())+"-"+min_version;
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putBoolean(strIgnoreCurrentUpdate,isChecked);
        edit.apply();
    }

    /**
     * 判断某个订阅支持是否是已经订阅
     * @param serviceNotifyType 对应服务通知类型
     * @return true 已订阅；false 没有订阅
     */
    public boolean isSubscribeServiceNotify(int serviceNotifyType) {
        // Defaults to true, so a notify type that has never been set counts as subscribed.
        return sharedPreferences.getBoolean(SUBSCRIBE_SN_ + serviceNotifyType, true);
    }

    /**
     * 设置某个企业对于的订阅状态
     * @param serviceNotifyType 对应服务通知类型
     * @param isSubscribeSn 是否订阅 true 订阅；false 没有订阅
     */
    public void setSubscribeServiceNotifyStatus(int serviceNotifyType, boolean isSubscribeSn) {
        sharedPreferences.edit().putBoolean(SUBSCRIBE_SN_ + serviceNotifyType, isSubscribeSn).apply();
    }


    /**
     * 判断该用户是否显示过新版的了解云助理的view
     */
    public boolean isShowNewGuideView(){
        // Defaults to false until setShowNewGuideView stores true.
        return sharedPreferences.getBoolean("isShowNewGuideView",false);
    }

    public void setShowNewGuideView(boolean isShowNewGuideView){
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putBoolean("isShowNewGuideView",isShowNewGuideView);
        edit.apply();
    }



}
