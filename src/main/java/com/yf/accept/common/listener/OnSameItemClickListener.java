/*
 * Click callback that passes the originating RecyclerView adapter along with the position.
 */
package com.yf.accept.common.listener;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 已勾选项点击监听
 *
 */
public interface OnSameItemClickListener {

    void onItemClick(RecyclerView.Adapter adapter, int position);

}
