/*
 * Binding contract for team-management rows, each bound from one ShopMemberBean.
 */
package com.ixtevan.im.activity.onlineshop.viewholder;

import com.ixtevan.tt.retrofit.model.shop.ShopMemberBean;

public interface ITeamManageViewHolder {


    void convert(ShopMemberBean shopBean, int postion);
}
