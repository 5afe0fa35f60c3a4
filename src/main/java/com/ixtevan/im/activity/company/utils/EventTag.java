/*
 * String constants used as event tags. Anything that matches on a tag compares these string
 * values, so changing a value disconnects any code still using the old string.
 */
package com.ixtevan.im.activity.company.utils;

public class EventTag {

    /**
     * The value get_company_info differs from the constant's name, so search for the name and the
     * value separately.
     */
    public static final String UPDATE_COMPANY_INFO = "get_company_info";

    public static final String SELETE_COMPANY = "select_company";

    public static final String GET_COMPANY_MEMBER_INFO_SUCCESS = "GET_COMPANY_MEMBER_INFO_SUCCESS";

    //群搜索 成员
    public static final String SEARCH_MEMBER = "SEARCH_MEMBER";
    //群搜索 群
    public static final String SEARCH_GROUP = "SEARCH_GROUP";
    //搜索聊天的群
    public static final String SEARCH_STRING = "SEARCH_STRING";
    //添加成员
    public static final String ADDMEMBERMAP = "ADDMEMBERMAP";
    //创建部门的所有选择
    public static final String ALL_SELECT = "ALL_SELECT";

    //添加员工导航
    public static final String NAVIGATION = "NAVIGATION";

    /**
     * These last two tags have no explanatory comment, and their values equal their names.
     */
    public static final String ORG_MEMBER_CHANGE = "ORG_MEMBER_CHANGE";

    public static final String ORG_DELETE_MEMBER = "ORG_DELETE_MEMBER";
}
