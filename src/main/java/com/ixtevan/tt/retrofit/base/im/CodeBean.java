/*
 * Declares no fields or methods of its own, so it exposes exactly what BaseBean provides.
 */
package com.ixtevan.tt.retrofit.base.im;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;

public class CodeBean extends BaseBean {
}
