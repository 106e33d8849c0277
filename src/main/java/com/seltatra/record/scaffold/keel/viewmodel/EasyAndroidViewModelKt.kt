package com.seltatra.record.scaffold.keel.viewmodel

import android.app.Application
import io.reactivex.disposables.Disposable

open class EasyAndroidViewModelKt(application: Application) : EasyAndroidViewModel(application) {

    /**
     * Lets subclasses write disposable.add() to have it held in mCompositeDisposable.
     */
    fun Disposable.add() {
        mCompositeDisposable.add(this)
    }

    /**
     * Same as disposable.add(), for callers that pass the disposable as an argument. Renamed on
     * the JVM because the extension above compiles to add(Disposable) too.
     */
    @JvmName("addDisposable")
    fun add(d: Disposable) {
        mCompositeDisposable.add(d)
    }

}
