/*
 * Adapts a plain search entry to ISearchMessage. Only four values are stored: item type, title,
 * description and original data, which the interface reads through getDisplayTitle,
 * getDescription, getDataType and getOriginalData. getSortString turns the item type into a fixed
 * label. Every other interface method returns null, 0 or false, so this entry never names a
 * conversation, file, message or date.
 */
package com.ixtevan.tt.retrofit.model.im.bean;

public class SearchMessage implements ISearchMessage {

    private ISearchMessage.SearchItemType itemType;
    private String original;

    private String description;
    private String title;

    public String getOriginal() {
        return original;
    }

    public void setOriginal(String original) {
        this.original = original;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public ISearchMessage.SearchItemType getItemType() {
        return itemType;
    }

    public void setItemType(ISearchMessage.SearchItemType itemType) {
        this.itemType = itemType;
    }

    @Override
    public String getDisplayTitle() {
        return title;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public ISearchMessage.SearchItemType getDataType() {
        return itemType;
    }

    @Override
    public String getSortString() {
        // Only cmdMessage and cmdFile get a label; any other type, or a null itemType, falls
        // through to the empty string.
        if(itemType== ISearchMessage.SearchItemType.cmdMessage){
            return "搜索消息";
        }else if(itemType== ISearchMessage.SearchItemType.cmdFile){
            return "搜索文件";
        }
        return "";
    }

    @Override
    public String getOriginalData() {
        return original;
    }

    @Override
    public String getAvatar() {
        // Always null, even when a title is set, so a caller that shows avatars has to handle null
        // for this entry.
        return null;
    }

    @Override
    public String getConversationId() {
        return null;
    }

    @Override
    public String getConversationType() {
        return null;
    }

    @Override
    public long getDate() {
        return 0;
    }

    @Override
    public String getFile_id() {
        return null;
    }

    @Override
    public String getFile_name() {
        return null;
    }

    @Override
    public String getHrefTitle() {
        return null;
    }

    @Override
    public String getKeyword() {
        return null;
    }

    @Override
    public String getMsg_id() {
        return null;
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public boolean isHrefMsg() {
        return false;
    }

}
