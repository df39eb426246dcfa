/*
 * Mirrors each loading-state value onto the swipe-refresh indicator: true shows its spinner, false
 * hides it.
 */
package com.ixvinix.visualizationvideomaker.ui.fragment

import kotlinx.coroutines.flow.FlowCollector

class LoadingStateObserver(
    private val fragment: AudioPickerFragment
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        fragment.binding.swipeRefresh.isRefreshing = value
    }
}
