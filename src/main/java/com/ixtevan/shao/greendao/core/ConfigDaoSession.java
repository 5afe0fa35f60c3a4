/*
 * Creates one DAO per table for a single session, each built from its own clone of the master's
 * config so identity caches are not shared between sessions. registerDao maps each entity class to
 * its DAO for the session's generic calls, and clear() empties both caches without closing
 * anything.
 */
package com.ixtevan.shao.greendao.core;

import com.ixtevan.shao.greendao.dao.LocationEntityDao;
import com.ixtevan.shao.greendao.dao.NavEntityDao;
import com.ixtevan.tt.retrofit.base.clouderwoek.NavEntity;
import com.ixtevan.tt.retrofit.entity.clouderwoek.AddressEntity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class ConfigDaoSession extends AbstractDaoSession {

    private final DaoConfig navEntityDaoConfig;
    private final DaoConfig locationDaoConfig;

    private final NavEntityDao navEntityDao;
    private final LocationEntityDao locationEntityDao;

    public ConfigDaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Cloning keeps initIdentityScope from changing the master's shared config; a DAO class
        // missing from the map makes get return null and the clone call throw.
        navEntityDaoConfig = daoConfigMap.get(NavEntityDao.class).clone();
        navEntityDaoConfig.initIdentityScope(type);

        navEntityDao = new NavEntityDao(navEntityDaoConfig, this);

        registerDao(NavEntity.class, navEntityDao);


        locationDaoConfig = daoConfigMap.get(LocationEntityDao.class).clone();
        locationDaoConfig.initIdentityScope(type);

        locationEntityDao = new LocationEntityDao(locationDaoConfig, this);

        registerDao(AddressEntity.class, locationEntityDao);
    }
    
    /**
     * Cached entities are dropped, so later loads read rows from the database again.
     */
    public void clear() {
        navEntityDaoConfig.clearIdentityScope();
        locationDaoConfig.clearIdentityScope();
    }

    public NavEntityDao getNavEntityDao() {
        return navEntityDao;
    }

    public LocationEntityDao getLocationEntityDao() {
        return locationEntityDao;
    }

}
