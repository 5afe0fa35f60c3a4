/*
 * Keeps a per-user greenDAO SQLite database behind a double-checked singleton and exposes insert,
 * replace, query and delete calls for friends, chat sessions, groups, messages, user profiles and
 * feeds. init must run before any database call: it only builds the open helper, and the file is
 * opened or upgraded on first access. Every public method asks openReadableDb or openWritableDb
 * for a brand-new master and session over the helper's database, then works through one DAO. close
 * drops the helper, so later calls throw until init is called again.
 */
package com.ixtevan.im.DB.clouderChatDB;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.github.yuweiguocn.library.greendao.MigrationHelper;
import com.ixtevan.im.DB.clouderChatDB.core.ClouderChatMaster;
import com.ixtevan.im.DB.clouderChatDB.core.ClouderChatSession;
import com.ixtevan.im.DB.clouderChatDB.dao.ClouderChatFriendDao;
import com.ixtevan.im.DB.clouderChatDB.dao.ClouderChatGroupDao;
import com.ixtevan.im.DB.clouderChatDB.dao.ClouderChatMessageDao;
import com.ixtevan.im.DB.clouderChatDB.dao.ClouderChatSessionDao;
import com.ixtevan.im.DB.clouderChatDB.dao.ClouderChatUserProfileDao;
import com.ixtevan.im.DB.clouderChatDB.dao.FeendsDao;
import com.ixtevan.tt.retrofit.base.im.FriendBean;
import com.ixtevan.tt.retrofit.base.im.MessageBean;
import com.ixtevan.tt.retrofit.base.im.UserProfileBean;
import com.ixtevan.tt.retrofit.entity.im.ClouderChatGroupEntity;
import com.ixtevan.tt.retrofit.entity.im.ClouderChatSessionEntity;
import com.ixtevan.tt.retrofit.model.find.FeedListBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.query.DeleteQuery;

/**
 * 本地数据库类，用于维护本地数据库的增删改查
 */

public class ClouderChatDBUtil {
    /**
     * Declared volatile so that the unlocked null check in instance() never sees a reference to a
     * half-built object from another thread.
     */
    private static volatile ClouderChatDBUtil clouderChatDBUtil;
    /**
     * Null before init and after close. isInitOk treats null here as "not ready" and throws.
     */
    ClouderChatMaster.OpenHelper openHelper;
    /**
     * Set by init and cleared by close; the helper built in init also holds this context.
     */
    Context context;

    /**
     * Double-checked locking takes the class lock only while no instance exists; once created, the
     * same object is returned with no synchronization.
     */
    public static ClouderChatDBUtil instance() {
        if (clouderChatDBUtil == null) {
            synchronized (ClouderChatDBUtil.class) {
                if (clouderChatDBUtil == null) {
                    clouderChatDBUtil = new ClouderChatDBUtil();
                }
            }
        }
        return clouderChatDBUtil;
    }


    /**
     * 初始化本地数据库,登录成功初始化、
     *
     * @param context
     */
    public void init(Context context, String uuid) {
        this.context = context;
        // The database file is per user: uuid "abc" opens "user_abc-db". After switching accounts,
        // call init again so that reads and writes go to the new user's file.
        // A schema version raise keeps the stored rows: each table is rebuilt and its rows copied.
        ClouderChatMaster.OpenHelper helper = new ClouderChatMaster.OpenHelper(context, "user_" + uuid + "-db", null) {
            @Override
            public void onUpgrade(final SQLiteDatabase db, int oldVersion, int newVersion) {
                // MigrationHelper copies rows of the six listed DAO tables across the rebuild,
                // using these callbacks to drop and recreate the schema. The callbacks ignore
                // their flag arguments and always pass true, so recreating existing tables or
                // dropping missing ones does not fail.
                MigrationHelper.migrate(new StandardDatabase(db), new MigrationHelper.ReCreateAllTableListener() {
                    @Override
                    public void onCreateAllTables(Database database, boolean ifNotExists) {
                        ClouderChatMaster.createAllTables(db, true);
                    }

                    @Override
                    public void onDropAllTables(Database database, boolean ifExists) {
                        ClouderChatMaster.dropAllTables(db, true);
                    }
                }, ClouderChatMessageDao.class, ClouderChatGroupDao.class, ClouderChatSessionDao.class,
                        ClouderChatFriendDao.class, ClouderChatUserProfileDao.class, FeendsDao.class);
            }
        };
        // No database is opened yet; the helper creates or upgrades the file lazily on the first
        // getReadableDatabase or getWritableDatabase call.
        openHelper = helper;
    }

