/*
 * Keeps string, boolean and int values under named keys in one Preferences DataStore, shared
 * process-wide as a singleton. Reads take the first snapshot of dataStore.data inside runBlocking,
 * so they block the calling thread. Writes through saveValue and putValue are launched on an IO
 * scope and return before the edit lands, so an immediate read may still see the old value.
 * phoneValue, tokenValue and getPhone expose live Flows over the phone and token keys.
 */
package com.seltatra.record.scaffold.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class DataStoreManager private constructor(private val context: Context) {

    private val dataStore: DataStore<Preferences> = getDataStore(context)
    /**
     * Every fire-and-forget write launches here, and nothing in this class cancels it, so edits
     * can finish after the caller has moved on.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    companion object {
        val token = stringPreferencesKey("token")
        val phone = stringPreferencesKey("phone")

        @Volatile
        private var instance: DataStoreManager? = null

        fun getInstance(context: Context): DataStoreManager {
            // Double-checked locking: once the volatile instance is set, the lock is skipped; the
            // second check inside synchronized stops two threads from each building a manager.
            return instance ?: synchronized(this) {
                // The application context is stored so the singleton does not hold on to an
                // Activity.
                instance ?: DataStoreManager(context.applicationContext).also { instance = it }
            }
        }
    }

    // 封装异步获取数据的函数
    private suspend fun getValueFromDataStore(key: String): String? {
        return dataStore.data.first().get(stringPreferencesKey(key))
    }
    private suspend fun getValueFromDataStoreBoolean(key: String): Boolean {
        // A missing boolean reads as false, while the string and int readers return null.
        return dataStore.data.first().get(booleanPreferencesKey(key)) ?: false
    }

    private suspend fun getValueFromDataStoreInt(key: String): Int? {
        return dataStore.data.first().get(intPreferencesKey(key))
    }

    // 用 runBlocking 封装，提供同步获取
    fun getValue(key: String): String? {
        return runBlocking { getValueFromDataStore(key) }
    }

    fun getBooleanValue(key: String): Boolean {
        return runBlocking { getValueFromDataStoreBoolean(key) }
    }

    fun getIntValue(key: String): Int? {
        return runBlocking { getValueFromDataStoreInt(key) }
    }

    /**
     * Unlike saveValue, this suspends until the edit is committed.
     */
    suspend fun setPhone(name: String) {
        dataStore.edit { settings ->
            settings[DataStoreManager.phone] = name
        }
    }
    // 保存字符串数据
    fun saveValue(key: String, value: String) {
        scope.launch {
            dataStore.edit { settings ->
                settings[stringPreferencesKey(key)] = value
            }
        }
    }

    // 保存布尔值数据
    fun saveValue(key: String, value: Boolean) {
        scope.launch {
            dataStore.edit { settings ->
                settings[booleanPreferencesKey(key)] = value
            }
        }
    }

    // 保存整数数据
    fun saveValue(key: String, value: Int) {
        scope.launch {
            dataStore.edit { settings ->
                settings[intPreferencesKey(key)] = value
            }
        }
    }
    /**
     * A missing phone maps to "", whereas getPhone emits null.
     */
    val phoneValue: Flow<String> = dataStore.data.map { preferences ->
        preferences[phone] ?: ""
    }

    val tokenValue: Flow<String> = dataStore.data.map { preferences ->
        preferences[token] ?: ""
    }

    fun getPhone(): Flow<String?> {
        return dataStore.data.map { preferences ->
            preferences[phone]
        }
    }

    // 存储方法
    fun putValue(context: Context, key: Preferences.Key<String>, value: String) {
        scope.launch {
            // Edits the store that getDataStore returns for the given context, not the dataStore
            // field.
            getDataStore(context).edit { settings ->
                settings[key] = value
            }
        }
    }
}
