package com.yf.accept.photograph.activitys.graph.data;

import com.yf.accept.photograph.net.BaseResponseBody;

/**
 * Reply to adding a node.
 */
public class AddNewNodeResponseBody extends BaseResponseBody {
}
