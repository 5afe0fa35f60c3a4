/*
 * Stores ClouderChatGroupEntity objects in the two-column ClouderChatGroup table, which has a text
 * gid key plus a content column declared not null. createTable and dropTable are called from
 * ClouderChatMaster. The instance methods move the two columns between cursor rows, bound
 * statements and entities in the order Properties lists them.
 */
package com.ixtevan.im.DB.clouderChatDB.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.ixtevan.tt.retrofit.entity.im.ClouderChatGroupEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class ClouderChatGroupDao extends AbstractDao<ClouderChatGroupEntity,String> {
    public static final String TABLENAME = "ClouderChatGroup";
    public static class Properties{
        public static final Property gid = new Property(0,String.class,"gid",true,"gid");
        public static final Property content = new Property(1,String.class,"content",false,"content");
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // content is declared not null, so SQLite rejects any insert whose content column is NULL;
        // gid is the only key column.
        db.execSQL("CREATE TABLE " + constraint + "'" + TABLENAME + "' (" +
                "'gid' TEXT PRIMARY KEY ," + // 0: gid
                "'content' TEXT not null );"); // 1: content
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'" + TABLENAME + "'";
        db.execSQL(sql);
    }

    public ClouderChatGroupDao(DaoConfig config) {
        super(config);
    }

    public ClouderChatGroupDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    protected String readKey(Cursor cursor, int offset) {
        return cursor.getString(offset);
    }

    @Override
    protected ClouderChatGroupEntity readEntity(Cursor cursor, int offset) {
        ClouderChatGroupEntity entity = new ClouderChatGroupEntity();
        entity.setGid(cursor.getString(offset));
        entity.setContent(cursor.getString(offset+1));
        return entity;
    }

    @Override
    protected void readEntity(Cursor cursor, ClouderChatGroupEntity entity, int offset) {
        entity.setGid(cursor.getString(offset));
        entity.setContent(cursor.getString(offset+1));
    }

    @Override
    protected String updateKeyAfterInsert(ClouderChatGroupEntity entity, long rowId) {
        // Returns the entity's own gid; the SQLite rowid is not used as the key.
        return entity.getGid();
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, ClouderChatGroupEntity entity) {
        // Positions 1 and 2 are the ordinals plus one; clearBindings drops values left from the
        // previous entity in the reused statement.
        stmt.clearBindings();
        stmt.bindString(1,entity.getGid());
        stmt.bindString(2,entity.getContent());
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, ClouderChatGroupEntity entity) {
        // SQLiteStatement.bindString throws on null, so gid and content must both be set on this
        // path.
        stmt.clearBindings();
        stmt.bindString(1,entity.getGid());
        stmt.bindString(2,entity.getContent());
    }

    @Override
    protected String getKey(ClouderChatGroupEntity entity) {
        return entity.getGid();
    }

    @Override
    protected boolean hasKey(ClouderChatGroupEntity entity) {
        // True for any non-null entity, even one whose gid is unset.
        return entity!=null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
