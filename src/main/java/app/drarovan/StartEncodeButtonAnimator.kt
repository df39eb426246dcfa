package app.drarovan

import android.view.View
import app.ui.animateView
import com.ixvinix.visualizationvideomaker.R
import com.ixvinix.visualizationvideomaker.ui.encode_settings.DraroVanFragment

class StartEncodeButtonAnimator(
	val fragment: DraroVanFragment
) : () -> Unit {
	override fun invoke() {
		// Scales the start button in and leaves it visible, with no-op start and end hooks.
		animateView(
			view = fragment.binding.codecSection.btnStartEncode,
			animResId = R.anim.full_scale_in,
			visibility = View.VISIBLE,
			onAnimationStart = StartEncodeAnimStart,
			onAnimationEnd = StartEncodeAnimEnd
		)
	}
}
