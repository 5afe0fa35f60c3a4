package com.ixtevan.imsdk.db.dao;

import android.content.Context;

import com.ixtevan.tt.retrofit.net.api.im.api.IMToken;
import com.ixtevan.tt.retrofit.utils.Workspace;

import org.greenrobot.greendao.database.Database;

/**
 * Opens the IM database of the current user and workspace ("im_db_<uuid>_<workspace>") on first
 * use and after closeDataBase(), and hands out its session.
 */
public class DaoManager {

    private static final String DB_NAME = "im_db";
    private static volatile DaoManager sInstance;

    private final Context mContext;
    private DaoMaster.DevOpenHelper mHelper;
    private Database mDb;
    private DaoSession mDaoSession;

    private DaoManager(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static DaoManager getInstance(Context context) {
        if (sInstance == null) {
            synchronized (DaoManager.class) {
                if (sInstance == null) {
                    sInstance = new DaoManager(context);
                }
            }
        }
        return sInstance;
    }

    public synchronized DaoSession getDaoSession() {
        if (mDaoSession == null) {
            String name = DB_NAME + "_" + IMToken.init().getUUID() + "_" + Workspace.WORKSPACE_USER;
            mHelper = new DaoMaster.DevOpenHelper(mContext, name);
            mDb = mHelper.getWritableDb();
            mDaoSession = new DaoMaster(mDb).newSession();
        }
        return mDaoSession;
    }

    public synchronized void closeDataBase() {
        if (mDaoSession != null) {
            mDaoSession.clear();
            mDaoSession = null;
        }
        if (mHelper != null) {
            mHelper.close();
            mHelper = null;
        }
        mDb = null;
    }

    public synchronized boolean isDBClose() {
        return mDb == null || !((android.database.sqlite.SQLiteDatabase) mDb.getRawDatabase()).isOpen();
    }
}
