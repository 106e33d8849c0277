/*
 * Lets the user enter a borrowing record. It reads the record type and role from the fragment
 * arguments. It wires the remark-image widget's gallery and camera buttons to Matisse launchers,
 * which pass the picked media back into that widget. On save it builds a parameter map from the
 * host RecordActivity's project and dates and from the amount, type and remark widgets, then hands
 * the map and images to CreateRecordViewModel.addRecordInfo. The observed result shows a toast,
 * posts a RecordDataEvent on success, and may finish the activity.
 */
package com.seltatra.recordimpl.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.ViewModelProvider

import com.seltatra.record.basic.toast.TipsMode
import com.seltatra.record.impl.databinding.RecordFragmentBorrowBinding
import com.seltatra.record.scaffold.common.toast.CommonToast
import com.seltatra.record.scaffold.eventbus.RecordDataEvent
import com.seltatra.record.scaffold.keel.ui.BasicFragment
import com.seltatra.recordimpl.constance.RecordConstance
import com.seltatra.recordimpl.ui.home.RecordActivity
import com.seltatra.recordimpl.util.AccountParameterUtil
import com.seltatra.recordimpl.viewmodel.CreateRecordViewModel

import github.leavesczy.matisse.Matisse
import github.leavesczy.matisse.MatisseCapture
import github.leavesczy.matisse.MatisseCaptureContract
import github.leavesczy.matisse.MatisseContract

import org.greenrobot.eventbus.EventBus

class RecordChildBorrowFragment : BasicFragment<CreateRecordViewModel>() {

    /**
     * Assigned in onCreateView; any use before that, such as a save click with no view, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mViewBinding: RecordFragmentBorrowBinding

    private var roleType: Int = 0
    /**
     * getIntentData overwrites this, falling back to HOUR_WORKER_INT rather than this default when
     * the argument is absent.
     */
    private var recordType: Int = RecordConstance.RecordType.BORROWING_INT

    override fun createViewModel(): CreateRecordViewModel {
        return ViewModelProvider(this)[CreateRecordViewModel::class.java]
    }

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment reaches STARTED.
     */
    private val takePictureLauncher: ActivityResultLauncher<Matisse> =
        registerForActivityResult(MatisseContract()) { list ->
            mViewBinding.customRemarkImage.setImageInfo(list)
        }

    private val takeCameraLauncher: ActivityResultLauncher<MatisseCapture> =
        registerForActivityResult(MatisseCaptureContract()) { resource ->
            resource?.let { mViewBinding.customRemarkImage.setImageInfo(listOf(it)) }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        mViewBinding = RecordFragmentBorrowBinding.inflate(inflater, container, false)

        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getIntentData()
        initView()
    }

    private fun getIntentData() {
        // requireArguments throws IllegalStateException when the fragment was created without an
        // arguments bundle.
        recordType = requireArguments().getInt("record_type", RecordConstance.RecordType.HOUR_WORKER_INT)
        roleType = requireArguments().getInt("role", RecordConstance.RoleType.ROLE_WORKER)

    }

    private fun initView() {
        // The widget supplies the Matisse configuration as the lambda argument.
        mViewBinding.customRemarkImage.mAddPhotoClickListener = {
            takePictureLauncher.launch(it)
        }
        mViewBinding.customRemarkImage.mAddCameraClickListener = {
            takeCameraLauncher.launch(it)
        }
    }

    override fun subscribeData() {
        super.subscribeData()
        mViewModel.mAddRecordResult.observe(this) {
            // first equal to 1 marks success; second decides whether the page closes.
            val isSuccess = (it.first == 1)
            CommonToast.instance().showShortToast(context, if (isSuccess) "记账成功" else "记账失败", TipsMode.ERROR)
            if (isSuccess) {
                // Listeners are notified only after a successful save.
                EventBus.getDefault().post(RecordDataEvent(0, 1, null))
            }
            // "save" (not "save again") closes the page after a successful record
            if (isSuccess && it.second) {
                activity?.finish()
            }
        }
    }

    private fun getParent(): RecordActivity? {
        // Null when the fragment is detached; the cast throws if the host is a different activity.
        return activity as RecordActivity?
    }

    fun onBtnRecordSaveClick(isSaveAgain: Boolean) {
        // A true result from checkAmountContent stops the save before anything reaches the view
        // model.
        if (mViewBinding.customAmount.checkAmountContent()) {
            return
        }
        // Without a host or a selected project, the record is built with project id 0.
        val projectId = getParent()?.getSelectProId() ?: 0L
        val childParamHashMap = getChildParamHashMap(projectId)
        mViewModel.addRecordInfo(childParamHashMap, mViewBinding.customRemarkImage.getImageInfo(), isSaveAgain)
    }

    private fun getChildParamHashMap(projectId: Long): Map<String, Any> {
        val hashMap = mutableMapOf<String, Any>()
        val parent = getParent()
        // Each selected date becomes an eight-digit year-month-day number. Without a host
        // activity, an empty string is stored instead of a list.
        hashMap["dates"] = parent?.getSelectDateInfo()?.map { it.toString("yyyyMMdd").toLong() }?: ""
        hashMap["common_info"] = AccountParameterUtil.instance.getCommonParameter(projectId, recordType, mViewBinding.customRemarkText.getText())
        val recordInfoParameter = mViewBinding.customAmount.getRecordInfoParameter()
        // This mutates the object the amount widget returned and uses 0 when no type is selected.
        recordInfoParameter.budgetType = mViewBinding.customAmountType.selectInfo?.typeCode ?: 0
        hashMap["record_info"] = recordInfoParameter
        return hashMap
    }
}
