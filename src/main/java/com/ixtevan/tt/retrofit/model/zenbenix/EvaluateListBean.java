/*
 * Lists contracts, each with name, id, amount and invoice strings, the two parties as user and
 * client, and one flag per party, user_evl and client_evl. The parties use separate UserBean and
 * ClientBean types that have identical avatar and name fields.
 */
package com.ixtevan.tt.retrofit.model.zenbenix;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import java.io.Serializable;
import java.util.List;

public class EvaluateListBean extends BaseBean {

    private List<ContractsBean> contracts;

    public List<ContractsBean> getContracts() {
        return contracts;
    }

    public static class ContractsBean implements Serializable {

        private ContractsBean.UserBean user;
        /**
         * A primitive boolean, so a value that was never set reads as false and cannot be told
         * apart from an explicit false.
         */
        private boolean client_evl;
        private ContractsBean.ClientBean client;
        private boolean user_evl;
        private String invoice;
        private String name;
        /**
         * Kept as a String, so arithmetic or comparison needs parsing; a value such as "12.50"
         * stays text until converted.
         */
        private String amount;
        private String id;

        public ContractsBean.UserBean getUser() {
            return user;
        }

        public boolean isClient_evl() {
            return client_evl;
        }

        public ContractsBean.ClientBean getClient() {
            return client;
        }

        public boolean isUser_evl() {
            return user_evl;
        }

        public String getInvoice() {
            return invoice;
        }

        public String getName() {
            return name;
        }

        public String getAmount() {
            return amount;
        }

        public String getId() {
            return id;
        }

        public static class UserBean implements Serializable {

            private String avatar;
            private String name;

            public String getAvatar() {
                return avatar;
            }

            public String getName() {
                return name;
            }
        }

        public static class ClientBean implements Serializable {

            private String avatar;
            private String name;

            public String getAvatar() {
                return avatar;
            }

            public String getName() {
                return name;
            }
        }
    }
}
