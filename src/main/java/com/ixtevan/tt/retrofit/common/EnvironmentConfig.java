/*
 * Holds the app's active server addresses in public static fields and switches them among three
 * fixed sets: release, pre-release (RreEnvironment) and debug. initHttpEnv chooses the set: a
 * non-debuggable build is forced to release, while a debuggable build uses the flag stored in
 * SharedPreferences, which defaults to debug when nothing was saved. setHttpEnv copies every
 * constant of the chosen nested class into the shared fields, so it must run before anything reads
 * them, since they stay null until then. saveConfigHttpEnv, called from DebugEnvActivity, only
 * stores the flag; it has no effect until setHttpEnv runs again.
 */
package com.ixtevan.tt.retrofit.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.ixtevan.tt.retrofit.utils.AppUtils;

public class EnvironmentConfig  {

    /**
     * Flags stored in preferences and passed to setHttpEnv; any other integer is handled as
     * release.
     */
    public static final int ENV_FLAG_RELEASE = 0;
    public static final int ENV_FLAG_PRE = 1;
    public static final int ENV_FLAG_DEBUG = 2;

    /**
     * Active addresses read by the rest of the app; each is null until setHttpEnv copies it from
     * one nested class.
     */
    public static String web_base_url;
    public static String api_company_baseurl;
    public static String api_main_baseurl;
    public static String job_baseUrl;
    public static String api_organization_baseurl;
    public static String performance_baseurl;
    public static String api_baseUrl;
    public static String zaime_baseUrl;
    public static String zone_baseUrl;
    public static String zone_shareUrl;
    public static String topic_shareUrl;

    /**
     * IM settings switched together with the HTTP addresses; in every set PRIOR_IP holds a host
     * name and PORT is a string, not a number.
     */
    public static String IM_API_BASE_URL ;
    public static String IM_FILESERVER;
    public static String PRIOR_IP ;
    public static String PORT ;



    //初始化 http 的配置
    public static void initHttpEnv(Context context){
        // AppUtils.isApkInDebug picks the branch; a non-debuggable build never looks at the stored
        // flag, so a value saved in testing cannot redirect it.
        if(AppUtils.isApkInDebug(context)){
            // 如果是测试版本,拿到用户配置的 环境参数
            setHttpEnv(getConfigHttpEnv(context));
        }else{
            //正式版本
            setHttpEnv(ENV_FLAG_RELEASE);
        }
    }


