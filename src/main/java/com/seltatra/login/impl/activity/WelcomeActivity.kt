/*
 * Decides at launch whether the privacy policy still needs consent. When the stored flag is
 * already set, it goes straight to the home route. Otherwise it shows the policy dialog, and
 * agreeing stores the flag, starts the statistics setup and then navigates. Both paths end in
 * toMain, which navigates by route and then closes this screen.
 */
package com.seltatra.login.impl.activity

import android.os.Bundle
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import com.alibaba.android.arouter.launcher.ARouter
import com.seltatra.login.impl.databinding.LoginActivityWelcomeBinding
import com.seltatra.record.application.ByteApplication
import com.seltatra.record.basic.constance.AppARoutePath
import com.seltatra.record.basic.constance.BasicConstance
import com.seltatra.record.scaffold.datastore.DataStoreManager
import com.seltatra.record.scaffold.datastore.getDataStore
import com.seltatra.record.scaffold.keel.ui.BasicUiActivity
import com.seltatra.record.scaffold.pop.dialog.PrivacyPolicyDialog
import kotlinx.coroutines.runBlocking

/**
 * 启动页：首次启动先同意隐私政策，然后进入首页
 */
class WelcomeActivity : BasicUiActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LoginActivityWelcomeBinding.inflate(layoutInflater).root)
        // When consent is already stored, onCreate returns right after navigating, so the dialog
        // is never built.
        if (DataStoreManager.getInstance(this).getBooleanValue(BasicConstance.Key.PRIVACY_POLICE_KEY)) {
            toMain()
            return
        }
        PrivacyPolicyDialog(this).apply {
            setMOnClickListener {
                // Written before initTongJi, which reads the key; saveValue would return first.
                runBlocking { getDataStore(this@WelcomeActivity).edit { it[booleanPreferencesKey(BasicConstance.Key.PRIVACY_POLICE_KEY)] = true } }
                ByteApplication.initTongJi()
                toMain()
            }
        }.show()
    }

    private fun toMain() {
        ARouter.getInstance().build(AppARoutePath.APP_HOME).navigation()
        // Finishing after navigation removes the welcome screen from the back stack, so back from
        // home does not return here.
        finish()
    }
}
