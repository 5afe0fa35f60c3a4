/*
 * Adds nothing to BaseBean, so it carries only what BaseBean itself holds.
 */
package com.ixtevan.tt.retrofit.model.im.bean;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;

public class TeamEditBean extends BaseBean {
}