    /**
     * Sets all fifteen shared fields from the nested class matching the flag.
     */
    public static void setHttpEnv(int httpEnv){

        // Logs at error level on every call, including the recursive one, so an unknown flag such
        // as 5 is logged as 5 and then as 0.
        Log.e(">>>>>","httpEnv:"+httpEnv);

        // Each branch has to assign every field; one left out would keep whatever value the
        // previously chosen environment gave it.
        if(httpEnv ==  ENV_FLAG_RELEASE){
            // 正式环境
            api_company_baseurl = ReleaseEnvironment.api_company_baseurl;
            api_main_baseurl = ReleaseEnvironment.api_main_baseurl;
            job_baseUrl = ReleaseEnvironment.job_baseUrl;
            api_organization_baseurl = ReleaseEnvironment.api_organization_baseurl;
            performance_baseurl = ReleaseEnvironment.performance_baseurl;
            web_base_url = ReleaseEnvironment.web_base_url;
            api_baseUrl = ReleaseEnvironment.api_baseUrl;
            api_baseUrl = ReleaseEnvironment.api_baseUrl;
            zaime_baseUrl = ReleaseEnvironment.zaime_baseUrl;
            zone_baseUrl = ReleaseEnvironment.zone_baseUrl;
            zone_shareUrl = ReleaseEnvironment.zone_shareUrl;
            topic_shareUrl = ReleaseEnvironment.topic_shareUrl;

            // IM
            IM_API_BASE_URL = ReleaseEnvironment.IM_API_BASE_URL;
            IM_FILESERVER = ReleaseEnvironment.IM_FILESERVER;
            PRIOR_IP = ReleaseEnvironment.PRIOR_IP;
            PORT = ReleaseEnvironment.PORT;

        }else if(ENV_FLAG_PRE == httpEnv){
            // 预发布
            api_company_baseurl = RreEnvironment.api_company_baseurl;
            api_main_baseurl = RreEnvironment.api_main_baseurl;
            job_baseUrl = RreEnvironment.job_baseUrl;
            api_organization_baseurl = RreEnvironment.api_organization_baseurl;
            performance_baseurl = RreEnvironment.performance_baseurl;
            web_base_url = RreEnvironment.web_base_url;
            api_baseUrl = RreEnvironment.api_baseUrl;
            api_baseUrl = RreEnvironment.api_baseUrl;
            zaime_baseUrl = RreEnvironment.zaime_baseUrl;
            zone_baseUrl = RreEnvironment.zone_baseUrl;
            zone_shareUrl = RreEnvironment.zone_shareUrl;
            topic_shareUrl = RreEnvironment.topic_shareUrl;

            IM_API_BASE_URL = RreEnvironment.IM_API_BASE_URL;
            IM_FILESERVER = RreEnvironment.IM_FILESERVER;
            PRIOR_IP = RreEnvironment.PRIOR_IP;
            PORT = RreEnvironment.PORT;
        }
        else if(ENV_FLAG_DEBUG == httpEnv){
            // 测试
            api_company_baseurl = DebugEnvironment.api_company_baseurl;
            api_main_baseurl = DebugEnvironment.api_main_baseurl;
            job_baseUrl = DebugEnvironment.job_baseUrl;
            api_organization_baseurl = DebugEnvironment.api_organization_baseurl;
            performance_baseurl = DebugEnvironment.performance_baseurl;
            web_base_url = DebugEnvironment.web_base_url;
            api_baseUrl = DebugEnvironment.api_baseUrl;
            api_baseUrl = DebugEnvironment.api_baseUrl;
            zaime_baseUrl = DebugEnvironment.zaime_baseUrl;
            zone_baseUrl = DebugEnvironment.zone_baseUrl;
            zone_shareUrl = DebugEnvironment.zone_shareUrl;
            topic_shareUrl = DebugEnvironment.topic_shareUrl;

            IM_API_BASE_URL = DebugEnvironment.IM_API_BASE_URL;
            IM_FILESERVER = DebugEnvironment.IM_FILESERVER;
            PRIOR_IP = DebugEnvironment.PRIOR_IP;
            PORT = DebugEnvironment.PORT;

        }else{
            // An unknown flag, e.g. 3, recurses once with ENV_FLAG_RELEASE, which matches the
            // first branch, so the recursion stops after a single level.
            setHttpEnv(ENV_FLAG_RELEASE);
        }

    }


    /**
     * Debug set, picked by ENV_FLAG_DEBUG; zone_baseUrl and IM_FILESERVER point at the same IP
     * address and differ only by port.
     */
    public static class DebugEnvironment{
        public static final String web_base_url = "https://app.staging.example";

         public static final String api_company_baseurl = "https://ent.staging.example/";
         public static final String api_main_baseurl = "https://passport.staging.example/";
         public static final String job_baseUrl = "https://resident.staging.example/";
         public static final String api_organization_baseurl = "https://org2.staging.example/";
         public static final String performance_baseurl = "https://monitor.staging.example/";

        public static final String api_baseUrl = "https://test.staging.example/";

        public static final String zaime_baseUrl = "https://z.staging.example/";

        public static final String zone_baseUrl = "https://203.0.113.10:8059/";
        public static final String zone_shareUrl = "https://m.staging.example/";
        public static final String topic_shareUrl = "https://test.staging.example/topics/";

