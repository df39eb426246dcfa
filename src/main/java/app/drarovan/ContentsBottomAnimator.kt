package app.drarovan

import android.view.View
import app.ui.animateView
import com.ixvinix.visualizationvideomaker.R
import com.ixvinix.visualizationvideomaker.ui.encode_settings.DraroVanFragment

class ContentsBottomAnimator(
	val fragment: DraroVanFragment
) : () -> Unit {
	override fun invoke() {
		// Fades in the bottom contents layout with no-op start and end hooks.
		animateView(
			view = fragment.binding.bitrateSection.contentsBottomLayout,
			animResId = R.anim.cross_fade_enter,
			visibility = View.VISIBLE,
			onAnimationStart = ContentsFadeStart,
			onAnimationEnd = ContentsFadeEnd
		)
	}
}
