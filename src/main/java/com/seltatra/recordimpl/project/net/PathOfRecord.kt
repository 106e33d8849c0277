/*
 * Relative endpoint paths for ApiOfRecord. They have no leading slash, so Retrofit resolves them
 * against the path of the configured base URL.
 */
package com.seltatra.recordimpl.project.net

object PathOfRecord {
    /**
     * 添加记录
     */
    const val addRecord = "api/bookkeep/builder/record"
    /**
     * 首页
     */
    const val recordIndex = "api/bookkeep/builder/index"
    /**
     * 首页日历
     */
    const val recordCalendar = "api/bookkeep/builder/calendar"
    /**
     * 记录列表
     */
    const val recordDay = "api/bookkeep/builder/day"
    /**
     * 列表统计
     */
    const val recordStatistics = "api/bookkeep/builder/statistics"
    /**
     * 记录流水
     */
    const val recordFlow = "api/bookkeep/builder/flow"
    /**
     * 记录详情
     */
    const val recordDetail = "api/bookkeep/builder/record/{record_id}"

    /**
     * This is the same template as recordDetail; only the DELETE method in ApiOfRecord separates
     * it from a read.
     */
    const val recordDelete = "api/bookkeep/builder/record/{record_id}"
    const val LAST_RECORD_PRO = "api/bookkeep/builder/pro/last"
}
