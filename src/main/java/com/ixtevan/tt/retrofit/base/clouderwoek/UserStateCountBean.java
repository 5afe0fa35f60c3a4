/*
 * Adds no members of its own; all of its fields and accessors come from BaseBean.
 */
package com.ixtevan.tt.retrofit.base.clouderwoek;

public class UserStateCountBean extends BaseBean {
}
