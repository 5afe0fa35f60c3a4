/*
 * Opens a greenDAO database named after a group and a token, and serves search-history reads and
 * writes through one shared static DaoSession. initialize must run first. It creates the singleton
 * once, then on every call opens a fresh database and swaps in the new session and helper, closing
 * the previous helper. Until initialize has run, instance throws. Schema upgrades go to
 * MigrationHelper in the nested open helper.
 */
package com.ixtevan.tt.retrofit.model.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.github.yuweiguocn.library.greendao.MigrationHelper;
import com.ixtevan.tt.retrofit.DataContext;
import com.ixtevan.tt.retrofit.model.dao.bean.SearchHistoryBean;
import com.ixtevan.tt.retrofit.model.dao.daomanager.DaoMaster;
import com.ixtevan.tt.retrofit.model.dao.daomanager.DaoSession;
import com.ixtevan.tt.retrofit.model.dao.daomanager.MyFriendBeanDao;
import com.ixtevan.tt.retrofit.model.dao.daomanager.MyGroupBeanDao;
import com.ixtevan.tt.retrofit.model.dao.daomanager.SearchHistoryBeanDao;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.database.Database;

public class DataDaoManager {
    private static final String DATA_BASE_NAME = "common_db";//用户信息db name
    private static DaoSession mDaoSession;
    private static MySQLiteOpenHelper sOpenHelper;
    private static DataDaoManager sInstance;

    private DataDaoManager(Context context) {
    }

    /**
     * Can be called more than once. Only the first call builds the singleton, checked twice around
     * a lock on the DataContext class. Every call reopens the database, so a new groupId or token
     * moves all later queries to that database.
     */
    public static void initialize(Context context, String groupId, String token) {
        if (sInstance == null) {
            synchronized (DataContext.class) {
                if (sInstance == null) {
                    sInstance = new DataDaoManager(context);
                }
            }
        }
        initDatabase(context, groupId, token);
    }

    /**
     * Throws IllegalStateException until initialize has run once.
     */
    public static DataDaoManager instance() {
        if (sInstance == null) {
            throw new IllegalStateException("IMContext context was not initialized.");
        }
        return sInstance;
    }

    public DaoSession getmDaoSession() {
        return mDaoSession;
    }

    private static void initDatabase(Context context, String groupId, String token) {
        // Example: groupId "g1" and token "t9" give "common_db_g1_t9", so each pair gets its own
        // database file.
        String database_name = DATA_BASE_NAME + "_" + groupId + "_" + token;
        MySQLiteOpenHelper mDaoSOpenHelper = new MySQLiteOpenHelper(context, database_name, null);
        SQLiteDatabase db = mDaoSOpenHelper.getWritableDatabase();
        DaoMaster mDaoMaster = new DaoMaster(db);
        mDaoSession = mDaoMaster.newSession();
        // The old helper is closed only after the new session exists, so the static fields never
        // point at a closed database.
        if (sOpenHelper != null) {
            sOpenHelper.close();
        }
        sOpenHelper = mDaoSOpenHelper;
    }

    public static class MySQLiteOpenHelper extends DaoMaster.OpenHelper {

        public MySQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        /**
         * Only the MyFriendBean and MyGroupBean tables are listed for data migration, while the
         * listener drops and recreates every table.
         */
        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // 最后的参数为要执行迁移的表
            MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener() {
                @Override
                public void onCreateAllTables(Database db, boolean ifNotExists) {
                    // Passes true whatever flag it receives, so creating and dropping tolerate
                    // tables that already exist or are missing.
                    DaoMaster.createAllTables(db, true);
                }

                @Override
                public void onDropAllTables(Database db, boolean ifExists) {
                    DaoMaster.dropAllTables(db, true);
                }
            }, MyFriendBeanDao.class, MyGroupBeanDao.class);
        }
    }

    public void deleteSearchHistory(SearchHistoryBean searchHistoryBean) {
        // greenDAO's unique() throws if more than one row matches. Deleting before each insert in
        // updateOrInsertSearchHistory is what keeps each search string to one row.
        SearchHistoryBean storedBean = mDaoSession.getSearchHistoryBeanDao()
                .queryBuilder().where(SearchHistoryBeanDao.Properties.SearchString.eq(searchHistoryBean.getSearchString()))
                .unique();
        if (storedBean != null) {
            mDaoSession.getSearchHistoryBeanDao().delete(storedBean);
        }
    }

    public void updateOrInsertSearchHistory(SearchHistoryBean searchHistoryBean) {
        // Deleting first leaves a single row per search string, and the bean just inserted
        // replaces any older one.
        deleteSearchHistory(searchHistoryBean);
        mDaoSession.getSearchHistoryBeanDao().insert(searchHistoryBean);
    }

    public List<SearchHistoryBean> getSearchHistory() {
        List<SearchHistoryBean> searchHistoryBeans = mDaoSession.getSearchHistoryBeanDao().queryBuilder().orderDesc(SearchHistoryBeanDao.Properties.CreatTime).list();
        List<SearchHistoryBean> newestFive = new ArrayList<>();
        // Example: seven stored rows return the five newest as a new list. Three rows, or none,
        // return the query list itself.
        if (searchHistoryBeans.size() > 5) {
            for (int i = 0; i < 5; i++) {
                newestFive.add(searchHistoryBeans.get(i));
            }
        } else {
            return searchHistoryBeans;
        }
        return newestFive;
    }
}
