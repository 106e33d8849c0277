package com.seltatra.record.basic.publisher;

import androidx.lifecycle.LiveData;

import com.seltatra.record.basic.bean.TipsPacked;

/**
 * publish producer tips LiveData
 */
public interface TipsLiveDataPublisher {

    /**
     * get tips Live data
     *
     * @return tips LiveData
     */
    LiveData<TipsPacked> getTipsLive();

    /**
     * notice LiveData consumer, tips notified
     *
     * @param tipsPacked the consumed tips
     */
    void onTipsConsumed(TipsPacked tipsPacked);
}
