/*
 * Describes a proposal for a project: project id, name, price, period and cover, the proposing
 * user, the offered amount, period and message, a numeric id and creation time, plus status,
 * itemMore, is_view and is_favorite. Only those last four have setters; every other field is
 * read-only. The user record nests member, owner and antchain objects.
 */
package com.ixtevan.tt.retrofit.base.clouderwoek;

import java.io.Serializable;

public class ProposalBean implements Serializable {

    private String projectId;
    private String projectName;
    /**
     * Price is a String while projectPeriod is an int, so they need different handling; the
     * proposal's own amount and period are Strings as well.
     */
    private String projectPrice;
    private int projectPeriod;
    private String projectCover;
    private String status;
    /**
     * Defaults to false and is changed only through setItemMore.
     */
    private boolean itemMore;
    private UserBean user;
    private String amount;
    private String period;
    private String message;
    private int id;
    /**
     * Creation time stays a raw String; any parsing is left to callers.
     */
    private String create_at;
    /**
     * is_view and is_favorite default to false; their setters let callers flip them without
     * rebuilding the bean.
     */
    private boolean is_view;
    private boolean is_favorite;

    public String getProjectId() {
        return projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getProjectPrice() {
        return projectPrice;
    }

    public int getProjectPeriod() {
        return projectPeriod;
    }

    public String getProjectCover() {
        return projectCover;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isItemMore() {
        return itemMore;
    }

    public void setItemMore(boolean itemMore) {
        this.itemMore = itemMore;
    }

    public UserBean getUser() {
        return user;
    }

    public String getAmount() {
        return amount;
    }

    public String getPeriod() {
        return period;
    }

    public String getMessage() {
        return message;
    }

    public int getId() {
        return id;
    }

    public String getCreate_at() {
        return create_at;
    }

    public boolean isIs_view() {
        return is_view;
    }

    public void setIs_view(boolean is_view) {
        this.is_view = is_view;
    }

    public boolean isIs_favorite() {
        return is_favorite;
    }

    public void setIs_favorite(boolean is_favorite) {
        this.is_favorite = is_favorite;
    }

    /**
     * Member and owner are separate nested types: MemberBean adds overview and ftype beyond the
     * name, avatar and id that OwnerBean carries.
     */
    public static class UserBean implements Serializable {

        private String avatar;
        private String name;
        private String ftype;
        private String id;
        /**
         * Null if never filled; check before reading its fields.
         */
        private UserBean.MemberBean member;
        private UserBean.OwnerBean owner;
        private String overview;
        /**
         * AntchainBean is neither nested nor imported, so it resolves from this package;
         * getAntchain returns null when unset.
         */
        private AntchainBean antchain;

        public String getAvatar() {
            return avatar;
        }

        public String getName() {
            return name;
        }

        public String getFtype() {
            return ftype;
        }

        public String getId() {
            return id;
        }

        public UserBean.MemberBean getMember() {
            return member;
        }

        public UserBean.OwnerBean getOwner() {
            return owner;
        }

        public String getOverview() {
            return overview;
        }

        public AntchainBean getAntchain() {
            return antchain;
        }

        public static class MemberBean implements Serializable {

            private String name;
            private String avatar;
            private String id;
            private String overview;
            private String ftype;

            public String getName() {
                return name;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getId() {
                return id;
            }

            public String getOverview() {
                return overview;
            }

            public String getFtype() {
                return ftype;
            }
        }

        public static class OwnerBean implements Serializable {

            private String name;
            private String avatar;
            private String id;

            public String getName() {
                return name;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getId() {
                return id;
            }
        }
    }
}
