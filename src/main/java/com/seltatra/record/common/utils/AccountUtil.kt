/*
 * Reads account-level settings stored through DataStoreManager, with a fixed default when a
 * setting has never been saved.
 */
package com.seltatra.record.common.utils

import com.seltatra.record.basic.constance.BasicConstance
import com.seltatra.record.common.AppGlobal
import com.seltatra.record.scaffold.datastore.DataStoreManager
import com.seltatra.record.scaffold.keel.bean.RecordShowType

/**
 * 账户设置
 */
object AccountUtil {

    /**
     * 记工显示方式（见 RecordShowType），未设置时为 1
     */
    fun getRecordShowType(): Int {
        // getIntValue yields null for an unset key, which the elvis operator turns into the
        // default show type.
        return DataStoreManager.getInstance(AppGlobal.instance.application)
            .getIntValue(BasicConstance.Key.RECORD_SHOW_TYPE) ?: RecordShowType.TYPE_WORK_COUNT_OVER_TIME
    }
}
