/*
 * Renders one day cell of a month grid from a CalenderDataBean. handleViewData first hides blank
 * and next-month cells outright. For any other cell it runs three setters in order:
 * setCalenderInfo for the date and its colours, setTagInfo for the settlement, borrow and remark
 * icons, and setWorkInfo for the work, overtime, contractor and rest labels and the background.
 * The setters read only the bean and the show type from AccountUtil, and they write view state on
 * every bind because a holder can be reused for another day.
 */
package com.seltatra.recordimpl.calender.custom.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.seltatra.record.common.utils.AccountUtil
import com.seltatra.record.impl.R
import com.seltatra.record.impl.databinding.RecordItemHomeCalendarBinding
import com.seltatra.record.scaffold.adapter.CommonViewBindingAdapter
import com.seltatra.record.scaffold.keel.bean.RecordShowType
import com.seltatra.record.scaffold.viewholder.ViewBindingHolder
import com.seltatra.recordimpl.bean.CalenderDataBean
import com.seltatra.recordimpl.bean.MonthlyCalendarEnum

class MonthlyCalendarAdapter : CommonViewBindingAdapter<CalenderDataBean, RecordItemHomeCalendarBinding>() {
    /**
     * A hidden cell is not reset here; its views keep what the last bind left, and they are
     * rewritten the next time the holder shows a visible day.
     */
    override fun handleViewData(
        holder: ViewBindingHolder<RecordItemHomeCalendarBinding>,
        itemData: CalenderDataBean
    ) {
        //不显示空白格和下月的日期
        val noShow =
            itemData.monthlyCalendarEnum == MonthlyCalendarEnum.BLANK || itemData.monthlyCalendarEnum == MonthlyCalendarEnum.NEXT_MONTH_DAYS
        holder.viewBinding.clItemRoot.isGone = noShow
        if (!noShow) {
            setCalenderInfo(itemData, holder)
            setTagInfo(itemData, holder)
            setWorkInfo(itemData, holder)
        }
    }

    /**
     * Each flag counts only when it is exactly true, so null reads as false. The lunar date gives
     * way to the icons: with ifBorrow true and the other two null, the borrow icon shows, the
     * other two icons hide and the lunar text is gone.
     */
    private fun setTagInfo(
        itemData: CalenderDataBean,
        holder: ViewBindingHolder<RecordItemHomeCalendarBinding>
    ) {
        val ifSettlement = itemData.ifSettlement == true
        val ifBorrow = itemData.ifBorrow == true
        val ifComment = itemData.ifComment == true
        holder.viewBinding.tvLunarDate.isGone = ifSettlement || ifBorrow || ifComment
        holder.viewBinding.ivSettlementIcon.isVisible = itemData.ifSettlement == true
        holder.viewBinding.ivBorrowIcon.isVisible = itemData.ifBorrow == true
        holder.viewBinding.ivRemarkIcon.isVisible = itemData.ifComment == true
    }

    /**
     * Label texts depend on the show type, but whether the labels show depends only on whether
     * workDays and overtimeDays are empty, whatever the type. The texts are written even when the
     * labels are then hidden.
     */
    private fun setWorkInfo(
        itemData: CalenderDataBean,
        holder: ViewBindingHolder<RecordItemHomeCalendarBinding>
    ) {
        //工时
        holder.viewBinding.tvWorkTime.text = when (AccountUtil.getRecordShowType()) {
            // Both count-based types show work as the workDays value followed by 个工; they differ
            // only in the overtime unit below, and any other type shows workHours with 小时.
            RecordShowType.TYPE_WORK_COUNT_OVER_TIME -> "${itemData.workDays}个工"
            RecordShowType.TYPE_WORK_OVER_COUNT -> "${itemData.workDays}个工"
            else -> "${itemData.workHours}小时"
        }
        //加班
        holder.viewBinding.tvOverTime.text = when (AccountUtil.getRecordShowType()) {
            // Under TYPE_WORK_COUNT_OVER_TIME overtime stays in hours although work is in days;
            // only TYPE_WORK_OVER_COUNT switches overtime to overtimeDays.
            RecordShowType.TYPE_WORK_COUNT_OVER_TIME -> "${itemData.overtimeHours}小时"
            RecordShowType.TYPE_WORK_OVER_COUNT -> "${itemData.overtimeDays}个工"
            else -> "${itemData.overtimeHours}小时"
        }

        //每一天都删完了或没添加数据时，不显示“工时”和“加班”
        if (itemData.workDays.isNullOrEmpty() && itemData.overtimeDays.isNullOrEmpty()) {
            // With no work days and no overtime days, the branch order sets priority: contractor
            // count, then rest, then borrow or settlement, then an empty cell. A null
            // contractorNum counts as 0. The borrow or settlement branch hides the labels, as an
            // empty cell does, but keeps the background.
            if ((itemData.contractorNum ?: 0) > 0) {
                //承包
                //每一天都删完了或没添加数据时
                holder.viewBinding.tvWorkTime.isGone = true
                //加班
                holder.viewBinding.tvOverTime.isGone = true
                //承包
                holder.viewBinding.tvContractor.isVisible = true
                // The rest label is hidden here too, so a holder that last showed a rest day does
                // not keep it beside the contractor count.
                holder.viewBinding.tvRest.isGone = true
                //承包X笔
                holder.viewBinding.tvContractor.text = "工量${itemData.contractorNum ?: 0}笔"
                //设置背景
                holder.viewBinding.clItemRoot.setBackgroundResource(R.drawable.book_bg_item_monthly_calendar)
            } else if (itemData.ifRest == true) {
                //每一天都删完了或没添加数据时
                holder.viewBinding.tvWorkTime.isGone = true
                //加班
                holder.viewBinding.tvOverTime.isGone = true
                //承包
                holder.viewBinding.tvContractor.isGone = true
                //休息一天
                holder.viewBinding.tvRest.isVisible = true
                //设置背景
                holder.viewBinding.clItemRoot.setBackgroundResource(R.drawable.book_bg_item_monthly_calendar)
            } else if (itemData.ifBorrow == true || itemData.ifSettlement == true) {
                // No label shows in this branch; the cell relies on the icons that setTagInfo has
                // already made visible, and that call also hid the lunar date.
                holder.viewBinding.tvWorkTime.isGone = true
                holder.viewBinding.tvOverTime.isGone = true
                holder.viewBinding.tvContractor.isGone = true
                holder.viewBinding.tvRest.isGone = true
                //设置背景
                holder.viewBinding.clItemRoot.setBackgroundResource(R.drawable.book_bg_item_monthly_calendar)
            } else {
                //每一天都删完了或没添加数据时
                holder.viewBinding.tvWorkTime.isGone = true
                //加班
                holder.viewBinding.tvOverTime.isGone = true
                //承包
                holder.viewBinding.tvContractor.isGone = true
                //休息一天
                holder.viewBinding.tvRest.isGone = true
                //设置背景
                holder.viewBinding.clItemRoot.setBackgroundResource(com.seltatra.record.scaffold.R.color.scaffold_transparent)
            }
        } else {
            //工时
            holder.viewBinding.tvWorkTime.isGone = itemData.workDays.isNullOrEmpty() == true
            //加班
            holder.viewBinding.tvOverTime.isGone = itemData.overtimeDays.isNullOrEmpty() == true
            //承包
            holder.viewBinding.tvContractor.isGone = true
            //休息一天
            holder.viewBinding.tvRest.isGone = true
            //设置背景
            holder.viewBinding.clItemRoot.setBackgroundResource(R.drawable.book_bg_item_monthly_calendar)
        }
        if (itemData.ifRest == true) {
            if (itemData.workDays.isNullOrEmpty()) {
            }
        }
    }

