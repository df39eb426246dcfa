package app.drarovan

import android.view.View
import app.ui.animateView
import com.ixvinix.visualizationvideomaker.R
import com.ixvinix.visualizationvideomaker.ui.encode_settings.DraroVanFragment

class NextButtonAnimator(
	val fragment: DraroVanFragment
) : () -> Unit {
	override fun invoke() {
		// Scales the next button in with no-op start and end hooks.
		animateView(
			view = fragment.binding.codecSection.btnNext,
			animResId = R.anim.full_scale_in,
			visibility = View.VISIBLE,
			onAnimationStart = NextShowStart,
			onAnimationEnd = NextShowEnd
		)
	}
}
