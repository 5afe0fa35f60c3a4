/*
 * Maps Conversation objects to and from the SQLite table "conversation" for greenDAO's
 * AbstractDao, which drives inserts, updates, queries and key handling by calling the hooks
 * defined here. Each of the 34 columns has one fixed position, and five places must agree on it:
 * the Properties ordinal, the column order in createTable, the 1-based bind index in both
 * bindValues overloads, and the cursor offset in both readEntity overloads. On insert, bindValues
 * fills a statement from the entity's getters, and updateKeyAfterInsert then copies the new row id
 * back into the entity. On query, readEntity builds or refills an entity from a cursor row, while
 * readKey pulls out only the primary key. createTable and dropTable manage the table itself and
 * keep no state of their own.
 */
package com.ixtevan.imsdk.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ixtevan.imsdk.bean.db.Conversation;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "conversation".
*/
public class ConversationDao extends AbstractDao<Conversation, Long> {

    /**
     * Used as the table name for AbstractDao, but createTable and dropTable spell "conversation"
     * literally in their SQL, so changing this constant alone does not rename the table they
     * create or drop.
     */
    public static final String TABLENAME = "conversation";

    /**
     * Properties of entity Conversation.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column position used throughout this class, and the true flag
         * marks the primary key. The Java property is named Id while the column is _id, so queries
         * built from this Property target _id.
         */
        public final static Property Id = new Property(0, Long.class, "Id", true, "_id");
        public final static Property HeadImg = new Property(1, String.class, "headImg", false, "headImg");
        public final static Property Name = new Property(2, String.class, "name", false, "name");
        public final static Property Content = new Property(3, String.class, "content", false, "content");
        /**
         * A primitive type such as long here matches a NOT NULL column in createTable, while Long
         * and String properties match nullable columns.
         */
        public final static Property Time = new Property(4, long.class, "time", false, "time");
        public final static Property UnreadCount = new Property(5, int.class, "unreadCount", false, "unreadCount");
        public final static Property Status = new Property(6, int.class, "status", false, "status");
        public final static Property TopLevel = new Property(7, int.class, "topLevel", false, "topLevel");
        /**
         * chatId is declared UNIQUE in createTable, so no two rows can hold the same non-null
         * chatId, and a plain insert with a duplicate fails on that constraint.
         */
        public final static Property ChatId = new Property(8, String.class, "chatId", false, "chatId");
        public final static Property ParentChatId = new Property(9, String.class, "parentChatId", false, "parentChatId");
        public final static Property Type = new Property(10, int.class, "type", false, "type");
        public final static Property MemberType = new Property(11, int.class, "memberType", false, "memberType");
        public final static Property Belong = new Property(12, int.class, "belong", false, "belong");
        public final static Property Extra = new Property(13, String.class, "extra", false, "extra");
        public final static Property Sid = new Property(14, long.class, "sid", false, "sid");
        public final static Property AtInfo = new Property(15, String.class, "atInfo", false, "atInfo");
        public final static Property Draft = new Property(16, String.class, "draft", false, "draft");
        public final static Property MarkUnread = new Property(17, int.class, "markUnread", false, "markUnread");
        public final static Property Topic = new Property(18, String.class, "topic", false, "topic");
        public final static Property MemberTitle = new Property(19, String.class, "memberTitle", false, "memberTitle");
        public final static Property MemberCount = new Property(20, int.class, "memberCount", false, "memberCount");
        public final static Property ReceiveMsgStatus = new Property(21, int.class, "receiveMsgStatus", false, "receiveMsgStatus");
        public final static Property ArchiveStatus = new Property(22, int.class, "archiveStatus", false, "archiveStatus");
        public final static Property TargetUserId = new Property(23, String.class, "targetUserId", false, "targetUserId");
        public final static Property Starat = new Property(24, int.class, "starat", false, "starat");
        public final static Property ParentConversation = new Property(25, String.class, "parentConversation", false, "parentConversation");
        public final static Property FirstOfflineMsg = new Property(26, String.class, "firstOfflineMsg", false, "firstOfflineMsg");
        public final static Property UsergroupId = new Property(27, String.class, "usergroupId", false, "usergroupId");
        public final static Property IsOuter = new Property(28, String.class, "isOuter", false, "isOuter");
        public final static Property TargetUsergroupId = new Property(29, String.class, "targetUsergroupId", false, "targetUsergroupId");
        public final static Property TargetUsergroupName = new Property(30, String.class, "targetUsergroupName", false, "targetUsergroupName");
        public final static Property Subscibe = new Property(31, String.class, "subscibe", false, "subscibe");
        public final static Property BusinessType = new Property(32, String.class, "businessType", false, "businessType");
        /**
         * Ordinal 33 is the last one. A new column would take ordinal 34, bind index 35 and cursor
         * position offset + 34, and it would also need matching entries in createTable and in the
         * entity constructor that readEntity calls.
         */
        public final static Property AvatarBg = new Property(33, String.class, "avatarBg", false, "avatarBg");
    }


    /**
     * Passes only the config to AbstractDao, with no session attached.
     */
    public ConversationDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Hands the session to AbstractDao along with the config, tying this DAO to the session that
     * created it.
     */
    public ConversationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS "conversation",
        // so running it on an existing table does nothing; with false, it fails if the table is
        // already there. The trailing space keeps the prefix apart from the quoted table name.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must follow the Properties ordinals, because inserts bind by position
        // and reads index the cursor by position. Primitive entity fields map to INTEGER NOT NULL,
        // and _id is AUTOINCREMENT, so SQLite assigns it whenever no id is bound.
        db.execSQL("CREATE TABLE " + constraint + "\"conversation\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: Id
                "\"headImg\" TEXT," + // 1: headImg
                "\"name\" TEXT," + // 2: name
                "\"content\" TEXT," + // 3: content
                "\"time\" INTEGER NOT NULL ," + // 4: time
                "\"unreadCount\" INTEGER NOT NULL ," + // 5: unreadCount
                "\"status\" INTEGER NOT NULL ," + // 6: status
                "\"topLevel\" INTEGER NOT NULL ," + // 7: topLevel
                "\"chatId\" TEXT UNIQUE ," + // 8: chatId
                "\"parentChatId\" TEXT," + // 9: parentChatId
                "\"type\" INTEGER NOT NULL ," + // 10: type
                "\"memberType\" INTEGER NOT NULL ," + // 11: memberType
                "\"belong\" INTEGER NOT NULL ," + // 12: belong
                "\"extra\" TEXT," + // 13: extra
                "\"sid\" INTEGER NOT NULL ," + // 14: sid
                "\"atInfo\" TEXT," + // 15: atInfo
                "\"draft\" TEXT," + // 16: draft
                "\"markUnread\" INTEGER NOT NULL ," + // 17: markUnread
                "\"topic\" TEXT," + // 18: topic
                "\"memberTitle\" TEXT," + // 19: memberTitle
                "\"memberCount\" INTEGER NOT NULL ," + // 20: memberCount
                "\"receiveMsgStatus\" INTEGER NOT NULL ," + // 21: receiveMsgStatus
                "\"archiveStatus\" INTEGER NOT NULL ," + // 22: archiveStatus
                "\"targetUserId\" TEXT," + // 23: targetUserId
                "\"starat\" INTEGER NOT NULL ," + // 24: starat
                "\"parentConversation\" TEXT," + // 25: parentConversation
                "\"firstOfflineMsg\" TEXT," + // 26: firstOfflineMsg
                "\"usergroupId\" TEXT," + // 27: usergroupId
                "\"isOuter\" TEXT," + // 28: isOuter
                "\"targetUsergroupId\" TEXT," + // 29: targetUsergroupId
                "\"targetUsergroupName\" TEXT," + // 30: targetUsergroupName
                "\"subscibe\" TEXT," + // 31: subscibe
                "\"businessType\" TEXT," + // 32: businessType
                "\"avatarBg\" TEXT);"); // 33: avatarBg
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an error instead of
        // doing nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"conversation\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from the entity. The bind index is always the Properties
     * ordinal plus one, because SQLite parameters are 1-based: Time has ordinal 4 and is bound at
     * 5, and avatarBg has ordinal 33 and is bound at 34.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Conversation entity) {
        // Clearing first matters when one statement is reused for several entities. A null field
        // is simply not bound, so without this reset it would keep the previous entity's value
        // instead of becoming NULL.
        stmt.clearBindings();
 
        // A null id is left unbound, so the insert sends NULL for _id and AUTOINCREMENT picks the
        // next row id; a set id is written as given.
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
 
        // Every nullable String below follows the same pattern: bind it when present, otherwise
        // leave the cleared slot so the column stores NULL.
        String headImg = entity.getHeadImg();
        if (headImg != null) {
            stmt.bindString(2, headImg);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
        // Primitive getters cannot return null, so these four are bound unconditionally, which
        // matches their NOT NULL columns.
        stmt.bindLong(5, entity.getTime());
        stmt.bindLong(6, entity.getUnreadCount());
        stmt.bindLong(7, entity.getStatus());
        stmt.bindLong(8, entity.getTopLevel());
 
        // A null chatId stays NULL, and SQLite's UNIQUE constraint allows any number of NULL rows;
        // a non-null value must not clash with another row's chatId.
        String chatId = entity.getChatId();
        if (chatId != null) {
            stmt.bindString(9, chatId);
        }
 
        String parentChatId = entity.getParentChatId();
        if (parentChatId != null) {
            stmt.bindString(10, parentChatId);
        }
        stmt.bindLong(11, entity.getType());
        stmt.bindLong(12, entity.getMemberType());
        stmt.bindLong(13, entity.getBelong());
 
        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(14, extra);
        }
        // sid is a long and is bound without narrowing; the int fields around it are widened to
        // long by the same bindLong call.
        stmt.bindLong(15, entity.getSid());
 
        String atInfo = entity.getAtInfo();
        if (atInfo != null) {
            stmt.bindString(16, atInfo);
        }
 
        String draft = entity.getDraft();
        if (draft != null) {
            stmt.bindString(17, draft);
        }
        stmt.bindLong(18, entity.getMarkUnread());
 
        String topic = entity.getTopic();
        if (topic != null) {
            stmt.bindString(19, topic);
        }
 
        String memberTitle = entity.getMemberTitle();
        if (memberTitle != null) {
            stmt.bindString(20, memberTitle);
        }
        stmt.bindLong(21, entity.getMemberCount());
        stmt.bindLong(22, entity.getReceiveMsgStatus());
        stmt.bindLong(23, entity.getArchiveStatus());
 
        String targetUserId = entity.getTargetUserId();
        if (targetUserId != null) {
            stmt.bindString(24, targetUserId);
        }
        stmt.bindLong(25, entity.getStarat());
 
        String parentConversation = entity.getParentConversation();
        if (parentConversation != null) {
            stmt.bindString(26, parentConversation);
        }
 
        String firstOfflineMsg = entity.getFirstOfflineMsg();
        if (firstOfflineMsg != null) {
            stmt.bindString(27, firstOfflineMsg);
        }
 
        String usergroupId = entity.getUsergroupId();
        if (usergroupId != null) {
            stmt.bindString(28, usergroupId);
        }
 
        String isOuter = entity.getIsOuter();
        if (isOuter != null) {
            stmt.bindString(29, isOuter);
        }
 
        String targetUsergroupId = entity.getTargetUsergroupId();
        if (targetUsergroupId != null) {
            stmt.bindString(30, targetUsergroupId);
        }
 
        String targetUsergroupName = entity.getTargetUsergroupName();
        if (targetUsergroupName != null) {
            stmt.bindString(31, targetUsergroupName);
        }
 
        String subscibe = entity.getSubscibe();
        if (subscibe != null) {
            stmt.bindString(32, subscibe);
        }
 
        String businessType = entity.getBusinessType();
        if (businessType != null) {
            stmt.bindString(33, businessType);
        }
 
        String avatarBg = entity.getAvatarBg();
        if (avatarBg != null) {
            stmt.bindString(34, avatarBg);
        }
    }

    /**
     * Performs the same binding as the DatabaseStatement overload, but for Android's own
     * SQLiteStatement. Both overloads must write identical indices and apply identical null
     * handling, so any column change has to be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Conversation entity) {
        stmt.clearBindings();
 
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
 
        String headImg = entity.getHeadImg();
        if (headImg != null) {
            stmt.bindString(2, headImg);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
        stmt.bindLong(5, entity.getTime());
        stmt.bindLong(6, entity.getUnreadCount());
        stmt.bindLong(7, entity.getStatus());
        stmt.bindLong(8, entity.getTopLevel());
 
        String chatId = entity.getChatId();
        if (chatId != null) {
            stmt.bindString(9, chatId);
        }
 
        String parentChatId = entity.getParentChatId();
        if (parentChatId != null) {
            stmt.bindString(10, parentChatId);
        }
        stmt.bindLong(11, entity.getType());
        stmt.bindLong(12, entity.getMemberType());
        stmt.bindLong(13, entity.getBelong());
 
        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(14, extra);
        }
        stmt.bindLong(15, entity.getSid());
 
        String atInfo = entity.getAtInfo();
        if (atInfo != null) {
            stmt.bindString(16, atInfo);
        }
 
        String draft = entity.getDraft();
        if (draft != null) {
            stmt.bindString(17, draft);
        }
        stmt.bindLong(18, entity.getMarkUnread());
 
        String topic = entity.getTopic();
        if (topic != null) {
            stmt.bindString(19, topic);
        }
 
        String memberTitle = entity.getMemberTitle();
        if (memberTitle != null) {
            stmt.bindString(20, memberTitle);
        }
        stmt.bindLong(21, entity.getMemberCount());
        stmt.bindLong(22, entity.getReceiveMsgStatus());
        stmt.bindLong(23, entity.getArchiveStatus());
 
        String targetUserId = entity.getTargetUserId();
        if (targetUserId != null) {
            stmt.bindString(24, targetUserId);
        }
        stmt.bindLong(25, entity.getStarat());
 
        String parentConversation = entity.getParentConversation();
        if (parentConversation != null) {
            stmt.bindString(26, parentConversation);
        }
 
        String firstOfflineMsg = entity.getFirstOfflineMsg();
        if (firstOfflineMsg != null) {
            stmt.bindString(27, firstOfflineMsg);
        }
 
        String usergroupId = entity.getUsergroupId();
        if (usergroupId != null) {
            stmt.bindString(28, usergroupId);
        }
 
        String isOuter = entity.getIsOuter();
        if (isOuter != null) {
            stmt.bindString(29, isOuter);
        }
 
        String targetUsergroupId = entity.getTargetUsergroupId();
        if (targetUsergroupId != null) {
            stmt.bindString(30, targetUsergroupId);
        }
 
        String targetUsergroupName = entity.getTargetUsergroupName();
        if (targetUsergroupName != null) {
            stmt.bindString(31, targetUsergroupName);
        }
 
        String subscibe = entity.getSubscibe();
        if (subscibe != null) {
            stmt.bindString(32, subscibe);
        }
 
        String businessType = entity.getBusinessType();
        if (businessType != null) {
            stmt.bindString(33, businessType);
        }
 
        String avatarBg = entity.getAvatarBg();
        if (avatarBg != null) {
            stmt.bindString(34, avatarBg);
        }
    }

    /**
     * Called by AbstractDao after an insert with the row id SQLite assigned. Because _id is an
     * INTEGER PRIMARY KEY, that row id is the _id value itself, and writing it into the entity
     * lets later updates and deletes find the row by key.
     */
    @Override
    protected final Long updateKeyAfterInsert(Conversation entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Unlike hasKey, this accepts a null entity and returns null for it; a non-null entity without
     * an id also yields null.
     */
    @Override
    public Long getKey(Conversation entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Requires a non-null entity, since it calls getId directly. It returns true once the entity
     * carries an id, for example after an insert has passed through updateKeyAfterInsert.
     */
    @Override
    public boolean hasKey(Conversation entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true tells AbstractDao that Conversation instances can be changed in place through
     * their setters, which is what updateKeyAfterInsert and the refilling readEntity do.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /**
     * Builds a new entity from one cursor row. Offset is the cursor column holding _id, and every
     * other field sits at offset plus its ordinal: with offset 10, time is read from column 14 and
     * avatarBg from column 43. Nullable columns are checked with isNull so that SQL NULL becomes
     * Java null, while NOT NULL columns are read directly. The arguments are positional, so their
     * order must match the entity constructor's parameter order.
     */
    @Override
    public Conversation readEntity(Cursor cursor, int offset) {
        Conversation entity = new Conversation(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // Id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // headImg
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // content
            cursor.getLong(offset + 4), // time
            cursor.getInt(offset + 5), // unreadCount
            cursor.getInt(offset + 6), // status
            cursor.getInt(offset + 7), // topLevel
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // chatId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // parentChatId
            cursor.getInt(offset + 10), // type
            cursor.getInt(offset + 11), // memberType
            cursor.getInt(offset + 12), // belong
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // extra
            cursor.getLong(offset + 14), // sid
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // atInfo
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // draft
            cursor.getInt(offset + 17), // markUnread
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // topic
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // memberTitle
            cursor.getInt(offset + 20), // memberCount
            cursor.getInt(offset + 21), // receiveMsgStatus
            cursor.getInt(offset + 22), // archiveStatus
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // targetUserId
            cursor.getInt(offset + 24), // starat
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // parentConversation
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // firstOfflineMsg
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // usergroupId
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // isOuter
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // targetUsergroupId
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // targetUsergroupName
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // subscibe
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // businessType
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33) // avatarBg
        );
        return entity;
    }
     
    /**
     * Refills an existing entity instead of allocating a new one, using the same offset rule as
     * the constructor form. Every field is overwritten, so a NULL column resets any earlier value
     * to null.
     */
    @Override
    public void readEntity(Cursor cursor, Conversation entity, int offset) {
        // Id comes from offset + 0, the same column that readKey reads.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHeadImg(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // time and sid use getLong to keep their long range, while the other primitive fields are
        // ints and use getInt.
        entity.setTime(cursor.getLong(offset + 4));
        entity.setUnreadCount(cursor.getInt(offset + 5));
        entity.setStatus(cursor.getInt(offset + 6));
        entity.setTopLevel(cursor.getInt(offset + 7));
        entity.setChatId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setParentChatId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setType(cursor.getInt(offset + 10));
        entity.setMemberType(cursor.getInt(offset + 11));
        entity.setBelong(cursor.getInt(offset + 12));
        entity.setExtra(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setSid(cursor.getLong(offset + 14));
        entity.setAtInfo(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setDraft(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setMarkUnread(cursor.getInt(offset + 17));
        entity.setTopic(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setMemberTitle(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setMemberCount(cursor.getInt(offset + 20));
        entity.setReceiveMsgStatus(cursor.getInt(offset + 21));
        entity.setArchiveStatus(cursor.getInt(offset + 22));
        entity.setTargetUserId(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setStarat(cursor.getInt(offset + 24));
        entity.setParentConversation(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setFirstOfflineMsg(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setUsergroupId(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setIsOuter(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setTargetUsergroupId(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setTargetUsergroupName(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setSubscibe(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setBusinessType(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setAvatarBg(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
     }
    
    /**
     * Reads only the primary key at offset, which lets AbstractDao get a row's key without
     * building the whole entity; a NULL value gives null.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

}
