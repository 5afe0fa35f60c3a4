/*
 * Empty subclass of BaseBean that adds no fields or behaviour of its own.
 */
package com.ixtevan.tt.retrofit.base.zaime;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;

public class ZaiMeBaseBean extends BaseBean{

}
