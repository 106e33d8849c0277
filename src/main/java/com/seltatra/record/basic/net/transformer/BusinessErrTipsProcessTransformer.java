/*
 * Watches a stream of wrapped server responses and shows a tip for each business failure or
 * request error, while passing every item and error through unchanged. A response that is not
 * successful shows either the forced fallback text or the server's own message. When that message
 * is empty, the fallback text is shown instead. Stream errors are mapped to a short text chosen by
 * exception type.
 */
package com.seltatra.record.basic.net.transformer;

import android.text.TextUtils;

import com.seltatra.record.basic.bean.RespRoot;
import com.seltatra.record.basic.bean.TipsPacked;
import com.seltatra.record.basic.keel.packer.TipsPacker;
import com.seltatra.record.basic.processor.TipsProcessor;
import com.seltatra.record.basic.toast.TipsLevel;
import com.seltatra.record.basic.toast.TipsMode;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * business error message tips processor
 *
 * @param <D> remote data
 */
public class BusinessErrTipsProcessTransformer<D> implements ObservableTransformer<RespRoot<D>, RespRoot<D>> {

    /**
     * message tips display interface
     */
    private final TipsProcessor mTipsProcessor;
    /**
     * fallback message tips display content
     */
    private final CharSequence mFallbackTips;

    /**
     * fallback message tips display forcibly
     */
    private final boolean mFallbackForcibly;

    /**
     * message tips packer
     */
    private final TipsPacker mTipsPacker;

    public BusinessErrTipsProcessTransformer(TipsProcessor mTipsProcessor,
                                             CharSequence mFallbackTips,
                                             boolean mFallbackForcibly,
                                             TipsPacker mTipsPacker) {
        this.mTipsProcessor = mTipsProcessor;
        this.mFallbackTips = mFallbackTips;
        this.mFallbackForcibly = mFallbackForcibly;
        this.mTipsPacker = mTipsPacker;
    }

    public BusinessErrTipsProcessTransformer(TipsProcessor mTipsProcessor,
                                             CharSequence mFallbackTips,
                                             boolean mFallbackForcibly) {
        // The default packer wraps any text as a weak error tip, the same level and mode used for
        // request errors below.
        this(mTipsProcessor, mFallbackTips, mFallbackForcibly, tipsContent -> new TipsPacked(TipsLevel.WEAK, TipsMode.ERROR, tipsContent));
    }

    public BusinessErrTipsProcessTransformer(TipsProcessor mTipsProcessor) {
        // With no fallback text and no forcing, only a non-empty server message produces a tip; an
        // empty one shows nothing.
        this(mTipsProcessor, null, false);
    }

    @Override
    public ObservableSource<RespRoot<D>> apply(Observable<RespRoot<D>> upstream) {
        return upstream
                .doOnNext(response -> {
                    if (!response.success()) {
                        // business failed
                        boolean processPass = false;
                        // When forced, the server message is ignored and processPass is set even
                        // if the fallback text is empty, so nothing is shown in that case.
                        // Example: forced, with an empty fallback and a non-empty message, shows
                        // no tip.
                        if (mFallbackForcibly) {
                            processTips(mFallbackTips);
                            processPass = true;
                        } else {
                            if (processTips(response.message)) {
                                processPass = true;
                            }
                        }
                        // This is reached only when not forced and the server message was null or
                        // empty; an empty fallback then also shows nothing.
                        if (!processPass) {
                            // business tips message process failed, fallback
                            processTips(mFallbackTips);
                        }
                    }
                })
                .doOnError(throwable -> {
                    // show tips describing the request error
                    String tips = "网络异常";
                    // Types are checked in order, and any other throwable keeps the generic text.
                    // Example: an HttpException with code 502 yields the server-error text with
                    // 502 in the brackets.
                    if (throwable instanceof HttpException) {
                        tips = "服务器错误(" + ((HttpException) throwable).code() + ")";
                    } else if (throwable instanceof UnknownHostException) {
                        tips = "网络连接失败";
                    } else if (throwable instanceof SocketTimeoutException) {
                        tips = "请求超时";
                    }
                    // Error tips bypass mTipsPacker. doOnError only observes, so the error still
                    // reaches downstream subscribers after the tip is shown.
                    mTipsProcessor.showTips(new TipsPacked(TipsLevel.WEAK, TipsMode.ERROR, tips));
                });
    }

    /**
     * process message tips
     *
     * @param tipsContent tips text content
     * @return process success
     */
    private boolean processTips(CharSequence tipsContent) {
        if (!TextUtils.isEmpty(tipsContent)) {
            mTipsProcessor.showTips(mTipsPacker.packTips(tipsContent));
            return true;
        }
        return false;
    }
}
