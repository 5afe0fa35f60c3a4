/*
 * Binding contract for person-detail row holders, each filled from a PersonDetailTypeBean and its
 * adapter position.
 */
package com.ixtevan.im.activity.company.org.viewholder;

import com.ixtevan.im.activity.company.org.bean.PersonDetailTypeBean;

public interface IPersonDetailViewHolder {
     void convert(PersonDetailTypeBean personDetailTypeBean,int position);
}
