/*
 * Keeps one shared DataContext wrapping an Android Context: the first initialize call builds it
 * under a class lock, later calls return it and ignore their argument, and getsInstance returns
 * null until then.
 */
package com.ixtevan.tt.retrofit;

import android.content.Context;

public class DataContext {
    private static DataContext sInstance = null;
    private final Context mContext;
    public static DataContext getsInstance() {
        return sInstance;
    }
    public Context getmContext() {
        return mContext;
    }

    private DataContext(Context context) {
        mContext = context;
    }

    public static DataContext initialize(Context context) {
        if (sInstance == null) {
            synchronized (DataContext.class) {
                if (sInstance == null) {
                    sInstance = new DataContext(context);
                }
            }
        }
        return sInstance;
    }
}
