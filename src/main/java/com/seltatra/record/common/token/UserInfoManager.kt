/*
 * Stores and reads the logged-in user's token, uid and phone. Reads go through DataStoreManager;
 * writes edit the preferences DataStore and block the caller with runBlocking until done. A logout
 * writes empty strings, so checkUnLoginStatus treats a null or empty token alike as logged out.
 * Both paths need AppGlobal to be activated.
 */
package com.seltatra.record.common.token

import com.alibaba.android.arouter.launcher.ARouter
import com.seltatra.record.basic.constance.AppARoutePath
import com.seltatra.record.basic.constance.BasicConstance
import com.seltatra.record.common.AppGlobal
import com.seltatra.record.scaffold.datastore.DataStoreManager
import com.seltatra.record.scaffold.datastore.getDataStore
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.runBlocking

/**
 * 登录用户信息管理：token、uid、手机号
 *
 * Kept in DataStore under BasicConstance.UserInfoKey. Writes wait until they land, so the next
 * request already carries the new token.
 */
class UserInfoManager {

    /**
     * Looked up on every access instead of cached, so a fresh UserInfoManager is cheap to create.
     */
    private val dataStore: DataStoreManager
        get() = DataStoreManager.getInstance(AppGlobal.instance.application)

    /**
     * 登录成功后保存用户信息
     */
    fun saveUserInfo(token: String, uid: String, phone: String) {
        save(BasicConstance.UserInfoKey.TOKEN to token, BasicConstance.UserInfoKey.UID to uid,
            BasicConstance.UserInfoKey.PHONE to phone)
    }

    fun readToken(): String? = dataStore.getValue(BasicConstance.UserInfoKey.TOKEN)

    fun readUid(): String? = dataStore.getValue(BasicConstance.UserInfoKey.UID)

    fun readPhone(): String? = dataStore.getValue(BasicConstance.UserInfoKey.PHONE)

    /**
     * 退出登录：清除token和uid
     *
     * The phone stays, so the login page can fill in the last number.
     */
    fun removeUserInfo() {
        // Writes empty strings instead of removing the keys; readers see "" rather than null.
        save(BasicConstance.UserInfoKey.TOKEN to "", BasicConstance.UserInfoKey.UID to "")
    }

    private fun save(vararg values: Pair<String, String>) {
        // runBlocking blocks the calling thread until the edit finishes, including when called
        // from the main thread.
        runBlocking {
            getDataStore(AppGlobal.instance.application).edit { settings ->
                values.forEach { (key, value) -> settings[stringPreferencesKey(key)] = value }
            }
        }
    }

    /**
     * 未登录时打开登录页
     *
     * @return true 未登录
     */
    fun checkUnLoginStatus(): Boolean {
        // Both a never-set token and the "" left by removeUserInfo count as logged out and open
        // the login page.
        if (readToken().isNullOrEmpty()) {
            ARouter.getInstance().build(AppARoutePath.LOGIN_HOME).navigation()
            return true
        }
        return false
    }
}
