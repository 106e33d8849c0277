/*
 * Declares one conversion from text content into a TipsPacked result.
 */
package com.seltatra.record.basic.keel.packer;

import com.seltatra.record.basic.bean.TipsPacked;

/**
 * Description: 通知包装接口
 */

public interface TipsPacker {
    TipsPacked packTips(CharSequence content);
}
