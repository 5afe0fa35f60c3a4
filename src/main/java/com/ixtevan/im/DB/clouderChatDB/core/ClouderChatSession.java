/*
 * Holds one DAO per chat table for a single unit of work. The constructor takes the master's
 * shared configs and clones each one. It gives the clone its own identity scope of the requested
 * type, builds the DAO on it and registers it under its entity class. Because the configs are
 * cloned, cached entities live per session rather than in the master. clear empties those caches,
 * and the getters hand out the DAOs built once in the constructor.
 */
package com.ixtevan.im.DB.clouderChatDB.core;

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

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class ClouderChatSession extends AbstractDaoSession {

    /**
     * Each config and DAO pair below belongs only to this session; the DAO works through the
     * identity scope held by its paired config, which clear() also reaches.
     */
    private final DaoConfig clouderChatFriendConfig;
    private final ClouderChatFriendDao clouderChatFriendDao ;

    private final DaoConfig clouderChatSessionConfig;
    private final ClouderChatSessionDao clouderChatSessionDao ;

    private final DaoConfig clouderChatGroupConfig;
    private final ClouderChatGroupDao clouderChatGroupDao ;

    private final DaoConfig clouderChatMessageConfig;
    private final ClouderChatMessageDao clouderChatMessageDao ;

    private final DaoConfig clouderChatUserProfileConfig;
    private final ClouderChatUserProfileDao clouderChatUserProfileDao;

    private final DaoConfig feedsConfig;
    private final FeendsDao feendsDao ;

    public ClouderChatSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning before initIdentityScope keeps the scope off the master's shared config, so two
        // sessions never share cached objects; get returns null here if the master did not
        // register this DAO class.
        clouderChatFriendConfig = daoConfigMap.get(ClouderChatFriendDao.class).clone();
        clouderChatFriendConfig.initIdentityScope(type);
        clouderChatFriendDao = new ClouderChatFriendDao(clouderChatFriendConfig, this);
        // Mapping the entity class lets the generic AbstractDaoSession calls, such as
        // insert(entity), find this DAO from the object's class.
        registerDao(FriendBean.class, clouderChatFriendDao);
        
        clouderChatSessionConfig = daoConfigMap.get(ClouderChatSessionDao.class).clone();
        clouderChatSessionConfig.initIdentityScope(type);
        clouderChatSessionDao = new ClouderChatSessionDao(clouderChatSessionConfig, this);
        registerDao(ClouderChatSessionEntity.class, clouderChatSessionDao);
        
        clouderChatGroupConfig = daoConfigMap.get(ClouderChatGroupDao.class).clone();
        clouderChatGroupConfig.initIdentityScope(type);
        clouderChatGroupDao = new ClouderChatGroupDao(clouderChatGroupConfig, this);
        registerDao(ClouderChatGroupEntity.class, clouderChatGroupDao);
        
        clouderChatMessageConfig = daoConfigMap.get(ClouderChatMessageDao.class).clone();
        clouderChatMessageConfig.initIdentityScope(type);
        clouderChatMessageDao = new ClouderChatMessageDao(clouderChatMessageConfig, this);
        registerDao(MessageBean.class, clouderChatMessageDao);
        
        clouderChatUserProfileConfig = daoConfigMap.get(ClouderChatUserProfileDao.class).clone();
        clouderChatUserProfileConfig.initIdentityScope(type);
        clouderChatUserProfileDao = new ClouderChatUserProfileDao(clouderChatUserProfileConfig, this);
        registerDao(UserProfileBean.class, clouderChatUserProfileDao);

        feedsConfig = daoConfigMap.get(FeendsDao.class).clone();
        feedsConfig.initIdentityScope(type);
        feendsDao = new FeendsDao(feedsConfig, this);
        // Feeds are registered under the nested FeedListBean.FeedsBean class, so generic session
        // calls reach this DAO only with objects of that class.
        registerDao(FeedListBean.FeedsBean.class, feendsDao);
    }
    
    /**
     * Drops cached entities from all six identity scopes without touching the database, so later
     * loads read fresh rows; the DAOs themselves stay usable.
     */
    public void clear() {
        clouderChatFriendConfig.getIdentityScope().clear();
        clouderChatSessionConfig.getIdentityScope().clear();
        clouderChatGroupConfig.getIdentityScope().clear();
        clouderChatMessageConfig.getIdentityScope().clear();
        clouderChatUserProfileConfig.getIdentityScope().clear();
        feedsConfig.getIdentityScope().clear();
    }

    /**
     * Each getter returns the instance created in the constructor; no new DAO is made per call.
     */
    public ClouderChatFriendDao getClouderChatFriendDao() {
        return clouderChatFriendDao;
    }

    public ClouderChatSessionDao getClouderChatSessionDao() {
        return clouderChatSessionDao;
    }

    public ClouderChatGroupDao getClouderChatGroupDao() {
        return clouderChatGroupDao;
    }

    public ClouderChatMessageDao getClouderChatMessageDao() {
        return clouderChatMessageDao;
    }

    public ClouderChatUserProfileDao getClouderChatUserProfileDao(){
        return clouderChatUserProfileDao;
    }

    public FeendsDao getFeendsDao(){
        return feendsDao;
    }


}
