/*
 * Turns a count of running work into a loading dialog. Start and finish change the count and post
 * it to LiveData, whose observer shows the dialog while the count is above zero and dismisses it
 * otherwise. The observer follows lifecycleOwner when one is given and otherwise observes forever.
 * With a null activity there is no dialog, and only the count changes.
 */
package com.seltatra.record.scaffold.processor;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.seltatra.record.scaffold.pop.dialog.LoadingDialog;

public class ActivityLoadingProcessor implements LoadingProcessor {

    private final MutableLiveData<Integer> mLoadingCountLive = new MutableLiveData<>();
    private int mLoadingCount = 0;

    /**
     * 此处 LoadingDialog 可能会存在内存泄漏：
     * * 若 activity == null ，则不持有 activity 则不会
     * * 若 activity != null 且 lifecycleOwner == null，则使用 observeForever 观察，观察者（及其持有的 LoadingDialog）不会被自动移除。
     */
    private final LoadingDialog mLoadingDialog;

    public ActivityLoadingProcessor(Activity activity, LifecycleOwner lifecycleOwner) {
        if(activity != null) {
            mLoadingDialog = new LoadingDialog(activity);
        }else{
            mLoadingDialog = null;
        }
        if(lifecycleOwner != null){
            // Bound to the owner, the observer gets values only while the owner is at least
            // started, and it is removed when the owner is destroyed.
            mLoadingCountLive.observe(lifecycleOwner, this::onLoadingCountChanged);
        }else{
            mLoadingCountLive.observeForever(this::onLoadingCountChanged);
        }
    }

    @Override
    public synchronized void onSomethingStart() {
        mLoadingCount++;
        mLoadingCountLive.postValue(mLoadingCount);
    }

    @Override
    public synchronized void onSomethingFinish() {
        // The count has no floor here, so an extra finish takes 0 to -1. A later start then brings
        // it only back to 0, and the dialog stays dismissed.
        mLoadingCount--;
        mLoadingCountLive.postValue(mLoadingCount);
    }

    /**
     * Runs on the main thread as a LiveData observer; any exception thrown by show or dismiss is
     * swallowed, so a failed dialog call does not crash the caller.
     */
    private void onLoadingCountChanged(Integer integer) {
        try {
            if (this.mLoadingDialog != null) {
                if (integer != null && integer > 0) {
                    this.mLoadingDialog.show();
                } else {
                    this.mLoadingDialog.dismiss();
                }
            }
        } catch (Exception ignore) {}
    }

}
