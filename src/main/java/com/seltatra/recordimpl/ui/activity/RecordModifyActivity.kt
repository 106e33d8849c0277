/*
 * Edits or deletes one existing record whose id and type come from the intent. The activity stores
 * both in the view model, and the observers registered in subscribeData react to them: the type
 * decides which input sections are visible, and the id starts a detail fetch whose result is
 * cached in recordInfo and written into the sections. On save, the visible sections are validated,
 * then a params map plus the remark images is passed to recordUpdate. Any other value from the
 * bottom bar calls recordDelete. When either call reports 1, a RecordDataEvent is posted on
 * EventBus and the screen closes.
 */
package com.seltatra.recordimpl.ui.activity

import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.seltatra.record.basic.toast.TipsMode
import com.seltatra.record.common.utils.ByteDateUtil
import com.seltatra.record.impl.R
import com.seltatra.record.impl.databinding.RecordActivityModifyBinding
import com.seltatra.record.scaffold.common.toast.CommonToast
import com.seltatra.record.scaffold.eventbus.RecordDataEvent
import com.seltatra.record.scaffold.extension.logE
import com.seltatra.record.scaffold.keel.ui.BasicActivity
import com.seltatra.recordimpl.bean.ImageInfoBean
import com.seltatra.recordimpl.bean.PubRecordInfoBean
import com.seltatra.recordimpl.bean.RecordDetailInfoBean
import com.seltatra.recordimpl.bean.ResetTypeBean
import com.seltatra.recordimpl.constance.RecordConstance
import com.seltatra.recordimpl.i.IWorkTimeCalcAmountsListener
import com.seltatra.recordimpl.util.AccountParameterUtil
import com.seltatra.recordimpl.viewmodel.RecordOperationModel
import github.leavesczy.matisse.Matisse
import github.leavesczy.matisse.MatisseContract
import org.greenrobot.eventbus.EventBus

/**
 * Description：修改记工
 *
 */
class RecordModifyActivity : BasicActivity<RecordOperationModel>(), IWorkTimeCalcAmountsListener {
    private lateinit var mViewBinding: RecordActivityModifyBinding

    /**
     * Set only when mRecordDetailInfo emits a non-null bean; until then the save path shows an
     * error toast instead of saving.
     */
    private var recordInfo: RecordDetailInfoBean? = null

