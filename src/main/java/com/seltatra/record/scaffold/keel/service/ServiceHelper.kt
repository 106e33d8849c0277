/*
 * Looks up a service implementation through ARouter by the class of its IService-derived interface
 * and returns it typed as I.
 */
package com.seltatra.record.scaffold.keel.service

import com.alibaba.android.arouter.launcher.ARouter

/**
 * 描述：服务接口实现的辅助类
 */
class ServiceHelper {
    companion object {
        fun <I : IService> getServiceProvider(serviceClazz: Class<out I>): I {
            return ARouter.getInstance().navigation(serviceClazz)
        }
    }
}
