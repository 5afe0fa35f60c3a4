/*
 * Defines the greenDAO schema for two tables and creates sessions over it. An open helper creates
 * both tables on a new database. The development helper instead drops and recreates them whenever
 * the stored version is older than SCHEMA_VERSION. The master registers both DAO classes so every
 * session it makes can clone their configs. newDevSession chains these steps: it opens a writable
 * database, wraps it in a master and returns a session-scoped session.
 */
package com.ixtevan.shao.greendao.core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.ixtevan.shao.greendao.dao.LocationEntityDao;
import com.ixtevan.shao.greendao.dao.NavEntityDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class ConfigDaoMaster extends AbstractDaoMaster {
    /**
     * Passed to both the open helpers and the master; raising it makes DevOpenHelper wipe and
     * recreate the tables the next time an older database is opened.
     */
    public static final int SCHEMA_VERSION = 1004;
    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        NavEntityDao.createTable(db, ifNotExists);
        LocationEntityDao.createTable(db, ifNotExists);
    }
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        NavEntityDao.dropTable(db, ifExists);
        LocationEntityDao.dropTable(db, ifExists);
    }
    public static ConfigDaoSession  newDevSession(Context context, String name) {
        Database db = new DevOpenHelper(context, name).getWritableDb();
        ConfigDaoMaster daoMaster = new ConfigDaoMaster(db);
        return daoMaster.newSession();
    }
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }
        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Tables are created with ifNotExists false, which holds here because onCreate runs
            // for a new database or right after onUpgrade has dropped them.
            createAllTables(db, false);
        }
    }
    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }
        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Drops with ifExists true so a missing table does not abort the upgrade; every stored
            // row is lost before onCreate rebuilds empty tables.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
    public ConfigDaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }
    public ConfigDaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each DAO class must be registered here, because sessions look up its config by DAO class
        // in daoConfigMap and clone it.
        registerDaoClass(NavEntityDao.class);
        registerDaoClass(LocationEntityDao.class);
    }
    public ConfigDaoSession  newSession() {
        // Session scope gives each session its own entity cache, so loading the same key twice in
        // one session returns the same object.
        return new ConfigDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    public ConfigDaoSession  newSession(IdentityScopeType type) {
        return new ConfigDaoSession(db, type, daoConfigMap);
    }
}
