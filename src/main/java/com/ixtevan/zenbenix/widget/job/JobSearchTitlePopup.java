/*
 * Holds shared search state: static fields for the chosen city, read by JobAreaView when it is
 * built, and JobSelectParams, a Serializable set of filter choices in which -1 means not set.
 * clearCache puts the city back to -1 and "全国".
 */
package com.ixtevan.zenbenix.widget.job;

import java.io.Serializable;

public class JobSearchTitlePopup {

    public static final int SEARCH_DEFAULT= -1;
    /**
     * Mutable statics, shared by every caller until clearCache runs.
     */
    public static int SELECT_CITY_ID = -1; // 默认城市id
    public static String SELECT_CITY_NAME = "全国"; //默认城市名
    public static final String DEFAULT_CITY_NAME = "全国";
    /**
     * 清除缓存
     */
    public static void clearCache(){
        SELECT_CITY_ID = -1;
        SELECT_CITY_NAME = DEFAULT_CITY_NAME;

    }

    public static class JobSelectParams implements Serializable {

        public int selectAward = SEARCH_DEFAULT; // 奖金
        public int selectAreaId = SEARCH_DEFAULT; // 城市id
        public int selectTechId = SEARCH_DEFAULT; // 技能id

        public int selectEduId = SEARCH_DEFAULT; // 学历id
        public int selectPublishId = SEARCH_DEFAULT;  // 发布时间
        public int selectWorkYearId = SEARCH_DEFAULT; // 工作年限
        public int selectRemoteId = SEARCH_DEFAULT; // 是否可远程
        public int selectStationId = SEARCH_DEFAULT; // 驻场时长
        public int selectRenewalId = SEARCH_DEFAULT; // 是否可续约

        public String selectAreaName = ""; // 城市名称


        public int min_salary = SEARCH_DEFAULT; //最小月薪
        public int max_salary = SEARCH_DEFAULT; //最大月薪
        public String keyWord = "";


        /**
         * True when any filter differs from -1; keyWord and selectAreaName are not checked, and
         * max_salary counts only above -1. For example, defaults with selectEduId 3 give true.
         */
        public boolean isSelected(){
            return selectAward != SEARCH_DEFAULT
                    || selectAreaId != SEARCH_DEFAULT
                    || selectTechId != SEARCH_DEFAULT
                    || min_salary != SEARCH_DEFAULT
                    || max_salary > SEARCH_DEFAULT
                    || selectEduId != SEARCH_DEFAULT
                    || selectPublishId != SEARCH_DEFAULT
                    || selectWorkYearId != SEARCH_DEFAULT
                    || selectRemoteId != SEARCH_DEFAULT
                    || selectStationId != SEARCH_DEFAULT
                    || selectRenewalId != SEARCH_DEFAULT;
        }

        /**
         * Copies the filter fields from p but keeps this object's award, area id, area name and
         * keyword; a null p changes nothing.
         */
        public void addOptions(JobSelectParams p){
            if(p!=null) {
                this.selectTechId = p.selectTechId;
                this.selectEduId = p.selectEduId;
                this.selectPublishId = p.selectPublishId;
                this.selectWorkYearId = p.selectWorkYearId;
                this.selectRemoteId = p.selectRemoteId;
                this.selectStationId = p.selectStationId;
                this.selectRenewalId = p.selectRenewalId;
                this.min_salary = p.min_salary;
                this.max_salary = p.max_salary;
            }
        }
    }
}
