/*
 * Bus event types that are mostly empty, so their class alone is the signal; only CloseEvent
 * carries a string and removeCollect an int.
 */
package com.ixtevan.shao.utils.rxbus;

public class RxBusBean {
    /**
     * Distinct from ContractBean.CloseEvent, so subscribers matching by class treat them as
     * separate events.
     */
    public static class CloseEvent {
        public String close;

        public CloseEvent(String close) {
            this.close = close;
        }
    }

    public static class WinEvent {
    }

    public static class removeCollect {
        public int msg;

        public removeCollect(int msg) {
            this.msg = msg;
        }
    }

    public static class TeamEditEvent {
    }

    public static class TeamInviteEvent {
    }

    public static class notifyEvent {
    }
    public static class finishEvent {
    }

    public static class notifyArticleEvent {
    }
    public static class notifyLoginBackEvent {
    }
    public static class notifyLoginOpenEvent {
    }
}