    /**
     * 退出，清除所有缓存、
     */
    public void close() {
        // A second close finds the helper already null and does nothing. The context is only
        // cleared when a helper was present.
        if (openHelper != null) {
            openHelper.close();
            openHelper = null;
            if (context != null) {
                context = null;
            }
        }
    }

    /**
     * Synchronized on the singleton. Each call wraps the database in a new master and session, so
     * no session-level entity cache is shared between calls, and two loads of one row give
     * separate objects.
     */
    private synchronized ClouderChatSession openReadableDb() {
        isInitOk();
        SQLiteDatabase db = openHelper.getReadableDatabase();
        ClouderChatMaster daoMaster = new ClouderChatMaster(db);
        ClouderChatSession daoSession = daoMaster.newSession();
        return daoSession;
    }

    /**
     * Same as openReadableDb but asks for a writable handle. Every insert, replace and delete here
     * except the feed deletes goes through it.
     */
    private synchronized ClouderChatSession openWritableDb() {
        isInitOk();
        SQLiteDatabase db = openHelper.getWritableDatabase();
        ClouderChatMaster daoMaster = new ClouderChatMaster(db);
        ClouderChatSession daoSession = daoMaster.newSession();
        return daoSession;
    }

    /**
     * Unchecked exception: any data call made before init or after close ends up here, unless it
     * returns early first.
     */
    private void isInitOk() {
        if (openHelper == null) {
            throw new RuntimeException("DBInterface#isInit not success or start,cause by openHelper is null");
        }
    }

    /**************************************通讯录数据库的增删改查*************************************************/

    /**
     * 新增（或更新）通讯录联系人、
     *
     * @param friendBeanList
     */
    public void insertOrUpdateFriends(List<FriendBean> friendBeanList) {
        // Null or empty lists return before a session is opened, so they never reach isInitOk.
        // Non-empty lists are written in one transaction, and rows whose key already exists are
        // replaced.
        if (friendBeanList != null && friendBeanList.size() != 0) {
            ClouderChatFriendDao dao = openWritableDb().getClouderChatFriendDao();
            dao.insertOrReplaceInTx(friendBeanList);
        }
    }

    /**
     * 删除通讯录好友
     */
    public void deleteAllFriends() {
        ClouderChatFriendDao dao = openWritableDb().getClouderChatFriendDao();
        // Raw SQL so that the single row with cid 'myself' survives the purge; every other contact
        // row is removed. getFriendsByName skips the same row.
        String sql = "delete from ClouderChatFriend where cid != 'myself'";
        dao.getDatabase().execSQL(sql);
    }

    /**
     * 更新或者插入一个联系人、
     */
    public void insertOrUpdateFriend(FriendBean friendBean) {
        if (friendBean != null) {
            ClouderChatFriendDao dao = openWritableDb().getClouderChatFriendDao();
            // Replaces any stored row that has the same primary key.
            dao.insertOrReplace(friendBean);
        }
    }

    /**
     * 查询所有的联系人、
     */
    public List<FriendBean> getAllFriends() {
        ClouderChatFriendDao dao = openReadableDb().getClouderChatFriendDao();
        return dao.loadAll();
    }

    /**
     * 查询指定cid的本地联系人
     *
     * @param cid
     * @return
     */
    public FriendBean getFriendByCid(String cid) {
        ClouderChatFriendDao dao = openReadableDb().getClouderChatFriendDao();
        // greenDAO's unique() returns null when nothing matches and throws when more than one row
        // matches the cid.
        FriendBean friendBean = dao.queryBuilder().where(ClouderChatFriendDao.Properties.cid.eq(cid)).unique();
        return friendBean;
    }

    /**
     * 查询指定uid的本地联系人
     *
     * @param uid
     * @return
     */
    public FriendBean getFriendByUid(String uid) {
        ClouderChatFriendDao dao = openReadableDb().getClouderChatFriendDao();
        // Same query as getFriendByUuid, but with no empty-string guard.
        FriendBean friendBean = dao.queryBuilder().where(ClouderChatFriendDao.Properties.uuid.eq(uid)).unique();
        return friendBean;
    }

    /**
     * 查询指定name的本地联系人
     *
     * @return
     */
    public List<FriendBean> getFriendsByName(String name) {
        // Returns before opening a session, so an empty name gives an empty list even when init
        // has not run.
        if (TextUtils.isEmpty(name)) {
            return new ArrayList<>();
        }
        ClouderChatFriendDao dao = openReadableDb().getClouderChatFriendDao();
        // Substring match: "li" finds "Alice" and "Lina". A % or _ typed in name acts as a SQL
        // wildcard, because the text is put into the pattern unchanged.
        return dao.queryBuilder().where(ClouderChatFriendDao.Properties.name.like("%" + name + "%") ,ClouderChatFriendDao.Properties.cid.notEq("myself")).list();
    }


