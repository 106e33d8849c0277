package com.seltatra.record.scaffold.eventbus

/**
 * 个人信息数据数据变化事件
 */
class MineUserInfoDataEvent(val status: Int = 1)
