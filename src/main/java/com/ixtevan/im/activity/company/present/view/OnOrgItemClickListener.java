/*
 * Click listener with two item callbacks that take the item object and its position, plus a third
 * that takes a child view.
 */
package com.ixtevan.im.activity.company.present.view;

import android.view.View;

public interface OnOrgItemClickListener {

    void onItemClick(Object object, int position);

    void onItemNexClick(Object object,int position);

    void onItemChildClick(View view);

}
