/*
 * Contract shared by the activity and fragment bases: subscribe a view model that publishes both
 * tips and loading counts, then release the UI on destroy.
 */
package com.seltatra.record.scaffold.keel.ui

import com.seltatra.record.basic.publisher.LoadingCountLiveDataPublisher
import com.seltatra.record.basic.publisher.TipsLiveDataPublisher

/**
 * 描述：Activity Fragment UI 辅助接口
 */
interface IUiHelper {
    fun onDestroy()

    fun <VM> subscribeBasicData(viewModel: VM)
            where VM : TipsLiveDataPublisher, VM : LoadingCountLiveDataPublisher
}