        public static final String IM_API_BASE_URL = "https://im-api.staging.example/";
        public static final String IM_FILESERVER = "https://203.0.113.10:8067/";
        public static final String PRIOR_IP = "test.staging.example";
        public static final String PORT = "9000";
    }

    /**
     * Pre-release set, picked by ENV_FLAG_PRE; it shares PRIOR_IP, PORT and zone_shareUrl with the
     * debug set and uses plain http for several entries.
     */
    public static class RreEnvironment{
        public static final String web_base_url = "https://beta-app.staging.example";

        public static final String api_company_baseurl = "https://beta-ent.staging.example/";
        public static final String api_main_baseurl = "https://beta-passport.staging.example/";
        public static final String job_baseUrl = "https://beta-resident.staging.example/";
        public static final String api_organization_baseurl = "https://beta-org.staging.example/";
        public static final String performance_baseurl = "https://beta-monitor.staging.example/";

        public static final String api_baseUrl = "https://beta.staging.example/";

        public static final String zaime_baseUrl = "http://z.staging.example/";

        public static final String zone_baseUrl = "http://203.0.113.10:8059/";
        public static final String zone_shareUrl = "https://m.staging.example/";
        public static final String topic_shareUrl = "http://test.staging.example/topics/";

        public static final String IM_API_BASE_URL = "https://beta-im-api.staging.example/";
        public static final String IM_FILESERVER = "http://203.0.113.10:8067/";
        public static final String PRIOR_IP = "test.staging.example";
        public static final String PORT = "9000";
    }

    //正式参数
    public static class ReleaseEnvironment{
        /**
         * Release set, used for ENV_FLAG_RELEASE, for any unknown flag and always in
         * non-debuggable builds.
         */
        public static final String web_base_url = "https://app.service.example";

        public static final String api_company_baseurl = "https://e.service.example/";
        public static final String api_main_baseurl = "https://passport.service.example/";
        public static final String job_baseUrl = "https://zhaopin.service.example/";
        public static final String api_organization_baseurl = "https://org.service.example/";
        public static final String performance_baseurl = "https://em.service.example/";

        public static final String api_baseUrl = "https://www.service.example/";

        public static final String zaime_baseUrl = "https://community.service.example/";

        public static final String zone_baseUrl = "https://quan.service.example/";
        public static final String zone_shareUrl = "https://m.service.example/";
        public static final String topic_shareUrl = "https://www.service.example/topics/";

        public static final String IM_API_BASE_URL = "https://i.service.example/";
        public static final String IM_FILESERVER = "https://imapi.service.example/";
        public static final String PRIOR_IP = "im.service.example";
        public static final String PORT = "9000";


    }


/**************    不同环境下的SharedPreferences *******************/

    private static SharedPreferences sharedPreferences ;
    /**
     * Preferences file that holds the flag under the key ConfigHttpEnv, the key both
     * saveConfigHttpEnv and getConfigHttpEnv use.
     */
    private static final String FILE_NAME="environment_config";

    /**
     * The value is stored as given, with no check that it is one of the three flags; setHttpEnv
     * later maps any other value to release.
     */
    public static void saveConfigHttpEnv(Context context,int env){
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putInt("ConfigHttpEnv", env);
        editor.commit();
    }

    /**
     * Returns ENV_FLAG_DEBUG when no flag was ever saved, so a fresh debuggable install starts on
     * the debug servers.
     */
    public static int getConfigHttpEnv(Context context){
        return getSharedPreferences(context).getInt("ConfigHttpEnv",ENV_FLAG_DEBUG);
    }

    /**
     * The first call caches the SharedPreferences instance in the static field, and later calls
     * return that cached instance whatever context they pass.
     */
    private static SharedPreferences getSharedPreferences(Context context){
        if(sharedPreferences == null){
            sharedPreferences = context.getSharedPreferences(FILE_NAME,Context.MODE_PRIVATE);
        }
        return sharedPreferences ;
    }

}
