/*
 * Maps MessageBean objects to the nine-column ClouderChatMessage table, whose primary key is the
 * pair (msg_id, cid). The schema helpers are driven by ClouderChatMaster. The instance methods
 * copy columns between cursor rows, bound statements and MessageBean in the order Properties
 * gives. The DAO is typed with a String key, but the key methods take nothing from the row or
 * entity: readKey and getKey return null, and updateKeyAfterInsert turns the SQLite rowid into
 * text.
 */
package com.ixtevan.im.DB.clouderChatDB.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.ixtevan.tt.retrofit.base.im.MessageBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class ClouderChatMessageDao extends AbstractDao<MessageBean,String> {

    public static final String TABLENAME = "ClouderChatMessage";

    /**
     * Ordinals 0 to 8 give the cursor offset and, plus one, the bind index; both cid and msg_id
     * are flagged primary to mirror the composite key.
     */
    public static class Properties{
        public static final Property from = new Property(0,String.class,"from",false,"from");
        public static final Property cid = new Property(1,String.class,"cid",true,"cid");
        public static final Property type = new Property(2,String.class,"type",false,"type");
        public static final Property subtype = new Property(3,String.class,"subtype",false,"subtype");
        public static final Property msg_id = new Property(4,Long.class,"msg_id",true,"msg_id");
        public static final Property msg_data = new Property(5,String.class,"msg_data",false,"msg_data");
        public static final Property create_time = new Property(6,Long.class,"create_time",false,"create_time");
        public static final Property unread_cnt = new Property(7,Integer.class,"unread_cnt",false,"unread_cnt");
        public static final Property is_read = new Property(8,Integer.class,"is_read",false,"is_read");
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // 'from' must stay quoted because FROM is an SQL keyword; the closing clause makes
        // (msg_id, cid) the key, so one msg_id may repeat under different cid values but not twice
        // under the same one.
        db.execSQL("CREATE TABLE " + constraint + "'" + TABLENAME + "' (" +
                "'from' TEXT ," + // 0: from
                "'cid' TEXT ," + // 1: cid
                "'type' TEXT ," + // 2: type
                "'subtype' TEXT ," + // 3: subtype
                "'msg_id' INTEGER ," + // 4: msg_id
                "'msg_data' TEXT ," + // 5: msg_data
                "'create_time' INTEGER ," + // 6: create_time
                "'unread_cnt' INTEGER ," + // 7: unread_cnt
                "'is_read' INTEGER ," + // 8: is_read
                "primary key (msg_id,cid) );"); // composite primary key
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'" + TABLENAME + "'";
        db.execSQL(sql);
    }

    public ClouderChatMessageDao(DaoConfig config) {
        super(config);
    }

    public ClouderChatMessageDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Returns null whatever the row holds, so no key is read from the cursor.
     */
    @Override
    protected String readKey(Cursor cursor, int offset) { return null; }

    @Override
    protected MessageBean readEntity(Cursor cursor, int offset) {
        MessageBean entity = new MessageBean();
        entity.setFrom(cursor.getString(offset));
        entity.setCid(cursor.getString(offset+1));
        entity.setType(cursor.getString(offset+2));
        entity.setSubtype(cursor.getString(offset+3));
        entity.setMsg_id(cursor.getLong(offset+4));
        entity.setMsg_data(cursor.getString(offset+5));
        entity.setCreate_time(cursor.getInt(offset+6));
        entity.setUnread_cnt(cursor.getInt(offset+7));
        entity.setIs_read(cursor.getInt(offset+8));
        return entity;
    }

    @Override
    protected void readEntity(Cursor cursor, MessageBean entity, int offset) {
        entity.setFrom(cursor.getString(offset + 0));
        entity.setCid(cursor.getString(offset + 1));
        entity.setType(cursor.getString(offset + 2));
        entity.setSubtype(cursor.getString(offset + 3));
        entity.setMsg_id(cursor.getLong(offset + 4));
        entity.setMsg_data(cursor.getString(offset + 5));
        entity.setCreate_time(cursor.getInt(offset + 6));
        entity.setUnread_cnt(cursor.getInt(offset + 7));
        entity.setIs_read(cursor.getInt(offset + 8));
    }

    /**
     * Turns the rowid into its decimal text, so rowid 42 becomes the key "42".
     */
    @Override
    protected String updateKeyAfterInsert(MessageBean entity, long rowId) { return ""+rowId; }

    /**
     * Returns null for every entity, so no key is taken from a MessageBean.
     */
    @Override
    protected String getKey(MessageBean entity) {
        return null;
    }

    @Override
    protected boolean hasKey(MessageBean entity) {
        // Treats any non-null message as having a key.
        return entity!=null;
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, MessageBean entity) {
        // Indexes run 1 to 9, each ordinal plus one, e.g. msg_id at ordinal 4 binds at 5; numeric
        // fields go through bindLong, and clearBindings drops the previous entity's values.
        stmt.clearBindings();
        stmt.bindString(1,entity.getFrom());
        stmt.bindString(2,entity.getCid());
        stmt.bindString(3,entity.getType());
        stmt.bindString(4,entity.getSubtype());
        stmt.bindLong(5,entity.getMsg_id());
        stmt.bindString(6,entity.getMsg_data());
        stmt.bindLong(7,entity.getCreate_time());
        stmt.bindLong(8,entity.getUnread_cnt());
        stmt.bindLong(9,entity.getIs_read());
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, MessageBean entity) {
        // SQLiteStatement.bindString throws on null, so from, cid, type, subtype and msg_data must
        // all be set on this path.
        stmt.clearBindings();
        stmt.bindString(1,entity.getFrom());
        stmt.bindString(2,entity.getCid());
        stmt.bindString(3,entity.getType());
        stmt.bindString(4,entity.getSubtype());
        stmt.bindLong(5,entity.getMsg_id());
        stmt.bindString(6,entity.getMsg_data());
        stmt.bindLong(7,entity.getCreate_time());
        stmt.bindLong(8,entity.getUnread_cnt());
        stmt.bindLong(9,entity.getIs_read());
    }

    @Override
    protected boolean isEntityUpdateable() { return true; }
}
