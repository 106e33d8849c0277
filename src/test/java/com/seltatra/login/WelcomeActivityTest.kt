/*
 * Tests the launcher screen's privacy consent. Each test writes the consent flag straight into the
 * DataStore and starts ARouter on the test's application. It then checks that the package's launch
 * intent names WelcomeActivity and builds that activity from it. Without consent, a
 * PrivacyPolicyDialog shows and the screen waits; agreeing stores the flag, closes the dialog,
 * opens the main screen and finishes. With consent already stored, no dialog appears and the main
 * screen opens at once.
 */
package com.seltatra.login

import android.content.Intent
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import com.seltatra.login.impl.activity.WelcomeActivity
import com.seltatra.record.basic.constance.BasicConstance
import com.seltatra.record.scaffold.datastore.DataStoreManager
import com.seltatra.record.scaffold.datastore.getDataStore
import com.seltatra.record.scaffold.pop.dialog.PrivacyPolicyDialog
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class WelcomeActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    /** The DataStore outlives the test's application: set the consent as the test needs it. */
    private fun consent(given: Boolean) {
        // runBlocking makes the write complete before the activity reads the flag.
        runBlocking { getDataStore(app).edit { it[booleanPreferencesKey(BasicConstance.Key.PRIVACY_POLICE_KEY)] = given } }
    }

    /** Later tests start without the consent again. */
    @After
    fun reset() = consent(false)

    private fun launch(): WelcomeActivity {
        startARouterOnThisTestsApp()
        // Building from the manifest's launch intent also checks that WelcomeActivity is the
        // declared entry screen.
        val launcher: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(WelcomeActivity::class.java.name, launcher.component?.className)
        return Robolectric.buildActivity(WelcomeActivity::class.java, launcher).setup().get()
    }

    @Test
    fun firstStartAsksConsentStoresItAndOpensMain() {
        consent(false)
        val activity = launch()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is PrivacyPolicyDialog && dialog.isShowing)
        assertFalse(activity.isFinishing)

        // Pressing bt_right is what stores consent and closes the dialog, as the assertions after
        // it check.
        tap(dialog.findViewById(com.seltatra.record.scaffold.R.id.bt_right))

        assertTrue(DataStoreManager.getInstance(app).getBooleanValue(BasicConstance.Key.PRIVACY_POLICE_KEY))
        assertFalse(dialog.isShowing)
        assertAskedForMainScreen()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun laterStartGoesStraightToMain() {
        consent(true)
        val activity = launch()
        assertNull(ShadowDialog.getLatestDialog())
        assertAskedForMainScreen()
        assertTrue(activity.isFinishing)
    }
}
