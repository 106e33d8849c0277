/*
 * Hosts the statistics screen: a toolbar, a shared filter view and a two-page pager whose tabs are
 * drawn by a MagicIndicator navigator. onViewCreated wires the parts in a fixed order: the filter
 * view gets the view model, project data is requested, the pager adapter is built, and only then
 * is the tab strip built, because the strip's adapter reads titles and counts from that pager
 * adapter. Project lists arrive from the view model's LiveData and are handed to the filter view.
 * When the filter reports a new selection, each attached tab page reloads its statistics. The
 * public getters expose the filter's current selection.
 */
package com.seltatra.recordimpl.ui.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.seltatra.record.impl.databinding.FragmentStatisticsBinding
import com.seltatra.record.scaffold.R
import com.seltatra.record.scaffold.extension.logE
import com.seltatra.record.scaffold.keel.ui.BasicFragment
import com.seltatra.recordimpl.adapter.ViewPagerFragmentAdapter
import com.seltatra.recordimpl.bean.ProInfoListBean
import com.seltatra.recordimpl.ui.home.fragment.TabProjectFragment
import com.seltatra.recordimpl.ui.home.fragment.TabTotalFragment
import com.seltatra.recordimpl.viewmodel.ProjectInfoViewModel
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class StatisticsFragment : BasicFragment<ProjectInfoViewModel>(), View.OnClickListener {

    private var activityResultLauncher: ActivityResultLauncher<Intent>? = null

    private lateinit var mViewBinding: FragmentStatisticsBinding

    private lateinit var mAdapter: ViewPagerFragmentAdapter



    /**
     * Scoped to this fragment, so the filter view and the fragment share one ProjectInfoViewModel
     * instance.
     */
    override fun createViewModel(): ProjectInfoViewModel? {
        return ViewModelProvider(this).get(ProjectInfoViewModel::class.java)
    }


    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, state: Bundle?): View {
        mViewBinding = FragmentStatisticsBinding.inflate(inflater, parent, false)
        return mViewBinding.root
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolBar()
        initView()
        initData()
        setupViewPager()
        setupTabLayout()
        activityResultLauncher()
    }

    /**
     * 设置 ViewPager
     */
    private fun setupViewPager() {
        // Page order sets tab indexes: 0 is the total page and 1 the per-project page, so getCount
        // yields 2.
        mAdapter = ViewPagerFragmentAdapter(this@StatisticsFragment)
        mAdapter.addFragment(TabTotalFragment(), "总计")
        mAdapter.addFragment(TabProjectFragment(), "按项目")
        mViewBinding.vp.adapter = mAdapter
    }

    /**
     * 设置 TabLayout
     */
    private fun setupTabLayout() {
        // Must run after setupViewPager, since getCount and getTitleView read mAdapter, which is a
        // lateinit property.
        val commonNavigator = CommonNavigator(context)
        commonNavigator.adjustMode = true //自适应
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            //数量
            override fun getCount(): Int {
                return mAdapter.getFragment().size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = ColorTransitionPagerTitleView(context) //标题视图
                // Index comes from the navigator and matches the order used in setupViewPager,
                // e.g. index 1 gives "按项目".
                simplePagerTitleView.text = mAdapter.getPageTitle(index)
                simplePagerTitleView.selectedColor = ContextCompat.getColor(context, R.color.scaffold_color_000000) //文字选中颜色
                simplePagerTitleView.normalColor = ContextCompat.getColor(context, R.color.scaffold_color_666666) //文字正常颜色
                simplePagerTitleView.textSize = 17f

                //设置点击事件
                simplePagerTitleView.setOnClickListener {
                    // Tapping a title only moves the pager, and the indicator follows through the
                    // binding set up below.
                    mViewBinding.vp.currentItem = index
                }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val lineBinding = LinePagerIndicator(context)//指示器视图
                // The line is sized to the title text rather than the whole tab cell.
                lineBinding.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                lineBinding.roundRadius = UIUtil.dip2px(context, 5.0).toFloat()
                lineBinding.setColors(
                    ContextCompat.getColor(
                        context,
                        com.seltatra.record.basic.R.color.colorPrimary
                    )
                )
                return lineBinding
            }
        }
        //为指示器设置适配器
        mViewBinding.tabLayout.navigator = commonNavigator
        // Links pager scroll and selection to the indicator so tab colour transitions and the line
        // track page swipes.
        ViewPagerHelper.bindV2(mViewBinding.tabLayout, mViewBinding.vp)
    }


    /**
     * 初始化titilebar
     */
    private fun initToolBar() {
        mViewBinding.customToolbar.title = getString(com.seltatra.record.impl.R.string.record_statistics_manage)
        mViewBinding.customToolbar.backVisible = false
    }

    private fun initView() {
        // Runs before initData so the filter view has its view model before any project data or
        // callbacks arrive.
        mViewBinding.customFilter.mViewModel = mViewModel
    }

    /**
     * Both observers use the fragment as lifecycle owner, and a null list is ignored rather than
     * clearing the filter.
     */
    override fun subscribeData() {
        super.subscribeData()
        //项目列表数据
        mViewModel.mProInfoListLiveData.observe(
            this,
            { project ->
                if (null != project) {
                    mViewBinding.customFilter.setProList(project)
                }
            })

        //筛选用的项目数据，设置后弹出项目选择框
        mViewModel.mFilterProInfoListLiveData.observe(this, { project ->
            if (null != project) {
                // Unlike the plain project list, this result also opens the project selection
                // dialog once the list is set.
                mViewBinding.customFilter.setProList(project)
                mViewBinding.customFilter.showProInfoDialog()
            }
        })
    }


    private fun initData() {
        //初始化项目数据
        mViewModel.getProList()

        //筛选项目类型
        mViewBinding.customFilter.mOnSelectResultListener = {
            //回调接口
            mAdapter.getFragment().forEach {
                // isAdded skips pages the pager has not attached, and those pages are left
                // untouched.
                if (it is TabTotalFragment && it.isAdded) {
                    it.getRecordStatisticsData()
                }
                if (it is TabProjectFragment && it.isAdded) {
                    it.getRecordStatisticsData()
                }
            }
            logE("======customFilter===" + startTime + "," + endTime + ","+ selectRecordType + ","+selectProIdList)
        }
    }

    //选中的开始时间
    val startTime: Int get() {
        // Each getter reads the filter view on every access, so callers always see the current
        // selection rather than a stored copy.
        return mViewBinding.customFilter.startTime
    }

    val endTime: Int get() {
        return mViewBinding.customFilter.endTime
    }

    //选中的消息类型
    val selectRecordType: MutableList<Int> get() {
        return mViewBinding.customFilter.getSelectRecordType()
    }

    //选中的pro_id
    val selectProIdList: MutableList<Long> get() {
        return mViewBinding.customFilter.selectProIdList
    }

    //选择的S项目
    val selectProList: List<ProInfoListBean>? get() {
        return mViewBinding.customFilter.selectProList
    }


    /**
     * Click handling is empty, so registering this fragment as a listener has no effect.
     */
    override fun onClick(view: View?) {
    }

    /**
     * 注册页面返回结果回调，返回成功时刷新项目数据
     */
    private fun activityResultLauncher() {
        // Only a RESULT_OK result triggers a reload, and other results leave the project list as
        // it is.
        activityResultLauncher =
                registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                    if (result.resultCode == Activity.RESULT_OK) {
                        mViewModel.getProList()
                    }
                }
    }

}
