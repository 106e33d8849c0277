package com.seltatra.record.scaffold.keep.processor;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.seltatra.record.basic.bean.TipsPacked;
import com.seltatra.record.basic.processor.TipsProcessor;
import com.seltatra.record.basic.publisher.TipsLiveDataPublisher;

import java.util.Objects;

/**
 * Holds the current tip until the UI marks it consumed.
 */
public class LiveDataTipsProcessor implements TipsProcessor, TipsLiveDataPublisher {

    public final MutableLiveData<TipsPacked> mTipsPackLiveData = new MutableLiveData<>();

    @Override
    public void showTips(TipsPacked data) {
        mTipsPackLiveData.postValue(data);
    }

    @Override
    public LiveData<TipsPacked> getTipsLive() {
        return mTipsPackLiveData;
    }

    @Override
    public synchronized void onTipsConsumed(TipsPacked data) {
        // getValue does not yet see a value still waiting from postValue. Only a tip equal to the
        // current one clears it, so consuming an old tip never wipes a newer one.
        if(!Objects.equals(mTipsPackLiveData.getValue(), data)){
            return;
        }
        // Observers must handle null, which means no tip. Set at once on the UI thread, so a tip
        // still waiting from postValue is delivered after it and not replaced.
        mTipsPackLiveData.setValue(null);
    }

}
