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

}
