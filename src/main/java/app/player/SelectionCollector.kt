/*
 * Keeps the player's visualizer and touch handler in step with single track changes. The source is
 * the track manager's change flow, passed through conditionFlow together with the fragment's
 * visualizing flag. For each changed state, an option editor may resize the render surface and set
 * the clear color. Every state's track is pushed to the visualizer. Its selected flag then sets or
 * clears the touch handler's edit target.
 */
package app.player

import app.coroutine.conditionFlow
import app.spectrum.visual.AudioTrackState
import app.spectrum.visual.OptionEditor
import com.ixvinix.visualizationvideomaker.ui.player.PlayerFragment
import kotlinx.coroutines.flow.FlowCollector

object SelectionCollector {
    suspend fun collect(fragment: PlayerFragment) {
        // collect suspends while the flow keeps emitting, and one Collector instance handles every
        // emission.
        conditionFlow(fragment.isVisualizing, fragment.viewModel.trackManager.changesFlow)
            .collect(Collector(fragment))
    }

    class Collector(private val fragment: PlayerFragment) : FlowCollector<AudioTrackState> {
        override suspend fun emit(value: AudioTrackState) {

            if (value is OptionEditor) {
                // set aspect ratio if changed
                if (fragment.binding.visualizer.aspectRatio != value.aspectRatio) {
                    fragment.binding.visualizer.setRenderingAspectRatio(value.aspectRatio)

                    fragment.updateScreenSize()
                    fragment.applyPlayerSize()
                }

                // The clear color is reapplied on every option-editor emission, even when the
                // ratio did not change.
                fragment.binding.visualizer.setClearColor(value.backgroundColor)
            }

            fragment.binding.visualizer.setTrack(value.track)

            // reflect selection state for touch handler here
            val isSelected = value.isSelected
            fragment.touchListener.apply {
                if (isSelected)
                    setSelectedItem(value)
            }
            // in the case the previously selected track is unselected
            if (!value.isSelected) {
                fragment.touchListener.selectedItem?.also {
                    if (it.track.id == value.track.id) {
                        fragment.touchListener.setSelectedItem(null)
                    }
                }
            }
        }
    }
}
