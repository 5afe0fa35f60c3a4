/*
 * Adds nothing to BaseBean; it exists only as a distinct named type.
 */
package com.ixtevan.tt.retrofit.model.find;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;

public class MessageUpListBean extends BaseBean {
}
