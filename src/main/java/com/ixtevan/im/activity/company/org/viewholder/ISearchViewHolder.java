/*
 * Binding contract for search-result row holders, each filled from a SearchBean and its position.
 */
package com.ixtevan.im.activity.company.org.viewholder;

import com.ixtevan.im.activity.company.org.bean.SearchBean;

public interface ISearchViewHolder {
    void  convert(SearchBean searchBean, int position);
}
