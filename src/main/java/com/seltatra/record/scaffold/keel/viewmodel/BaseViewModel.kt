/*
 * Gives subclasses a coroutine scope on the main dispatcher and cancels it, with every coroutine
 * launched in it, when the ViewModel is cleared.
 */
package com.seltatra.record.scaffold.keel.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * MVVM架构的ViewModel基类
 *
 * 特点：
 * - 使用协程作用域管理异步操作
 * - 支持协程取消
 */
open class BaseViewModel : ViewModel() {
    // 使用SupervisorJob确保子协程失败不会影响父协程
    private val viewModelJob = SupervisorJob()

    // 在主线程上下文中创建协程作用域
    protected val viewModelScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    /**
     * ViewModel销毁时调用
     * 取消所有协程
     */
    override fun onCleared() {
        super.onCleared()
        // Cancelling here also cancels viewModelJob, so coroutines launched in this scope
        // afterwards are cancelled at once.
        viewModelScope.cancel()
    }
}
