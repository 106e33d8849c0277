/*
 * Groups the string keys and integer codes used by the record code inside an annotation class with
 * source retention. Every member is a const val, so each use is inlined at compile time and the
 * annotation never has to exist at run time. The companion holds map keys, and the nested objects
 * hold separate code sets. Those sets reuse the same small numbers, so a value means something
 * only next to the set it came from.
 */
package com.seltatra.recordimpl.constance

@Retention(AnnotationRetention.SOURCE)
annotation class RecordConstance {
    companion object {
        const val RECORD_TYPES = "record_types"
        const val START_TIME = "start_time"
        const val END_TIME = "end_time"
        const val PRO_IDS = "pro_ids"
        const val IS_BORROW = "is_borrow"
        const val DATE_TIME = "date_time"
        const val RECORD_TYPE_STRING = "record_type"
        const val ROLE_STRING = "role"
    }

    /**
     * 添加记录返回状态
     */
    object ResultOk {
        const val RESULT_PROJECT = 1
    }

    object RecordShowType {
        const val WORK_DAY_OVER_HOUR = 1
        const val WORK_HOUR_OVER_DAY = 2
        const val WORK_HOUR_OVER_HOUR = 3
    }

    object RoleType {
        const val ROLE_WORKER = 1
        const val ROLE_FORMAN = 2
    }

    object RecordType {
        const val HOUR_WORKER_INT = 1
        const val CONSTRACTOR_INT_QUANTITY = 2
        const val CONSTRACTOR_INT_DAY = 3
        const val BORROWING_INT = 4 //借支
        const val SALARY_BALANCE_INT = 5 //薪资结算
    }

    object OverTimeType {
        const val OVER_TIME_DAY = 1
        const val OVER_TIME_HOUR = 2
    }

    object SelectBtmType {
        const val WORK_NORMAL = 0
        const val WORK_ONE_TIME = 1// 再来一班
        const val WORK_CUSTOM_GONG = 2// 自定义工
        const val WORK_CUSTOM_HOUR = 3// 自定义小时
        const val WORK_REST = 4
        const val WORK_AMPM = 5
        /**
         * 加班
         */
        const val OVER_NORMAL = 0//  正常一班
        /**
         * The OVER_* codes reuse 0 to 3 from the WORK_* codes, so the same int means a different
         * choice depending on whether the work list or the overtime list produced it.
         */
        const val OVER_REST = 1
        const val OVER_CUSTOM_GONG = 2//自定义工
        const val OVER_CUSTOM_HOUR = 3//自定义小时
    }

    /**
     * 发布记录需要关注的key
     */
    object PubRecordParameter {
        const val RECORD_INFO = "record_info"
        const val DATE = "dates"
        const val COMMON_INFO = "common_info"
    }
}
