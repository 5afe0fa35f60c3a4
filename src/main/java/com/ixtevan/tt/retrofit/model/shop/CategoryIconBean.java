/*
 * Lists icon entries under result, each pairing an int id with an img_url String. The list is
 * returned as stored.
 */
package com.ixtevan.tt.retrofit.model.shop;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import java.io.Serializable;
import java.util.List;

public class CategoryIconBean extends BaseBean {

    private List<ResultEntity> result;

    public List<ResultEntity> getResult() {
        return result;
    }

    public static class ResultEntity implements Serializable {

        private int id;
        private String img_url;

        public int getId() {
            return id;
        }

        public String getImg_url() {
            return img_url;
        }
    }
}
