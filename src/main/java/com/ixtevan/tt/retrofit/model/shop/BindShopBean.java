/*
 * Adds nothing to BaseBean, so it carries only what BaseBean holds.
 */
package com.ixtevan.tt.retrofit.model.shop;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;

public class BindShopBean extends BaseBean {
}
