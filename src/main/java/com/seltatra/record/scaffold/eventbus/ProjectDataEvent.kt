package com.seltatra.record.scaffold.eventbus

/**
 * 项目数据变化事件
 */
class ProjectDataEvent(val type: Int = 0, val status: Int = 1, val data: Any? = null)
