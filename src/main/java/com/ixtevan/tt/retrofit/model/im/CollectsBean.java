/*
 * Adds nothing to BaseBean; it exists only as a distinct named type.
 */
package com.ixtevan.tt.retrofit.model.im;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;

public class CollectsBean extends BaseBean {
}
