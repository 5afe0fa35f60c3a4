/*
 * Maps FriendBean objects to rows of the ClouderChatFriend SQLite table through greenDAO, keyed by
 * the text uuid column. The static methods create and drop the table, and the overrides move each
 * of the six text columns between Cursor, statement and entity. The Properties ordinals, the
 * CREATE TABLE column order, the cursor offsets and the bind indexes must stay aligned; reordering
 * one without the others would shift values into the wrong fields.
 */
package com.ixtevan.im.DB.clouderChatDB.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.ixtevan.tt.retrofit.base.im.FriendBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The key type is String because uuid is the primary key, not an SQLite rowid.
 */
public class ClouderChatFriendDao extends AbstractDao<FriendBean,String> {
    public static final String TABLENAME = "ClouderChatFriend";
    /**
     * Each ordinal is the column's position in the table, so ordinal n is read at cursor offset
     * plus n and bound at index n plus 1.
     */
    public static class Properties{
        public static final Property uuid = new Property(0,String.class,"uuid",true,"uuid");
        public static final Property avatar = new Property(1,String.class,"avatar",false,"avatar");
        public static final Property cid = new Property(2,String.class,"cid",false,"cid");
        public static final Property desc = new Property(3,String.class,"desc",false,"desc");
        public static final Property name = new Property(4,String.class,"name",false,"name");
        public static final Property phone = new Property(5,String.class,"phone",false,"phone");
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, calling this on an existing table does nothing instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'" + TABLENAME + "' (" +
                "'uuid' TEXT PRIMARY KEY ," + // 0: uuid
                "'avatar' TEXT ," + // 1: avatar
                "'cid' TEXT ," + // 2: cid
                "'desc' TEXT ," + // 3: desc
                "'name' TEXT ," + // 4: name
                "'phone' TEXT );"); // 5: phone
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'" + TABLENAME + "'";
        db.execSQL(sql);
    }

    public ClouderChatFriendDao(DaoConfig config) {
        super(config);
    }

    public ClouderChatFriendDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    protected String readKey(Cursor cursor, int offset) {
        // The key is the first column, so it is read straight at the row's starting offset.
        return cursor.getString(offset);
    }

    @Override
    protected FriendBean readEntity(Cursor cursor, int offset) {
        // Offsets are relative to where this table's columns begin in the cursor; with offset 0,
        // uuid comes from column 0 and phone from column 5.
        FriendBean entity = new FriendBean();
        entity.setUuid(cursor.getString(offset));
        entity.setAvatar(cursor.getString(offset + 1));
        entity.setCid(cursor.getString(offset + 2));
        entity.setDesc(cursor.getString(offset + 3));
        entity.setName(cursor.getString(offset + 4));
        entity.setPhone(cursor.getString(offset + 5));
        return entity;
    }

    @Override
    protected void readEntity(Cursor cursor, FriendBean entity, int offset) {
        // Fills a caller-supplied entity instead of allocating one, overwriting all six fields,
        // nulls included.
        entity.setUuid(cursor.getString(offset));
        entity.setAvatar(cursor.getString(offset + 1));
        entity.setCid(cursor.getString(offset + 2));
        entity.setDesc(cursor.getString(offset + 3));
        entity.setName(cursor.getString(offset + 4));
        entity.setPhone(cursor.getString(offset + 5));
    }

    @Override
    protected String updateKeyAfterInsert(FriendBean entity, long rowId) {
        // The rowId is ignored because the key is the uuid the entity already carries.
        return entity.getUuid();
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, FriendBean entity) {
        // Clearing first keeps values from a previously bound row off the reused statement.
        // bindString throws on null, so uuid, cid and name must be non-null before an insert or
        // update; avatar, desc and phone are bound only when set and otherwise stay null.
        stmt.clearBindings();
        stmt.bindString(1,entity.getUuid());
        if (entity.getAvatar() != null) stmt.bindString(2,entity.getAvatar());
        stmt.bindString(3,entity.getCid());
        if (entity.getDesc() != null) stmt.bindString(4,entity.getDesc());
        stmt.bindString(5,entity.getName());
        if (entity.getPhone() != null) stmt.bindString(6,entity.getPhone());
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, FriendBean entity) {
        // Same binding as the DatabaseStatement version, for callers holding a raw Android
        // statement.
        stmt.clearBindings();
        stmt.bindString(1,entity.getUuid());
        if (entity.getAvatar() != null) stmt.bindString(2,entity.getAvatar());
        stmt.bindString(3,entity.getCid());
        if (entity.getDesc() != null) stmt.bindString(4,entity.getDesc());
        stmt.bindString(5,entity.getName());
        if (entity.getPhone() != null) stmt.bindString(6,entity.getPhone());
    }

    @Override
    protected String getKey(FriendBean entity) {
        // Returns uuid unchanged, so a null uuid yields a null key.
        return entity.getUuid();
    }

    @Override
    protected boolean hasKey(FriendBean entity) {
        // Treats any non-null entity as having a key; the uuid itself is not examined.
        return entity!=null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Returning true lets greenDAO write row values into existing FriendBean instances through
        // the in-place readEntity overload.
        return true;
    }
}
