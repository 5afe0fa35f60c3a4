/*
 * Builds one shared OkHttpClient and hands out Retrofit service proxies over it, caching one
 * Retrofit per base URL. Every request first passes an application interceptor that picks a set of
 * headers and query parameters by matching substrings of the URL, then a network interceptor that
 * logs bodies. initContext should run before the first getInstance, because the constructor adds
 * the Chuck interceptor only when the static context is already set. The user agent and code_json
 * are mutable fields on the singleton.
 */
package com.ixtevan.tt.retrofit.net;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.zenbenix.analysys.Analysys;
import com.orhanobut.logger.Logger;
import com.ixtevan.tt.retrofit.net.api.im.api.IMToken;
import com.ixtevan.tt.retrofit.net.support.LoggingInterceptor;
import com.ixtevan.tt.retrofit.utils.ChuckUtils;
import com.ixtevan.tt.retrofit.utils.EncryptUtils;
import com.ixtevan.tt.retrofit.utils.Workspace;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiConnection {
    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a partly
     * built instance.
     */
    private static volatile ApiConnection apiConnection;
    /**
     * Keyed by the exact base URL string, so "x/" and "x" give two Retrofit objects; entries are
     * never removed.
     */
    private Map<String, Retrofit> retrofitMap = new HashMap<>();
    private static String appVersion;
    /**
     * Static and set only through initContext; getAppVersion and the constructor both read it.
     */
    private static Context context;
    private OkHttpClient okHttpClient;
    /**
     * Only stored and returned here; nothing in this class reads it.
     */
    private JSONObject code_json;
    private String user_Agent;

    /**
     * Retries packageCode on each call while the cached value is empty. Because packageCode
     * returns "" on failure, a failed lookup is tried again next time, and it needs a non-null
     * context.
     */
    public static String getAppVersion() {
        if (TextUtils.isEmpty(appVersion)) {
            appVersion = packageCode(context);
        }
        return appVersion;
    }

    public static void initContext(Context mcontext) {
        context = mcontext;
        appVersion = packageCode(context);
    }

    /**
     * Double-checked locking: the unsynchronized check skips the lock after creation, and the
     * second check stops two threads that both saw null from building two clients.
     */
    public static ApiConnection getInstance() {
        if (apiConnection == null) {
            synchronized (ApiConnection.class) {
                if (apiConnection == null) {
                    apiConnection = new ApiConnection();
                }
            }
        }
        return apiConnection;
    }

    private ApiConnection() {
        //日志拦截器
        LoggingInterceptor logging = new LoggingInterceptor(new MyLog());
        logging.setLevel(LoggingInterceptor.Level.BODY);

        //公共参数拦截器
        Interceptor headerInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                Request newRequest;
                // Branches are tested in order on the full URL string and the first match wins, so
                // a portal URL containing "banners" gets the first branch and no token or Cookie
                // headers.
                if (request.url().toString().contains("banners") || request.url().toString().contains("activity/popup")) {
                    HttpUrl httpUrl = request.url()
                            .newBuilder()
                            .addQueryParameter("platform", "app")
                            .build();

                    newRequest = request.newBuilder()
                            .addHeader("app-ver", appVersion)
                            .addHeader("distinct-id", Analysys.instance().getDistinctId())
                            .method(request.method(), request.body())
                            .url(httpUrl)
                            .build();
                } else if (request.url().toString().contains("https://portal.service.example/")) {
                    // Unlike the other branches, the URL is left unchanged and no query parameters
                    // are added.
                    newRequest = request.newBuilder()
                            .addHeader("User-Agent", getUser_Agent())
                            .addHeader("Cookie", IMToken.init().getCwssoToken())
                            .addHeader("token", IMToken.init().getCwssoTokenVal())
                            .addHeader("app-ver", appVersion)
                            .addHeader("distinct-id", Analysys.instance().getDistinctId())
                            .method(request.method(), request.body())
                            .build();
                } else if (request.url().toString().contains("https://office.service.example")) {

                    // One millis value feeds both the sign and the timestamp header, so the two
                    // always agree.
                    long millis = System.currentTimeMillis();
                    // The sign is the MD5 of the token value, the fixed text "api_1.0.0" and the
                    // millis, concatenated in that order.
                    String sign = EncryptUtils.MD5(IMToken.init().getCwssoTokenVal() + "api_1.0.0" + millis);
                    newRequest = request.newBuilder()
                            .addHeader("User-Agent", getUser_Agent())
                            .addHeader("Cookie", IMToken.init().getCwssoToken())
                            .addHeader("token", IMToken.init().getCwssoTokenVal())
                            .addHeader("app-ver", appVersion)
                            .addHeader("distinct-id", Analysys.instance().getDistinctId())
                            .addHeader("timestamp", String.valueOf(millis))
                            .addHeader("sign", sign)
                            .addHeader("source", "android")
                            .method(request.method(), request.body())
                            .build();
                } else {
                    //添加公参
                    HttpUrl httpUrl = request.url()
                            .newBuilder()
                            .addQueryParameter("platform", "3")
                            .addQueryParameter("timestamp", String.valueOf(System.currentTimeMillis()))
                            .addQueryParameter("device_id", IMToken.init().getDEVICE())
                            .build();

                    // The Cookie header is the token cookie string with ";entity_id=<workspace
                    // user>;platform=3" appended.
                    newRequest = request.newBuilder()
                            .addHeader("User-Agent", getUser_Agent())
                            .addHeader("Cookie", IMToken.init().getCwssoToken() + ";entity_id=" + Workspace.WORKSPACE_USER + ";platform=3")
                            .addHeader("token", IMToken.init().getCwssoTokenVal())
                            .addHeader("Content-type", "application/x-www-form-urlencoded")
                            .addHeader("app-ver", appVersion)
                            .addHeader("distinct-id", Analysys.instance().getDistinctId())
                            .method(request.method(), request.body())
                            .url(httpUrl)
                            .build();
                }


                // The interceptor reads the static appVersion field directly, not through
                // getAppVersion, so it sends whatever initContext last stored.
                return chain.proceed(newRequest);
            }
        };

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Connect fails after 15 seconds, while reads and writes may each take up to 300 seconds.
        builder.connectTimeout(15, TimeUnit.SECONDS);
        builder.writeTimeout(300, TimeUnit.SECONDS);
        builder.readTimeout(300, TimeUnit.SECONDS);
        // As an application interceptor, this runs before the network interceptor, so the logged
        // request already carries the added headers and parameters.
        builder.addInterceptor(headerInterceptor);
        builder.addNetworkInterceptor(logging);

        if (context != null) {
            // Added after the header interceptor, so it records the rewritten request.
            builder.addInterceptor(ChuckUtils.getChuckInterceptor(context));
        }
        okHttpClient = builder.build();
    }

    /**
     * Sends each log line to the logger at debug level under the tag "API Request".
     */
    private class MyLog implements LoggingInterceptor.Logger {
        @Override
        public void log(String message) {
            Logger.t("API Request").d(message);
        }
    }

    /**
     * Returns the cached Retrofit for this base URL, or builds one on the shared client with Gson
     * conversion and RxJava2 call adapters and stores it.
     */
    private Retrofit getRetrofit(String baseUrl) {
        if (retrofitMap.containsKey(baseUrl)) {
            return retrofitMap.get(baseUrl);
        }
        Retrofit retrofit = new Retrofit.Builder().baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build();
        retrofitMap.put(baseUrl, retrofit);
        return retrofitMap.get(baseUrl);
    }

    /**
     * Builds a new proxy for the service interface on each call, while the Retrofit behind it is
     * reused per base URL.
     */
    public <T> T getInterface(String baseUrl, Class<T> t) {
        return getRetrofit(baseUrl).create(t);
    }

    public JSONObject getCode_json() {
        return code_json;
    }

    public void setCode_json(JSONObject code_json) {
        this.code_json = code_json;
    }

    public void setUser_Agent(String user_Agent) {
        this.user_Agent = user_Agent;
    }

    /**
     * Falls back to a fixed user agent string while none has been set or the set value is empty.
     */
    public String getUser_Agent() {
        if (TextUtils.isEmpty(user_Agent)) {
            return "a/1.0.0/4.2/meizu351/wifi";
        }
        return user_Agent;
    }

    /**
     * Returns "" when the package is not found or has no versionName; getAppVersion then tries
     * again on its next call. context must not be null.
     */
    public static String packageCode(Context context) {
        PackageManager manager = context.getPackageManager();
        String version = "";
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            if (info.versionName != null) {
                version = info.versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }
}
