/*
 * A project picker row that shows the selected project's name. Tapping it starts
 * ProjectListActivity through a launcher supplied by the host, passing the current project id. The
 * host handles the result and pushes the new bean back through setProInfo.
 * setActivityResultLauncher must be called before the first tap, because the launcher is lateinit.
 * getSelectProId returns the chosen id, or 0 with an error toast.
 */
package com.seltatra.recordimpl.ui.custom

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.ConstraintLayout
import com.seltatra.record.basic.toast.TipsMode
import com.seltatra.record.impl.databinding.LayoutSelectProjectBinding
import com.seltatra.record.scaffold.base.getActivity
import com.seltatra.record.scaffold.common.toast.CommonToast
import com.seltatra.recordimpl.bean.ProInfoListBean
import com.seltatra.recordimpl.ui.activity.ProjectListActivity

open class SelectProjectLayout : ConstraintLayout {

    private lateinit var mViewBinding: LayoutSelectProjectBinding
    private lateinit var activityResultLauncher: ActivityResultLauncher<Intent>
    /**
     * Both the extra sent on a tap and the id returned by getSelectProId are read from this bean.
     */
    var bean: ProInfoListBean? = null

    constructor(context: Context) : super(context) {
        inflateView(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflateView(context)
    }

    fun setActivityResultLauncher(activityResultLauncher: ActivityResultLauncher<Intent>) {
        this.activityResultLauncher = activityResultLauncher
    }

    /**
     * A null bean, or a bean without proInfoBean or proName, clears the displayed name to an empty
     * string.
     */
    fun setProInfo(bean: ProInfoListBean?) {
        this.bean = bean
          var proName:String? = null
            this.bean?.let {
                proName =  it.proInfoBean?.proName
            }
        setProName(proName)
        }

    fun setProName(proName:String?) {
        mViewBinding.tvName.text = proName ?: ""
    }

    private fun inflateView(context: Context) {
        val view = LayoutInflater.from(context)
        mViewBinding = LayoutSelectProjectBinding.inflate(view, this, false)
        addView(mViewBinding.root)
        mViewBinding.rootView.setOnClickListener {
            val intent = Intent(getActivity(), ProjectListActivity::class.java)
            // This is null when nothing is selected yet, and it is still sent under "bean_int".
            val proId:Long? = this.bean?.proInfoBean?.proId
            intent.putExtra("bean_int", proId)
            activityResultLauncher.launch(intent)
        }
    }

    fun getSelectProId(): Long {
        val proId = this.bean?.proInfoBean?.proId ?: 0L
        // A missing id and any id of 0 or below are all treated as no selection.
        if (proId <= 0) {
            CommonToast.instance()
                .showShortToast(context, "请先选择项目", TipsMode.ERROR)
            return 0
        }
        return this.bean?.proInfoBean?.proId ?: 0L
    }
}
