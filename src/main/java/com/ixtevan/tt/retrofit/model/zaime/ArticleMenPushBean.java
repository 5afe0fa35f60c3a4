/*
 * Declares nothing beyond BaseBean, giving this response a distinct type.
 */
package com.ixtevan.tt.retrofit.model.zaime;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;

public class ArticleMenPushBean extends BaseBean {
}
