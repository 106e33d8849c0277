/*
 * Records either work hours or bookkeeping entries against a chosen project and a set of dates,
 * using a two-page pager. onCreate sets up its parts in a fixed order: the result launcher, the
 * date and project views, the pages, then the tabs. The project view, date view and bottom buttons
 * belong to the activity, while the actual saving is done by the page fragments. A project can
 * come from the launching intent, from the view model's last used project, or from a picker
 * activity's result. Each of these routes pushes it into the project view and into any added hour
 * fragment. Saving first checks the project and dates here, then passes the save to whichever page
 * is showing.
 */
package com.seltatra.recordimpl.ui.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.seltatra.record.common.token.UserInfoManager
import com.seltatra.record.impl.databinding.RecordActivityCreateHomeBinding
import com.seltatra.record.scaffold.keel.ui.BasicActivity
import com.seltatra.recordimpl.adapter.ViewPagerAdapter
import com.seltatra.recordimpl.bean.ProInfoListBean
import com.seltatra.recordimpl.ui.custom.SelectDateLayout
import com.seltatra.recordimpl.ui.fragment.RecordParentBorrowFragment
import com.seltatra.recordimpl.ui.fragment.RecordParentHourFragment
import com.seltatra.recordimpl.viewmodel.CreateRecordViewModel
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import org.joda.time.DateTime

/**
 * The activity registers itself as the date view's listener in initDateData, but its selectDate
 * callback is empty.
 */
class RecordActivity : BasicActivity<CreateRecordViewModel>(), SelectDateLayout.SelectDateListener {

    private lateinit var mViewBinding: RecordActivityCreateHomeBinding

    private lateinit var activityResultLauncher: ActivityResultLauncher<Intent>

    /**
     * The order in which fragments are added fixes the page indexes: 0 is the hour page and 1 is
     * the borrow page. setupViewPager and onBtnRecordSaveClick both rely on these indexes.
     */
    private val mAdapter = ViewPagerAdapter(this)

    companion object {

        /**
         * 建档资料
         * @param isBorrow 是否是记账
         * @param dateTime 预设置时间
         */
        fun navigationActivity(
            isBorrow: Boolean = false,
            dateTime: DateTime? = DateTime(),
            proInfo: ProInfoListBean? = null
        ) {

            // When checkUnLoginStatus returns true, the method returns and no navigation happens.
            if (UserInfoManager().checkUnLoginStatus()) return

            // This activity reads back the extras "is_borrow" and "bean", in setupViewPager and
            // onCreate, so these keys must stay in step.
            ARouter.getInstance()
                .build("/record_impl/create/account")
                .withBoolean("is_borrow", isBorrow)
                .withSerializable("date_time", dateTime)
                .withSerializable("bean", proInfo)
                .navigation()
        }

    }


    override fun createViewModel(): CreateRecordViewModel {
        return ViewModelProvider(this)[CreateRecordViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = RecordActivityCreateHomeBinding.inflate(layoutInflater)
        setContentView(mViewBinding.root)

        // This must run before initView, which hands the lateinit launcher to the project view.
        // Reading the launcher earlier would throw.
        activityResultLauncher()
        initView()
        initToolBar()
        // The pages must exist before setupTabLayout runs, because the navigator takes its count
        // and titles from the adapter's fragment list.
        setupViewPager()
        setupTabLayout()
        // Runs after the pages exist, so a result delivered to mLastRecordPro can reach the hour
        // fragment.
        // A project handed in (记工/记账 on a project) stands instead of the last used one, once
        // the pages are laid out.
        (intent.getSerializableExtra("bean") as? ProInfoListBean)?.let { mViewBinding.vp.post { mViewModel.useRecordPro(it) } } ?: mViewModel.lastRecordPro()
    }

    private fun initToolBar() {
        mViewBinding.toolbarBack.setOnClickListener { finish() }
    }

    private fun initView() {
        initDateData(supportFragmentManager, false,1, this)

        mViewBinding.viewProject.setActivityResultLauncher(activityResultLauncher)
    }

    override fun subscribeData() {
        super.subscribeData()

        // Null values are ignored. A non-null project updates the project view and is passed to
        // every hour fragment that is already added. A fragment that is not yet added misses this
        // value.
        mViewModel.mLastRecordPro.observe(this) {
            it?.let { data ->
                mViewBinding.viewProject.setProInfo(data)

                for (fg in mAdapter.getFragment()) {
                    if (fg is RecordParentHourFragment && fg.isAdded) {
                        fg.setTplInfo(data)
                    }
                }

            }
        }

    }

    private fun setupViewPager() {
        mAdapter.addFragment(RecordParentHourFragment(), "记工")
        mAdapter.addFragment(RecordParentBorrowFragment(), "记账")

        mViewBinding.vp.adapter = mAdapter

        // 是否直接进入记账页面
        val isBorrow = intent.getBooleanExtra("is_borrow", false)
        // An is_borrow extra of true opens page 1, the borrow page. If it is false or missing,
        // page 0 opens.
        mViewBinding.vp.currentItem = if (isBorrow) 1 else 0

        // The limit equals the page count, 2, so the pager may keep both fragments alive together.
        // This lets an off-screen hour fragment pass the isAdded checks and still receive project
        // updates.
        mViewBinding.vp.offscreenPageLimit = mAdapter.itemCount
    }

    private fun setupTabLayout() {
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mAdapter.getFragment().size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView: SimplePagerTitleView = ColorTransitionPagerTitleView(context)
                simplePagerTitleView.text = mAdapter.getPageTitle(index)
                simplePagerTitleView.selectedColor = ContextCompat.getColor(context, com.seltatra.record.scaffold.R.color.scaffold_color_000000)
                simplePagerTitleView.normalColor = ContextCompat.getColor(context, com.seltatra.record.scaffold.R.color.scaffold_color_666666)
                simplePagerTitleView.textSize = 17f
                simplePagerTitleView.setOnClickListener {
                    mViewBinding.vp.currentItem = index
                }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.mode = 1
                indicator.roundRadius = UIUtil.dip2px(context, 5.0).toFloat()
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(2.0f)
                indicator.setColors(ContextCompat.getColor(context, com.seltatra.record.basic.R.color.colorPrimary))
                return indicator
            }
        }
        mViewBinding.tabLayout.setNavigator(commonNavigator)

