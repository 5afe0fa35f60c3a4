/*
 * Contract for one search result row, giving display data, message and file ids, conversation
 * context and a sort key.
 */
package com.ixtevan.tt.retrofit.model.im.bean;

public interface ISearchMessage {


    /**
     * Lists the six result kinds that a row can report through getDataType.
     */
    enum SearchItemType {
        unsport,
        cmdMessage,
        cmdFile,
        hisContent,
        messageContent,
        fileContent
    }

    SearchItemType getDataType();

    String getName();


    long getDate();

    String getDescription();

    String getAvatar();


    String getKeyword();


    String getMsg_id();

    String getHrefTitle();

    boolean isHrefMsg();


    String getDisplayTitle();

    String getFile_name();


    String getFile_id();


    String getOriginalData();

    String getConversationType();

    String getConversationId();


    String getSortString();
}