    /**
     * 根据成员uuid,查询一个成员、
     *
     * @param uuid 成员uuid
     * @return 成员实体、
     */
    public FriendBean getFriendByUuid(String uuid) {
        // Null or empty uuid returns null without a query and without the init check.
        if (TextUtils.isEmpty(uuid)) {
            return null;
        }

        ClouderChatFriendDao dao = openReadableDb().getClouderChatFriendDao();
        FriendBean entity = dao.queryBuilder().where(ClouderChatFriendDao.Properties.uuid.eq(uuid)).unique();
        return entity;
    }

    /**************************************会话数据库的增删改查*************************************************/
    /**
     * 插入或更新消息会话、
     *
     * @param sessionEntities
     */
    public void insertOrUpdateSessions(List<ClouderChatSessionEntity> sessionEntities) {
        if (sessionEntities != null && sessionEntities.size() != 0) {
            ClouderChatSessionDao dao = openWritableDb().getClouderChatSessionDao();
            // Batch replace keyed on the session entity's primary key, in one transaction; null or
            // empty input is skipped.
            dao.insertOrReplaceInTx(sessionEntities);
        }
    }

    /**
     * 删除所有消息会话、
     */
    public void deleteAllSession() {
        ClouderChatSessionDao dao = openWritableDb().getClouderChatSessionDao();
        // Empties the whole session table.
        dao.deleteAll();
    }

    /**
     * 在会话表中插入或更新一个会话、
     */
    public void insertOrUpdateSession(ClouderChatSessionEntity chatSessionEntity) {
        if (chatSessionEntity != null) {
            ClouderChatSessionDao dao = openWritableDb().getClouderChatSessionDao();
            dao.insertOrReplace(chatSessionEntity);
        }
    }

    /**
     * 在会话表中查询所有会话
     *
     * @return
     */
    public List<ClouderChatSessionEntity> getAllSessions() {
        ClouderChatSessionDao dao = openReadableDb().getClouderChatSessionDao();
        return dao.loadAll();
    }

    /**
     * 根据会话id 删除会话数据
     *
     * @param sid
     */
    public void removeSessionBySid(String sid) {
        ClouderChatSessionDao dao = openWritableDb().getClouderChatSessionDao();
        // Runs a SQL DELETE for every row with this sid. No cached entities are detached, which
        // does not matter here because the session is thrown away after the call.
        DeleteQuery<ClouderChatSessionEntity> deleteQuery = dao.queryBuilder().where(ClouderChatSessionDao.Properties.sid.eq(sid)).buildDelete();
        deleteQuery.executeDeleteWithoutDetachingEntities();

    }

    /**
     * 根据会话id 查询指定的会话
     *
     * @param sid
     * @return
     */
    public ClouderChatSessionEntity getSessionBySid(String sid) {
        ClouderChatSessionDao dao = openReadableDb().getClouderChatSessionDao();
        // Returns null when no session has this sid; unique() throws if several do.
        ClouderChatSessionEntity entity = dao.queryBuilder().where(ClouderChatSessionDao.Properties.sid.eq(sid)).unique();

        return entity;
    }

    /**
     * 根据cid字段，查询对应的会话、 <br/>
     * 通过会话的content模糊匹配对象id、 <br/>
     * 注意：此方法慎用，效率不高、
     *
     * @param cid 对象id
     * @return 会话
     */
    public ClouderChatSessionEntity getSessionByCid(String cid) {
        ClouderChatSessionDao dao = openReadableDb().getClouderChatSessionDao();
        // A substring test on content: cid "12" also matches content holding "123". If more than
        // one session matches, unique() throws instead of picking one.
        ClouderChatSessionEntity entity = dao.queryBuilder().where(ClouderChatSessionDao.Properties.content.like("%" + cid + "%")).unique();
        return entity;
    }


    /**************************************群组数据库的增删改查*************************************************/
    /**
     * //插入或更新群组数据库
     *
     * @param list 群组数据
     */
    public void insertOrUpdateGroups(List<ClouderChatGroupEntity> list) {
        // Null or empty lists are ignored; otherwise all groups are upserted in a single
        // transaction.
        if (list != null && list.size() != 0) {
            ClouderChatGroupDao dao = openWritableDb().getClouderChatGroupDao();
            dao.insertOrReplaceInTx(list);
        }
    }

    /**
     * 删除所有群组、
     */
    public void deleteAllGroups() {
        ClouderChatGroupDao dao = openWritableDb().getClouderChatGroupDao();
        // Removes every stored group.
        dao.deleteAll();
    }

