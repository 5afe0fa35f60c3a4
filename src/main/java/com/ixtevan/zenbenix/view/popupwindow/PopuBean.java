package com.ixtevan.zenbenix.view.popupwindow;

/**
 * The data of a popup item, passed to OnCommonPopItemClickListener.
 */
public class PopuBean {
}
