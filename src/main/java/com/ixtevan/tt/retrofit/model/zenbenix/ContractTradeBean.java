/*
 * Declares nothing beyond BaseBean, so this response is known only by its type.
 */
package com.ixtevan.tt.retrofit.model.zenbenix;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;

public class ContractTradeBean extends BaseBean {
}
