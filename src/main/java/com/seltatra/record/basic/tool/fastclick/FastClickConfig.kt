/*
 * Process-wide fast-click settings: an interval (300 by default) whose value at or below zero
 * disables the feature, a set of page names excluded from it, and a single listener to run after a
 * fast click. setFilterActivities replaces the whole set rather than adding to it, and
 * addOnFastClickListener keeps only the latest listener.
 */
package com.seltatra.record.basic.tool.fastclick

/**
 * 快速点击配置Kt
 */
object FastClickConfig {

    /**
     * 默认过滤间隔
     */
    private const val DEFAULT_INTERVALS: Long = 300

    /**
     * 过滤间隔，间隔小于等于0时功能开关关闭
     */
    @JvmStatic
    var intervals = DEFAULT_INTERVALS

    /**
     * 需要过滤的activity名称
     */
    private val filterPageNames: MutableSet<String> = mutableSetOf()

    /**
     * 快速点击监听
     */
    private var fastClickListener: (() -> Unit)? = null

    /**
     * 设置需要过滤的Activity
     *
     * @param pageName 页面名字
     */
    @JvmStatic
    fun setFilterActivities(vararg pageName: String) {
        filterPageNames.clear()
        filterPageNames.addAll(pageName)
    }

    /**
     * 检查开关状态
     *
     * @param pageName 页面名称
     * @return true 表示开关打开，false 表示开关关闭
     */
    fun checkSwitchStatus(pageName: String?): Boolean {
        // For example, with intervals 300 a null or unlisted name gives true, while a listed name,
        // or intervals 0, gives false.
        return !(pageName != null && filterPageNames.contains(pageName)) && intervals > 0
    }

    /**
     * 添加快速点击监听器
     *
     * @param fastClickListener 快速点击监听器
     */
    @JvmStatic
    fun addOnFastClickListener(fastClickListener: () -> Unit) {
        this.fastClickListener = fastClickListener
    }

    /**
     * 执行快速点击之后的行为事件
     */
    @JvmStatic
    fun executeFastClickNextAction() {
        fastClickListener?.let {
            it()
        }
    }

}
