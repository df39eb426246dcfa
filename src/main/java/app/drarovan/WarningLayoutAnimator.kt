package app.drarovan

import android.view.View
import app.ui.animateView
import com.ixvinix.visualizationvideomaker.R
import com.ixvinix.visualizationvideomaker.ui.encode_settings.DraroVanFragment

class WarningLayoutAnimator(
	val fragment: DraroVanFragment
) : () -> Unit {
	override fun invoke() {
		// Fades in the warning layout with no-op start and end hooks.
		animateView(
			view = fragment.binding.resolutionSection.warningLayout,
			animResId = R.anim.cross_fade_enter,
			visibility = View.VISIBLE,
			onAnimationStart = WarningHideStart,
			onAnimationEnd = WarningHideEnd
		)
	}
}
