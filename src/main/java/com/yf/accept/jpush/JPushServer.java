/*
 * An empty subclass of the SDK's JCommonService that adds no behaviour.
 */
package com.yf.accept.jpush;

import cn.jpush.android.service.JCommonService;

public class JPushServer extends JCommonService {
}
