package com.seltatra.record.basic.publisher;

import androidx.lifecycle.LiveData;

/**
 * publish producer loading count LiveData
 */
public interface LoadingCountLiveDataPublisher {

    /**
     * get loading count LiveData
     *
     * @return LiveData of loading count
     */
    LiveData<Integer> getLoadingCountLive();
}
