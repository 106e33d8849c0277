/*
 * Counts operations still running and publishes the count as LiveData; start and finish are
 * synchronized so calls from several threads keep the counter consistent, and postValue allows
 * those calls off the main thread.
 */
package com.seltatra.record.scaffold.keep.processor;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.seltatra.record.basic.processor.LoadingCountProcessor;
import com.seltatra.record.basic.publisher.LoadingCountLiveDataPublisher;

public class LiveDataLoadingCountProcessor implements LoadingCountLiveDataPublisher, LoadingCountProcessor {

    private final MutableLiveData<Integer> mLoadingCountLive = new MutableLiveData<>();
    private int mLoadingCount;

    @Override
    public synchronized void onSomethingStart() {
        mLoadingCount++;
        // postValue hands the value to the main thread later, so several changes made before it
        // runs can reach observers only as the last count.
        mLoadingCountLive.postValue(mLoadingCount);
    }

    @Override
    public synchronized void onSomethingFinish() {
        // The floor keeps the count at zero or above: 1 becomes 0, and a further finish leaves it
        // at 0.
        mLoadingCount = Math.max(0, --mLoadingCount);
        mLoadingCountLive.postValue(mLoadingCount);
    }

    @Override
    public LiveData<Integer> getLoadingCountLive() {
        return mLoadingCountLive;
    }

}