    /**
     * Only cells that handleViewData keeps reach this method, so BLANK and NEXT_MONTH_DAYS never
     * get here, and the else branch below covers any other enum value.
     */
    private fun setCalenderInfo(
        itemData: CalenderDataBean,
        holder: ViewBindingHolder<RecordItemHomeCalendarBinding>
    ) {
        val context = holder.viewBinding.root.context
        holder.viewBinding.tvDate.text =
            if (itemData.monthlyCalendarEnum == MonthlyCalendarEnum.TODAY) {
                "今"
            } else {
                // Only the day of the month is shown, so the 7th reads "7" in any month.
                itemData.dateTime?.dayOfMonth.toString()
            }
        holder.viewBinding.tvLunarDate.text = itemData.lunarCalendar
        // Today's number takes the primary colour and days of this or the previous month take
        // black, with the lunar line at 666666 in both cases; any other kind greys both lines to
        // 999999.
        when (itemData.monthlyCalendarEnum) {
            MonthlyCalendarEnum.TODAY -> {
                holder.viewBinding.tvDate.setTextColor(
                    ContextCompat.getColor(
                        context,
                        com.seltatra.record.basic.R.color.colorPrimary
                    )
                )
                holder.viewBinding.tvLunarDate.setTextColor(
                    ContextCompat.getColor(
                        context,
                        com.seltatra.record.scaffold.R.color.scaffold_color_666666
                    )
                )
            }
            MonthlyCalendarEnum.CURRENT_MONTH_DAYS, MonthlyCalendarEnum.LAST_MONTH_DAYS -> {
                holder.viewBinding.tvDate.setTextColor(
                    ContextCompat.getColor(
                        context,
                        com.seltatra.record.scaffold.R.color.scaffold_color_000000
                    )
                )
                holder.viewBinding.tvLunarDate.setTextColor(
                    ContextCompat.getColor(
                        context,
                        com.seltatra.record.scaffold.R.color.scaffold_color_666666
                    )
                )
            }
            else -> {
                holder.viewBinding.tvDate.setTextColor(
                    ContextCompat.getColor(
                        context,
                        com.seltatra.record.scaffold.R.color.scaffold_color_999999
                    )
                )
                holder.viewBinding.tvLunarDate.setTextColor(
                    ContextCompat.getColor(
                        context,
                        com.seltatra.record.scaffold.R.color.scaffold_color_999999
                    )
                )
            }
        }
    }

    /**
     * Looks up the generated binding's static inflate(LayoutInflater, ViewGroup, boolean) by
     * reflection and invokes it. Boolean::class.java resolves to primitive boolean, so the
     * signature matches. The receiver passed to invoke is ignored for a static method, and false
     * leaves attaching the item view to the list.
     */
    override fun onCreateViewBindingHolder(parent: ViewGroup, viewType: Int) =
        ViewBindingHolder(
            RecordItemHomeCalendarBinding::class.java.getDeclaredMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.java
            ).invoke(
                RecordItemHomeCalendarBinding::class.java,
                LayoutInflater.from(parent.context),
                parent,
                false
            ) as RecordItemHomeCalendarBinding
        )
}
