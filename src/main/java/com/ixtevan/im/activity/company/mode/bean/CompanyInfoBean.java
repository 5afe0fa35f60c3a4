package com.ixtevan.im.activity.company.mode.bean;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBeanTwo;
import java.io.Serializable;

public class CompanyInfoBean extends BaseBeanTwo {
    private ContentBean content;
    public static class ContentBean implements Serializable {
        private String entityName;
        private String shortName;
        private String entityLogoUrl;
        private String entityLogoUuid;
        private String entityHeadPicUrl;
        private String entityHeadPicUuid;
        private String industry1;
        private String industry2;
        private String industryName;
        private String industryName2;
        private String financeStage;
        private String financeStageName;
        private String stuffsType;
        private String stuffsTypeName;
        private String entityWebsite;
        public String getEntityName() { return entityName; }
        public void setEntityName(String entityName) { this.entityName = entityName; }
        public String getShortName() { return shortName; }
        public void setShortName(String shortName) { this.shortName = shortName; }
        public String getEntityLogoUrl() { return entityLogoUrl; }
        public void setEntityLogoUrl(String entityLogoUrl) { this.entityLogoUrl = entityLogoUrl; }
        public String getEntityLogoUuid() { return entityLogoUuid; }
        public void setEntityLogoUuid(String entityLogoUuid) { this.entityLogoUuid = entityLogoUuid; }
        public String getEntityHeadPicUrl() { return entityHeadPicUrl; }
        public void setEntityHeadPicUrl(String entityHeadPicUrl) { this.entityHeadPicUrl = entityHeadPicUrl; }
        public String getEntityHeadPicUuid() { return entityHeadPicUuid; }
        public void setEntityHeadPicUuid(String entityHeadPicUuid) { this.entityHeadPicUuid = entityHeadPicUuid; }
        public String getIndustry1() { return industry1; }
        public void setIndustry1(String industry1) { this.industry1 = industry1; }
        public String getIndustry2() { return industry2; }
        public void setIndustry2(String industry2) { this.industry2 = industry2; }
        public String getIndustryName() { return industryName; }
        public void setIndustryName(String industryName) { this.industryName = industryName; }
        public String getIndustryName2() { return industryName2; }
        public void setIndustryName2(String industryName2) { this.industryName2 = industryName2; }
        public String getFinanceStage() { return financeStage; }
        public void setFinanceStage(String financeStage) { this.financeStage = financeStage; }
        public String getFinanceStageName() { return financeStageName; }
        public void setFinanceStageName(String financeStageName) { this.financeStageName = financeStageName; }
        public String getStuffsType() { return stuffsType; }
        public void setStuffsType(String stuffsType) { this.stuffsType = stuffsType; }
        public String getStuffsTypeName() { return stuffsTypeName; }
        public void setStuffsTypeName(String stuffsTypeName) { this.stuffsTypeName = stuffsTypeName; }
        public String getEntityWebsite() { return entityWebsite; }
        public void setEntityWebsite(String entityWebsite) { this.entityWebsite = entityWebsite; }
    }
    public ContentBean getContent() { return content; }
    public void setContent(ContentBean content) { this.content = content; }
}
