/*
 * Collects one work record, checks its input views and submits it through CreateRecordViewModel.
 * The record type comes from the fragment arguments and decides whether the work-hour and template
 * views or the contract view are shown and checked. The work-hour and template views call back
 * into calcAmounts, so the amount is recomputed locally whenever they change. The host
 * RecordActivity supplies the selected project and dates. On save, a map of dates, common info and
 * record info goes to addRecordInfo together with the remark images, and the observed result
 * drives a toast, an event post and an optional finish.
 */
package com.seltatra.recordimpl.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.seltatra.record.basic.toast.TipsMode
import com.seltatra.record.impl.databinding.RecordFragmentHourBinding
import com.seltatra.record.scaffold.common.toast.CommonToast
import com.seltatra.record.scaffold.eventbus.RecordDataEvent
import com.seltatra.record.scaffold.extension.logE
import com.seltatra.record.scaffold.keel.ui.BasicFragment
import com.seltatra.recordimpl.bean.ProInfoListBean
import com.seltatra.recordimpl.constance.RecordConstance
import com.seltatra.recordimpl.i.IWorkTimeCalcAmountsListener
import com.seltatra.recordimpl.ui.home.RecordActivity
import com.seltatra.recordimpl.util.AccountParameterUtil
import com.seltatra.recordimpl.viewmodel.CreateRecordViewModel
import github.leavesczy.matisse.MatisseCaptureContract
import github.leavesczy.matisse.MatisseContract
import org.greenrobot.eventbus.EventBus

