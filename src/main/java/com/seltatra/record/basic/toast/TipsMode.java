/*
 * Source-retained IntDef that limits an int to five tip modes; it is checked by lint and absent at
 * runtime. Success is 1 and normal is 0, while failure, error and warning are negative.
 */
package com.seltatra.record.basic.toast;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({TipsMode.NORMAL, TipsMode.SUCCESS, TipsMode.FAIL, TipsMode.ERROR, TipsMode.WARN})
@Retention(RetentionPolicy.SOURCE)
public @interface TipsMode {
    /**
     * 普通
     */
    int NORMAL = 0;
    /**
     * 成功
     */
    int SUCCESS = 1;
    /**
     * 失败
     */
    int FAIL = -1;
    /**
     * 错误
     */
    int ERROR = -2;
    /**
     * 警告
     */
    int WARN = -3;
}
