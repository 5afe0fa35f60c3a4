/*
 * Adds nothing to BaseBean, so it carries only what BaseBean holds.
 */
package com.ixtevan.tt.retrofit.model.job;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;

public class ResumeDetail extends BaseBean {
}
