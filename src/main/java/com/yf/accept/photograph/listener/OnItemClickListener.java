/*
 * Click callback receiving the item's position and its view.
 */
package com.yf.accept.photograph.listener;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(int position, View v);
}
