/*
 * Index callback that applies one preset and fps pair to the view model's settings, taking the
 * bitrate from the preset; any index outside the list, including a negative one, changes nothing.
 */
package app.drarovan

import com.ixvinix.visualizationvideomaker.ui.encode_settings.DraroVanVm
import encoder.VideoPresets

class DraroVanApplier(
	val viewModel: DraroVanVm,
	pairs: ArrayList<Pair<VideoPresets, Int>>
) : (Int) -> Unit {
	val pairs: List<Pair<VideoPresets, Int>> = pairs

	override fun invoke(i: Int) {
		if (i >= 0 && i < pairs.size) {
			val (preset, fps) = pairs[i]
			viewModel.draroVan.videoPreset = preset
			viewModel.draroVan.videoBitrate = preset.bitrate()
			viewModel.draroVan.videoFps = fps
		}
	}
}
