/*
 * Adds no fields or methods; it is BaseBeanTwo under its own type.
 */
package com.ixtevan.im.activity.company.mode.bean;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBeanTwo;

public class WorkLineVisibleBean extends BaseBeanTwo {
}
