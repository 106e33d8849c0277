/*
 * Shows the home screen as a ViewPager2 with a MagicIndicator tab bar bound to it, and listens on
 * EventBus for logout. onCreate inflates the binding, registers a page callback, then builds the
 * pager adapter before the tab navigator, because the navigator reads that adapter. Swiping is
 * turned off, so pages change only through tab clicks or code. A LoginStatusEvent with isLogin
 * false clears the stored user info, opens the login route and closes this activity.
 */
package com.seltatra.record.ui.home

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.seltatra.record.R
import com.seltatra.record.basic.constance.AppARoutePath
import com.seltatra.record.common.token.UserInfoManager
import com.seltatra.record.databinding.ActivityMainBinding
import com.seltatra.record.scaffold.eventbus.LoginStatusEvent
import com.seltatra.record.scaffold.keel.ui.BasicActivity
import com.seltatra.record.viewmodel.HomeViewModel
import com.seltatra.recordimpl.adapter.ViewPagerAdapter
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.EmptyPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 主页面
 *
 */
class MainActivity : BasicActivity<HomeViewModel>() {

    /**
     * Assigned in onCreate before any setup method reads it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mViewBidding: ActivityMainBinding

    /**
     * Assigned in setupViewPager; getCount and getTitleView in the navigator adapter read it, so
     * setupViewPager must run before setupTabLayout.
     */
    private lateinit var mAdapter: ViewPagerAdapter

    override fun createViewModel(): HomeViewModel {
        // Scoped to this activity, so the same HomeViewModel instance is returned across
        // configuration changes.
        return ViewModelProvider(this).get(HomeViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is paired with the unregister in onDestroy, so events keep arriving while the
        // activity is stopped.
        EventBus.getDefault().register(this)
        mViewBidding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(mViewBidding.root)

        initView()
        setupViewPager()
        setupTabLayout()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginStatusEvent(event: LoginStatusEvent) {
        // Events with isLogin true are ignored.
        if (!event.isLogin) {
            UserInfoManager().removeUserInfo()
            ARouter.getInstance().build(AppARoutePath.LOGIN_HOME).navigation()
            // This removes the home screen from the back stack, so pressing back from login does
            // not return to it.
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * 初始化 ViewPager2 和适配器
     */
    private fun setupViewPager() {
        mAdapter = ViewPagerAdapter(this)
        // A single addFragment call fills the adapter, and the tab count below follows its
        // fragment list.
        mAdapter.addFragment(mViewModel.getHomeFragment(), mViewModel.getHomeTile())
        mViewBidding.vp.adapter = mAdapter

        //禁用ViewPager滑动
        mViewBidding.vp.isUserInputEnabled = false
        // A null transformer removes any page transform effect.
        mViewBidding.vp.setPageTransformer(null)
    }

    /**
     * 初始化 Tab 导航器
     */
    private fun setupTabLayout() {
        val commonNavigator = CommonNavigator(this)
        // Adjust mode spreads the tab titles evenly across the bar's width.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {

            // 返回 Tab 数量
            override fun getCount(): Int {
                return mAdapter.fragment.size
            }

            // 配置每个 Tab 的标题样式
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                // The title view is built with the activity context, not the context passed in.
                val commonPagerTitleView = CommonPagerTitleView(this@MainActivity)
                commonPagerTitleView.setContentView(R.layout.layout_item_main_tab)

                val layout = commonPagerTitleView.findViewById<LinearLayout>(R.id.ll)
                val tvTitle = commonPagerTitleView.findViewById<TextView>(R.id.tv_title)
                tvTitle.text = mAdapter.getPageTitle(index)

                // Because swiping is disabled, a tap on the inner LinearLayout is how the user
                // changes page.
                layout.setOnClickListener { mViewBidding.vp.currentItem = index }

                commonPagerTitleView.onPagerTitleChangeListener = object : CommonPagerTitleView.OnPagerTitleChangeListener {
                    override fun onSelected(index: Int, totalCount: Int) {
                        // A selected tab gets colorPrimary and a deselected tab gets black.
                        // onLeave and onEnter are empty, so the color changes at once with no
                        // fade.
                        tvTitle.setTextColor(ContextCompat.getColor(commonNavigator.context, com.seltatra.record.basic.R.color.colorPrimary))
                    }

                    override fun onDeselected(index: Int, totalCount: Int) {
                        tvTitle.setTextColor(Color.BLACK)
                    }

                    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {

                    }

                    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {

                    }
                }
                return commonPagerTitleView
            }

            // 配置指示器
            override fun getIndicator(context: Context): IPagerIndicator {
                // No indicator line is drawn under the tabs.
                return EmptyPagerIndicator(context)
            }

        }

        mViewBidding.tabLayout.navigator = commonNavigator
        // Forwards ViewPager2 scroll and selection changes to the navigator, which is what fires
        // onSelected and onDeselected.
        ViewPagerHelper.bindV2(mViewBidding.tabLayout, mViewBidding.vp)
    }

    /**
     * 初始化基础设置
     */
    private fun initView(){
        mViewBidding.vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Page 0 opens without a check; selecting any other index, for example 1, calls
                // checkUnLoginStatus.
                if (position!= 0){
                    UserInfoManager().checkUnLoginStatus()
                }
            }
        })
    }
}
