/*
 * Single-method click callback that identifies the item only by its adapter position.
 */
package com.yf.accept.common.listener;

/**
 * RecyclerView item点击监听
 *
 */
public interface OnItemClickListener {

    void onItemClick(int position);

}