        // This links the indicator's position to the pager's page changes.
        ViewPagerHelper.bindV2(mViewBinding.tabLayout, mViewBinding.vp)
        // Swiping is turned off, so the page changes only through a tab click or by setting
        // currentItem in code.
        mViewBinding.vp.isUserInputEnabled = false
    }

    private fun initDateData(fm: FragmentManager,
                             single: Boolean,
                             accountId: Int,
                             listener: SelectDateLayout.SelectDateListener)
    {
        mViewBinding.viewDate.initData(fm, single, accountId)
        mViewBinding.viewDate.initDateTime(this)
        mViewBinding.viewDate.setSelectDateListener(listener)

        mViewBinding.bottomView.initBottomText(
            com.seltatra.record.impl.R.string.btn_record_save_again,
            com.seltatra.record.basic.R.string.basic_sure
        )
        // The bottom view passes a value that may be null. Null or 0 means save-and-create-again
        // (true); any other value, such as 1, means a plain save (false).
        mViewBinding.bottomView.mOnClickListener = {
            onBtnRecordSaveClick((it ?: 0) == 0)
        }
    }

    /**
     * Nothing happens here, so changing the date starts no refresh in the activity.
     */
    override fun selectDate(isChange: Boolean) {
    }

    private fun activityResultLauncher() {
        activityResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == 1) {
                    // The result must carry a "bean" extra; without it, nothing is updated.
                    if (result.data != null && result.data?.getSerializableExtra("bean") != null) {
                        val info = result.data?.getSerializableExtra("bean") as ProInfoListBean
                        // This does the same as the mLastRecordPro observer, so a project picked
                        // here reaches both the project view and any added hour fragment.
                        mViewBinding.viewProject.setProInfo(info)

                        for (fg in mAdapter.getFragment()) {
                            if (fg is RecordParentHourFragment && fg.isAdded) {
                                fg.setTplInfo(info)
                            }
                        }
                    }

                }
            }
    }


    /**
     * 保存按钮被点击
     * @param isSaveAgain Boolean   是否保存并再建
     */
    private fun onBtnRecordSaveClick(isSaveAgain: Boolean)
    {

        val pId = mViewBinding.viewProject.getSelectProId()
        val time = mViewBinding.viewDate.getSelectTimeInfo()

        // An id of 0 or below means no project is selected, and the save stops without any
        // message.
        if (pId <= 0L) {
            return
        }


        // A null or empty date list also stops the save.
        if ((time?.size ?: 0) <= 0) {
            return
        }


        val fgs = mAdapter.getFragment()
        // The index of the visible page picks the fragment: 0 is the hour page and 1 is the borrow
        // page.
        val curFg = fgs[mViewBinding.vp.currentItem]

        // Only an added fragment gets the call. The return makes sure at most one page saves per
        // click.
        if (curFg is RecordParentHourFragment && curFg.isAdded) {
            curFg.onBtnRecordSaveClick(isSaveAgain)
            return
        }

        if (curFg is RecordParentBorrowFragment && curFg.isAdded) {
            curFg.onBtnRecordSaveClick(isSaveAgain)
        }

    }


    /**
     * 获取当前工程id
     * @return Long
     */
    fun getSelectProId(): Long
    {
        // This reads straight from the project view, so it gives whichever project was set last by
        // the intent, the observer or the picker result.
        return mViewBinding.viewProject.getSelectProId()
    }


    /**
     * 获取当前选中的日期信息
     * @return List<DateTime>?
     */
    fun getSelectDateInfo(): List<DateTime>?
    {
        // This may return null or an empty list, the same two cases onBtnRecordSaveClick rejects
        // before saving.
        return mViewBinding.viewDate.getSelectTimeInfo()
    }


}
