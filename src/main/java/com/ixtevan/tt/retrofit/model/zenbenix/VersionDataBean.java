/*
 * Describes an app version record: force-update flags, a numeric version code, a display version
 * string, a description, a download url, rollout and package-size numbers, and several resource
 * version strings. It is Serializable, so it can be passed along by Java serialization when its
 * owner is. Nothing here compares versions or decides whether to update; the fields are stored and
 * returned as given.
 */
package com.ixtevan.tt.retrofit.model.zenbenix;

import java.io.Serializable;

public class VersionDataBean implements Serializable {

    /**
     * Fixed serial id, so instances serialized by this class shape stay readable.
     */
    private static final long serialVersionUID = 5240687537346016748L;

    /**
     * last_force_version : 1000046
     * banner_version : 2018041016
     * force : true
     * description : 特别说明，<br>
     更新前建议拍照或是录屏保留该版本重要内容，以便更新后继续追踪沟通或是重新更新至该版本<br>
     修复bug，优化部分功能<br>
     增加聊天、新项目、新人才页各自的榜单搜索入口<br>
     首页、分类页&nbsp;使用滑动导航，快速切换感&nbsp;&nbsp;<br>
     &nbsp;&nbsp;&nbsp;拓展了默认状态下的导航设置（紧急：您可以优先减化所有导航）<br>
     完善隐私&amp;诉讼功能<br>
     &nbsp;增加诉讼记录<br>
     招聘中心加入招聘状态的分类<br>
     人才管理中，增加人才星级的排序功能<br>
     App内回复评论回复主体时间有延时BUG修复<br>
     &nbsp;用户体验提升：&nbsp;<br>
     优化下拉刷新时，用户加载中的进度显示<br>
     好用又友好的非服务提示页增加<br>

     * url
     * version_code : 2038000
     * locale_version : 2017051002
     * update_at : 2017-12-05 09:31:41
     * banner_version : 2017090601
     * nav_version : 2017090601
     * version_show : false
     * version : 2.38.4
     * pattern_version: 2017090606
     * newnav_version: 2018020505
     */

    private int last_force_version;
    private String banner_version;
    private boolean force;//是否强制更新，true为强制更新
    /**
     * The sample value contains HTML line breaks and entities, so showing it as plain text
     * displays the markup literally.
     */
    private String description;
    private String url;
    /**
     * Int version number that can be compared numerically with last_force_version, while version
     * below is a separate display string.
     */
    private int version_code;
    private String locale_version;
    /**
     * Kept as a String in the sample's date-time text form; it is not parsed here.
     */
    private String update_at;
    private String nav_version;
    private boolean version_show;
    private String version;
    private String pattern_version;
    private String newnav_version;
    /**
     * 升级灰度，推送给用户的百分比（1-100）
     */
    private int up_rate;
    private String address_version;

    /**
     * Returns the int as stored; 0 when the key is absent.
     */
    public int getLast_force_version() {
        return last_force_version;
    }

    public void setLast_force_version(int last_force_version) {
        this.last_force_version = last_force_version;
    }

    public String getBanner_version() {
        return banner_version;
    }

    public void setBanner_version(String banner_version) {
        this.banner_version = banner_version;
    }

    public boolean isForce() {
        return force;
    }

    public void setForce(boolean force) {
        this.force = force;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getVersion_code() {
        return version_code;
    }

    public void setVersion_code(int version_code) {
        this.version_code = version_code;
    }

    public String getLocale_version() {
        return locale_version;
    }

    public void setLocale_version(String locale_version) {
        this.locale_version = locale_version;
    }

    public String getUpdate_at() {
        return update_at;
    }

    public void setUpdate_at(String update_at) {
        this.update_at = update_at;
    }

    public String getNav_version() {
        return nav_version;
    }

    public void setNav_version(String nav_version) {
        this.nav_version = nav_version;
    }

    public boolean isVersion_show() {
        return version_show;
    }

    public void setVersion_show(boolean version_show) {
        this.version_show = version_show;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getPattern_version() {
        return pattern_version;
    }

    public void setPattern_version(String pattern_version) {
        this.pattern_version = pattern_version;
    }

    public String getNewnav_version() {
        return newnav_version;
    }

    public void setNewnav_version(String newnav_version) {
        this.newnav_version = newnav_version;
    }

    public int getUp_rate() {
        return up_rate;
    }

    public void setUp_rate(int up_rate) {
        this.up_rate = up_rate;
    }

    public String getAddress_version() {
        return address_version;
    }

    public void setAddress_version(String address_version) {
        this.address_version = address_version;
    }

    /**
     * Returns the int size; 0 when no size was provided.
     */
    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    /**
     * 包大小，单位Mb
     */
    private int size;
}
