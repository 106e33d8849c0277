/*
 * Shows tips straight away as toasts, without LiveData, choosing the toast kind from the tip
 * level. showTips may be called from any thread. It shows the toast on the main thread, at once
 * when already there and otherwise by posting to a Handler on the main looper.
 */
package com.seltatra.record.scaffold.keep.processor;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.seltatra.record.basic.bean.TipsPacked;
import com.seltatra.record.basic.processor.TipsProcessor;
import com.seltatra.record.basic.toast.TipsLevel;
import com.seltatra.record.scaffold.common.toast.ByteWeakToast;
import com.seltatra.record.scaffold.common.toast.CommonToast;

public class UnaidedTipsProcessor implements TipsProcessor {

    private final CommonToast mJgjCommonToast;
    private final ByteWeakToast mJgjWeakToast;

    private final Context mContext;

    public UnaidedTipsProcessor(Context context) {
        this.mContext = context;
        this.mJgjCommonToast = new CommonToast();
        this.mJgjWeakToast = new ByteWeakToast();
    }

    @Override
    public void showTips(TipsPacked data) {
        Looper looper = Looper.getMainLooper();
        if(looper.getThread() == Thread.currentThread()){
            showTipsJustMainThread(data);
        }else {
            // The posted task runs after work already queued on the main thread, so from a
            // background thread the toast appears later, not during this call.
            new Handler(Looper.getMainLooper()).post(() -> showTipsJustMainThread(data));
        }
    }

    private void showTipsJustMainThread(TipsPacked data){
        // MEDIUM goes to CommonToast and WEAK to ByteWeakToast; any other level shows nothing.
        // data must not be null, since its fields are read directly.
        if(data.tipLevel == TipsLevel.MEDIUM){
            mJgjCommonToast.showShortToast(mContext, data.msg , data.tipMood);
        }else if(data.tipLevel == TipsLevel.WEAK){
            mJgjWeakToast.showShortToast(mContext, data.msg , data.tipMood);
        }
    }

}
