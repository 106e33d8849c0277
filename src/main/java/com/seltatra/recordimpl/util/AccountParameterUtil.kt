/*
 * Packs a project id, record type and text into a new PubCommonInfoBean through one lazily created
 * shared instance; the instance keeps no state, so calls need no particular order.
 */
package com.seltatra.recordimpl.util

import com.seltatra.recordimpl.bean.PubCommonInfoBean

class AccountParameterUtil private constructor() {
    companion object {
        @Volatile
        private var INSTANCE: AccountParameterUtil? = null
        val instance: AccountParameterUtil
            get() = INSTANCE ?: synchronized(this) {
                INSTANCE ?: AccountParameterUtil().also { INSTANCE = it }
            }
    }

    fun getCommonParameter(
        proId: Long,
        recordType: Int,
        text: String
    ): PubCommonInfoBean {
        val commonInfoBean = PubCommonInfoBean()
        commonInfoBean.proId = proId
        commonInfoBean.recordType = recordType
        commonInfoBean.text = text
        return commonInfoBean
    }
}
