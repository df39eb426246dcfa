/*
 * Reacts to each full track-list emission, gated through conditionFlow with the visualizing flag.
 * It pushes the manager's track data to the visualizer and applies quality, aspect ratio and
 * background from the first option editor. It then rebinds the touch handler to whichever item is
 * flagged selected. Every emission resets the touch selection, including to none.
 */
package app.player

import app.coroutine.conditionFlow
import app.spectrum.visual.AudioTrackState
import app.spectrum.visual.OptionEditor
import com.ixvinix.visualizationvideomaker.ui.player.PlayerFragment
import kotlinx.coroutines.flow.FlowCollector

object TrackListCollector {
    suspend fun collect(fragment: PlayerFragment) {
        conditionFlow(fragment.isVisualizing, fragment.viewModel.trackManager.tracksFlow)
            .collect(Collector(fragment))
    }

    class Collector(private val fragment: PlayerFragment) : FlowCollector<List<AudioTrackState>> {
        override suspend fun emit(value: List<AudioTrackState>) {
            // The visualizer gets the manager's own track data; the emitted list is used only for
            // the option editor and the selection.
            val trackList = fragment.viewModel.trackManager.getTrackData()

            fragment.binding.visualizer.setTrackList(trackList)
            value.filterIsInstance<OptionEditor>().firstOrNull()?.also { optionEditor ->
                val quality = fragment.viewModel.settings.renderingQuality
                val aspectRatio = optionEditor.aspectRatio
                fragment.binding.visualizer.let { view ->
                    if (view.quality != quality || view.aspectRatio != aspectRatio) {
                        view.quality = quality
                        view.aspectRatio = aspectRatio
                        view.renderingEngine.setPendingSettings(quality, aspectRatio)
                        view.requestLayout()
                    }
                }
                // Clear color and both sizes are reapplied on every emission that contains an
                // option editor, even when nothing changed.
                fragment.binding.visualizer.setClearColor(optionEditor.backgroundColor)
                fragment.updateScreenSize()
                fragment.applyPlayerSize()
            }

            // The first selected item wins. When none is selected, null clears the handler's
            // selection and its property references.
            val selectedItem = value.firstOrNull { it.isSelected }
            fragment.touchListener.setSelectedItem(selectedItem)
        }
    }
}
