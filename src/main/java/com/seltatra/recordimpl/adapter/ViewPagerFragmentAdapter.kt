/*
 * Holds pages and their titles in two parallel lists for a ViewPager2. createFragment hands back
 * the stored instance at that position rather than building a new one.
 */
package com.seltatra.recordimpl.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import java.util.ArrayList

/**
 * 挂在Fragment上的ViewPager2适配器，页面用该Fragment的childFragmentManager
 */
class ViewPagerFragmentAdapter(fragment: Fragment) :
    FragmentStateAdapter(fragment) {
    private val fragmentList: ArrayList<Fragment> = ArrayList<Fragment>()
    private val titleList: ArrayList<String> = ArrayList()

    fun addFragment(fragment: Fragment, title: String) {
        // Both lists grow together, so a title keeps its page's index; no notify call is made.
        fragmentList.add(fragment)
        titleList.add(title)
    }

    fun getFragment(): List<Fragment> {
        return fragmentList
    }

    fun getPageTitle(position: Int): CharSequence {
        return titleList[position]
    }

    override fun getItemCount(): Int {
        return fragmentList.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragmentList[position]
    }
}
