/*
 * Maps feed entries to a SQLite table keyed by a numeric id, for the greenDAO base class to drive.
 * createTable and dropTable manage the schema, the readEntity overloads fill FeedsBean objects
 * from cursor rows, and the bindValues overloads fill statements from one. The seven columns keep
 * one order across Properties indexes, CREATE TABLE, cursor offsets and 1-based bind positions.
 * Three columns are written and read through differently named accessors, so a row reads back as
 * written only if each pair agrees.
 */
package com.ixtevan.im.DB.clouderChatDB.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.ixtevan.tt.retrofit.model.find.FeedListBean.FeedsBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The Long key type matches the INTEGER PRIMARY KEY id, which SQLite makes an alias of the rowid.
 */
public class FeendsDao extends AbstractDao<FeedsBean, Long> {

    /**
     * Statically available table name.
     */
    public static final String TABLENAME = "FeedsTable";

    /**
     * Properties of entity FeedsBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each index n is read at offset + n and bound at position n + 1; for example user, index
         * 6, is read at offset + 6 and bound at 7.
         */
        public final static Property id         = new Property(0, Long.class, "id", true, "id");
        public final static Property ftype = new Property(1, Integer.class, "ftype", false, "ftype");
        public final static Property create_time = new Property(2, Long.class, "create_time", false, "create_time");
        public final static Property message_id = new Property(3, Integer.class, "message_id", false, "message_id");
        public final static Property message_img = new Property(4, String.class, "message_img", false, "message_img");
        public final static Property comment = new Property(5, String.class, "comment", false, "comment");
        public final static Property user         = new Property(6, String.class, "user", false, "user");
    }


    public FeendsDao(DaoConfig config) {
        super(config);
    }

    public FeendsDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The table name written here must stay equal to TABLENAME, which dropTable uses; column
        // types match the getLong, getInt and getString calls in readEntity.
        db.execSQL("CREATE TABLE " + constraint + "'FeedsTable' (" + //
                "'id' INTEGER PRIMARY KEY ," + // 0: id
                "'ftype' INTEGER ," + // 1: ftype
                "'create_time' INTEGER ," + // 2: create_time
                "'message_id' INTEGER ," + // 3: message_id
                "'message_img' TEXT ," + // 4: message_img
                "'comment' TEXT ," + // 5: comment
                "'user' TEXT );"); // 6: user
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'" + TABLENAME + "'";
        db.execSQL(sql);
    }

    @Override
    protected FeedsBean readEntity(Cursor cursor, int offset) {
        FeedsBean entity = new FeedsBean();
        entity.setId(cursor.getLong(offset));
        entity.setFtype(cursor.getInt(offset + 1));
        entity.setCreate_time(cursor.getLong(offset + 2));
        entity.setMessage_id(cursor.getInt(offset + 3));
        entity.setMessage_img(cursor.getString(offset + 4));
        entity.setComment(cursor.getString(offset + 5));
        entity.setUser(cursor.getString(offset + 6));
        return entity;
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset);
    }

    @Override
    protected void readEntity(Cursor cursor, FeedsBean entity, int offset) {
        // Same column order as the creating overload; change both together.
        entity.setId(cursor.getLong(offset));
        entity.setFtype(cursor.getInt(offset + 1));
        entity.setCreate_time(cursor.getLong(offset + 2));
        entity.setMessage_id(cursor.getInt(offset + 3));
        entity.setMessage_img(cursor.getString(offset + 4));
        entity.setComment(cursor.getString(offset + 5));
        entity.setUser(cursor.getString(offset + 6));
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, FeedsBean entity) {
        // Clearing first resets every parameter to NULL, so a null comment leaves column 6 NULL
        // rather than a value from an earlier bind on this statement.
        stmt.clearBindings();
        // The id comes from the entity, so the row takes that id instead of one SQLite assigns.
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getFtype());
        // create_time is written from getCreate_time_s but read back through setCreate_time, so
        // the stored value is whatever that getter yields.
        stmt.bindLong(3, entity.getCreate_time_s());
        stmt.bindLong(4, entity.getMessage_id());
        // message_img and user are written from getMessage_img_str and getUserStr with no null
        // check and read back through setMessage_img and setUser.
        stmt.bindString(5, entity.getMessage_img_str());
        String comment = entity.getComment();
        if (comment != null) {
            stmt.bindString(6, comment);
        }
        stmt.bindString(7, entity.getUserStr());
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, FeedsBean entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getFtype());
        stmt.bindLong(3, entity.getCreate_time_s());
        stmt.bindLong(4, entity.getMessage_id());
        // Android's bindString throws IllegalArgumentException on null, so getMessage_img_str and
        // getUserStr must return non-null; comment is the only column left nullable.
        stmt.bindString(5, entity.getMessage_img_str());
        String comment = entity.getComment();
        if (comment != null) {
            stmt.bindString(6, comment);
        }
        stmt.bindString(7, entity.getUserStr());
    }

    @Override
    protected Long updateKeyAfterInsert(FeedsBean entity, long rowId) {
        // Returns the id already on the entity; since id aliases the rowid and is bound on insert,
        // rowId holds the same number.
        return entity.getId();
    }



    @Override
    protected Long getKey(FeedsBean entity) {
        return entity.getId();
    }

    @Override
    protected boolean hasKey(FeedsBean entity) {
        // Reports a key for any non-null entity without looking at its id.
        return entity != null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
