/*
 * Wraps a single String-to-OrgBean map in a Serializable holder; serializing it works only if the
 * stored map object is serializable.
 */
package com.ixtevan.im.activity.company.org.bean;

import java.io.Serializable;
import java.util.Map;

public class SerializableMap implements Serializable {
     private Map<String,OrgBean> mOrgBeanMap;

     public Map<String, OrgBean> getOrgBeanMap() {
          return mOrgBeanMap;
     }

     public void setOrgBeanMap(Map<String, OrgBean> orgBeanMap) {
          mOrgBeanMap = orgBeanMap;
     }
}
