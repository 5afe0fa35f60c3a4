/*
 * Common binding contract that lets an organisation-list adapter fill any of these row holders
 * from an OrgBean and its position.
 */
package com.ixtevan.im.activity.company.org.viewholder;

import com.ixtevan.im.activity.company.org.bean.OrgBean;

public interface IOrgViewHolder {
    void convert(OrgBean orgBean, int pos);
}
