package com.seltatra.record.scaffold.keel.ui

import android.os.Bundle
import com.seltatra.record.scaffold.keel.viewmodel.EasyAndroidViewModel

/**
 * 描述：带ViewModel的基础Fragment
 */
abstract class BasicFragment<VM : EasyAndroidViewModel> : BasicUiFragment() {

    lateinit var mViewModel: VM

    abstract fun createViewModel(): VM?

    /**
     * subscribeData runs once per fragment instance. Observers use the fragment as owner, so they
     * first fire at onStart, after the view exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        createViewModel()?.let { mViewModel = it }
        subscribeData()
    }

    /**
     * 订阅数据，子类重写时先调用super
     */
    open fun subscribeData() {
        mViewModel.subscribeUI()
    }
}
