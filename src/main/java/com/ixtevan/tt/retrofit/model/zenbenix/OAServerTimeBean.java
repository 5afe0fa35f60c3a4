/*
 * Empty subtype of BaseBeanTwo rather than BaseBean, adding no members.
 */
package com.ixtevan.tt.retrofit.model.zenbenix;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBeanTwo;

public class OAServerTimeBean extends BaseBeanTwo {
}
