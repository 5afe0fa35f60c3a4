/*
 * Subclass of the JPush SDK's JCommonService that adds nothing and inherits its behaviour
 * unchanged.
 */
package com.ixtevan.tt.jpush;

import cn.jpush.android.service.JCommonService;

public class JPushService extends JCommonService {


}
