/*
 * An RxJava transformer, applied with compose, that moves delivery of items to the Android main
 * thread and brackets each subscription with loading calls. doOnSubscribe reports a start when the
 * stream is subscribed. doFinally reports one finish on complete, error or dispose, so each
 * subscription gives a matching pair. With a null processor it only switches threads.
 */
package com.seltatra.record.scaffold.processor;

import com.seltatra.record.basic.processor.LoadingCountProcessor;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class LoadingProcessTransformer<T> implements ObservableTransformer<T, T> {

    private final LoadingCountProcessor mLoadingCountProcessor;

    public LoadingProcessTransformer(LoadingCountProcessor loadingCountProcessor) {
        this.mLoadingCountProcessor = loadingCountProcessor;
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        // observeOn moves only onNext, onError and onComplete to the main thread; the subscription
        // itself still starts on the caller's thread.
        return upstream.observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    if(mLoadingCountProcessor != null){
                        mLoadingCountProcessor.onSomethingStart();
                    }
                })
                .doFinally(() -> {
                    if(mLoadingCountProcessor != null){
                        mLoadingCountProcessor.onSomethingFinish();
                    }
                });
    }

}
