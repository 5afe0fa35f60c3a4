/*
 * Describes one action menu entry: the action itself plus an icon, a name, a hidden flag and a
 * collect status. MenuItem ties each action to a fixed int code, and setItem(int) decodes a code
 * back to the enum. Equality and hashing use only the action, so entries that differ only in icon,
 * name or flags are equal.
 */
package com.ixtevan.tt.retrofit.model.im.bean;

import java.util.Objects;

public class MenuBean {

    /***
     * 0-语音变声
     * 1-足迹
     * 2-文本，文件，图片（消息，书签，话题）复制/保存到云盘
     * 3-转发/分享
     * 4-回复
     * 5-撤回
     * 6-稍后处理
     * 7-置顶/取消置顶
     * 8-书签/取消书签
     * 9-戳一下
     * 10-收藏消息 , 与消息[8]收藏功能一样,调用同一接口
     * 11-删除 , 删除已发出的消息，申请进群的消息,只会消失于显示,不触发实际删除行为
     * 12-高拍仪
     * 13-扫描
     ***/
    public MenuBean() {
    }

    /**
     * Sets only the action; icon and name stay null, hide is false and collectStatus is 0.
     */
    public MenuBean(MenuItem item) {
        this.item = item;
    }

    /**
     * Codes run from 0 to 13 with no gaps or repeats. value() gives the code, and get(int) does
     * the reverse.
     */
    public enum MenuItem {
        itemVoiceChange(0), itemTrack(1), itemCopy(2), itemShare(3), itemReply(4),
        itemWithdraw(5), itemDealLater(6), itemPin(7), itemCollect(8), itemPoke(9)
        , itemCloudDisk(10), itemDel(11), itemVideo(12), itemVoice(13);

        private int value = 0;

        MenuItem(int value) {
            this.value = value;
        }

        //if you want to get the int value
        public int value() {
            return this.value;
        }

        //if you want to get the Enum
        public static MenuItem get(int value) {
            // Checks each constant in turn. Any code outside 0 to 13, such as 14 or -1, falls
            // through and returns itemDel, the same result as code 11.
            if (value == MenuItem.itemVoiceChange.value()) {
                return MenuItem.itemVoiceChange;
            } else if (value == MenuItem.itemTrack.value()) {
                return MenuItem.itemTrack;
            } else if (value == MenuItem.itemCopy.value()) {
                return MenuItem.itemCopy;
            } else if (value == MenuItem.itemShare.value()) {
                return MenuItem.itemShare;
            } else if (value == MenuItem.itemReply.value()) {
                return MenuItem.itemReply;
            } else if (value == MenuItem.itemWithdraw.value()) {
                return MenuItem.itemWithdraw;
            } else if (value == MenuItem.itemDealLater.value()) {
                return MenuItem.itemDealLater;
            } else if (value == MenuItem.itemPin.value()) {
                return MenuItem.itemPin;
            } else if (value == MenuItem.itemCollect.value()) {
                return MenuItem.itemCollect;
            } else if (value == MenuItem.itemPoke.value()) {
                return MenuItem.itemPoke;
            } else if (value == MenuItem.itemDel.value()) {
                return MenuItem.itemDel;
            } else if (value == MenuItem.itemVideo.value()) {
                return MenuItem.itemVideo;
            } else if (value == MenuItem.itemVoice.value()) {
                return MenuItem.itemVoice;
            } else if (value == MenuItem.itemCloudDisk.value()) {
                return MenuItem.itemCloudDisk;
            }
            return MenuItem.itemDel;
        }

    }


    /**
     * Stays null after the no-arg constructor until one of the setItem calls is made.
     */
    private MenuItem item;
    private String icon;//图片
    private String name;//名称
    private boolean hide;//是否隐藏
    private int collectStatus;

    public boolean isHide() {
        return hide;
    }

    public void setHide(boolean hide) {
        this.hide = hide;
    }

    public MenuItem getItem() {
        return item;
    }

    /**
     * Decodes an int code through MenuItem.get, so setItem(3) stores itemShare and setItem(99)
     * stores itemDel.
     */
    public void setItem(int item) {
        this.item = MenuItem.get(item);
    }


    public void setItem(MenuItem item) {
        this.item = item;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCollectStatus() {
        return collectStatus;
    }

    public void setCollectStatus(int collectStatus) {
        this.collectStatus = collectStatus;
    }

    @Override
    public boolean equals(Object o) {
        // Because the class must match exactly, a subclass instance is never equal to a MenuBean.
        // Two beans whose item is null are equal.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MenuBean that = (MenuBean) o;
        return item == that.item;
    }

    @Override
    public int hashCode() {
        // Hashes only item so that it stays consistent with equals; a null item still hashes to a
        // fixed value.
        return Objects.hash(item);
    }
}
