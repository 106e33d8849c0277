/*
 * Shows a bottom-sheet calendar, paged by month, where the user toggles days and confirms the
 * chosen set. selectedTimeMap is handed to the pager adapter, and the adapter's select and
 * unselect callbacks add or remove days in it. onViewCreated builds the pager on the last month
 * page. mCurrentIndex, updated by the page callback, then drives the previous and next buttons and
 * the month label. Confirm passes the map's values to mOnClickListener and dismisses.
 */
package com.seltatra.recordimpl.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.util.Supplier
import androidx.viewpager2.widget.ViewPager2
import com.seltatra.record.impl.databinding.LayoutRecordDateDialogBinding
import com.seltatra.record.popup.dialog.bottomsheet.BottomSheetDialogFragmentTagged
import com.seltatra.record.scaffold.extension.logE
import com.seltatra.recordimpl.calender.custom.adapter.SelectCalendarViewPager2Adapter
import com.seltatra.recordimpl.calender.custom.helper.MonthlyCalendarHelper
import org.joda.time.DateTime

class SelectDateDialog(
    context: Context
) : BottomSheetDialogFragmentTagged(context), View.OnClickListener {

    val accountType = 1

    var proId = 0
        private set

    /**
     * Keyed by the day in yyyyMMdd form. Two DateTime values on the same day share one entry, and
     * the later one replaces the earlier.
     */
    var selectedTimeMap: HashMap<String, DateTime> = hashMapOf()

    /**
     * Holds one DateTime per pager page, so an index here is also a pager position.
     */
    private var dataList: MutableList<DateTime> = mutableListOf()
    private val mViewBinding: LayoutRecordDateDialogBinding =
        LayoutRecordDateDialogBinding.inflate(LayoutInflater.from(context))


    private var mOnClickListener: ((dateList: List<DateTime>) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initOnClickListener()
    }

    private fun initView() {

        initCalendarViewPager()

    }

    private fun initOnClickListener() {
        mViewBinding.ivClose.setOnClickListener(this)
        mViewBinding.btnConfirm.setOnClickListener(this)
        mViewBinding.tvPreMonth.setOnClickListener(this)
        mViewBinding.tvNextMonth.setOnClickListener(this)
    }

    /**
     * Tracks the pager's selected page. It is set to the last page on setup, updated in
     * onPageSelected, and checked by preMonth, nextMonth and the button visibility.
     */
    private var mCurrentIndex: Int = 0

    private fun initCalendarViewPager() {
        val mCalendarViewPager2Adapter = SelectCalendarViewPager2Adapter(
            selectedTimeMap, {
                addSelectedTime(it)
            }, {
                removeSelectedTime(it)
            }
        )

        this.dataList = MonthlyCalendarHelper.getMonthlyCalendarViewPager2DataList()
        logE("----onPageSelected----dataListAA--" + dataList.size)
        this.mViewBinding.vp.adapter = mCalendarViewPager2Adapter
        mCalendarViewPager2Adapter.addNewDataList(dataList)
        // Starts on the last page. For example, 24 loaded months give index 23, which hides the
        // next-month button.
        mCurrentIndex = dataList.size - 1

        // Pages are added before the current item is set, since ViewPager2 limits the target
        // position to the adapter's item count.
        this.mViewBinding.vp.setCurrentItem(mCurrentIndex, false)
        this.mViewBinding.vp.setCurrentItem(mCurrentIndex)
        setPreNextButtonStatue()

        mViewBinding.vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Reaching the first page shows a long toast about the supported range.
                if (position == 0) {
                    Toast.makeText(context, "只支持最近两年内记工", Toast.LENGTH_LONG).show()
                }
                logE("----onPageSelected------$mCurrentIndex")
                mCurrentIndex = position
                setPreNextButtonStatue()
            }
        })
    }

    private fun addSelectedTime(time: DateTime) {
        selectedTimeMap[time.toString("yyyyMMdd")] = time
    }

    private fun removeSelectedTime(time: DateTime) {
        selectedTimeMap.remove(time.toString("yyyyMMdd"))
    }

    /**
     * 更新上月下月按钮状态
     */
    private fun setPreNextButtonStatue() {

        setMonthDate()
        // Previous is hidden on page 0 and next on the last page; INVISIBLE keeps each button's
        // space in the layout.
        mViewBinding.tvPreMonth.visibility = if (mCurrentIndex == 0) View.INVISIBLE else View.VISIBLE
        mViewBinding.tvNextMonth.visibility = if (mCurrentIndex == dataList.size - 1) View.INVISIBLE else View.VISIBLE
    }

    /**
     * 选择的日期
     */
    private fun setMonthDate() {
        // Reads the pager's current item rather than mCurrentIndex, and formats that page's month
        // with a year-month pattern.
        val time = dataList.get(mViewBinding.vp.currentItem).toString("yyyy年MM月")
        this.mViewBinding.tvSelectDate.text = time
    }

    override fun onClick(view: View?) {
        val id = view?.id
        when {
            id == mViewBinding.ivClose.id -> {
                dismiss()
            }
            id == mViewBinding.tvPreMonth.id -> {
                preMonth()
            }
            id == mViewBinding.tvNextMonth.id -> {
                nextMonth()
            }
            id == mViewBinding.btnConfirm.id -> {
                // The values come in HashMap iteration order, not sorted by date.
                mOnClickListener?.invoke(selectedTimeMap.values.toList())
                dismiss()
            }
        }
    }

    /**
     * 下个月
     */
    private fun nextMonth() {
        // Does nothing on the last page. Otherwise the pager moves forward one page, and
        // onPageSelected then updates mCurrentIndex and the buttons.
        if (mCurrentIndex == dataList.size - 1) {
            return
        }
        this.mViewBinding.vp.setCurrentItem(mViewBinding.vp.currentItem + 1)
    }

    /**
     * 上个月
     */
    private fun preMonth() {
        // Does nothing on the first page. Otherwise the pager moves back one page, and the page
        // callback keeps the index in step.
        if (mCurrentIndex == 0) {
            return
        }
        this.mViewBinding.vp.setCurrentItem(mViewBinding.vp.currentItem - 1)
    }

    override fun fixedHeight(context: Context): Nothing? {
        return null
    }

    class Builder<D : SelectDateDialog>(supplier: Supplier<D>) :
        BottomSheetDialogFragmentTagged.Builder<D>(supplier) {

        fun addOnClickListener(onItemClickListener: ((dateList: List<DateTime>) -> Unit)): Builder<D> {
            mDialog?.apply {
                mOnClickListener = onItemClickListener
            }
            return this
        }

        fun setData(
            selectedTime: MutableList<DateTime>,
        ): Builder<D> {

            // Clears and refills the existing map instead of assigning a new one. With no dialog,
            // both the clear and every put are skipped.
            mDialog?.selectedTimeMap?.clear()
            selectedTime.forEach { time ->
                with(time.toString("yyyyMMdd")) {
                    mDialog?.selectedTimeMap?.put(this, time)
                }
            }
            return this
        }
    }
}
