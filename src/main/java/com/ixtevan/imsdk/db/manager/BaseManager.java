package com.ixtevan.imsdk.db.manager;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

/**
 * Thin wrapper over one greenDAO DAO. saveOrUpdate is insert-or-replace, so a row with the same
 * key or the same unique column is overwritten.
 */
public class BaseManager<T, K> {

    protected AbstractDao<T, K> mDao;

    public BaseManager(AbstractDao<T, K> dao) {
        this.mDao = dao;
    }

    public QueryBuilder<T> queryBuilder() {
        return mDao.queryBuilder();
    }

    /**
     * Returns the row id; a new entity gets it set as its key.
     */
    public long saveOrUpdate(T entity) {
        return mDao.insertOrReplace(entity);
    }

    public void saveOrUpdate(List<T> entities) {
        mDao.insertOrReplaceInTx(entities);
    }

    public void update(T entity) {
        mDao.update(entity);
    }

    public void update(List<T> entities) {
        mDao.updateInTx(entities);
    }

    public void delete(T entity) {
        mDao.delete(entity);
    }

    public void delete(List<T> entities) {
        mDao.deleteInTx(entities);
    }

    public void deleteByKey(K key) {
        mDao.deleteByKey(key);
    }
}
