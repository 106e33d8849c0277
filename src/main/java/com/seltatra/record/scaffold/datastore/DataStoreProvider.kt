package com.seltatra.record.scaffold.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * The delegate keeps one DataStore for the file; two DataStores on one file would throw.
 */
private val Context.recordDataStore: DataStore<Preferences> by preferencesDataStore(name = "record_data_store")

/**
 * 获取应用的DataStore，每次返回同一个实例
 */
fun getDataStore(context: Context): DataStore<Preferences> = context.applicationContext.recordDataStore
