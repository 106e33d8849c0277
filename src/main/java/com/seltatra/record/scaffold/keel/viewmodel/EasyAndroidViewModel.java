/*
 * A ViewModel base that publishes a loading count and a stream of tips as LiveData, passing every
 * publisher and processor call to two processor objects it holds. Subclasses call onSomethingStart
 * and onSomethingFinish around their work and showTips to post a message. The UI observes
 * getLoadingCountLive and getTipsLive, and reports a shown tip back through onTipsConsumed. RxJava
 * subscriptions that subclasses add to mCompositeDisposable end in onCleared, when the ViewModel
 * is destroyed.
 */
package com.seltatra.record.scaffold.keel.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.seltatra.record.basic.bean.TipsPacked;
import com.seltatra.record.basic.processor.LoadingCountProcessor;
import com.seltatra.record.basic.processor.TipsProcessor;
import com.seltatra.record.basic.publisher.LoadingCountLiveDataPublisher;
import com.seltatra.record.basic.publisher.TipsLiveDataPublisher;
import com.seltatra.record.basic.toast.TipsLevel;
import com.seltatra.record.basic.toast.TipsMode;
import com.seltatra.record.scaffold.keep.processor.LiveDataLoadingCountProcessor;
import com.seltatra.record.scaffold.keep.processor.LiveDataTipsProcessor;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

public class EasyAndroidViewModel extends AndroidViewModel implements LoadingCountLiveDataPublisher, TipsLiveDataPublisher, LoadingCountProcessor, TipsProcessor {

    protected final LiveDataLoadingCountProcessor mLiveDataLoadingCountProcessor = new LiveDataLoadingCountProcessor();
    protected final LiveDataTipsProcessor mLiveDataTipsProcessor = new LiveDataTipsProcessor();

    /**
     * Holds subscriptions that subclasses start, so they can be ended together when the ViewModel
     * is cleared.
     */
    protected final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public EasyAndroidViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // clear disposes every subscription added so far, so no stream keeps calling into this
        // ViewModel after it is destroyed.
        mCompositeDisposable.clear();
    }

    //////////////////////////////////////////////////////////////////////////////////////
    ////////////////       LoadingCountLiveDataPublisher 接口
    //////////////////////////////////////////////////////////////////////////////////////

    @Override
    public LiveData<Integer> getLoadingCountLive() {
        return mLiveDataLoadingCountProcessor.getLoadingCountLive();
    }

    //////////////////////////////////////////////////////////////////////////////////////
    ////////////////       TipsLiveDataPublisher 接口
    //////////////////////////////////////////////////////////////////////////////////////

    @Override
    public LiveData<TipsPacked> getTipsLive() {
        return mLiveDataTipsProcessor.getTipsLive();
    }

    @Override
    public void onTipsConsumed(TipsPacked data) {
        // The processor resets the stored tip to null only when data equals the current value, so
        // a late consume call for an older tip leaves a newer one in place.
        mLiveDataTipsProcessor.onTipsConsumed(data);
    }

    //////////////////////////////////////////////////////////////////////////////////////
    ////////////////       LoadingCountProcessor 接口
    //////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void onSomethingStart() {
        mLiveDataLoadingCountProcessor.onSomethingStart();
    }

    @Override
    public void onSomethingFinish() {
        mLiveDataLoadingCountProcessor.onSomethingFinish();
    }

    //////////////////////////////////////////////////////////////////////////////////////
    ////////////////       TipsProcessor 接口
    //////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void showTips(TipsPacked data) {
        mLiveDataTipsProcessor.showTips(data);
    }

    /**
     * Meant for the error slot of an RxJava subscribe call: any Throwable, of whatever type,
     * becomes a WEAK, ERROR-mode tip with a fixed network-error message, posted through showTips;
     * the throwable itself is neither logged nor inspected.
     */
    public Consumer<? super Throwable> createNetworkErrorConsumer() {
        return throwable -> showTips(new TipsPacked(TipsLevel.WEAK
                , TipsMode.ERROR
                , "网络错误,请稍后重试"));
    }

}
