/*
 * Builds a two-page pager of RecordChildBorrowFragment instances, each told its record type
 * through its arguments, and a MagicIndicator tab strip whose titles come from the same
 * ViewPagerAdapter. onViewCreated fills mAdapter first and only then builds the navigator, because
 * the navigator's count and titles read mAdapter. The host calls onBtnRecordSaveClick, which
 * passes the save on to whichever child page the pager currently shows.
 */
package com.seltatra.recordimpl.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.seltatra.record.impl.databinding.RecordActivityCreateChildBinding
import com.seltatra.record.scaffold.R
import com.seltatra.record.scaffold.keel.ui.BasicFragment
import com.seltatra.recordimpl.adapter.ViewPagerAdapter
import com.seltatra.recordimpl.constance.RecordConstance
import com.seltatra.recordimpl.viewmodel.CreateRecordViewModel

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

/**
 * 创建记录 - 借支
 */
class RecordParentBorrowFragment : BasicFragment<CreateRecordViewModel>() {

    /**
     * Assigned in onCreateView and used afterwards to reach the pager and the tab strip.
     */
    private lateinit var mViewBinding: RecordActivityCreateChildBinding

    /**
     * Holds the child pages in tab order. It is created in setupViewPager during onViewCreated, so
     * calling onBtnRecordSaveClick before the view exists throws for the uninitialized lateinit
     * property.
     */
    private lateinit var mAdapter: ViewPagerAdapter

    override fun createViewModel(): CreateRecordViewModel {
        // ViewModelProvider(this) scopes the model to this fragment rather than to its activity.
        return ViewModelProvider(this).get(CreateRecordViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        mViewBinding = RecordActivityCreateChildBinding.inflate(inflater, container, false)
        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters: the navigator built in setupTabLayout reads mAdapter for its count and
        // titles, so swapping these calls would hit the uninitialized lateinit adapter.
        setupViewPager()
        setupTabLayout()
    }

    private fun setupViewPager() {
        val vp = mViewBinding.vp

        // Pages are added in order, so index 0 is the borrowing record type and index 1 the salary
        // balance type; tab indices map to the same positions.
        mAdapter = ViewPagerAdapter(requireActivity())
        mAdapter.addFragment(getFragment(RecordConstance.RecordType.BORROWING_INT), "借支")
        mAdapter.addFragment(getFragment(RecordConstance.RecordType.SALARY_BALANCE_INT), "结算")
        mViewBinding.vp.adapter = mAdapter
    }

    private fun setupTabLayout() {
        val commonNavigator = CommonNavigator(context)
        // adjustMode spreads the tabs across the full strip width instead of letting them scroll.
        commonNavigator.adjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mAdapter.fragment.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = ColorTransitionPagerTitleView(context)
                titleView.text = mAdapter.getPageTitle(index)
                titleView.selectedColor = ContextCompat.getColor(context, R.color.scaffold_color_000000);
                titleView.normalColor = ContextCompat.getColor(context, R.color.scaffold_color_666666);
                titleView.textSize = 16f
                // Tapping a title moves the pager to that index; the other direction, from pager
                // to tabs, comes from bindV2 below.
                titleView.setOnClickListener(){
                    mViewBinding.vp.currentItem = index
                }
                return titleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                // Rounds the indicator line's corners by 5 dp, converted to pixels for the current
                // screen.
                indicator.roundRadius = UIUtil.dip2px(context, 5.0).toFloat()
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(2.0f)
                indicator.setColors(ContextCompat.getColor(context, com.seltatra.record.basic.R.color.colorPrimary))
                return indicator
            }
        }
        mViewBinding.tabLayout.navigator = commonNavigator
        // Forwards the pager's scroll and selection events to the tab strip, so the indicator and
        // title colors follow swipes.
        ViewPagerHelper.bindV2(mViewBinding.tabLayout, mViewBinding.vp)
    }

    private fun getFragment(recordType: Int): RecordChildBorrowFragment {
        val fragment = RecordChildBorrowFragment()
        val args = Bundle()
        // The child reads its record type and role from these argument keys; here the role is
        // always the worker role.
        args.putInt("record_type", recordType)
        args.putInt("role", RecordConstance.RoleType.ROLE_WORKER)
        fragment.arguments = args
        return fragment
    }

    fun onBtnRecordSaveClick(isSaveAgain: Boolean) {
        // Uses the pager's current position as an index into the adapter's page list, so
        // currentItem 1 sends the save to the salary balance page. The isAdded check skips a child
        // that is not attached yet.
        val current = mAdapter.fragment[mViewBinding.vp.currentItem]
        if (current is RecordChildBorrowFragment) {
            if (current.isAdded) {
                current.onBtnRecordSaveClick(isSaveAgain)
            }
        }
    }
}
