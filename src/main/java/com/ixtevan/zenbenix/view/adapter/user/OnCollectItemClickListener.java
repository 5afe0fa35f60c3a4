/*
 * Callback for the holders of ChatCollectAdapter: a tap on a saved item with its position and a
 * record type, or a tap on a child view inside a row.
 */
package com.ixtevan.zenbenix.view.adapter.user;

import android.view.View;

import com.ixtevan.tt.retrofit.base.im.CollectAllBean;

public interface OnCollectItemClickListener {

    void onItemClick(CollectAllBean allBean, int position,int chatRecordType);


    void onItemChildClick(View view , int position);
}
