/*
 * Paired start and finish callbacks marking work that drives a loading display.
 */
package com.seltatra.record.scaffold.processor;

public interface LoadingProcessor {

    void onSomethingStart();
    void onSomethingFinish();

}
