/*
 * Item callback that separates plain clicks, delete taps and edit taps, each identified by adapter
 * position.
 */
package com.yf.accept.common.listener;

/**
 * RecyclerView item 操作点击监听
 */
public interface OnItemOptionClickListener {

    void onItemClick(int position);

    void onDeleteClick(int position);

    void onEditClick(int position);

}
