/*
 * Fragment counterpart of BasicUiActivity, without status bar or fast-click setup. onCreate builds
 * a BasicUiHelper bound to the host activity, with this fragment as lifecycle owner. onDestroy
 * dismisses the helper's loading dialog and clears the tracked Rx subscriptions.
 */
package com.seltatra.record.scaffold.keel.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.seltatra.record.scaffold.keel.viewmodel.EasyAndroidViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * 描述：基础的UI Fragment
 */
open class BasicUiFragment : Fragment() {

    private var mUiHelper: IUiHelper? = null

    private val mCompositeDisposable = CompositeDisposable()


    override fun onDestroy() {
        super.onDestroy()
        mUiHelper?.onDestroy()
        mCompositeDisposable.clear()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // activity can be null here. In that case the helper logs and skips the loading dialog on
        // every update.
        mUiHelper = BasicUiHelper(activity, this)
    }


    //***********************************************************[辅助接口]********************************************************//
    fun EasyAndroidViewModel.subscribeUI() = mUiHelper?.subscribeBasicData(this)

    fun Disposable.add(): Boolean {
        return mCompositeDisposable.add(this)
    }
}
