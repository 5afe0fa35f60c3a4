/*
 * Stores one past search: the raw text used as the match key, a formatted display string, a
 * creation time that orders the history, a nullable Long key and a type code. It also serves as a
 * search result item. It answers the ISearchMessage getters from its own data only for the title,
 * data type and sort label, and returns null, 0 or false for the rest.
 */
package com.ixtevan.tt.retrofit.model.dao.bean;

import com.ixtevan.tt.retrofit.model.im.bean.ISearchMessage;

public class SearchHistoryBean implements ISearchMessage {
  /**
   * DataDaoManager finds and deletes existing rows by this exact value.
   */
  private String searchString;
  //拼接好的展示方式
  private String searchFormatStr;

  //创建时间
  private long creatTime;
  //主键
  private Long id;

  /**
   * Stored and returned only; no interface method here reads it.
   */
  private int type;

  /**
   * The argument order differs from the field order: id, searchString, creatTime, searchFormatStr,
   * type.
   */
  public SearchHistoryBean(Long id, String searchString, long creatTime,
                           String searchFormatStr, int type) {
    this.id = id;
    this.searchString = searchString;
    this.creatTime = creatTime;
    this.searchFormatStr = searchFormatStr;
    this.type = type;
  }

  public SearchHistoryBean() {
  }

  public String getSearchString() {
    return this.searchString;
  }

  public void setSearchString(String searchString) {
    this.searchString = searchString;
  }

  public long getCreatTime() {
    return this.creatTime;
  }

  public void setCreatTime(long creatTime) {
    this.creatTime = creatTime;
  }

  public String getSearchFormatStr() {
    return this.searchFormatStr;
  }

  public void setSearchFormatStr(String searchFormatStr) {
    this.searchFormatStr = searchFormatStr;
  }

  public Long getId() {
    return this.id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public int getType() {
    return this.type;
  }

  public void setType(int type) {
    this.type = type;
  }

  @Override
  public String getDisplayTitle() {
    // Shows the formatted string, not searchString, so a null searchFormatStr gives no title even
    // when the raw text is set.
    return searchFormatStr;
  }

  @Override
  public SearchItemType getDataType() {
    return SearchItemType.hisContent;
  }

  @Override
  public String getAvatar() {
    return null;
  }

  @Override
  public long getDate() {
    return 0;
  }

  @Override
  public String getName() {
    return null;
  }


  @Override
  public String getDescription() {
    return null;
  }

  @Override
  public String getConversationType() {
    return null;
  }

  @Override
  public String getKeyword() {
    return null;
  }

  @Override
  public String getOriginalData() {
    return null;
  }

  @Override
  public String getHrefTitle() {
    return null;
  }

  @Override
  public String getConversationId() {
    return null;
  }

  @Override
  public String getSortString() {
    // Every history entry gets the same constant label, so all of them sort into one group.
    return "搜索历史";
  }

  @Override
  public boolean isHrefMsg() {
    return false;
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
  public String getMsg_id() {
    return null;
  }

}
