/*
 * Shows a monthly record calendar with a summary header and asks HomeViewModel for the selected
 * month's data, then fills the calendar and header from its LiveData. Selecting a month, or
 * receiving a RecordDataEvent through EventBus, reloads that month. Tapping a day either opens
 * RecordActivity for that date or loads up to five daily flow entries, which then appear in
 * DailyFlowDialog. EventBus registration happens in onStart and is paired with unregistration in
 * onDestroy. The activity-result launcher is created in onViewCreated so that it exists before the
 * dialog needs it.
 */
package com.seltatra.recordimpl.ui.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.seltatra.record.common.token.UserInfoManager
import com.seltatra.record.impl.databinding.FragmentHomeBinding
import com.seltatra.record.scaffold.R
import com.seltatra.record.scaffold.eventbus.RecordDataEvent
import com.seltatra.record.scaffold.extension.logE
import com.seltatra.record.scaffold.keel.ui.BasicFragment
import com.seltatra.recordimpl.bean.CalenderDataBean
import com.seltatra.recordimpl.bean.ListRecordTotalBean
import com.seltatra.recordimpl.bean.SummaryInfoBean
import com.seltatra.recordimpl.calender.custom.helper.IMonthlyCalendarCallbackListener
import com.seltatra.recordimpl.ui.dialog.DailyFlowDialog
import com.seltatra.recordimpl.viewmodel.HomeViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.DateTime

class HomeFragment : BasicFragment<HomeViewModel>(), View.OnClickListener {

    private lateinit var mViewBinding: FragmentHomeBinding
    /**
     * Set by activityResultLauncher() during onViewCreated. Read only in showDailyFlowDialog,
     * which runs after a day tap, so it is already initialized by then.
     */
    private lateinit var activityResultLauncher: ActivityResultLauncher<Intent>

    override fun createViewModel(): HomeViewModel {
        return (ViewModelProvider(this)).get(HomeViewModel::class.java)
    }

