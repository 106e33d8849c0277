/*
 * Application entry point that stores itself in a companion field, turns on ARouter logging and
 * debug mode only for debuggable builds, and initializes ARouter. It then activates AppGlobal,
 * sets up the User-Agent and a header-filling interceptor, and starts Umeng statistics. How
 * statistics start depends on a stored privacy flag: full init once the flag is true, only
 * pre-init otherwise. initTongJi lets other code run that choice again later, and does nothing
 * until onCreate has set instance.
 */
package com.seltatra.record.application

import android.content.Context
import android.content.pm.ApplicationInfo
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import com.alibaba.android.arouter.launcher.ARouter
import com.umeng.commonsdk.UMConfigure
import com.seltatra.record.basic.constance.BasicConstance
import com.seltatra.record.basic.interceptor.InterceptorManager
import com.seltatra.record.common.AppGlobal
import com.seltatra.record.common.interceptor.CommonParamsFillToHeaderInterceptor
import com.seltatra.record.common.utils.UserAgentUtil
import com.seltatra.record.scaffold.datastore.DataStoreManager

class ByteApplication : MultiDexApplication() {

    override fun onCreate() {
        super.onCreate()
        // This must be set before the helpers run, because initHttpConfig and initTongJi skip
        // their work while instance is null.
        instance = this;
        if (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) {
            ARouter.openLog();     // 打印日志
            ARouter.openDebug();   // 开启调试模式(如果在InstantRun模式下运行，必须开启调试模式！线上版本需要关闭,否则有安全风险)
        }
        ARouter.init(this)

        // 初始化全局变量
        AppGlobal.activate(this)

        // 初始化网络请求
        initHttpConfig()
        // 初始化统计
        initTongJiInternal()
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    private fun initHttpConfig() {
        instance?.let {
            // 初始化User-Agent
            UserAgentUtil.init(it);
        };
        // 初始化拦截器
        InterceptorManager.addInterceptor(CommonParamsFillToHeaderInterceptor())
    }

    private fun initTongJiInternal() {
        if (DataStoreManager.getInstance(this).getBooleanValue(BasicConstance.Key.PRIVACY_POLICE_KEY)) {
            // Full init reads the channel from AppGlobal, so it relies on AppGlobal.activate
            // having run earlier in onCreate.
            UMConfigure.init(this, "YOUR_UMENG_APP_KEY", AppGlobal.getInstance().channel, UMConfigure.DEVICE_TYPE_PHONE, "");
        } else {
            UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", "account");
        }
    }

    companion object {
        private var instance: ByteApplication? = null
        fun initTongJi() {
            instance?.initTongJiInternal();
        }
    }
}
