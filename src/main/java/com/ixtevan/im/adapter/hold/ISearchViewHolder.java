/*
 * Contract for search holders that fill a row from one search result and its position.
 */
package com.ixtevan.im.adapter.hold;

import com.ixtevan.tt.retrofit.model.im.bean.ISearchMessage;

public interface ISearchViewHolder {

    void convert(ISearchMessage searchMessage, int position);
}
