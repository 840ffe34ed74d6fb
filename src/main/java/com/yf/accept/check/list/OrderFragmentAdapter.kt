/*
 * Supplies ViewPager2 with one UncheckListFragment per title, so the page count follows the size
 * of the titles list.
 */
package com.yf.accept.check.list

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * ViewPager2适配器
 */
class OrderFragmentAdapter(private val titles: MutableList<String>,
    activity: FragmentActivity) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int {
        return titles.size
    }

    override fun createFragment(position: Int): Fragment {
        // Each page is built with the title at its own position.
        return UncheckListFragment(titles[position])
    }
}
