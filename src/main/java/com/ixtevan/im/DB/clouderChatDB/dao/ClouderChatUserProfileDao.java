/*
 * Maps user profile records to a SQLite table keyed by a text uuid, for the greenDAO base class to
 * drive. createTable and dropTable manage the schema, the readEntity overloads turn cursor rows
 * into UserProfileBean objects, and the two bindValues overloads fill statements from one. The
 * Properties indexes, the CREATE TABLE column order, the cursor offsets and the 1-based bind
 * positions all describe the same eight columns, so adding or moving a column means changing all
 * four together.
 */
package com.ixtevan.im.DB.clouderChatDB.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.ixtevan.tt.retrofit.base.im.UserProfileBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The String key type matches the uuid primary key; every other column is nullable text.
 */
public class ClouderChatUserProfileDao extends AbstractDao<UserProfileBean, String> {

    /**
     * Statically available table name.
     */
    public static final String TABLENAME = "ClouderChatUserProfile";

    /**
     * Properties of entity ClouderChatUserProfile.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each index n is read at cursor offset + n and bound at position n + 1, so uuid reads at
         * offset and binds at 1, and cid (index 7) reads at offset + 7 and binds at 8.
         */
        public final static Property uuid = new Property(0, String.class, "uuid", true, "uuid");
        public final static Property avatar = new Property(1, String.class, "avatar", false, "avatar");
        public final static Property email = new Property(2, String.class, "email", false, "email");
        public final static Property desc = new Property(3, String.class, "desc", false, "desc");
        public final static Property name = new Property(4, String.class, "name", false, "name");
        public final static Property phone = new Property(5, String.class, "phone", false, "phone");
        public final static Property username = new Property(6, String.class, "username", false, "username");
        public final static Property cid = new Property(7, String.class, "cid", false, "cid");
    }

    public ClouderChatUserProfileDao(DaoConfig config) {
        super(config);
    }

    public ClouderChatUserProfileDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing when the table exists, so it can run
        // repeatedly; with false it fails on an existing table.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Identifiers are quoted so that desc, otherwise a SQL keyword, is accepted as a column
        // name; the table name written here must stay equal to TABLENAME, which dropTable uses.
        db.execSQL("CREATE TABLE " + constraint + "'ClouderChatUserProfile' (" + //
                "'uuid' TEXT PRIMARY KEY ," + // 0: uuid
                "'avatar' TEXT ," + // 1: avatar
                "'email' TEXT ," + // 2: email
                "'desc' TEXT ," + // 3: desc
                "'name' TEXT ," + // 4: name
                "'phone' TEXT ," + // 5: phone
                "'username' TEXT ," + // 6: username
                "'cid' TEXT );"); // 7: cid
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'" + TABLENAME + "'";
        db.execSQL(sql);
    }

    @Override
    protected UserProfileBean readEntity(Cursor cursor, int offset) {
        // Builds a new bean from the row starting at offset, reading columns in Properties order.
        UserProfileBean entity = new UserProfileBean();
        entity.setUuid(cursor.getString(offset));
        entity.setAvatar(cursor.getString(offset + 1));
        entity.setEmail(cursor.getString(offset + 2));
        entity.setDesc(cursor.getString(offset + 3));
        entity.setName(cursor.getString(offset + 4));
        entity.setPhone(cursor.getString(offset + 5));
        entity.setUsername(cursor.getString(offset + 6));
        entity.setCid(cursor.getString(offset + 7));
        return entity;
    }

    @Override
    protected String readKey(Cursor cursor, int offset) {
        return cursor.getString(offset);
    }

    @Override
    protected void readEntity(Cursor cursor, UserProfileBean entity, int offset) {
        // Overwrites every field of an existing bean in the same order as the creating overload,
        // so the two must change together.
        entity.setUuid(cursor.getString(offset));
        entity.setAvatar(cursor.getString(offset + 1));
        entity.setEmail(cursor.getString(offset + 2));
        entity.setDesc(cursor.getString(offset + 3));
        entity.setName(cursor.getString(offset + 4));
        entity.setPhone(cursor.getString(offset + 5));
        entity.setUsername(cursor.getString(offset + 6));
        entity.setCid(cursor.getString(offset + 7));
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, UserProfileBean entity) {
        // Clearing first resets every parameter to NULL, so a null optional field below is stored
        // as NULL rather than keeping a value from an earlier bind on the same statement.
        stmt.clearBindings();
        // Unlike the optional columns below, uuid has no null check, so it must be set before the
        // entity is bound.
        stmt.bindString(1, entity.getUuid());
        if (entity.getAvatar() != null) stmt.bindString(2, entity.getAvatar());
        if (entity.getEmail() != null) stmt.bindString(3, entity.getEmail());
        if (entity.getDesc() != null) stmt.bindString(4, entity.getDesc());
        if (entity.getName() != null) stmt.bindString(5, entity.getName());
        if (entity.getPhone() != null) stmt.bindString(6, entity.getPhone());
        if (entity.getUsername() != null) stmt.bindString(7, entity.getUsername());
        if (entity.getCid() != null) stmt.bindString(8, entity.getCid());
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, UserProfileBean entity) {
        stmt.clearBindings();
        // Android's bindString throws IllegalArgumentException for null, so an entity without a
        // uuid cannot be bound here.
        stmt.bindString(1, entity.getUuid());
        if (entity.getAvatar() != null) stmt.bindString(2, entity.getAvatar());
        if (entity.getEmail() != null) stmt.bindString(3, entity.getEmail());
        if (entity.getDesc() != null) stmt.bindString(4, entity.getDesc());
        if (entity.getName() != null) stmt.bindString(5, entity.getName());
        if (entity.getPhone() != null) stmt.bindString(6, entity.getPhone());
        if (entity.getUsername() != null) stmt.bindString(7, entity.getUsername());
        if (entity.getCid() != null) stmt.bindString(8, entity.getCid());
    }

    @Override
    protected String updateKeyAfterInsert(UserProfileBean entity, long rowId) {
        // The key is the caller-supplied uuid, not rowId, which for a TEXT primary key is a
        // separate hidden value.
        return entity.getUuid();
    }

    @Override
    protected String getKey(UserProfileBean entity) {
        return entity.getUuid();
    }

    @Override
    protected boolean hasKey(UserProfileBean entity) {
        // Reports a key for any non-null entity without looking at its uuid.
        return entity != null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
