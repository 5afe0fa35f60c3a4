/*
 * Holds a list of categories directly in data, each with an app_cover string and a uuid. There is
 * no wrapper object and no total count.
 */
package com.ixtevan.tt.retrofit.model.zaime;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import java.io.Serializable;
import java.util.List;

public class CategoryBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String app_cover;
        private String uuid;

        public String getApp_cover() {
            return app_cover;
        }

        public String getUuid() {
            return uuid;
        }
    }
}
