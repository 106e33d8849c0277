package com.seltatra.record.scaffold.keel.ui

import android.os.Bundle
import com.seltatra.record.scaffold.keel.viewmodel.EasyAndroidViewModel

/**
 * 描述：带ViewModel的基础Activity
 */
abstract class BasicActivity<VM : EasyAndroidViewModel> : BasicUiActivity() {

    lateinit var mViewModel: VM

    /**
     * Set once the base subscribeData has run, so onPostCreate does not subscribe a second time
     * when a subclass already called subscribeData itself in onCreate.
     */
    private var mDataSubscribed = false

    abstract fun createViewModel(): VM?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        createViewModel()?.let { mViewModel = it }
    }

    /**
     * Runs after the subclass's onCreate, so its views exist when subscribeData is called.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        if (!mDataSubscribed) {
            subscribeData()
        }
    }

    /**
     * 订阅数据，子类重写时先调用super
     */
    open fun subscribeData() {
        mDataSubscribed = true
        mViewModel.subscribeUI()
    }
}
