package com.seltatra.record.scaffold.eventbus

/**
 * 记录数据数据变化事件
 */
class RecordDataEvent(val type: Int = 0, val status: Int = 1, val data: Any? = null)
