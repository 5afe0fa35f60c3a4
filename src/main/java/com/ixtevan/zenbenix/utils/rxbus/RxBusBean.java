/*
 * Defines RxBus event types. Most are empty marker classes whose type alone is the message, and a
 * few carry constructor-set public fields. CloseEvent here shares its simple name with
 * ContractBean.CloseEvent in the same package, but they are distinct nested types, so a subscriber
 * receives only the one it imports.
 */
package com.ixtevan.zenbenix.utils.rxbus;

import com.ixtevan.tt.retrofit.model.shop.CategoryItemBean;

public class RxBusBean {

    /**
     * 进入任务列表
     */
    public static class notifyEvent {
    }

    /**
     * 关闭前2个activity
     */
    public static class TeamInviteEvent {
    }

    /**
     * 关闭前2个activity
     */
    public static class TeamEditEvent {
    }


    /**
     * 关闭activity
     */
    public static class finishEvent {
    }

    /**
     * 发布文章
     */
    public static class notifyArticleEvent {
    }

    /**
     * 登录成功
     */
    public static class notifyLoginBackEvent {
    }

    /**
     * 开启登录
     */
    public static class notifyLoginOpenEvent {
    }

    /**
     * 关闭前3个activity
     */
    public static class WinEvent {
    }

    /**
     * Unlike the empty ContractBean.CloseEvent, this one carries a string set by the poster.
     */
    public static class CloseEvent {
        public String close;

        public CloseEvent(String close) {
            this.close = close;
        }
    }

    /**
     * Carries a single int chosen by the poster; nothing here restricts its range.
     */
    public static class removeCollect {
        public int msg;

        public removeCollect(int msg) {
            this.msg = msg;
        }
    }

    /**
     * A single type serves for both progress updates and completion: isComplete tells the two
     * apart, and progress holds the value the poster supplies.
     */
    public static class InstallApkEvent {
        public String path;
        public String url;
        public boolean isComplete;
        public int progress;

        public InstallApkEvent(String path, String url, boolean isComplete, int progress) {
            this.path = path;
            this.url = url;
            this.isComplete = isComplete;
            this.progress = progress;
        }
    }
    /**
     * Pairs a fee_type int with a category item, stored by reference.
     */
    public static class ShopCategoryEvent{
        public int fee_type;
        public CategoryItemBean categoryItemBean;
        public ShopCategoryEvent(int fee_type,CategoryItemBean categoryItemBean){
            this.fee_type = fee_type;
            this.categoryItemBean = categoryItemBean;
        }
    }

}
