package com.seltatra.record.basic.processor;

import com.seltatra.record.basic.bean.TipsPacked;

/**
 * Tips process interface, handler the error message
 *
 * @see com.seltatra.record.basic.net.transformer.BusinessErrTipsProcessTransformer
 */
public interface TipsProcessor {

    /**
     * Display tips, do what tip want to do like popup a Toast
     *
     * @param tipsPacked the tip to display
     */
    void showTips(TipsPacked tipsPacked);
}