    //插入或更新群组数据库
    public void insertOrUpdateGroup(ClouderChatGroupEntity entity) {
        if (entity != null) {
            ClouderChatGroupDao dao = openWritableDb().getClouderChatGroupDao();
            // Upsert keyed on the group entity's primary key.
            dao.insertOrReplace(entity);
        }
    }

    //查询群组数据库
    public List<ClouderChatGroupEntity> getGroups() {
        ClouderChatGroupDao dao = openReadableDb().getClouderChatGroupDao();
        return dao.loadAll();
    }

    //查询群组数据库
    public List<ClouderChatGroupEntity> getGroupsByName(String name) {
        ClouderChatGroupDao dao = openReadableDb().getClouderChatGroupDao();
        // Searches the JSON-like text in content. Name "Team" builds the pattern %"name":"Team%,
        // which matches a stored "name":"Team A" but not "name":"My Team", because only the start
        // of the value is matched.
        return dao.queryBuilder().where(ClouderChatGroupDao.Properties.content.like("%\"name\":\"" + name + "%")).list();
    }

    //通过gid 在群组数据库查询指定数据
    public ClouderChatGroupEntity getGroupByGid(String gid) {
        ClouderChatGroupDao dao = openReadableDb().getClouderChatGroupDao();
        // Null when the gid is absent; unique() throws if the gid occurs in more than one row.
        ClouderChatGroupEntity entity = dao.queryBuilder().where(ClouderChatGroupDao.Properties.gid.eq(gid)).unique();
        return entity;
    }


    /**************************************消息数据库的增删改查*************************************************/
    /**
     * 插入或更新一堆消息、
     *
     * @param list
     */
    public void insertOrUpdateMessages(List<MessageBean> list) {
        if (list != null && list.size() != 0) {
            ClouderChatMessageDao dao = openWritableDb().getClouderChatMessageDao();
            // One transaction for the whole list; messages with an existing key overwrite the
            // stored row.
            dao.insertOrReplaceInTx(list);
        }
    }

    //插入或更新一个消息
    public long insertOrUpdateMessages(MessageBean messageBean) {
        // Null gives 0 with no database access; otherwise the result is the row id that
        // insertOrReplace reports.
        if (messageBean == null) {
            return 0;
        } else {
            ClouderChatMessageDao dao = openWritableDb().getClouderChatMessageDao();
            return dao.insertOrReplace(messageBean);
        }
    }

    /**
     * 加载聊天历史数据
     *
     * @param number  加载条数
     * @param msg_id  从该条消息开始（向前获取数据）
     * @param objctId
     * @return
     */
    public List<MessageBean> loadMessageHistory(int number, int msg_id, String objctId) {
        ClouderChatMessageDao dao = openReadableDb().getClouderChatMessageDao();
        // Pages backwards from msg_id, including it. With msg_id 100 and number 20, contiguous ids
        // give 100 down to 81, newest first. create_time only breaks ties between equal msg_id
        // values.
        List<MessageBean> beanList = dao.queryBuilder()
                .where(ClouderChatMessageDao.Properties.cid.eq(objctId),
                        ClouderChatMessageDao.Properties.msg_id.le(msg_id))
                .limit(number)
                .orderDesc(ClouderChatMessageDao.Properties.msg_id)
                .orderDesc(ClouderChatMessageDao.Properties.create_time)
                .list();
        return beanList;
    }

    // 加载全部数据
    public List<MessageBean> loadMessageAll() {
        ClouderChatMessageDao dao = openReadableDb().getClouderChatMessageDao();
        // Every message of every conversation, in no set order.
        return dao.loadAll();

    }

    public List<MessageBean> loadMessageAll(String cid) {
        ClouderChatMessageDao dao = openReadableDb().getClouderChatMessageDao();
        // All messages of one conversation, with the highest msg_id first and no limit.
        return dao.queryBuilder().where(ClouderChatMessageDao.Properties.cid.eq(cid)).orderDesc(ClouderChatMessageDao.Properties.msg_id).list();
    }

    /**
     * 查询大于等于msg_id 的数组
     *
     * @param selectMsg_id
     * @param cid
     * @return
     */
    public List<MessageBean> getGeIdMessage(int selectMsg_id, String cid) {
        // Includes the message equal to selectMsg_id. Unlike loadMessageHistory, this sorts by
        // create_time rather than msg_id.
        List<MessageBean> messageBeanList = openReadableDb().getClouderChatMessageDao().queryBuilder().where(ClouderChatMessageDao.Properties.msg_id.ge(selectMsg_id), ClouderChatMessageDao.Properties.cid.eq(cid)).orderDesc(ClouderChatMessageDao.Properties.create_time).list();
        return messageBeanList;
    }

