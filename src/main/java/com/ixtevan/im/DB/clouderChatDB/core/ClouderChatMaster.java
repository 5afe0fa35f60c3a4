/*
 * Sets up the chat database. Static helpers create or drop the six DAO tables in one fixed
 * sequence, and the OpenHelper subclasses hook those helpers into Android's create and upgrade
 * callbacks at SCHEMA_VERSION. The constructor registers the same six DAO classes so that sessions
 * can be built from their configs. A typical flow opens a SQLiteDatabase through DevOpenHelper,
 * wraps it in a ClouderChatMaster, then calls newSession to reach the DAOs.
 */
package com.ixtevan.im.DB.clouderChatDB.core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ixtevan.im.DB.clouderChatDB.dao.ClouderChatFriendDao;
import com.ixtevan.im.DB.clouderChatDB.dao.ClouderChatGroupDao;
import com.ixtevan.im.DB.clouderChatDB.dao.ClouderChatMessageDao;
import com.ixtevan.im.DB.clouderChatDB.dao.ClouderChatSessionDao;
import com.ixtevan.im.DB.clouderChatDB.dao.ClouderChatUserProfileDao;
import com.ixtevan.im.DB.clouderChatDB.dao.FeendsDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class ClouderChatMaster extends AbstractDaoMaster {
    /**
     * Passed to SQLiteOpenHelper; a database stored with a lower version triggers onUpgrade, so
     * raising this number is what makes DevOpenHelper rebuild the tables.
     */
    public static final int SCHEMA_VERSION = 1004;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        ClouderChatMessageDao.createTable(db, ifNotExists);
        ClouderChatGroupDao.createTable(db, ifNotExists);
        ClouderChatSessionDao.createTable(db, ifNotExists);
        ClouderChatFriendDao.createTable(db, ifNotExists);
        ClouderChatUserProfileDao.createTable(db, ifNotExists);
        FeendsDao.createTable(db,ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        ClouderChatMessageDao.dropTable(db, ifExists);
        ClouderChatGroupDao.dropTable(db, ifExists);
        ClouderChatSessionDao.dropTable(db, ifExists);
        ClouderChatFriendDao.dropTable(db, ifExists);
        ClouderChatUserProfileDao.dropTable(db, ifExists);
        FeendsDao.dropTable(db,ifExists);
    }
    
    /**
     * Left abstract because it supplies onCreate but not onUpgrade, which SQLiteOpenHelper
     * requires; subclasses decide how to migrate.
     */
    public static abstract class OpenHelper extends SQLiteOpenHelper {

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // ifNotExists is true, so a table that already exists is left alone instead of making
            // the CREATE fail.
            createAllTables(db, true);
        }
    }
    
    /** Drops all tables on upgrade and recreates them. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Every table is dropped and rebuilt empty, so all stored chat data is lost on any
            // version change.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public ClouderChatMaster(SQLiteDatabase db) {
        super(new StandardDatabase(db), SCHEMA_VERSION);
        // Each registered class gets a DaoConfig in daoConfigMap; ClouderChatSession looks up all
        // six by class, so a DAO left out here makes that lookup return null in the session
        // constructor.
        registerDaoClass(ClouderChatMessageDao.class);
        registerDaoClass(ClouderChatGroupDao.class);
        registerDaoClass(ClouderChatSessionDao.class);
        registerDaoClass(ClouderChatFriendDao.class);
        registerDaoClass(ClouderChatUserProfileDao.class);
        registerDaoClass(FeendsDao.class);
    }
    
    /**
     * Defaults to IdentityScopeType.Session; the overload below lets the caller pick another scope
     * type for the same shared configs.
     */
    public ClouderChatSession newSession() {
        return new ClouderChatSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    public ClouderChatSession newSession(IdentityScopeType type) {
        return new ClouderChatSession(db, type, daoConfigMap);
    }
    
}
