package com.ixtevan.tt.retrofit.model.im.bean;

/**
 * sort list item interface
 */
public interface ListItemSortListener {
    /**
     * if there is need to sort this list item, please add a string value which can sort list index
     * @return sortString
     */
    String getSortString();
}
