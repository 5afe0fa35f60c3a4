/*
 * Callback for a popup item click, given the item's position and its PopuBean.
 */
package com.ixtevan.zenbenix.view.popupwindow;

public interface OnCommonPopItemClickListener {
    void onClick(int postion, PopuBean popuBean);
}
