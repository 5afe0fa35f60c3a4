/*
 * Maps ClouderChatSessionEntity objects to rows of the ClouderChatSession table for greenDAO,
 * keyed by the sid string and holding one content column. The static createTable and dropTable
 * methods manage the schema, and AbstractDao calls the overridden hooks: readEntity and readKey
 * turn cursor columns into objects, and bindValues fills insert and update statements. Column
 * order is shared by the Properties ordinals, the CREATE TABLE text, the cursor offsets and the
 * statement indexes, so all four must change together.
 */
package com.ixtevan.im.DB.clouderChatDB.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.ixtevan.tt.retrofit.entity.im.ClouderChatSessionEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The String type argument is the key type that readKey, getKey and updateKeyAfterInsert return.
 */
public class ClouderChatSessionDao extends AbstractDao<ClouderChatSessionEntity, String> {

    /**
     * Statically available table name.
     */
    public static final String TABLENAME = "ClouderChatSession";

    /**
     * Properties of entity ClouderChatSession.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag make sid the primary key and the first column after the
         * cursor offset.
         */
        public final static Property sid = new Property(0, String.class, "sid", true, "sid");
        public final static Property content = new Property(1, String.class, "content", false, "content");
    }


    public ClouderChatSessionDao(DaoConfig config) {
        super(config);
    }

    public ClouderChatSessionDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, calling this on an existing table does nothing instead of
        // failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "'ClouderChatSession' (" + //
                "'sid' TEXT PRIMARY KEY ," + // 0: sid
                "'content' TEXT not null );"); // 1: content
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'" + TABLENAME + "'";
        db.execSQL(sql);
    }

    /**
     * The offset is where this entity's columns begin in the cursor row: sid is read at offset and
     * content at offset + 1.
     */
    @Override
    protected ClouderChatSessionEntity readEntity(Cursor cursor, int offset) {
        ClouderChatSessionEntity entity = new ClouderChatSessionEntity();
        entity.setSid(cursor.getString(offset));
        entity.setContent(cursor.getString(offset + 1));
        return entity;
    }

    @Override
    protected String readKey(Cursor cursor, int offset) {
        return cursor.getString(offset);
    }

    /**
     * Refills an existing object in place with the same column layout instead of creating a new
     * one.
     */
    @Override
    protected void readEntity(Cursor cursor, ClouderChatSessionEntity entity, int offset) {
        entity.setSid(cursor.getString(offset));
        entity.setContent(cursor.getString(offset + 1));
    }

    /**
     * Statement indexes start at 1, so ordinal 0 (sid) binds to index 1 and content to 2;
     * clearBindings drops values left from the statement's previous use.
     */
    @Override
    protected void bindValues(DatabaseStatement stmt, ClouderChatSessionEntity entity) {
        stmt.clearBindings();
        stmt.bindString(1, entity.getSid());
        stmt.bindString(2, entity.getContent());
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, ClouderChatSessionEntity entity) {
        stmt.clearBindings();
        stmt.bindString(1, entity.getSid());
        stmt.bindString(2, entity.getContent());
    }

    /**
     * The rowId SQLite assigned is ignored; the key stays the sid the entity already carries.
     */
    @Override
    protected String updateKeyAfterInsert(ClouderChatSessionEntity entity, long rowId) {
        return entity.getSid();
    }

    @Override
    protected String getKey(ClouderChatSessionEntity entity) {
        return entity.getSid();
    }

    /**
     * Returns true for any non-null entity without looking at its sid.
     */
    @Override
    protected boolean hasKey(ClouderChatSessionEntity entity) {
        return entity != null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
