/*
 * Callback for removing one image, identified by its string id.
 */
package com.yf.accept.photograph.activitys.graph;

public interface RemoveImageCallBack {
    void removeImage(String _id);
}
