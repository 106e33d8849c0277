/*
 * Provides a filter bar with a start and end date, a record-type selection and a project
 * selection. Either constructor inflates the binding, fills the date labels and routes every
 * tappable label to the one onClick handler. Date taps open a bottom time picker that writes
 * filterStartTime or filterEndTime, while type and project taps open selection dialogs whose
 * results are stored and shown as joined labels. Picked dates, record-type changes and project
 * dialog picks notify mOnSelectResultListener, and callers read the state back as yyyyMMdd
 * integers and id lists.
 */
package com.seltatra.recordimpl.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.bigkoo.pickerview.R
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.seltatra.record.impl.databinding.RecordLayoutFlowFilterBinding
import com.seltatra.recordimpl.bean.ProInfoListBean
import com.seltatra.recordimpl.bean.ResetTypeBean
import com.seltatra.recordimpl.ui.dialog.SelectProInfoDialog
import com.seltatra.recordimpl.ui.dialog.SelectRecordTypeDialog
import com.seltatra.recordimpl.viewmodel.ProjectInfoViewModel
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

/**
 * 记工的过滤筛选element
 */
class FlowFilterLayout : ConstraintLayout, View.OnClickListener {

    /**
     * Both constructors inflate the layout, so the methods always have a binding to use.
     */
    constructor(context: Context): super(context) {
        inflateView(context)
    }
    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
        inflateView(context)
    }

    /**
     * Assigned once in inflateView, and every label read or write goes through it.
     */
    private lateinit var mViewBinding: RecordLayoutFlowFilterBinding
    /**
     * The owner must assign this before the project label is tapped while no projects are stored,
     * because that branch calls getProList(true) on it and an unset lateinit throws.
     */
    lateinit var mViewModel: ProjectInfoViewModel
    /**
     * Invoked after a date is confirmed, after any record-type change and after a project dialog
     * pick, but not when setSelectProInfoStr is called directly.
     */
    var mOnSelectResultListener: (() -> Unit)? = null

    /**
     * 开始时间
     */
    var filterStartTime = DateTime().withDayOfMonth(1)

    /**
     * 结束时间
     */
    var filterEndTime = DateTime()

    /**
     * 选中的记工类型
     */
    private var selectRecordType = listOf<ResetTypeBean>()

    /**
     * 选中的项目列表
     */
    var selectProList = listOf<ProInfoListBean>()
        /**
         * Only setSelectProInfoStr writes this, so the project label and the list change together.
         */
        private set

    /**
     * Holds the full project list for the dialog, and it stays empty until setProList runs; while
     * it is empty a project tap fetches through the view model instead of opening the dialog.
     */
    private var mProList = listOf<ProInfoListBean>()


    /**
     * The binding must exist before initView and initClickListener, because both read it.
     */
    private fun inflateView(context: Context) {
        mViewBinding =
            RecordLayoutFlowFilterBinding.inflate(LayoutInflater.from(context), this, false)
        // The layout is inflated with attachToRoot false and then added explicitly, so its root
        // becomes a child of this ConstraintLayout.
        addView(mViewBinding.root)
        initView()
        initClickListener()
    }

    /**
     * The picker callback calls this to refresh both date labels after either field changes.
     */
    fun initView() {
        mViewBinding.tvStartTime.text = filterStartTime.toString(DateTimeFormat.forPattern("yyyy-MM-dd"))
        mViewBinding.tvEndTime.text = filterEndTime.toString(DateTimeFormat.forPattern("yyyy-MM-dd"))
    }

    private fun initClickListener() {
        mViewBinding.tvStartTime.setOnClickListener(this)
        mViewBinding.tvEndTime.setOnClickListener(this)
        mViewBinding.tvFilterMonth.setOnClickListener(this)
        mViewBinding.tvAll.setOnClickListener(this)
        mViewBinding.tvFilterPro.setOnClickListener(this)
        mViewBinding.tvFilterRecordType.setOnClickListener(this)
    }

    fun setProList(list: List<ProInfoListBean>) {
        mProList = list
    }
    /**
     * Formats the date as yyyyMMdd digits and parses them to an Int, so a later day gives a larger
     * number and the time of day is dropped.
     */
    val startTime get() = filterStartTime.toString(DateTimeFormat.forPattern("yyyyMMdd")).toInt()
    val endTime get() = filterEndTime.toString(DateTimeFormat.forPattern("yyyyMMdd")).toInt()
    /**
     * Skips beans whose typeCode is null or not above 0, and returns a new mutable list on each
     * call.
     */
    fun getSelectRecordType() = this.selectRecordType.filter { (it.typeCode ?: 0) > 0 }.mapNotNull { it.typeCode }.toMutableList()
    /**
     * Applies the same rule to project ids, so a null bean, a null id or an id of 0 or less is
     * left out.
     */
    val selectProIdList get() = this.selectProList.filter { (it.proInfoBean?.proId ?: 0L) > 0L }.mapNotNull { it.proInfoBean?.proId }.toMutableList()

    /**
     * A null view matches no branch, so nothing happens.
     */
    override fun onClick(v: View?) {
        when(v?.id) {
            mViewBinding.tvStartTime.id -> {
                initTimePicker()
            }

            mViewBinding.tvEndTime.id -> {
                initTimePicker(false)
            }

            mViewBinding.tvFilterPro.id -> {
                // With no projects stored, this tap only asks the view model to load them and
                // opens no dialog.
                if (mProList.isEmpty()) {
                    mViewModel.getProList(true)
                } else {
                    showProInfoDialog()
                }
            }

            mViewBinding.tvFilterRecordType.id -> {
                showRecordTypeDialog()
            }

            mViewBinding.tvFilterMonth.id -> {
            }

            mViewBinding.tvAll.id -> {
            }
        }
    }

    /**
     * 初始化滚轮选择时间
     */
    private fun initTimePicker(isStartTime: Boolean = true) {
        // The callback runs only when the user confirms a date. It stores the picked Date as a
        // DateTime in the side being edited, then refreshes the labels and notifies the listener.
        val timePickerView = TimePickerBuilder(context) { date, _ ->
            if (isStartTime) {
                filterStartTime = DateTime(date)
            } else {
                filterEndTime = DateTime(date)
            }
            initView()
            mOnSelectResultListener?.invoke()
        }.build()

        // The picker opens at the value currently stored for the side being edited.
        val calendar = (if (isStartTime) filterStartTime else filterEndTime).toGregorianCalendar()
        timePickerView.setDate(calendar)

        // dialog弹窗设置
        val dialog = timePickerView.dialogContainerLayout
        // Places the picker content full width at the bottom of its container.
        dialog.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM
        )

        // If the window is null, the animation, gravity and dim settings are skipped.
        timePickerView.dialog.window?.let { window ->
            window.setWindowAnimations(R.style.picker_view_slide_anim)
            window.setGravity(Gravity.BOTTOM)
            window.setDimAmount(0.3f)
        }
        timePickerView.show()
    }

    /**
     * 展示记工类型的筛选dialog
     */
    private fun showRecordTypeDialog() {
        // The current selection is pre-set through setData, and a confirmed result replaces
        // selectRecordType as a whole.
        SelectRecordTypeDialog.Builder { SelectRecordTypeDialog(this.mViewBinding.root.context) }
            .addOnClickListener {
                this.selectRecordType = it
                setSelectRecordTypeStr(selectRecordType)
            }.setData(selectRecordType)
            .build()
            .show()
    }

    /**
     * 设置记工类型的选择结果
     */
    fun setSelectRecordTypeBean(list: List<Int>) {
        // Keeps only entries from getRecordTypeList whose code is in list, so unknown codes are
        // dropped; an empty list resets the label to the default text.
        this.selectRecordType = ResetTypeBean.getRecordTypeList().filter { it.typeCode in list }
        setSelectRecordTypeStr(this.selectRecordType)
    }

    private fun setSelectRecordTypeStr(list: List<ResetTypeBean>) {
        if (list.isEmpty()) {
            this.mViewBinding.tvFilterRecordType.text = this.mViewBinding.root.context.getString(com.seltatra.record.impl.R.string.record_type)
        } else {
            this.mViewBinding.tvFilterRecordType.text = getSelectText(list.map { it.typeName }, 2)
        }
        // This also notifies the listener when reached through setSelectRecordTypeBean.
        mOnSelectResultListener?.invoke()
    }

    /**
     * 打开项目筛选弹窗
     */
    fun showProInfoDialog() {
        // show is called on the value that with returns, which is the result of build().
        with(SelectProInfoDialog.Builder {
            SelectProInfoDialog(this.mViewBinding.root.context)
        }) {
            addOnClickListener {
                setSelectProInfoStr(it)
                mOnSelectResultListener?.invoke()
            }
            // Passes both the current selection and the full list, so the dialog can mark which
            // items are chosen.
            setData(this@FlowFilterLayout.selectProList, this@FlowFilterLayout.mProList)
            build()
        }.show()
    }

    /**
     * 设置选择的项目信息显示text
     */
    fun setSelectProInfoStr(list: List<ProInfoListBean>) {
        // The list is stored first, so selectProIdList reflects it even though this method does
        // not notify the listener.
        this.selectProList = list
        if (list.isEmpty()) {
            this.mViewBinding.tvFilterPro.text = this.mViewBinding.root.context.getString(com.seltatra.record.impl.R.string.select_pro)
        } else {
            this.mViewBinding.tvFilterPro.text = getSelectText(list.map { it.proInfoBean?.proName }, 3)
        }
    }

    /**
     * Joins at most maxSize entries with "|" and appends "..." when there are more. For example,
     * four names a, b, c, d with maxSize 3 give "a|b|c...", three give "a|b|c" and two give "a|b".
     */
    private fun getSelectText(list: List<String?>, maxSize: Int): String {
        return when {
            list.size == maxSize -> {
                list.subList(0, maxSize).joinToString("|")
            }
            list.size > maxSize -> {
                "${list.subList(0, maxSize).joinToString("|")}..."
            }
            else -> {
                list.joinToString("|")
            }
        }
    }
}
