/*
 * Single callback that receives the adapter position of a selected entry.
 */
package com.ixtevan.im.activity.company.present.view;

public interface OnOrgSelectedItemClickListener {

    void onDelect(int position);
}
