/*
 * Routes each list of visible items to the group or audio adapter, picked by the current bucket
 * id, hiding that list's view when empty.
 */
package com.ixvinix.visualizationvideomaker.ui.fragment

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

class MediaListObserver(
    private val fragment: AudioPickerFragment
) : FlowCollector<List<MediaItem>> {

    override suspend fun emit(value: List<MediaItem>) {
        // The bucket id is read when each list arrives, not when collecting starts.
        if (fragment.viewModel.selectedBucketId.value == -1) {
            // When group list mode
            fragment.binding.rvGroupList.visibility =
                if (value.isEmpty()) View.GONE else View.VISIBLE
            fragment.adapterGroup.submitList(value)
        } else {
            // When audio list mode
            fragment.binding.rvMediaList.visibility =
                if (value.isEmpty()) View.GONE else View.VISIBLE
            fragment.adapterMedia.submitList(value)
        }
    }
}
