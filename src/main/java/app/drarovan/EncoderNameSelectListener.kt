package app.drarovan

import app.encoder.EncoderInfo
import com.ixvinix.visualizationvideomaker.ui.encode_settings.DraroVanVm

class EncoderNameSelectListener(
	val viewModel: DraroVanVm,
	encoderNames: ArrayList<EncoderInfo>
) : (Int) -> Unit {
	val encoderNames: List<EncoderInfo> = encoderNames

	/**
	 * Index must lie within encoderNames, or the lookup throws; the updater then refreshes
	 * dependent state.
	 */
	override fun invoke(i: Int) {
		val collector = viewModel.encoderInfoCollector ?: return
		collector.primaryEncoderName.set(encoderNames[i].name)
		collector.updater.update()
	}
}
