/*
 * Adds nothing to BaseBean; only inherited codes, messages and content apply.
 */
package com.ixtevan.tt.retrofit.base.clouderwoek;

public class DeleteFileBean extends BaseBean {
}
