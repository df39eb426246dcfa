/*
 * Collects the selected bucket id and swaps the fragment between its group and audio lists,
 * animating each swap except a return to groups outside a scan.
 */
package com.ixvinix.visualizationvideomaker.ui.fragment

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

class EmptyStateObserver(
    private val fragment: AudioPickerFragment
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        if (value == -1) {
            // switch to group list mode
            if (fragment.viewModel.scanning)
                AudioPickerFragment.toggleListAnimation(fragment, false)
            else {
                // Outside a scan the lists are set directly, with no animation.
                fragment.binding.rvGroupList.visibility = View.VISIBLE
                fragment.binding.rvMediaList.visibility = View.GONE
            }
        } else {
            // switch to audio list mode
            AudioPickerFragment.toggleListAnimation(fragment, true)
        }
    }
}
