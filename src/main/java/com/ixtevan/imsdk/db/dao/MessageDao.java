/*
 * Maps the Message entity onto a SQLite table named Message through greenDAO's AbstractDao, keyed
 * by a nullable Long stored in the _id column. createTable and dropTable manage the schema. The
 * two bindValues overloads copy an entity's 36 fields into positional statement parameters for
 * writes, while readKey and both readEntity methods copy cursor columns back out. After an insert,
 * updateKeyAfterInsert pushes the generated row id into the entity, and getKey and hasKey read it
 * for later updates. Everything depends on one column order: Property ordinals, the CREATE TABLE
 * list and cursor offsets must agree, with bind indices being ordinal plus one.
 */
package com.ixtevan.imsdk.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ixtevan.imsdk.bean.db.Message;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "Message".
*/
public class MessageDao extends AbstractDao<Message, Long> {

    /**
     * Table name as used in SQL; createTable and dropTable spell the same name inline, so a rename
     * has to touch all three places.
     */
    public static final String TABLENAME = "Message";

    /**
     * Properties of entity Message.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key: the Java property is Id but the column is _id, and the
         * true flag marks it as the key. This ordinal is the cursor offset that readKey and
         * readEntity read the key from.
         */
        public final static Property Id = new Property(0, Long.class, "Id", true, "_id");
        /**
         * Backed by a UNIQUE column, so inserting a second row with the same non-null msgId fails
         * in SQLite, while any number of rows may leave it NULL.
         */
        public final static Property MsgId = new Property(1, String.class, "msgId", false, "msgId");
        /**
         * The primitive long type matches a NOT NULL column; every primitive-typed property is
         * bound unconditionally and read back without a null check.
         */
        public final static Property Sid = new Property(2, long.class, "sid", false, "sid");
        public final static Property Direction = new Property(3, String.class, "direction", false, "direction");
        public final static Property ContentType = new Property(4, String.class, "contentType", false, "contentType");
        public final static Property Time = new Property(5, long.class, "time", false, "time");
        public final static Property DefaultContent = new Property(6, String.class, "defaultContent", false, "defaultContent");
        public final static Property Data = new Property(7, String.class, "data", false, "data");
        public final static Property Extra = new Property(8, String.class, "extra", false, "extra");
        public final static Property AtInfo = new Property(9, String.class, "atInfo", false, "atInfo");
        public final static Property ChatId = new Property(10, String.class, "chatId", false, "chatId");
        public final static Property SenderId = new Property(11, String.class, "senderId", false, "senderId");
        public final static Property Read = new Property(12, int.class, "read", false, "read");
        public final static Property UnreadCount = new Property(13, int.class, "unreadCount", false, "unreadCount");
        public final static Property Status = new Property(14, int.class, "status", false, "status");
        public final static Property SenderName = new Property(15, String.class, "senderName", false, "senderName");
        public final static Property SenderHeadImg = new Property(16, String.class, "senderHeadImg", false, "senderHeadImg");
        public final static Property PushContent = new Property(17, String.class, "pushContent", false, "pushContent");
        public final static Property ConversationType = new Property(18, int.class, "conversationType", false, "conversationType");
        public final static Property UsergroupId = new Property(19, String.class, "usergroupId", false, "usergroupId");
        public final static Property Withdraw = new Property(20, int.class, "withdraw", false, "withdraw");
        public final static Property WithdrawTime = new Property(21, long.class, "withdrawTime", false, "withdrawTime");
        public final static Property Starred = new Property(22, int.class, "starred", false, "starred");
        public final static Property ConversationName = new Property(23, String.class, "conversationName", false, "conversationName");
        public final static Property ThreadId = new Property(24, String.class, "threadId", false, "threadId");
        public final static Property RelatedMsg = new Property(25, String.class, "relatedMsg", false, "relatedMsg");
        /**
         * Boxed Integer, unlike the other int properties, because its column allows NULL; a null
         * value is skipped at bind time and read back as null.
         */
        public final static Property FollowThreadStatus = new Property(26, Integer.class, "followThreadStatus", false, "followThreadStatus");
        public final static Property IsAddThread = new Property(27, String.class, "isAddThread", false, "isAddThread");
        public final static Property RelatedConversationId = new Property(28, String.class, "relatedConversationId", false, "relatedConversationId");
        public final static Property ReplyInfo = new Property(29, String.class, "replyInfo", false, "replyInfo");
        public final static Property PushTitle = new Property(30, String.class, "pushTitle", false, "pushTitle");
        public final static Property ConversationImage = new Property(31, String.class, "conversationImage", false, "conversationImage");
        public final static Property IsPlayed = new Property(32, Integer.class, "isPlayed", false, "isPlayed");
        public final static Property PinUserId = new Property(33, String.class, "pinUserId", false, "pinUserId");
        public final static Property PinUserName = new Property(34, String.class, "pinUserName", false, "pinUserName");
        /**
         * Highest ordinal is 35, so the table has 36 columns and the last bind index is 36. A new
         * property needs the next ordinal plus matching entries in createTable, both bindValues
         * methods and both readEntity methods.
         */
        public final static Property IsHandle = new Property(35, String.class, "isHandle", false, "isHandle");
    }


    public MessageDao(DaoConfig config) {
        super(config);
    }
    
    public MessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS "Message", so
        // calling it on an existing table does nothing; with false it fails when the table is
        // already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Property ordinals. _id is INTEGER PRIMARY KEY
        // AUTOINCREMENT, so a row inserted without an Id gets a new rowid from SQLite, larger than
        // any used before. NOT NULL columns correspond to the primitive fields; every other column
        // allows NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"Message\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: Id
                "\"msgId\" TEXT UNIQUE ," + // 1: msgId
                "\"sid\" INTEGER NOT NULL ," + // 2: sid
                "\"direction\" TEXT," + // 3: direction
                "\"contentType\" TEXT," + // 4: contentType
                "\"time\" INTEGER NOT NULL ," + // 5: time
                "\"defaultContent\" TEXT," + // 6: defaultContent
                "\"data\" TEXT," + // 7: data
                "\"extra\" TEXT," + // 8: extra
                "\"atInfo\" TEXT," + // 9: atInfo
                "\"chatId\" TEXT," + // 10: chatId
                "\"senderId\" TEXT," + // 11: senderId
                "\"read\" INTEGER NOT NULL ," + // 12: read
                "\"unreadCount\" INTEGER NOT NULL ," + // 13: unreadCount
                "\"status\" INTEGER NOT NULL ," + // 14: status
                "\"senderName\" TEXT," + // 15: senderName
                "\"senderHeadImg\" TEXT," + // 16: senderHeadImg
                "\"pushContent\" TEXT," + // 17: pushContent
                "\"conversationType\" INTEGER NOT NULL ," + // 18: conversationType
                "\"usergroupId\" TEXT," + // 19: usergroupId
                "\"withdraw\" INTEGER NOT NULL ," + // 20: withdraw
                "\"withdrawTime\" INTEGER NOT NULL ," + // 21: withdrawTime
                "\"starred\" INTEGER NOT NULL ," + // 22: starred
                "\"conversationName\" TEXT," + // 23: conversationName
                "\"threadId\" TEXT," + // 24: threadId
                "\"relatedMsg\" TEXT," + // 25: relatedMsg
                "\"followThreadStatus\" INTEGER," + // 26: followThreadStatus
                "\"isAddThread\" TEXT," + // 27: isAddThread
                "\"relatedConversationId\" TEXT," + // 28: relatedConversationId
                "\"replyInfo\" TEXT," + // 29: replyInfo
                "\"pushTitle\" TEXT," + // 30: pushTitle
                "\"conversationImage\" TEXT," + // 31: conversationImage
                "\"isPlayed\" INTEGER," + // 32: isPlayed
                "\"pinUserId\" TEXT," + // 33: pinUserId
                "\"pinUserName\" TEXT," + // 34: pinUserName
                "\"isHandle\" TEXT);"); // 35: isHandle
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true yields DROP TABLE IF EXISTS "Message", which succeeds when the table is
        // absent; false makes a missing table an error. Either way every stored message row is
        // removed with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"Message\"";
        db.execSQL(sql);
    }

    /**
     * Fills a greenDAO DatabaseStatement for an insert or update. Bind indices are 1-based, so
     * each field goes to its Property ordinal plus one: msgId, ordinal 1, is bound at index 2. The
     * SQLiteStatement overload below must stay identical.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Message entity) {
        // Clearing first sets every parameter to NULL. A null nullable field is simply not bound,
        // so without this a reused statement would keep the previous entity's value in that slot.
        stmt.clearBindings();
 
        // A null Id leaves parameter 1 as NULL so SQLite assigns the row id on insert; a set Id is
        // written as-is.
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
 
        // A null msgId leaves parameter 2 NULL, which the UNIQUE column accepts for many rows; a
        // repeated non-null value makes the insert fail.
        String msgId = entity.getMsgId();
        if (msgId != null) {
            stmt.bindString(2, msgId);
        }
        // sid is a primitive long and is bound unconditionally, matching its NOT NULL column; the
        // same holds for time, read, unreadCount, status, conversationType, withdraw, withdrawTime
        // and starred.
        stmt.bindLong(3, entity.getSid());
 
        String direction = entity.getDirection();
        if (direction != null) {
            stmt.bindString(4, direction);
        }
 
        String contentType = entity.getContentType();
        if (contentType != null) {
            stmt.bindString(5, contentType);
        }
        stmt.bindLong(6, entity.getTime());
 
        String defaultContent = entity.getDefaultContent();
        if (defaultContent != null) {
            stmt.bindString(7, defaultContent);
        }
 
        String data = entity.getData();
        if (data != null) {
            stmt.bindString(8, data);
        }
 
        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(9, extra);
        }
 
        String atInfo = entity.getAtInfo();
        if (atInfo != null) {
            stmt.bindString(10, atInfo);
        }
 
        String chatId = entity.getChatId();
        if (chatId != null) {
            stmt.bindString(11, chatId);
        }
 
        String senderId = entity.getSenderId();
        if (senderId != null) {
            stmt.bindString(12, senderId);
        }
        // The int getters are widened to long by bindLong; SQLite stores all of these as INTEGER.
        stmt.bindLong(13, entity.getRead());
        stmt.bindLong(14, entity.getUnreadCount());
        stmt.bindLong(15, entity.getStatus());
 
        String senderName = entity.getSenderName();
        if (senderName != null) {
            stmt.bindString(16, senderName);
        }
 
        String senderHeadImg = entity.getSenderHeadImg();
        if (senderHeadImg != null) {
            stmt.bindString(17, senderHeadImg);
        }
 
        String pushContent = entity.getPushContent();
        if (pushContent != null) {
            stmt.bindString(18, pushContent);
        }
        stmt.bindLong(19, entity.getConversationType());
 
        String usergroupId = entity.getUsergroupId();
        if (usergroupId != null) {
            stmt.bindString(20, usergroupId);
        }
        stmt.bindLong(21, entity.getWithdraw());
        stmt.bindLong(22, entity.getWithdrawTime());
        stmt.bindLong(23, entity.getStarred());
 
        String conversationName = entity.getConversationName();
        if (conversationName != null) {
            stmt.bindString(24, conversationName);
        }
 
        String threadId = entity.getThreadId();
        if (threadId != null) {
            stmt.bindString(25, threadId);
        }
 
        String relatedMsg = entity.getRelatedMsg();
        if (relatedMsg != null) {
            stmt.bindString(26, relatedMsg);
        }
 
        // The Integer is unboxed only after the null check, so a null followThreadStatus stays
        // NULL instead of throwing a NullPointerException on unboxing.
        Integer followThreadStatus = entity.getFollowThreadStatus();
        if (followThreadStatus != null) {
            stmt.bindLong(27, followThreadStatus);
        }
 
        String isAddThread = entity.getIsAddThread();
        if (isAddThread != null) {
            stmt.bindString(28, isAddThread);
        }
 
        String relatedConversationId = entity.getRelatedConversationId();
        if (relatedConversationId != null) {
            stmt.bindString(29, relatedConversationId);
        }
 
        String replyInfo = entity.getReplyInfo();
        if (replyInfo != null) {
            stmt.bindString(30, replyInfo);
        }
 
        String pushTitle = entity.getPushTitle();
        if (pushTitle != null) {
            stmt.bindString(31, pushTitle);
        }
 
        String conversationImage = entity.getConversationImage();
        if (conversationImage != null) {
            stmt.bindString(32, conversationImage);
        }
 
        // Same guard as followThreadStatus: isPlayed is an Integer and is unboxed into bindLong
        // only when it is non-null.
        Integer isPlayed = entity.getIsPlayed();
        if (isPlayed != null) {
            stmt.bindLong(33, isPlayed);
        }
 
        String pinUserId = entity.getPinUserId();
        if (pinUserId != null) {
            stmt.bindString(34, pinUserId);
        }
 
        String pinUserName = entity.getPinUserName();
        if (pinUserName != null) {
            stmt.bindString(35, pinUserName);
        }
 
        // Index 36 is the last parameter, matching isHandle as the last column, number 35, in
        // createTable.
        String isHandle = entity.getIsHandle();
        if (isHandle != null) {
            stmt.bindString(36, isHandle);
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload, but for a raw Android SQLiteStatement; any
     * change to a bind index or null rule must be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Message entity) {
        stmt.clearBindings();
 
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
 
        String msgId = entity.getMsgId();
        if (msgId != null) {
            stmt.bindString(2, msgId);
        }
        stmt.bindLong(3, entity.getSid());
 
        String direction = entity.getDirection();
        if (direction != null) {
            stmt.bindString(4, direction);
        }
 
        String contentType = entity.getContentType();
        if (contentType != null) {
            stmt.bindString(5, contentType);
        }
        stmt.bindLong(6, entity.getTime());
 
        String defaultContent = entity.getDefaultContent();
        if (defaultContent != null) {
            stmt.bindString(7, defaultContent);
        }
 
        String data = entity.getData();
        if (data != null) {
            stmt.bindString(8, data);
        }
 
        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(9, extra);
        }
 
        String atInfo = entity.getAtInfo();
        if (atInfo != null) {
            stmt.bindString(10, atInfo);
        }
 
        String chatId = entity.getChatId();
        if (chatId != null) {
            stmt.bindString(11, chatId);
        }
 
        String senderId = entity.getSenderId();
        if (senderId != null) {
            stmt.bindString(12, senderId);
        }
        stmt.bindLong(13, entity.getRead());
        stmt.bindLong(14, entity.getUnreadCount());
        stmt.bindLong(15, entity.getStatus());
 
        String senderName = entity.getSenderName();
        if (senderName != null) {
            stmt.bindString(16, senderName);
        }
 
        String senderHeadImg = entity.getSenderHeadImg();
        if (senderHeadImg != null) {
            stmt.bindString(17, senderHeadImg);
        }
 
        String pushContent = entity.getPushContent();
        if (pushContent != null) {
            stmt.bindString(18, pushContent);
        }
        stmt.bindLong(19, entity.getConversationType());
 
        String usergroupId = entity.getUsergroupId();
        if (usergroupId != null) {
            stmt.bindString(20, usergroupId);
        }
        stmt.bindLong(21, entity.getWithdraw());
        stmt.bindLong(22, entity.getWithdrawTime());
        stmt.bindLong(23, entity.getStarred());
 
        String conversationName = entity.getConversationName();
        if (conversationName != null) {
            stmt.bindString(24, conversationName);
        }
 
        String threadId = entity.getThreadId();
        if (threadId != null) {
            stmt.bindString(25, threadId);
        }
 
        String relatedMsg = entity.getRelatedMsg();
        if (relatedMsg != null) {
            stmt.bindString(26, relatedMsg);
        }
 
        Integer followThreadStatus = entity.getFollowThreadStatus();
        if (followThreadStatus != null) {
            stmt.bindLong(27, followThreadStatus);
        }
 
        String isAddThread = entity.getIsAddThread();
        if (isAddThread != null) {
            stmt.bindString(28, isAddThread);
        }
 
        String relatedConversationId = entity.getRelatedConversationId();
        if (relatedConversationId != null) {
            stmt.bindString(29, relatedConversationId);
        }
 
        String replyInfo = entity.getReplyInfo();
        if (replyInfo != null) {
            stmt.bindString(30, replyInfo);
        }
 
        String pushTitle = entity.getPushTitle();
        if (pushTitle != null) {
            stmt.bindString(31, pushTitle);
        }
 
        String conversationImage = entity.getConversationImage();
        if (conversationImage != null) {
            stmt.bindString(32, conversationImage);
        }
 
        Integer isPlayed = entity.getIsPlayed();
        if (isPlayed != null) {
            stmt.bindLong(33, isPlayed);
        }
 
        String pinUserId = entity.getPinUserId();
        if (pinUserId != null) {
            stmt.bindString(34, pinUserId);
        }
 
        String pinUserName = entity.getPinUserName();
        if (pinUserName != null) {
            stmt.bindString(35, pinUserName);
        }
 
        String isHandle = entity.getIsHandle();
        if (isHandle != null) {
            stmt.bindString(36, isHandle);
        }
    }

    /**
     * offset is the index of this entity's first column in the cursor row; for a plain select of
     * this table it is 0, so the key comes from column 0. A NULL key is returned as null rather
     * than 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Message readEntity(Cursor cursor, int offset) {
        // Builds a new entity through the all-fields constructor, whose argument order must follow
        // the column order. Nullable columns are checked with isNull first so NULL becomes a Java
        // null; NOT NULL columns are read straight into primitives. For example, with offset 0 the
        // sid argument comes from cursor column 2.
        Message entity = new Message(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // Id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // msgId
            cursor.getLong(offset + 2), // sid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // direction
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // contentType
            cursor.getLong(offset + 5), // time
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // defaultContent
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // data
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // extra
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // atInfo
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // chatId
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // senderId
            cursor.getInt(offset + 12), // read
            cursor.getInt(offset + 13), // unreadCount
            cursor.getInt(offset + 14), // status
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // senderName
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // senderHeadImg
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // pushContent
            cursor.getInt(offset + 18), // conversationType
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // usergroupId
            cursor.getInt(offset + 20), // withdraw
            cursor.getLong(offset + 21), // withdrawTime
            cursor.getInt(offset + 22), // starred
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // conversationName
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // threadId
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // relatedMsg
            cursor.isNull(offset + 26) ? null : cursor.getInt(offset + 26), // followThreadStatus
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // isAddThread
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // relatedConversationId
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // replyInfo
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // pushTitle
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // conversationImage
            cursor.isNull(offset + 32) ? null : cursor.getInt(offset + 32), // isPlayed
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // pinUserId
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // pinUserName
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35) // isHandle
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Message entity, int offset) {
        // Refreshes an existing instance in place, overwriting every field, the Id included, from
        // the same offsets readEntity uses. Fields whose column is NULL are set to null rather
        // than left unchanged.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMsgId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSid(cursor.getLong(offset + 2));
        entity.setDirection(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setContentType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTime(cursor.getLong(offset + 5));
        entity.setDefaultContent(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setData(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setExtra(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAtInfo(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setChatId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSenderId(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setRead(cursor.getInt(offset + 12));
        entity.setUnreadCount(cursor.getInt(offset + 13));
        entity.setStatus(cursor.getInt(offset + 14));
        entity.setSenderName(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setSenderHeadImg(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setPushContent(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setConversationType(cursor.getInt(offset + 18));
        entity.setUsergroupId(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setWithdraw(cursor.getInt(offset + 20));
        entity.setWithdrawTime(cursor.getLong(offset + 21));
        entity.setStarred(cursor.getInt(offset + 22));
        entity.setConversationName(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setThreadId(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setRelatedMsg(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        // Nullable INTEGER column read into an Integer: NULL stays null, otherwise getInt's result
        // is boxed by the ternary.
        entity.setFollowThreadStatus(cursor.isNull(offset + 26) ? null : cursor.getInt(offset + 26));
        entity.setIsAddThread(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setRelatedConversationId(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setReplyInfo(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setPushTitle(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setConversationImage(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setIsPlayed(cursor.isNull(offset + 32) ? null : cursor.getInt(offset + 32));
        entity.setPinUserId(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setPinUserName(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setIsHandle(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Message entity, long rowId) {
        // Called after an insert with the row id SQLite generated. If that id is 42, the entity's
        // Id becomes 42 and 42 is returned as its key, so a later update or delete can find the
        // row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Message entity) {
        // Returns null both for a null entity and for one not yet inserted, whose Id is still
        // null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Message entity) {
        // True once the entity carries an Id, whether the caller set it or updateKeyAfterInsert
        // filled it in.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true permits update operations on Message rows, which locate their row through
        // getKey.
        return true;
    }
    
}
