/*
 * Bundles three maps from String keys to OrgBean into one Serializable object so they can be
 * passed around together. The field types are plain Map, so serializing succeeds only when the map
 * objects stored here, and their OrgBean values, are themselves serializable.
 */
package com.ixtevan.im.activity.company.org.bean;

import java.io.Serializable;
import java.util.Map;

public class OrgSerializableMap implements Serializable {
    private Map<String, OrgBean> mAddUUidMap;
    private Map<String, OrgBean> mAddUUidMemberMap;
    private Map<String, OrgBean> mAddMemberMap;

    public Map<String, OrgBean> getmAddUUidMap() {
        return mAddUUidMap;
    }

    public void setmAddUUidMap(Map<String, OrgBean> mAddUUidMap) {
        this.mAddUUidMap = mAddUUidMap;
    }

    public Map<String, OrgBean> getmAddUUidMemberMap() {
        return mAddUUidMemberMap;
    }

    public void setmAddUUidMemberMap(Map<String, OrgBean> mAddUUidMemberMap) {
        this.mAddUUidMemberMap = mAddUUidMemberMap;
    }

    public Map<String, OrgBean> getmAddMemberMap() {
        return mAddMemberMap;
    }

    public void setmAddMemberMap(Map<String, OrgBean> mAddMemberMap) {
        this.mAddMemberMap = mAddMemberMap;
    }
}