class RecordChildHourFragment : BasicFragment<CreateRecordViewModel>(),
    IWorkTimeCalcAmountsListener {

    private lateinit var mViewBinding: RecordFragmentHourBinding

    /**
     * Starts at HOUR_WORKER_INT and is overwritten from the arguments in onViewCreated before any
     * view logic reads it.
     */
    private var recordType: Int = RecordConstance.RecordType.HOUR_WORKER_INT

    private var roleType: Int = 0

    override fun createViewModel(): CreateRecordViewModel =
        ViewModelProvider(this).get(CreateRecordViewModel::class.java)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mViewBinding = RecordFragmentHourBinding.inflate(inflater, container, false)
        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before initView, because the visibility choices there depend on recordType.
        getIntentData()
        initView()
        initData()
        logE("===mLastRecordPro=ccc===$recordType")
    }

    private fun getIntentData() {
        // requireArguments throws when the fragment has no arguments bundle. A missing key falls
        // back to the given default.
        recordType = requireArguments().getInt("record_type", RecordConstance.RecordType.HOUR_WORKER_INT)
        roleType = requireArguments().getInt("role", RecordConstance.RoleType.ROLE_WORKER)
    }

    private fun initView() {
        mViewBinding.run {
            // A quantity contractor record shows only the contract view. Every other type shows
            // the work-hour and template views instead.
            customWorkHour.visibility = if (recordType == RecordConstance.RecordType.CONSTRACTOR_INT_QUANTITY) View.GONE else View.VISIBLE
            customTpl.visibility = if (recordType == RecordConstance.RecordType.CONSTRACTOR_INT_QUANTITY) View.GONE else View.VISIBLE
            customContract.visibility = if (recordType == RecordConstance.RecordType.CONSTRACTOR_INT_QUANTITY) View.VISIBLE else View.GONE

            // The launchers are registered as property initializers during construction. The
            // Activity Result API requires registration before the fragment is started.
            customRemarkImage.mAddPhotoClickListener = {
                takePictureLauncher.launch(it)
            }

            customRemarkImage.mAddCameraClickListener = {
                takeCameraLauncher.launch(it)
            }

        }
    }

    private fun initData() {
        mViewBinding.run {
            customWorkHour.setOnClickDefault()
            // After this registration, edits in either view call back into calcAmounts.
            customWorkHour.setIWorkTimeCalcAmountsListener(this@RecordChildHourFragment)
            customTpl.setIWorkTimeCalcAmountsListener(this@RecordChildHourFragment)
        }
    }

    /**
     * 订阅livedata 根据 ViewModel 的数据处理
     */
    override fun subscribeData() {
        super.subscribeData()
        mViewModel.run {
            mAddRecordResult.observe(this@RecordChildHourFragment, Observer {
                // A first value of 1 means success, and the second value decides whether to close
                // the screen. For example, (1, true) shows the toast, posts the event and finishes
                // the activity. (1, false) shows the toast and posts the event but stays open for
                // another entry.
                val success = it.first == 1
                CommonToast.instance()
                    .showShortToast(context, if (success) "记账成功" else "记账失败", TipsMode.ERROR)
                if (success) {
                    EventBus.getDefault().post(RecordDataEvent())
                }
                if (success && it.second) {
                    activity?.finish()
                }

            })
        }
    }

    private fun getParent(): RecordActivity? {
        // The nullable cast yields null when the fragment is detached from any activity.
        return (activity as RecordActivity?)
    }

    /**
     * 本地计算金额
     */
    override fun calcAmounts() {
        // The amount is derived from the work-hour entries priced by the current template, then
        // written back into the template view.
        val calcMoney = mViewBinding.customWorkHour.calcMoney(mViewBinding.customTpl.getTpl())
        mViewBinding.customTpl.setAmounts(calcMoney)
    }

    private val takePictureLauncher =
        registerForActivityResult(MatisseContract()) {
            mViewBinding.customRemarkImage.setImageInfo(it)
        }

    private val takeCameraLauncher =
        registerForActivityResult(MatisseCaptureContract()) {
            // The capture result is null when nothing was taken. A captured image is wrapped in a
            // one-element list so the same setImageInfo call can be reused.
            if (it != null) mViewBinding.customRemarkImage.setImageInfo(listOf(it))
        }

    fun setTplInfo(tpl: ProInfoListBean?) {
        logE("==mLastRecordPro===$recordType===setTplInfo==${Gson().toJson(tpl)}")
        // An hour worker uses tplOne and a day contractor uses tplTwo. For any other type the
        // template view is left unchanged, but calcAmounts still runs.
        if (recordType == RecordConstance.RecordType.HOUR_WORKER_INT) {
            mViewBinding.run {
                customTpl.setTplInfo(tpl?.tplOne)
            }
        } else if (recordType == RecordConstance.RecordType.CONSTRACTOR_INT_DAY) {
            mViewBinding.run {
                customTpl.setTplInfo(tpl?.tplTwo)
            }
        }
        calcAmounts()
    }

    fun onBtnRecordSaveClick(isSaveAgain: Boolean) {
        // Each check returns true when its content is empty, and the method returns early, so
        // addRecordInfo is never reached with empty input.
        val isEmptyWork = mViewBinding.customWorkHour.checkWorkTimeContent()
        if (isEmptyWork) {
            return
        }
        if (recordType != RecordConstance.RecordType.CONSTRACTOR_INT_QUANTITY) {
            val isEmptyTpl = mViewBinding.customTpl.checkTplContent()
            if (isEmptyTpl) {
                return
            }
        }
        if (recordType == RecordConstance.RecordType.CONSTRACTOR_INT_QUANTITY) {
            val isEmptyContract = mViewBinding.customContract.checkContractContent()
            if (isEmptyContract) {
                return
            }
        }
        // When there is no host activity, the project id falls back to 0.
        val childParamHashMap = getChildParamHashMap(getParent()?.getSelectProId() ?: 0)

        mViewModel.addRecordInfo(
            childParamHashMap,
            mViewBinding.customRemarkImage.getImageInfo(),
            isSaveAgain
        )
    }

    private fun getChildParamHashMap(proId: Long): Map<String, Any> {
        // The linked map keeps its keys in insertion order: dates, common_info, record_info.
        val hashMap = linkedMapOf<String, Any>()
        // Each selected date becomes its yyyyMMdd digits parsed as a Long. When there is no host
        // or no date info, "dates" holds an empty string instead of a list.
        val value = getParent()?.getSelectDateInfo()?.map {
            it.toString("yyyyMMdd").toLong()
        } ?: ""
        hashMap["dates"] = value
        hashMap["common_info"] = AccountParameterUtil.instance
            .getCommonParameter(proId, recordType, mViewBinding.customRemarkText.getText())
        // The contract view supplies the record info for quantity records. Other types take it
        // from the work-hour view, priced with the current template.
        val recordInfo = if (recordType == RecordConstance.RecordType.CONSTRACTOR_INT_QUANTITY) {
            mViewBinding.customContract.getRecordInfoParameter()
        } else {
            mViewBinding.customWorkHour.getRecordInfoParameter(mViewBinding.customTpl.getTpl())
        }
        hashMap["record_info"] = recordInfo
        return hashMap
    }
}
