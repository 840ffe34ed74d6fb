/*
 * Picture callback in which a tag string goes with every event; add clicks carry no position.
 */
package com.yf.accept.common.listener;

public interface OnPictureInfoClickListener {

    void onPictureClick(String tag, int position);

    void onDeleteClick(String tag, int position);

    void onAddClick(String tag);
}
