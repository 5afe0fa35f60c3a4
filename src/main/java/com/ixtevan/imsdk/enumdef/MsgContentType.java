/*
 * Message content kinds mapped to the string each one carries. Several strings differ from the
 * constant names, e.g. txt is "text", facetimeStart and facetimeClose are "video_conference_start"
 * and "video_conference_close", and notice is "group_notice", so comparisons against incoming text
 * must use value() rather than name(). unsuport maps to the empty string.
 */
package com.ixtevan.imsdk.enumdef;

public enum MsgContentType {
    unsuport(""),
    txt("text"),
    section("section"),
    image("image"),
    voice("voice"),
    file("file"),
    channel_join("channel_join"),
    facetimeStart("video_conference_start"),
    facetimeClose("video_conference_close"),
    system("system"),
    share("share"),
    header("header"),
    residentDelivery("resident_delivery"),//投递人才
    offerInfo("offer_info"),//职位推荐
    botUniform("bot_uniform"),//聊天记录卡片
    projectInfo("project_info"),//任务卡片
    cardProjectTask("card_project_task"),//任务卡片
    botMonitorWeeklyReport("bot_monitor_weekly_report"),//周报
    notice("group_notice"),
    resume_recommend("resume_recommend"),//人才推荐
    resident_apply_contact("resident_apply_contact"),//请求联系方式
    bot_uniform_offer("bot_uniform_offer"),
    bot_uniform_project("bot_uniform_project"),
    files("files"),//文件管理
    project_progress("project_progress"),//项目动态卡片
    href("href"),
    bot_uniform_recruit("bot_uniform_recruit"),
    common("common"),
    withdraw("withdraw"),
    bot_www_notify("bot_www_notify"),
    common_notice("common_notice"),
    ;
    private String value = "";

    private MsgContentType(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }
}