    /**
     * onStart runs each time the fragment becomes visible. EventBus throws if the same subscriber
     * registers twice, so the isRegistered check makes repeated starts harmless.
     */
    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mViewBinding = FragmentHomeBinding.inflate(inflater, container, false)
        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        // registerForActivityResult must be called before the fragment reaches STARTED.
        // onViewCreated runs before onStart, so this call is in time.
        activityResultLauncher()

    }

    private fun initView() {
        mViewBinding.btnAccount.setOnClickListener(this)
        mViewBinding.tvPre.setOnClickListener(this)
        mViewBinding.tvNext.setOnClickListener(this)
        // Sets the title from the calendar's initial selection using a four-digit year, two-digit
        // month pattern.
        mViewBinding.customCalenderView.currentSelectedItemData.let {
            logE("当前日期: year=${it.year}, month=${it.monthOfYear}")
            mViewBinding.tvTitle.text = it.toString("yyyy年MM月")
        }
        // Initial button state matches type 1: previous enabled, next disabled. It holds until the
        // calendar reports an index through setSelectedTimeIndex.
        setMonthButtonEnabled(1)
        // Each month selection updates the title and requests that month's record data.
        mViewBinding.customCalenderView.setSelectedTimeListener { item ->
            mViewBinding.tvTitle.text = item.toString("yyyy年MM月")
            getRecordData(item)
        }
        // The calendar's index is converted with toInt(). 0 disables previous, 1 disables next,
        // and any other value enables both.
        mViewBinding.customCalenderView.setSelectedTimeIndex {
            setMonthButtonEnabled(it.toInt())
        }
        addMonthCalendarViewListener()


    }

    private fun initData() {
        // Also called by recordDataEvent, so an external change reloads whichever month is
        // currently selected.
        getRecordData(mViewBinding.customCalenderView.currentSelectedItemData)
    }


    override fun subscribeData() {
        super.subscribeData()
        this.run {
            // Inside run, this is the fragment, so the observer follows the fragment's lifecycle.
            // A null info still reaches both views, and the header then receives a null summary.
            mViewModel.mHomeCalenderInfo.observe(this) { info ->
                logE("getRecordCalendarData:当月记账数据$info ")
                mViewBinding.customCalenderView.updateMonthItemData(info)
                mViewBinding.customCalenderTop.setData(info?.summaryInfo)
            }
        }


        // The dialog opens only for a non-null list.
        mViewModel.mFlowInfo.observe(this) { info ->
            info?.run {
                showDailyFlowDialog(info)
            }
        }
    }

    /**
     * Runs on the main thread. Any RecordDataEvent triggers a reload, whatever its status.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    fun recordDataEvent(event: RecordDataEvent) {
        logE("====onMessageEvent=日历页===" + event.status)
        initData()
    }


    private fun getRecordData(date: DateTime) {
        // Joda's monthOfYear is 1 to 12. For example, a March selection requests month 3.
        mViewModel.getRecordCalendarData(date.year, date.monthOfYear)
    }

    private fun addMonthCalendarViewListener() {
        mViewBinding.customCalenderView.addOnMonthlyCalendarCallbackListener(object :
            IMonthlyCalendarCallbackListener {
            override fun onPageSelected(position: Int, year: Int, month: Int) {
                logE("----addMonthCalendarViewListener---onPageSelected--${position}--")
            }

            override fun clickMonthToDayClick(calenderDataBean: CalenderDataBean) {
                logE("=====clickMonthToDayClick=====" + Gson().toJson(calenderDataBean))
                // Users who are not logged in get no reaction to a day tap.
                val userInfoManager = UserInfoManager()
                if (userInfoManager.checkUnLoginStatus()) {
                    return
                }
                // A day without any record opens the record page instead of the daily flow
                if (calenderDataBean.ifBorrow != true &&
                    calenderDataBean.ifSettlement != true &&
                    calenderDataBean.ifContract != true &&
                    calenderDataBean.workDays.isNullOrEmpty() &&
                    calenderDataBean.overtimeDays.isNullOrEmpty()
                ) {
                    // The flags are compared with != true, so null counts as false. A day with all
                    // flags null and no work or overtime entries opens the record page for that
                    // date.
                    RecordActivity.navigationActivity(dateTime = calenderDataBean.dateTime)
                    return
                }
                // A date is formatted like 20240305 and requests the first five flow entries. A
                // null dateTime skips the request.
                calenderDataBean.dateTime?.toString("yyyyMMdd")
                    ?.let { mViewModel.getDailyFlow(it, pgSize = 5) }
            }

            override fun onNotifyUpdateMonthlyStatisticsInfo(summaryInfoBean: SummaryInfoBean?) {
                logE("----addMonthCalendarViewListener---onNotifyUpdateMonthlyStatisticsInfo--${
                    Gson().toJson(summaryInfoBean)
                }--")
            }

        })
    }

    /**
     * Previous and next only move the calendar. The title, data and button state are refreshed by
     * the calendar's own listeners.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            mViewBinding.btnAccount.id -> {
                RecordActivity.navigationActivity()
            }

            mViewBinding.tvPre.id -> {
                mViewBinding.customCalenderView.preMonth()
            }

            mViewBinding.tvNext.id -> {
                mViewBinding.customCalenderView.nextMonth()
            }
        }
    }

    /**
     * For example, type 0 greys out tvPre and disables it while tvNext stays black and enabled.
     * Type 1 is the mirror image.
     */
    private fun setMonthButtonEnabled(type: Int) {
        when (type) {
            0 -> {
                mViewBinding.tvPre.setTextColor(
                    ContextCompat.getColor(
                        mViewBinding.root.context,
                        R.color.scaffold_color_999999
                    )
                )
                mViewBinding.tvNext.setTextColor(
                    ContextCompat.getColor(
                        mViewBinding.root.context,
                        R.color.scaffold_color_000000
                    )
                )
                mViewBinding.tvPre.isEnabled = false
                mViewBinding.tvNext.isEnabled = true
            }

            1 -> {
                mViewBinding.tvPre.setTextColor(
                    ContextCompat.getColor(
                        mViewBinding.root.context,
                        R.color.scaffold_color_000000
                    )
                )
                mViewBinding.tvNext.setTextColor(
                    ContextCompat.getColor(
                        mViewBinding.root.context,
                        R.color.scaffold_color_999999
                    )
                )
                mViewBinding.tvPre.isEnabled = true
                mViewBinding.tvNext.isEnabled = false
            }

            else -> {
                mViewBinding.tvPre.setTextColor(
                    ContextCompat.getColor(
                        mViewBinding.root.context,
                        R.color.scaffold_color_000000
                    )
                )
                mViewBinding.tvNext.setTextColor(
                    ContextCompat.getColor(
                        mViewBinding.root.context,
                        R.color.scaffold_color_000000
                    )
                )
                mViewBinding.tvPre.isEnabled = true
                mViewBinding.tvNext.isEnabled = true
            }
        }
    }

    /**
     * 显示每日流水
     */
    private fun showDailyFlowDialog(listBean: List<ListRecordTotalBean>) {
        // The supplier builds the dialog with the root view's context. The launcher is passed
        // along so the dialog can start activities through this fragment's result registration.
        DailyFlowDialog.Builder(supplier = {
            DailyFlowDialog(mViewBinding.root.context)
        }).addOnClickListener { }
            .setData(listBean, activityResultLauncher)
            .build()
            .show()
    }


    private fun activityResultLauncher() {
        activityResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult())
            { result ->
                result.resultCode
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The fragment stays subscribed between onStop and onDestroy, so events that arrive while
        // it is hidden still call initData.
        EventBus.getDefault().unregister(this)// 反注册
    }

}