    public List<MessageBean> getmessageListByStr(String objctId, String str) {
        ClouderChatMessageDao dao = openReadableDb().getClouderChatMessageDao();
        // All four conditions must hold: the text must appear in msg_data, type must be 'message',
        // subtype must be 'm_common', and the row must belong to this conversation. The result is
        // unsorted.
        return dao.queryBuilder().where(
                ClouderChatMessageDao.Properties.msg_data.like("%" + str + "%"),
                ClouderChatMessageDao.Properties.type.eq("message"),
                ClouderChatMessageDao.Properties.subtype.eq("m_common"),
                ClouderChatMessageDao.Properties.cid.eq(objctId)
        ).list();
    }

    //按关键字统计每个会话中匹配的普通消息数
    public Cursor getMessage(String str) {
        // Groups matching rows by cid, so "number" holds each conversation's match count. The
        // other selected columns come from one row of the group, and SQLite does not fix which
        // row.
        String sql = "select COUNT(*) as number,ClouderChatMessage.* from ClouderChatMessage where msg_data LIKE ? and type = 'message' and subtype = 'm_common' GROUP BY cid ";
        // str is bound as a parameter, so quotes in it cannot alter the SQL; % and _ still work as
        // wildcards. The caller owns the returned Cursor and must close it.
        Cursor c = openReadableDb().getDatabase().rawQuery(sql, new String[]{"%" + str + "%"});
        return c;
    }

    /**************************************个人信息数据库的增删改查*************************************************/
    /***
     * 新增或更新个人资料、
     * @param list
     */
    public void insertOrUpdateUserprofile(List<UserProfileBean> list) {
        if (list != null && list.size() != 0) {
            ClouderChatUserProfileDao dao = openWritableDb().getClouderChatUserProfileDao();
            // Profiles with an existing key are replaced inside one transaction; null or empty
            // lists are skipped.
            dao.insertOrReplaceInTx(list);
        }
    }

    public void insertOrUpdateUserprofile(UserProfileBean userProfileBean) {
        if (userProfileBean != null) {
            ClouderChatUserProfileDao dao = openWritableDb().getClouderChatUserProfileDao();
            // A single-profile upsert; null is ignored without touching the database.
            dao.insertOrReplace(userProfileBean);
        }
    }

    /**
     * 根据成员的uuid,从本地获取成员个人档案
     *
     * @param uuid
     * @return
     */
    public UserProfileBean getUserprofileByUuid(String uuid) {
        ClouderChatUserProfileDao dao = openReadableDb().getClouderChatUserProfileDao();
        // Null if no profile has this uuid; unique() throws on duplicates.
        UserProfileBean entity = dao.queryBuilder().where(ClouderChatUserProfileDao.Properties.uuid.eq(uuid)).unique();
        return entity;
    }


    /**
     * 根据成员的cid,从本地获取成员个人档案
     *
     * @param cid
     * @return
     */
    public UserProfileBean getUserprofileBycid(String cid) {
        ClouderChatUserProfileDao dao = openReadableDb().getClouderChatUserProfileDao();
        // Same lookup by cid: null when absent, throws when two profiles share the cid.
        UserProfileBean entity = dao.queryBuilder().where(ClouderChatUserProfileDao.Properties.cid.eq(cid)).unique();
        return entity;
    }

    /**************************************发现(feed)数据库的增删改查*************************************************/

    public void insertOrUpdateFeed(List<FeedListBean.FeedsBean> list) {
        // Feed items are upserted in one transaction; nothing happens for null or empty input.
        if (list != null && list.size() != 0) {
            FeendsDao dao = openWritableDb().getFeendsDao();
            dao.insertOrReplaceInTx(list);
        }
    }

    public List<FeedListBean.FeedsBean> loadFeedAll() {
        FeendsDao dao = openReadableDb().getFeendsDao();
        // Newest feed first, by create_time.
        return dao.queryBuilder().orderDesc(FeendsDao.Properties.create_time).list();
    }

    public void deleteFeed(FeedListBean.FeedsBean feedsBean) {
        FeendsDao dao = openReadableDb().getFeendsDao();
        // Deletes the row matching this entity's key; the session comes from openReadableDb.
        dao.delete(feedsBean);
    }

    public void deleteAllFeed() {
        FeendsDao dao = openReadableDb().getFeendsDao();
        // Clears the whole feed table through the same readable-session path as deleteFeed.
        dao.deleteAll();
    }

}
