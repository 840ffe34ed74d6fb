/*
 * Callback with two boolean flags: one for delete state, one for drag start.
 */
package com.yf.accept.photograph.listener;

public interface DragListener {
    void deleteState(boolean isDelete);

    void dragState(boolean isStart);
}
