package com.seltatra.record.basic.toast;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 显示级别优先级
 * 第一级别:当前页面在前台展示，用户就能实时看到消息。
 * 第二级别:当页面不在前台，从后台恢复到前台，用户需要立马看到消息。
 */
@IntDef({TipsLevel.WEAK, TipsLevel.MEDIUM})
@Retention(RetentionPolicy.SOURCE)
public @interface TipsLevel {

    /**
     * 一般
     */
    int WEAK = 1;
    /**
     * 中级
     */
    int MEDIUM = 2;
}
