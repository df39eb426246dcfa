package app.drarovan

import app.ui.animateView
import com.ixvinix.visualizationvideomaker.R
import com.ixvinix.visualizationvideomaker.ui.encode_settings.DraroVanFragment

class StartEncodeButtonAnimator(
	val fragment: DraroVanFragment
) : () -> Unit {
	override fun invoke() {
		// Duration 0 lets the animation resource's own timing apply, if animateView treats zero
		// that way.
		animateView(
			view = fragment.binding.codecSection.btnStartEncode,
			animResId = R.anim.full_scale_in,
			duration = 0,
			startActionOnStart = StartEncodeAnimStart,
			startActionOnEnd = StartEncodeAnimEnd
		)
	}
}
