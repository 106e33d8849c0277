/*
 * Supplies ViewPager2 pages from fragments registered in order. A title list is kept parallel by
 * index, so position n maps to both the nth fragment and the nth title.
 */
package com.seltatra.recordimpl.adapter

import android.graphics.drawable.Drawable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import java.util.ArrayList

class ViewPagerAdapter(fragmentActivity: FragmentActivity) :
    FragmentStateAdapter(fragmentActivity) {
    private var fragmentList: ArrayList<Fragment> = ArrayList<Fragment>()
    private var titleList: ArrayList<String> = ArrayList()

    private val drawableList: ArrayList<Drawable> = ArrayList()
    fun addFragment(fragment: Fragment, title: String) {
        fragmentList.add(fragment)
        titleList.add(title)
    }

    /**
     * Replaces both lists with the caller's own list objects rather than appending, so the adapter
     * afterwards reads pages and titles from those same lists.
     */
    fun addFragment(fragment: ArrayList<Fragment>, title: ArrayList<String>) {
        fragmentList = fragment
        titleList = title
    }

    fun getFragment(): ArrayList<Fragment> {
        return fragmentList
    }
    @get:JvmName("fragment") val fragment: ArrayList<Fragment> get() = fragmentList

    fun getPageTitle(position: Int): CharSequence {
        // Throws IndexOutOfBoundsException when no title exists at position, whereas getDrawable
        // returns null for a missing entry.
        return titleList[position]
    }

    fun getDrawable(position: Int): Drawable? {
        return drawableList.getOrNull(position)
    }

    override fun getItemCount(): Int {
        return fragmentList.size
    }

    override fun createFragment(position: Int): Fragment {
        // Returns the registered instance itself rather than building a new fragment.
        return fragmentList[position]
    }
}
