package com.example.netlibrary;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.netlibrary";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 574;
  public static final String VERSION_NAME = "";
  public static final String IM_FILESERVER = "https://imapi.workhub.example/";
  public static final String IM_VIDEO_URL = "https://conference.meetspace.example:8443";
  public static final int PORT = 9000;
  public static final String PRIOR_IP = "im.workhub.example";
  public static final String api_baseUrl = "https://www.workhub.example/";
  public static final String api_company_baseurl = "https://e.workhub.example/";
  public static final String api_main_baseurl = "https://passport.workhub.example/";
  public static final String api_oahub = "https://oahub.workhub.example";
  public static final String api_organization_baseurl = "https://org.workhub.example/";
  public static final String crm_baseUrl = "https://h5-crm2.workhub.example";
  public static final String job_baseUrl = "https://zhaopin.workhub.example/";
  public static final String k_eamh_url = "https://h5-eam.workhub.example/";
  public static final String oss_url = "https://oss.workhub.example";
  public static final String performance_baseurl = "https://em.workhub.example/";
  public static final String topic_shareUrl = "https://www.workhub.example/topics/";
  public static final String web_base_url = "https://app.workhub.example";
  public static final String zaime_baseUrl = "https://community.workhub.example/";
  public static final String zone_baseUrl = "https://quan.workhub.example/";
  public static final String zone_shareUrl = "https://m.workhub.example/";
  public static final String IM_API_BASE_URL = "https://i.workhub.example/";
}