    override fun createViewModel(): RecordOperationModel {
        return ViewModelProvider(this).get(RecordOperationModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = RecordActivityModifyBinding.inflate(layoutInflater)
        setContentView(mViewBinding.root)
        getIntentData()
        initView()
        initToolBar()
        initData()
    }

    private fun getIntentData() {
        // A missing id becomes 0 and a missing type falls back to HOUR_WORKER_INT; updating
        // recordId is what leads the recordId observer to fetch the detail.
        mViewModel.updateRecordId(intent.getLongExtra("bean_record_id", 0))
        mViewModel.updateRecordType(intent.getIntExtra("bean_record_type", RecordConstance.RecordType.HOUR_WORKER_INT))
    }

    private fun initView() {
        // Hands this activity to customWorkHour as its IWorkTimeCalcAmountsListener, so that view
        // can call back into calcAmounts.
        mViewBinding.customWorkHour.setIWorkTimeCalcAmountsListener(this)
    }

    private fun initToolBar() {
        mViewBinding.customToolbar.setTitle(getString(R.string.record_modify))
        mViewBinding.customToolbar.setBackIconClickListener { finish() }
    }

    private fun initData() {
        mViewBinding.bottomView.initBottomText(R.string.delete, R.string.modify_save)
        // A null index is treated as 0; index 0 runs the save path and every other value deletes
        // the record.
        mViewBinding.bottomView.mOnClickListener = {
            when (it ?: 0) {
                0 -> {
                    recordInfo?.run {
                        modifyRecordInfo()
                    } ?: CommonToast.instance().showShortToast(this, "参数错误", TipsMode.ERROR)
                }
                else -> {
                    // recordId.value is passed as it stands and may be null if no id was stored.
                    mViewModel.recordDelete(mViewModel.recordId.value)
                }
            }
        }
        // The Matisse request from the remark image view is launched through takePictureLauncher.
        // That launcher is registered as a property while the activity is constructed, which the
        // Activity Result API requires to happen before the activity starts. The picked result is
        // handed back to the same view.
        mViewBinding.customRemarkImage.mAddPhotoClickListener = {
            takePictureLauncher.launch(it)
        }
    }

    /**
     * 图片选择器
     */
    private val takePictureLauncher: ActivityResultLauncher<Matisse> =
        registerForActivityResult(MatisseContract()) { result ->
            mViewBinding.customRemarkImage.setImageInfo(result)
        }

    // 1/3: work time and template, 2: contract, 4/5: amount (type selection only for 4)
    private fun initRecordView(recordType: Int) {
        // Record types not named in either branch leave every section's visibility unchanged. For
        // example, CONSTRACTOR_INT_QUANTITY shows customContract and hides work hour, template and
        // both amount views.
        when (recordType) {
            RecordConstance.RecordType.HOUR_WORKER_INT, RecordConstance.RecordType.CONSTRACTOR_INT_QUANTITY, RecordConstance.RecordType.CONSTRACTOR_INT_DAY -> {
                mViewBinding.customAmountType.visibility = View.GONE
                mViewBinding.customAmount.visibility = View.GONE
                mViewBinding.customContract.visibility = if (recordType == RecordConstance.RecordType.CONSTRACTOR_INT_QUANTITY) View.VISIBLE else View.GONE
                mViewBinding.customWorkHour.visibility = if (recordType != RecordConstance.RecordType.CONSTRACTOR_INT_QUANTITY) View.VISIBLE else View.GONE
                mViewBinding.customTpl.visibility = if (recordType != RecordConstance.RecordType.CONSTRACTOR_INT_QUANTITY) View.VISIBLE else View.GONE
            }
            RecordConstance.RecordType.BORROWING_INT, RecordConstance.RecordType.SALARY_BALANCE_INT -> {
                mViewBinding.customWorkHour.visibility = View.GONE
                mViewBinding.customTpl.visibility = View.GONE
                mViewBinding.customContract.visibility = View.GONE
                mViewBinding.customAmount.visibility = View.VISIBLE
                mViewBinding.customAmountType.visibility = if (recordType == RecordConstance.RecordType.BORROWING_INT) View.VISIBLE else View.GONE
            }
        }
    }

    override fun subscribeData() {
        super.subscribeData()
        // Section visibility is rebuilt on every type emission, independent of whether the detail
        // has loaded yet.
        mViewModel.recordType.observe(this, {
            initRecordView(it)
        })
        mViewModel.recordId.observe(this, {
            mViewModel.getRecordDetail(it)
        })
        // Null details are ignored, so an earlier recordInfo and the form contents stay in place.
        mViewModel.mRecordDetailInfo.observe(this, {
            it?.let {
                recordInfo = it
                setRecordData(it)
            }
        })
        mViewModel.mRecordDelete.observe(this, {
            CommonToast.instance()
                .showShortToast(this, if (it == 1) "删除成功" else "删除失败", TipsMode.SUCCESS)
            // Only a result of exactly 1 counts as success; any other value leaves the screen open
            // after the toast.
            if (it == 1) {
                EventBus.getDefault().post(RecordDataEvent(0, 1, null))
                finish()
            }
        })

        mViewModel.mRecordModify.observe(this, {
            CommonToast.instance()
                .showShortToast(this, if (it == 1) "修改成功" else "修改失败", TipsMode.SUCCESS)
            if (it == 1) {
                EventBus.getDefault().post(RecordDataEvent(0, 1, null))
                finish()
            }
        })
    }

    private fun setRecordData(bean: RecordDetailInfoBean) {
        mViewBinding.viewProject.setContent(bean.proInfo?.proName)
        // A missing date is formatted from an empty string rather than skipped.
        mViewBinding.viewDate.setContent(ByteDateUtil.getYyyyMmDd(bean.date ?: ""))
        mViewBinding.customRemarkText.setText(bean.commentInfo?.text ?: "")
        val images = arrayListOf<ImageInfoBean>()
        // Every stored image path is wrapped as a remote image (isFromLocal = false) so the image
        // view can tell it apart from newly picked local files.
        bean.commentInfo?.imgs?.let {
            for (str in it) {
                images.add(ImageInfoBean(imagePath = str, isFromLocal = false))
            }
        }
        mViewBinding.customRemarkImage.setNetImageInfo(images)

        when (bean.recordType) {
            RecordConstance.RecordType.BORROWING_INT -> {
                mViewBinding.customAmount.setAmounts(bean.dataInfo?.amounts?.toString() ?: "")
                // The last borrow type whose typeCode equals budgetType is used. If none matches,
                // for example when budgetType is null, a new ResetTypeBean(1, "工资") is selected
                // instead.
                val payTypes = ResetTypeBean.getBorrowTypeList().lastOrNull { checkInfo ->
                    checkInfo.typeCode == bean.dataInfo?.budgetType
                } ?: ResetTypeBean(1, "工资")
                payTypes.isSelected = true
                mViewBinding.customAmountType.setSelectInfoData(payTypes)
            }
            RecordConstance.RecordType.SALARY_BALANCE_INT -> {
                mViewBinding.customAmount.setAmounts(bean.dataInfo?.amounts?.toString() ?: "")
            }
            RecordConstance.RecordType.HOUR_WORKER_INT, RecordConstance.RecordType.CONSTRACTOR_INT_DAY -> {
                mViewBinding.customWorkHour.setModifyPageSelectInfo(bean.dataInfo)
                mViewBinding.customTpl.setTplInfo(bean.tplBean)
                // Runs after both setModifyPageSelectInfo and setTplInfo, because calcAmounts
                // reads the work hour state and the template together.
                calcAmounts()
            }
            RecordConstance.RecordType.CONSTRACTOR_INT_QUANTITY -> {
                mViewBinding.customContract.setRecordInfo(bean.dataInfo)
            }
        }
    }

    override fun calcAmounts() {
        // The money is computed from the work hour view and the currently chosen template, then
        // written back into the template view for display.
        val amounts = mViewBinding.customWorkHour.calcMoney(mViewBinding.customTpl.getTpl())
        mViewBinding.customTpl.setAmounts(amounts)
        // workDayInfo is built here only so it can be logged as JSON; it is not stored or sent.
        val workDayInfo: PubRecordInfoBean =
            mViewBinding.customWorkHour.getRecordInfoParameter(mViewBinding.customTpl.getTpl())
        ("=======计算工时、工天=======" + Gson().toJson(workDayInfo)).logE()
    }

    private fun modifyRecordInfo() {
        val recordType = mViewModel.recordType.value ?: 0
        if (recordType == RecordConstance.RecordType.HOUR_WORKER_INT || recordType == RecordConstance.RecordType.CONSTRACTOR_INT_DAY) {
            // A true result from any check* call ends the save early without building or sending
            // parameters.
            if (mViewBinding.customWorkHour.checkWorkTimeContent()) return
            if (mViewBinding.customTpl.checkTplContent()) return
        }
        if (recordType == RecordConstance.RecordType.CONSTRACTOR_INT_QUANTITY) {
            if (mViewBinding.customContract.checkContractContent()) return
        }
        if (recordType == RecordConstance.RecordType.BORROWING_INT || recordType == RecordConstance.RecordType.SALARY_BALANCE_INT) {
            if (mViewBinding.customAmount.checkAmountContent()) return
        }
        val paramsMap = mutableMapOf<String, Any>()
        // The date is taken unchanged from the loaded detail; when no detail is present the value
        // is the number 0 rather than a string.
        paramsMap["dates"] = recordInfo?.date ?: 0
        val commonParamsBean =
            AccountParameterUtil.instance.getCommonParameter(recordInfo?.proInfo?.proId ?: 0,
                recordType, mViewBinding.customRemarkText.getText())
        // The loaded commentId is kept, or 0 when the record has none, so the edited remark is
        // sent against that same id.
        commonParamsBean.commentId = recordInfo?.commentInfo?.commentId ?: 0
        paramsMap["common_info"] = commonParamsBean
        if (recordType == RecordConstance.RecordType.BORROWING_INT || recordType == RecordConstance.RecordType.SALARY_BALANCE_INT) {
            val amountInfo = mViewBinding.customAmount.getRecordInfoParameter()
            // Without a selected amount type, budgetType is sent as 0.
            amountInfo.budgetType = mViewBinding.customAmountType.selectInfo?.typeCode ?: 0
            paramsMap["record_info"] = amountInfo
        } else {
            // Every type other than borrowing, salary balance and CONSTRACTOR_INT_QUANTITY reaches
            // the work hour branch and uses the current template.
            val contractInfo: PubRecordInfoBean =
                if (recordType == RecordConstance.RecordType.CONSTRACTOR_INT_QUANTITY) {
                    mViewBinding.customContract.getRecordInfoParameter()
                } else {
                    mViewBinding.customWorkHour.getRecordInfoParameter(mViewBinding.customTpl.getTpl())
                }
            paramsMap["record_info"] = contractInfo
        }
        // The images are passed beside the map rather than inside it, and a null recordId is sent
        // as 0.
        mViewModel.recordUpdate(mViewModel.recordId.value ?: 0, paramsMap,mViewBinding.customRemarkImage.getImageInfo())
    }
}
