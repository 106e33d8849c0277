package com.seltatra.record.basic.processor;

/**
 * Loading count processor
 */
public interface LoadingCountProcessor {

    /**
     * on start process loading
     */
    void onSomethingStart();

    /**
     * on loading task finish
     */
    void onSomethingFinish();
}
