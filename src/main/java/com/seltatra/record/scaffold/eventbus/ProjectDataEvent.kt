package com.seltatra.record.scaffold.eventbus

/**
 * 项目数据变化事件
 */
class ProjectDataEvent(val status: Int = 1)
