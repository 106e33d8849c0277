package com.seltatra.record.basic.processor;

/**
 * ErrorProcessor
 */
public interface ErrorProcessor {

    /**
     * process error
     *
     * @param e throwable
     */
    void processError(Throwable e);
}
