/*
 * BaseBean subclass whose result pairs an spu_id with attribute groups. Each group is a class
 * label plus a list of attributes, and each attribute has an id and a name.
 * GoodInfoBean.ResultBean reuses the group type.
 */
package com.ixtevan.tt.retrofit.model.shop;

import com.google.gson.annotations.SerializedName;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import java.io.Serializable;
import java.util.List;

public class SkuResultBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean implements Serializable {

        private List<ResultBean.AttrGroupBean> attr_group;
        private String spu_id;

        public List<ResultBean.AttrGroupBean> getAttr_group() {
            return attr_group;
        }

        public String getSpu_id() {
            return spu_id;
        }

        public static class AttrGroupBean implements Serializable {

            private List<ResultBean.AttrGroupBean.AttrsBean> attrs;
            /**
             * Gson maps the JSON key class to this field because class is a Java keyword and
             * cannot be a field name; for example, a class value of x sets classX to x.
             */
            @SerializedName("class")
            private String classX;

            public List<ResultBean.AttrGroupBean.AttrsBean> getAttrs() {
                return attrs;
            }

            public String getClassX() {
                return classX;
            }

            /**
             * Both id and name have setters, so attribute lists can be edited in place after they
             * arrive.
             */
            public static class AttrsBean implements Serializable {

                private String id;
                private String name;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }
    }
}
